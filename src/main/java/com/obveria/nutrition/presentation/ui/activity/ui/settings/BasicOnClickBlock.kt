/*
 * Click handler that flips a view's selected state on each click.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings

import android.view.View

internal val basicOnClickBlock: (View) -> Unit = {
    it.setSelected(!it.isSelected)
}
