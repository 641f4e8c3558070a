/*
 * Connects the views of the control_item layout to typed fields so callers can reach each child
 * without calling findViewById themselves. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout, attaches it to the parent only if asked, and
 * then hands the root to bind. bind looks up each child view under the root. If all are present,
 * it passes them to the private constructor, which stores them in final fields. If any is absent,
 * it throws instead of returning a partly filled object, so a caller never sees a null field.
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
 * An instance is immutable once built and holds only references to views that belong to a single
 * inflated layout. To bind a different row view, call bind again rather than reusing an instance.
 */
public final class ControlItemBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout, and getRoot hands it
   * back; the class never changes its children or attaches it anywhere.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final, assigned once in the constructor, and non-null, because bind
   * refuses to construct the object unless every lookup succeeded.
   */
  @NonNull
  public final LinearLayout LinearLayout09;

  @NonNull
  public final TextView acetona;

  @NonNull
  public final Button btnSeeComments;

  @NonNull
  public final ImageView candado;

  @NonNull
  public final Button deleteEntryButton;

  @NonNull
  public final Button editEntryButton;

  @NonNull
  public final TextView exercise;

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
  public final LinearLayout llEjercicio;

  @NonNull
  public final LinearLayout llInsulina;

  @NonNull
  public final LinearLayout llInsulinaLenta;

  @NonNull
  public final LinearLayout llInsulinaRapida;

  @NonNull
  public final LinearLayout llKetone;

  @NonNull
  public final LinearLayout llPills;

  @NonNull
  public final TextView longInsulineNotTaken;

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
  public final TextView pillsUnits;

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
  public final TextView rowInsulinaLenta;

  @NonNull
  public final TextView rowMedicacion;

  @NonNull
  public final TextView rowTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every view
   * was found. All callers therefore get fully populated bindings.
   */
  private ControlItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout09,
      @NonNull TextView acetona, @NonNull Button btnSeeComments, @NonNull ImageView candado,
      @NonNull Button deleteEntryButton, @NonNull Button editEntryButton,
      @NonNull TextView exercise, @NonNull ImageView imageGlucosa, @NonNull ImageView imageView22,
      @NonNull ImageView imageView24, @NonNull ImageView imageWarning,
      @NonNull LinearLayout layoutComments, @NonNull LinearLayout llEjercicio,
      @NonNull LinearLayout llInsulina, @NonNull LinearLayout llInsulinaLenta,
      @NonNull LinearLayout llInsulinaRapida, @NonNull LinearLayout llKetone,
      @NonNull LinearLayout llPills, @NonNull TextView longInsulineNotTaken,
      @NonNull ImageView photo0, @NonNull ImageView photo1, @NonNull ImageView photo2,
      @NonNull ImageView photo3, @NonNull LinearLayout photos, @NonNull TextView pillsUnits,
      @NonNull TextView rowComida, @NonNull TextView rowGlucosa, @NonNull TextView rowH,
      @NonNull TextView rowHidratos, @NonNull TextView rowHora, @NonNull TextView rowInsulina,
      @NonNull TextView rowInsulinaLenta, @NonNull TextView rowMedicacion,
      @NonNull TextView rowTitle) {
    // Plain reference copies with no checks; the non-null guarantee comes entirely from bind, not
    // from anything done here.
    this.rootView = rootView;
    this.LinearLayout09 = LinearLayout09;
    this.acetona = acetona;
    this.btnSeeComments = btnSeeComments;
    this.candado = candado;
    this.deleteEntryButton = deleteEntryButton;
    this.editEntryButton = editEntryButton;
    this.exercise = exercise;
    this.imageGlucosa = imageGlucosa;
    this.imageView22 = imageView22;
    this.imageView24 = imageView24;
    this.imageWarning = imageWarning;
    this.layoutComments = layoutComments;
    this.llEjercicio = llEjercicio;
    this.llInsulina = llInsulina;
    this.llInsulinaLenta = llInsulinaLenta;
    this.llInsulinaRapida = llInsulinaRapida;
    this.llKetone = llKetone;
    this.llPills = llPills;
    this.longInsulineNotTaken = longInsulineNotTaken;
    this.photo0 = photo0;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photos = photos;
    this.pillsUnits = pillsUnits;
    this.rowComida = rowComida;
    this.rowGlucosa = rowGlucosa;
    this.rowH = rowH;
    this.rowHidratos = rowHidratos;
    this.rowHora = rowHora;
    this.rowInsulina = rowInsulina;
    this.rowInsulinaLenta = rowInsulinaLenta;
    this.rowMedicacion = rowMedicacion;
    this.rowTitle = rowTitle;
  }

  /**
   * Returns the layout root, which callers add to a container or hand to an adapter; it is the
   * same view the child fields were found under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied until some parent later assigns params.
   */
  @NonNull
  public static ControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps the return value equal to the layout root; with
    // true, the inflater would return the parent instead, and bind would search the parent and
    // then fail the LinearLayout cast. The parent is still passed so the root gets matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.control_item, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same result as letting the inflater attach, while
      // keeping root pointing at the layout's own root view.
      parent.addView(root);
    }
    // bind does not care how the view was created, so inflation and binding stay separate steps.
    return bind(root);
  }

  /**
   * The view must be the root of a control_item layout, or of another layout with the same ids
   * under a LinearLayout root; any other root type fails the cast when the object is built, even
   * if every id is found.
   */
  @NonNull
  public static ControlItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block replaces a flag variable: each failed lookup breaks straight to the code
    // after the block, and id still holds the id that failed. For example, if acetona is absent,
    // id stays R.id.acetona, the break skips the return, and the exception names that id.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one in this sequence is reported.
      id = R.id.LinearLayout09;
      LinearLayout LinearLayout09 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout09 == null) {
        break missingId;
      }

      id = R.id.acetona;
      TextView acetona = ViewBindings.findChildViewById(rootView, id);
      if (acetona == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field uses camel case; the message
      // reports the resource form.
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

      id = R.id.deleteEntryButton;
      Button deleteEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteEntryButton == null) {
        break missingId;
      }

      id = R.id.editEntryButton;
      Button editEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (editEntryButton == null) {
        break missingId;
      }

      id = R.id.exercise;
      TextView exercise = ViewBindings.findChildViewById(rootView, id);
      if (exercise == null) {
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

      id = R.id.llEjercicio;
      LinearLayout llEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (llEjercicio == null) {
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

      id = R.id.llPills;
      LinearLayout llPills = ViewBindings.findChildViewById(rootView, id);
      if (llPills == null) {
        break missingId;
      }

      // Again the id name and the field name differ in spelling, so search the layout for
      // long_insuline_not_taken, not for the field name.
      id = R.id.long_insuline_not_taken;
      TextView longInsulineNotTaken = ViewBindings.findChildViewById(rootView, id);
      if (longInsulineNotTaken == null) {
        break missingId;
      }

      // The four photo views are looked up one by one, each with its own check, so a layout that
      // drops any one of them fails here rather than later.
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

      id = R.id.pills_units;
      TextView pillsUnits = ViewBindings.findChildViewById(rootView, id);
      if (pillsUnits == null) {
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

      // Mixed style: the id keeps its underscore suffix, while the field joins it in camel case.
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

      // The argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share the type TextView or ImageView, so swapping two of them would still
      // compile and would silently wire fields to the wrong views.
      return new ControlItemBinding((LinearLayout) rootView, LinearLayout09, acetona, btnSeeComments,
          candado, deleteEntryButton, editEntryButton, exercise, imageGlucosa, imageView22,
          imageView24, imageWarning, layoutComments, llEjercicio, llInsulina, llInsulinaLenta,
          llInsulinaRapida, llKetone, llPills, longInsulineNotTaken, photo0, photo1, photo2,
          photo3, photos, pillsUnits, rowComida, rowGlucosa, rowH, rowHidratos, rowHora,
          rowInsulina, rowInsulinaLenta, rowMedicacion, rowTitle);
    }
    // getResourceName gives the full form, for example "com.lorlemex.android:id/acetona".
    // The message therefore shows the layout's id name, not the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here turns a layout that no longer matches this class into an immediate failure
    // naming the missing view, instead of a null surfacing later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
