package com.lorlemex.android.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.OnClick
import com.github.mikephil.charting.data.Entry
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.observeOnce
import com.lorlemex.android.interfaces.OnNavigationClickListener
import java.text.DecimalFormat
import java.util.Date
import org.joda.time.format.DateTimeFormat

abstract class BaseHomeActivity :
    GAnalyticsActivity(), OnNavigationClickListener {

    // Estos son del layout de home
    @BindView(R.id.siguiente_ejercicio)
    lateinit var siguiente_ejercicio: TextView

    @BindView(R.id.siguiente_ejercicio_dia)
    lateinit var siguiente_ejercicio_dia: TextView

    @BindView(R.id.siguiente_ejercicio_mes)
    lateinit var siguiente_ejercicio_mes: TextView

    // Tension
    @BindView(R.id.pressure_high)
    lateinit var pressureHightTv: TextView

    @BindView(R.id.pressure_low)
    lateinit var pressureLowTv: TextView

    @BindView(R.id.tvTensionFecha)
    lateinit var tensionFechaTv: TextView

    var pasosTotales: Int = 0

    private fun showTensionArterial() {
        if (mConfig.patologia == 2 || mConfig.use_pressure == 1) {
            mTensionArterial.visibility = View.VISIBLE
        } else {
            mTensionArterial.visibility = View.GONE
            // This early return also skips the insulin, pager, data and today visibility block
            // below, so those views keep their current visibility.
            return
        }

        // Ultimo dato de tension
        mHomeViewModel.getLastestTension().observe(this as LifecycleOwner, Observer { control ->
            if (control != null) {
                try {
                    tensionFechaTv.text = DateUtils.getDateFromFormatToOtherFormat(
                        control.cfecha, "yyyyMMdd", "dd MMM"
                    )
                    pressureLowTv.text = "${Math.round(control.tension_baja)}  ${getString(R.string.mmhg)}"
                    pressureHightTv.text = "${Math.round(control.tension_alta)}  ${getString(R.string.mmhg)}"
                } catch (e: Exception) { }
            }
        })

        // Gráfica comparativa
        val date7daysAgo = DateTimeFormat.forPattern("yyyyMMdd").print(DateUtils.date7daysAgo)
        // cfecha is stored as yyyyMMdd, so the cutoff uses the same pattern.
        mHomeViewModel.getControlesConValorTension(date7daysAgo).observe(this as LifecycleOwner, Observer { it ->
            if (it.size > 0) {
                val tension_alta = mutableListOf<Entry>()
                val tension_baja = mutableListOf<Entry>()
                val labels = mutableListOf<String>()
                val count = it.size
                for (i in 0 until count) {
                    try {
                        labels += DateUtils.getDateFromFormatToOtherFormat(
                            it[i].cfecha, "yyyyMMdd","dd/MM"
                        )
                        // X is the row's position in the list, not its date. The labels are added
                        // in the same order, so label i names point i.
                        tension_alta.add(Entry(i.toFloat(), it[i].tension_alta))
                        tension_baja.add(Entry(i.toFloat(), it[i].tension_baja))
                    } catch (e: Exception) { }
                }

                if (labels.size > 0) {
                    grafica.setValues(labels, tension_alta, tension_baja)
                }
            }
        })

        // contains() is a substring test, so any h_padecimiento value with the digit 1 anywhere
        // counts. Only patologia 2 without it hides the insulin and daily panels.
        if (mConfig.patologia == 2 && !mConfig.h_padecimiento.contains("1")){
                mDonutsInsulina.visibility = View.GONE
                mPaginador.visibility = View.GONE
                mllData.visibility = View.GONE
                llToday.visibility = View.GONE
        }
        else{
            mDonutsInsulina.visibility = View.VISIBLE
            mPaginador.visibility = View.VISIBLE
            mllData.visibility = View.VISIBLE
            llToday.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.termsAndPolicies)
    fun showTerms() {

        val view = layoutInflater.inflate(R.layout.terminos, null)
        val wv = view.findViewById<WebView>(R.id.webView1)
        val pb = view.findViewById<ProgressBar>(R.id.loading)

        wv.webViewClient = object : WebViewClient() {
                // The spinner stays visible until the first page load finishes.
                override  fun onPageFinished(view: WebView?, url: String?) {
                    pb.visibility = View.GONE
                }
        }

        loadPrivacyUrl(wv)
        val alertadd =  with(AlertDialog.Builder(this)) {
            setTitle(null)
            // Back and outside taps are ignored, so the accept button is the only way to close the
            // dialog.
            setCancelable(false)
            setView(view)
            create()
        }
        alertadd.show()
        val acceptButton = view.findViewById<Button>(R.id.accept_button)
        acceptButton.setOnClickListener {
            alertadd.dismiss()
        }
    }

    fun clickMaps(v:View){

        val tmpIntent = Intent(Intent.ACTION_VIEW,Uri.parse("geo:"+40.0+","+3.0))
        // setPackage limits the intent to Google Maps. Without that app installed, startActivity
        // throws ActivityNotFoundException.
        tmpIntent.setPackage("com.google.android.apps.maps")
        startActivity(tmpIntent)
    }
    fun  isXiaomi(): Boolean {
        val manufacturer = android.os.Build.MANUFACTURER
        return manufacturer.equals("xiaomi", ignoreCase = true)
    }

    fun filesLoaded()
    {
      // The refresh indicator is cleared only if a swipe refresh is in progress.
      if (mSwipeContainer.isRefreshing)
      {
          mSwipeContainer.isRefreshing = false
      }
    }



    private fun mostrarEjercicio() {


        val fitbit: Boolean = Utils.getBooleanPreference(this, "fitbit")
        // The daily step goal defaults to 10000. The "###,###" format uses the default locale's
        // grouping separator, giving "10,000" or "10.000".
        pasosTotales = Utils.getIntPreference(this, "ejercicio_pasos", 10000)

        showExercise()

        if (fitbit) {
            displayFitbit()
        } else {
            manageExercise()
        }
    }

    private fun showExercise() {
        Log.d("SHOW EXERCISE","Inicio show Exercise")
       mHomeViewModel.getExerciseFromBackend(mUser.username, mUser.apikey)
        // observeOnce handles only the first emitted count. Later changes to the table do not
        // refresh this card.
        mHomeViewModel.getCountEjercicio().observeOnce(this as LifecycleOwner, Observer { countEjercicioEntity ->

            if (countEjercicioEntity > 0 && mConfig != null) {
                setExerciseAlreadyConfigured(true)
                home_ejercicio.visibility = View.VISIBLE
                dailyGoalTv.text = String.format(
                        getString(R.string.kexercise_daily_goal),
                        DecimalFormat("###,###").format(pasosTotales))
                val fecha = DateUtils.formatDate(Date())
                val ejercicio = mHomeViewModel.getNextExercise(fecha)
                if (ejercicio != null) {
                    val viewBinding = mapOf(
                            "CYCLING" to Pair(R.string.kcycling, R.drawable.bicicleta_ok),
                            "RUN" to Pair(R.string.krunning, R.drawable.running_ok),
                            "SWIMMING" to Pair(R.string.kswimming, R.drawable.natacion_ok),
                            "DANCE" to Pair(R.string.kdancing, R.drawable.bailar_ok),
                            "OTHER" to Pair(R.string.kother, R.drawable.otros_ok),
                            "WALK" to Pair(R.string.kwalking, R.drawable.caminar_ok)
                    )

                    // Any exercise type missing from the map falls back to the walking label and
                    // icon. The "!!" cannot throw, because "WALK" is a literal key of the map.
                    val (ejercicioResId, drawableId) = viewBinding[ejercicio.ejercicio_aerobico] ?: viewBinding["WALK"]!!
                    mIconoEjercicio.setImageResource(drawableId)
                    val aerobicoDuracion = ejercicio.aerobico_duracion
                    val minutesLabel = getString(R.string.minutes_label_description)
                    val tipoEjercicio = getString(ejercicioResId)
                    siguiente_ejercicio.text = "$aerobicoDuracion $minutesLabel $tipoEjercicio"

                    // ejercicio.fecha is read as yyyyMMdd: characters 6–7 are the day and 4–5 the
                    // month number. A value shorter than eight characters throws here, and a
                    // non-numeric month throws in toInt().
                    siguiente_ejercicio_dia.text = ejercicio.fecha.substring(6, 8)

                    siguiente_ejercicio_mes.text =  Utils.getMonth(ejercicio.fecha.substring(4, 6).toInt(),true)

                }

            }
        })


        // The tip advances on every call, whether or not the exercise card is shown.
        manageTipsExercise()
    }

    private fun manageTipsExercise() {
        var numeroConsejoExercise = Utils.getIntPreference(this,
                "tip_ejercicio", 0)
        // The stored index can reach 3 because index+1 is saved after each display, so it is reset
        // here. Tips rotate 0, 1, 2, 0: a stored 2 shows the third tip and saves 3, and the next
        // call starts again at 0.
        if (numeroConsejoExercise > 2) {
            numeroConsejoExercise = 0
        }
        val consejos: List<String> = listOf(
                getString(R.string.kexercise_tip_1),
                getString(R.string.kexercise_tip_2),
                getString(R.string.kexercise_tip_3)
        )
        tipEjercicioTv.text = consejos[numeroConsejoExercise]
        Utils.saveIntPreference(this, "tip_ejercicio", numeroConsejoExercise+1)
    }

    private fun requestAppBackground2() {
        val intent = Intent()
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = "com.lorlemex.android"
        // The settings request is skipped when the app is already exempt from battery
        // optimizations.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }
    private fun requestAppBackground() {

        val prefs = getSharedPreferences("battery_prefs", MODE_PRIVATE)

        if (isXiaomi()) {

            val handled = prefs.getBoolean("xiaomi_handled", false)
            if (handled) return

            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", "com.lorlemex.android")
                startActivity(intent)

                // The flag is written only after startActivity returns without throwing, so the
                // editor opens at most once, and a failed attempt is retried on the next call.
                prefs.edit().putBoolean("xiaomi_handled", true).apply()

            } catch (e: Exception) {
                Toast.makeText(this,
                    "No se pudo abrir la configuraci\u00f3n de bater\u00eda de Xiaomi",
                    Toast.LENGTH_LONG).show()
            }

            // On Xiaomi devices the standard battery-optimization request below is never shown,
            // even when the MIUI editor could not be opened.
            return
        }

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = "com.lorlemex.android"

        if (pm.isIgnoringBatteryOptimizations(packageName)) return

        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
            catch (e: Exception)
        {
            Toast.makeText(this,"No se pudo abrir configuraci\u00f3n de bater\u00eda", Toast.LENGTH_SHORT).show()
        }
    }


}
