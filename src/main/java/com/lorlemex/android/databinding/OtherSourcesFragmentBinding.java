/*
 * Binds the other_sources_fragment layout to typed fields: LinearLayout rows, ImageView icons and
 * two plain View separators. inflate reads the layout and forwards its root to bind. bind searches
 * for each of the eleven children in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Only after all eleven are found does the private constructor run, so
 * every field of a finished instance is non-null.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class OtherSourcesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dexcomLayout;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast; xdripSeparator is the same.
   */
  @NonNull
  public final View dexcomSeparator;

  @NonNull
  public final ImageView fitbit;

  @NonNull
  public final LinearLayout fitbitLayout;

  @NonNull
  public final LinearLayout fslLayout;

  @NonNull
  public final ImageView helpFitbit;

  @NonNull
  public final ImageView helpNightscout;

  @NonNull
  public final ImageView helpXdrip;

  @NonNull
  public final ImageView nightscout;

  @NonNull
  public final ImageView xdrip;

  @NonNull
  public final View xdripSeparator;

  /**
   * Stores each argument in the field of the same name. Only bind calls it, and only after every
   * lookup has succeeded.
   */
  private OtherSourcesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dexcomLayout, @NonNull View dexcomSeparator, @NonNull ImageView fitbit,
      @NonNull LinearLayout fitbitLayout, @NonNull LinearLayout fslLayout,
      @NonNull ImageView helpFitbit, @NonNull ImageView helpNightscout,
      @NonNull ImageView helpXdrip, @NonNull ImageView nightscout, @NonNull ImageView xdrip,
      @NonNull View xdripSeparator) {
    this.rootView = rootView;
    this.dexcomLayout = dexcomLayout;
    this.dexcomSeparator = dexcomSeparator;
    this.fitbit = fitbit;
    this.fitbitLayout = fitbitLayout;
    this.fslLayout = fslLayout;
    this.helpFitbit = helpFitbit;
    this.helpNightscout = helpNightscout;
    this.helpXdrip = helpXdrip;
    this.nightscout = nightscout;
    this.xdrip = xdrip;
    this.xdripSeparator = xdripSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller must place the returned root itself.
   */
  @NonNull
  public static OtherSourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherSourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters. The view is attached
    // below if requested, which keeps root pointing at the inflated layout instead of the parent.
    View root = inflater.inflate(R.layout.other_sources_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherSourcesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the constructor call and falls through to the error
    // path. At that point id is the last ID searched, which is the missing one.
    missingId: {
      id = R.id.dexcom_layout;
      LinearLayout dexcomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dexcomLayout == null) {
        break missingId;
      }

      id = R.id.dexcom_separator;
      View dexcomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dexcomSeparator == null) {
        break missingId;
      }

      id = R.id.fitbit;
      ImageView fitbit = ViewBindings.findChildViewById(rootView, id);
      if (fitbit == null) {
        break missingId;
      }

      id = R.id.fitbit_layout;
      LinearLayout fitbitLayout = ViewBindings.findChildViewById(rootView, id);
      if (fitbitLayout == null) {
        break missingId;
      }

      id = R.id.fsl_layout;
      LinearLayout fslLayout = ViewBindings.findChildViewById(rootView, id);
      if (fslLayout == null) {
        break missingId;
      }

      id = R.id.help_fitbit;
      ImageView helpFitbit = ViewBindings.findChildViewById(rootView, id);
      if (helpFitbit == null) {
        break missingId;
      }

      id = R.id.help_nightscout;
      ImageView helpNightscout = ViewBindings.findChildViewById(rootView, id);
      if (helpNightscout == null) {
        break missingId;
      }

      id = R.id.help_xdrip;
      ImageView helpXdrip = ViewBindings.findChildViewById(rootView, id);
      if (helpXdrip == null) {
        break missingId;
      }

      id = R.id.nightscout;
      ImageView nightscout = ViewBindings.findChildViewById(rootView, id);
      if (nightscout == null) {
        break missingId;
      }

      id = R.id.xdrip;
      ImageView xdrip = ViewBindings.findChildViewById(rootView, id);
      if (xdrip == null) {
        break missingId;
      }

      id = R.id.xdrip_separator;
      View xdripSeparator = ViewBindings.findChildViewById(rootView, id);
      if (xdripSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups. A root of any other type throws
      // ClassCastException at this point even when every search succeeded.
      return new OtherSourcesFragmentBinding((LinearLayout) rootView, dexcomLayout, dexcomSeparator,
          fitbit, fitbitLayout, fslLayout, helpFitbit, helpNightscout, helpXdrip, nightscout, xdrip,
          xdripSeparator);
    }
    // For example, if dexcomLayout and dexcomSeparator are found but fitbit is not, id equals
    // R.id.fitbit and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
