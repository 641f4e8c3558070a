/*
 * Binds a layout with a ConstraintLayout root, one button, one text view and six image views to
 * typed fields. Inflate creates the tree and passes the root to bind. Bind looks up the eight
 * children in order and returns an instance only when all of them exist; otherwise it throws,
 * naming the first missing one. Fields are final and set once, so an instance always reflects the
 * tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class BluetoothAvisoBinding implements ViewBinding {
  /**
   * Bind casts the root to ConstraintLayout, so this is the top element of the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button14;

  @NonNull
  public final TextView explicacion;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  /**
   * Private; bind calls it only after all eight lookups have produced non-null views.
   */
  private BluetoothAvisoBinding(@NonNull ConstraintLayout rootView, @NonNull Button button14,
      @NonNull TextView explicacion, @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16, @NonNull ImageView imageView27,
      @NonNull ImageView imageView28) {
    this.rootView = rootView;
    this.button14 = button14;
    this.explicacion = explicacion;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothAvisoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching with a null parent fails at addView, so a true attachToParent needs a container.
   */
  @NonNull
  public static BluetoothAvisoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that the returned view is the new root; the parent only supplies
    // LayoutParams for its layout_ attributes.
    View root = inflater.inflate(R.layout.bluetooth_aviso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for an absent id, and ClassCastException when the root is not a
   * ConstraintLayout or a found view's type differs from its field.
   */
  @NonNull
  public static BluetoothAvisoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a break leaves id on the first view that is
    // absent.
    missingId: {
      id = R.id.button14;
      Button button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.explicacion;
      TextView explicacion = ViewBindings.findChildViewById(rootView, id);
      if (explicacion == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      // Reached only when every one of the eight lookups succeeded.
      return new BluetoothAvisoBinding((ConstraintLayout) rootView, button14, explicacion,
          imageView13, imageView14, imageView15, imageView16, imageView27, imageView28);
    }
    // Example: if imageView15 is absent, id holds R.id.imageView15, and the message names it by
    // its full package:id/imageView15 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
