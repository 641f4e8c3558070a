package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;

/**
 * The number picker under the names this caller uses: betterpickers' own builder.
 */
public class DecimalPickerBuilder {

    private final NumberPickerBuilder builder = new NumberPickerBuilder();

    public DecimalPickerBuilder setFragmentManager(FragmentManager manager) {
        builder.setFragmentManager(manager);
        return this;
    }

    private static NumberPickerDialogFragment.NumberPickerDialogHandler of(NumberPickerDialogFragment.a handler) {
        return (reference, number, decimal, isNegative, fullNumber) -> handler.a(reference, number, decimal, isNegative, fullNumber);
    }

    public DecimalPickerBuilder setMaxValue(int n) {
        builder.setMaxNumber(n);
        return this;
    }

    public DecimalPickerBuilder setListener(NumberPickerDialogFragment.a h) {
        builder.addNumberPickerDialogHandler(of(h));
        return this;
    }

    public DecimalPickerBuilder setStyleResId(int style) {
        builder.setStyleResId(style);
        return this;
    }

    public DecimalPickerBuilder setLabelText(String label) {
        builder.setLabelText(label);
        return this;
    }

    public DecimalPickerBuilder setRequestCode(int code) {
        builder.setReference(code);
        return this;
    }

    public DecimalPickerBuilder setDecimalFacets(int places) {
        builder.setDecimalVisibility(places > 0 ? View.VISIBLE : View.INVISIBLE).setDecimalPlaces(places);
        return this;
    }

    public void show() {
        builder.show();
    }
}
