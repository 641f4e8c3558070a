/*
 * Lists meals for bolus setup. Each row shows the meal name, its time, a carb amount, a required
 * toggle and a slow-insulin switch with its units. The required toggle writes straight into the
 * MealEntry in items. Taps on the time, carbs or units, and changes to the slow-insulin switch, go
 * to PickerCallbacks with the row position. mode, fixed at construction, decides how carbs are
 * shown.
 */
package com.ui.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.MealEntry;
import unnamed.PickerCallbacks;

public class ComidasBolusAdapter extends RecyclerView.Adapter<ComidasBolusAdapter.ComidaViewHolder> {
    /**
     * Held by reference; the required toggle changes these entries in place.
     */
    private ArrayList<MealEntry> items;
    private Context context;
    /**
     * unitLabels[0] labels whole-number carbs in mode 0 and unitLabels[1] labels the value divided
     * by ten in other modes, so the array needs at least two entries.
     */
    String[] unitLabels;
    private PickerCallbacks listener;
    private int mode;

    public ComidasBolusAdapter(ArrayList<MealEntry> items, PickerCallbacks listener, int mode, Context context) {
        this.items = items;
        this.listener = listener;
        this.mode = mode;
        unitLabels = context.getResources().getStringArray(R.array.hidratos_abreviado_array);
        this.context = context;
    }

    @Override
    public ComidaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_tramo, parent, false);
        return new ComidaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ComidaViewHolder holder, final int position) {
        MealEntry meal = items.get(position);
        holder.mealTextView.setText(meal.getName());
        // The row view is tagged with its MealEntry, so code that only has the view can get the
        // entry back.
        holder.itemView.setTag(meal);
        holder.alarma.setText(meal.getTime());
        // The listener is removed before setChecked so that setting this row's state does not fire
        // the listener left over from another row on a recycled holder.
        holder.switchInsulinaLenta.setOnCheckedChangeListener(null);
        // The switch is on whenever the slow-insulin text is anything other than exactly "0.0";
        // the test compares text, so "0" or "0.00" also count as on.
        holder.switchInsulinaLenta.setChecked(!meal.getLenta().equals("0.0"));
        holder.textViewUnidadesLenta.setVisibility(!meal.getLenta().equals("0.0") ? View.VISIBLE : View.GONE);
        if (mode == 0) {
            // Carbs are floored to a whole number: 45.7 becomes "45" followed by the first label.
            holder.property_textView.setText(String.valueOf((int) Math.floor(meal.getCarbs())) + " " + unitLabels[0]);
        } else {
            // Other modes divide by 10 and show two to four decimals, using the default locale's
            // separator: 45.7 gives 4.57 and 45 gives 4.50.
            DecimalFormat df = new DecimalFormat("0.00##");
            holder.property_textView.setText(String.valueOf(df.format(meal.getCarbs() / 10f) + " " + unitLabels[1]));
        }
        holder.toggleAlarma.setOnCheckedChangeListener(null);
        // The toggle is on only when getObligatorio is exactly 1; the listener below writes back 1
        // or 0.
        holder.toggleAlarma.setChecked(meal.getObligatorio() == 1);

        holder.toggleAlarma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes into the list directly, with no callback and no notify, so the change is
                // seen only by code that reads items later.
                items.get(position).setObligatorio(isChecked ? 1 : 0);
            }
        });

        holder.property_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openCarbsPicker(position);
            }
        });
        holder.alarma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openTimePicker(position);
            }
        });
        holder.switchInsulinaLenta.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The units label is shown or hidden here right away; the MealEntry itself is not
                // changed, and setMealSelected is only told the position and new state.
                holder.textViewUnidadesLenta.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                listener.setMealSelected(position, isChecked);
            }
        });
        holder.textViewUnidadesLenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openUnitsPicker(position);
            }
        });
        // Shows the slow-insulin amount text followed by the localized units label.
        holder.textViewUnidadesLenta.setText(meal.getLenta() + " " + context.getString(R.string.units));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ComidaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button_setHour)
        TextView alarma;
        @BindView(R.id.meal_textView)
        EditText mealTextView;

        @BindView(R.id.property_textView)
        TextView property_textView;
        @BindView(R.id.alarma_toggle)
        ToggleButton toggleAlarma;
        @BindView(R.id.switch_insulina_lenta)
        Switch switchInsulinaLenta;
        @BindView(R.id.switchs_meals_layout)
        LinearLayout switchsLinearLayout;
        @BindView(R.id.unidades_lenta)
        TextView textViewUnidadesLenta;

        public ComidaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The cell_tramo layout is shared with TramosBolusAdapter, so this holder makes the
            // switch area and toggle visible and makes the name field read-only.
            switchsLinearLayout.setVisibility(View.VISIBLE);
            toggleAlarma.setVisibility(View.VISIBLE);
            mealTextView.setFocusable(false);
            mealTextView.setClickable(false);

        }
    }
}
