/*
 * Holds typed references to the views of the trainingsdk_fragment_exercise_completed layout: one
 * TextView and two Buttons under a LinearLayout root. Both inflate overloads end in bind, which
 * looks up each child by resource id and either builds the holder or throws, naming the first id
 * it could not find. The fields are final, so a holder keeps the same views for its whole life.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obveria.trainingsdk.R;

public final class TrainingsdkFragmentExerciseCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTituloCompletado;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnContinuar;

  private TrainingsdkFragmentExerciseCompletedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTituloCompletado, @NonNull Button btnFinalizar, @NonNull Button btnContinuar) {
    this.rootView = rootView;
    this.tvTituloCompletado = tvTituloCompletado;
    this.btnFinalizar = btnFinalizar;
    this.btnContinuar = btnContinuar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkFragmentExerciseCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentExerciseCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout parameters from parent when one is given,
    // without adding the view to it; attaching is a separate step below.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_exercise_completed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or addView
      // is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkFragmentExerciseCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_titulo_completado;
      TextView tvTituloCompletado = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloCompletado == null) {
        break missingId;
      }

      id = R.id.btn_finalizar;
      Button btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btn_continuar;
      Button btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new TrainingsdkFragmentExerciseCompletedBinding((LinearLayout) rootView, tvTituloCompletado, btnFinalizar, btnContinuar);
    }
    // Only reached through a break, so id still holds the lookup that failed and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
