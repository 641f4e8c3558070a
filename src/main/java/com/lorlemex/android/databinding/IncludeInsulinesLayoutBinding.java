/*
 * Binds the include_insulines_layout resource, a HorizontalScrollView root holding 30 required
 * TextViews, to public final fields. The inflate overloads inflate the resource and hand the root
 * to bind. bind looks each TextView up by id in a fixed order, stops at the first one that is
 * absent, and throws a NullPointerException carrying that id's resource name. Only after all 30
 * are found does it cast the root and call the private constructor, so every field of a built
 * instance is non-null and none changes afterwards.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

/**
 * The twelve fields with basal or rapida in their names come first, followed by eighteen numbered
 * fields. All thirty are typed TextView, so if a view with one of these ids is some other class,
 * the implicit cast on assignment in bind throws ClassCastException.
 */
public final class IncludeInsulinesLayoutBinding implements ViewBinding {
  /**
   * Same object as the HorizontalScrollView the layout inflates to; exposed only through getRoot.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Paired with almuerzoRapidaTv; each of the six prefixes has one basal and one rapida field, and
   * bind requires both.
   */
  @NonNull
  public final TextView almuerzoBasalTv;

  @NonNull
  public final TextView almuerzoRapidaTv;

  @NonNull
  public final TextView cenaBasalTv;

  @NonNull
  public final TextView cenaRapidaTv;

  @NonNull
  public final TextView comidaBasalTv;

  @NonNull
  public final TextView comidaRapidaTv;

  @NonNull
  public final TextView desayunoBasalTv;

  @NonNull
  public final TextView desayunoRapidaTv;

  @NonNull
  public final TextView meriendaBasalTv;

  @NonNull
  public final TextView meriendaRapidaTv;

  @NonNull
  public final TextView recenaBasalTv;

  @NonNull
  public final TextView recenaRapidaTv;

