/*
 * The constructor resolves eight views of FarmacosSearcherActivity under the given root and writes
 * each into its field: the toolbar, two text views, the search view, two recycler views, a title
 * and a constraint-layout Group. None of them gets a click handler, so unbind only clears the
 * target reference and nulls those fields.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorlemex.android.R;

/**
 * Binds FarmacosSearcherActivity's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class FarmacosSearcherActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind then throws.
   */
  private FarmacosSearcherActivity target;

  @UiThread
  public FarmacosSearcherActivity_ViewBinding(FarmacosSearcherActivity target) {
    // Takes views from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmacosSearcherActivity_ViewBinding(FarmacosSearcherActivity target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException naming the field when the id is missing or has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNoMedicationsTv = Utils.findRequiredViewAsType(source, R.id.no_medications_textView, "field 'mNoMedicationsTv'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mMyFarmacosRecyclerView = Utils.findRequiredViewAsType(source, R.id.mis_pastillas_recyclerview, "field 'mMyFarmacosRecyclerView'", RecyclerView.class);
    target.mSearchFarmacosRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_farmacos_recyclerview, "field 'mSearchFarmacosRecyclerView'", RecyclerView.class);
    target.deleteInfoTv = Utils.findRequiredViewAsType(source, R.id.delete_info_textview, "field 'deleteInfoTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'mTitleTv'", TextView.class);
    // A Group only toggles its referenced views together and is not their parent.
    target.mMisFarmacosLayout = Utils.findRequiredViewAsType(source, R.id.mis_farmacos_group, "field 'mMisFarmacosLayout'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmacosSearcherActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity cannot reach views of a layout it no longer owns.
    target.mToolbar = null;
    target.mNoMedicationsTv = null;
    target.mSearchView = null;
    target.mMyFarmacosRecyclerView = null;
    target.mSearchFarmacosRecyclerView = null;
    target.deleteInfoTv = null;
    target.mTitleTv = null;
    target.mMisFarmacosLayout = null;
  }
}
