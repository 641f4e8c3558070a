/*
 * Turns an edit text into a tap target for a number picker dialog instead of a keyboard field. The
 * constructors set default units, min, decimal and reference and then call init. The setters only
 * store values, which are read on each release of a touch to build a fresh NumberPickerBuilder and
 * show it through the stored FragmentManager, so a setter call takes effect on the next tap.
 */
package com.lorlemex.android.ui.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.lorlemex.android.R;

public class SDEditText extends AppCompatEditText {
    private NumberPickerBuilder npb;
    private FragmentManager manager;
    private String unidades;
    /**
     * Never assigned by the constructors, so it stays 0 until setMax is called.
     */
    private int max;
    private int min;
    private int decimal;
    private int reference;

    /**
     * Returning false, together with the null input type set in init, keeps the soft keyboard from
     * opening for this field.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return false;
    }

    public SDEditText(final Context context) {
        super(context);
        this.unidades = "";
        this.min = 0;
        this.decimal = 0;
        this.reference = 0;
        this.init();
    }

    public SDEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.unidades = "";
        this.min = 0;
        this.decimal = 0;
        this.reference = 0;
        this.init();
    }

    public SDEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.unidades = "";
        this.min = 0;
        this.decimal = 0;
        this.reference = 0;
        this.init();
    }

    public void setUnidades(final String unidad) {
        this.unidades = unidad;
    }

    public void setMax(final int maxValue) {
        this.max = maxValue;
    }

    public void setMin(final int minValue) {
        this.min = minValue;
    }

    public void setDecimal(final int decimalValue) {
        this.decimal = decimalValue;
    }

    public void setReference(final int referenceValue) {
        this.reference = referenceValue;
    }

    public void setFragmentManager(final FragmentManager fragmentManager) {
        this.manager = fragmentManager;
    }

    void init() {
        this.setInputType(InputType.TYPE_NULL);
        this.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(final View v, final MotionEvent event) {
                // Only action 1, MotionEvent.ACTION_UP, opens the picker and consumes the event,
                // while other actions return false and keep default handling.
                if (1 == event.getAction()) {
                    // A decimal setting of 1 gives visibility 0, View.VISIBLE, and any other value
                    // gives 4, View.INVISIBLE, the same value used to hide the plus-minus key.
                    int decimal = 0;
                    if (SDEditText.this.decimal != 1) {
                        decimal = 4;
                    }
                    SDEditText.this.npb = new NumberPickerBuilder().setMaxNumber(SDEditText.this.max).setMinNumber(SDEditText.this.min).setPlusMinusVisibility(4).setDecimalVisibility(decimal)
                            .setLabelText(SDEditText.this.unidades).setFragmentManager(SDEditText.this.manager).setReference(SDEditText.this.reference)
                            .setStyleResId(R.style.BetterPickersDialogFragment);
                    SDEditText.this.npb.show();
                    return true;
                }
                return false;
            }
        });
    }
}