  /**
   * Each numbered field maps to the layout id of the same name, such as textView1192 to
   * R.id.textView1192, so renaming an id in the layout means renaming the matching field,
   * constructor parameter and lookup.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView1192;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView923;

  /**
   * Private, taking the root and the 30 TextViews in the same order bind finds them; adding a view
   * means extending this list, the field list and bind together.
   */
  private IncludeInsulinesLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView almuerzoBasalTv, @NonNull TextView almuerzoRapidaTv,
      @NonNull TextView cenaBasalTv, @NonNull TextView cenaRapidaTv,
      @NonNull TextView comidaBasalTv, @NonNull TextView comidaRapidaTv,
      @NonNull TextView desayunoBasalTv, @NonNull TextView desayunoRapidaTv,
      @NonNull TextView meriendaBasalTv, @NonNull TextView meriendaRapidaTv,
      @NonNull TextView recenaBasalTv, @NonNull TextView recenaRapidaTv, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView10, @NonNull TextView textView109,
      @NonNull TextView textView11, @NonNull TextView textView119, @NonNull TextView textView1192,
      @NonNull TextView textView12, @NonNull TextView textView120, @NonNull TextView textView121,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView92, @NonNull TextView textView923) {
    this.rootView = rootView;
    this.almuerzoBasalTv = almuerzoBasalTv;
    this.almuerzoRapidaTv = almuerzoRapidaTv;
    this.cenaBasalTv = cenaBasalTv;
    this.cenaRapidaTv = cenaRapidaTv;
    this.comidaBasalTv = comidaBasalTv;
    this.comidaRapidaTv = comidaRapidaTv;
    this.desayunoBasalTv = desayunoBasalTv;
    this.desayunoRapidaTv = desayunoRapidaTv;
    this.meriendaBasalTv = meriendaBasalTv;
    this.meriendaRapidaTv = meriendaRapidaTv;
    this.recenaBasalTv = recenaBasalTv;
    this.recenaRapidaTv = recenaRapidaTv;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView109 = textView109;
    this.textView11 = textView11;
    this.textView119 = textView119;
    this.textView1192 = textView1192;
    this.textView12 = textView12;
    this.textView120 = textView120;
    this.textView121 = textView121;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView92 = textView92;
    this.textView923 = textView923;
  }

  /**
   * Returns the HorizontalScrollView root with its narrow type, so scroll methods are reachable
   * without a cast.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static IncludeInsulinesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInsulinesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be generated; attachment happens below, not
    // inside the inflater.
    View root = inflater.inflate(R.layout.include_insulines_layout, parent, false);
    // Requires a non-null parent when true, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking one of the 30 ids fails at once instead
    // of on first use of a field.
    return bind(root);
  }

  /**
   * For a root inflated elsewhere: it must contain all 30 ids and be a HorizontalScrollView; a
   * missing id gives NullPointerException, and a wrong root type gives ClassCastException at the
   * final cast.
   */
  @NonNull
  public static IncludeInsulinesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each check assigns id before its lookup, so on break id names exactly the view that failed
    // and is definitely assigned for the code after the block.
    missingId: {
      id = R.id.almuerzo_basal_tv;
      TextView almuerzoBasalTv = ViewBindings.findChildViewById(rootView, id);
      if (almuerzoBasalTv == null) {
        break missingId;
      }

      id = R.id.almuerzo_rapida_tv;
      TextView almuerzoRapidaTv = ViewBindings.findChildViewById(rootView, id);
      if (almuerzoRapidaTv == null) {
        break missingId;
      }

      id = R.id.cena_basal_tv;
      TextView cenaBasalTv = ViewBindings.findChildViewById(rootView, id);
      if (cenaBasalTv == null) {
        break missingId;
      }

      id = R.id.cena_rapida_tv;
      TextView cenaRapidaTv = ViewBindings.findChildViewById(rootView, id);
      if (cenaRapidaTv == null) {
        break missingId;
      }

      id = R.id.comida_basal_tv;
      TextView comidaBasalTv = ViewBindings.findChildViewById(rootView, id);
      if (comidaBasalTv == null) {
        break missingId;
      }

      id = R.id.comida_rapida_tv;
      TextView comidaRapidaTv = ViewBindings.findChildViewById(rootView, id);
      if (comidaRapidaTv == null) {
        break missingId;
      }

      id = R.id.desayuno_basal_tv;
      TextView desayunoBasalTv = ViewBindings.findChildViewById(rootView, id);
      if (desayunoBasalTv == null) {
        break missingId;
      }

      id = R.id.desayuno_rapida_tv;
      TextView desayunoRapidaTv = ViewBindings.findChildViewById(rootView, id);
      if (desayunoRapidaTv == null) {
        break missingId;
      }

      id = R.id.merienda_basal_tv;
      TextView meriendaBasalTv = ViewBindings.findChildViewById(rootView, id);
      if (meriendaBasalTv == null) {
        break missingId;
      }

      id = R.id.merienda_rapida_tv;
      TextView meriendaRapidaTv = ViewBindings.findChildViewById(rootView, id);
      if (meriendaRapidaTv == null) {
        break missingId;
      }

      id = R.id.recena_basal_tv;
      TextView recenaBasalTv = ViewBindings.findChildViewById(rootView, id);
      if (recenaBasalTv == null) {
        break missingId;
      }

      id = R.id.recena_rapida_tv;
      TextView recenaRapidaTv = ViewBindings.findChildViewById(rootView, id);
      if (recenaRapidaTv == null) {
        break missingId;
      }

      // Example: with all twelve basal and rapida views present but textView absent, the break
      // leaves id at R.id.textView and the message ends with its resource name, even if textView1
      // and later are also missing.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView1192;
      TextView textView1192 = ViewBindings.findChildViewById(rootView, id);
      if (textView1192 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means none of the 30 was null.
      id = R.id.textView923;
      TextView textView923 = ViewBindings.findChildViewById(rootView, id);
      if (textView923 == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a wrong root type surfaces as
      // ClassCastException only for layouts that otherwise match.
      return new IncludeInsulinesLayoutBinding((HorizontalScrollView) rootView, almuerzoBasalTv,
          almuerzoRapidaTv, cenaBasalTv, cenaRapidaTv, comidaBasalTv, comidaRapidaTv,
          desayunoBasalTv, desayunoRapidaTv, meriendaBasalTv, meriendaRapidaTv, recenaBasalTv,
          recenaRapidaTv, textView, textView1, textView10, textView109, textView11, textView119,
          textView1192, textView12, textView120, textView121, textView2, textView4, textView5,
          textView6, textView8, textView9, textView92, textView923);
    }
    // getResourceName gives the qualified form package:type/entry, so the message identifies the
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout and this class disagree on ids; the layout must
    // supply the named view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
