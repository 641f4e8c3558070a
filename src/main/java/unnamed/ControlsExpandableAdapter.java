/*
 * Feeds a BaseExpandableListAdapter from a day-keyed map of controls, with the headers list
 * setting the group order. Each child row shows the control's time and, when it has one, its
 * glucose in mg/dL or mmol. Taps and long presses are passed to the ControlActionListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;

import java.util.List;
import java.util.Map;

/**
 * The logbook: one group per day (its header the day's date), one row per control with its time
 * and glucose in the configured unit. A tap on a row edits the control, a long press deletes it.
 */
public class ControlsExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * The map is keyed by the same "yyyyMMdd" strings that headers holds.
     */
    private final Map<String, List<Control>> controls;
    private final Config config;
    private final List<String> headers;
    private final ControlActionListener listener;

    public ControlsExpandableAdapter(Context context, Map<String, List<Control>> controls, Config config,
                                     List<String> headers, ControlActionListener listener) {
        this.context = context;
        this.controls = controls;
        this.config = config;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int group) {
        List<Control> day = controls.get(headers.get(group));
        // A header with no entry in the map shows as an empty group.
        return day == null ? 0 : day.size();
    }

    @Override
    public Object getGroup(int group) {
        return headers.get(group);
    }

    @Override
    public Object getChild(int group, int child) {
        return controls.get(headers.get(group)).get(child);
    }

    @Override
    public long getGroupId(int group) {
        // Group and child ids are plain positions, which is why hasStableIds answers false.
        return group;
    }

    @Override
    public long getChildId(int group, int child) {
        return child;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The header is shown day first; a header shorter than 8 characters is shown unchanged.
        view.setText(AppUtils.formatDate(headers.get(group), 0));
        return view;
    }

    @Override
    public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
        final Control control = (Control) getChild(group, child);
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        String text = control.getChora() == null ? "" : control.getChora();
        Float glucose = control.getGlucosa();
        // Glucose appears only when it is above 0.
        if (glucose != null && glucose > 0)
            text += "  " + (config != null && config.getGlucosa() == 1 ? String.format("%.1f", AppUtils.toMmol(glucose)) : String.valueOf(Math.round(glucose)));
        view.setText(text);
        // Listeners are set again on every bind because recycled views keep the previous row's
        // control.
        view.setOnClickListener(v -> listener.onEditControl(control));
        view.setOnLongClickListener(v -> {
            listener.onDeleteControl(control);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        return true;
    }
}
