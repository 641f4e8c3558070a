// Stand-in for com.jay.widget.StickyHeaders (sticky-layoutmanager, not served).
// Implemented by an adapter to say which rows are headers.
package com.jay.widget;

public interface StickyHeaders {
    boolean isStickyHeader(int position);
}
