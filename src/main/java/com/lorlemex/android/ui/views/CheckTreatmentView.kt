/*
 * A selectable option row that inflates check_treatment_option into itself. Its setters dim the
 * icon and label when unchecked, swap the check icon while editable, and show either a text label
 * or the diabetes spinner in the same slot. Call setEditable before setChecked, because setChecked
 * only refreshes the check icon while editable is true.
 */
package com.lorlemex.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorlemex.android.R

class CheckTreatmentView : FrameLayout {

    private lateinit var imageView: ImageView
    private lateinit var checkedImage: ImageView
    private lateinit var textView: TextView

    lateinit var spinnerDiabetes: Spinner
    private lateinit var containerLayout: ConstraintLayout

    /**
     * Gates the check-icon update in setChecked and starts as true.
     */
    private var editable = true
    private var c: Context

    constructor (c: Context) : super(c) {
        this.c = c
        init()
    }

    constructor (c: Context, attrs: AttributeSet) : super(c, attrs) {
        this.c = c
        init()
    }

    fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the layout is added under this FrameLayout and the returned view
        // is this view itself, so the lookups below search the inflated children.
        val inflatedView = inflater.inflate(R.layout.check_treatment_option, this, true)

        imageView = inflatedView.findViewById(R.id.option_imageView)
        checkedImage = inflatedView.findViewById(R.id.check_imageView)
        textView = inflatedView.findViewById(R.id.option_textView)
        containerLayout = inflatedView.findViewById(R.id.container_layout)
        spinnerDiabetes = inflatedView.findViewById(R.id.diabetes_spinner)
    }

    fun setChecked(checked: Boolean) {
        imageView.alpha = if (checked) 1.0f else 0.5f
        textView.alpha = if (checked) 1.0f else 0.5f

        if (editable) {
            val image = if (checked) R.drawable.ic_check_circle else R.drawable.ic_not_checked
            checkedImage.setImageDrawable(ContextCompat.getDrawable(context, image))
        }
    }

    fun setEditable(editable: Boolean) {
        checkedImage.visibility = if (editable) View.VISIBLE else View.INVISIBLE
        this.editable = editable
    }

    fun setText(text: String) {
        textView.visibility = View.VISIBLE
        spinnerDiabetes.visibility = View.GONE
        textView.text = text
    }

    fun setImage(drawable: Int) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawable))
    }

    /**
     * type is a position in the spinner's own adapter. The text label is hidden, so only one of
     * the two shows, the reverse of setText.
     */
    fun showSpinnerDiabetes(type: Int) {
        textView.visibility = View.GONE
        spinnerDiabetes.visibility = View.VISIBLE
        spinnerDiabetes.setSelection(type)
    }
}
