/*
 * Gives typed access to the views of the wow_boarding_8 layout: a root RelativeLayout plus twelve
 * children, mostly TextViews. The inflate overloads create the tree from the layout and pass it to
 * bind. bind resolves each child by id in declaration order, stops at the first one that is
 * missing, and builds the binding only when all are present. The fields are final and set once in
 * the private constructor, so a binding never changes which views it points to.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBoarding8Binding implements ViewBinding {
  /**
   * Stored separately from the children because it is the tree's root and is not found by id;
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final Button buttonType;

  @NonNull
  public final TextView mody;

  @NonNull
  public final TextView notsure;

  @NonNull
  public final TextView prevention;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type15;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView typegest;

  /**
   * Receives only views bind has already checked for null, which is why every field can be marked
   * NonNull.
   */
  private WowBoarding8Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraContainer,
      @NonNull Button buttonType, @NonNull TextView mody, @NonNull TextView notsure,
      @NonNull TextView prevention, @NonNull TextView secondary, @NonNull TextView textView37,
      @NonNull TextView type1, @NonNull TextView type15, @NonNull TextView type2,
      @NonNull TextView typegest) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraContainer = barraContainer;
    this.buttonType = buttonType;
    this.mody = mody;
    this.notsure = notsure;
    this.prevention = prevention;
    this.secondary = secondary;
    this.textView37 = textView37;
    this.type1 = type1;
    this.type15 = type15;
    this.type2 = type2;
    this.typegest = typegest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding8Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching; the caller places
    // getRoot into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; passing parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.wow_boarding_8, parent, false);
    // A true flag with a null parent fails at addView, so parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records id first; if the lookup returns null, the break skips the remaining
      // lookups and the code after the block reads id to name the missing view.
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      // Field names follow the layout ids in camel case, so barra_container becomes barraContainer
      // while ids without underscores, such as buttonType, keep their spelling.
      id = R.id.barra_container;
      LinearLayout barraContainer = ViewBindings.findChildViewById(rootView, id);
      if (barraContainer == null) {
        break missingId;
      }

      id = R.id.buttonType;
      Button buttonType = ViewBindings.findChildViewById(rootView, id);
      if (buttonType == null) {
        break missingId;
      }

      id = R.id.mody;
      TextView mody = ViewBindings.findChildViewById(rootView, id);
      if (mody == null) {
        break missingId;
      }

      id = R.id.notsure;
      TextView notsure = ViewBindings.findChildViewById(rootView, id);
      if (notsure == null) {
        break missingId;
      }

      id = R.id.prevention;
      TextView prevention = ViewBindings.findChildViewById(rootView, id);
      if (prevention == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type15;
      TextView type15 = ViewBindings.findChildViewById(rootView, id);
      if (type15 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.typegest;
      TextView typegest = ViewBindings.findChildViewById(rootView, id);
      if (typegest == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the cast to RelativeLayout fails if the
      // layout's root is some other type.
      return new WowBoarding8Binding((RelativeLayout) rootView, InnerRelativeLayout, barraContainer,
          buttonType, mody, notsure, prevention, secondary, textView37, type1, type15, type2,
          typegest);
    }
    // getResourceName turns the numeric id into the full package:type/entry name, for example
    // com.lorlemex.android:id/mody when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so callers never
    // get an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
