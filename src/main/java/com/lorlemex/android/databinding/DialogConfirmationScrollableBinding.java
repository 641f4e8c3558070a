/*
 * Gives typed access to the dialog_confirmation_scrollable layout, whose ScrollView root holds the
 * accept_button Button and the info_textView TextView. Both inflate overloads pass the inflated
 * root to bind. bind checks the two children in that order and throws a NullPointerException
 * naming the first one missing; otherwise it builds the instance through the private constructor.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DialogConfirmationScrollableBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView infoTextView;

  /**
   * Only bind calls this, once both children are found.
   */
  private DialogConfirmationScrollableBinding(@NonNull ScrollView rootView,
      @NonNull Button acceptButton, @NonNull TextView infoTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.infoTextView = infoTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated ScrollView itself rather than parent. Attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirmation_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationScrollableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accept_button;
      // If the view under accept_button is not a Button, this assignment throws ClassCastException
      // before the null check is reached.
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.info_textView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new DialogConfirmationScrollableBinding((ScrollView) rootView, acceptButton,
          infoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
