/*
 * Wraps the view tree of the activity_alarm resource: a RecyclerView, a RelativeLayout, a nested
 * LinearLayout, four Buttons and two TextViews under a LinearLayout root. Inflating always passes
 * through bind, which looks up the nine required children by id in a fixed order. bind either
 * returns a fully populated binding or throws naming the first missing id. Callers then reach each
 * view through its public final field, and getRoot gives the view to install as content.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alarmsRecyclerView;

  @NonNull
  public final Button customAlarm;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout noAlarmsLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button searchInsulineButton;

  @NonNull
  public final Button searchMedicationButton;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView75;

  private ActivityAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alarmsRecyclerView, @NonNull Button customAlarm,
      @NonNull RelativeLayout footer, @NonNull LinearLayout noAlarmsLayout,
      @NonNull Button saveButton, @NonNull Button searchInsulineButton,
      @NonNull Button searchMedicationButton, @NonNull TextView textView71,
      @NonNull TextView textView75) {
    this.rootView = rootView;
    this.alarmsRecyclerView = alarmsRecyclerView;
    this.customAlarm = customAlarm;
    this.footer = footer;
    this.noAlarmsLayout = noAlarmsLayout;
    this.saveButton = saveButton;
    this.searchInsulineButton = searchInsulineButton;
    this.searchMedicationButton = searchMedicationButton;
    this.textView71 = textView71;
    this.textView75 = textView75;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is inflated without parent
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated LinearLayout rather than
    // parent. addView below attaches it when asked, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out with id still set to that view's id. With footer and textView75
    // both absent, the search stops at footer and only that id is reported.
    missingId: {
      id = R.id.alarms_recyclerView;
      RecyclerView alarmsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmsRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_alarm;
      Button customAlarm = ViewBindings.findChildViewById(rootView, id);
      if (customAlarm == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.no_alarms_layout;
      LinearLayout noAlarmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAlarmsLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.search_insuline_button;
      Button searchInsulineButton = ViewBindings.findChildViewById(rootView, id);
      if (searchInsulineButton == null) {
        break missingId;
      }

      id = R.id.search_medication_button;
      Button searchMedicationButton = ViewBindings.findChildViewById(rootView, id);
      if (searchMedicationButton == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a view of
      // another type, even when all nine children were found.
      return new ActivityAlarmBinding((LinearLayout) rootView, alarmsRecyclerView, customAlarm,
          footer, noAlarmsLayout, saveButton, searchInsulineButton, searchMedicationButton,
          textView71, textView75);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example "com.lorlemex.android:id/footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
