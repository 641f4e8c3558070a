/*
 * Base for list rows, each reporting one of the two type constants below.
 */
package com.lorlemex.android.ui.adapters;

public abstract class ListItem {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTROL = 1;

    abstract public int getType();
}
