// Stand-in for com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder (betterpickers,
// not served). Collects the picker's settings and shows a NumberPickerDialogFragment. The style is
// not applied.
package com.doomonafireball.betterpickers.numberpicker;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class NumberPickerBuilder {
    private FragmentManager mManager;
    private Integer mStyleResId;
    private Fragment mTargetFragment;
    private int mReference = -1;
    private Integer mMinNumber;
    private Integer mMaxNumber;
    private int mPlusMinusVisibility = View.VISIBLE;
    private int mDecimalVisibility = View.VISIBLE;
    private int mDecimalPlaces = -1;
    private String mLabelText = "";
    private final List<NumberPickerDialogFragment.NumberPickerDialogHandler> mHandlers = new ArrayList<>();

    public NumberPickerBuilder setFragmentManager(FragmentManager manager) {
        mManager = manager;
        return this;
    }

    public NumberPickerBuilder setStyleResId(int styleResId) {
        mStyleResId = styleResId;
        return this;
    }

    public NumberPickerBuilder setTargetFragment(Fragment targetFragment) {
        mTargetFragment = targetFragment;
        return this;
    }

    public NumberPickerBuilder setReference(int reference) {
        mReference = reference;
        return this;
    }

    public NumberPickerBuilder setMinNumber(int minNumber) {
        mMinNumber = minNumber;
        return this;
    }

    public NumberPickerBuilder setMaxNumber(int maxNumber) {
        mMaxNumber = maxNumber;
        return this;
    }

    /** A view visibility: VISIBLE lets the number be made negative, INVISIBLE or GONE does not. */
    public NumberPickerBuilder setPlusMinusVisibility(int plusMinusVisibility) {
        mPlusMinusVisibility = plusMinusVisibility;
        return this;
    }

    /** A view visibility: VISIBLE lets the number have decimals, INVISIBLE or GONE does not. */
    public NumberPickerBuilder setDecimalVisibility(int decimalVisibility) {
        mDecimalVisibility = decimalVisibility;
        return this;
    }

    public NumberPickerBuilder setDecimalPlaces(int decimalPlaces) {
        mDecimalPlaces = decimalPlaces;
        return this;
    }

    public NumberPickerBuilder setLabelText(String labelText) {
        mLabelText = labelText;
        return this;
    }

    /** A handler told of the number as well as the target fragment or activity. */
    public NumberPickerBuilder addNumberPickerDialogHandler(NumberPickerDialogFragment.NumberPickerDialogHandler handler) {
        mHandlers.add(handler);
        return this;
    }

    public void show() {
        if (mManager == null || mStyleResId == null) {
            return;
        }
        FragmentTransaction ft = mManager.beginTransaction();
        Fragment prev = mManager.findFragmentByTag("number_dialog");
        if (prev != null) {
            ft.remove(prev).commit();
            ft = mManager.beginTransaction();
        }
        ft.addToBackStack(null);
        NumberPickerDialogFragment fragment = NumberPickerDialogFragment.newInstance(mReference,
                mMinNumber, mMaxNumber, isShown(mPlusMinusVisibility), isShown(mDecimalVisibility),
                mDecimalPlaces, mLabelText);
        if (mTargetFragment != null) {
            fragment.setTargetFragment(mTargetFragment, 0);
        }
        fragment.setNumberPickerDialogHandlers(mHandlers);
        fragment.show(ft, "number_dialog");
    }

    private static boolean isShown(int visibility) {
        // As View.setVisibility reads it: only the INVISIBLE and GONE bits hide the view.
        return (visibility & (View.INVISIBLE | View.GONE)) == 0;
    }

}
