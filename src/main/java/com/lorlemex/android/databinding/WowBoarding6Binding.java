/*
 * Gives typed access to seven child views of layout wow_boarding_6, whose root is cast to
 * RelativeLayout. The inflate overloads create the view tree and pass it to bind, which can also
 * wrap an existing tree. bind resolves each ID in a fixed order and calls the private constructor
 * only when every view exists. The resulting fields are therefore all non-null, and a failed
 * lookup ends bind with a NullPointerException naming the ID.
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

public final class WowBoarding6Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final Button buttonInsulin;

  @NonNull
  public final TextView insulinNo;

  @NonNull
  public final TextView insulinYes;

  @NonNull
  public final ImageView pills;

  @NonNull
  public final TextView textView37;

  /**
   * Private and reached only through bind, which has already null-checked each argument.
   */
  private WowBoarding6Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraContainer,
      @NonNull Button buttonInsulin, @NonNull TextView insulinNo, @NonNull TextView insulinYes,
      @NonNull ImageView pills, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraContainer = barraContainer;
    this.buttonInsulin = buttonInsulin;
    this.insulinNo = insulinNo;
    this.insulinYes = insulinYes;
    this.pills = pills;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent shapes the root's layout params, and attaching
    // is left to the addView step below.
    View root = inflater.inflate(R.layout.wow_boarding_6, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding6Binding bind(@NonNull View rootView) {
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

      id = R.id.buttonInsulin;
      Button buttonInsulin = ViewBindings.findChildViewById(rootView, id);
      if (buttonInsulin == null) {
        break missingId;
      }

      id = R.id.insulinNo;
      TextView insulinNo = ViewBindings.findChildViewById(rootView, id);
      if (insulinNo == null) {
        break missingId;
      }

      id = R.id.insulinYes;
      TextView insulinYes = ViewBindings.findChildViewById(rootView, id);
      if (insulinYes == null) {
        break missingId;
      }

      // R.id.pills is also looked up by the wow_boarding_5 binding, but here the search stays
      // inside this root, so only a view in this tree can match.
      id = R.id.pills;
      ImageView pills = ViewBindings.findChildViewById(rootView, id);
      if (pills == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new WowBoarding6Binding((RelativeLayout) rootView, InnerRelativeLayout, barraContainer,
          buttonInsulin, insulinNo, insulinYes, pills, textView37);
    }
    // id holds the last ID tried, which is the one missing, for example
    // "com.lorlemex.android:id/insulinYes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
