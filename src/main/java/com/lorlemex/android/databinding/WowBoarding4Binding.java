/*
 * Maps layout wow_boarding_4 onto eight typed child views held in public final fields, with a
 * RelativeLayout as root. Both inflate overloads build the view tree and call bind, which can also
 * be used alone on an existing tree. bind resolves the IDs one after another and calls the private
 * constructor only when none is missing, so callers never see a partly filled instance. A missing
 * view ends the call with a NullPointerException that names its ID.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBoarding4Binding implements ViewBinding {
  /**
   * Backs getRoot and holds the exact view passed into bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final Button buttonSex;

  @NonNull
  public final LinearLayout figuresSexLayout;

  @NonNull
  public final ImageView manButton;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final ImageView womanButton;

  /**
   * Private; bind is its only caller and passes views it has already checked.
   */
  private WowBoarding4Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraContainer,
      @NonNull Button buttonSex, @NonNull LinearLayout figuresSexLayout,
      @NonNull ImageView manButton, @NonNull TextView textView33, @NonNull TextView textView37,
      @NonNull ImageView womanButton) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraContainer = barraContainer;
    this.buttonSex = buttonSex;
    this.figuresSexLayout = figuresSexLayout;
    this.manButton = manButton;
    this.textView33 = textView33;
    this.textView37 = textView37;
    this.womanButton = womanButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a non-null parent still gives the root matching layout
    // params, and attachment is handled by the addView step.
    View root = inflater.inflate(R.layout.wow_boarding_4, parent, false);
    if (attachToParent) {
      // With a null parent this line throws NullPointerException, so attachToParent true requires
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding4Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.barra_container;
      LinearLayout barraContainer = ViewBindings.findChildViewById(rootView, id);
      if (barraContainer == null) {
        break missingId;
      }

      id = R.id.buttonSex;
      Button buttonSex = ViewBindings.findChildViewById(rootView, id);
      if (buttonSex == null) {
        break missingId;
      }

      // The ID figures_sex_layout fills the field figuresSexLayout; the error text would use the
      // ID spelling.
      id = R.id.figures_sex_layout;
      LinearLayout figuresSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (figuresSexLayout == null) {
        break missingId;
      }

      id = R.id.manButton;
      ImageView manButton = ViewBindings.findChildViewById(rootView, id);
      if (manButton == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.womanButton;
      ImageView womanButton = ViewBindings.findChildViewById(rootView, id);
      if (womanButton == null) {
        break missingId;
      }

      // All eight views were found when this runs; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new WowBoarding4Binding((RelativeLayout) rootView, InnerRelativeLayout, barraContainer,
          buttonSex, figuresSexLayout, manButton, textView33, textView37, womanButton);
    }
    // Only reached by a break, with id set to the failed lookup; a missing womanButton gives
    // "Missing required view with ID: com.lorlemex.android:id/womanButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
