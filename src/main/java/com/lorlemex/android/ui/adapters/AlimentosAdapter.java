/*
 * Shows Alimento rows in a RecyclerView, with title filtering and click and long-click callbacks
 * to an OnAlimentoClickListener. mAlimentos is the list on screen and itemsCopy holds the full
 * set. filter rebuilds mAlimentos from itemsCopy, while updateAlimentos replaces both lists. The
 * constructor reads the is_mexico and is_colombia preferences once, and they decide which columns
 * every row shows.
 */
package com.lorlemex.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Alimento;
import com.lorlemex.android.interfaces.OnAlimentoClickListener;

import java.util.ArrayList;
import java.util.List;

public class AlimentosAdapter extends RecyclerView.Adapter<AlimentosAdapter.ViewHolder> {

    private List<Alimento> mAlimentos;
    private List<Alimento> itemsCopy;
    private OnAlimentoClickListener mListener;
    private Boolean isMX = false;
    private Boolean isCO = false;

    /**
     * The given list is kept by reference, so filtering clears and refills the caller's list in
     * place. itemsCopy is a separate list of its items as they are at this moment.
     */
    public AlimentosAdapter(List<Alimento> alimentos, OnAlimentoClickListener listener) {
        mAlimentos = alimentos;
        mListener = listener;
        itemsCopy=new ArrayList<>();
        itemsCopy.addAll(alimentos);
        isMX = Utils.getBooleanPreference(LorleMexApplication.getAppContext(), "is_mexico");
        isCO = Utils.getBooleanPreference(LorleMexApplication.getAppContext(), "is_colombia");
    }

    /**
     * mAlimentos is cleared before adding. If results is the same object as mAlimentos, it is
     * emptied first, so both lists end up empty.
     */
    public void updateAlimentos(List<Alimento> results){
        mAlimentos.clear();
        mAlimentos.addAll(results);
        itemsCopy.clear();
        itemsCopy.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowalimentos, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // For Mexico or Colombia the row shows getPeso and a visible category column. Otherwise it
        // shows getHidratos and leaves mEquivalencia's visibility as the layout set it.
        if(isMX ||isCO){
            holder.mEquivalencia.setVisibility(View.VISIBLE);
            holder.mAlimentoTv.setText(mAlimentos.get(position).getTitle());
            holder.mHidratosTV.setText(String.valueOf(mAlimentos.get(position).getPeso()));
            holder.mEquivalencia.setText(String.valueOf(mAlimentos.get(position).getCategoria()));
        }else {
            holder.mAlimentoTv.setText(mAlimentos.get(position).getTitle());
            holder.mHidratosTV.setText(String.valueOf(mAlimentos.get(position).getHidratos()));
        }
        // The listeners keep the position from bind time and look the item up in mAlimentos on
        // click. They therefore return whatever item sits at that index when the click happens.
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onAlimentoClick(mAlimentos.get(position));
            }
        });

        holder.v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mListener.onAlimentoLongClick(mAlimentos.get(position));
                // Returning true marks the long click as consumed.
                return true;
            }
        });

    }


    /**
     * The match is a case-insensitive substring test of getTitle over itemsCopy, and empty text
     * restores every item. For example, "arr" keeps "Arroz" because both sides are lowercased
     * first.
     */
    public void filter(String text) {
        mAlimentos.clear();
        if (text.isEmpty()) {
            mAlimentos.addAll(itemsCopy);
        } else {
            text = text.toLowerCase();
            for (Alimento item : itemsCopy) {
                if (item.getTitle().toLowerCase().contains(text) || item.getTitle().toLowerCase().contains(text)) {
                    mAlimentos.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mAlimentos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View v;
        @BindView(R.id.rowAlimentoTitle)
        TextView mAlimentoTv;
        @BindView(R.id.rowAlimentoHidratos)
        TextView mHidratosTV;
        @BindView(R.id.rowEquivalencia)
        TextView mEquivalencia;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            v = itemView;
        }
    }
}
