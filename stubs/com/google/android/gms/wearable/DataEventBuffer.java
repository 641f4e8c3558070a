// Stand-in for com.google.android.gms.wearable.DataEventBuffer (play-services-wearable, not served).
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * release() frees nothing here; the library's buffer is unusable after release.
 */
public class DataEventBuffer implements Iterable<DataEvent> {
    private final List<DataEvent> mEvents;

    public DataEventBuffer(List<DataEvent> events) {
        mEvents = new ArrayList<>(events);
    }

    public int getCount() {
        return mEvents.size();
    }

    public DataEvent get(int index) {
        return mEvents.get(index);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return mEvents.iterator();
    }

    public void release() {
    }
}
