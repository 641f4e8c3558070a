/*
 * Binds the dialog_fill_profile_alert layout: a LinearLayout root with one MaterialButton and two
 * MaterialTextViews. inflate builds the tree and passes it to bind. bind finds the three children
 * by ID in a fixed order and either returns a binding holding them or throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

public final class DialogFillProfileAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView fillProfileMessage;

  /**
   * Held as a MaterialTextView, not a MaterialButton; bind casts the view with this ID to that
   * type.
   */
  @NonNull
  public final MaterialTextView laterButton;

  private DialogFillProfileAlertBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialTextView fillProfileMessage,
      @NonNull MaterialTextView laterButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.fillProfileMessage = fillProfileMessage;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFillProfileAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillProfileAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only provides layout parameters; a true attachToParent with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.dialog_fill_profile_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillProfileAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that breaking out leaves it on the missing view; for
    // example, if confirmButton is found but fill_profile_message is not, the message names
    // fill_profile_message.
    missingId: {
      id = R.id.confirmButton;
      // The lookup infers MaterialButton from this assignment, so a plain Button with this ID
      // throws ClassCastException.
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fill_profile_message;
      MaterialTextView fillProfileMessage = ViewBindings.findChildViewById(rootView, id);
      if (fillProfileMessage == null) {
        break missingId;
      }

      id = R.id.laterButton;
      MaterialTextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; any other root type throws ClassCastException
      // here, after all three lookups pass.
      return new DialogFillProfileAlertBinding((LinearLayout) rootView, confirmButton,
          fillProfileMessage, laterButton);
    }
    // Converts the ID of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
