/*
 * Holds typed references to the image, label and switch in the trainingsdk_item_wearables layout,
 * all under a LinearLayout root. inflate builds the layout and passes the root to bind, which
 * looks up the three children in order and returns a holder only if all are found; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obveria.trainingsdk.R;

public final class TrainingsdkItemWearablesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imBrand;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final SwitchCompat swBrand;

  private TrainingsdkItemWearablesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imBrand, @NonNull TextView tvBrand, @NonNull SwitchCompat swBrand) {
    this.rootView = rootView;
    this.imBrand = imBrand;
    this.tvBrand = tvBrand;
    this.swBrand = swBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkItemWearablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkItemWearablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, not the
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.trainingsdk_item_wearables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkItemWearablesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_brand;
      ImageView imBrand = ViewBindings.findChildViewById(rootView, id);
      if (imBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.sw_brand;
      // The result is assigned to a SwitchCompat variable, so a different view class under
      // sw_brand fails with a ClassCastException instead of taking the missing-id path.
      SwitchCompat swBrand = ViewBindings.findChildViewById(rootView, id);
      if (swBrand == null) {
        break missingId;
      }

      return new TrainingsdkItemWearablesBinding((LinearLayout) rootView, imBrand, tvBrand, swBrand);
    }
    // Reached only after a break, so id is whichever of im_brand, tv_brand or sw_brand was looked
    // up last and not found; for example, a missing tv_brand means sw_brand was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
