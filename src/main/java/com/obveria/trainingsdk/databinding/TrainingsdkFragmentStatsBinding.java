/*
 * Holds typed references to the views of the trainingsdk_fragment_stats layout. Both inflate
 * overloads build the layout and hand its root to bind. bind looks up eleven child views by id in
 * a fixed order and passes them, with the root, to the private constructor. The first id that
 * finds no view stops the lookups and is reported by resource name in a NullPointerException, so a
 * returned instance has every field set.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;

public final class TrainingsdkFragmentStatsBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; a root of another type fails with
   * ClassCastException when bind constructs the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView calImg;

  @NonNull
  public final TextView calValue;

  @NonNull
  public final CustomTextView distanceImg;

  @NonNull
  public final MaterialTextView distanceTitle;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView stepsImg;

  @NonNull
  public final TextView stepsValue;

  @NonNull
  public final CustomTextView timeImg;

  @NonNull
  public final TextView timeValue;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private TrainingsdkFragmentStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView calImg, @NonNull TextView calValue,
      @NonNull CustomTextView distanceImg, @NonNull MaterialTextView distanceTitle,
      @NonNull TextView distanceValue, @NonNull LinearLayout infoContainer,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView stepsImg,
      @NonNull TextView stepsValue, @NonNull CustomTextView timeImg, @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.calImg = calImg;
    this.calValue = calValue;
    this.distanceImg = distanceImg;
    this.distanceTitle = distanceTitle;
    this.distanceValue = distanceValue;
    this.infoContainer = infoContainer;
    this.progressBar = progressBar;
    this.stepsImg = stepsImg;
    this.stepsValue = stepsValue;
    this.timeImg = timeImg;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to apply to, and the
   * detached view must be added by the caller.
   */
  @NonNull
  public static TrainingsdkFragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than
    // parent, while parent still supplies layout params; adding happens below, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkFragmentStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the success path
    // returns from inside it, so the code after the block runs only for a missing view.
    missingId: {
      // Lookups stop at the first miss: if cal_img is found but cal_value is not, id still holds
      // R.id.cal_value at the break and the message names that view.
      id = R.id.cal_img;
      CustomTextView calImg = ViewBindings.findChildViewById(rootView, id);
      if (calImg == null) {
        break missingId;
      }

      id = R.id.cal_value;
      TextView calValue = ViewBindings.findChildViewById(rootView, id);
      if (calValue == null) {
        break missingId;
      }

      id = R.id.distance_img;
      CustomTextView distanceImg = ViewBindings.findChildViewById(rootView, id);
      if (distanceImg == null) {
        break missingId;
      }

      id = R.id.distance_title;
      MaterialTextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.distance_value;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.steps_img;
      CustomTextView stepsImg = ViewBindings.findChildViewById(rootView, id);
      if (stepsImg == null) {
        break missingId;
      }

      id = R.id.steps_value;
      TextView stepsValue = ViewBindings.findChildViewById(rootView, id);
      if (stepsValue == null) {
        break missingId;
      }

      id = R.id.time_img;
      CustomTextView timeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeImg == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      return new TrainingsdkFragmentStatsBinding((RelativeLayout) rootView, calImg, calValue,
          distanceImg, distanceTitle, distanceValue, infoContainer, progressBar, stepsImg,
          stepsValue, timeImg, timeValue);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message shows
    // the view's id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
