/*
 * Shows a list of foods, each with its title and carbohydrate value, and passes taps and long taps
 * on a row to the listener with that food. The adapter keeps two lists: items, which it displays
 * and filters in place, and allItems, a full copy used as the source for filtering. replaceItems
 * and filter both rebuild items and then call notifyDataSetChanged.
 */
package com.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.database.model.Alimento;
import com.lorlemex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlimentoListener;

public class AlimentosAdapter extends RecyclerView.Adapter<AlimentosAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so replaceItems and filter also change the
     * caller's list.
     */
    private List<Alimento> items;
    /**
     * Filled with a copy of the entries at construction, so filtering items never loses entries.
     */
    private List<Alimento> allItems = new ArrayList<>();
    private AlimentoListener listener;

    public AlimentosAdapter(List<Alimento> items, AlimentoListener listener) {
        this.items = items;
        this.listener = listener;
        allItems.addAll(items);
    }

    public void replaceItems(List<Alimento> items) {
        // The argument must not be the list this adapter displays, because clear runs first and
        // would empty it before it is copied.
        this.items.clear();
        this.items.addAll(items);
        this.allItems.clear();
        this.allItems.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowalimentos, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mAlimentoTv.setText(items.get(position).getTitle());
        holder.mHidratosTV.setText(String.valueOf(items.get(position).getHidratos()));

        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads items at click time, so it returns whichever food is at that index in the
                // current filtered list.
                listener.onAlimentoClick(items.get(position));
            }
        });

        holder.rowView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onAlimentoLongClick(items.get(position));
                // Returning true consumes the long press, so no normal click follows.
                return true;
            }
        });
    }

    public void filter(String text) {

        items.clear();
        // An empty query restores every food. Otherwise matching is a case-insensitive substring
        // search on the title, so "man" keeps "Manzana".
        if (text.isEmpty()) {
            items.addAll(allItems);

        } else {
            text = text.toLowerCase();
            for (Alimento item : allItems) {
                if (item.getTitle().toLowerCase().contains(text) ||
                        item.getTitle().toLowerCase().contains(text)) {
                    items.add(item);
                }
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        @BindView(R.id.rowAlimentoTitle)
        TextView mAlimentoTv;
        @BindView(R.id.rowAlimentoHidratos)
        TextView mHidratosTV;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // rowView holds the whole row, so the click listeners cover the full row area.
            rowView = v;

        }
    }
}
