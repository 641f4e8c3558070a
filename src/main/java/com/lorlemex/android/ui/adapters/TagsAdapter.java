/*
 * Shows filter tags as toggle buttons and reports each toggle to an OnFilterListener. Checked
 * state lives in mCheckedTags, keyed by position, rather than in the recycled buttons, so each
 * bind restores it. resetAllToggleButtons clears all of it and rebinds.
 */
package com.lorlemex.android.ui.adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.interfaces.OnFilterListener;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {

    private OnFilterListener mListener;
    List<String> mTags;
    private boolean mResetToggleButton = false;
    /**
     * Positions never put here read as false, so every tag starts unchecked.
     */
    private final SparseBooleanArray mCheckedTags = new SparseBooleanArray();


    public TagsAdapter(List<String> list, OnFilterListener listener) {
        mListener = listener;
        mTags = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tag_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        // The same tag text is used for the on, off and current state, so the label does not
        // change when toggled.
        viewHolder.mTagTb.setTextOn(mTags.get(i));
        viewHolder.mTagTb.setTextOff(mTags.get(i));
        viewHolder.mTagTb.setText(mTags.get(i));

        // Detach the previous listener so state changes made here are not reported.
        viewHolder.mTagTb.setOnCheckedChangeListener(null);
        // After resetAllToggleButtons the flag stays true; the stored state of the bound tag,
        // applied right after, decides the final checked state.
        if (mResetToggleButton) {
            viewHolder.mTagTb.setChecked(false);
        }
        // Restores this position's stored state, which is false for every tag after a reset.
        viewHolder.mTagTb.setChecked(mCheckedTags.get(i));
        viewHolder.mTagTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Stored first so the state survives recycling, then passed on with the tag's
                // position.
                mCheckedTags.put(i, isChecked);
                mListener.onFilterTagClick(i, isChecked);
            }
        });
    }

    /**
     * Clears all stored states and rebinds every row, so each button is set unchecked while no
     * listener is attached and none is called.
     */
    public void resetAllToggleButtons() {
        mResetToggleButton = true;
        mCheckedTags.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_toggleButton)
        ToggleButton mTagTb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
