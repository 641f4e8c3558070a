/*
 * Fills nameTv and numberTv of a CalendarAdapter.CalendarHolder as TextViews and underLineView as
 * a plain View, then clears all three on unbind. A missing id fails with the field named in the
 * message.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class CalendarAdapter$CalendarHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.CalendarHolder target;

  public CalendarAdapter$CalendarHolder_ViewBinding(CalendarAdapter.CalendarHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_textView, "field 'numberTv'", TextView.class);
    target.underLineView = Utils.findRequiredView(source, R.id.underline_view, "field 'underLineView'");
  }

  @Override
  public void unbind() {
    CalendarAdapter.CalendarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since target was cleared on the first.
    this.target = null;

    target.nameTv = null;
    target.numberTv = null;
    target.underLineView = null;
  }
}
