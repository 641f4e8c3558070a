/*
 * Binds the dialog_fragment_fase_information layout: a LinearLayoutCompat root with an ImageView,
 * two MaterialTextViews and one view of any type. inflate builds the tree and passes it to bind.
 * bind searches for the four children by ID in a fixed order and either returns a binding holding
 * all of them or throws a NullPointerException that names the first ID it could not find.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

public final class DialogFragmentFaseInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final MaterialTextView contentView;

  /**
   * Typed as plain View, so any widget with this ID satisfies bind, and callers get no narrower
   * type.
   */
  @NonNull
  public final View iconView;

  @NonNull
  public final MaterialTextView titleView;

  private DialogFragmentFaseInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView closeView, @NonNull MaterialTextView contentView,
      @NonNull View iconView, @NonNull MaterialTextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFaseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the manual attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_fase_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFaseInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each search first records its ID, so a break leaves id on the view not found; for example,
    // if closeView and contentView are found but iconView is not, the message names iconView.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      // The lookup takes MaterialTextView from this assignment, so a plain TextView with this ID
      // throws ClassCastException.
      MaterialTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      // Only null is checked here, because a View target accepts every type.
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayoutCompat; a plain LinearLayout or any other root throws
      // ClassCastException here.
      return new DialogFragmentFaseInformationBinding((LinearLayoutCompat) rootView, closeView,
          contentView, iconView, titleView);
    }
    // Maps the last ID tried to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
