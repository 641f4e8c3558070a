package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;

/**
 * The number picker under the names this caller uses: betterpickers' own builder.
 */
public class ValuePickerBuilder {

    private final NumberPickerBuilder builder = new NumberPickerBuilder();

    public ValuePickerBuilder setFragmentManager(FragmentManager manager) {
        builder.setFragmentManager(manager);
        return this;
    }

    private static NumberPickerDialogFragment.NumberPickerDialogHandler of(NumberPickerDialogFragment.a handler) {
        return (reference, number, decimal, isNegative, fullNumber) -> handler.a(reference, number, decimal, isNegative, fullNumber);
    }

    public ValuePickerBuilder setMinValue(int n) {
        builder.setMinNumber(n);
        return this;
    }

    public ValuePickerBuilder setMaxValue(int n) {
        builder.setMaxNumber(n);
        return this;
    }

    public ValuePickerBuilder setHandler(NumberPickerDialogFragment.a h) {
        builder.addNumberPickerDialogHandler(of(h));
        return this;
    }

    public ValuePickerBuilder setStyle(int style) {
        builder.setStyleResId(style);
        return this;
    }

    public ValuePickerBuilder setTitle(String label) {
        builder.setLabelText(label);
        return this;
    }

    public ValuePickerBuilder setRequestCode(int code) {
        builder.setReference(code);
        return this;
    }

    public ValuePickerBuilder setDecimals(int places) {
        builder.setDecimalVisibility(places > 0 ? View.VISIBLE : View.INVISIBLE).setDecimalPlaces(places);
        return this;
    }

    public void show() {
        builder.show();
    }
}
