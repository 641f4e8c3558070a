/*
 * Shows a read-only list of time segments (Tramo) for a bolus summary. Each row shows the segment
 * name, its start-end range and one value picked by the DATA_BOLUS given at construction. Because
 * that choice is fixed, the third column shows the same property for every row.
 */
package com.ui.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.R;

import java.util.ArrayList;

public class BolusResumenAdapter extends RecyclerView.Adapter<BolusResumenAdapter.BolusResumenHolder> {
    private Context context;
    /**
     * Held by reference, not copied; getItemCount reads its size on each call.
     */
    private ArrayList<Tramo> tramos;
    private DATA_BOLUS dataType;

    public BolusResumenAdapter(Context context, ArrayList<Tramo> tramos, DATA_BOLUS dataType) {
        this.context = context;
        this.tramos = tramos;
        this.dataType = dataType;
    }

    @Override
    public BolusResumenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_resumen_bolus, parent, false);
        return new BolusResumenHolder(v);
    }

    @Override
    public void onBindViewHolder(BolusResumenHolder holder, int position) {
        Tramo tramo = tramos.get(position);
        holder.firstTextView.setText(tramo.getTramo());
        // Start and end are joined by a hyphen, so 8 and 12 show as "8-12".
        holder.secondTextView.setText(tramo.getInicio() + "-" + tramo.getFinal_());
        // Each constant picks one Tramo property: objective shows getTarget, isf shows getFsi and
        // carbs_ratio shows getRatio_rapida. A null dataType makes this switch throw
        // NullPointerException.
        switch (this.dataType) {
            case objective:
                holder.thirdTextView.setText(String.valueOf(tramo.getTarget()));
                break;
            case isf:
                holder.thirdTextView.setText(String.valueOf(tramo.getFsi()));
                break;
            case carbs_ratio:
                holder.thirdTextView.setText(String.valueOf(tramo.getRatio_rapida()));
                break;
        }
        
    }

    @Override
    public int getItemCount() {
        return tramos.size();
    }

    public enum DATA_BOLUS {
        objective,
        isf,
        carbs_ratio
    }

    public class BolusResumenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.firstTextView)
        TextView firstTextView;
        @BindView(R.id.secondTextView)
        TextView secondTextView;
        @BindView(R.id.thirdTextView)
        TextView thirdTextView;

        public BolusResumenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
