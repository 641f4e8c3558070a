/*
 * Binds the wow_boarding_11 layout, whose root is a ScrollView, to eight typed fields, three of
 * them EditText. Either inflate overload builds the tree and passes its root to bind. bind fetches
 * each child by id, leaves the labeled block on the first null and throws a NullPointerException
 * naming that id. If all eight are present, the private constructor stores them. Callers that need
 * the scroll container use getRoot, since no field holds it.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBoarding11Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field name starts with a capital because it mirrors the resource name InnerRelativeLayout
   * unchanged.
   */
  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final Button button13;

  @NonNull
  public final RelativeLayout contenido;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageButton flecha;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  private WowBoarding11Binding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull Button button13,
      @NonNull RelativeLayout contenido, @NonNull EditText email, @NonNull ImageButton flecha,
      @NonNull ImageView imageView9, @NonNull EditText name, @NonNull EditText password) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.button13 = button13;
    this.contenido = contenido;
    this.email = email;
    this.flecha = flecha;
    this.imageView9 = imageView9;
    this.name = name;
    this.password = password;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the ScrollView root itself. A true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.wow_boarding_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding11Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are checked in this order, so with InnerRelativeLayout and password both missing, only
      // InnerRelativeLayout is reported.
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.button13;
      Button button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }

      id = R.id.contenido;
      RelativeLayout contenido = ViewBindings.findChildViewById(rootView, id);
      if (contenido == null) {
        break missingId;
      }

      id = R.id.email;
      // A view with this id whose type is not EditText fails the generic cast with
      // ClassCastException instead of taking the missing-view path.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.flecha;
      ImageButton flecha = ViewBindings.findChildViewById(rootView, id);
      if (flecha == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise this cast throws ClassCastException, even though
      // all lookups have succeeded.
      return new WowBoarding11Binding((ScrollView) rootView, InnerRelativeLayout, button13,
          contenido, email, flecha, imageView9, name, password);
    }
    // id here is the last one assigned, which belongs to the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
