/*
 * View binding for an insulin search dialog: a LinearLayout root holding a list, a search view and
 * a title text. Both inflate overloads inflate the layout detached, attach it only on request,
 * then call bind. bind fetches the three children by id in a fixed order and stops at the first
 * one that is missing.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DialogSearchInsulineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView listView1;
    @NonNull
    public final SearchView searchView1;
    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogSearchInsulineBinding(@NonNull LinearLayout rootView, @NonNull ListView listView1,
                                        @NonNull SearchView searchView1,
                                        @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.listView1 = listView1;
        this.searchView1 = searchView1;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogSearchInsulineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSearchInsulineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when the caller asks to attach, so the manual addView below is
        // the only place the root joins parent.
        View root = inflater.inflate(R.layout.dialog_search_insuline, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSearchInsulineBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labelled block lets any failed lookup jump to the error code below, with id telling
        // which lookup failed.
        missingId:
        {
            id = R.id.listView1;
            ListView listView1 = ViewBindings.findChildViewById(rootView, id);
            if (listView1 == null) {
                break missingId;
            }

            id = R.id.searchView1;
            SearchView searchView1 = ViewBindings.findChildViewById(rootView, id);
            if (searchView1 == null) {
                break missingId;
            }

            // The resource id is title_textView, while the field is titleTextView. Renaming the id
            // in the layout means changing this line.
            id = R.id.title_textView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws before anything is returned.
            return new DialogSearchInsulineBinding((LinearLayout) rootView, listView1, searchView1,
                    titleTextView);
        }
        // For example, if listView1 and searchView1 are found but title_textView is not, id is
        // R.id.title_textView and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
