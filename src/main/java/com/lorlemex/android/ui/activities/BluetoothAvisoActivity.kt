/*
 * Shows a notice screen whose text switches to the background-permission message when the "aviso"
 * extra is "2". The aceptar handler returns RESULT_OK to the caller and closes the screen.
 */
package com.lorlemex.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorlemex.android.R

class BluetoothAvisoActivity : GAnalyticsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bluetooth_aviso)
        explicacion = findViewById(R.id.explicacion)
        // The !! throws if the activity was started with no extras; a missing "aviso" key yields
        // "".
        val hola = intent.extras!!.getString("aviso", "")
        if (if (hola == null)
                true
            else
                hola.isNullOrEmpty() == false)
            if (hola == "2")
                explicacion.setText(R.string.bt_bg_permission)
    }

    fun aceptar(v: View) {
        val returnIntent = Intent()
        setResult(RESULT_OK, returnIntent)
        finish()
    }
}
