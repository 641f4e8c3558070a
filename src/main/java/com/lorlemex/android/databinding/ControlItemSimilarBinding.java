/*
 * Wraps the control_item_similar layout so that its 35 child views and its LinearLayout root are
 * reached through typed final fields instead of repeated findViewById calls. Callers either
 * inflate, which builds the view tree and passes it to bind, or call bind directly on a tree they
 * already hold. bind looks up each id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it, so a returned binding always has every field
 * filled. The object keeps no other state and never queries the tree again after construction.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

/**
 * Every instance comes out of bind, which calls the private constructor only after all lookups
 * succeed, so each public field can be used without a null check. The fields are final, so
 * replacing a view in the tree later does not update them.
 */
@SuppressWarnings("all")
public final class ControlItemSimilarBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the incoming root to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout09;

  @NonNull
  public final LinearLayout LinearLayout16;

  @NonNull
  public final LinearLayout LinearLayout17;

  @NonNull
  public final TextView acetona;

  /**
   * Bound from R.id.btn_see_comments. Apart from rowInsulinaLenta, this is the only field whose
   * name differs from its id, so a search by field name will not find it in the layout.
   */
  @NonNull
  public final Button btnSeeComments;

  @NonNull
  public final ImageView candado;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final ImageView imageGlucosa;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final LinearLayout layoutComments;

  @NonNull
  public final LinearLayout llInsulina;

  @NonNull
  public final LinearLayout llInsulinaLenta;

  @NonNull
  public final LinearLayout llInsulinaRapida;

  @NonNull
  public final LinearLayout llKetone;

  @NonNull
  public final LinearLayout llSiguiente;

  @NonNull
  public final TextView nextGlucosa;

  @NonNull
  public final TextView nextcomida;

  @NonNull
  public final TextView nextcomida01;

  /**
   * photo0 to photo3 are four separate ImageViews, each found by its own id. bind searches the
   * whole subtree below the root, so where they sit relative to photos does not affect binding.
   */
  @NonNull
  public final ImageView photo0;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final LinearLayout photos;

  @NonNull
  public final TextView rowComida;

  @NonNull
  public final TextView rowGlucosa;

  @NonNull
  public final TextView rowH;

  @NonNull
  public final TextView rowHidratos;

  @NonNull
  public final TextView rowHora;

  @NonNull
  public final TextView rowInsulina;

  @NonNull
  public final TextView rowInsulina02;

  /**
   * Bound from R.id.rowInsulina_lenta, with the underscore dropped in the field name.
   */
  @NonNull
  public final TextView rowInsulinaLenta;

  @NonNull
  public final TextView rowMedicacion;

  @NonNull
  public final TextView rowTitle;

  /**
   * Only bind calls this, and only with non-null views, which is what makes the NonNull field
   * annotations hold. It stores the references and does no checks of its own.
   */
  private ControlItemSimilarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout09, @NonNull LinearLayout LinearLayout16,
      @NonNull LinearLayout LinearLayout17, @NonNull TextView acetona,
      @NonNull Button btnSeeComments, @NonNull ImageView candado, @NonNull TextView dayTitle,
      @NonNull ImageView imageGlucosa, @NonNull ImageView imageView22,
      @NonNull ImageView imageView24, @NonNull ImageView imageWarning,
      @NonNull LinearLayout layoutComments, @NonNull LinearLayout llInsulina,
      @NonNull LinearLayout llInsulinaLenta, @NonNull LinearLayout llInsulinaRapida,
      @NonNull LinearLayout llKetone, @NonNull LinearLayout llSiguiente,
      @NonNull TextView nextGlucosa, @NonNull TextView nextcomida, @NonNull TextView nextcomida01,
      @NonNull ImageView photo0, @NonNull ImageView photo1, @NonNull ImageView photo2,
      @NonNull ImageView photo3, @NonNull LinearLayout photos, @NonNull TextView rowComida,
      @NonNull TextView rowGlucosa, @NonNull TextView rowH, @NonNull TextView rowHidratos,
      @NonNull TextView rowHora, @NonNull TextView rowInsulina, @NonNull TextView rowInsulina02,
      @NonNull TextView rowInsulinaLenta, @NonNull TextView rowMedicacion,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.LinearLayout09 = LinearLayout09;
    this.LinearLayout16 = LinearLayout16;
    this.LinearLayout17 = LinearLayout17;
    this.acetona = acetona;
    this.btnSeeComments = btnSeeComments;
    this.candado = candado;
    this.dayTitle = dayTitle;
    this.imageGlucosa = imageGlucosa;
    this.imageView22 = imageView22;
    this.imageView24 = imageView24;
    this.imageWarning = imageWarning;
    this.layoutComments = layoutComments;
    this.llInsulina = llInsulina;
    this.llInsulinaLenta = llInsulinaLenta;
    this.llInsulinaRapida = llInsulinaRapida;
    this.llKetone = llKetone;
    this.llSiguiente = llSiguiente;
    this.nextGlucosa = nextGlucosa;
    this.nextcomida = nextcomida;
    this.nextcomida01 = nextcomida01;
    this.photo0 = photo0;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photos = photos;
    this.rowComida = rowComida;
    this.rowGlucosa = rowGlucosa;
    this.rowH = rowH;
    this.rowHidratos = rowHidratos;
    this.rowHora = rowHora;
    this.rowInsulina = rowInsulina;
    this.rowInsulina02 = rowInsulina02;
    this.rowInsulinaLenta = rowInsulinaLenta;
    this.rowMedicacion = rowMedicacion;
    this.rowTitle = rowTitle;
  }

  /**
   * Returns the same LinearLayout that bind received. This is the view to add to a parent or
   * display, and every field refers to a view below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
   * attributes have no effect until it is added somewhere. Use the three-argument form when the
   * container is known.
   */
  @NonNull
  public static ControlItemSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlItemSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create LayoutParams suited to
    // parent without adding the view. Attaching afterwards, rather than through the inflater,
    // keeps root as the inflated LinearLayout instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.control_item_similar, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check below also applies to freshly
    // inflated trees.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all 35 ids, not only one built by
   * inflate. Lookups run in declaration order and the first failure aborts, so later ids are never
   * checked.
   */
  @NonNull
  public static ControlItemSimilarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each step writes id before searching, so a break leaves id at the view that was not found.
    // For example, if everything up to photo1 exists but photo2 does not, id equals R.id.photo2
    // when control reaches getResourceName, and photo3 through rowTitle are never searched.
    missingId: {
      id = R.id.LinearLayout09;
      // findChildViewById searches below the root, not the root itself, and its generic return
      // takes on the local's declared type. A view with the right id but the wrong class therefore
      // fails with ClassCastException at this assignment, not with the missing-view error.
      LinearLayout LinearLayout09 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout09 == null) {
        break missingId;
      }

      id = R.id.LinearLayout16;
      LinearLayout LinearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout16 == null) {
        break missingId;
      }

      id = R.id.LinearLayout17;
      LinearLayout LinearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout17 == null) {
        break missingId;
      }

      id = R.id.acetona;
      TextView acetona = ViewBindings.findChildViewById(rootView, id);
      if (acetona == null) {
        break missingId;
      }

      id = R.id.btn_see_comments;
      Button btnSeeComments = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeComments == null) {
        break missingId;
      }

      id = R.id.candado;
      ImageView candado = ViewBindings.findChildViewById(rootView, id);
      if (candado == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.imageGlucosa;
      ImageView imageGlucosa = ViewBindings.findChildViewById(rootView, id);
      if (imageGlucosa == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageWarning;
      ImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.layoutComments;
      LinearLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.llInsulina;
      LinearLayout llInsulina = ViewBindings.findChildViewById(rootView, id);
      if (llInsulina == null) {
        break missingId;
      }

      id = R.id.llInsulinaLenta;
      LinearLayout llInsulinaLenta = ViewBindings.findChildViewById(rootView, id);
      if (llInsulinaLenta == null) {
        break missingId;
      }

      id = R.id.llInsulinaRapida;
      LinearLayout llInsulinaRapida = ViewBindings.findChildViewById(rootView, id);
      if (llInsulinaRapida == null) {
        break missingId;
      }

      id = R.id.llKetone;
      LinearLayout llKetone = ViewBindings.findChildViewById(rootView, id);
      if (llKetone == null) {
        break missingId;
      }

      id = R.id.llSiguiente;
      LinearLayout llSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (llSiguiente == null) {
        break missingId;
      }

      id = R.id.nextGlucosa;
      TextView nextGlucosa = ViewBindings.findChildViewById(rootView, id);
      if (nextGlucosa == null) {
        break missingId;
      }

      id = R.id.nextcomida;
      TextView nextcomida = ViewBindings.findChildViewById(rootView, id);
      if (nextcomida == null) {
        break missingId;
      }

      id = R.id.nextcomida01;
      TextView nextcomida01 = ViewBindings.findChildViewById(rootView, id);
      if (nextcomida01 == null) {
        break missingId;
      }

      id = R.id.photo0;
      ImageView photo0 = ViewBindings.findChildViewById(rootView, id);
      if (photo0 == null) {
        break missingId;
      }

      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo3;
      ImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photos;
      LinearLayout photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.rowComida;
      TextView rowComida = ViewBindings.findChildViewById(rootView, id);
      if (rowComida == null) {
        break missingId;
      }

      id = R.id.rowGlucosa;
      TextView rowGlucosa = ViewBindings.findChildViewById(rootView, id);
      if (rowGlucosa == null) {
        break missingId;
      }

      id = R.id.rowH;
      TextView rowH = ViewBindings.findChildViewById(rootView, id);
      if (rowH == null) {
        break missingId;
      }

      id = R.id.rowHidratos;
      TextView rowHidratos = ViewBindings.findChildViewById(rootView, id);
      if (rowHidratos == null) {
        break missingId;
      }

      id = R.id.rowHora;
      TextView rowHora = ViewBindings.findChildViewById(rootView, id);
      if (rowHora == null) {
        break missingId;
      }

      id = R.id.rowInsulina;
      TextView rowInsulina = ViewBindings.findChildViewById(rootView, id);
      if (rowInsulina == null) {
        break missingId;
      }

      id = R.id.rowInsulina02;
      TextView rowInsulina02 = ViewBindings.findChildViewById(rootView, id);
      if (rowInsulina02 == null) {
        break missingId;
      }

      id = R.id.rowInsulina_lenta;
      TextView rowInsulinaLenta = ViewBindings.findChildViewById(rootView, id);
      if (rowInsulinaLenta == null) {
        break missingId;
      }

      id = R.id.rowMedicacion;
      TextView rowMedicacion = ViewBindings.findChildViewById(rootView, id);
      if (rowMedicacion == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // Reaching this point means all 35 lookups returned views. The root cast is the last step
      // that can still fail.
      return new ControlItemSimilarBinding((LinearLayout) rootView, LinearLayout09, LinearLayout16,
          LinearLayout17, acetona, btnSeeComments, candado, dayTitle, imageGlucosa, imageView22,
          imageView24, imageWarning, layoutComments, llInsulina, llInsulinaLenta, llInsulinaRapida,
          llKetone, llSiguiente, nextGlucosa, nextcomida, nextcomida01, photo0, photo1, photo2,
          photo3, photos, rowComida, rowGlucosa, rowH, rowHidratos, rowHora, rowInsulina,
          rowInsulina02, rowInsulinaLenta, rowMedicacion, rowTitle);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // photo2 yields a message ending in id/photo2, which is easier to match to the layout than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, not as a resource exception, and it propagates
    // unchanged through both inflate overloads, so callers catching errors must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
