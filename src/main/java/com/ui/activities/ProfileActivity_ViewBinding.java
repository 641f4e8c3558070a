/*
 * Binds the toolbar, tab layout and pager onto a ProfileActivity, and sends clicks on saveButton
 * to onClickSave through a debouncing listener. Each lookup throws if its id is missing or has the
 * wrong type.
 */
package com.ui.activities;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View saveView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.lorlemex.android.R.id.pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.lorlemex.android.R.id.saveButton, "method 'onClickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the view fields be cleared after this.target is nulled. A second call
    // throws IllegalStateException.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaches the save listener so that later clicks no longer reach onClickSave.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
