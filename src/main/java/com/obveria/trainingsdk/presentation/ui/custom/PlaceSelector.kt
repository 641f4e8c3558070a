/*
 * A place picker with three tappable options, of which at most one is highlighted. The highlighted
 * option gets the checked background, its "on" icon and white title text; the other two get the
 * unchecked background, their "off" icon and black text. The chosen index, 0 to 2, is kept in
 * optionSelected. Taps and outside assignments both go through its setter, and each branch of the
 * setter restyles all three options. The child views are looked up once in init, and the setter
 * and click listeners then use those references. No callback is offered, so callers read
 * optionSelected to learn the choice.
 */
package com.obveria.trainingsdk.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textview.MaterialTextView
import com.obveria.trainingsdk.R

class PlaceSelector(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * Containers that act as the tap targets; their background drawable shows whether each option
     * is checked.
     */
    private lateinit var option1View: LinearLayoutCompat
    private lateinit var option2View: LinearLayoutCompat
    private lateinit var option3View: LinearLayoutCompat

    /**
     * Icon and title for each option; icons switch between on and off drawables, and titles switch
     * between white and black text.
     */
    private lateinit var option1Icon: ImageView
    private lateinit var option1Title: MaterialTextView
    private lateinit var option2Icon: ImageView
    private lateinit var option2Title: MaterialTextView
    private lateinit var option3Icon: ImageView
    private lateinit var option3Title: MaterialTextView

    /**
     * The property initializer writes -1 straight to the backing field without running the setter,
     * which matters because the lateinit views are not assigned until init. Until a tap or an
     * assignment happens, no styling is applied here.
     */
    var optionSelected = -1
        set(opt) {
            // Only 0, 1 and 2 are handled. Any other value, -1 included, leaves both the field and
            // the views as they were. For example, after option 2 is tapped (value 1), assigning 5
            // still reads back 1.
            when (opt) {
                // Each branch sets every view of all three options, so the result does not depend
                // on what was shown before.
                0 -> {
                    field = 0
                    // Drawables are fetched fresh on each call, with no theme passed.
                    option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
                    option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_gym_on, null))
                    option1Title.setTextColor(context.getColor(R.color.training_white))

                    option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
                    option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_home_off, null))
                    option2Title.setTextColor(context.getColor(R.color.training_black))

                    option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
                    option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_exterior_off, null))
                    option3Title.setTextColor(context.getColor(R.color.training_black))
                }

                1 -> {
                    field = 1
                    option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
                    option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_gym_off, null))
                    option1Title.setTextColor(context.getColor(R.color.training_black))

                    option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
                    option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_home_on, null))
                    option2Title.setTextColor(context.getColor(R.color.training_white))

                    option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
                    option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_exterior_off, null))
                    option3Title.setTextColor(context.getColor(R.color.training_black))
                }

                2 -> {
                    field = 2
                    option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
                    option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_gym_off, null))
                    option1Title.setTextColor(context.getColor(R.color.training_black))

                    option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
                    option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_home_off, null))
                    option2Title.setTextColor(context.getColor(R.color.training_black))

                    option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
                    option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_exterior_on, null))
                    option3Title.setTextColor(context.getColor(R.color.training_white))
                }
            }
        }

    init {
        // With attachToRoot true, the layout becomes children of this LinearLayout, and the
        // returned view is this selector. The findViewById calls below therefore search the
        // inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.trainingsdk_three_option_place_selector, this, true)

        // These references are used by the optionSelected setter and by the click listeners.
        // Nothing may assign optionSelected before these lines have run.
        option1View = view.findViewById(R.id.option1Container)
        option2View = view.findViewById(R.id.option2Container)
        option3View = view.findViewById(R.id.option3Container)

        option1Icon = view.findViewById(R.id.option1Icon)
        option1Title = view.findViewById(R.id.option1Title)
        option2Icon = view.findViewById(R.id.option2Icon)
        option2Title = view.findViewById(R.id.option2Title)
        option3Icon = view.findViewById(R.id.option3Icon)
        option3Title = view.findViewById(R.id.option3Title)

        // Check option 1
        option1View.setOnClickListener {
            // This assignment runs the setter, which already applies the option-0 styling. The
            // lines after it set the same drawables and colors, so the end state matches assigning
            // 0 directly.
            optionSelected = 0
            option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
            option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_gym_on, null))
            option1Title.setTextColor(context.getColor(R.color.training_white))

            option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
            option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_home_off, null))
            option2Title.setTextColor(context.getColor(R.color.training_black))

            option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
            option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_exterior_off, null))
            option3Title.setTextColor(context.getColor(R.color.training_black))
        }

        // Check option 2
        option2View.setOnClickListener {
            // The setter styles option 2 as checked, and the following lines repeat that same
            // styling.
            optionSelected = 1
            option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
            option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_gym_off, null))
            option1Title.setTextColor(context.getColor(R.color.training_black))

            option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
            option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_home_on, null))
            option2Title.setTextColor(context.getColor(R.color.training_white))

            option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
            option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_exterior_off, null))
            option3Title.setTextColor(context.getColor(R.color.training_black))
        }

        // Check option 3
        option3View.setOnClickListener {
            // The setter styles option 3 as checked, and the following lines repeat that same
            // styling.
            optionSelected = 2
            option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
            option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_gym_off, null))
            option1Title.setTextColor(context.getColor(R.color.training_black))

            option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
            option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_home_off, null))
            option2Title.setTextColor(context.getColor(R.color.training_black))

            option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
            option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_exterior_on, null))
            option3Title.setTextColor(context.getColor(R.color.training_white))
        }
    }

}
