/*
 * Binds pills_layout: a ConstraintLayout root holding two buttons, a Guideline, an ImageView, an
 * SDEditText, a TextView and a plain View. inflate inflates without attaching, adds the root to a
 * parent if asked, and calls bind. bind finds the seven children in order and throws a
 * NullPointerException naming the first missing ID. It builds the instance only when all seven are
 * found.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

public final class PillsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alarmPillsButton;

  /**
   * The Guideline is looked up and checked like any other child. Removing it from the layout makes
   * bind fail even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView4;

  /**
   * Typed as the app's SDEditText. bind assigns the lookup result to that type, so the view with
   * this ID must be of that class.
   */
  @NonNull
  public final SDEditText pills;

  @NonNull
  public final Button pillsButton;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final View view5;

  private PillsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alarmPillsButton, @NonNull Guideline guideline5,
      @NonNull ImageView imageView4, @NonNull SDEditText pills, @NonNull Button pillsButton,
      @NonNull TextView textView52, @NonNull View view5) {
    this.rootView = rootView;
    this.alarmPillsButton = alarmPillsButton;
    this.guideline5 = guideline5;
    this.imageView4 = imageView4;
    this.pills = pills;
    this.pillsButton = pillsButton;
    this.textView52 = textView52;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PillsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pills_layout, parent, false);
    // attachToParent true with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so the code after this block can report exactly which
    // child was missing.
    missingId: {
      id = R.id.alarm_pills_button;
      Button alarmPillsButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmPillsButton == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.pills;
      SDEditText pills = ViewBindings.findChildViewById(rootView, id);
      if (pills == null) {
        break missingId;
      }

      id = R.id.pills_button;
      Button pillsButton = ViewBindings.findChildViewById(rootView, id);
      if (pillsButton == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new PillsLayoutBinding((ConstraintLayout) rootView, alarmPillsButton, guideline5,
          imageView4, pills, pillsButton, textView52, view5);
    }
    // getResourceName gives the full package:type/entry name. For example, if only pills_button is
    // missing, the four earlier lookups succeed, id is R.id.pills_button, and the message names
    // pills_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
