package com.lorlemex.android.ui.views

import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch

/**
 * On this way, we ensure that the listener will be only notified when the user changes the
 * state of the switch and not when it is done programmatically.
 */
fun Switch.updateWithoutNotify(value: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    // The given listener replaces any earlier one once the value is set.
    setOnCheckedChangeListener(null)
    isChecked = value
    setOnCheckedChangeListener(listener)
}

/**
 * For each EditText, we need to add a simple TextWatcher just to get the new string when something
 * change. This function avoid this boilerplate.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable becomes the string "null" here.
            afterTextChanged.invoke(editable.toString())
        }

        // Each call adds another watcher, so calling it twice on one field runs both callbacks.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}
