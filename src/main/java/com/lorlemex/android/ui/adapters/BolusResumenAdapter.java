/*
 * Lists Tramo entries in a RecyclerView. Each row shows the entry's name, its start-end range and
 * one value picked by the DATA_BOLUS mode. The mode and the glucose unit flag are set once in the
 * constructor, so every row shows the same kind of value.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Tramo;

import java.util.ArrayList;

public class BolusResumenAdapter extends RecyclerView.Adapter<BolusResumenAdapter.BolusResumenHolder> {

    private Context mContext;
    private ArrayList<Tramo> mTramos;
    private DATA_BOLUS mDataBolus;
    private int mGlucosaUnits;

    /**
     * Picks the third column: target glucose, getFsi or getRatio_rapida.
     */
    public enum DATA_BOLUS {
        objective, isf, carbs_ratio
    }

    public BolusResumenAdapter(Context context, ArrayList<Tramo> tramos, DATA_BOLUS dataBolus, int glucosa_units) {
        mContext = context;
        mTramos = tramos;
        mDataBolus = dataBolus;
        mGlucosaUnits = glucosa_units;
    }

    @NonNull
    @Override
    public BolusResumenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_resumen_bolus, parent, false);
        BolusResumenHolder holder = new BolusResumenHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BolusResumenHolder holder, int position) {
        Tramo tramo = mTramos.get(position);
        holder.firstTextView.setText(tramo.getTramo());
        // The range is joined as inicio + "-" + final_, so values 8 and 12 give "8-12".
        holder.secondTextView.setText(tramo.getInicio() + "-" + tramo.getFinal_());
        // Switching on a null mode throws NullPointerException, so a mode must be passed to the
        // constructor.
        switch (mDataBolus) {
            case objective:
                float target = tramo.getTarget();
                // Any non-zero mGlucosaUnits passes the target through Utils.convertmmol. Zero
                // shows the stored float unchanged.
                holder.thirdTextView.setText(String.valueOf(mGlucosaUnits != 0 ? Utils.convertmmol(target) : target));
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
        return mTramos.size();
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
