/*
 * Holds typed references to eight views of the activity_pills_searcher layout, whose root is a
 * ConstraintLayout: a toolbar, a SearchView, two RecyclerViews, three TextViews and a Group. The
 * inflate overloads create the view tree and pass it to bind, which is also the entry point for a
 * tree inflated elsewhere. bind resolves every id and throws if any is missing, so a returned
 * binding never holds a null field. The instance keeps no state beyond these final references.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityPillsSearcherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deleteInfoTextview;

    /**
     * A ConstraintLayout Group is a helper that is not drawn itself; it lets visibility be set for
     * all the views it references at once.
     */
    @NonNull
    public final Group misFarmacosGroup;

    @NonNull
    public final RecyclerView misPastillasRecyclerview;

    @NonNull
    public final TextView noMedicationsTextView;

    @NonNull
    public final RecyclerView searchFarmacosRecyclerview;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityPillsSearcherBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deleteInfoTextview, @NonNull Group misFarmacosGroup,
            @NonNull RecyclerView misPastillasRecyclerview, @NonNull TextView noMedicationsTextView,
            @NonNull RecyclerView searchFarmacosRecyclerview, @NonNull SearchView searchView,
            @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.deleteInfoTextview = deleteInfoTextview;
        this.misFarmacosGroup = misFarmacosGroup;
        this.misPastillasRecyclerview = misPastillasRecyclerview;
        this.noMedicationsTextView = noMedicationsTextView;
        this.searchFarmacosRecyclerview = searchFarmacosRecyclerview;
        this.searchView = searchView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPillsSearcherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPillsSearcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it while attachment stays
        // off. The binding then adds the root itself, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pills_searcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPillsSearcherBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as a single failure exit: id is updated before every lookup, so
        // after a break it holds the id that was not found. Lookups run in the order listed, so if
        // several views are missing, only the earliest absent one is reported;
        // delete_info_textview is checked first.
        missingId: {
            id = R.id.delete_info_textview;
            TextView deleteInfoTextview = ViewBindings.findChildViewById(rootView, id);
            if (deleteInfoTextview == null) {
                break missingId;
            }

            id = R.id.mis_farmacos_group;
            Group misFarmacosGroup = ViewBindings.findChildViewById(rootView, id);
            if (misFarmacosGroup == null) {
                break missingId;
            }

            id = R.id.mis_pastillas_recyclerview;
            RecyclerView misPastillasRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (misPastillasRecyclerview == null) {
                break missingId;
            }

            id = R.id.no_medications_textView;
            TextView noMedicationsTextView = ViewBindings.findChildViewById(rootView, id);
            if (noMedicationsTextView == null) {
                break missingId;
            }

            id = R.id.search_farmacos_recyclerview;
            RecyclerView searchFarmacosRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (searchFarmacosRecyclerview == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.title_textView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with ClassCastException even when every child was found.
            return new ActivityPillsSearcherBinding((ConstraintLayout) rootView, deleteInfoTextview,
                    misFarmacosGroup, misPastillasRecyclerview, noMedicationsTextView, searchFarmacosRecyclerview,
                    searchView, titleTextView, toolbar);
        }
        // Reports the id by resource name, in the package:id/name form, and raises
        // NullPointerException rather than returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
