/*
 * Gives typed access to the activity_promocode layout: a ConstraintLayout root with a Button, an
 * EditText and a TextView. Both inflate overloads end in bind, which checks each id in turn and
 * either returns a complete binding or throws, naming the missing id. Fields are final and set
 * only by the private constructor, so a binding keeps the views of the tree it was built from.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityPromocodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button goButton;

    @NonNull
    public final EditText promocodeEditText;

    @NonNull
    public final TextView textView35;

    private ActivityPromocodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button goButton,
            @NonNull EditText promocodeEditText, @NonNull TextView textView35) {
        this.rootView = rootView;
        this.goButton = goButton;
        this.promocodeEditText = promocodeEditText;
        this.textView35 = textView35;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. It must be non-null when attachToParent is
        // true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_promocode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPromocodeBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is go_button, promocode_editText, then textView35; the first view not found
        // ends the block with id still set to its id.
        missingId: {
            id = R.id.go_button;
            Button goButton = ViewBindings.findChildViewById(rootView, id);
            if (goButton == null) {
                break missingId;
            }

            id = R.id.promocode_editText;
            EditText promocodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (promocodeEditText == null) {
                break missingId;
            }

            id = R.id.textView35;
            TextView textView35 = ViewBindings.findChildViewById(rootView, id);
            if (textView35 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other root type.
            return new ActivityPromocodeBinding((ConstraintLayout) rootView, goButton, promocodeEditText,
                    textView35);
        }
        // getResourceName gives the readable name of the missing id for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
