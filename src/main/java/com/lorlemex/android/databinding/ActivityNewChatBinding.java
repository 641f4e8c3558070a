/*
 * Exposes the views of the activity_new_chat layout, whose root is a ConstraintLayout, as typed
 * final fields. inflate builds the tree from that layout and passes the root to bind, which checks
 * eight required children by id in order and constructs the binding only when all are present. The
 * first missing one is reported by resource name in a NullPointerException.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;

public final class ActivityNewChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addDocument;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView enviar;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView mensajes;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final EditText texto;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind with non-null views, so every field is set once and is never null.
   */
  private ActivityNewChatBinding(@NonNull ConstraintLayout rootView, @NonNull Button addDocument,
      @NonNull ImageView close, @NonNull ImageView enviar, @NonNull LottieAnimationView loading,
      @NonNull RecyclerView mensajes, @NonNull ProgressBar progressBar3, @NonNull EditText texto,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addDocument = addDocument;
    this.close = close;
    this.enviar = enviar;
    this.loading = loading;
    this.mensajes = mensajes;
    this.progressBar3 = progressBar3;
    this.texto = texto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and bind always sees the view it expects.
    View root = inflater.inflate(R.layout.activity_new_chat, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // The checks run in the order shown, so if several views are missing, only the first one is
    // named in the exception; addDocument is checked before close, and so on.
    missingId: {
      id = R.id.addDocument;
      Button addDocument = ViewBindings.findChildViewById(rootView, id);
      if (addDocument == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.enviar;
      ImageView enviar = ViewBindings.findChildViewById(rootView, id);
      if (enviar == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mensajes;
      RecyclerView mensajes = ViewBindings.findChildViewById(rootView, id);
      if (mensajes == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.texto;
      EditText texto = ViewBindings.findChildViewById(rootView, id);
      if (texto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout;
      // that failure is separate from the missing-view error below.
      return new ActivityNewChatBinding((ConstraintLayout) rootView, addDocument, close, enviar,
          loading, mensajes, progressBar3, texto, toolbar);
    }
    // Runs only after a break: getResourceName maps the failing id, for example R.id.enviar, to
    // its package:id/enviar name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
