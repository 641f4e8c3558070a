package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;

/**
 * The number picker under the names this caller uses: betterpickers' own builder.
 */
public class NumberDialogBuilder {

    private final NumberPickerBuilder builder = new NumberPickerBuilder();

    public NumberDialogBuilder setFragmentManager(FragmentManager manager) {
        builder.setFragmentManager(manager);
        return this;
    }

    public NumberDialogBuilder setMinNumber(int n) {
        builder.setMinNumber(n);
        return this;
    }

    public NumberDialogBuilder setMaxNumber(int n) {
        builder.setMaxNumber(n);
        return this;
    }

    public NumberDialogBuilder setNumberSetListener(NumberPickerDialogFragment.NumberPickerDialogHandler h) {
        builder.addNumberPickerDialogHandler(h);
        return this;
    }

    public NumberDialogBuilder setStyleResId(int style) {
        builder.setStyleResId(style);
        return this;
    }

    public NumberDialogBuilder setLabelText(String label) {
        builder.setLabelText(label);
        return this;
    }

    public NumberDialogBuilder setRequestCode(int code) {
        builder.setReference(code);
        return this;
    }

    public NumberDialogBuilder setPreselected(int unit) {
        builder.setDecimalVisibility(unit == 1 ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public void show() {
        builder.show();
    }
}
