/*
 * Shows a list of Cgm glucose readings in a RecyclerView, one row per reading with its value, unit
 * label, trend symbol, hour and a coloured band. The constructor reads the unit choice and
 * thresholds from Config once and keeps the given list by reference, so refresh, setData and
 * delete all act on that shared list. onBindViewHolder formats each reading in the chosen unit and
 * picks the band colour from the thresholds.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Cgm;
import com.lorlemex.android.database.model.Config;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FreeStyleAdapter extends RecyclerView.Adapter<FreeStyleAdapter.ViewHolder> {

    private List<Cgm> mData;
    private LayoutInflater mInflater;
    private Context ctx;
    /**
     * Read once from Config.getGlucosa(). 0 shows the raw value and any other value converts it
     * with Utils.convertmmol. It also indexes glucosa_unidades, so it must lie within that array.
     */
    private int unidades;
    private Config mConfig;
    String[] glucosa_unidades;

    public FreeStyleAdapter(Context context, List<Cgm> data, Config settings) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        ctx = context;
        unidades = settings.getGlucosa();
        mConfig = settings;
        glucosa_unidades = ctx.getResources().getStringArray(R.array.glucosa_array);
    }

    @NonNull
    @Override
    public FreeStyleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.fsl_glucosa_cgm, viewGroup, false);
        return new FreeStyleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeStyleAdapter.ViewHolder holder, int position) {
        float glucosa = mData.get(position).getGlucose();
        String direccion = mData.get(position).getTrendarrow();
        DecimalFormat format;
        if (unidades == 0) {
            // "#" rounds to a whole number, e.g. 112.6 shows as 113.
            format = new DecimalFormat("#");
            holder.glucosa.setText(format.format(glucosa));
        } else {
            float converted = Utils.convertmmol(glucosa);
            format = new DecimalFormat("#0.0");
            String formatted = format.format(converted);
            // DecimalFormat uses the default locale's decimal separator, so a comma is swapped for
            // a dot, e.g. "6,2" becomes "6.2".
            String newFormat = formatted.replace(",", ".");
            holder.glucosa.setText(newFormat);
        }
        holder.unidades.setText(glucosa_unidades[unidades]);
        holder.trend.setText(Utils.directionToSymbol(direccion));
        holder.hora.setText(mData.get(position).getHour());
        // Green is the default and the checks below overwrite it. The low checks run first and the
        // high checks second, so if thresholds overlap a high colour wins. With muybaja 54, baja
        // 70, alta 180 and muyalta 250, a reading of 65 gets orange and 200 gets light blue. The
        // tests compare the raw reading, not the converted value.
        holder.color.setBackgroundColor(Color.parseColor("#26B526"));
        if (mData.get(position).getGlucose() <= mConfig.getGl_muybaja()) {
            holder.color.setBackgroundColor(Color.RED);
        } else if (mData.get(position).getGlucose() <= mConfig.getGl_baja()) {
            holder.color.setBackgroundColor(Color.parseColor("#F5A91D"));
        }
        if (mData.get(position).getGlucose() >= mConfig.getGl_muyalta()) {
            holder.color.setBackgroundColor(Color.parseColor("#135D85"));
        } else if (mData.get(position).getGlucose() >= mConfig.getGl_alta()) {
            holder.color.setBackgroundColor(Color.parseColor("#3AA4DE"));
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else return 0;
    }

    public void refresh(List<Cgm> list) {
        // A null list is replaced with a new one. When list is the very list already held,
        // clearing it first would empty both, so only the notification runs.
        if (mData == null) mData = new ArrayList<>();
        if (mData != list) {
            mData.clear();
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }
    public Cgm getItem(int id) {
        return mData.get(id);
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView glucosa,hora,unidades,trend;

        public final LinearLayout color;

        public ViewHolder(View itemView) {
            super(itemView);
            glucosa = (TextView) itemView.findViewById(R.id.glucosa);
            hora = (TextView) itemView.findViewById(R.id.hora);
            unidades = (TextView) itemView.findViewById(R.id.unidades);
            trend = (TextView) itemView.findViewById(R.id.trend);

            color = (LinearLayout) itemView.findViewById(R.id.color);
        }

    }

    public void setData(List<Cgm> data) {
        // A different incoming list empties the previously held list object itself, which any
        // other holder of it also sees. The adapter then keeps the new list by reference.
        if (this.mData != null && this.mData != data) this.mData.clear();
        this.mData = data;
        notifyDataSetChanged();
    }

    public void delete(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }
}
