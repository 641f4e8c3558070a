/*
 * Holds typed references to the views of the video_call layout, so callers need no id lookups of
 * their own. Either inflate overload builds the layout and hands its root to bind, which resolves
 * nine views by id and throws naming the first one absent. bind can also be called alone on a view
 * that was inflated elsewhere. Every field is final and set once in the private constructor.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.CircleImageView;

public final class VideoCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton answer;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final CircleImageView doctor;

  @NonNull
  public final FloatingActionButton hangup;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageView logo;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final RelativeLayout publisherview;

  @NonNull
  public final RelativeLayout subscriberview;

  @NonNull
  public final TextView textIncomingCall;

  private VideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton answer, @NonNull LinearLayout botones,
      @NonNull CircleImageView doctor, @NonNull FloatingActionButton hangup,
      @NonNull ProgressBar loadingSpinner, @NonNull ImageView logo,
      @NonNull RelativeLayout mainlayout, @NonNull RelativeLayout publisherview,
      @NonNull RelativeLayout subscriberview, @NonNull TextView textIncomingCall) {
    this.rootView = rootView;
    this.answer = answer;
    this.botones = botones;
    this.doctor = doctor;
    this.hangup = hangup;
    this.loadingSpinner = loadingSpinner;
    this.logo = logo;
    this.mainlayout = mainlayout;
    this.publisherview = publisherview;
    this.subscriberview = subscriberview;
    this.textIncomingCall = textIncomingCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, which bind needs,
    // rather than the parent. A given parent still supplies layout params, and attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a break id holds the one that failed: a
    // layout without hangup leaves id at R.id.hangup. A view with the right id but the wrong type
    // fails the implicit cast with ClassCastException instead.
    missingId: {
      id = R.id.answer;
      FloatingActionButton answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.doctor;
      CircleImageView doctor = ViewBindings.findChildViewById(rootView, id);
      if (doctor == null) {
        break missingId;
      }

      id = R.id.hangup;
      FloatingActionButton hangup = ViewBindings.findChildViewById(rootView, id);
      if (hangup == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the child search does not match
      // rootView itself. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout mainlayout = (RelativeLayout) rootView;

      id = R.id.publisherview;
      RelativeLayout publisherview = ViewBindings.findChildViewById(rootView, id);
      if (publisherview == null) {
        break missingId;
      }

      id = R.id.subscriberview;
      RelativeLayout subscriberview = ViewBindings.findChildViewById(rootView, id);
      if (subscriberview == null) {
        break missingId;
      }

      id = R.id.textIncomingCall;
      TextView textIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (textIncomingCall == null) {
        break missingId;
      }

      return new VideoCallBinding((RelativeLayout) rootView, answer, botones, doctor, hangup,
          loadingSpinner, logo, mainlayout, publisherview, subscriberview, textIncomingCall);
    }
    // Reached only by a break. The message carries the full resource name, such as
    // package:id/answer, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
