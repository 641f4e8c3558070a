/*
 * Wraps the activity_calculadora_1 resource: two CardViews and a Toolbar under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up each child by id. bind either returns
 * the binding through the private constructor or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityCalculadora1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnAlimento;

  @NonNull
  public final CardView btnHidratos;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCalculadora1Binding(@NonNull LinearLayout rootView,
      @NonNull CardView btnAlimento, @NonNull CardView btnHidratos, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAlimento = btnAlimento;
    this.btnHidratos = btnHidratos;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculadora1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculadora1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the LinearLayout root, not parent, is returned for bind;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_calculadora_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculadora1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btn_alimento, btn_hidratos, then toolbar, and id always holds the last one
    // tried. A missing btn_hidratos is therefore reported even if toolbar is also missing.
    missingId: {
      id = R.id.btn_alimento;
      CardView btnAlimento = ViewBindings.findChildViewById(rootView, id);
      if (btnAlimento == null) {
        break missingId;
      }

      id = R.id.btn_hidratos;
      CardView btnHidratos = ViewBindings.findChildViewById(rootView, id);
      if (btnHidratos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new ActivityCalculadora1Binding((LinearLayout) rootView, btnAlimento, btnHidratos,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
