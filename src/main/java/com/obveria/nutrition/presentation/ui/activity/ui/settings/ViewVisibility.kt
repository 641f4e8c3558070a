package com.obveria.nutrition.presentation.ui.activity.ui.settings

import android.view.View
import com.obveria.nutrition.presentation.utils.gone as hide
import com.obveria.nutrition.presentation.utils.visible as show

/** Hides a settings section that the server offers no option for. */
internal fun gone(view: View) = view.hide()

/** Shows a settings option the server offers. */
internal fun visible(view: View) = view.show()
