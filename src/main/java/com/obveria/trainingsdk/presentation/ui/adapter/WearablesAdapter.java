/*
 * Lists wearables as rows of brand image, name and connection switch, and reports switch toggles
 * to one optional listener with the row's item and new state. refresh replaces the adapter's own
 * copy of the list and redraws all rows. Images load through the shared Picasso instance.
 */
package com.obveria.trainingsdk.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.data.dto.Wearable;
import com.obveria.trainingsdk.databinding.TrainingsdkItemWearablesBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WearablesAdapter extends RecyclerView.Adapter<WearablesAdapter.WearableViewHolder> {
    /**
     * Owned list that refresh copies into, so later changes to the caller's list are not shown
     * until refresh is called again.
     */
    private List<Wearable> wearables = new ArrayList<>();
    private Picasso picasso = null;
    private CheckedChangedListener checkedChangedListener;

    public interface CheckedChangedListener {
        void onCheckedChanged(Wearable wearable, boolean status);
    }

    public void setOnCheckedChangedListener(CheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    /**
     * The context is not used. picasso is always null here, so the global Picasso instance is
     * taken.
     */
    public WearablesAdapter(Context context) {
        if (this.picasso == null) {
            this.picasso = Picasso.get();
        }
    }

    @Override
    public WearableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trainingsdk_item_wearables, parent, false);
        // The row binding is inflated with attachToRoot false because RecyclerView attaches the
        // view itself.
        return new WearableViewHolder(TrainingsdkItemWearablesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(WearableViewHolder wearableHolder, int position) {
        Wearable wearable = wearables.get(position);
        // With no image, any pending load is cancelled and the ImageView is cleared.
        if (wearable.getImage() != null && !wearable.getImage().equals("")) {
            // fit waits until the ImageView is measured and scales the image to its size, which
            // centerCrop needs.
            picasso.load(wearable.getImage()).fit().centerCrop().into(wearableHolder.imBrand);
        } else {
            picasso.cancelRequest(wearableHolder.imBrand);
            wearableHolder.imBrand.setImageDrawable(null);
        }

        wearableHolder.tvBrand.setText(wearable.getDisplayName());
        // The previous listener is detached first so setChecked does not report the state change
        // for the holder's previous item. The isShown check suppresses callbacks while the row is
        // not on screen.
        wearableHolder.swBrand.setOnCheckedChangeListener(null);
        wearableHolder.swBrand.setChecked(wearable.getConnected());
        // The lambda captures this position's wearable, so a recycled holder reports the item it
        // is currently bound to.
        wearableHolder.swBrand.setOnCheckedChangeListener((compoundButton, status) -> {
            if (compoundButton.isShown() && checkedChangedListener != null) {
                checkedChangedListener.onCheckedChanged(wearable, status);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wearables.size();
    }

    /**
     * Passing an empty list clears all rows, and notifyDataSetChanged rebinds every visible
     * holder.
     */
    public void refresh(List<Wearable> wearables) {
        this.wearables.clear();
        this.wearables.addAll(wearables);
        notifyDataSetChanged();
    }

    /**
     * Holds the three row views from the binding so onBindViewHolder does not look them up again.
     */
    static class WearableViewHolder extends RecyclerView.ViewHolder {
        ImageView imBrand;
        TextView tvBrand;
        SwitchCompat swBrand;

        private WearableViewHolder(TrainingsdkItemWearablesBinding binding) {
            super(binding.getRoot());
            this.imBrand = binding.imBrand;
            this.tvBrand = binding.tvBrand;
            this.swBrand = binding.swBrand;
        }
    }

}
