/*
 * Runs the training SDK's screens and use cases under Robolectric against ModuleServer. Each test
 * starts from a member that setUp configures through TrainingSdk.config and registers by opening
 * TrainingHomeActivity, waiting until CurrentTrainingProfile holds a profile. The tests then drive
 * activities, dialogs and fragments by view id. They check results either in the views or by
 * calling use cases directly with a repository built on the application context. openWeeklyPlan
 * reaches the weekly presenter's plan by reflection so that tests click day buttons only once the
 * plan has loaded, and chooseMarathon gives the member a sport goal for the tests that need sport
 * workouts. Tests wrapped in catchingCrashes assert at the end that the collected crash list is
 * empty.
 */
package com.obveria.trainingsdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.obveria.ModuleServer
import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.data.ActivityLevel
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.Gender
import com.obveria.trainingsdk.data.RallenoDataSourceImp
import com.obveria.trainingsdk.data.RallenoRepository
import com.obveria.trainingsdk.data.Section
import com.obveria.trainingsdk.data.TrainingSDKConfig
import com.obveria.trainingsdk.data.TrainingSDKLanguage
import com.obveria.trainingsdk.data.TrainingSDKProfileConfig
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.domain.interactor.GetSportsWorkoutUseCase
import com.obveria.trainingsdk.domain.interactor.GetTrainingProfileUseCase
import com.obveria.trainingsdk.domain.interactor.GetWeeklyTraining
import com.obveria.trainingsdk.domain.interactor.GetWorkoutUseCase
import com.obveria.trainingsdk.domain.interactor.SetSportWorkoutAsCompletedUseCase
import com.obveria.trainingsdk.domain.model.CurrentTrainingProfile
import com.obveria.trainingsdk.domain.model.GetWorkoutRequest
import com.obveria.trainingsdk.presentation.ui.VirtualPtActivity
import com.obveria.trainingsdk.presentation.ui.activity.SportWorkoutActivity
import com.obveria.trainingsdk.presentation.ui.activity.StatsActivity
import com.obveria.trainingsdk.presentation.ui.activity.TrainingHomeActivity
import com.obveria.trainingsdk.presentation.ui.activity.WearablesActivity
import com.obveria.trainingsdk.presentation.ui.activity.WeeklyTrainingActivity
import com.obveria.trainingsdk.presentation.ui.dialog.TrainingConfigurationBottomSheetDialog
import com.obveria.trainingsdk.presentation.ui.fragment.StatusDialogFragment
import com.obveria.trainingsdk.presentation.ui.fragment.WeeklyTrainingFragment
import com.obveria.trainingsdk.presentation.ui.fragment.stats.StatsByMonthFragment
import com.obveria.trainingsdk.presentation.ui.fragment.stats.StatsFragment
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The training SDK's jobs against the replacement server, for a member it registers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrainingJobsTest {
    /**
     * A getter, so each use asks ApplicationProvider for the context again instead of holding one.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Builds a fresh repository on every access from the data source and the token store on the
     * application context. Tests use it to call use cases outside the UI and read what the server
     * now holds.
     */
    private val repository get() = RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(app))

    @Before
    fun setUp() {
        // Started before any SDK call, because setUp's own launch of training home already talks
        // to it.
        ModuleServer.start()
        // Clears the shared profile holder so that the wait below cannot be satisfied by a profile
        // left from an earlier test in the same process.
        CurrentTrainingProfile.instance.value = null
        // The host profile given here (height 165, weight 62) is what the first test expects to
        // find in the registered profile.
        TrainingSdk.config = TrainingSDKConfig(
            memberId = "member-t", appUser = "host-app", appSecret = "secret",
            profile = TrainingSDKProfileConfig(Gender.Female, "1980-01-01", 165, 62, ActivityLevel.Normal, emptyList()),
            sectionToBeLaunched = Section.Home, language = TrainingSDKLanguage.English
        )
        // Training home signs the app and the member in, registers the member and loads the profile.
        Robolectric.buildActivity(TrainingHomeActivity::class.java, TrainingHomeActivity.getIntent(app)).setup()
        // The test body runs only once this holds. Later code dereferences
        // CurrentTrainingProfile.instance.value with !!, which depends on this wait.
        ModuleServer.waitUntil { CurrentTrainingProfile.instance.value != null }
    }

    /**
     * Paired with ModuleServer.start in setUp, so every test gets its own server run.
     */
    @After
    fun tearDown() = ModuleServer.stop()

    @Test
    fun trainingHomeRegistersTheMemberFromTheHostProfile() {
        // Non-null because setUp waited for it. The height and weight must match what the config
        // sent, which shows the registration used the host profile.
        val profile = CurrentTrainingProfile.instance.value!!
        assertEquals(165, profile.height)
        assertEquals(62, profile.weight)
    }

    /** The weekly screen, once the week's plan it indexes with its day buttons has loaded. */
    private fun openWeeklyPlan(controller: ActivityController<WeeklyTrainingActivity> = Robolectric.buildActivity(WeeklyTrainingActivity::class.java)): WeeklyTrainingActivity {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before they are looked up.
        val activity = controller.setup().get()
        // first throws NoSuchElementException if no WeeklyTrainingFragment is attached, failing
        // the test at this line.
        val fragment = activity.supportFragmentManager.fragments.first { it is WeeklyTrainingFragment }
        // Reads the delegate field behind the fragment's lazy presenter property and takes its
        // value. A Lazy returns its one cached value, so this is the presenter the fragment itself
        // uses.
        val presenter = (WeeklyTrainingFragment::class.java.getDeclaredField("presenter\$delegate")
            .apply { isAccessible = true }.get(fragment) as Lazy<*>).value!!
        // weeklyTraining is private, so it is read reflectively. Renaming either field breaks this
        // helper with NoSuchFieldException.
        val plan = presenter.javaClass.getDeclaredField("weeklyTraining").apply { isAccessible = true }
        // Returns only after the plan list is non-empty, so callers can click a day button
        // straight away.
        ModuleServer.waitUntil { (plan.get(presenter) as List<*>).isNotEmpty() }
        return activity
    }

    /**
     * Fails only on a crash. Either a crash or the loss of the "ProgressDialog" fragment ends the
     * wait, and the assertion then requires an empty crash list, printing the crashes as its
     * message.
     */
    @Test
    fun trainingHomeStopsWaitingWhenTheServerRefusesTheApp() = ModuleServer.catchingCrashes { crashes ->
        TrainingSdk.config = TrainingSdk.config.copy(appSecret = "") // the server answers 401
        // Built after the config copy, so this home instance signs in with the changed secret.
        val home = Robolectric.buildActivity(TrainingHomeActivity::class.java, TrainingHomeActivity.getIntent(app)).setup().get()
        ModuleServer.waitUntil { crashes.isNotEmpty() || home.supportFragmentManager.findFragmentByTag("ProgressDialog") == null }
        assertTrue(crashes.joinToString(), crashes.isEmpty())
    }

    @Test
    fun weeklyTrainingShowsTheDayOfThePlan() {
        // The plan is loaded before the day button is clicked.
        val activity = openWeeklyPlan()
        activity.findViewById<View>(R.id.firstDay).performClick()
        val name = activity.findViewById<TextView>(R.id.trainingNameView)
        // The name arrives asynchronously after the click, so the wait is on its text and not on
        // the click.
        ModuleServer.waitUntil { name.text.isNotEmpty() }
        assertEquals("Home workout", name.text.toString())
    }

    @Test
    fun statsAddUpTheFinishedWorkouts() {
        chooseMarathon() // sport workouts are a sport goal's training days
        // The Either.Right cast throws ClassCastException when the use case returns a failure, so
        // a server error fails the test here. first() takes today's first sport workout.
        val workout = runBlocking { (GetSportsWorkoutUseCase(repository)(Date()) as Either.Right).success }.workouts.first()
        // the plan's day of that workout: what the member did
        val day = runBlocking { (GetWeeklyTraining(repository)() as Either.Right).success }.first { it.id.toInt() == workout.id }
        // After this, the stats screen should show that day's calories and duration exactly as the
        // plan's strings give them.
        runBlocking { SetSportWorkoutAsCompletedUseCase(repository)(workout.id) }
        val activity = Robolectric.buildActivity(StatsActivity::class.java).setup().get()
        // findViewById may be null before the stats layout is inflated, hence the safe calls. The
        // wait ends on an exact string match with the day's calories.
        ModuleServer.waitUntil { activity.findViewById<TextView>(R.id.cal_value)?.text?.toString() == day.calories }
        // Checked only after the calories matched, so the stats have arrived by this point.
        assertEquals(day.duration, activity.findViewById<TextView>(R.id.time_value).text.toString())
    }

    @Test
    fun wearablesListsTheSources() {
        val activity = Robolectric.buildActivity(WearablesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvWearables)
        ModuleServer.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Exactly four sources are expected from the server once the list is non-empty.
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun configurationSheetDrawsTheServerOptions() {
        // A bare AppCompatActivity hosts the sheet, so only the sheet's own loading is exercised.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.CustomBottomSheetDialogTheme)
        // The callback is left empty because this test checks no update.
        val sheet = TrainingConfigurationBottomSheetDialog(activity) {}
        sheet.show(activity.supportFragmentManager, "configuration")
        // A filled sport-goals container shows that the server's options were fetched and drawn.
        // dialog and the container are null-checked because they exist only after the sheet is
        // created.
        ModuleServer.waitUntil {
            (sheet.dialog?.findViewById<ViewGroup>(R.id.goals_sport_container)?.childCount ?: 0) > 0
        }
        assertTrue(sheet.isAdded)
    }

    @Test
    fun configurationSheetShowsItsInfoAndSendsTheChosenDay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.CustomBottomSheetDialogTheme)
        // Set only by the sheet's callback, which the final waits use to know the profile was
        // sent.
        var updated = false
        val sheet = TrainingConfigurationBottomSheetDialog(activity) { updated = true }
        sheet.show(activity.supportFragmentManager, "configuration")
        // the activities are the last of the options it loads
        ModuleServer.waitUntil {
            (sheet.dialog?.findViewById<ViewGroup>(R.id.activities_container)?.childCount ?: 0) > 0
        }
        // Non-null here because the wait above already found views inside it.
        val dialog = sheet.dialog!!
        // The days info button should open an AlertDialog titled with the days string.
        dialog.findViewById<View>(R.id.days_info).performClick()
        val info = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(info?.isShowing == true)
        assertEquals(activity.getString(R.string.training_profile_days_title), shadowOf(info).title)
        // Dismissed before the touches below.
        info.dismiss()
        // a touch at the centre of Tuesday, a day the profile leaves unchosen (such rows once measured 0dp)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the tutorial's smooth scroll ends
        // Tuesday's row is scrolled to its top and then located in window coordinates, so the
        // touch lands on it after the scroll.
        val tuesday = dialog.findViewById<View>(R.id.days_tuesday)
        dialog.findViewById<View>(R.id.scroll).scrollTo(0, tuesday.top)
        val at = IntArray(2).also { tuesday.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Dispatched at the root view, so the touch goes through the normal hit testing. A row
            // of zero width or height would not receive it. For example, a row at window x 0 with
            // width 200 is touched at x 100.
            tuesday.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + tuesday.width / 2f, at[1] + tuesday.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle() // the click a touch posts
        // Sends the chosen days. The callback sets updated once the update finishes.
        dialog.findViewById<View>(R.id.generate_button).performClick()
        ModuleServer.waitUntil { updated }
        // Read back from the server through the use case, not from the sheet's state.
        val profile = runBlocking { (GetTrainingProfileUseCase(repository)() as Either.Right).success }.profile
        // days is comma-separated, so a value such as "1,2,5" splits into whole tokens. Matching
        // the token "2" avoids counting a longer number that merely contains the digit.
        assertTrue("2" in profile.days.split(","))
    }

    @Test
    fun theWeeklySheetsAndTheMonthStatsComeBackWhenTheDeviceTurns() = ModuleServer.catchingCrashes { crashes ->
        // the day's Train asks how the member feels; the profile sheet opens by itself while the profile is unfilled
        val weekly = Robolectric.buildActivity(WeeklyTrainingActivity::class.java)
        // The controller is kept so that recreate can be called on the same activity later.
        openWeeklyPlan(weekly).findViewById<View>(R.id.firstDay).performClick()
        // Train on the chosen day opens the status dialog that asks how the member feels.
        weekly.get().findViewById<View>(R.id.trainingButton).performClick()
        // These helpers look the fragments up again on each call because recreate replaces the
        // activity and all its fragments.
        fun sheets() = weekly.get().supportFragmentManager.fragments.first { it is WeeklyTrainingFragment }.childFragmentManager
        fun status() = sheets().findFragmentByTag("Status Dialog") as StatusDialogFragment?
        fun equipment() = status()?.dialog?.findViewById<ViewGroup>(R.id.equipment_container)
            ?.let { tiles -> (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.item_text).text.toString() } }
        // Waits for tiles to be drawn so that the list captured next is the loaded one.
        ModuleServer.waitUntil { equipment()?.isNotEmpty() == true }
        val shown = equipment()
        // Recreates the activity as a configuration change would. The assertion then needs the
        // restored dialog to show the same tiles, in the same order.
        weekly.recreate()
        assertEquals(shown, equipment())
        // Every configuration sheet restored under the fragment must have drawn its sport goals
        // again. all on an empty list is true, so this also passes when no sheet was restored.
        ModuleServer.waitUntil {
            sheets().fragments.filterIsInstance<TrainingConfigurationBottomSheetDialog>()
                .all { (it.dialog?.findViewById<ViewGroup>(R.id.goals_sport_container)?.childCount ?: 0) > 0 }
        }
        status()!!.dialog!!.findViewById<View>(R.id.button).performClick() // the status still asks for the workout
        // peekNextStartedActivity does not consume the intent. The wait ends once
        // VirtualPtActivity is the next activity started.
        ModuleServer.waitUntil { shadowOf(weekly.get()).peekNextStartedActivity()?.component?.className == VirtualPtActivity::class.java.name }

        // the Month tab, picked straight from the Day tab, then the Week tab as the device turns
        val stats = Robolectric.buildActivity(StatsActivity::class.java).setup()
        fun statsScreen() = stats.get().supportFragmentManager.fragments.first { it is StatsFragment }
        // Assumes the TabLayout is the first child of the stats fragment's root view.
        val tabs = (statsScreen().requireView() as ViewGroup).getChildAt(0) as TabLayout
        // Index 2 is the Month tab, picked straight from the Day tab as the comment above
        // describes.
        tabs.getTabAt(2)!!.select()
        ModuleServer.waitUntil {
            // Each check first advances the main looper by 100 ms so that the pager can lay out
            // its pages.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the pager is laid out
            statsScreen().childFragmentManager.fragments.filterIsInstance<StatsByMonthFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.current)?.text?.isNotEmpty() == true
        }
        // Index 1 is the Week tab, selected just before the recreate.
        tabs.getTabAt(1)!!.select()
        stats.recreate()
        // Once recreated, the month fragment must still be among the stats screen's child
        // fragments.
        assertTrue(statsScreen().childFragmentManager.fragments.any { it is StatsByMonthFragment })
        // Lets posted work run for a second so that any crash it causes is recorded before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(crashes.joinToString(), crashes.isEmpty())
    }

    @Test
    fun theClassCategoryDialogComesBackAndSwitchesTheClassWhenTheDeviceTurns() {
        val weekly = Robolectric.buildActivity(WeeklyTrainingActivity::class.java)
        openWeeklyPlan(weekly).findViewById<View>(R.id.firstDay).performClick()
        // Opens the dialog tagged "Class category selector" under the weekly fragment.
        weekly.get().findViewById<View>(R.id.changeClassButton).performClick()
        fun list() = (weekly.get().supportFragmentManager.fragments.first { it is WeeklyTrainingFragment }.childFragmentManager
            .findFragmentByTag("Class category selector") as DialogFragment?)?.dialog?.findViewById<RecyclerView>(R.id.recycler_view)
        // childCount of a RecyclerView counts only the rows laid out, so this reads the visible
        // category names.
        fun categories() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() } }
        ModuleServer.waitUntil { categories()?.isNotEmpty() == true }
        val shown = categories()
        weekly.recreate()
        // The restored dialog must show the same categories once it has reloaded.
        ModuleServer.waitUntil { categories() == shown }
        // a category other than today's class; the switch puts it on today
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(Date())
        // Fetches the plan from the server on every call, so the wait below sees the switch once
        // it is stored.
        fun todaysClass() = runBlocking { (GetWeeklyTraining(repository)() as Either.Right).success }.first { it.date == today }.trainingClass
        // indexOfFirst gives -1 when every category equals today's class.
        val picked = shown!!.indexOfFirst { it != todaysClass() }
        list()!!.getChildAt(picked).performClick()
        // The switch succeeded once today's class on the server is the picked category's name.
        ModuleServer.waitUntil { todaysClass() == shown[picked] }
    }

    /** Marathon at 5' 30" a km, every day a training day, as the configuration sheet sends them. */
    private fun chooseMarathon() {
        var updated = false
        // Mutates the shared profile object in place. goalPace 330 is 330 seconds, that is 5 × 60
        // + 30, a 5' 30" kilometre. dias lists all seven days.
        val profile = CurrentTrainingProfile.instance.value!!.apply { goal = 43; goalPace = 330; dias = "1,2,3,4,5,6,7" }
        TrainingSdk.updateProfile(app, profile) { updated = true }
        // updated is set only by updateProfile's callback, so tests continue only after the server
        // has the new goal.
        ModuleServer.waitUntil { updated }
    }

    @Test
    fun aMarathonTrainingDayOpensItsSportWorkoutAndThatItsWorkout() {
        chooseMarathon()
        // Opened after chooseMarathon, so the loaded plan reflects the sport goal.
        val weekly = openWeeklyPlan()
        weekly.findViewById<View>(R.id.firstDay).performClick()
        weekly.findViewById<View>(R.id.trainingButton).performClick()
        ModuleServer.waitUntil { shadowOf(weekly).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent the weekly screen started, and the sport screen
        // is built from it.
        val sport = Robolectric.buildActivity(SportWorkoutActivity::class.java, shadowOf(weekly).nextStartedActivity).setup().get()
        // the day's run: coloured, as an exercise with a workout
        val run = sport.findViewById<ViewGroup>(R.id.scrollContainer).getChildAt(0).findViewById<TextView>(R.id.title)
        // The run is styled with the secondary colour as an exercise that has a workout.
        assertEquals(sport.getColor(R.color.training_secondary_color), run.currentTextColor)
        run.performClick()
        ModuleServer.waitUntil { shadowOf(sport).peekNextStartedActivity() != null }
        // The workout travels in the "extras" bundle under "virtual_pt", the same keys the tests
        // below use to open VirtualPtActivity.
        val workout = shadowOf(sport).nextStartedActivity.getBundleExtra("extras")!!.getSerializable("virtual_pt") as VirtualPtResponse
        // The summary duration is the profile's session duration followed by an apostrophe. For
        // example, 45 gives "45'".
        assertEquals("${CurrentTrainingProfile.instance.value!!.sessionDuration}'", workout.summary.duration)
    }

    @Test
    fun aRowWithoutAVideoSwapsToTheServersAlternative() {
        val served = runBlocking {
            (GetWorkoutUseCase(repository)(GetWorkoutRequest(3, 1, 30, 1, 0, 0, 0, "")) as Either.Right).success
        }
        // the second exercise as the server may send it: without a video
        val workout = served.copy(exercises = served.exercises!!.mapIndexed { i, e -> if (i == 1) e.copy(video = null) else e })
        // Carries the edited workout under the same keys the sport screen uses, so the screen
        // shows the exercise without a video.
        val activity = Robolectric.buildActivity(VirtualPtActivity::class.java,
            Intent(app, VirtualPtActivity::class.java).putExtra("extras", android.os.Bundle().apply { putSerializable("virtual_pt", workout) }))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvEjercicio)
        // Waits until every exercise has a laid-out row so that getChildAt(1) finds the second
        // exercise.
        ModuleServer.waitUntil { list.childCount == workout.exercises!!.size }
        list.getChildAt(1).findViewById<View>(R.id.btn_alternativo).performClick()
        // first() throws if the server gave the second exercise no alternatives.
        val alternative = workout.exercises!![1].alternatives.first().name
        // Waits on row 1's name to become the alternative's name, not on a visibility change.
        ModuleServer.waitUntil { list.getChildAt(1).findViewById<TextView>(R.id.tv_nombre_ejercicio).text.toString() == alternative }
    }

    @Test
    fun workoutRowsPlaySwapToTheServersAlternativeAndOpenTheCircuit() {
        val workout = runBlocking {
            (GetWorkoutUseCase(repository)(GetWorkoutRequest(3, 1, 30, 1, 0, 0, 0, "")) as Either.Right).success
        }
        val activity = Robolectric.buildActivity(VirtualPtActivity::class.java,
            Intent(app, VirtualPtActivity::class.java).putExtra("extras", android.os.Bundle().apply { putSerializable("virtual_pt", workout) }))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvEjercicio)
        ModuleServer.waitUntil { list.childCount == workout.exercises!!.size }
        // Play on the first row shows its player straight away, with no wait before the assertion.
        list.getChildAt(0).findViewById<View>(R.id.btn_play).performClick()
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.youtube_view).visibility)
        // the row's Alternative: the server's first alternative takes the exercise's place
        list.getChildAt(1).findViewById<View>(R.id.btn_alternativo).performClick()
        val alternative = workout.exercises!![1].alternatives.first().name
        ModuleServer.waitUntil { list.getChildAt(1).findViewById<TextView>(R.id.tv_nombre_ejercicio).text.toString() == alternative }
        // the circuit's picture opens its pages, each with its own player
        val circuit = workout.exercises!!.first { it.circuit.size >= 2 }.circuit
        list.getChildAt(workout.exercises!!.indexOfFirst { it.circuit.isNotEmpty() }).findViewById<View>(R.id.im_ejercicio).performClick()
        // The circuit dialog is tagged "circuit". Its pages are child fragments, read once the
        // dialog is resumed.
        ModuleServer.waitUntil { activity.supportFragmentManager.findFragmentByTag("circuit")?.isResumed == true }
        val pages = activity.supportFragmentManager.findFragmentByTag("circuit")!!.childFragmentManager
        ModuleServer.waitUntil { pages.fragments.any { it.isResumed } }
        // The resumed page is the one on screen, and it should show the circuit's first exercise.
        val page = pages.fragments.first { it.isResumed }.requireView()
        assertEquals(circuit[0].name, page.findViewById<TextView>(R.id.tv_nombre_ejercicio).text.toString())
        page.findViewById<View>(R.id.btn_play).performClick()
        // Each page has its own player, which becomes visible when that page's play is clicked.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.youtube_view).visibility)
    }
}
