// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Older MarkerView: subclasses fill the layout in a(entry, dataSetIndex); it is drawn at the
 * highlighted point moved by the offsets.
 */
public abstract class MarkerView extends com.github.mikephil.charting.components.MarkerView {

    private int offsetX;
    private int offsetY;

    public MarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /** refreshContent. */
    public abstract void a(l e, int dataSetIndex);

    /** setOffsets. */
    public void a(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        a(e instanceof l ? (l) e : new l(e.getY(), (int) e.getX()), highlight.getDataSetIndex());
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int saveId = canvas.save();
        canvas.translate(posX + offsetX, posY + offsetY);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
