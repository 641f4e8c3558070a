/*
 * Holds typed references to every view of the log_cell layout, rooted at a ConstraintLayout, so
 * callers reach them as fields instead of by id lookups. Callers either inflate the layout through
 * one of the two inflate methods or hand an existing view to bind, and both paths end in bind.
 * That method finds each required child and builds the immutable holder. Two children are included
 * sub-layouts and are wrapped in their own ValuesControlBinding and MoreInfoLayoutBinding objects.
 * If any required view is absent, bind fails with a NullPointerException naming that view's
 * resource.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class LogCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView editControlImageView;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final ConstraintLayout editionLayout;

  /**
   * A nested binding for an included layout rather than a raw view; its own fields reach the
   * children inside the include.
   */
  @NonNull
  public final ValuesControlBinding horizontalImages;

  @NonNull
  public final TextView hourTextView;

  /**
   * Also a nested binding for an included layout, built by MoreInfoLayoutBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final MoreInfoLayoutBinding includeMoreOptions;

  @NonNull
  public final ImageView indicador;

  @NonNull
  public final ImageView lenta;

  @NonNull
  public final TextView lentaname;

  @NonNull
  public final TextView mealTextView;

  @NonNull
  public final ImageView pills;

  @NonNull
  public final TextView pillsname;

  @NonNull
  public final ImageView rapida;

  @NonNull
  public final TextView rapidaname;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final TextView whenTextView;

  private LogCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImageView,
      @NonNull ImageView deleteImageView, @NonNull ImageView editControlImageView,
      @NonNull ImageView editImageView, @NonNull ConstraintLayout editionLayout,
      @NonNull ValuesControlBinding horizontalImages, @NonNull TextView hourTextView,
      @NonNull MoreInfoLayoutBinding includeMoreOptions, @NonNull ImageView indicador,
      @NonNull ImageView lenta, @NonNull TextView lentaname, @NonNull TextView mealTextView,
      @NonNull ImageView pills, @NonNull TextView pillsname, @NonNull ImageView rapida,
      @NonNull TextView rapidaname, @NonNull View view3, @NonNull TextView whenTextView) {
    // Private, so instances come only from bind, which has already checked that every argument was
    // found.
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.deleteImageView = deleteImageView;
    this.editControlImageView = editControlImageView;
    this.editImageView = editImageView;
    this.editionLayout = editionLayout;
    this.horizontalImages = horizontalImages;
    this.hourTextView = hourTextView;
    this.includeMoreOptions = includeMoreOptions;
    this.indicador = indicador;
    this.lenta = lenta;
    this.lentaname = lentaname;
    this.mealTextView = mealTextView;
    this.pills = pills;
    this.pillsname = pillsname;
    this.rapida = rapida;
    this.rapidaname = rapidaname;
    this.view3 = view3;
    this.whenTextView = whenTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object given to bind, so adding it to a hierarchy brings every bound
    // child with it.
    return rootView;
  }

  @NonNull
  public static LogCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters, and attachment is the
    // separate step below. When attachToParent is true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.log_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout goes through the same checks as a view
    // passed in.
    return bind(root);
  }

  @NonNull
  public static LogCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after the block and skips
    // construction, so only a full set of found views reaches the return inside.
    missingId: {
      id = R.id.close_imageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.delete_imageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.edit_control_imageView;
      ImageView editControlImageView = ViewBindings.findChildViewById(rootView, id);
      if (editControlImageView == null) {
        break missingId;
      }

      id = R.id.edit_imageView;
      ImageView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.edition_layout;
      ConstraintLayout editionLayout = ViewBindings.findChildViewById(rootView, id);
      if (editionLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_images;
      // Looked up as a plain View and then handed to ValuesControlBinding.bind, which checks the
      // included layout's own children and can throw for a view missing inside it.
      View horizontalImages = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImages == null) {
        break missingId;
      }
      ValuesControlBinding binding_horizontalImages = ValuesControlBinding.bind(horizontalImages);

      id = R.id.hour_textView;
      TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
        break missingId;
      }

      id = R.id.include_more_options;
      // Same pattern as horizontal_images: the include is found here, and its inner views are
      // checked by MoreInfoLayoutBinding.bind.
      View includeMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (includeMoreOptions == null) {
        break missingId;
      }
      MoreInfoLayoutBinding binding_includeMoreOptions = MoreInfoLayoutBinding.bind(includeMoreOptions);

      id = R.id.indicador;
      ImageView indicador = ViewBindings.findChildViewById(rootView, id);
      if (indicador == null) {
        break missingId;
      }

      id = R.id.lenta;
      ImageView lenta = ViewBindings.findChildViewById(rootView, id);
      if (lenta == null) {
        break missingId;
      }

      id = R.id.lentaname;
      TextView lentaname = ViewBindings.findChildViewById(rootView, id);
      if (lentaname == null) {
        break missingId;
      }

      id = R.id.meal_textView;
      TextView mealTextView = ViewBindings.findChildViewById(rootView, id);
      if (mealTextView == null) {
        break missingId;
      }

      id = R.id.pills;
      ImageView pills = ViewBindings.findChildViewById(rootView, id);
      if (pills == null) {
        break missingId;
      }

      id = R.id.pillsname;
      TextView pillsname = ViewBindings.findChildViewById(rootView, id);
      if (pillsname == null) {
        break missingId;
      }

      id = R.id.rapida;
      ImageView rapida = ViewBindings.findChildViewById(rootView, id);
      if (rapida == null) {
        break missingId;
      }

      id = R.id.rapidaname;
      TextView rapidaname = ViewBindings.findChildViewById(rootView, id);
      if (rapidaname == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.when_textView;
      TextView whenTextView = ViewBindings.findChildViewById(rootView, id);
      if (whenTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type fails
      // with a ClassCastException even after all children were found.
      return new LogCellBinding((ConstraintLayout) rootView, closeImageView, deleteImageView,
          editControlImageView, editImageView, editionLayout, binding_horizontalImages, hourTextView,
          binding_includeMoreOptions, indicador, lenta, lentaname, mealTextView, pills, pillsname,
          rapida, rapidaname, view3, whenTextView);
    }
    // Reached only through a break, when id holds the last id set. If close_imageView is found but
    // delete_imageView is not, id is R.id.delete_imageView, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
