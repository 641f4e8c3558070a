/*
 * Holds the views of one inflated comida_layout with a ConstraintLayout root: an SDEditText, a
 * Button, a Group, a Guideline, an ImageView, four TextViews and a plain View. Both inflate
 * overloads end in bind, which looks up all ten children by id in declaration order. bind stops at
 * the first gap and names it in a NullPointerException. A successful bind passes every reference
 * to the private constructor, and because the fields are final they stay pointed at the views they
 * were bound to.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

public final class ComidaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalized name of its view id, R.id.Hidratos, so it reads like a type
   * name.
   */
  @NonNull
  public final SDEditText Hidratos;

  @NonNull
  public final Button addmenu;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to every view it references, so
   * changing its visibility changes theirs together.
   */
  @NonNull
  public final Group groupComidaExpandable;

  /**
   * Guideline is an invisible positioning anchor for the constraints; it is bound even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final View view5;

  /**
   * Private, so every instance comes from bind with all ten references already checked as
   * non-null.
   */
  private ComidaLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SDEditText Hidratos,
      @NonNull Button addmenu, @NonNull Group groupComidaExpandable, @NonNull Guideline guideline3,
      @NonNull ImageView imageView4, @NonNull TextView textView52, @NonNull TextView textView86,
      @NonNull TextView textView87, @NonNull TextView textView88, @NonNull View view5) {
    this.rootView = rootView;
    this.Hidratos = Hidratos;
    this.addmenu = addmenu;
    this.groupComidaExpandable = groupComidaExpandable;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.textView52 = textView52;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComidaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComidaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's layout params here, and attaching is deferred
    // to the check below. Passing false also makes inflate return the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.comida_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComidaLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    // The labeled block lets any of the ten checks jump straight to the error path below with id
    // already set.
    missingId: {
      id = R.id.Hidratos;
      SDEditText Hidratos = ViewBindings.findChildViewById(rootView, id);
      if (Hidratos == null) {
        break missingId;
      }

      id = R.id.addmenu;
      Button addmenu = ViewBindings.findChildViewById(rootView, id);
      if (addmenu == null) {
        break missingId;
      }

      id = R.id.group_comida_expandable;
      Group groupComidaExpandable = ViewBindings.findChildViewById(rootView, id);
      if (groupComidaExpandable == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast requires a
      // ConstraintLayout.
      return new ComidaLayoutBinding((ConstraintLayout) rootView, Hidratos, addmenu,
          groupComidaExpandable, guideline3, imageView4, textView52, textView86, textView87,
          textView88, view5);
    }
    // If both textView86 and view5 are missing, the checks stop at textView86, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
