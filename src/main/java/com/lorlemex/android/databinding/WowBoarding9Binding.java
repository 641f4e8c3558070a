/*
 * Gives typed access to the views of the wow_boarding_9 layout, where a RelativeLayout root holds
 * twelve required children: buttons, a nested RelativeLayout, an image, five LinearLayouts, a
 * ProgressBar and two TextViews. inflate creates the tree and delegates to bind. bind resolves
 * every child by id in order and passes them, with the cast root, to the private constructor. If
 * any lookup fails, the search stops and the exception names the first id that could not be found.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBoarding9Binding implements ViewBinding {
  /**
   * Returned by getRoot; the binding does not look this view up by id because it is the view
   * handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final Button button14;

  /**
   * A second RelativeLayout found by id inside the root; it is separate from rootView and from
   * InnerRelativeLayout.
   */
  @NonNull
  public final RelativeLayout contenido;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout layoutCarbs;

  @NonNull
  public final LinearLayout layoutGlucometro;

  @NonNull
  public final LinearLayout layoutGraficas;

  @NonNull
  public final LinearLayout layoutInsulina;

  @NonNull
  public final LinearLayout layoutRecordatorio;

  @NonNull
  public final ProgressBar progressBar14;

  @NonNull
  public final TextView textView02;

  @NonNull
  public final TextView welcome;

  /**
   * Sets each final field exactly once; nothing later can swap a view, so the binding stays tied
   * to the tree it was built from.
   */
  private WowBoarding9Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull Button button14,
      @NonNull RelativeLayout contenido, @NonNull ImageView imageView9,
      @NonNull LinearLayout layoutCarbs, @NonNull LinearLayout layoutGlucometro,
      @NonNull LinearLayout layoutGraficas, @NonNull LinearLayout layoutInsulina,
      @NonNull LinearLayout layoutRecordatorio, @NonNull ProgressBar progressBar14,
      @NonNull TextView textView02, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.button14 = button14;
    this.contenido = contenido;
    this.imageView9 = imageView9;
    this.layoutCarbs = layoutCarbs;
    this.layoutGlucometro = layoutGlucometro;
    this.layoutGraficas = layoutGraficas;
    this.layoutInsulina = layoutInsulina;
    this.layoutRecordatorio = layoutRecordatorio;
    this.progressBar14 = progressBar14;
    this.textView02 = textView02;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding9Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent is used only for the root's layout
    // params, and the attach step below adds the view once.
    View root = inflater.inflate(R.layout.wow_boarding_9, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws before the binding
    // exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding9Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these blocks sets which missing view is reported: if both InnerRelativeLayout
      // and welcome were absent, the message would name InnerRelativeLayout.
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.button14;
      Button button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.contenido;
      RelativeLayout contenido = ViewBindings.findChildViewById(rootView, id);
      if (contenido == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // Ids with underscores, such as layout_carbs, map to camel case fields like layoutCarbs; the
      // lookup always uses the layout id.
      id = R.id.layout_carbs;
      LinearLayout layoutCarbs = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarbs == null) {
        break missingId;
      }

      id = R.id.layout_glucometro;
      LinearLayout layoutGlucometro = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlucometro == null) {
        break missingId;
      }

      id = R.id.layout_graficas;
      LinearLayout layoutGraficas = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraficas == null) {
        break missingId;
      }

      id = R.id.layout_insulina;
      LinearLayout layoutInsulina = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsulina == null) {
        break missingId;
      }

      id = R.id.layout_recordatorio;
      LinearLayout layoutRecordatorio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordatorio == null) {
        break missingId;
      }

      // findChildViewById is generic and the result is cast at this assignment, so a view with
      // this id that is not a ProgressBar causes a ClassCastException rather than a null.
      id = R.id.progressBar14;
      ProgressBar progressBar14 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar14 == null) {
        break missingId;
      }

      id = R.id.textView02;
      TextView textView02 = ViewBindings.findChildViewById(rootView, id);
      if (textView02 == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // All twelve children are non-null here; the root cast requires the layout's top view to be
      // a RelativeLayout.
      return new WowBoarding9Binding((RelativeLayout) rootView, InnerRelativeLayout, button14,
          contenido, imageView9, layoutCarbs, layoutGlucometro, layoutGraficas, layoutInsulina,
          layoutRecordatorio, progressBar14, textView02, welcome);
    }
    // Runs only after a break, when id holds the failed lookup; getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
