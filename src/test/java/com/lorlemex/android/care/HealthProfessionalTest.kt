/*
 * Exercises linking a health professional: opening the screen from the drawer, scanning a code
 * with the scanner's answer faked, following an invitation deep link, and sending an invite. Each
 * test signs up a user and, where needed, registers a professional code on the stub server. The
 * stub server is started once for the class, and a fresh process is set up before each test.
 * `open` and `scan` are shared steps: `open` must run first, because `scan` needs the built
 * activity. Outcomes are read from the next started activity, the activity's finishing flag and
 * the circle row in the database.
 */
package com.lorlemex.android.care

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.zxing.client.android.Intents
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.care.Care.app
import com.lorlemex.android.care.Care.until
import com.lorlemex.android.common.utils.CaptureActivityAnyOrientation
import com.lorlemex.android.ui.activities.HealthProfessionalActivity
import com.lorlemex.android.ui.activities.HealthProfessionalConnectedActivity
import com.lorlemex.android.ui.activities.HealthProfessionalInvite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Job: link a health professional (code by QR scan, invite), as the drawer opens HealthProfessionalActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class HealthProfessionalTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = Care.startServer()
    }

    /**
     * Runs before each test, so each one starts from whatever state `Care.freshProcess` sets up
     * rather than from the previous test's leftovers.
     */
    @Before fun fresh() = Care.freshProcess()

    /**
     * The drawer entry is resolved to the intent it would start, and that intent must target
     * `HealthProfessionalActivity` before the activity is built with it. The wait then needs a
     * dialog to exist and be hidden: a null latest dialog makes `?.isShowing == false` false, so
     * the loop keeps polling until one has appeared and closed.
     */
    private fun open(): HealthProfessionalActivity {
        val opened = Care.fromDrawer(app.getString(R.string.opt_health_professional))
        assertEquals(HealthProfessionalActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(HealthProfessionalActivity::class.java, opened).setup().get()
        until { ShadowAlertDialog.getLatestDialog()?.isShowing == false }
        return activity
    }

    /** Scans [code] the way ZXing's CaptureActivity answers IntentIntegrator. */
    private fun scan(activity: HealthProfessionalActivity, code: String) {
        // The connect button opens the dialog that holds the scan button. The camera permission is
        // granted before that button is tapped.
        activity.findViewById<View>(R.id.connect_button).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<Button>(R.id.scan_button).performClick()
        // The scanner is started for a result from the activity. Its own intent is then reused as
        // the request in `receiveResult`, so the answer is matched to that request.
        val scanner = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivityAnyOrientation::class.java.name, scanner.intent.component!!.className)
        // The same start is also queued on the application; it is consumed here so that later
        // `nextStartedActivity` checks only see what follows the scan.
        shadowOf(app).nextStartedActivity // the scanner, seen above
        // The answer carries the scan action with the code under `Intents.Scan.RESULT`, the extra
        // the app reads the scanned text from.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK,
            Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, code))
    }

    @Test
    fun scanningTheProfessionalsQrLinksAndOpensTheConnectedScreen() {
        // `professional("QR123", ...)` makes the scanned code a known one, so the link succeeds.
        Care.signUp("qr@example.org")
        Care.professional("QR123", "7")
        val activity = open()
        scan(activity, "QR123")
        // Both must hold together: an activity has been started, and a dialog has appeared and
        // closed again.
        until { shadowOf(app).peekNextStartedActivity() != null && ShadowAlertDialog.getLatestDialog()?.isShowing == false }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HealthProfessionalConnectedActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(ShadowToast.getLatestToast()) // no error shown on success

        val connected = Robolectric.buildActivity(HealthProfessionalConnectedActivity::class.java, next).setup().get()
        // The connected screen names the professional as "Dr" followed by the code, here "Dr
        // QR123".
        assertTrue(connected.findViewById<TextView>(R.id.textView44).text.contains("Dr QR123"))

        // Unlinking, once confirmed, closes the screen and forgets the professional.
        until(1000) { false }
        // After a pause, the disconnect button asks for confirmation, and only the positive button
        // unlinks.
        connected.findViewById<View>(R.id.disconnect_button).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until { connected.isFinishing }
        assertTrue(connected.isFinishing)
        // A confirmed unlink leaves no circle row at all.
        assertNull(app.database.circleDao().getCircleSync())
    }

    @Test
    fun theProfessionalsInvitationLinkOpensThisScreenAloneAndLinksTheCode() {
        Care.signUp("link@example.org")
        Care.professional("DOC42", "7")
        // This is the invitation link: the code travels in the `param` query value, and
        // `CATEGORY_BROWSABLE` makes it resolve as a browser would resolve it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("lorlemex://doctor?param=DOC42")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        // Exactly one activity may answer the link; a second match would make the list longer and
        // fail this check.
        assertEquals(listOf(HealthProfessionalActivity::class.java.name), found) // not the splash too
        // `setClassName` makes the intent explicit for the resolved activity, as the system would
        // when starting it.
        Robolectric.buildActivity(HealthProfessionalActivity::class.java, link.setClassName(app, found[0])).setup()
        // The link first asks for confirmation; the positive button accepts the code.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The link is only done once the stored circle carries the code; its name is then "Dr"
        // plus the code.
        until { app.database.circleDao().getCircleSync()?.doctor == "DOC42" }
        assertEquals("Dr DOC42", app.database.circleDao().getCircleSync()!!.name)
    }

    @Test
    fun aWrongCodeLinksNothingAndAnInviteNeedsAValidEmail() {
        Care.signUp("wrong@example.org")
        val activity = open()
        // A code the server doesn't know: after the wait, nothing has been started and no circle
        // has been stored.
        scan(activity, "NOPE")
        until(3000) { false }
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(app.database.circleDao().getCircleSync())

        // `HealthProfessionalInvite` is built without extras.
        val invite = Robolectric.buildActivity(HealthProfessionalInvite::class.java).setup().get()
        invite.findViewById<TextView>(R.id.nombre).text = "Dr Who"
        invite.findViewById<TextView>(R.id.correo).text = "not-an-email"
        // `invite` is called directly, with null in place of the clicked view.
        invite.invite(null)
        // An address without the email shape sets the invalid-email error on the `correo` field
        // and keeps the screen open.
        assertEquals(invite.getString(R.string.error_msg_invalid_email), invite.findViewById<TextView>(R.id.correo).error)
        invite.findViewById<TextView>(R.id.correo).text = "dr@example.org"
        invite.invite(null)
        // With a valid address, the screen finishes once the invite has gone out.
        until { invite.isFinishing }
        assertTrue(invite.isFinishing)
    }
}
