/*
 * Lists Tramo entries in a RecyclerView, one row per entry with all of its values: name, hours,
 * target, fsi and ratio, plus a ratio caption chosen by region. The list, unit flag, region flag
 * and context are all fixed in the constructor. The list is held by reference, and no method here
 * changes it.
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

public class BolusSummaryTramosAdapter extends RecyclerView.Adapter<BolusSummaryTramosAdapter.BolusTramosHolder> {

    private ArrayList<Tramo> mTramos;
    private int mGlucosaUnits;
    private boolean mIsMexico;
    private Context mContext;

    public BolusSummaryTramosAdapter(ArrayList<Tramo> tramos, int glucosaUnits, boolean isMexico, Context context) {
        mTramos = tramos;
        mGlucosaUnits = glucosaUnits;
        mIsMexico = isMexico;
        mContext = context;
    }

    @NonNull
    @Override
    public BolusTramosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_tramo_summary, parent, false);
        BolusTramosHolder holder = new BolusTramosHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BolusTramosHolder holder, int position) {
        Tramo tramo = mTramos.get(position);
        holder.mNameTramo.setText(tramo.getTramo());
        // When mGlucosaUnits is zero, getTarget is shown as stored. Any other value converts its
        // floatValue through Utils.convertmmol.
        holder.mTargetTramo.setText(mGlucosaUnits == 0 ? String.valueOf(tramo.getTarget()) : String.valueOf(Utils.convertmmol(tramo.getTarget().floatValue())));
        holder.mFsiTramo.setText(String.valueOf(tramo.getFsi()));
        holder.mRatioTramo.setText(String.valueOf(tramo.getRatio_rapida()));
        // Hours read as inicio-final_, so values 0 and 6 give "0-6".
        holder.mHoursTramo.setText(tramo.getInicio() + "-" + tramo.getFinal_());
        // mIsMexico selects carbs_insulin_ratio_mx for the caption, otherwise ratio_insuline_ch.
        // The context is needed only for this lookup.
        holder.mRatioTitle.setText(mIsMexico ? mContext.getString(R.string.carbs_insulin_ratio_mx) : mContext.getString(R.string.ratio_insuline_ch));
    }

    @Override
    public int getItemCount() {
        return mTramos.size();
    }


    public class BolusTramosHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tramo)
        TextView mNameTramo;
        @BindView(R.id.hours_tramo)
        TextView mHoursTramo;
        @BindView(R.id.target_tramo)
        TextView mTargetTramo;
        @BindView(R.id.fsi_tramo)
        TextView mFsiTramo;
        @BindView(R.id.ratio_tramo)
        TextView mRatioTramo;
        @BindView(R.id.ratio_title)
        TextView mRatioTitle;

        public BolusTramosHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
