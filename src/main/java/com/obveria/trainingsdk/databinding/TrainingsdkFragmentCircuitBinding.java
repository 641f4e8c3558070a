/*
 * Binds the trainingsdk_fragment_circuit layout, whose RelativeLayout root holds a TabLayout and a
 * ViewPager, so code can reach both through fields. inflate builds the layout and calls bind,
 * which looks up tab_layout and then view_pager, throwing on the first one that is absent.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obveria.trainingsdk.R;

public final class TrainingsdkFragmentCircuitBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private TrainingsdkFragmentCircuitBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkFragmentCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind always receives the layout's own root.
    // Attaching happens only afterwards, through addView.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_circuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkFragmentCircuitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a failed one it still holds that ID. If tab_layout is
    // missing, view_pager is never searched for.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TrainingsdkFragmentCircuitBinding((RelativeLayout) rootView, tabLayout, viewPager);
    }
    // The reported name is the resource name of whichever of the two IDs was being looked up when
    // the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
