/*
 * Binds the views of insulinas_layout. inflate creates the tree, and bind looks up ten children by
 * id in a fixed order. The first missing child ends the lookup with a NullPointerException that
 * names it. A binding is returned only when every lookup succeeded, so all of its fields are
 * non-null.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class InsulinasLayoutBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView basalTextview;

  @NonNull
  public final Button durationBasalButton;

  @NonNull
  public final Button durationRapidButton;

  @NonNull
  public final TextView myInsulinesTextView;

  @NonNull
  public final TextView rapidaTextView;

  @NonNull
  public final Button searchBasalButton;

  @NonNull
  public final Button searchInsulineButton;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final View view193;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private InsulinasLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView basalTextview, @NonNull Button durationBasalButton,
      @NonNull Button durationRapidButton, @NonNull TextView myInsulinesTextView,
      @NonNull TextView rapidaTextView, @NonNull Button searchBasalButton,
      @NonNull Button searchInsulineButton, @NonNull TextView textView117,
      @NonNull TextView textView118, @NonNull View view193) {
    this.rootView = rootView;
    this.basalTextview = basalTextview;
    this.durationBasalButton = durationBasalButton;
    this.durationRapidButton = durationRapidButton;
    this.myInsulinesTextView = myInsulinesTextView;
    this.rapidaTextView = rapidaTextView;
    this.searchBasalButton = searchBasalButton;
    this.searchInsulineButton = searchInsulineButton;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.view193 = view193;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsulinasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsulinasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here and the addView below does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.insulinas_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsulinasLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path can resolve the missing view's name.
    int id;
    missingId: {
      id = R.id.basal_textview;
      // Searches the children of rootView and their descendants; rootView's own id is not matched.
      TextView basalTextview = ViewBindings.findChildViewById(rootView, id);
      if (basalTextview == null) {
        break missingId;
      }

      id = R.id.duration_basal_button;
      // If both duration buttons are absent, only duration_basal_button is named, since it is
      // checked first.
      Button durationBasalButton = ViewBindings.findChildViewById(rootView, id);
      if (durationBasalButton == null) {
        break missingId;
      }

      id = R.id.duration_rapid_button;
      Button durationRapidButton = ViewBindings.findChildViewById(rootView, id);
      if (durationRapidButton == null) {
        break missingId;
      }

      id = R.id.my_insulines_textView;
      TextView myInsulinesTextView = ViewBindings.findChildViewById(rootView, id);
      if (myInsulinesTextView == null) {
        break missingId;
      }

      id = R.id.rapida_textView;
      TextView rapidaTextView = ViewBindings.findChildViewById(rootView, id);
      if (rapidaTextView == null) {
        break missingId;
      }

      id = R.id.search_basal_button;
      Button searchBasalButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBasalButton == null) {
        break missingId;
      }

      id = R.id.search_insuline_button;
      Button searchInsulineButton = ViewBindings.findChildViewById(rootView, id);
      if (searchInsulineButton == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.view193;
      View view193 = ViewBindings.findChildViewById(rootView, id);
      if (view193 == null) {
        break missingId;
      }

      // The cast requires the root of insulinas_layout to be a ConstraintLayout; otherwise a
      // ClassCastException is raised here.
      return new InsulinasLayoutBinding((ConstraintLayout) rootView, basalTextview,
          durationBasalButton, durationRapidButton, myInsulinesTextView, rapidaTextView,
          searchBasalButton, searchInsulineButton, textView117, textView118, view193);
    }
    // Reached only by a break. For example, a missing view193 gives "Missing required view with
    // ID: com.lorlemex.android:id/view193".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
