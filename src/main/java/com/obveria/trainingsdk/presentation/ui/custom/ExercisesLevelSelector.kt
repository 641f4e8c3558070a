/*
 * Shows a row of three tappable options that works like a radio group, holding one selected index
 * from 1 to 3. A selection can change in two ways: a tap on an option container stores the index,
 * calls the registered listener and restyles all three options, while assigning optionSelected
 * restyles them without calling the listener. In both paths the chosen option gets the checked
 * background, its "on" icon and a white title, and the other two get the unchecked background,
 * their "off" icon and a black title.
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

/**
 * The attribute set parameter is non-null, so the view is built from an XML layout, where
 * inflation supplies one; code that builds it directly must also pass one.
 */
class ExercisesLevelSelector(context: Context, attributeSet: AttributeSet) :
	LinearLayout(context, attributeSet) {

	/**
	 * The containers are both the click targets and the views whose background marks which option
	 * is selected.
	 */
	private lateinit var option1View: LinearLayoutCompat
	private lateinit var option2View: LinearLayoutCompat
	private lateinit var option3View: LinearLayoutCompat

	/**
	 * Each icon and title pair belongs to the container with the same number and is restyled along
	 * with it.
	 */
	private lateinit var option1Icon: ImageView
	private lateinit var option1Title: MaterialTextView
	private lateinit var option2Icon: ImageView
	private lateinit var option2Title: MaterialTextView
	private lateinit var option3Icon: ImageView
	private lateinit var option3Title: MaterialTextView

	/**
	 * -1 means nothing has been chosen yet; it stays so until a tap or an assignment to
	 * optionSelected, and the getter returns -1 until then.
	 */
	private var selectedOption: Int = -1

	/**
	 * Only one listener is held, and it stays null until setOnOptionClickListener is called; taps
	 * before that still update the index and styling. The listener's return value is never read.
	 */
	private var listener: ((option: Int) -> Any)? = null

	/**
	 * The setter applies the same styling as the click handlers but never calls the listener, so a
	 * selection made in code is not reported back as a tap.
	 */
	var optionSelected: Int
		get() = this.selectedOption
		set(opt) {
			// Values other than 1, 2 or 3 match no branch: for example, assigning 0 or 4 leaves
			// selectedOption and all styling exactly as they were.
			when(opt) {
				// Example: assigning 1 gives option 1 the checked background and a white title,
				// and options 2 and 3 the unchecked background, their off icons and black titles.
				1 -> {
					selectedOption = 1
					option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
					option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_facil_on, null))
					option1Title.setTextColor(context.getColor(R.color.training_white))
					option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
					option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_intermedio_off, null))
					option2Title.setTextColor(context.getColor(R.color.training_black))
					option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
					option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_dificil_off, null))
					option3Title.setTextColor(context.getColor(R.color.training_black))
				}
				2 -> {
					selectedOption = 2
					option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
					option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_facil_off, null))
					option1Title.setTextColor(context.getColor(R.color.training_black))
					option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
					option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_intermedio_on, null))
					option2Title.setTextColor(context.getColor(R.color.training_white))
					option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
					option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_dificil_off, null))
					option3Title.setTextColor(context.getColor(R.color.training_black))
				}
				3 -> {
					selectedOption = 3
					option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
					option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_facil_off, null))
					option1Title.setTextColor(context.getColor(R.color.training_black))
					option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
					option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_intermedio_off, null))
					option2Title.setTextColor(context.getColor(R.color.training_black))
					option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
					option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_dificil_on, null))
					option3Title.setTextColor(context.getColor(R.color.training_white))
				}
			}

		}

	/**
	 * With attachToRoot set to true, inflate returns this selector itself, so the findViewById
	 * lookups below search the inflated children of this view. The lateinit fields are assigned
	 * here, and that must happen before the setter or any click handler touches them.
	 */
	init {
		val root = LayoutInflater.from(context)
			.inflate(R.layout.trainingsdk_three_option_selector, this, true)

		option1View = root.findViewById(R.id.option1Container)
		option2View = root.findViewById(R.id.option2Container)
		option3View = root.findViewById(R.id.option3Container)

		option1Icon = root.findViewById(R.id.option1Icon)
		option1Title = root.findViewById(R.id.option1Title)
		option2Icon = root.findViewById(R.id.option2Icon)
		option2Title = root.findViewById(R.id.option2Title)
		option3Icon = root.findViewById(R.id.option3Icon)
		option3Title = root.findViewById(R.id.option3Title)

		// The index is stored before the listener runs, so a listener that reads optionSelected
		// already sees the new value. The listener is called before the restyling, and tapping the
		// option that is already selected calls it again.
		option1View.setOnClickListener {
			selectedOption = 1
			listener?.let { it(1) }
			option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
			option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_facil_on, null))
			option1Title.setTextColor(context.getColor(R.color.training_white))
			option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
			option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_intermedio_off, null))
			option2Title.setTextColor(context.getColor(R.color.training_black))
			option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
			option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_dificil_off, null))
			option3Title.setTextColor(context.getColor(R.color.training_black))
		}

		option2View.setOnClickListener {
			selectedOption = 2
			listener?.let { it(2) }
			option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
			option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_facil_off, null))
			option1Title.setTextColor(context.getColor(R.color.training_black))
			option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
			option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_intermedio_on, null))
			option2Title.setTextColor(context.getColor(R.color.training_white))
			option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
			option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_dificil_off, null))
			option3Title.setTextColor(context.getColor(R.color.training_black))
		}

		option3View.setOnClickListener {
			selectedOption = 3
			listener?.let { it(3) }
			option1View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
			option1Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_facil_off, null))
			option1Title.setTextColor(context.getColor(R.color.training_black))
			option2View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_unchecked_option_bg, null)
			option2Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_intermedio_off, null))
			option2Title.setTextColor(context.getColor(R.color.training_black))
			option3View.background = ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_training_assistance_selector_checked_option_bg, null)
			option3Icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.trainingsdk_ic_dificil_on, null))
			option3Title.setTextColor(context.getColor(R.color.training_white))
		}
	}

	/**
	 * Each call replaces the previous listener. Only taps reach the listener; assignments to
	 * optionSelected do not.
	 */
	fun setOnOptionClickListener (listener: (option: Int) -> Any) {
		this.listener = listener
	}

}
