/*
 * Shows a RecyclerView of emotion toggles, one for each entry of the emotions string array, each
 * with a label and an on/off icon pair. A row starts checked when its position is in the estados
 * list. Checked positions are collected in buttonsChecked as the user toggles them, and each
 * change also goes to the optional OnFilterListener. After resetToggleButtons, every later bind
 * shows its toggle unchecked.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.interfaces.OnFilterListener;

import java.util.ArrayList;

public class EmotionsAdapter extends RecyclerView.Adapter<EmotionsAdapter.ViewHolder>{

    private OnFilterListener mListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.emotion_textView)
        TextView mEmotionTv;
        @BindView(R.id.emotion_toggleButton)
        ToggleButton mEmotionToggle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private String[] mEmotions;
    private String[] mEstados;
    private Context context;

    /**
     * Checked-state icons indexed by position. This array and the unchecked one both have eight
     * entries, so a position past the eighth cannot be bound.
     */
    private int[] mSelectedEmotion = {    R.drawable.ncfelizon,
                                          R.drawable.nctristeon,
                                          R.drawable.ncenfadadoon,
                                          R.drawable.ncestresadoon,
                                          R.drawable.nccansadoon,
                                          R.drawable.ncrelajadoon,
                                          R.drawable.nc_enfermo_on,
                                          R.drawable.nc_menstruaci_on};

    private int[] mUSelectedEmotion = {   R.drawable.ncfelizoff,
                                          R.drawable.nctristeoff,
                                          R.drawable.ncenfadadooff,
                                          R.drawable.ncestresadooff,
                                          R.drawable.nccansadooff,
                                          R.drawable.ncrelajadooff,
                                          R.drawable.nc_enfermo_off,
                                          R.drawable.nc_menstruaci_off };

    /**
     * Positions currently checked, without duplicates. getButtonsChecked returns this same list,
     * so callers see later changes.
     */
    private ArrayList<Integer> buttonsChecked = new ArrayList<>();

    /**
     * Only ever set to true in this class; once set, estados no longer check any row.
     */
    private boolean mResetToggle = false;


    public EmotionsAdapter(Context context) {
        this.mEmotions = context.getResources().getStringArray(R.array.emotions_array);
        this.context = context;
    }

    public void setOnEmotionClickListener(OnFilterListener listener) {
        this.mListener = listener;
    }

    @Override
    public EmotionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emotion_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mEmotionTv.setText(mEmotions[position]);

        // A new StateListDrawable on each bind makes the background follow the checked state.
        // States are matched in order, so the checked state must come before the empty catch-all.
        StateListDrawable check = new StateListDrawable();
        check.addState(new int[] {android.R.attr.state_checked}, ContextCompat.getDrawable(context, mSelectedEmotion[position]));
        check.addState(new int[] {}, ContextCompat.getDrawable(context, mUSelectedEmotion[position]));

        // The listener is removed first so that restoring the checked state neither reports a
        // click nor changes buttonsChecked.
        holder.mEmotionToggle.setOnCheckedChangeListener(null);
        // Without estados every row starts unchecked. With them, a listed position starts checked
        // and is recorded unless a reset is pending; for example, estados {"0","3"} checks the
        // first and fourth toggles.
        if (mEstados == null) {
            holder.mEmotionToggle.setChecked(false);
        } else if (isPositionInEstado(position) && !mResetToggle) {
            holder.mEmotionToggle.setChecked(true);
            if (!buttonsChecked.contains(position)) {
                buttonsChecked.add(position);
            }
        }
        else
            holder.mEmotionToggle.setChecked(false);

        holder.mEmotionToggle.setBackgroundDrawable(check);

        holder.mEmotionToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !buttonsChecked.contains(position)) {
                    buttonsChecked.add(position);
                } else if (!isChecked) {
                    // Boxing the position into an Integer makes remove drop that value rather than
                    // the element at that index.
                    buttonsChecked.remove(new Integer(position));
                }

                if (mListener != null) {
                    mListener.onFilterEmotionClick(position, isChecked);
                }
            }
        });
    }

    /**
     * Each entry is parsed as an integer, so an entry that is not a number throws
     * NumberFormatException.
     */
    private boolean isPositionInEstado (int p) {
        for (int i = 0; i < mEstados.length; i++) {
            if (p == Integer.valueOf(mEstados[i])) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<Integer> getButtonsChecked() {
        return buttonsChecked;
    }

    @Override
    public int getItemCount() {
        return mEmotions.length;
    }

    /**
     * Applies from the next bind on; nothing is refreshed here.
     */
    public void setEstados(String[] estados) {
        mEstados = estados;
    }



    /**
     * Redraws every row unchecked. The listener is removed while this happens, so buttonsChecked
     * keeps its entries.
     */
    public void resetToggleButtons() {
        mResetToggle = true;
        notifyDataSetChanged();
    }
}
