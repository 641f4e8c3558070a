// Stand-in for com.jay.widget.StickyHeadersLinearLayoutManager (sticky-layoutmanager, not served).
// A vertical LinearLayoutManager that keeps the header of the rows at the top pinned over them:
// it draws a bound copy of that header row at the top, pushed up by the next header as it arrives.
package com.jay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter<?> & StickyHeaders>
        extends LinearLayoutManager {

    private final StickyHeaderDecoration mDecoration = new StickyHeaderDecoration();

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    public StickyHeadersLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(mDecoration);
        view.addItemDecoration(mDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(mDecoration);
        super.onDetachedFromWindow(view, recycler);
    }

    /**
     * This decoration only paints the header over the list, so the header is not a child view and
     * takes no touches. The library instead adds the pinned header to the RecyclerView as a real
     * view.
     */
    private static final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        private RecyclerView.ViewHolder mHeader;
        private int mHeaderPosition = RecyclerView.NO_POSITION;

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (!(adapter instanceof StickyHeaders) || parent.getChildCount() == 0) {
                return;
            }
            StickyHeaders headers = (StickyHeaders) adapter;
            View first = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(first);
            if (firstPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int headerPosition = RecyclerView.NO_POSITION;
            for (int p = Math.min(firstPosition, adapter.getItemCount() - 1); p >= 0; p--) {
                if (headers.isStickyHeader(p)) {
                    headerPosition = p;
                    break;
                }
            }
            if (headerPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The real header row already sits at the top: nothing to pin.
            if (headerPosition == firstPosition && first.getTop() >= parent.getPaddingTop()) {
                return;
            }
            if (mHeader == null || mHeaderPosition != headerPosition
                    || mHeader.getItemViewType() != adapter.getItemViewType(headerPosition)) {
                mHeader = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition));
                mHeaderPosition = headerPosition;
            }
            adapter.bindViewHolder(mHeader, headerPosition);
            View header = mHeader.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            // Only a vertical top offset is worked out here. A horizontal orientation passed to
            // the constructor still pins the header at the top, unlike the library, which pins it
            // at the leading edge.
            int top = parent.getPaddingTop();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position > headerPosition && position != RecyclerView.NO_POSITION
                        && headers.isStickyHeader(position) && child.getTop() < top + header.getHeight()) {
                    top = child.getTop() - header.getHeight();
                    break;
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
