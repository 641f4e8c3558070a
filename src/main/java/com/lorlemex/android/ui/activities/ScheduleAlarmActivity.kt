/*
 * Lets the user schedule a reminder alarm for an insulin, a medication or a custom named alarm,
 * chosen by an integer extra in the launch intent. onCreate decides which widgets show and
 * observes the view model's user and config. The insulin-type, time and dose dialogs all write
 * into one shared Alarma and enable saving once the required fields are set. Saving fills in the
 * remaining fields, sends the Alarma through the view model, and either finishes with RESULT_OK or
 * restores the button and shows an error toast.
 */
package com.lorlemex.android.ui.activities

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment
import com.lorlemex.android.R
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.DebugLog.log
import com.lorlemex.android.common.utils.Utils.pad
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.User
import com.lorlemex.android.ui.viewmodel.AlarmsViewModel
import com.lorlemex.android.ui.views.SDEditText
import java.util.Calendar

/**
 * Implements NumberPickerDialogHandler so that dose picker results arrive in onDialogNumberSet.
 */
class ScheduleAlarmActivity : GAnalyticsActivity(),
    NumberPickerDialogFragment.NumberPickerDialogHandler {
    @BindView(R.id.progressBar12)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.time_button)
    lateinit var mTimeButton: Button

    @BindView(R.id.name_textView)
    lateinit var mNameTv: TextView

    @BindView((R.id.dose_textView))
    lateinit var mDoseEditText: SDEditText

    @BindView(R.id.save_button)
    lateinit var mSaveButton: Button

    @BindView(R.id.type_insuline_button)
    lateinit var mTypeInsulineButton: Button

    @BindView(R.id.type_insuline_group)
    lateinit var mInsulineTypeGroup: Group

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.view12)
    lateinit var mSep1: View

    @BindView(R.id.view13)
    lateinit var mSep2: View

    @BindView(R.id.textView81)
    lateinit var mTipoInsulinaTv: TextView

    @BindView(R.id.textView83)
    lateinit var mDosisTv: TextView

    @BindView(R.id.type_medications_tv)
    lateinit var mTypeMedicationTv: TextView

    @BindView(R.id.nombre_alarma)
    lateinit var mNombreAlarma: EditText

    // 1 = insulin, 2 = medication, 3 and above = custom alarm
    private var mTypeMEdication = 0

    lateinit var mMedicacion: Medicacion
    private var mUser: User? = null

    private val mAlarmsViewModel: AlarmsViewModel by viewModels()

    /**
     * A single instance collects the choices from every dialog and is what onClickSave sends, so
     * after a failed send a retry resends the same object.
     */
    private val mAlarma = Alarma()


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_alarm)
        ButterKnife.bind(this)
        setTitle(getString(R.string.alarma), mToolbar)
        // A missing extra defaults to 1, which treats the screen as insulin. The following cast
        // throws if the "medication" extra is absent.
        mTypeMEdication = intent.getIntExtra("medication_type", 1)
        mMedicacion = intent.getSerializableExtra("medication") as Medicacion
        // Types 1 and 2 share the dose layout, and any value of 3 or more takes the custom-alarm
        // branch.
        if (mTypeMEdication < 3) {
            mNombreAlarma.visibility = View.GONE
            mTypeMedicationTv.text = getString(
                if (mTypeMEdication == 2) R.string.medication else R.string.insuline
            )
            mNameTv.text = mMedicacion.name
            mInsulineTypeGroup.visibility = if (mTypeMEdication == 2) View.GONE else View.VISIBLE
            mAlarmsViewModel.user.observe(this) { user ->
                mUser = user
            }
            // When config.bomba is 1, insulin type index 0 is forced and the choice is locked.
            // This also runs for type 2, where the type group is hidden but insulineType is still
            // set.
            mAlarmsViewModel.config.observe(this) { config ->
                if (config.bomba != null && config.bomba == 1) {
                    setInsulineType(0)
                    mTypeInsulineButton.isEnabled = false
                }
            }
            mDoseEditText.setMax(50)
            if (mTypeMEdication == 2) {
                mDoseEditText.setDecimal(0)
            } else {
                mDoseEditText.setDecimal(1)
            }
            mDoseEditText.setFragmentManager(supportFragmentManager)
        } else {
            log("Es una custom alarm")
            mTypeMedicationTv.text = getString(R.string.kcustom_alarm)
            mInsulineTypeGroup.visibility = View.GONE
            mNameTv.visibility = View.GONE
            mDosisTv.visibility = View.GONE
            mDoseEditText.visibility = View.GONE
            mTipoInsulinaTv.visibility = View.GONE
            mTypeInsulineButton.visibility = View.GONE
            mNombreAlarma.visibility = View.VISIBLE
            // A custom alarm needs neither a dose nor a type, so saving is allowed straight away.
            mSaveButton.isEnabled = true
        }
        // The button starts at the current time. onClickSave reads this text as the alarm time, so
        // it must stay in the hour:minute form built here.
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val min = c[Calendar.MINUTE]
        val time = pad(hour) + ":" + pad(min)
        mTimeButton.text = time
    }

    @OnClick(R.id.type_insuline_button)
    fun selectTypeInsuline() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.insuline_type)
        // -1 leaves the list with no preselected item while no type has been chosen.
        val integer = if (mAlarma.insulineType == null) -1 else mAlarma.insulineType!!
        builder.setSingleChoiceItems(
            R.array.type_insuline_array,
            integer
        ) { _, whichButton -> setInsulineType(whichButton) }
            .setPositiveButton(R.string.accept, null)
        builder.show()
    }

    /**
     * whichButton indexes type_insuline_array and is stored as insulineType. Together with
     * onDialogNumberSet, this means whichever of type or dose is picked second enables saving.
     * Example: dose 4.5 is set first while the type is null, so save stays disabled; then choosing
     * type 1 finds dose 4.5 ≠ 0 and enables it.
     */
    fun setInsulineType(whichButton: Int) {
        val values = resources.getStringArray(R.array.type_insuline_array)
        mTypeInsulineButton.text = values[whichButton]
        mAlarma.insulineType = whichButton
        if (mTypeMEdication == 1 && mAlarma.dose != 0f) {
            mSaveButton.isEnabled = true
        }
    }

    @OnClick(R.id.time_button)
    fun onClickTimeButton() {
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val min = c[Calendar.MINUTE]
        // The picker opens at the current time in 24-hour mode, and its listener only rewrites the
        // button text.
        val timePickerDialog =
            TimePickerDialog(this, { _, hour, minute ->
                val time = pad(hour) + ":" + pad(minute)
                mTimeButton.text = time
            }, hour, min, true)
        timePickerDialog.show()
    }

    @OnClick(R.id.save_button)
    fun onClickSave() {
        mAlarma.chora = mTimeButton.text.toString()
        mAlarma.type = mMedicacion.type
        mAlarma.code = mMedicacion.code
        if (mTypeMEdication < 3) {
            mAlarma.name = mMedicacion.name
        } else {
            mAlarma.name = mNombreAlarma.text.toString()
        }
        // The username comes from the local user table, not from mUser observed in onCreate.
        mAlarma.username = (applicationContext as LorleMexApplication)
            .database.userDao().getUsuario().username
        // Hiding the save button while the request runs keeps it from being pressed again until a
        // result arrives.
        mProgressBar.visibility = View.VISIBLE
        mSaveButton.visibility = View.GONE
        val success = mAlarmsViewModel.sendAlarm(mAlarma)
        success.observe(this) { aBoolean: Boolean? ->
            if (aBoolean!!) {
                val returnIntent = Intent()
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                mProgressBar.visibility = View.GONE
                mSaveButton.visibility = View.VISIBLE
                Toast.makeText(
                    this,
                    R.string.error_error,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onDialogNumberSet(
        reference: Int,
        number: Int,
        decimal: Double,
        isNegative: Boolean,
        fullNumber: Double,
    ) {
        // && binds tighter than ||, so insulin also needs a chosen type, while medication enables
        // saving with any dose.
        if (mTypeMEdication == 1 && mAlarma.insulineType != null ||
            mTypeMEdication == 2
        ) {
            mSaveButton.isEnabled = true
        }
        // A whole number is stored as is; otherwise the full value is used. Example: 4 with
        // decimal 0 shows "4" and stores 4.0f, while 4.5 shows "4.5" and stores 4.5f.
        if (decimal == 0.0) {
            mDoseEditText.setText(number.toString())
            mAlarma.dose = number.toFloat()
        } else {
            mDoseEditText.setText(fullNumber.toString())
            mAlarma.dose = fullNumber.toFloat()
        }
    }
}
