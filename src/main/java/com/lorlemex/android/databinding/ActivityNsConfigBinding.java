/*
 * Wraps the activity_ns_config layout, whose root is a ScrollView, and holds typed references to
 * five views inside it: a ConstraintLayout, an ImageView, a Button, a TextView and an EditText.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up every view by id and throws if any
 * is absent. The references are final and set once in the private constructor, so a binding always
 * reflects the view tree it was built from.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityNsConfigBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView23;

    @NonNull
    public final Button inviteButton;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final EditText urlNs;

    private ActivityNsConfigBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView imageView23, @NonNull Button inviteButton, @NonNull TextView textView42,
            @NonNull EditText urlNs) {
        this.rootView = rootView;
        this.container = container;
        this.imageView23 = imageView23;
        this.inviteButton = inviteButton;
        this.textView42 = textView42;
        this.urlNs = urlNs;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNsConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNsConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it, but attaching
        // is left to the next step; when attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_ns_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNsConfigBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. When a check breaks out of this block, id
        // therefore names the first missing view in the order checked here, which runs from
        // container to urlNs.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.imageView23;
            ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
            if (imageView23 == null) {
                break missingId;
            }

            id = R.id.inviteButton;
            Button inviteButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteButton == null) {
                break missingId;
            }

            id = R.id.textView42;
            TextView textView42 = ViewBindings.findChildViewById(rootView, id);
            if (textView42 == null) {
                break missingId;
            }

            id = R.id.url_ns;
            EditText urlNs = ViewBindings.findChildViewById(rootView, id);
            if (urlNs == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView; a root of another type throws
            // ClassCastException here even when every child was found.
            return new ActivityNsConfigBinding((ScrollView) rootView, container, imageView23, inviteButton,
                    textView42, urlNs);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
