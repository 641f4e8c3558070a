package com.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;

import unnamed.AppUtils;
import unnamed.NavigationListener;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.NavigationViewHolder> {
    /**
     * This order defines the menu: position N shows icon N and label N, and reports N on click.
     * getItemCount is this array's length (8), so options_navigation_drawer needs at least 8
     * entries.
     */
    final int[] iconResIds = {R.drawable.ic_action_00_logbook_menu_configurar,
            R.drawable.ic_action_01_logbook_menu_calculadora,
            R.drawable.ic_10_calculadora_menu,
            R.drawable.ic_action_02_logbook_menu_lupa,
            R.drawable.ic_action_03_logbook_menu_dispositivo,
            R.drawable.ic_action_04_logbook_menu_archivo,
            R.drawable.ic_action_05_logbook_menu_cruz,
            R.drawable.ic_action_06_logbook_menu_sobre};
    String[] optionLabels;
    private Context context;
    private boolean hideBolusItem;
    NavigationListener listener;

    public NavigationDrawerAdapter(NavigationListener listener, Context context, boolean hideBolusItem) {
        this.optionLabels = context.getResources().getStringArray(R.array.options_navigation_drawer);
        this.listener = listener;
        this.context = context;
        this.hideBolusItem = hideBolusItem;
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_navigation_view, parent, false);
        return new NavigationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, final int position) {
        holder.imageViewOption.setImageResource(iconResIds[position]);
        holder.textViewOption.setText(optionLabels[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(position);
            }
        });
        // Only the first two rows carry a "not completed" marker, read from the
        // profile_not_configured and bolus_not_configured preferences.
        if (position == 0) {
            holder.notCompletedTextView.setVisibility(AppUtils.getBooleanPreference(context, "profile_not_configured") ? View.VISIBLE : View.GONE);
        } else if (position == 1) {
            holder.notCompletedTextView.setVisibility(AppUtils.getBooleanPreference(context, "bolus_not_configured") ? View.VISIBLE : View.GONE);

        }

        // Row 1 is collapsed rather than removed, so the other positions keep their icons, labels
        // and click indexes.
        if(hideBolusItem && position == 1){
            holder.setRowVisible(false);
        }else{
            holder.setRowVisible(true);
        }



    }

    @Override
    public int getItemCount() {
        return iconResIds.length;
    }

    public class NavigationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView_option)
        ImageView imageViewOption;
        @BindView(R.id.textView_option)
        TextView textViewOption;
        @BindView(R.id.not_completed_textview)
        TextView notCompletedTextView;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Show or hide the row view
         */

        public void setRowVisible(boolean visible) {
            // The params come from inflating with the RecyclerView as parent, so this cast holds.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Zero size together with GONE collapses the row. Visible rows get WRAP_CONTENT height
            // and MATCH_PARENT width back because a holder can be reused at another position.
            if (visible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }

    }
}
