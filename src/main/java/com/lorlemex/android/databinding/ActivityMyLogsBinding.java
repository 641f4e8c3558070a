/*
 * Exposes the views of the activity_my_logs layout as typed final fields, so an activity can reach
 * each widget without its own id lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up every required child by id in a fixed order and
 * calls the private constructor only once all of them are found. The first child that cannot be
 * found stops the lookup and is reported by resource name in a NullPointerException. The root
 * itself must be a CoordinatorLayout; getRoot returns it, and it is also stored as mainContent.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.FilterView;

public final class ActivityMyLogsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout activeFiltersLayout;

  @NonNull
  public final TextView activeFiltersTextView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CompactCalendarView calendarView;

  @NonNull
  public final ImageView closeFiltersImageView;

  @NonNull
  public final FilterView filterLayout;

  @NonNull
  public final Group groupArrows;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching for a child,
   * so no separate view with this id is needed.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ImageView mesAnteriorImageView;

  @NonNull
  public final ImageView mesSiguienteImageView;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final FloatingActionButton newLogButton;

  @NonNull
  public final TextView noControlsFound;

  @NonNull
  public final Group noLogsGroup;

  @NonNull
  public final ProgressBar progressBar15;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView93;

  private ActivityMyLogsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout activeFiltersLayout, @NonNull TextView activeFiltersTextView,
      @NonNull ImageView arrowImageView, @NonNull CompactCalendarView calendarView,
      @NonNull ImageView closeFiltersImageView, @NonNull FilterView filterLayout,
      @NonNull Group groupArrows, @NonNull ImageView imageView12, @NonNull RecyclerView list,
      @NonNull CoordinatorLayout mainContent, @NonNull ImageView mesAnteriorImageView,
      @NonNull ImageView mesSiguienteImageView, @NonNull LinearLayout monthLayout,
      @NonNull TextView monthTv, @NonNull FloatingActionButton newLogButton,
      @NonNull TextView noControlsFound, @NonNull Group noLogsGroup,
      @NonNull ProgressBar progressBar15, @NonNull TextView textView89,
      @NonNull TextView textView93) {
    this.rootView = rootView;
    this.activeFiltersLayout = activeFiltersLayout;
    this.activeFiltersTextView = activeFiltersTextView;
    this.arrowImageView = arrowImageView;
    this.calendarView = calendarView;
    this.closeFiltersImageView = closeFiltersImageView;
    this.filterLayout = filterLayout;
    this.groupArrows = groupArrows;
    this.imageView12 = imageView12;
    this.list = list;
    this.mainContent = mainContent;
    this.mesAnteriorImageView = mesAnteriorImageView;
    this.mesSiguienteImageView = mesSiguienteImageView;
    this.monthLayout = monthLayout;
    this.monthTv = monthTv;
    this.newLogButton = newLogButton;
    this.noControlsFound = noControlsFound;
    this.noLogsGroup = noLogsGroup;
    this.progressBar15 = progressBar15;
    this.textView89 = textView89;
    this.textView93 = textView93;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root layout attributes have nothing to resolve
   * against, and the view is left unattached.
   */
  @NonNull
  public static ActivityMyLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, is used only to produce matching
    // layout params. Attaching is done by hand below so that bind always receives the inflated
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_my_logs, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLogsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Assigning id before each lookup is what makes the report accurate: after a break, id still
    // holds the one that failed, and the code after the block is reached only on that path.
    missingId: {
      id = R.id.active_filters_layout;
      // findChildViewById returns null when no descendant has this id; the result is taken as a
      // ConstraintLayout, so a view of another type under this id fails with ClassCastException
      // instead of the missing-view error.
      ConstraintLayout activeFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersLayout == null) {
        break missingId;
      }

      id = R.id.active_filters_textView;
      TextView activeFiltersTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersTextView == null) {
        break missingId;
      }

      id = R.id.arrow_imageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CompactCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.close_filters_imageView;
      ImageView closeFiltersImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeFiltersImageView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      FilterView filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.group_arrows;
      Group groupArrows = ViewBindings.findChildViewById(rootView, id);
      if (groupArrows == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is used as mainContent directly, because findChildViewById searches the root's
      // children and does not match the root view itself; this cast, like the one at the return,
      // throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.mes_anterior_imageView;
      ImageView mesAnteriorImageView = ViewBindings.findChildViewById(rootView, id);
      if (mesAnteriorImageView == null) {
        break missingId;
      }

      id = R.id.mes_siguiente_imageView;
      ImageView mesSiguienteImageView = ViewBindings.findChildViewById(rootView, id);
      if (mesSiguienteImageView == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.monthTv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.new_log_button;
      FloatingActionButton newLogButton = ViewBindings.findChildViewById(rootView, id);
      if (newLogButton == null) {
        break missingId;
      }

      id = R.id.no_controls_found;
      TextView noControlsFound = ViewBindings.findChildViewById(rootView, id);
      if (noControlsFound == null) {
        break missingId;
      }

      id = R.id.no_logs_group;
      Group noLogsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noLogsGroup == null) {
        break missingId;
      }

      id = R.id.progressBar15;
      ProgressBar progressBar15 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar15 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out of the block; the root is cast again for
      // the private rootView, so it and mainContent end up as the same object.
      return new ActivityMyLogsBinding((CoordinatorLayout) rootView, activeFiltersLayout,
          activeFiltersTextView, arrowImageView, calendarView, closeFiltersImageView, filterLayout,
          groupArrows, imageView12, list, mainContent, mesAnteriorImageView, mesSiguienteImageView,
          monthLayout, monthTv, newLogButton, noControlsFound, noLogsGroup, progressBar15,
          textView89, textView93);
    }
    // Worked case: if the calendarView lookup returned null, id is R.id.calendarView here,
    // getResourceName turns it into its full package:id/calendarView form, and the message reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
