/*
 * Bottom-sheet menu of further log types; picking one opens the log-entry activity for that type
 * and closes both this sheet and the main new-log sheet. A factory method fills the fragment
 * arguments and onCreate copies them into fields. setupDialog inflates the layout and binds the
 * click handlers, and the handlers then read those fields. Arguments must be set through one of
 * the newInstance methods, because onCreate reads them without a null check.
 */
package com.lorlemex.android.ui.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.activities.NewLogActivity;

public class DialogMoreNewControl extends BottomSheetDialogFragment {
    private boolean mFirstControl;
    private String mArrivingFrom;
    private long mDate;

    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN; slide progress is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Stores only the first-control flag; the origin and date keys stay absent, so onCreate reads
     * null and 0 for them.
     */
    public static DialogMoreNewControl newInstance(boolean firstControl) {
        DialogMoreNewControl dialogMoreNewControl = new DialogMoreNewControl();
        Bundle bundle = new Bundle();
        bundle.putBoolean("firstControl", firstControl);
        dialogMoreNewControl.setArguments(bundle);
        return dialogMoreNewControl;
    }

    /**
     * Leaves the first-control key absent, so onCreate reads false for it.
     */
    public static DialogMoreNewControl newInstance(String arrivingFrom, long date) {
        DialogMoreNewControl dialogMoreNewControl = new DialogMoreNewControl();
        Bundle bundle = new Bundle();
        bundle.putString("arrivingFrom", arrivingFrom);
        bundle.putLong("date", date);
        dialogMoreNewControl.setArguments(bundle);
        return dialogMoreNewControl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirstControl = getArguments().getBoolean("firstControl");
        mArrivingFrom = getArguments().getString("arrivingFrom");
        mDate = getArguments().getLong("date");
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with a null parent because setContentView attaches it afterwards; the lint
        // warning for that is suppressed.
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.dialog_more, null);
        dialog.setContentView(view);
        // Binding here connects the @OnClick methods below to the inflated views.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.close_imageview)
    public void onCloseDialog() {
        dismiss();
    }

    @OnClick({R.id.a1c_imageView, R.id.weight_imageView, R.id.tension_imageView, R.id.ketone_imageView})
    public void onBoloButton(View view) {
        // The clicked view's own resource id is sent as the type, so the receiving activity must
        // compare it with these same ids.
        Intent intent = new Intent(getActivity(), NewLogActivity.class);
        intent.putExtra("type_control_type", view.getId());
        intent.putExtra("firstControl", mFirstControl);
        intent.putExtra("ARRIVING_FROM", mArrivingFrom);
        intent.putExtra("FECHA", mDate);
        // Started on the host activity, not on this fragment, so the result for request code 99
        // goes to the activity.
        getActivity().startActivityForResult(intent, 99);
        dismiss();
        // Also closes the main new-log sheet through its static instance, which is the object
        // built by the most recent DialogNewControl.newInstance call; it is null if none was ever
        // built.
        DialogNewControl.getInstance().dismiss();
    }
}
