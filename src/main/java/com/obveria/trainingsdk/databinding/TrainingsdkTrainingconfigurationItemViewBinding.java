/*
 * Binds the trainingsdk_trainingconfiguration_item_view layout, whose LinearLayoutCompat root also
 * serves as itemContainer. bind takes the container from the root itself and then looks up the
 * image and text children. Both inflate overloads end in bind, so an instance exists only when
 * both children were found.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;

public final class TrainingsdkTrainingconfigurationItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat itemContainer;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemText;

  private TrainingsdkTrainingconfigurationItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemContainer, @NonNull AppCompatImageView itemImage,
      @NonNull AppCompatTextView itemText) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkTrainingconfigurationItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkTrainingconfigurationItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.trainingsdk_trainingconfiguration_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkTrainingconfigurationItemViewBinding bind(@NonNull View rootView) {
    // Taken from the root rather than by ID because findChildViewById searches only descendants
    // and would never match the root. This cast runs first, so a root that is not a
    // LinearLayoutCompat throws ClassCastException before any child is checked.
    LinearLayoutCompat itemContainer = (LinearLayoutCompat) rootView;

    // id records the lookup in progress, so after a break it names the missing view, item_image
    // before item_text.
    int id;
    missingId: {
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // rootView and itemContainer end up as the same object, so getRoot() and itemContainer refer
      // to one view.
      return new TrainingsdkTrainingconfigurationItemViewBinding((LinearLayoutCompat) rootView,
          itemContainer, itemImage, itemText);
    }
    // Resolves the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
