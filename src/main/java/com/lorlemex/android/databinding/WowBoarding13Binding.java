/*
 * Holds typed references to the views of layout wow_boarding_13 so callers can use them without
 * their own lookups. Either inflate overload builds the view tree and passes it to bind, and bind
 * can also be called on a tree that already exists. bind resolves eight child IDs and calls the
 * private constructor only when every one is found, so each public field is non-null for the life
 * of an instance. The root view must be a ScrollView, because bind casts it, and getRoot returns
 * that same object.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBoarding13Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final RelativeLayout InnerRelativeLayout02;

  @NonNull
  public final Button button13;

  @NonNull
  public final ImageButton flecha;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final EditText loginEmail;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final ProgressBar progressBar17;

  /**
   * Private and called only from bind after every lookup has succeeded, so it stores its arguments
   * without checking them.
   */
  private WowBoarding13Binding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull RelativeLayout InnerRelativeLayout02,
      @NonNull Button button13, @NonNull ImageButton flecha, @NonNull ImageView imageView9,
      @NonNull EditText loginEmail, @NonNull EditText loginPassword,
      @NonNull ProgressBar progressBar17) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.InnerRelativeLayout02 = InnerRelativeLayout02;
    this.button13 = button13;
    this.flecha = flecha;
    this.imageView9 = imageView9;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.progressBar17 = progressBar17;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding13Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not turned into layout params, and the result is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build the root's
    // layout params from it, and attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.wow_boarding_13, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException, so
      // callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding13Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several views are missing:
      // InnerRelativeLayout is tried first and progressBar17 last.
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.InnerRelativeLayout02;
      RelativeLayout InnerRelativeLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout02 == null) {
        break missingId;
      }

      id = R.id.button13;
      Button button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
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

      id = R.id.loginEmail;
      EditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.progressBar17;
      ProgressBar progressBar17 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar17 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast throws ClassCastException if
      // the layout root is not a ScrollView.
      return new WowBoarding13Binding((ScrollView) rootView, InnerRelativeLayout,
          InnerRelativeLayout02, button13, flecha, imageView9, loginEmail, loginPassword,
          progressBar17);
    }
    // id still holds the last ID tried, so the message names the first missing view, for example
    // "com.lorlemex.android:id/loginPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
