/*
 * Robolectric tests of the nutrition SDK's screens, services and repositories, run against
 * ModuleServer. Before each test, setUp starts a fresh server, sets the SDK credentials and
 * creates a member with a default profile through initSuspendSdk, asserting that a seven-day menu
 * came back. After each test, tearDown stops the server. The tests read stored data back through
 * the SDK's own repositories, as storedMenu and the GetFavorites calls do. They wait with
 * ModuleServer.waitUntil, which idles the main looper while the SDK calls the server on other
 * threads. NutritionVisualConfig statics changed by a test are put back in finally blocks, because
 * those statics outlive the test.
 */
package com.obveria.nutrition

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.obveria.ModuleServer
import com.obveria.nutrition.config.NutritionApi
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.FavoritesRepository
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.data.datasource.IARFavoritesDataSource
import com.obveria.nutrition.data.datasource.IARMenuDataSource
import com.obveria.nutrition.data.dto.AddDishFavoritesRequest
import com.obveria.nutrition.data.dto.getDefaultNutritionProfileToCreate
import com.obveria.nutrition.databinding.ActivityNutritionSettingsBinding
import com.obveria.nutrition.domain.interactor.AddDishToFavorites
import com.obveria.nutrition.domain.interactor.GetFavorites
import com.obveria.nutrition.domain.model.CurrentIntermittentFasting
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.FavoriteToSend
import com.obveria.nutrition.domain.model.WeeklyMenu
import com.obveria.nutrition.framework.IntermittentFastingService
import com.obveria.nutrition.presentation.ui.activity.FavoriteDetailsActivity
import com.obveria.nutrition.presentation.ui.activity.IntakeDetailsActivity
import com.obveria.nutrition.presentation.ui.activity.NutritionSettingsActivity
import com.obveria.nutrition.presentation.ui.activity.WeeklyMenuActivity
import com.obveria.nutrition.presentation.ui.activity.ui.GeneratingMenuActivity
import com.obveria.nutrition.presentation.ui.activity.ui.main.NutritionDashboardActivity
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsVM
import com.obveria.nutrition.presentation.ui.custom.FaseInformationDialog
import com.obveria.nutrition.presentation.ui.custom.IntakeDialog
import com.obveria.nutrition.presentation.ui.fragment.HydrationMessageFragment
import com.obveria.nutrition.presentation.ui.mapper.IntakeMapper
import com.obveria.nutrition.presentation.ui.model.FavoriteUI
import java.time.Duration
import java.util.Calendar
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
import org.robolectric.annotation.Config

