/*
 * Holds typed references to the views of the trainingsdk_fragment_stats_template layout: two text
 * labels, a date container with next and previous controls, a TabLayout and a ViewPager. Both
 * inflate overloads build the layout and hand its root to bind, which looks up all seven children
 * in a fixed order and builds the instance only if every one is found.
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
import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;

public final class TrainingsdkFragmentStatsTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView current;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final CustomTextView nextBtn;

  @NonNull
  public final CustomTextView previousBtn;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private TrainingsdkFragmentStatsTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView current, @NonNull RelativeLayout dateContainer,
      @NonNull CustomTextView nextBtn, @NonNull CustomTextView previousBtn,
      @NonNull TabLayout tabs, @NonNull MaterialTextView title, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.current = current;
    this.dateContainer = dateContainer;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.tabs = tabs;
    this.title = title;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers can use layout-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkFragmentStatsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentStatsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's root rather than parent; when attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_stats_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkFragmentStatsTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw after this block; id keeps the value of the lookup
    // that failed, so for a missing tabs view the message names tabs.
    missingId: {
      id = R.id.current;
      MaterialTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      // Searched for under the root like the other children; only the root itself would be taken
      // by cast.
      RelativeLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CustomTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previousBtn;
      CustomTextView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a missing view is reported ahead of
      // a wrong root type.
      return new TrainingsdkFragmentStatsTemplateBinding((RelativeLayout) rootView, current,
          dateContainer, nextBtn, previousBtn, tabs, title, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
