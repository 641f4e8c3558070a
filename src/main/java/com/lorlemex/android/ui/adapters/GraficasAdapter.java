/*
 * Supplies a grid of chart choices, each cell an icon and a title. mThumbIds and mCharts are
 * parallel arrays of eight entries read at the same position, and getView reuses recycled cells
 * through a ViewHolder kept in the view's tag.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlemex.android.R;

public class GraficasAdapter extends BaseAdapter {
    private Context mContext;

    public GraficasAdapter(Context c) {
        mContext = c;
    }

    public int getCount() {
        // The count comes from mThumbIds only, so mCharts needs at least as many entries.
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        // Returns the title's string resource id, boxed as an Integer, not the text.
        return mCharts[position];
    }

    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    private class ViewHolder {
        ImageView image;
        TextView text;
    }

    private int[] mThumbIds = {
            R.drawable.ic_12_charts_glucosa,
            R.drawable.ic_12_charts_glucosa,
            R.drawable.ic_12_charts_glucosa,
            R.drawable.ic_12_charts_glucosa,
            R.drawable.ic_14_charts_ejercicio,
            R.drawable.ic_14_charts_tension,
            R.drawable.ic_15_charts_peso,
            R.drawable.ic_17_charts_hba1c
    };


    private int[] mCharts = {
            R.string.glucose_per_day,
            R.string.glucose_avg_per_day,
            R.string.glucose_per_meal,
            R.string.range_glucose,
            R.string.exercise,
            R.string.bloodpressure,
            R.string.weight,
            R.string.estimated_HbA1C,
    };

    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        GraficasAdapter.ViewHolder holder;

        // A new cell is inflated without a parent and its looked-up views are stored in the tag,
        // so recycled cells skip findViewById.
        if (convertView == null) {
            grid = LayoutInflater.from(mContext).inflate(R.layout.cell_grafica,null);
            holder = new GraficasAdapter.ViewHolder();

            holder.image = (ImageView)grid.findViewById(R.id.image_chart);
            holder.text = (TextView)grid.findViewById(R.id.text_chart);

            grid.setTag(holder);
        } else {
            grid = convertView;
            holder = (GraficasAdapter.ViewHolder)grid.getTag();
        }

        holder.image.setImageResource(mThumbIds[position]);
        holder.text.setText(mContext.getString(mCharts[position]));

        return grid;
    }
}
