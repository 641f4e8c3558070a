/*
 * Lets the user ask for a password-reset email. onCreate binds the views and prefills the email
 * field from the view model's user LiveData. A button tap checks the address against Android's
 * email pattern, disables the button, and observes the request's LiveData. A FINISH or ERROR
 * status re-enables the button and shows either the returned text or an error message.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lorlemex.android.R
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.viewmodel.ForgotPasswordViewModel
import java.util.Locale

class ForgotPasswordActivity : GAnalyticsActivity() {

    @BindView(R.id.email_edittext)
    lateinit var emailEditText: EditText

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.sendLinkButton)
    lateinit var sendLinkButton: Button

    private val viewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // Binding must come after setContentView because the lateinit views are looked up in the
        // inflated layout. Reading them earlier throws.
        ButterKnife.bind(this)
        setTitle(getString(R.string.forgot_password), mToolbar)

        val user = viewModel.user
        // Each emission overwrites whatever the user has typed so far.
        user.observe(this) { dataUser ->
            emailEditText.setText(dataUser.email)
        }
    }

    @OnClick(R.id.sendLinkButton)
    fun onClickSendButton() {
        val email = emailEditText.text.toString()
        if (isValidEmail(email)) {
            // The button stays disabled until FINISH or ERROR arrives. Any other status leaves it
            // off, which blocks repeat requests.
            sendLinkButton.isEnabled = false
            // This is an ISO language code such as "en", sent with the request.
            val language = Locale.getDefault().language
            val data = viewModel.forgotPasswordEmail(email, language)
            // Each tap creates a new LiveData and observer, and earlier ones remain attached for
            // the activity's lifecycle.
            data.observe(this) { status ->
                when (status.status) {
                    NetworkState.FINISH -> {
                        sendLinkButton.isEnabled = true
                        Toast.makeText(this, status.data, Toast.LENGTH_SHORT).show()
                    }
                    NetworkState.ERROR -> {
                        sendLinkButton.isEnabled = true
                        Toast.makeText(this, R.string.send_email_error, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        } else {
            Toast.makeText(this, R.string.recover_invalid_email, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun isValidEmail(target: CharSequence?): Boolean {
            return if (target == null) {
                false
            } else {
                Patterns.EMAIL_ADDRESS.matcher(target).matches()
            }
        }
    }
}
