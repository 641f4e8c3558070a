/*
 * Drives the treatment screen, the medication searcher, the reminder dialog and the alarm screens
 * under Robolectric against an in-process stub server, then checks what landed in `app.database`
 * and whether the server accepted it. The server starts once per class, and its base address is
 * kept in `base`; `freshProcess` then resets the app after every test. Each test signs in, drives
 * views or calls activity callbacks directly, and calls `settle` before reading the database,
 * because saving and syncing run asynchronously. To prove the server kept something, a test wipes
 * the local table and downloads it again.
 */
package com.lorlemex.android.treatment

import android.app.Activity
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.SignedIn
import com.lorlemex.android.testing.SignedIn.app
import com.lorlemex.android.testing.SignedIn.settle
import com.lorlemex.android.ui.activities.AlarmActivity
import com.lorlemex.android.ui.activities.FarmacosSearcherActivity
import com.lorlemex.android.ui.activities.NewLogActivity
import com.lorlemex.android.ui.activities.RecordatorioActivity
import com.lorlemex.android.ui.activities.ScheduleAlarmActivity
import com.lorlemex.android.ui.activities.TreatmentActivity
import com.lorlemex.android.ui.views.CheckTreatmentView
import com.lorlemex.android.ui.adapters.model.OptionTreatmentType
import com.lorlemex.android.ui.fragments.TreatmentFragment
import com.lorlemex.android.ui.views.DialogReminderMedication
import com.lorlemex.android.receivers.Reminder
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Treatment, medication favourites and reminders, alarms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class TreatmentTest {
    /**
     * `base` is set once before any test runs. `serverDown` stops the server at this address and
     * starts it again on the same port, so later tests in the class still reach it.
     */
    companion object {
        lateinit var base: String
        @JvmStatic @BeforeClass fun startServer() { base = SignedIn.server() }
    }

    @After fun forget() = AppFlow.freshProcess() // the next test starts as a new process

    /** A signed-in user with the medication list downloaded, as the home screen does on start. */
    private fun userWithMedications() = SignedIn.user().also { runBlocking { app.mRepository.getMedications(it) } }

    /** Home, which downloads the medication list as it opens. */
    private fun homeWithMedications() = SignedIn.home().also { AppFlow.settle { app.database.medicacionDao().getInsulins().isNotEmpty() } }

    /**
     * Matches the name exactly across the insulin and pill lists. `first` throws
     * `NoSuchElementException` when no row matches, so the medication list must be downloaded
     * before this is called, through `userWithMedications` or `homeWithMedications`.
     */
    private fun medication(name: String): Medicacion =
        (app.database.medicacionDao().getInsulins() + SignedIn.now(app.database.medicacionDao().getPastillas())).first { it.name == name }

    /** Diabetes type, blood pressure, basal insulin, pills and the rapid insulin chosen; sent on leaving. */
    @Test
    fun treatmentIsSetAndSent() {
        // `homeWithMedications` waits until insulins are stored, so the `medication` lookups below
        // can find their rows.
        val treatment = SignedIn.drawer<TreatmentActivity>(homeWithMedications(), R.string.treatment).get()
        // the options panel: blood pressure and pills ticked, basal insulin switched, type 2 diabetes chosen
        treatment.findViewById<View>(R.id.settings_treatment_imageView).performClick()
        settle()
        val options = treatment.findViewById<RecyclerView>(R.id.optionsTreatment_recyclerview)
        // The RecyclerView gets no real layout pass under Robolectric, so every call measures and
        // lays it out at 1000×4000 to get its view holders bound. The row's position comes from
        // recomputing the option list from the current configuration, because earlier clicks
        // change the configuration. The `!!` fails if that position has no bound holder.
        fun row(type: OptionTreatmentType): View {
            val exactly = View.MeasureSpec.EXACTLY
            options.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly))
            options.layout(0, 0, 1000, 4000)
            val shown = treatment.viewModel.getTreatmentOptions(app.database.configDao().getConfiguration()) // the adapter's rows
            return options.findViewHolderForAdapterPosition(shown.indexOfFirst { it.type == type })!!.itemView
        }
        row(OptionTreatmentType.BLOOD_PRESSURE).performClick()
        settle()
        // Reading the basal flag before the click lets the later assertion expect the flipped
        // value whichever way it started: 0 becomes 1, and 1 becomes 0.
        val basal = app.database.configDao().getConfiguration().use_lenta
        row(OptionTreatmentType.USE_BASAL_INSULINE).performClick()
        settle()
        row(OptionTreatmentType.TAKE_PILLS).performClick()
        settle()
        (row(OptionTreatmentType.DIABETES) as CheckTreatmentView).spinnerDiabetes.setSelection(1)
        settle()
        treatment.onBackPressed() // closes the panel
        settle()
        // The searcher opens as a new activity. Robolectric does not deliver its result back, so
        // the test passes the searcher's result code and intent to the fragment's
        // `onActivityResult` itself, with 1234 as the request code.
        treatment.findViewById<View>(R.id.search_insuline_button).performClick()
        val search = SignedIn.next<FarmacosSearcherActivity>().get()
        search.onMedicamentoClick(medication("Insulin aspart"), false)
        val fragment = treatment.supportFragmentManager.findFragmentById(R.id.frame_content) as TreatmentFragment
        fragment.onActivityResult(1234, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        settle()
        // Leaving the screen starts the save and the upload. The larger `settle` argument, used
        // throughout around server round trips, gives them time to finish.
        treatment.onBackPressed()
        settle(40)
        val config = app.database.configDao().getConfiguration()
        assertEquals(2, config.type)
        assertEquals(1, config.use_pressure)
        assertEquals(1 - basal, config.use_lenta) // switched
        assertEquals(1, config.use_pastilla)
        // The chosen insulin is stored by its code, not its name.
        assertEquals(medication("Insulin aspart").code, config.desayuno_rapida_tipo)
        // "N" means the server accepted the configuration; in `serverDown` the same field stays
        // "Y".
        assertEquals("N", config.sync_pending) // the server took it
    }

    /** Decimals switched on, the screen left and opened again: the rounding switch shows beside the decimals one. */
    @Test
    fun decimalsSwitchedOnKeepTheRoundingSwitchShown() {
        // No medication download is needed here; only the configuration's decimals flag is tested.
        SignedIn.user()
        val treatment = SignedIn.start(TreatmentActivity::class.java).get()
        // The switch change is only stored once the back press saves the screen.
        treatment.findViewById<View>(R.id.use_decimals_switch).performClick()
        treatment.onBackPressed()
        settle(40)
        assertEquals(1, app.database.configDao().getConfiguration().insulin_decimal)
        // A new instance reads the stored `insulin_decimal` of 1, and the rounding group must be
        // visible because of it.
        val again = SignedIn.start(TreatmentActivity::class.java).get()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.round_5_group).visibility)
    }

    /** A pill found by search becomes a favourite, gets a 30-day reminder, and is swiped away; the server keeps each step. */
    @Test
    fun medicationFavouriteAndReminder() {
        // `user` is kept for the second download at the end of the test.
        val user = userWithMedications()
        // The extra `medication_type` 2 is the pill search, which `serverDown` also uses.
        val search = SignedIn.start<FarmacosSearcherActivity>(Intent(app, FarmacosSearcherActivity::class.java).putExtra("medication_type", 2)).get()
        // The partial query "metf" must narrow the downloaded list to exactly one result.
        search.mSearchView.setQuery("metf", false)
        settle()
        val results = search.findViewById<RecyclerView>(R.id.search_farmacos_recyclerview).adapter!!
        assertEquals(1, results.itemCount)
        // Passing `true` here puts the pill in the `mis_pastillas` list, as the next assertion
        // checks.
        search.onMedicamentoClick(medication("Metformin"), true)
        settle()
        assertEquals(1, search.findViewById<RecyclerView>(R.id.mis_pastillas_recyclerview).adapter!!.itemCount)

        search.onReminderClick(medication("Metformin"))
        settle()
        val dialog = search.supportFragmentManager.findFragmentByTag("TAG") as DialogReminderMedication
        dialog.binding.acceptButton.performClick() // no days yet: nothing happens
        settle()
        // The dialog still being attached is the proof that the empty days field was rejected.
        assertTrue(dialog.isAdded)
        dialog.binding.reminderDaysEt.setText("30")
        dialog.binding.acceptButton.performClick()
        settle(40)
        // The dialog closes only after the 30-day reminder is saved.
        assertTrue(!dialog.isAdded)

        val favourites = search.findViewById<RecyclerView>(R.id.mis_pastillas_recyclerview)
        // `measure(0, 0)` uses UNSPECIFIED specs; the layout then gives row 0 a view holder for
        // the swipe.
        favourites.measure(0, 0); favourites.layout(0, 0, 1000, 1000)
        // The swipe is called directly with direction 4, the value of `ItemTouchHelper.LEFT`; this
        // swipe removes the favourite.
        search.onSwiped(favourites.findViewHolderForAdapterPosition(0)!!, 4, 0)
        settle(40)

        // After the wipe and a fresh download, the assertions read the server's copy: favourite 0
        // because of the swipe, and reminder 30 from the dialog.
        app.database.medicacionDao().nukeTable()
        runBlocking { app.mRepository.getMedications(user) }
        val metformin = medication("Metformin")
        assertEquals(0, metformin.favorite)
        assertEquals(30, metformin.reminder)
    }

    /** An insulin alarm at 08:30 is saved, sent, booked with AlarmManager and rings; the reminder's actions; deleting it. */
    @Test
    fun alarmIsScheduledRingsAndIsDeleted() {
        val treatment = SignedIn.drawer<TreatmentActivity>(homeWithMedications(), R.string.treatment).get()
        treatment.findViewById<View>(R.id.setting_alarms_imageView).performClick()
        val alarms = SignedIn.next<AlarmActivity>().get()
        // each button it shows but save (which closes it) opens a screen
        val content = alarms.findViewById<View>(R.id.alarms_recyclerView).parent as ViewGroup
        // Collects the direct children of the alarm list's parent that are shown Buttons other
        // than save. Clicking each must start a screen, and the button's resource entry name is
        // used as the failure message.
        for (button in (0 until content.childCount).map(content::getChildAt).filter { it is Button && it.isShown && it.id != R.id.save_button }) {
            AppFlow.click(button)
            assertTrue(alarms.resources.getResourceEntryName(button.id), AppFlow.nextScreen() != null)
        }
        alarms.findViewById<View>(R.id.search_insuline_button).performClick()
        val search = SignedIn.next<FarmacosSearcherActivity>().get()
        // `true` here leads on to `ScheduleAlarmActivity` instead of back to the alarm list.
        search.onMedicamentoClick(medication("Insulin glargine 100 U/ml"), true)
        val schedule = SignedIn.next<ScheduleAlarmActivity>().get()
        schedule.findViewById<View>(R.id.time_button).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(8, 30)
        SignedIn.press()
        schedule.onDialogNumberSet(0, 12, 0.0, false, 12.0) // dose 12 u
        schedule.setInsulineType(1)
        schedule.findViewById<Button>(R.id.save_button).performClick()
        settle(40)
        // `RESULT_OK` confirms the save went through before the stored alarms are read.
        assertEquals(Activity.RESULT_OK, shadowOf(schedule).resultCode)

        val stored = SignedIn.now(app.mRepository.alarmas)
        assertEquals(listOf("08:30"), stored.map { it.chora })
        val manager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager)
        // Each alarm's PendingIntent action ends in "_" plus the alarm's id, which is how the
        // booked alarm is matched to the stored one. For example, id 5 needs an action ending in
        // "_5".
        val booked = manager.scheduledAlarms.first { shadowOf(it.operation).savedIntent.action?.endsWith("_" + stored[0]._id) == true }
        // Robolectric's AlarmManager never fires on its own, so the test broadcasts the saved
        // intent itself.
        shadowOf(booked.operation).savedIntent.let { app.sendBroadcast(it) }
        settle()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Tapping the newest notification must open `NewLogActivity`.
        assertEquals(NewLogActivity::class.java.name, shadowOf(notifications.last().contentIntent).savedIntent.component!!.className)

        // the control reminder: its actions open a new control or postpone it five minutes
        Reminder().onReceive(app, Intent(app, Reminder::class.java))
        // The test assumes the actions keep this order: action 0 opens a new log, action 1
        // postpones.
        val reminder = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(11110)
        assertEquals(NewLogActivity::class.java.name, shadowOf(reminder.actions[0].actionIntent).savedIntent.component!!.className)
        val postpone = SignedIn.start<RecordatorioActivity>(shadowOf(reminder.actions[1].actionIntent).savedIntent)
        // The postpone screen finishes as soon as it starts. Its only visible effect is a new
        // alarm aimed at `Reminder`.
        assertTrue(postpone.get().isFinishing)
        assertTrue(shadowOf(postpone.get().getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager).scheduledAlarms.any { shadowOf(it.operation).savedIntent.component?.className == Reminder::class.java.name })

        // the server kept it: gone here, it comes back on the alarm screen
        app.database.alarmaDao().nukeTable()
        val again = SignedIn.start(AlarmActivity::class.java).get()
        settle(40)
        val back = SignedIn.now(app.mRepository.alarmas)
        assertEquals(listOf("08:30"), back.map { it.chora })
        val list = again.findViewById<RecyclerView>(R.id.alarms_recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Swiping the only row deletes it, leaving no stored alarms.
        again.onSwiped(list.findViewHolderForAdapterPosition(0)!!, 4, 0)
        settle(40)
        assertEquals(0, SignedIn.now(app.mRepository.alarmas).size)
    }

    /** With the server down: the treatment stays pending, a reminder shows the error, an alarm is kept here only. */
    @Test
    fun serverDown() {
        // The medications are downloaded while the server is still up, because Metformin is looked
        // up later.
        userWithMedications()
        // The `finally` block restarts the server on the port after the last colon of `base`
        // (":8080" gives 8080), so the other tests in the class still have it.
        Server.stop(base)
        try {
            val treatment = SignedIn.start(TreatmentActivity::class.java).get()
            treatment.onBackPressed()
            settle(40)
            // The treatment stays pending ("Y") because the upload failed.
            assertEquals("Y", app.database.configDao().getConfiguration().sync_pending)

            val search = SignedIn.start<FarmacosSearcherActivity>(Intent(app, FarmacosSearcherActivity::class.java).putExtra("medication_type", 2)).get()
            search.onReminderClick(medication("Metformin"))
            settle()
            val dialog = search.supportFragmentManager.findFragmentByTag("TAG") as DialogReminderMedication
            dialog.binding.reminderDaysEt.setText("7")
            dialog.binding.acceptButton.performClick()
            settle(40)
            assertEquals(search.getString(R.string.error_error), ShadowToast.getTextOfLatestToast())
            // When the upload fails, the reminder dialog shows the error toast and stays open.
            assertTrue(dialog.isAdded)

            // The custom medication, favourite and of type 3, is passed with `medication_type` 3,
            // so the alarm is named by hand instead of chosen by search.
            val custom = Medicacion().apply { favorite = 1; type = 3 }
            val schedule = SignedIn.start<ScheduleAlarmActivity>(Intent(app, ScheduleAlarmActivity::class.java)
                .putExtra("medication_type", 3).putExtra("medication", custom)).get()
            schedule.findViewById<EditText>(R.id.nombre_alarma).setText("Walk")
            schedule.findViewById<Button>(R.id.save_button).performClick()
            settle(40)
            assertEquals(schedule.getString(R.string.error_error), ShadowToast.getTextOfLatestToast())
            // The save button stays visible and the error toast shows, yet the alarm named "Walk"
            // is still stored locally.
            assertEquals(View.VISIBLE, schedule.findViewById<Button>(R.id.save_button).visibility)
            assertEquals(listOf("Walk"), SignedIn.now(app.mRepository.alarmas).map { it.name })
        } finally {
            Server.start(base.substringAfterLast(':').toInt())
        }
    }
}
