/*
 * Gives typed access to the views of insulina_layout without binding expressions. inflate creates
 * the view tree, and bind then looks up each required child by id. bind checks the ids one after
 * another, and the first one not found stops the search and raises a NullPointerException naming
 * it. A returned binding therefore always has all seventeen view fields non-null. The root is kept
 * privately and exposed through getRoot.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

/**
 * Final, and built only through the static factories because the constructor is private.
 */
public final class InsulinaLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alarmInsulinaButton;

  @NonNull
  public final ImageView basalLockImageView;

  @NonNull
  public final ImageView calculationImageView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group groupExpandableInsulina;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final SDEditText insulinaLenta;

  @NonNull
  public final SDEditText insulinaRapida;

  @NonNull
  public final ImageView insulineLockImageView;

  @NonNull
  public final Button lentaname;

  @NonNull
  public final Switch primingBasalSwitch;

  @NonNull
  public final Switch primingRapidSwitch;

  @NonNull
  public final Button rapidaname;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final View view5;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private InsulinaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alarmInsulinaButton, @NonNull ImageView basalLockImageView,
      @NonNull ImageView calculationImageView, @NonNull Group groupExpandableInsulina,
      @NonNull Guideline guideline5, @NonNull ImageView imageView4,
      @NonNull SDEditText insulinaLenta, @NonNull SDEditText insulinaRapida,
      @NonNull ImageView insulineLockImageView, @NonNull Button lentaname,
      @NonNull Switch primingBasalSwitch, @NonNull Switch primingRapidSwitch,
      @NonNull Button rapidaname, @NonNull TextView textView52, @NonNull TextView textView73,
      @NonNull TextView textView74, @NonNull View view5) {
    this.rootView = rootView;
    this.alarmInsulinaButton = alarmInsulinaButton;
    this.basalLockImageView = basalLockImageView;
    this.calculationImageView = calculationImageView;
    this.groupExpandableInsulina = groupExpandableInsulina;
    this.guideline5 = guideline5;
    this.imageView4 = imageView4;
    this.insulinaLenta = insulinaLenta;
    this.insulinaRapida = insulinaRapida;
    this.insulineLockImageView = insulineLockImageView;
    this.lentaname = lentaname;
    this.primingBasalSwitch = primingBasalSwitch;
    this.primingRapidSwitch = primingRapidSwitch;
    this.rapidaname = rapidaname;
    this.textView52 = textView52;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsulinaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsulinaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so parent only supplies layout
    // parameters. The explicit addView below does the attaching, and the root stays available to
    // bind either way.
    View root = inflater.inflate(R.layout.insulina_layout, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsulinaLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Labeled block: any break jumps past the return to the error path below. The block ends in a
    // return, so the error path is never reached by falling through.
    missingId: {
      id = R.id.alarm_insulina_button;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // If rootView is not a ViewGroup nothing is found, and this first id is reported.
      Button alarmInsulinaButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmInsulinaButton == null) {
        break missingId;
      }

      id = R.id.basal_lock_imageView;
      ImageView basalLockImageView = ViewBindings.findChildViewById(rootView, id);
      // The order matters for the message: if both this view and a later one are absent,
      // basal_lock_imageView is the one named.
      if (basalLockImageView == null) {
        break missingId;
      }

      id = R.id.calculation_imageView;
      ImageView calculationImageView = ViewBindings.findChildViewById(rootView, id);
      if (calculationImageView == null) {
        break missingId;
      }

      id = R.id.group_expandable_insulina;
      Group groupExpandableInsulina = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandableInsulina == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.insulina_lenta;
      SDEditText insulinaLenta = ViewBindings.findChildViewById(rootView, id);
      if (insulinaLenta == null) {
        break missingId;
      }

      id = R.id.insulina_rapida;
      SDEditText insulinaRapida = ViewBindings.findChildViewById(rootView, id);
      if (insulinaRapida == null) {
        break missingId;
      }

      id = R.id.insuline_lock_imageView;
      ImageView insulineLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (insulineLockImageView == null) {
        break missingId;
      }

      id = R.id.lentaname;
      Button lentaname = ViewBindings.findChildViewById(rootView, id);
      if (lentaname == null) {
        break missingId;
      }

      id = R.id.priming_basal_switch;
      Switch primingBasalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (primingBasalSwitch == null) {
        break missingId;
      }

      id = R.id.priming_rapid_switch;
      Switch primingRapidSwitch = ViewBindings.findChildViewById(rootView, id);
      if (primingRapidSwitch == null) {
        break missingId;
      }

      id = R.id.rapidaname;
      Button rapidaname = ViewBindings.findChildViewById(rootView, id);
      if (rapidaname == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new InsulinaLayoutBinding((ConstraintLayout) rootView, alarmInsulinaButton,
          basalLockImageView, calculationImageView, groupExpandableInsulina, guideline5, imageView4,
          insulinaLenta, insulinaRapida, insulineLockImageView, lentaname, primingBasalSwitch,
          primingRapidSwitch, rapidaname, textView52, textView73, textView74, view5);
    }
    // Reached only by a break. getResourceName gives package:type/name, so a missing view5 yields
    // "com.lorlemex.android:id/view5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
