/*
 * Holds typed references to the views of the trainingsdk_fragment_virtual_pt_valoration layout,
 * whose root is a RelativeLayout. Both inflate overloads build the layout and pass its root to
 * bind. bind finds six children by id in a fixed order, takes the root itself as viewContainer,
 * and builds the instance. The first missing id is reported by name in a NullPointerException.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.BarsSelectorView;
import com.obveria.trainingsdk.legacy.LikeSelectorView;

public final class TrainingsdkFragmentVirtualPtValorationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarsSelectorView barSelector;

  @NonNull
  public final AppCompatButton btnFinalizar;

  @NonNull
  public final AppCompatButton btnVolver;

  @NonNull
  public final LikeSelectorView likeSelector;

  @NonNull
  public final ProgressBar pbCarga;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private TrainingsdkFragmentVirtualPtValorationBinding(@NonNull RelativeLayout rootView,
      @NonNull BarsSelectorView barSelector, @NonNull AppCompatButton btnFinalizar,
      @NonNull AppCompatButton btnVolver, @NonNull LikeSelectorView likeSelector,
      @NonNull ProgressBar pbCarga, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.barSelector = barSelector;
    this.btnFinalizar = btnFinalizar;
    this.btnVolver = btnVolver;
    this.likeSelector = likeSelector;
    this.pbCarga = pbCarga;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
  }

  /**
   * Returns the RelativeLayout root, the same object stored as viewContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkFragmentVirtualPtValorationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentVirtualPtValorationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's root rather than parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_virtual_pt_valoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkFragmentVirtualPtValorationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first miss: if bar_selector is found but btn_finalizar
    // is not, the throw below names btn_finalizar.
    missingId: {
      id = R.id.bar_selector;
      BarsSelectorView barSelector = ViewBindings.findChildViewById(rootView, id);
      if (barSelector == null) {
        break missingId;
      }

      id = R.id.btn_finalizar;
      AppCompatButton btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btn_volver;
      AppCompatButton btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.like_selector;
      LikeSelectorView likeSelector = ViewBindings.findChildViewById(rootView, id);
      if (likeSelector == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      ProgressBar pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewContainer is the root itself, cast rather than searched for because lookups only
      // search under the root; the cast comes after all six lookups, so missing views are reported
      // first.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new TrainingsdkFragmentVirtualPtValorationBinding((RelativeLayout) rootView, barSelector,
          btnFinalizar, btnVolver, likeSelector, pbCarga, tvTitle, viewContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
