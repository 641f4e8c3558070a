/*
 * Shows Comida meals in a RecyclerView, each row with a title, a carbohydrate amount and, when an
 * alarm is on, its time. The constructor's type chooses a whole-number display labelled
 * hidratos_array[0] or a divided-by-ten display labelled hidratos_array[1]. setData and delete
 * change the list in place and redraw every row.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;

import java.text.DecimalFormat;
import java.util.List;

public class ComidasAdapter extends
        RecyclerView.Adapter<ComidasAdapter.ViewHolder> {

    private List<Comida> mData;
    private LayoutInflater mInflater;
    private Context ctx;
    String[] hidratos;
    private int gramos;

    // data is passed into the constructor
    public ComidasAdapter(Context context, List<Comida> data, int type) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.ctx = context;
        this.gramos = type;
        hidratos = ctx.getResources().getStringArray(R.array.hidratos_array);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.una_comida, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.comida.setText(mData.get(position).getTitulo());
        // Type 0 floors the value to an int, so 24.7 shows as 24 followed by hidratos[0].
        if (gramos == 0) {
            holder.carbohidratos.setText(ctx.getString(R.string.hidratos) + " "
                    + String.valueOf((int) Math.floor(mData.get(position).getCarbohidratos()))
                    + " " + hidratos[0]);
        } else {
            // Any non-zero type divides by ten and shows two to four decimals, so 24.7 gives
            // "2.47".
            DecimalFormat df = new DecimalFormat("0.00##");
            holder.carbohidratos.setText(ctx.getString(R.string.hidratos)+ " "
                    + String.valueOf(df.format(mData.get(position).getCarbohidratos() / 10) + " " + hidratos[1]));
        }
        // The time shows only when alarma is 1. The else branch clears text left over from a
        // recycled row.
        if (mData.get(position).getAlarma() == 1) {
            holder.alarma.setText(ctx.getString(R.string.alarma) + " "
                    + mData.get(position).getHora());
        } else {
            holder.alarma.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Reads the index straight from the list, so an out-of-range id throws
     * IndexOutOfBoundsException.
     */
    public Comida getItem(int id) {
        return mData.get(id);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView comida;
        public final TextView carbohidratos;
        public final TextView alarma;

        public ViewHolder(View itemView) {
            super(itemView);
            comida = (TextView) itemView.findViewById(R.id.comida);
            carbohidratos = (TextView) itemView
                    .findViewById(R.id.carbohidratos);
            alarma = (TextView) itemView.findViewById(R.id.alarma);
        }

    }

    /**
     * The old list is emptied first unless it is the given list, which also empties whatever list it was. After that, the
     * given list itself is used and later changed by delete().
     */
    public void setData(List<Comida> data) {
        if (this.mData != data) this.mData.clear();
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Removes the item from the list passed in through the constructor or setData, so the caller's
     * list shrinks too, and then redraws every row.
     */
    public void delete(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

}
