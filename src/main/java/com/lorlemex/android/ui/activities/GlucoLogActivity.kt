/*
 * Checks and submits device enrollment. onCreate asks the view model whether the type from the
 * intent is already enrolled, and if so returns RESULT_OK and closes. Otherwise it shows the code
 * entry group, and the send button submits the typed code with the same type. Both requests switch
 * between the progress bar and the code screen, and type must already be read in onCreate before a
 * click uses it.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lorlemex.android.R
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.viewmodel.GlucoLogViewModel
import `in`.aabhasjindal.otptextview.OtpTextView

/**
 * Matches the extra key that onCreate reads as a literal string.
 */
const val TYPE_KEY = "type"
const val PUMP_TYPE = "pump"
const val CGM_TYPE = "cgm"

class GlucoLogActivity : GAnalyticsActivity() {

    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.progressBar13) lateinit var progressBar: ProgressBar
    @BindView(R.id.group) lateinit var codeScreen: Group
    @BindView(R.id.msg) lateinit var msg: TextView
    @BindView(R.id.imageView10) lateinit var glucomenImageView: ImageView
    @BindView(R.id.codigo) lateinit var codigo: OtpTextView
    @BindView(R.id.sendLinkButton) lateinit var sendLinkButton: Button

    /**
     * Holds the "type" extra, or an empty string when the caller sent none.
     */
    lateinit var type: String

    private val viewModel: GlucoLogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_glucolog)

        ButterKnife.bind(this)

        setTitle(getString(R.string.connect), mToolbar)

        type = intent.getStringExtra("type") ?: ""

        // Only the pump type swaps the image and message; cgm and any other value keep the
        // layout's defaults.
        if (type == PUMP_TYPE) {
            glucomenImageView.setImageResource(R.drawable.glucomenday_pum)
            msg.text = getString(R.string.glucomendaypump_msg)
        }

        // This runs on every creation, so an already enrolled device finishes without showing the
        // code screen.
        val data = viewModel.checkEnrollment(type)
        data.observe(this@GlucoLogActivity,  Observer {  resource ->
            when(resource.status) {
                NetworkState.LOADING -> {
                    codeScreen.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                }
                NetworkState.ERROR -> {
                    codeScreen.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE

                }
                NetworkState.FINISH -> {
                    // A null or false result means not enrolled, so the code screen is shown again
                    // with no error message.
                    if (resource.data == true) {
                        // Reuses the launching intent as the result, and adds the same
                        // "glucometer" value whether the type is pump or cgm.
                        val intent = intent
                        intent.putExtra("glucometer", "GlucoMenDayCGM")
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        codeScreen.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }
                }
                else -> {}
            }
        })
    }

    @OnClick(R.id.sendLinkButton)
    fun onClickSendButton() {
        // Trims spaces and control characters from both ends; a null OTP skips the request
        // entirely.
        val code = codigo.otp?.trim { it <= ' ' };
        if(code != null) {
            // Each click calls sendEnrollment again and observes the LiveData that call returns.
            val data = viewModel.sendEnrollment(code, type)
            data.observe(this@GlucoLogActivity, Observer { resource ->
                when (resource.status) {
                    NetworkState.LOADING -> {
                        codeScreen.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    }
                    NetworkState.ERROR -> {
                        codeScreen.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE

                        Toast.makeText(this@GlucoLogActivity, getString(R.string.glucomendaycgm_msg_error), Toast.LENGTH_LONG).show()
                    }
                    NetworkState.FINISH -> {
                        if (resource.data == true) {
                            val intent = intent
                            intent.putExtra("glucometer", "GlucoMenDayCGM")
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            codeScreen.visibility = View.VISIBLE
                            progressBar.visibility = View.GONE

                            Toast.makeText(this@GlucoLogActivity, getString(R.string.glucomendaycgm_msg_error), Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> {}
                }
            })
        }
    }
}
