/*
 * Binds layout wow_boarding_5, rooted in a RelativeLayout, to seven typed child views. inflate
 * turns the layout into a view tree, optionally attaches it, and passes it to bind. bind looks
 * every ID up in turn and builds the instance only when all are present, so each field of a
 * returned object is non-null. A missing view stops bind with a NullPointerException carrying its
 * resource name.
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

public final class WowBoarding5Binding implements ViewBinding {
  /**
   * Stored once by the constructor and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final Button buttonPills;

  @NonNull
  public final ImageView pills;

  @NonNull
  public final TextView pillsNo;

  @NonNull
  public final TextView pillsYes;

  @NonNull
  public final TextView textView37;

  /**
   * Called only from bind, after every view has passed its null check.
   */
  private WowBoarding5Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraContainer,
      @NonNull Button buttonPills, @NonNull ImageView pills, @NonNull TextView pillsNo,
      @NonNull TextView pillsYes, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraContainer = barraContainer;
    this.buttonPills = buttonPills;
    this.pills = pills;
    this.pillsNo = pillsNo;
    this.pillsYes = pillsYes;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; parent only informs the root's layout params, and
    // attachment, when asked for, is the next step.
    View root = inflater.inflate(R.layout.wow_boarding_5, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding5Binding bind(@NonNull View rootView) {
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

      id = R.id.buttonPills;
      Button buttonPills = ViewBindings.findChildViewById(rootView, id);
      if (buttonPills == null) {
        break missingId;
      }

      id = R.id.pills;
      ImageView pills = ViewBindings.findChildViewById(rootView, id);
      if (pills == null) {
        break missingId;
      }

      // pillsNo is checked before pillsYes, so if both are missing the message names pillsNo.
      id = R.id.pillsNo;
      TextView pillsNo = ViewBindings.findChildViewById(rootView, id);
      if (pillsNo == null) {
        break missingId;
      }

      id = R.id.pillsYes;
      TextView pillsYes = ViewBindings.findChildViewById(rootView, id);
      if (pillsYes == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // Runs once all seven lookups succeeded; the cast throws ClassCastException for a root of
      // another type.
      return new WowBoarding5Binding((RelativeLayout) rootView, InnerRelativeLayout, barraContainer,
          buttonPills, pills, pillsNo, pillsYes, textView37);
    }
    // id still holds the failed lookup, for example R.id.pills giving
    // "com.lorlemex.android:id/pills".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
