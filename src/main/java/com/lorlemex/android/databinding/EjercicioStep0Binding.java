/*
 * Gives typed access to eleven views of the ejercicio_step_0 layout, including a nested
 * RelativeLayout, a Button and several TextViews. inflate builds the tree from the layout resource
 * and may add it to a parent itself. bind then searches the tree for each id in turn and hands the
 * found views to the private constructor. The first id not found aborts with an exception naming
 * it, so no partially filled binding is ever returned.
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

public final class EjercicioStep0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field named with a capital, matching the id R.id.InnerRelativeLayout it is looked up by.
   */
  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final TextView altura;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final Button buttonDOB;

  @NonNull
  public final TextView circle;

  @NonNull
  public final TextView nacimiento;

  @NonNull
  public final TextView peso;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  private EjercicioStep0Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull TextView altura,
      @NonNull LinearLayout barraTitulo, @NonNull Button buttonDOB, @NonNull TextView circle,
      @NonNull TextView nacimiento, @NonNull TextView peso, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView textView38, @NonNull TextView textView39) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.altura = altura;
    this.barraTitulo = barraTitulo;
    this.buttonDOB = buttonDOB;
    this.circle = circle;
    this.nacimiento = nacimiento;
    this.peso = peso;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EjercicioStep0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result is detached, and its root-level layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EjercicioStep0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since attachToRoot true would hand the parent to bind
    // instead of this layout's root; attaching is done next by addView.
    View root = inflater.inflate(R.layout.ejercicio_step_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioStep0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup. With nacimiento missing, checks one to five pass, the sixth
    // breaks with R.id.nacimiento, and peso through textView39 are never looked up.
    missingId: {
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.altura;
      TextView altura = ViewBindings.findChildViewById(rootView, id);
      if (altura == null) {
        break missingId;
      }

      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.buttonDOB;
      // Only a Button or a subclass satisfies this assignment; a different view class with this id
      // throws ClassCastException instead of counting as missing.
      Button buttonDOB = ViewBindings.findChildViewById(rootView, id);
      if (buttonDOB == null) {
        break missingId;
      }

      id = R.id.circle;
      TextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.nacimiento;
      TextView nacimiento = ViewBindings.findChildViewById(rootView, id);
      if (nacimiento == null) {
        break missingId;
      }

      id = R.id.peso;
      TextView peso = ViewBindings.findChildViewById(rootView, id);
      if (peso == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the check happens only once all eleven
      // children have been found.
      return new EjercicioStep0Binding((RelativeLayout) rootView, InnerRelativeLayout, altura,
          barraTitulo, buttonDOB, circle, nacimiento, peso, textView36, textView37, textView38,
          textView39);
    }
    // Turns the id into its package-qualified resource name for the message; an id absent from
    // these resources makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
