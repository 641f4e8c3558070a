/*
 * Gives typed access to the twenty-two views of the ejercicio_editar layout, each held in a final
 * field. They include seven image and title pairs, a Switch and several text fields. Callers
 * either inflate the layout resource, optionally adding it to a parent, or pass an already built
 * tree to bind; every path ends in bind. It looks up the ids one by one in a fixed order and
 * throws at the first absent one, so a returned binding always holds a view in every field.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class EjercicioEditarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bailar;

  @NonNull
  public final TextView bailarTitle;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final ImageView bicicleta;

  @NonNull
  public final TextView bicicletaTitle;

  @NonNull
  public final ImageView caminar;

  @NonNull
  public final TextView caminarTitle;

  @NonNull
  public final TextView duracion;

  @NonNull
  public final TextView fecha;

  @NonNull
  public final ImageView meditacion;

  @NonNull
  public final TextView meditacionTitle;

  @NonNull
  public final ImageView natacion;

  @NonNull
  public final TextView natacionTitle;

  @NonNull
  public final ImageView otro;

  @NonNull
  public final TextView otroTitle;

  @NonNull
  public final Switch realizado;

  @NonNull
  public final ImageView running;

  @NonNull
  public final TextView runningTitle;

  @NonNull
  public final LinearLayout separator1;

  @NonNull
  public final LinearLayout summary;

  @NonNull
  public final LinearLayout tipFuerza;

  @NonNull
  public final TextView titulo;

  /**
   * Private so that only bind builds instances, after each argument has been found. The argument
   * order matches the fields and must stay in step with the call in bind.
   */
  private EjercicioEditarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bailar,
      @NonNull TextView bailarTitle, @NonNull LinearLayout barraTitulo, @NonNull ImageView bicicleta,
      @NonNull TextView bicicletaTitle, @NonNull ImageView caminar, @NonNull TextView caminarTitle,
      @NonNull TextView duracion, @NonNull TextView fecha, @NonNull ImageView meditacion,
      @NonNull TextView meditacionTitle, @NonNull ImageView natacion,
      @NonNull TextView natacionTitle, @NonNull ImageView otro, @NonNull TextView otroTitle,
      @NonNull Switch realizado, @NonNull ImageView running, @NonNull TextView runningTitle,
      @NonNull LinearLayout separator1, @NonNull LinearLayout summary,
      @NonNull LinearLayout tipFuerza, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.bailar = bailar;
    this.bailarTitle = bailarTitle;
    this.barraTitulo = barraTitulo;
    this.bicicleta = bicicleta;
    this.bicicletaTitle = bicicletaTitle;
    this.caminar = caminar;
    this.caminarTitle = caminarTitle;
    this.duracion = duracion;
    this.fecha = fecha;
    this.meditacion = meditacion;
    this.meditacionTitle = meditacionTitle;
    this.natacion = natacion;
    this.natacionTitle = natacionTitle;
    this.otro = otro;
    this.otroTitle = otroTitle;
    this.realizado = realizado;
    this.running = running;
    this.runningTitle = runningTitle;
    this.separator1 = separator1;
    this.summary = summary;
    this.tipFuerza = tipFuerza;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EjercicioEditarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root-level layout attributes from the XML cannot be turned into layout
    // params, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EjercicioEditarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to: with attachToRoot true the inflater would
    // return the parent, and bind would then search the wrong tree. The parent is still passed so
    // the root's layout params fit its type.
    View root = inflater.inflate(R.layout.ejercicio_editar, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioEditarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so on break it names the failed one. The order is
    // fixed: if realizado and titulo are both absent, the sixteenth check breaks with
    // R.id.realizado, and the message names only that view.
    missingId: {
      id = R.id.bailar;
      // The generic return type is fixed by this variable. A view with this id that is not an
      // ImageView throws ClassCastException on assignment rather than being treated as missing.
      ImageView bailar = ViewBindings.findChildViewById(rootView, id);
      if (bailar == null) {
        break missingId;
      }

      id = R.id.bailar_title;
      TextView bailarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bailarTitle == null) {
        break missingId;
      }

      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.bicicleta;
      ImageView bicicleta = ViewBindings.findChildViewById(rootView, id);
      if (bicicleta == null) {
        break missingId;
      }

      id = R.id.bicicleta_title;
      TextView bicicletaTitle = ViewBindings.findChildViewById(rootView, id);
      if (bicicletaTitle == null) {
        break missingId;
      }

      id = R.id.caminar;
      ImageView caminar = ViewBindings.findChildViewById(rootView, id);
      if (caminar == null) {
        break missingId;
      }

      id = R.id.caminar_title;
      TextView caminarTitle = ViewBindings.findChildViewById(rootView, id);
      if (caminarTitle == null) {
        break missingId;
      }

      id = R.id.duracion;
      TextView duracion = ViewBindings.findChildViewById(rootView, id);
      if (duracion == null) {
        break missingId;
      }

      id = R.id.fecha;
      TextView fecha = ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      id = R.id.meditacion;
      ImageView meditacion = ViewBindings.findChildViewById(rootView, id);
      if (meditacion == null) {
        break missingId;
      }

      id = R.id.meditacion_title;
      TextView meditacionTitle = ViewBindings.findChildViewById(rootView, id);
      if (meditacionTitle == null) {
        break missingId;
      }

      id = R.id.natacion;
      ImageView natacion = ViewBindings.findChildViewById(rootView, id);
      if (natacion == null) {
        break missingId;
      }

      id = R.id.natacion_title;
      TextView natacionTitle = ViewBindings.findChildViewById(rootView, id);
      if (natacionTitle == null) {
        break missingId;
      }

      id = R.id.otro;
      ImageView otro = ViewBindings.findChildViewById(rootView, id);
      if (otro == null) {
        break missingId;
      }

      id = R.id.otro_title;
      TextView otroTitle = ViewBindings.findChildViewById(rootView, id);
      if (otroTitle == null) {
        break missingId;
      }

      id = R.id.realizado;
      // Typed as android.widget.Switch; a view of an unrelated class under this id fails the
      // assignment the same way.
      Switch realizado = ViewBindings.findChildViewById(rootView, id);
      if (realizado == null) {
        break missingId;
      }

      id = R.id.running;
      ImageView running = ViewBindings.findChildViewById(rootView, id);
      if (running == null) {
        break missingId;
      }

      id = R.id.running_title;
      TextView runningTitle = ViewBindings.findChildViewById(rootView, id);
      if (runningTitle == null) {
        break missingId;
      }

      id = R.id.separator1;
      LinearLayout separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.summary;
      LinearLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tip_fuerza;
      LinearLayout tipFuerza = ViewBindings.findChildViewById(rootView, id);
      if (tipFuerza == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast then requires the root to be a
      // RelativeLayout, or ClassCastException follows.
      return new EjercicioEditarBinding((RelativeLayout) rootView, bailar, bailarTitle, barraTitulo,
          bicicleta, bicicletaTitle, caminar, caminarTitle, duracion, fecha, meditacion,
          meditacionTitle, natacion, natacionTitle, otro, otroTitle, realizado, running,
          runningTitle, separator1, summary, tipFuerza, titulo);
    }
    // getResourceName gives the package-qualified name of the failing id for the message. It
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
