/*
 * Shows a list of meals in a RecyclerView, one cell_tramo row per Comida, with its title, hour,
 * carbohydrates, alarm toggle and slow-insulin switch. onBindViewHolder fills a recycled
 * ComidaViewHolder from the Comida at the position and attaches listeners. The alarm listener
 * writes its flag straight back into the list. The other listeners pass the position to the
 * OnEditComidasListener, which does the editing. Carbs are shown either in whole grams or divided
 * by ten, as chosen by the gramos value given to the constructor.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.interfaces.OnEditComidasListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ComidasBolusAdapter extends RecyclerView.Adapter<ComidasBolusAdapter.ComidaViewHolder> {

    /**
     * Short carbohydrate unit labels: index 0 is used in the gram mode and index 1 in the
     * divided-by-ten mode.
     */
    String[] hidratos;
    private int mGramos;
    private Context mContext;
    private OnEditComidasListener mlistener;
    /**
     * Static, so one field is shared by every instance; each new adapter replaces it with its own
     * list.
     */
    static ArrayList<Comida> mComidas;
    /**
     * Same list object as the one passed in; binding and counting go through it, so alarm changes
     * made in a row land in the caller's list.
     */
    private ArrayList<Comida> mLista;

    public ComidasBolusAdapter(ArrayList<Comida> mComidas, OnEditComidasListener listener, int gramos, Context context) {
        this.mComidas = mComidas;
        this.mLista = mComidas;
        this.mlistener = listener;
        this.mGramos = gramos;
        this.hidratos = context.getResources().getStringArray(R.array.hidratos_abreviado_array);
        this.mContext = context;
    }

    public ComidasBolusAdapter.ComidaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_tramo, parent, false);
        return new ComidasBolusAdapter.ComidaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ComidaViewHolder holder, final int position) {
        Comida comida = mLista.get(position);

        holder.mealTextView.setText(comida.getTitulo());

        holder.itemView.setTag(comida);
        holder.alarma.setText(comida.getHora());

        // Listeners are removed before setChecked so that restoring saved state on a recycled
        // holder does not fire the listener left by the item it showed before.
        holder.toggleAlarma.setOnCheckedChangeListener(null);

        holder.switchInsulinaLenta.setOnCheckedChangeListener(null);

        //Check to see if it's activated or not
        holder.switchInsulinaLenta.setChecked((comida.getUnidadesInsulinaLenta().equals("0.0")) ? false : true);

        // The switch and units label depend on the string itself: exactly "0.0" means off and
        // hidden, while any other text, such as "0" or "4.5", counts as on.
        holder.textViewUnidadesLenta.setVisibility(comida.getUnidadesInsulinaLenta().equals("0.0") ? View.GONE : View.VISIBLE);
        // With mGramos 0 the carbs are floored, so 45.7 shows as "45" plus hidratos[0]; otherwise
        // they are divided by ten with two to four decimals, so 45.7 shows as "4.57" plus
        // hidratos[1].
        if (mGramos == 0) {
            holder.property_textView.setText(String.valueOf((int)Math.floor(comida.getCarbohidratos()))+" "+hidratos[0]);
        } else {
            DecimalFormat df = new DecimalFormat("0.00##");
            holder.property_textView.setText(String.valueOf(df.format(comida.getCarbohidratos()/10.0f)+" "+hidratos[1]));
        }

        holder.toggleAlarma.setChecked((comida.getAlarma()==1) ? true:false);
        // Stores 1 or 0 in the Comida at the bound position; the edit listener is not told about
        // alarm toggles.
        holder.toggleAlarma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLista.get(position).setAlarma(isChecked ? 1:0);
            }
        });

        // The carbs, hour and units views only report the position; the listener decides what to
        // edit.
        holder.property_textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mlistener.onEnterCarbohidratos(position);
            }
        });

        holder.alarma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistener.onAlarmSet(position);
            }
        });

        // The units label is shown or hidden at once, before the listener hears of the change, so
        // no rebind is needed.
        holder.switchInsulinaLenta.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holder.textViewUnidadesLenta.setVisibility(isChecked?View.VISIBLE:View.GONE);
                mlistener.onActiveInsuline(position, isChecked);
            }
        });

        holder.textViewUnidadesLenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistener.onEnterUnidadesInsulinaLenta(position);
            }
        });

        // Shows the stored string as it is followed by the units word, e.g. "4.5" followed by a
        // space and the units string.
        holder.textViewUnidadesLenta.setText(comida.getUnidadesInsulinaLenta()+" "+mContext.getString(R.string.units));

    }

    @Override
    public int getItemCount() {
        return mLista.size();
    }

    /**
     * Inner holder whose annotated view fields are filled by ButterKnife.bind in its constructor.
     */
    public class ComidaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.property_textView)
        TextView property_textView;
        @BindView(R.id.switchs_meals_layout)
        LinearLayout switchsLinearLayout;
        @BindView(R.id.meal_textView)
        EditText mealTextView;
        @BindView(R.id.alarma_toggle)
        ToggleButton toggleAlarma;
        @BindView(R.id.switch_insulina_lenta)
        Switch switchInsulinaLenta;
        @BindView(R.id.unidades_lenta)
        TextView textViewUnidadesLenta;
        @BindView(R.id.button_setHour)
        TextView alarma;

        /**
         * Every row shows the switch layout and the alarm toggle. The meal title is an EditText
         * set to be neither focusable nor clickable, so it only displays text.
         */
        public ComidaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Activate aux elements

            switchsLinearLayout.setVisibility(View.VISIBLE);
                toggleAlarma.setVisibility(View.VISIBLE);
                mealTextView.setFocusable(false);
                mealTextView.setClickable(false);

        }

    }

}
