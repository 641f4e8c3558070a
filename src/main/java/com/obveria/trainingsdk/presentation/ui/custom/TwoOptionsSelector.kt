/*
 * Two toggle buttons work as a pair, with at most one checked: checking one unchecks the other.
 * optionSelected holds 1 or 2 for the checked button, or -1 when neither is checked. Labels come
 * from the twoOptionsSelector styleable attributes. A registered callback receives the index
 * whenever a button becomes checked, whether by a tap or by setOptionSelected. After every change,
 * both text colors are recomputed from the buttons' checked state.
 */
package com.obveria.trainingsdk.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatToggleButton

import com.obveria.trainingsdk.R

class TwoOptionsSelector(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * This callback is invoked with 1 or 2 before optionSelected is updated, so calling
     * getOptionSelected inside it returns the earlier value. Its return value is ignored.
     */
    private var listener: ((Int) -> Any)? = null

    private var optionSelected = -1

    private lateinit var option1View: AppCompatToggleButton
    private lateinit var option2View: AppCompatToggleButton

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.trainingsdk_two_option_selector, this, true)

        option1View = view.findViewById(R.id.option1Button)
        option2View = view.findViewById(R.id.option2Button)

        // text, textOn and textOff all receive the same string, so a label does not change when
        // its button toggles.
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.twoOptionsSelector,
            0, 0
        ).apply {
            option1View.text = getString(R.styleable.twoOptionsSelector_option_1_text)
            option1View.textOff = getString(R.styleable.twoOptionsSelector_option_1_text)
            option1View.textOn = getString(R.styleable.twoOptionsSelector_option_1_text)

            option2View.text = getString(R.styleable.twoOptionsSelector_option_2_text)
            option2View.textOff = getString(R.styleable.twoOptionsSelector_option_2_text)
            option2View.textOn = getString(R.styleable.twoOptionsSelector_option_2_text)
        }

        // Tracing a check of option 1: optionSelected becomes 1, then option 2 is unchecked. That
        // fires option 2's listener with false, and because optionSelected is no longer 2, it
        // stays 1.
        option1View.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener?.invoke(1)
                optionSelected = 1
                option2View.isChecked = false
                option1View.setTextColor(context.getColor(R.color.training_white))
            } else {
                // The value is cleared only when this button was the selected one. Tapping an
                // already checked toggle unchecks it, which leaves -1.
                if (optionSelected == 1) {
                    optionSelected = -1
                }
                option1View.setTextColor(context.getColor(R.color.training_grey))
            }

            updateButtonsTextColor()
        }

        option2View.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener?.invoke(2)
                optionSelected = 2
                option1View.isChecked = false
                option2View.setTextColor(context.getColor(R.color.training_white))
            } else {
                if (optionSelected == 2) {
                    optionSelected = -1
                }
                option2View.setTextColor(context.getColor(R.color.training_grey))
            }

            updateButtonsTextColor()
        }

        // Sets the starting colors from the checked state in the layout.
        updateButtonsTextColor()
    }

    fun getOptionSelected() = optionSelected

    /**
     * Any value other than 1, such as 0 or -1, checks option 2. Checking a button that is already
     * checked raises no change event, so the callback is not invoked.
     */
    fun setOptionSelected(opt: Int) {
        if (opt == 1) {
            option1View.isChecked = true
        } else {
            option2View.isChecked = true
        }
    }

    fun setOnOptionClickListener(listener: (opt: Int) -> Any) {
        this.listener = listener
    }

    /**
     * This is the final word on text color: it runs after each branch in the listeners and
     * overrides the colors they set.
     */
    private fun updateButtonsTextColor() {
        option1View.setTextColor(if (option1View.isChecked) context.getColor(R.color.training_white) else context.getColor(R.color.training_grey))
        option2View.setTextColor(if (option2View.isChecked) context.getColor(R.color.training_white) else context.getColor(R.color.training_grey))
    }
}
