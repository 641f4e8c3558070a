/*
 * Binds the two text views of a MyLogsAdapter day header, the date and the glucose average, by id
 * from the inflated header row, and fails at construction if either is missing; unbind clears both
 * and throws if it is called twice.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class MyLogsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MyLogsAdapter.HeaderViewHolder target;

  public MyLogsAdapter$HeaderViewHolder_ViewBinding(MyLogsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_textView, "field 'mDateTv'", TextView.class);
    target.mAvgTv = Utils.findRequiredViewAsType(source, R.id.avg_tv, "field 'mAvgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLogsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mAvgTv = null;
  }
}
