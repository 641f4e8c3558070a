package com.lorlemex.android.controls

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.NewLogActivity
import com.lorlemex.android.ui.activities.Widget
import com.lorlemex.stubserver.Server
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/** The home-screen widget: today's glucose, taps that open Home and a new control, and its own update action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class, shadows = [WidgetTest.WidgetHost::class])
class WidgetTest {

    /** Robolectric's widget host lacks the by-provider update the widget uses: it goes to each of the provider's widgets. */
    @Implements(AppWidgetManager::class)
    class WidgetHost : ShadowAppWidgetManager() {
        @Implementation
        fun updateAppWidget(provider: ComponentName, views: RemoteViews) {
            for (id in getAppWidgetIds(provider)) updateAppWidget(id, views)
        }
    }

    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun startServer() {
            base = AppFlow.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = Server.stop(base)
    }

    // A new process for each test: the statics a test leaves are emptied after it, and before it (the class
    // before may not have emptied them after its last test).
    @Before
    fun freshProcess() = AppFlow.freshProcess()

    @After
    fun endProcess() = AppFlow.freshProcess()

    @Test
    fun theWidgetShowsTodaysGlucoseOpensTheAppAndRefreshesOnItsAction() {
        val app = StoredControls.user()
        StoredControls.save(app, 0, 123f)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(Widget::class.java, R.layout.widget)
        fun text(view: Int) = widgets.getViewFor(id).findViewById<TextView>(view).text.toString()
        StoredControls.settle(3000) { text(R.id.media_hoy).contains("123") }
        assertTrue(text(R.id.media_hoy), text(R.id.media_hoy).contains("123"))

        widgets.getViewFor(id).findViewById<View>(R.id.showApp).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        widgets.getViewFor(id).findViewById<View>(R.id.newControl).performClick()
        assertEquals(NewLogActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A new control, then the widget's own update action redraws it: the average of 123 and 187. It does so in a
        // new process too, which keeps the widget but not what the last one saved in the widget's statics.
        Widget.context = null
        Widget.AWM = null
        Widget.IDs = null
        StoredControls.save(app, 0, 187f)
        app.sendBroadcast(Intent(Widget.MY_WIDGET_UPDATE).setPackage(app.packageName))
        StoredControls.settle(3000) { text(R.id.media_hoy).contains("155") }
        assertTrue(text(R.id.media_hoy), text(R.id.media_hoy).contains("155"))
    }
}
