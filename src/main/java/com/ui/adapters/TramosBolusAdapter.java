/*
 * Edits a list of time segments (Tramo) for one bolus setting, chosen by mode: 2 for target, 3 for
 * ISF, 4 for carbs ratio. Only in mode 2 can rows be renamed, retimed and deleted; in every mode a
 * tap on the value goes to the listener. The adapter never changes tramos itself, since each edit
 * is reported to TramoListener with the row position.
 */
package com.ui.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TramoListener;

public class TramosBolusAdapter extends RecyclerView.Adapter<TramosBolusAdapter.TramoViewHolder> {
    private TramoListener listener;
    private List<Tramo> tramos;
    /**
     * Fixed at construction. Values outside 2 to 4 leave the value text as inflated and make rows
     * read-only, as in modes 3 and 4.
     */
    private int mode;


    public TramosBolusAdapter(ArrayList<Tramo> tramos, Context context, TramoListener listener, int mode) {
        this.tramos = tramos;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public TramoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_tramo, parent, false);
        return new TramoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TramoViewHolder holder, final int position) {

        Tramo tramo = tramos.get(position);

        holder.hoursTextView.setText(tramo.getInicio() + "-" + tramo.getFinal_());
        // The old watcher is removed before setText, so setting this row's name does not report a
        // name change through onNameChanged.
        if (holder.nameWatcher != null) {
            holder.mealTextView.removeTextChangedListener(holder.nameWatcher);
        }
        holder.mealTextView.setText(tramo.getTramo());
        holder.itemView.setTag(tramo);

        // mode 2: target, 3: ISF, 4: carbs ratio
        switch (mode) {
            case 2:
                holder.property_textView.setText(String.valueOf(tramo.getTarget()));
                break;
            case 3:
                holder.property_textView.setText(String.valueOf(tramo.getFsi()));
                break;
            case 4:
                holder.property_textView.setText(String.valueOf(tramo.getRatio_rapida()));
                break;
        }

        if (mode == 2) {
            holder.hoursTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTimeClicked(position);
                }
            });

            // A new watcher is created on each mode-2 bind and kept on the holder so the next bind
            // can remove it; without that, stale watchers would add up and each edit would be
            // reported once per watcher.
            holder.nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports the whole current text for this position after every change, so each
                    // keystroke makes one call.
                    listener.onNameChanged(position, holder.mealTextView.getText().toString());
                }
            };
            holder.mealTextView.addTextChangedListener(holder.nameWatcher);

            // In mode 2 the delete button is shown; other modes leave it as the layout sets it.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClicked(position);
                }
            });

        } else {
            // Outside mode 2 the name cannot be focused or tapped, so it cannot be edited.
            holder.mealTextView.setFocusable(false);
            holder.mealTextView.setClickable(false);

        }

        holder.property_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueClicked(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the list, not a particular Tramo.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position and never carries one row's watcher or read-only state to another.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of an exception.
        return tramos != null ? tramos.size() : 0;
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
         * The watcher added by the last mode-2 bind, kept so it can be removed later; null until
         * then.
         */
        TextWatcher nameWatcher;

        public TramoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
