/*
 * Collects an appointment request (name, phone, email, date and hour) and posts it, together with
 * the user's partner card, to the origis/cita endpoint. onCreate inflates the binding and attaches
 * the view model. Taps on the date and hour fields open pickers that write formatted text back
 * into those fields, and the send button calls onClickSendButton. That method runs validateForm
 * first and builds the request only when it returns true. The network callbacks go through
 * runOnUiThread before showing toasts or finishing the screen.
 */
package com.lorlemex.android.ui.activities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Toast
import androidx.activity.viewModels
import com.lorlemex.android.R
import com.lorlemex.android.repository.ApiRequest
import com.lorlemex.android.ui.viewmodel.CitaViewModel
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.databinding.ActivityCitaBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.Calendar
import java.util.HashMap

class CitaActivity : GAnalyticsActivity() {

    /**
     * Assigned in onCreate; every click handler reads it, so none of them may run before onCreate.
     */
    lateinit var binding: ActivityCitaBinding
    /**
     * Scoped to this activity by viewModels(); it is bound to the layout in onCreate and read for
     * the partner card when sending.
     */
    val viewModel: CitaViewModel by viewModels()

    /**
     * Sets or clears each input layout's error as a side effect, and returns true only when every
     * field passes. All five checks run even after one fails, so every bad field shows its error
     * at once.
     */
    fun validateForm(): Boolean {
        // Phone passes when its text does not match the pattern and has at least 10 characters;
        // nine digits, for example, fail on length alone.
        val validPhone = (!Regex("").matches(binding.phoneEditText.text.toString())) && (binding.phoneEditText.text.toString().length >= 10)
        binding.phoneInputLayout.error = if (validPhone) null else getString(R.string.message_check_phone)

        // For name, email, date and hour, the result is negated in the return, so each passes when
        // its text does not match, and its error is then cleared.
        val validName = Regex("").matches(binding.nameEditText.text.toString())
        binding.nameInputLayout.error = if (validName) getString(R.string.kess_patient_name) else null

        val validEmail = Regex("").matches(binding.emailEditText.text.toString())
        binding.emailInputLayout.error = if (validEmail) getString(R.string.email) else null

        val validFecha = Regex("").matches(binding.dateEditText.text.toString())
        binding.dateInputLayout.error = if (validFecha) getString(R.string.kess_date_proposal) else null

        val validHora = Regex("").matches(binding.hourEditText.text.toString())
        binding.hourInputLayout.error = if (validHora) getString(R.string.kess_hour_proposal) else null

        return validPhone && !validName && !validEmail && !validFecha && !validHora
    }

    fun onClickFecha() {
        // The picker's monthOfYear is zero-based, hence the +1 (January arrives as 0 and is
        // written as 1). The text is day-month-year joined by dashes, each part passed through
        // Utils.pad.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val date = "${Utils.pad(dayOfMonth)}-${Utils.pad(monthOfYear + 1)}-${Utils.pad(year)}"
            binding.dateEditText.setText(date)
        }
        val c = Calendar.getInstance()
        // The earliest selectable day is two days from now; the same calendar gives both the
        // initial selection and minDate.
        c.add(Calendar.DAY_OF_MONTH, 2)
        val dialogFecha = DatePickerDialog(this, dateSetListener,
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH))
        dialogFecha.datePicker.minDate = c.timeInMillis
        dialogFecha.show()
    }

    fun onClickHora() {
        val timeSetListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            val time = "${Utils.pad(hourOfDay)}:${Utils.pad(minute)}"
            binding.hourEditText.setText(time)
        }
        val c = Calendar.getInstance()
        // Opens at the current hour and minute, and 24-hour mode follows the device setting; the
        // chosen time is written as padded hour and minute joined by a colon.
        val display = TimePickerDialog(this, timeSetListener,
            c.get(Calendar.HOUR_OF_DAY),
            c.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(this))
        display.show()
    }

    fun onClickSendButton() {

        // Nothing is sent while any field fails, and the errors set by validateForm stay visible.
        if (!validateForm()) {
            return
        }

        val request = ApiRequest("", "newuser", "register", null, this)
        // Values are the raw text of each field, with no trimming.
        val map = HashMap<String, String>()
        map["email"] = binding.emailEditText.text.toString()
        map["name"] = binding.nameEditText.text.toString()
        map["phone"] = binding.phoneEditText.text.toString()
        map["hour"] = binding.hourEditText.text.toString()
        map["date"] = binding.dateEditText.text.toString()

        // The card is required: if user, its value or partner is null, the !! throws here before
        // any request is posted.
        map["card"] = viewModel.user?.value?.partner!!

        request.post("origis/cita", map, "",  object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                DebugLog.log("onFailure(): $e")
                runOnUiThread {
                    // Shows the exception's message, falling back to toString when there is none.
                    Toast.makeText(this@CitaActivity, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read before the status check, so it is logged for every response
                // code.
                val responseStr = response.body!!.string()
                DebugLog.log("onResponse(): $responseStr")
                DebugLog.log("onResponseCode: " + response.code)

                // Only 200 counts as success: it shows the confirmation and closes the screen. Any
                // other code is only logged, and the user stays on the form.
                if (response.code == 200) {
                    runOnUiThread {
                        Toast.makeText(this@CitaActivity, R.string.cita_coach_ok, Toast.LENGTH_LONG).show()
                        this@CitaActivity.finish()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCitaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.kess_schedule_appointment), binding.toolbar)

        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(this.viewModel)

        binding.sendButton.setOnClickListener {
            onClickSendButton()
        }

        binding.dateEditText.setOnClickListener {
            onClickFecha()
        }

        binding.hourEditText.setOnClickListener {
            onClickHora()
        }
    }

    companion object
}
