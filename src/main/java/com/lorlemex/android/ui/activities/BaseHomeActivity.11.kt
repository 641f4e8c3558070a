package com.lorlemex.android.ui.activities

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.nfc.NfcManager
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.lorlemex.android.R
import com.lorlemex.android.ble.service.BleConnectionService
import com.lorlemex.android.common.utils.Alarm
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.interfaces.OnNavigationClickListener
import com.lorlemex.android.menarini.nfc.NFCManager
import com.lorlemex.android.ui.adapters.DividerDecoration
import com.lorlemex.android.ui.adapters.NavigationDrawerAdapter
import com.lorlemex.android.ui.views.DialogNewControl
import io.getstream.avatarview.coil.loadImage
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseHomeActivity : GAnalyticsActivity(), OnNavigationClickListener {

    companion object

    private var mNFCManager: NFCManager? = null
    private var mTotalMedidas: Int = 0

    private val INTENT_TECH_DISCOVERED = 0
    private val ACCESS_LOCATION_REQUEST = 1

    private var isGlucomenAreoPaired = false

    private lateinit var resultAlarmsLauncher: ActivityResultLauncher<Intent>

fun sincronizacionLocalPendiente() {
    DebugLog.log("Entra en sincronizacion pendiente")
    // Sync runs only with a non-empty username and apikey, an apikey other than "unregistered",
    // and a connection; otherwise nothing is sent and pending deletes stay queued.
    if (mUser.username != "" && mUser.apikey != "" && mUser.apikey != "unregistered" &&
        Utils.isOnline(this)
    ) {

        // Enviar la config actualizada si está pendiente
        if (mConfig.sync_pending == "Y") {
            mHomeViewModel.sendConfig(mConfig)
        }

        // Sincronizar controles pendientes por borrar
        mHomeViewModel.getControlesPorBorrar().observe(this, Observer { items ->
            if (items != null && items.size != 0) {
                for (control in items) {
                    val username = mConfig.username
                    mHomeViewModel.deleteControlBackend(control, username)
                }
            }
        })
    }
}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the location request is handled here. An empty grantResults array, from an
        // interrupted request, counts as denied. On a grant, the broadcast asks the BLE service to
        // restart now that it has the permission.
        if (requestCode == ACCESS_LOCATION_REQUEST) {

            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.sendImplicitBroadcast(this, Intent("RestartServiceBLE"))
            }

        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @OnClick(R.id.btn_hba1c)
    fun onClickHba1c() {
        val intent = Intent(this, Hba1cDropActivity::class.java)
        intent.putExtra("totalMedidas", mTotalMedidas)
        this.startActivity(intent)
    }

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK for code 1991, including a cancel, shows the update
        // toast; handling then continues below.
        if (requestCode == 1991 && resultCode != RESULT_OK) {
            Toast.makeText(
                this,
                "App Update failed, please try again on the next app launch.",
                Toast.LENGTH_SHORT
            ).show()
        }

        var result: IntentResult? = null
        // Request code 0 goes to the NFC manager only while isGlucomenAreoPaired is set; otherwise
        // every code falls through to the ZXing parser, which returns null for codes that are not
        // its own, and those reach super.
        if (requestCode == INTENT_TECH_DISCOVERED && isGlucomenAreoPaired) {
            mNFCManager?.procesarIntentNFC(this, data)
        } else {
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (result != null) {
                // Null contents from a parsed scan means the scan was cancelled.
                if (result.contents == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(
                        this,
                        "Scanned: " + result.contents,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
        // This check runs whatever branch ran above, so an OK result for code 99 always shows the
        // saved-control snackbar.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            setSnackBar(
                mContainerLayout,
                getString(R.string.new_control) + " " + getString(R.string.save_ok)
            )
        }
    }

    fun setSnackBar(coordinatorLayout: View, snackTitle: String) {
        val snackbar = Snackbar.make(coordinatorLayout, snackTitle, Snackbar.LENGTH_LONG)

        snackbar.setAction(getString(R.string.my_controls)) {
            //Inicio Intent
            val generalPanelView = Intent(
                this@BaseHomeActivity,
                com.lorlemex.android.ui.activities.MyLogsActivity::class.java
            )
            startActivity(generalPanelView)

        }//fin snackBar
        snackbar.show()
        val sbView = snackbar.view
        // snackbar_text is the text view inside the Material snackbar; centring it after show()
        // applies to this snackbar only.
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.gravity = Gravity.CENTER_HORIZONTAL
    }

    fun nuevoControl(v: View) {
        // A null flag counts as not set. With use_rapida=0 and use_lenta=0 this gives
        // use_rapida=false and use_lenta=true; with use_rapida=1 it gives true and false.
        val use_rapida: Boolean =
            (mConfig.use_rapida != null && mConfig.use_rapida == 1)
        val use_lenta: Boolean =
            ((mConfig.use_rapida != null && mConfig.use_rapida == 0) && (mConfig.use_lenta != null && mConfig.use_lenta == 0))

        val dialog = DialogNewControl.newInstance(false, use_rapida, use_lenta)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Back closes the drawer when it is open; otherwise finishAffinity closes this activity and
     * those below it in the task. Returning true consumes the key, and other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout!!.closeDrawer(Gravity.LEFT)
            } else {
                finishAffinity()
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    /**
     * Foreground dispatch is only allowed while the activity is in the foreground, so it is turned
     * off here to pair with the enable in onResume.
     */
    override fun onPause() {
        super.onPause()
        val nfcManager = getSystemService(NFC_SERVICE) as NfcManager
        val adapter = nfcManager.defaultAdapter
        if (adapter != null && adapter.isEnabled) {
            adapter.disableForegroundDispatch(this)
        }
    }

    override fun onResume() {
        super.onResume()

        val nfcManager = getSystemService(NFC_SERVICE) as NfcManager
        val adapter = nfcManager.defaultAdapter
        if (adapter != null && adapter.isEnabled) {
            // FLAG_MUTABLE lets the system add tag extras to this intent. SINGLE_TOP delivers the
            // tag to this instance instead of starting a new one. Null filters and tech lists send
            // every tag here.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE
            )
            DebugLog.log("[NFC] : enableForegroundDispatch")
            adapter.enableForegroundDispatch(this, pendingIntent, null, null)
        }

        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawers()
        }
        navigationDrawerAdapter.notifyDataSetChanged()
        refreshHamburguerIcon()
        invalidateOptionsMenu()

        // Residual insulin is computed only once the config is initialised.
        if (isConfiIgnitialized())
            calcularInsulinasResidual()
    }

    open fun setupDrawer() {
        mDrawerToggle = object : ActionBarDrawerToggle(
            this,
            mDrawerLayout,
            mToolbar,
            R.string.drawer_open,
            R.string.drawer_close
        ) {}
        refreshHamburguerIcon()
        mDrawerLayout!!.addDrawerListener(mDrawerToggle as ActionBarDrawerToggle)
    }

    private fun checkInsulinaLayouts() {
        // True only when both flags are exactly 0, so a null flag keeps the donut visible.
        val showBasalRapida: Boolean =
            mConfig.use_rapida != null && mConfig.use_rapida == 0 && (mConfig.use_lenta != null && mConfig.use_lenta == 0)

        //Misma logica para los donnuts que para las barras correspondientes
        mDonutsInsulina.visibility = if (showBasalRapida) View.GONE else View.VISIBLE

        // A null flag counts as enabled. With use_rapida=0 and use_lenta=null, the rapid layout is
        // hidden and the basal layout is shown.
        mRapidaInsulinLayout.visibility =
            if (mConfig.use_rapida == null || mConfig.use_rapida != 0) View.VISIBLE else View.GONE
        mBasalInsulinLayout.visibility =
            if (mConfig.use_lenta == null || mConfig.use_lenta != 0) View.VISIBLE else View.GONE
    }

    private fun setNavigationDrawer(isUsa: Boolean) {

        val recyclerMenu = findViewById<RecyclerView>(R.id.list_view_menu)
        navigationDrawerAdapter =
            NavigationDrawerAdapter(
                this,
                this,
                isUsa
            )

        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        recyclerMenu.apply {
            addItemDecoration(DividerDecoration(this@BaseHomeActivity))
            this.layoutManager = layoutManager
            adapter = navigationDrawerAdapter
        }

        // The ad notice is always hidden when the drawer is built.
        findViewById<View>(R.id.ad_notice_tv).visibility = View.GONE
    }

    //Carga los datos del usuario en una cabecera del menu
    @Suppress("deprecation")
    private fun updateHeader() {
        // The placeholder avatar URLs count as no picture. The fallback is a local file, and if it
        // is absent nothing is loaded, so the view keeps its current image.
        if (
            mUser.urlPicture != null
            && mUser.urlPicture != ""
            && mUser.urlPicture.length > 0
            && mUser.urlPicture != "https://app.example/img/avatar.svg"
            && mUser.urlPicture != "/img/avatar.svg"
        ) {
            mProfilePicture.loadImage(mUser.urlPicture)
        } else {
            val imgFile = File(
                this.getExternalFilesDir(null),
                "lorlemex/avatar/profile.png"
            )
            if (imgFile.exists()) {
                val bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
				mProfilePicture.loadImage(bitmap)
            }
        }

        fullNameTv.text = UtilsNew.safeText(mUser.firstname)
        lastNameTv.text = UtilsNew.safeText(mUser.lastname)
        editProfile.setOnClickListener {
            //Inicio Intent
            val generalPanelView = Intent(
                this@BaseHomeActivity,
                com.lorlemex.android.ui.activities.ProfileEditionActivity::class.java
            )
            startActivity(generalPanelView)
        }

        versionTextView.text = "4.17.163"

        // Formatted with the device's locale date format, so the displayed text varies by locale.
        val dateBuild = Date(1759755904230L)
        val dateFecha = android.text.format.DateFormat.getDateFormat(applicationContext).format(dateBuild)
        fechaTextView.text = dateFecha
    }

    fun startBluetooth() {
        // With no Bluetooth device connected, a running service is stopped. Otherwise the service
        // is started in the foreground only when it is not already running, which avoids a second
        // start.
        if (!mHomeViewModel.hasBluettothConnected()) {

            if (Utils.isMyServiceRunning(BleConnectionService::class.java, this)) {
                stopService(Intent(this, BleConnectionService::class.java))
            }

        } else {
            // El servicio BleConnectionService no esta corriendo
            if (!Utils.isMyServiceRunning(BleConnectionService::class.java, this)) {
                DebugLog.log("+---------------------------------------------------------+")
                DebugLog.log("| El servicio com.lorlemex.android.ble.service.BleConnectionService no se está ejecutando")
                DebugLog.log("+---------------------------------------------------------+")

                startForegroundService(Intent(this, BleConnectionService::class.java))
            }
        }
    }

    // Programa la alarma; si faltan permisos de alarma exacta los pide y devuelve true
    private fun settingAlarm(): Boolean {
        // Below Android 12 (S) there is no exact-alarm permission check, so the alarm is set
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
            // A null AlarmManager is treated as permitted and the alarm is set. When the
            // permission is missing, no alarm is set here, and the user is sent to the exact-alarm
            // settings through resultAlarmsLauncher.
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                UtilsNew.showAlertMessage(getString(R.string.allow_alarm_permission), this) {
                    resultAlarmsLauncher.launch(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"))
                }
                return true
            }
            Alarm.setAlarm()
            return false
        }
        Alarm.setAlarm()
        return false
    }

    //Navegacion segun el item pulsado en el NavigationDrawer
    override fun onNavigationItemClick(position: Int) {
        // The clicked entry is matched by its text, so entries in options_navigation_drawer must
        // equal these string resources exactly. A text with no match does nothing, and a position
        // outside the array throws.
        val strings = resources.getStringArray(R.array.options_navigation_drawer)
        val selection = strings[position]
        if (selection == getString(R.string.treatment)) {
            //Inicio Intent
            val generalPanelView = Intent(this, TreatmentActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_bolus_calc)) {
            //Inicio Intent
            val generalPanelView = Intent(this, WowBolusActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_carbohydrates_calc)) {
            //Inicio Intent
            val generalPanelView = Intent(this, CalculadoraActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_search_food)) {
            //Inicio Intent
            val generalPanelView = Intent(this, ListadoAlimentosActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_bind_glucometer)) {
            //Inicio Intent
            val generalPanelView = Intent(this, SelectDeviceActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_export_data)) {
            //Inicio Intent
            val generalPanelView = Intent(this, ReportsActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_health_professional)) {
            //Inicio Intent
            val generalPanelView = Intent(this, HealthProfessionalActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.opt_contact_us)) {
            //Inicio Intent
            val generalPanelView = Intent(this, SupportActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.kdocuments)) {
            //Inicio Intent
            val generalPanelView = Intent(this, DocumentsActivity::class.java)
            startActivity(generalPanelView)
        } else if (selection == getString(R.string.k_opt_user_guide)) {
            //Inicio Intent
            val generalPanelView = Intent(this, PDFViewer::class.java)
            GlobalScope.launch(Dispatchers.IO) {
                generalPanelView.putExtra("filename", "Guia_usuario-Mi.LorleMex.pdf")
                startActivity(generalPanelView)
            }
        }
    }
}
