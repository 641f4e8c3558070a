/*
 * Text view that loads a font from the app's assets on every construction and applies it, for both
 * XML and code-created instances.
 */
package com.obveria.nutrition.core

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        applyCustomFont()
    }

    private fun applyCustomFont() {
        // createFromAsset throws if the asset is missing, so construction fails.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/icomun.ttf")
        this.typeface = typeface
    }
}
