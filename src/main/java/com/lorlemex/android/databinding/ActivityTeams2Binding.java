/*
 * Declares typed view fields for the activity_teams_2 layout on top of the data binding runtime: a
 * Group, a LinearLayout, a ProgressBar, a RecyclerView, a TextView and a Toolbar. The class is
 * abstract, so instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed
 * by R.layout.activity_teams_2. Each plain overload forwards to a deprecated one, passing
 * DataBindingUtil.getDefaultComponent(), so both paths share one implementation.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;

public abstract class ActivityTeams2Binding extends ViewDataBinding {
  @NonNull
  public final Group hayEquipos;

  @NonNull
  public final LinearLayout noHayEquipos;

  @NonNull
  public final ProgressBar progressBar8;

  @NonNull
  public final RecyclerView recyclerTeams;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The six views
   * are stored once and, being final, never reassigned.
   */
  protected ActivityTeams2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Group hayEquipos, LinearLayout noHayEquipos, ProgressBar progressBar8,
      RecyclerView recyclerTeams, TextView textView41, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hayEquipos = hayEquipos;
    this.noHayEquipos = noHayEquipos;
    this.progressBar8 = progressBar8;
    this.recyclerTeams = recyclerTeams;
    this.textView41 = textView41;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTeams2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeams2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, root and attachToRoot are handed straight to the library,
    // which does any attaching itself.
    return ViewDataBinding.<ActivityTeams2Binding>inflateInternal(inflater, R.layout.activity_teams_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeams2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeams2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is left detached for the
    // caller to place.
    return ViewDataBinding.<ActivityTeams2Binding>inflateInternal(inflater, R.layout.activity_teams_2, null, false, component);
  }

  public static ActivityTeams2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeams2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, so the cast narrows it to this layout's
    // binding type.
    return (ActivityTeams2Binding)bind(component, view, R.layout.activity_teams_2);
  }
}
