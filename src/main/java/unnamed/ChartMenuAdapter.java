/*
 * A BaseAdapter that shows the charts menu as plain TextViews, one per entry of a fixed list of
 * string resource ids.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlemex.android.R;

/** The charts menu: one cell per chart, each item the id of its title string. */
public class ChartMenuAdapter extends BaseAdapter {

    /**
     * The array order is the cell order, and a position is an index into it.
     */
    private static final int[] ITEMS = {R.string.glucose_per_meal, R.string.glucose_per_day,
            R.string.glucose_avg_per_day, R.string.range_glucose, R.string.bloodpressure, R.string.weight,
            R.string.estimated_HbA1C, R.string.exercise};

    private final Context context;

    public ChartMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ITEMS.length;
    }

    @Override
    public Object getItem(int position) {
        return ITEMS[position];
    }

    @Override
    public long getItemId(int position) {
        // The item and the id are both the title's string resource id, so a click handler can tell
        // charts apart by id.
        return ITEMS[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new one is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(ITEMS[position]);
        return view;
    }
}
