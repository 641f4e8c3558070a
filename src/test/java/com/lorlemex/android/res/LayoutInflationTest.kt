/*
 * Inflates the forgot-password layout inside a bare AppCompatActivity, to check that it builds and
 * holds its email field and send button.
 */
package com.lorlemex.android.res

import android.app.Application
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.lorlemex.android.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {
    @Test
    fun forgotPasswordLayoutInflatesWithItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is set before inflating, so the layout's theme attributes resolve against
        // it.
        activity.setTheme(R.style.AppTheme)
        // A null parent inflates the layout as its own root, without attaching it to the activity.
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_forgot_password, null)
        assertTrue(root.findViewById<android.view.View>(R.id.email_edittext) is EditText)
        assertNotNull(root.findViewById(R.id.sendLinkButton))
    }
}