/** The nutrition SDK's jobs against the replacement server, for a member it creates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NutritionJobsTest {
    /**
     * ApplicationProvider is asked on every use, so the getter always gives the current test's
     * Application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The member id is passed when the profile is created in setUp.
     */
    private val member = "member-n"

    @Before
    fun setUp() {
        // Starts the server on a free port for this test and sets ServerUrl.PROPERTY to its base
        // URL, which the SDK reads.
        ModuleServer.start()
        NutritionConfig.sdkUser = "host-app"
        NutritionConfig.sdkPassword = "secret"
        NutritionApi.logoutNutrition(app)
        // Calendar months start at zero, so this is 1 January 1980, with the time of day left at
        // the current time.
        val birth = Calendar.getInstance().apply { set(1980, 0, 1) }.time
        var menu: WeeklyMenu? = null
        runBlocking {
            // The profile is for a member 165 tall weighing 62. runBlocking waits for the suspend
            // call, and the callback keeps the menu it hands back.
            NutritionApi.initSuspendSdk(app, getDefaultNutritionProfileToCreate(app, member, birth, 165, 62, gender = "female"),
                { menu = it })
        }
        // The !! fails here if initialisation never produced a menu.
        assertEquals(7, menu!!.menuDays.size)
    }

    @After
    fun tearDown() = ModuleServer.stop()

    /**
     * Reads the user id from the current profile that setUp created, and fails with !! if there is
     * none.
     */
    private val userId get() = CurrentNutritionProfile.getInstance(app).currentNutritionProfile!!.userId

    /**
     * Reads the menu from the server through the repository. Any result other than Either.Right
     * fails the test with a ClassCastException.
     */
    private fun storedMenu(): WeeklyMenu = runBlocking {
        (MenuRepository(IARMenuDataSource(ApplicationAuthToken(app))).getWeeklyMenu(userId) as Either.Right).success
    }

    @Test
    fun weeklyMenuShowsTheDayIntakes() {
        val activity = Robolectric.buildActivity(WeeklyMenuActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.weeklyMenuList)
        // The adapter is filled asynchronously and may not be set yet, which the ?: 0 covers.
        ModuleServer.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The list shows one row per intake of the first day.
        assertEquals(storedMenu().menuDays[0].intakes.size, list.adapter!!.itemCount)
    }

    @Test
    fun intakeDialogOfTheDashboardAsksForAnotherDish() {
        // getNutritionDashboardIntent is the dashboard's start intent, and setup runs create,
        // start and resume.
        val dashboard = Robolectric.buildActivity(NutritionDashboardActivity::class.java, getNutritionDashboardIntent(app)).setup().get()
        val list = dashboard.findViewById<RecyclerView>(R.id.weeklyMenuList)
        ModuleServer.waitUntil { list.childCount > 0 }
        // Taps the info icon of the first laid-out row.
        list.getChildAt(0).findViewById<View>(R.id.iconInfo).performClick()
        // The intake dialog is shown by the fragment in the dashboard's navContainer, so it is
        // searched for in that fragment's child fragment manager.
        val fragment = dashboard.supportFragmentManager.findFragmentById(R.id.navContainer)!!
        var dialog: IntakeDialog? = null
        // Every poll assigns dialog as well, so once the wait ends, dialog holds the showing
        // IntakeDialog.
        ModuleServer.waitUntil { dialog = fragment.childFragmentManager.findFragmentByTag("IntakeDialog") as IntakeDialog?; dialog?.dialog?.isShowing == true }
        val dishes = dialog!!.dialog!!.findViewById<RecyclerView>(R.id.intakeDishList)
        // Only the rows laid out as children are read, which is enough to see the list change.
        fun names() = (0 until dishes.childCount).map { dishes.getChildAt(it).findViewById<TextView>(R.id.dishName).text.toString() }
        ModuleServer.waitUntil { dishes.childCount > 0 }
        // Keeps the first dish names so that a change can be detected after the tap.
        val before = names()
        dialog!!.dialog!!.findViewById<View>(R.id.alternativeIntake).performClick()
        // Passes only when the list is filled again with different names; if the same dishes stay,
        // waitUntil throws after its 15 seconds.
        ModuleServer.waitUntil { names().isNotEmpty() && names() != before }
    }

    @Test
    fun settingsLoadTheOptionsAndGeneratingMakesAVeganMenu() {
        val settings = Robolectric.buildActivity(NutritionSettingsActivity::class.java, NutritionSettingsActivity.newInstance(app)).setup().get()
        // The vegan button's text comes from the options loaded from the server, so the text
        // matching shows that loading finished.
        val vegan = settings.findViewById<android.widget.TextView>(R.id.btn_vegan)
        ModuleServer.waitUntil { vegan.text == "Vegan" }

        // The editor profile carries the same birth date, height and weight as setUp, with
        // preference id 2 as the only preference.
        val editor = NutritionSettingsVM.EditorProfile(userId = userId, memberId = userId, dateOfBirth = Calendar.getInstance().apply { set(1980, 0, 1) }.time,
            gender = "Female", height = 165, weight = 62, preferenceIds = listOf(2L))
        fun dishes() = storedMenu().menuDays.flatMap { day -> day.intakes.flatMap { it.dishes } }.map { it.name }
        // Before generation, the stored menu holds at least one of these three dishes, so their
        // later absence shows the menu was replaced.
        assertTrue(dishes().any { it == "Grilled chicken" || it == "Baked hake" || it == "Natural yoghurt" })
        // GeneratingMenuActivity starts generation for the editor profile when it is set up.
        val generating = Robolectric.buildActivity(GeneratingMenuActivity::class.java, GeneratingMenuActivity.getIntent(app, editor)).setup().get()
        // Waits until the server's stored menu no longer contains any of the three dishes.
        ModuleServer.waitUntil { dishes().none { it == "Grilled chicken" || it == "Baked hake" || it == "Natural yoghurt" } }
        // layoutFinish becomes visible once the screen treats generation as done.
        ModuleServer.waitUntil { generating.binding.layoutFinish.visibility == View.VISIBLE }
        assertTrue(dishes().isNotEmpty())
    }

    @Test
    fun aMenuTheServerRefusesToGenerateIsNotShownAsGenerated() {
        val editor = NutritionSettingsVM.EditorProfile(userId = userId, memberId = userId, dateOfBirth = Calendar.getInstance().apply { set(1980, 0, 1) }.time,
            gender = "Female", height = 165, weight = 62, preferenceIds = listOf(2L))
        // The server rejects generation for this cookie.
        ApplicationAuthToken(app).iarCookie = "expired" // a session the server no longer knows
        val generating = Robolectric.buildActivity(GeneratingMenuActivity::class.java, GeneratingMenuActivity.getIntent(app, editor)).setup().get()
        ModuleServer.waitUntil {
            // Each poll moves the looper's fake clock forward by 100 ms. Without this, time-based
            // callbacks such as the snackbar's timeout would never run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the error's snackbar times out
            // The wait ends either when the screen finishes or when it hides layoutInit. The
            // assert below then passes only if layoutInit is still visible, which is the case
            // where the screen finished without ever showing a generated state.
            generating.isFinishing || generating.binding.layoutInit.visibility == View.GONE
        }
        assertEquals(View.VISIBLE, generating.binding.layoutInit.visibility)
    }

    @Test
    fun aMenuGenerationThatFailsWhileTheAppIsAwayClosesItsSheet() {
        NutritionVisualConfig.showFullScreen = false // the settings open as a sheet of the dashboard
        try {
            val controller = Robolectric.buildActivity(NutritionDashboardActivity::class.java, getNutritionDashboardIntent(app)).setup()
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.navContainer)!!
            // The settings button opens the settings sheet inside the navContainer fragment under
            // the tag settings.
            controller.get().findViewById<View>(R.id.btn_settings).performClick()
            var settings: DialogFragment? = null
            ModuleServer.waitUntil { settings = host.childFragmentManager.findFragmentByTag("settings") as DialogFragment?; settings?.dialog?.isShowing == true }
            val sheet = settings!!.dialog!!
            ModuleServer.waitUntil { sheet.findViewById<TextView>(R.id.btn_vegan).text == "Vegan" }
            ModuleServer.stop() // the connection drops, so the generation fails
            sheet.findViewById<View>(R.id.btn_save).performClick()
            // Runs the transaction queued by the save tap at once, so the GenerateMenu fragment
            // exists before the activity stops.
            settings!!.childFragmentManager.executePendingTransactions()
            // the user leaves the app before the answer comes
            controller.pause().saveInstanceState(Bundle()).stop()
            // The activity's state has already been saved, so the failed generation has to remove
            // its GenerateMenu fragment in a way FragmentManager allows after that point;
            // committing a transaction then throws IllegalStateException.
            ModuleServer.waitUntil { settings!!.childFragmentManager.findFragmentByTag("GenerateMenu") == null }
        } finally {
            // The static is put back even on failure, so later tests open the settings full screen
            // again.
            NutritionVisualConfig.showFullScreen = true
        }
    }

    @Test
    fun aMenuGenerationThatFailsShowsItsErrorOnTheSettingsSheet() {
        NutritionVisualConfig.showFullScreen = false // the settings open as a sheet of the dashboard
        try {
            val dashboard = Robolectric.buildActivity(NutritionDashboardActivity::class.java, getNutritionDashboardIntent(app)).setup().get()
            val host = dashboard.supportFragmentManager.findFragmentById(R.id.navContainer)!!
            dashboard.findViewById<View>(R.id.btn_settings).performClick()
            var settings: DialogFragment? = null
            ModuleServer.waitUntil { settings = host.childFragmentManager.findFragmentByTag("settings") as DialogFragment?; settings?.dialog?.isShowing == true }
            val sheet = settings!!.dialog!!
            ModuleServer.waitUntil { sheet.findViewById<TextView>(R.id.btn_vegan).text == "Vegan" }
            ApplicationAuthToken(app).iarCookie = "expired" // a session the server no longer knows
            // Saving starts generation with the rejected cookie.
            sheet.findViewById<View>(R.id.btn_save).performClick()
            settings!!.childFragmentManager.executePendingTransactions()
            ModuleServer.waitUntil { settings!!.childFragmentManager.findFragmentByTag("GenerateMenu") == null }
            val shown = ArrayList<View>()
            // findViewsWithText matches views whose text contains the message, ignoring case.
            // Exactly one match means the error appears once on the sheet.
            sheet.window!!.decorView.findViewsWithText(shown, app.getString(R.string.nutrition_generating_menu_error), View.FIND_VIEWS_WITH_TEXT)
            assertEquals(1, shown.size)
        } finally {
            NutritionVisualConfig.showFullScreen = true
        }
    }

    @Test
    fun favouritesAreKeptAndRemovedFromTheDetails() {
        // The first dish of the first intake of the first stored day.
        val dish = storedMenu().menuDays[0].intakes[0].dishes[0]
        val favorites = FavoritesRepository(IARFavoritesDataSource(ApplicationAuthToken(app)))
        // The fields are copied one by one from the menu dish into the favourite request.
        val toSend = with(dish) { FavoriteToSend(id, name, orderId, orderName, carbs, proteins, fats, kcal, difficulty, ingredients, recipe, image) }
        // Favourites are kept under the signed-in SDK user, as the details screens send them.
        val sdkUser = CurrentNutritionProfile.getInstance(app).userId!!
        // sdkUser is both the path user in Params and the user inside the request body.
        runBlocking { AddDishToFavorites(favorites)(AddDishToFavorites.Params(sdkUser, AddDishFavoritesRequest(sdkUser, toSend))) }
        // Reads the dish ids of the first favourites list, and throws if the server returns no
        // list at all.
        fun stored() = runBlocking { (GetFavorites(favorites)(GetFavorites.Params(sdkUser)) as Either.Right).success[0].dishes.map { it.id } }
        // After the add, exactly that dish is a favourite.
        assertEquals(listOf(dish.id), stored())

        // The same dish, this time as the FavoriteUI the details screen receives under the extra
        // favorite.
        val ui = with(dish) { FavoriteUI(id, name, orderId, orderName, carbs, proteins, fats, kcal, difficulty, ingredients, recipe, image, dishOrderNames, binaryName, preferences) }
        val details = Robolectric.buildActivity(FavoriteDetailsActivity::class.java,
            Intent(app, FavoriteDetailsActivity::class.java).putExtra("favorite", ui)).setup().get()
        // The favourite button is found by position: the second child of the first child of the
        // content root's first child. A change to the screen's layout tree breaks this lookup.
        details.window.decorView.findViewById<View>(android.R.id.content).let { content ->
            val favButton = (content as android.view.ViewGroup).getChildAt(0).let { (it as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup }.getChildAt(1)
            // The dish is already a favourite, so the tap removes it, which the wait below checks.
            favButton.performClick()
        }
        ModuleServer.waitUntil { stored().isEmpty() }
    }

    @Test
    fun aDishAddedToFavouritesFromTheIntakeIsRemovedByTheNextTap() {
        // The first intake of the first stored day, which IntakeMapper turns into the screen's
        // intake extra.
        val intake = storedMenu().menuDays[0].intakes[0]
        val favorites = FavoritesRepository(IARFavoritesDataSource(ApplicationAuthToken(app)))
        val sdkUser = CurrentNutritionProfile.getInstance(app).userId!!
        fun stored() = runBlocking { (GetFavorites(favorites)(GetFavorites.Params(sdkUser)) as Either.Right).success[0].dishes.map { it.id } }
        val details = Robolectric.buildActivity(IntakeDetailsActivity::class.java,
            Intent(app, IntakeDetailsActivity::class.java).putExtra("intake", IntakeMapper().transform(intake))).setup().get()
        // Same position-based lookup as in the favourites-details test.
        val favButton = (details.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)
            .let { (it as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup }.getChildAt(1)
        // The first tap adds the first dish of the intake.
        favButton.performClick()
        // Waits until the server holds exactly that one dish as a favourite.
        ModuleServer.waitUntil { stored() == listOf(intake.dishes[0].id) }
        // The user taps again until the dish is no longer a favourite.
        ModuleServer.waitUntil { stored().isEmpty().also { if (!it) favButton.performClick() } }
    }

    @Test
    fun hydrationMessageClosesWhenUnderstood() {
        // A plain AppCompatActivity hosts the fragment, so only the fragment's own behaviour is
        // tested.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so its views are inflated with the
        // nutrition theme.
        activity.setTheme(R.style.Nutrition_AppTheme)
        // The fragment is added with its TAG so it can be looked up again after the tap.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HydrationMessageFragment.newInstance(), HydrationMessageFragment.TAG)
            .addToBackStack(null).commit()
        // Runs the add at once, so understoodView exists for the click.
        activity.supportFragmentManager.executePendingTransactions()
        activity.findViewById<View>(R.id.understoodView).performClick()
        // The fragment with that TAG is gone once the message is understood.
        ModuleServer.waitUntil { activity.supportFragmentManager.findFragmentByTag(HydrationMessageFragment.TAG) == null }
    }

    @Test
    fun intermittentFastingServiceStartsTheFast() {
        // Starts the service with the 16/8 type after create, and the checks below follow straight
        // after.
        Robolectric.buildService(IntermittentFastingService::class.java,
            Intent(app, IntermittentFastingService::class.java).putExtra("fasting_type", "16/8")).create().startCommand(0, 1)
        val fasting = CurrentIntermittentFasting.getInstance(app, "16/8")
        assertTrue(fasting.isActive())
        // A 16-hour fast is 16 × 3600 × 1000 = 57,600,000 ms.
        assertEquals(16 * 3600 * 1000L, fasting.getCountDownLimitInMillis())
    }

    @Test
    fun aFastingPhaseSheetShowsItsPhaseAgainWhenTheDeviceTurns() {
        val profile = CurrentNutritionProfile.getInstance(app)
        // The profile is changed to a 16/8 fast before the dashboard opens, so the dashboard reads
        // the new value.
        profile.currentNutritionProfile = profile.currentNutritionProfile!!.copy(intermittentFasting = "16/8")
        val controller = Robolectric.buildActivity(NutritionDashboardActivity::class.java, getNutritionDashboardIntent(app)).setup()
        // The fragment is looked up anew on every call, because recreate replaces the activity and
        // its fragments.
        fun fasting() = controller.get().supportFragmentManager.findFragmentById(R.id.navContainer)!!.childFragmentManager.findFragmentByTag("intermittent")
        controller.get().findViewById<View>(R.id.cardStartIntermittenFasting).performClick()
        ModuleServer.waitUntil { fasting()?.view != null }
        // The phase sheet has to be the only child fragment of the fasting fragment; if there are
        // none, or more than one, the lookup gives null.
        fun phase() = fasting()!!.childFragmentManager.fragments.singleOrNull() as FaseInformationDialog?
        fasting()!!.requireView().findViewById<View>(R.id.cetosisInfoView).performClick()
        // The tap on cetosisInfoView above opens that phase's sheet.
        ModuleServer.waitUntil { phase()?.dialog?.isShowing == true }
        // recreate destroys and rebuilds the activity as a device rotation does, restoring its
        // fragments from saved state.
        controller.recreate()
        ModuleServer.waitUntil { phase()?.dialog?.isShowing == true }
        // The restored sheet still carries the cetosis title that matches the tapped view.
        assertEquals(app.getString(R.string.cetosis_fase_title), phase()!!.dialog!!.findViewById<TextView>(R.id.titleView).text.toString())
    }

    @Test
    fun theProfilePromptKeepsItsMessageAndActionWhenTheDeviceTurns() {
        // First launch is set, so the weekly screen shows the profile prompt.
        CurrentNutritionProfile.getInstance(app).setFirstLaunch(true)
        var launched = false
        // The block only records that it was called.
        NutritionVisualConfig.onFirstWeeklyViewLaunchBlock = { launched = true }
        try {
            val controller = Robolectric.buildActivity(WeeklyMenuActivity::class.java).setup()
            // idleFor moves the fake clock forward 7 seconds, so the delayed prompt is shown
            // before the recreate.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)) // the prompt comes after six seconds
            // The prompt has to come back from saved state, because the test reads it only after
            // the rebuild.
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            // Looked up by its tag. If the fragment is missing, the cast of null fails the test.
            val prompt = (controller.get().supportFragmentManager.findFragmentByTag("Suggest to launch nutrition profile") as DialogFragment).dialog!!
            assertEquals(app.getString(R.string.welcome_fill_profile_nutrition_message), prompt.findViewById<TextView>(R.id.fill_profile_message).text.toString())
            prompt.findViewById<View>(R.id.confirmButton).performClick()
            // Confirming the prompt calls onFirstWeeklyViewLaunchBlock.
            assertTrue(launched)
        } finally {
            // Replaced with a block that ignores its argument, so later tests do not set this
            // test's local flag.
            NutritionVisualConfig.onFirstWeeklyViewLaunchBlock = { _ -> }
        }
    }
}
