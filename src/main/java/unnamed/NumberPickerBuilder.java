package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;

/**
 * The number picker under the names this caller uses: betterpickers' own builder.
 */
public class NumberPickerBuilder {

    private final com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder builder = new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder();

    public NumberPickerBuilder setFragmentManager(FragmentManager manager) {
        builder.setFragmentManager(manager);
        return this;
    }

    private static NumberPickerDialogFragment.NumberPickerDialogHandler of(NumberPickerDialogFragment.a handler) {
        return (reference, number, decimal, isNegative, fullNumber) -> handler.a(reference, number, decimal, isNegative, fullNumber);
    }

    public NumberPickerBuilder setMinNumber(int n) {
        builder.setMinNumber(n);
        return this;
    }

    public NumberPickerBuilder setMaxNumber(int n) {
        builder.setMaxNumber(n);
        return this;
    }

    public NumberPickerBuilder setCallback(NumberPickerDialogFragment.a h) {
        builder.addNumberPickerDialogHandler(of(h));
        return this;
    }

    public NumberPickerBuilder setStyle(int style) {
        builder.setStyleResId(style);
        return this;
    }

    public NumberPickerBuilder setLabel(String label) {
        builder.setLabelText(label);
        return this;
    }

    public NumberPickerBuilder setRequestCode(int code) {
        builder.setReference(code);
        return this;
    }

    public NumberPickerBuilder setDecimalMode(int places) {
        builder.setDecimalVisibility(places > 0 ? View.VISIBLE : View.INVISIBLE).setDecimalPlaces(places);
        return this;
    }

    public void show() {
        builder.show();
    }
}
