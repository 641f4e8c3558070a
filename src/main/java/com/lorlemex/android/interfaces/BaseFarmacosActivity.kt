/*
 * Base activity that gives subclasses one FarmacosViewModel, created lazily through viewModels(),
 * and handles reminder taps. A medication with a non-zero reminder opens a warning dialog whose
 * action clears the reminder. Otherwise a DialogReminderMedication fragment opens.
 * onMedicamentoClick does nothing here, so subclasses override it to react.
 */
package com.lorlemex.android.interfaces

import androidx.activity.viewModels
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.ui.activities.GAnalyticsActivity
import com.lorlemex.android.ui.viewmodel.FarmacosViewModel
import com.lorlemex.android.ui.views.DialogReminderMedication

abstract class BaseFarmacosActivity : GAnalyticsActivity() {

    val mSearchFarmacosViewModel: FarmacosViewModel by viewModels()

    open fun onMedicamentoClick(medicacion: Medicacion, searchView: Boolean) {

    }

    open fun onReminderClick(medicacion: Medicacion) {
        // Null and 0 both count as no reminder, so either one opens the reminder dialog in the
        // else branch.
        if (medicacion.reminder != null && medicacion.reminder != 0) {
            UtilsNew.showDialogWithActions(this, getString(R.string.warning),
                0,
                getString(R.string.reminder_alert_msg, medicacion.name),
                0, 0, {
                    medicacion.reminder = 0
                    mSearchFarmacosViewModel.sendMedicationReminder(medicacion)
                }, null
            )
        } else {
            val dialog = DialogReminderMedication(medicacion)
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, "TAG")
        }
    }
}
