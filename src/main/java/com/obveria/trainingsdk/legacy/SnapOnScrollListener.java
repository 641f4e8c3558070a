/*
 * Keeps the last reported snap position and rechecks it either on every scroll callback or only
 * when scrolling comes to rest, as Behavior selects. The listener is told only about positions
 * that differ from the last one.
 */
package com.obveria.trainingsdk.legacy;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Reports the position a snapping RecyclerView settles on, when it changes. */
public class SnapOnScrollListener extends RecyclerView.OnScrollListener {

    public enum Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    public interface OnSnapPositionChangeListener {
        void onSnapPositionChange(int position);
    }

    private final SnapHelper snapHelper;
    private final Behavior behavior;
    private final OnSnapPositionChangeListener listener;
    /**
     * Starts at NO_POSITION, so the first real position found is reported.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public SnapOnScrollListener(SnapHelper snapHelper, Behavior behavior, OnSnapPositionChangeListener listener) {
        this.snapHelper = snapHelper;
        this.behavior = behavior;
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifyIfChanged(recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the switch to SCROLL_STATE_IDLE counts; the dragging and settling states are
        // skipped.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView);
        }
    }

    private void notifyIfChanged(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager or no snap view there is nothing to report, and snapPosition
        // keeps its old value.
        if (layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        // For example, moving from item 2 to item 3 calls the listener once with 3, and later
        // scroll callbacks while item 3 stays snapped repeat nothing.
        if (position != snapPosition) {
            snapPosition = position;
            listener.onSnapPositionChange(position);
        }
    }
}
