/*
 * Lists Equipos teams with their name and a count bubble, and reports row taps to an
 * OnItemClickListener. updateEquipos copies the given list into the adapter's own list and
 * rebinds. Each bind gets the team's count from Utils.getIntPreference with the team id. The click
 * listener is attached once per holder and reports the holder's current adapter position.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Equipos;

import java.util.ArrayList;
import java.util.List;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.ViewHolder> {
    private Context mContext;
    OnItemClickListener mItemClickListener;
    /**
     * Owned by the adapter: updateEquipos copies entries in, so later changes to the caller's list
     * are not seen until the next call.
     */
    private List<Equipos> mEquipos = new ArrayList<>();

    public TeamsAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void updateEquipos(List<Equipos> lista) {
        mEquipos.clear();
        mEquipos.addAll(lista);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.team_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.name.setText(mEquipos.get(position).getName());

        // The call icon is hidden on every bind.
        holder.callcenter.setVisibility(View.GONE);
        // Count for this team's id, with 0 passed as the default. The value is also logged.
        int notificaciones = Utils.getIntPreference(mContext, mEquipos.get(position).getId(), 0);
        DebugLog.log("Equipo: " + mEquipos.get(position).getId() + " Notificaciones: " + notificaciones);
        // Both branches set the text and the visibility, so a recycled row never keeps the
        // previous team's bubble. For example, 3 shows "3" and 0 hides the bubble.
        if (notificaciones > 0) {
            holder.bubble_chat.setText(String.valueOf(notificaciones));
            holder.bubble_chat.setVisibility(View.VISIBLE);
        } else {
            holder.bubble_chat.setText("");
            holder.bubble_chat.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mEquipos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.team)
        TextView name;
        @BindView(R.id.bubble_chat)
        TextView bubble_chat;
        @BindView(R.id.callcenter)
        ImageView callcenter;
        @BindView(R.id.view_foreground)
        public LinearLayout viewForeground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Reports the position at tap time, which can be RecyclerView.NO_POSITION while the
            // list is changing. With no listener set, the tap is ignored.
            if (mItemClickListener != null) mItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
