// Stand-in for com.hootsuite.nachos.chip.ChipInfo (Nachos, not served).
// The text and data of a chip to be put into a NachoTextView.
package com.hootsuite.nachos.chip;

public class ChipInfo {
    private final CharSequence mText;
    private final Object mData;

    public ChipInfo(CharSequence text, Object data) {
        mText = text;
        mData = data;
    }

    public CharSequence getText() {
        return mText;
    }

    public Object getData() {
        return mData;
    }
}
