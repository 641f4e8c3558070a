/*
 * Reports filter changes by id and checked state, plus comment text for comment filters.
 */
package com.lorlemex.android.interfaces;

public interface OnFilterListener {
    void onFilterClick(int id, boolean checked);

    void onFilterEmotionClick(int id, boolean checked);

    void onFilterCommentClick(String comment);

    void onFilterTagClick(int id, boolean checked);
}
