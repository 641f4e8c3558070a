/*
 * Feeds the navigation drawer list: each row shows a label from a string array, an icon chosen by
 * position and an optional "not completed" notice, and it reports its position to the listener on
 * tap. Row visibility depends on three flags: hideBolusItem, showMCP and showRetina. Each setter
 * changes one flag and calls notifyDataSetChanged, so every row is rebound and checks the flags
 * again. Hidden rows stay in the adapter with zero size, so positions and click indices do not
 * shift.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;

import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.interfaces.OnNavigationClickListener;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.NavigationViewHolder> {
    /**
     * This order defines the menu: position N shows icon N and label N, and reports N on click.
     * getItemCount is the length of options_navigation_drawer; rows past these icons show none.
     */
    final int[] iconResIds = {R.drawable.ic_action_00_logbook_menu_configurar,
            R.drawable.ic_action_01_logbook_menu_calculadora,
            R.drawable.ic_10_calculadora_menu,
            R.drawable.ic_action_02_logbook_menu_lupa,
            R.drawable.ic_action_03_logbook_menu_dispositivo,
            R.drawable.ic_action_04_logbook_menu_archivo,
            R.drawable.ic_action_05_logbook_menu_cruz,
            R.drawable.ic_action_06_logbook_menu_sobre};
    /**
     * Read once from options_navigation_drawer in the constructor; its length is the row count.
     */
    String[] optionLabels;
    private Context context;
    /**
     * Starts from the constructor argument and can later only be turned on, through setIsUsa.
     */
    private boolean hideBolusItem;
    /**
     * showMCP and showRetina start false, so the MCP and retina rows stay hidden until the
     * matching setter is called with true.
     */
    private boolean showMCP;
    private boolean showRetina;
    OnNavigationClickListener listener;

    public NavigationDrawerAdapter(OnNavigationClickListener listener, Context context, boolean hideBolusItem) {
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
        if (position < iconResIds.length) holder.imageViewOption.setImageResource(iconResIds[position]);
        else holder.imageViewOption.setImageDrawable(null);
        // Row count equals optionLabels.length, so this index is always in range; only iconResIds
        // can be shorter.
        holder.textViewOption.setText(optionLabels[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time; the label array never changes after
                // construction, so that position keeps naming the same menu entry.
                listener.onNavigationItemClick(position);
            }
        });
        // Only rows 0 and 1 have a pending-setup notice, each read from its own boolean
        // preference. The else branch hides it because a recycled holder may still show it from
        // row 0 or 1.
        if (position == 0) {
            holder.notCompletedTextView.setVisibility(Utils.getBooleanPreference(context, "profile_not_configured") ? View.VISIBLE : View.GONE);
        } else if (position == 1) {
            holder.notCompletedTextView.setVisibility(Utils.getBooleanPreference(context, "bolus_not_configured") ? View.VISIBLE : View.GONE);

        } else {
            holder.notCompletedTextView.setVisibility(View.GONE);
        }

        // A row is hidden when it is the bolus row at position 1 and hideBolusItem is set, when
        // its label equals the localized kretinarisk string while retina is off, or when its label
        // equals the fixed text "Configuración MPC" while MCP is off. The last two are matched on
        // label text, not on position.
        if((hideBolusItem && position == 1)
                || (!showRetina && optionLabels[position].equals(context.getString(R.string.kretinarisk)))
                || (!showMCP && optionLabels[position].equals("Configuración MPC"))){
            holder.setRowVisible(false);
        }else{
            // Shown rows are reset explicitly because the holder may have been collapsed when it
            // was last bound to a hidden row.
            holder.setRowVisible(true);
        }



    }

    @Override
    public int getItemCount() {
        return optionLabels.length;
    }

    // In the USA the bolus calculator row is hidden
    public void setIsUsa() {
        // Rebinding is needed because visibility is only decided in onBindViewHolder.
        hideBolusItem = true;
        notifyDataSetChanged();
    }

    public void showMCP(boolean show) {
        showMCP = show;
        notifyDataSetChanged();
    }

    public void showRetina(boolean show) {
        showRetina = show;
        notifyDataSetChanged();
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
            // The cast holds because the row was inflated with the RecyclerView as parent, which
            // gives it RecyclerView.LayoutParams.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // Besides GONE, the height and width are set to zero so the row takes no space in
                // the list.
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // setLayoutParams applies the edited size and requests a new layout.
            itemView.setLayoutParams(param);
        }

    }
}
