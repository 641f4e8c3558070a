/*
 * Shows a list of Tramo rows, each with an hour range, a name field and one value that the step
 * number picks. Binding fills a row from the tramo at its position and sends clicks and name edits
 * to the OnTramosEditListener, passing that position. Only step 4 lets the user set the hours,
 * rename a row or delete it; in other steps the name is read-only. Item ids and view types both
 * equal the position, so each row has its own view type.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.interfaces.OnTramosEditListener;

import java.util.ArrayList;
import java.util.List;

public class TramosBolusAdapter extends RecyclerView.Adapter<TramosBolusAdapter.TramoViewHolder> {

    private OnTramosEditListener mListener;
    private List<Tramo> mTramos;

    /**
     * Picks which tramo value the property column shows (steps 4, 5 and 6) and whether rows are
     * editable (step 4 only).
     */
    private int mStep;
    /**
     * getGlucosa() of 0 shows target and FSI values as stored, and any other value passes them
     * through Utils.convertmmol; country and ratio serving shape the step 6 value.
     */
    private Config mConfig;

    public TramosBolusAdapter(ArrayList<Tramo> tramos, OnTramosEditListener listener,int step,Config config) {
        mTramos = tramos;
        mListener  = listener;
        mStep = step;
        mConfig = config;
    }

    @Override
    public TramoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.cell_tramo,parent,false);
        return new TramoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TramoViewHolder holder,final int position) {

        Tramo tramo = mTramos.get(position);

        holder.hoursTextView.setText(tramo.getInicio()+ "-" + tramo.getFinal_());
        // The previous watcher is detached before setText so that filling the field from the tramo
        // does not fire afterTextChanged and report a rename for the position of the earlier bind.
        if (holder.nameWatcher != null) {
            holder.mealTextView.removeTextChangedListener(holder.nameWatcher);
        }
        holder.mealTextView.setText(tramo.getTramo());

        holder.itemView.setTag(tramo);

        // Any step other than 4, 5 or 6 leaves property_textView unchanged.
        switch (mStep){
            case 4:
                holder.property_textView.setText(String.valueOf(mConfig.getGlucosa() ==0?tramo.getTarget():Utils.convertmmol(tramo.getTarget())));
                break;
            case 5:
                holder.property_textView.setText(String.valueOf(mConfig.getGlucosa() ==0?tramo.getFsi():Utils.convertmmol(tramo.getFsi())));
                break;
            case 6:
                // A zero rapid ratio is caught first and shown as "0.0", so the MX branch never
                // divides by zero; for MX the shown value is the ratio serving's int value divided
                // by the rapid ratio and rounded to 2 places by Utils.round, and other countries
                // show the ratio as stored.
                if(tramo.getRatio_rapida()!=0)
                    holder.property_textView.setText(mConfig.getPais().equals("MX")
                                                     ? String.valueOf(Utils.round(mConfig.getRatioserving().intValue() / tramo.getRatio_rapida(), 2))
                                                     : String.valueOf(tramo.getRatio_rapida()));
                else
                    holder.property_textView.setText("0.0");

                break;
        }

        // Every callback reports the position captured at bind time, so the listener has to find
        // the tramo by that index.
        if(mStep == 4) {
            holder.hoursTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mListener.onSetHours(position);
                }
            });

            // A new watcher is made on every step-4 bind and kept in the holder so the next bind
            // can remove it; each edit sends the whole current text, not just the change.
            holder.nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mListener.onChangeTramoName(position, holder.mealTextView.getText().toString());
                }
            };
            holder.mealTextView.addTextChangedListener(holder.nameWatcher);

            // Outside step 4 the delete button's visibility is not touched, so it stays as the
            // layout sets it.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onDeleteTramo(position);

                }
            });
        }else{

            // Outside step 4 no watcher is attached, and the field is made non-focusable and
            // non-clickable so the name can't be edited.
            holder.mealTextView.setFocusable(false);
            holder.mealTextView.setClickable(false);
        }

        // The property click is wired in every step, unlike the hours, name and delete callbacks.
        holder.property_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mListener.onSetProperty(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of a crash.
        return mTramos!=null ? mTramos.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when rows before it are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own type, so RecyclerView
        // keeps holders apart by position and never reuses a holder for a different position.
        return position;
    }

    public class TramoViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.button_setHour)
        TextView hoursTextView;

        @BindView(R.id.meal_textView)
        EditText mealTextView;

        @BindView(R.id.delete_button)
        Button deleteButton;

        @BindView(R.id.property_textView)
        TextView property_textView;

        /**
         * The watcher now attached to mealTextView, kept so a rebind can detach it; it stays null
         * until the first step-4 bind.
         */
        TextWatcher nameWatcher;

        public TramoViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the cell_tramo layout must hold each of
            // those ids, or binding fails.
            ButterKnife.bind(this,itemView);
        }
    }
}
