/*
 * Hosts a ten-page exercise questionnaire in a ViewPager whose pages can't be swiped, so it moves
 * only through the button handlers and Back. Each handler edits the fragment of the selected page
 * (frag1) and stores the answer in a preference, and finalizar later reads those preferences back.
 * Number pickers report through onDialogNumberSet, which tells them apart by their reference
 * codes. On the last page finalizar builds the request map and an IPAQ JSON string and sends them
 * through the view model. It waits on the returned LiveData before opening EjercicioActivity.
 */
package com.lorlemex.android.ui.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.lorlemex.android.R
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.model.Resource
import com.lorlemex.android.repository.HealthHelper
import com.lorlemex.android.repository.HelthConnectHelper
import com.lorlemex.android.repository.PERMISSIONS
import com.lorlemex.android.ui.fragments.EjercicioPageFragment
import com.lorlemex.android.ui.viewmodel.ExerciseConfigViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * Also the callback target for every number picker opened below, because each builder is shown
 * with this activity's fragment manager.
 */
@AndroidEntryPoint
class EjercicioConfigActivity : Hilt_EjercicioConfigActivity(), NumberPickerDialogFragment.NumberPickerDialogHandler {
    companion object {
        private const val NUM_PAGES = 10
    }

    /**
     * Distinct codes passed to setReference, so onDialogNumberSet can tell which picker produced a
     * value; each must stay unique.
     */
    private val PESO_BPICKER = 100000
    private val ALTURA_BPICKER = 100001
    private val ALTA_INTENSIDAD_BPICKER = 100002
    private val MINUTOS_DIA_INTENSO_BPICKER = 100003
    private val MINUTOS_DIA_MODERADO_BPICKER = 100004
    private val DIAS_POR_SEMANA_INTENSO_BPICKER = 100005
    private val DIAS_POR_SEMANA_CAMINAR_BPICKER = 100006
    private val MINUTOS_POR_DIA_CAMINAR_BPICKER = 100007

    /**
     * Page changes happen only through clickNext, goBack, googleFit, onBackPressed and finalizar.
     */
    private var mPager: ViewPager? = null
    private var mPagerAdapter: PagerAdapter? = null

    /**
     * Fragment of the selected page, reassigned in onPageSelected; every update and field read in
     * this class goes through it.
     */
    private var frag1: EjercicioPageFragment? = null

    /**
     * Non-null only while the birth-date dialog is open; goBack closes the dialog first, and the
     * dialog's listener clears it once a date is picked.
     */
    private var dobPicker: SingleDateAndTimePickerDialog.Builder? = null

    private var mExerciseViewModel: ExerciseConfigViewModel? = null

    /**
     * Loaded in onCreate; finalizar reads its username and the permission callback saves it.
     */
    private var mUser: User? = null

    private var mConfig: Config? = null

    /**
     * Assigned in clickNacimiento before the dialog is built, then updated by the dialog's
     * listener.
     */
    lateinit var dob: java.util.Calendar

    @Inject
    lateinit var healthHelper: HealthHelper

    /**
     * Assigned only when Health Connect is available.
     */
    lateinit var requestPermissions: ActivityResultLauncher<Set<String>>

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) :
            FragmentStatePagerAdapter(fm) {
        // The questionnaire has NUM_PAGES pages, indexed 0 to 9, which clickNext relies on.
        override fun getCount(): Int {
            return NUM_PAGES
        }

        // A state pager calls this only when it has no live or saved fragment for the position, so
        // each new page gets the Config loaded in onCreate.
        override fun getItem(position: Int): Fragment {
            return EjercicioPageFragment.create(position, mConfig)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window format is set before the layout is inflated.
        window.setFormat(PixelFormat.TRANSLUCENT)
        setContentView(R.layout.ejercicio)
        // The view model is scoped to this activity and survives configuration changes.
        mExerciseViewModel = ViewModelProviders.of(this).get(ExerciseConfigViewModel::class.java)
        mUser = (applicationContext as LorleMexApplication).database.userDao().getUsuario()
        mConfig = (applicationContext as LorleMexApplication).database.configDao().getConfiguration()


        // The permission launcher must be registered before the activity reaches STARTED, which
        // calling it from onCreate satisfies; loadData runs after it.
        checkHealth()

        loadData()
    }

    fun checkHealth() {
        if (HelthConnectHelper.isHealthAvailable(this)) {
            // Marks the user as having granted exercise access only when every permission in
            // PERMISSIONS came back granted; a partial grant saves nothing.
            requestPermissions = registerForActivityResult(
                PermissionController.createRequestPermissionResultContract()
            ) { granted ->
                if (granted.containsAll(PERMISSIONS)) {
                    // Permissions successfully granted
                     mUser!!.ejercicio = 1
                     mExerciseViewModel!!.saveUser(mUser!!)
                } else {
                    // Only asks the platform about a rationale for the first permission; the user
                    // record stays unchanged.
                    shouldShowRequestPermissionRationale(PERMISSIONS.first())
                    // Lack of required permissions
                }
            }

            // Ask the user for the required permissions
            requestPermissions.launch(PERMISSIONS)

        }
    }

    private fun loadData() {
        // Seeds height and weight from the stored Config when their preferences read 0, so the
        // first pages and finalizar have values even if the pickers are never used.
        if (Utils.getFloatPreference(this, "ejercicio_altura") == 0f) Utils.saveFloatPreference(this, "ejercicio_altura", mConfig!!.altura)
        if (Utils.getFloatPreference(this, "ejercicio_peso") == 0f) Utils.saveFloatPreference(this, "ejercicio_peso", mConfig!!.peso)

        // Instantiate a ViewPager and a PagerAdapter.
        mPager = findViewById(R.id.pager)
        // Returning true consumes every touch, which turns off swiping between pages.
        mPager!!.setOnTouchListener { v, event -> true }
        mPagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager)
        mPager!!.adapter = mPagerAdapter
        mPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {}
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
            override fun onPageSelected(position: Int) {
                DebugLog.log("Position: $position")
                // On a state adapter, instantiateItem returns the fragment already attached for
                // that position instead of building another, so frag1 follows the visible page.
                frag1 = mPager!!.adapter!!.instantiateItem(mPager!!, position) as EjercicioPageFragment
            }
        })
    }

    /**
     * When mPager is null, Back does nothing at all.
     */
    override fun onBackPressed() {
        if (mPager != null) {
            if (mPager!!.currentItem == 0) {
                // If the user is currently looking at the first screen, we simulate a
                // back button press on the Activity.
                super.onBackPressed()
            } else {
                // Otherwise, we select the previous screen.
                mPager!!.currentItem = mPager!!.currentItem - 1
            }
        }
    }

    fun selectDay(v: View) {
        // The view's tag stores its on/off state as 0 or 1; a tag of "0" shows the selected image
        // and becomes 1, and a tag of 1 goes back to 0.
        val visible = if (v.getTag().toString().toInt() == 0) {
            (v as ImageView).setImageResource(R.drawable.checkactividadselected)
            1
        } else {
            (v as ImageView).setImageResource(R.drawable.checkactividad)
            0
        }
        v.tag = visible
        // The fragment gathers the state of all day toggles, and that result is stored as one
        // preference that finalizar reads back as the week.
        val dias = frag1!!.days
        DebugLog.log("Dias: $dias")
        Utils.savePreference(this, "ejercicio_dias", dias)
    }

    fun sumaPasos(v: View?) {
        var pasos = 0
        try {
            // Strips spaces, dots and commas so a grouped value such as "1.500" parses as 1500; if
            // parsing fails the count starts from 0.
            pasos = frag1!!.rootView.findViewById<TextView>(R.id.totalPasos).text.toString()
                    .replace(" ", "").replace(".", "").replace(",", "").toInt()
        } catch (e: Exception) {
        }
        // Steps go up by 500, so 1500 becomes 2000, and the new total is shown and stored.
        pasos += 500
        frag1!!.updatePasos(pasos)
        Utils.saveIntPreference(this, "ejercicio_pasos", pasos)
    }

    fun restaPasos(v: View?) {
        var pasos = 0
        try {
            pasos = frag1!!.rootView.findViewById<TextView>(R.id.totalPasos).text.toString()
                    .replace(" ", "").replace(".", "").replace(",", "").toInt()
        } catch (e: Exception) {
        }
        // Steps go down by 500 and never below zero; 300 gives -200, which is clamped to 0.
        pasos -= 500
        if (pasos < 0) pasos = 0
        frag1!!.updatePasos(pasos)
        Utils.saveIntPreference(this, "ejercicio_pasos", pasos)
    }

    fun googleFit(v: View?) {
        // Moves on to the next page without any other action.
        mPager!!.currentItem = mPager!!.currentItem + 1
    }

    fun clickNext(v: View?) {
        DebugLog.log("currentItem: " + mPager!!.currentItem)
        // Index 9 is the last of the ten pages, so Next there submits the answers instead of
        // moving on.
        if (mPager!!.currentItem == 9) finalizar(null) else mPager!!.currentItem = mPager!!.currentItem + 1
    }


    fun goBack(v: View?) {
        // An open birth-date dialog takes priority: the first back press only closes it.
        if (dobPicker != null) {
            dobPicker!!.close()
            dobPicker = null
        } else if (mPager!!.currentItem == 0) {
            finish()
        } else {
            mPager!!.currentItem = mPager!!.currentItem - 1
        }
    }

    fun clickPeso(v: View?) {
        DebugLog.log("clickPeso")
        // Weight picker takes 3 to 250 with decimals, so its answer is read from fullNumber.
        val npb = NumberPickerBuilder()
                .setMaxNumber(250)
                .setMinNumber(3)
                .setFragmentManager(supportFragmentManager)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(getString(R.string.kgs_array_0))
                .setDecimalVisibility(1)
                .setReference(PESO_BPICKER)
        npb.show()
    }

    fun clickAltura(v: View?) {
        DebugLog.log("clickAltura")
        // Height picker takes 30 to 250 with decimals.
        val npb = NumberPickerBuilder()
                .setMaxNumber(250)
                .setMinNumber(30)
                .setFragmentManager(supportFragmentManager)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(getString(R.string.cms_array_abreviated_0))
                .setDecimalVisibility(1)
                .setReference(ALTURA_BPICKER)
        npb.show()
    }

    fun clickAltaIntensidad(v: View?) {
        DebugLog.log("clickAltaIntensidad")
        // Integer picker from 0 to 7, stored as the first IPAQ answer.
        val npb = NumberPickerBuilder()
                .setMaxNumber(7)
                .setMinNumber(0)
                .setFragmentManager(supportFragmentManager)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setDecimalVisibility(0)
                .setReference(ALTA_INTENSIDAD_BPICKER)
        npb.show()
    }

    fun clickNacimiento(v: View?) {
        DebugLog.log("clickNacimiento")

        dob = Calendar.getInstance()
        // A stored nonzero time is reused as the start date; a stored 0 falls back to the fixed
        // timestamp below.
        val dobTime = Utils.getLongPreference(this, "ejercicio_dob")
        if (dobTime == null || dobTime != 0L)
            dob.time = Date(dobTime!!)
        else dob.time = Date(329875200000L)

        val context = this
        val activity = this

        dobPicker = SingleDateAndTimePickerDialog.Builder(activity)
                .displayHours(false)
                .displayMinutes(false)
                .displayDays(false)
                .displayMonth(true)
                .displayYears(true)
                .displayDaysOfMonth(true)
                .title(getString(R.string.birthdate))
                .titleTextColor(-0x1)
                .defaultDate(
                        dob.time
                )
                .maxDateRange(Date())
                .mainColor(ContextCompat.getColor(context, R.color.general_blue))
                .displayListener { picker -> }
                .listener(SingleDateAndTimePickerDialog.Listener { date ->
                    dobPicker = null
                    // Dates after the present are ignored, leaving the fragment and preferences
                    // unchanged.
                    if (date.time > Date().time) return@Listener
                    dob.time = date
                    // Calendar.MONTH is zero-based, which is why the month is shifted by one when
                    // it is formatted.
                    val intY = dob[Calendar.YEAR]
                    val intM = dob[Calendar.MONTH]
                    val intD = dob[Calendar.DAY_OF_MONTH]
                    val myAge = Utils.getEdad(intD, intM, intY)
                    var myDOB = Utils.pad(intD) + "/" + Utils.pad(intM + 1) + "/" + intY
                    myDOB += " " + Utils.Format(getString(R.string.wizard_edad), myAge)
                    // The date is stored as epoch milliseconds, the same form read back by the
                    // next call to clickNacimiento.
                    Utils.saveLongPreference(activity, "ejercicio_dob", date.time)


                    frag1!!.updateDOB(date.time)
                })
                .display()
    }

    fun clickMinutosPorDiaIntenso(v: View?) {
        // Minute pickers take 0 to 480 whole minutes; the day-count pickers below take 0 to 7.
        val npb = NumberPickerBuilder()
                .setMaxNumber(480)
                .setMinNumber(0)
                .setFragmentManager(supportFragmentManager)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setDecimalVisibility(0)
                .setReference(MINUTOS_DIA_INTENSO_BPICKER)
        npb.show()
    }

    fun clickMinutosPorDiaModerado(v: View?) {
        val npb = NumberPickerBuilder()
                .setMaxNumber(480)
                .setMinNumber(0)
                .setFragmentManager(supportFragmentManager)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setDecimalVisibility(0)
                .setReference(MINUTOS_DIA_MODERADO_BPICKER)
        npb.show()
    }

    fun clickDiasPorSemana(v: View?) {
        val npb = NumberPickerBuilder()
                .setMaxNumber(7)
                .setMinNumber(0)
                .setFragmentManager(supportFragmentManager)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setDecimalVisibility(0)
                .setReference(DIAS_POR_SEMANA_INTENSO_BPICKER)
        npb.show()
    }

    fun clickDiasPorSemanaCaminar(v: View?) {
        val npb = NumberPickerBuilder()
                .setMaxNumber(7)
                .setMinNumber(0)
                .setFragmentManager(supportFragmentManager)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setDecimalVisibility(0)
                .setReference(DIAS_POR_SEMANA_CAMINAR_BPICKER)
        npb.show()
    }

    fun clickMinutosPorDiaCaminar(v: View?) {
        val npb = NumberPickerBuilder()
                .setMaxNumber(480)
                .setMinNumber(0)
                .setFragmentManager(supportFragmentManager)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setDecimalVisibility(0)
                .setReference(MINUTOS_POR_DIA_CAMINAR_BPICKER)
        npb.show()
    }

    override fun onDialogNumberSet(
            reference: Int,
            number: Int,
            decimal: Double,
            isNegative: Boolean,
            fullNumber: Double
    ) {
        // Weight and height keep decimals through fullNumber; all other pickers use the integer
        // number. Each branch updates the visible page, then stores the preference that finalizar
        // reads.
        if (reference == PESO_BPICKER) {
            frag1!!.updatePeso(fullNumber)
            Utils.saveFloatPreference(this, "ejercicio_peso", fullNumber.toFloat())
        } else if (reference == ALTURA_BPICKER) {
            frag1!!.updateAltura(fullNumber)
            Utils.saveFloatPreference(this, "ejercicio_altura", fullNumber.toFloat())
        } else if (reference == ALTA_INTENSIDAD_BPICKER) {
            frag1!!.updateAltaIntensidad(number)
            Utils.saveIntPreference(this, "ejercicio_alta_intensidad", number)
        } else if (reference == MINUTOS_DIA_MODERADO_BPICKER) {
            frag1!!.updateMinutosPorDiaModerado(number)
            Utils.saveIntPreference(this, "ejercicio_minutos_por_dia_moderado", number)
        } else if (reference == MINUTOS_DIA_INTENSO_BPICKER) {
            frag1!!.updateMinutosPorDiaIntenso(number)
            Utils.saveIntPreference(this, "ejercicio_minutos_por_dia_intenso", number)
        } else if (reference == DIAS_POR_SEMANA_INTENSO_BPICKER) {
            frag1!!.updateDiasPorSemana(number)
            Utils.saveIntPreference(this, "ejercicio_dias_por_semana", number)
        } else if (reference == DIAS_POR_SEMANA_CAMINAR_BPICKER) {
            frag1!!.updateDiasPorSemanaCaminar(number)
            Utils.saveIntPreference(this, "ejercicio_dias_por_semana_caminar", number)
        } else if (reference == MINUTOS_POR_DIA_CAMINAR_BPICKER) {
            frag1!!.updatMinutosPorDiaCaminar(number)
            Utils.saveIntPreference(this, "ejercicio_minutos_por_dia_caminar", number)
        }
    }

    /**
     * Takes no input but the preferences and the loaded User and Config.
     */
    private fun finalizar(v: View?) {
        // The step count is copied into the Config object before it is passed to sendIpaq.
        mConfig!!.ejercicio_pasos = Utils.getIntPreference(this, "ejercicio_pasos")
        // Concatenates height, the day string and weight; with height 170.0, days "0110" and
        // weight 70.5 it yields "170.0OXXO70.5". It is passed to sendIpaq with the map.
        val ejercicio_anterior = (Utils.getFloatPreference(this, "ejercicio_altura")
                .toString() + Utils.getPreference(this, "ejercicio_dias").replace("0", "O").replace("1", "X")
                + Utils.getFloatPreference(this, "ejercicio_peso")
                .toString())
        val data = HashMap<String, String>()
        // The JSON is assembled by hand, with every answer quoted as a string, for example
        // {"ipaq": {"ipaq_1": "3", "ipaq_2": "45", ...}}.
        var ipaq = "{ "
        ipaq += ("\"ipaq\": {"
                + "\"ipaq_1\": \"" + Utils.getIntPreference(this, "ejercicio_alta_intensidad") + "\", "
                + "\"ipaq_2\": \"" + Utils
                .getIntPreference(this, "ejercicio_minutos_por_dia_intenso") + "\", "
                + "\"ipaq_3\": \"" + Utils.getIntPreference(this, "ejercicio_dias_por_semana") + "\", "
                + "\"ipaq_4\": \"" + Utils
                .getIntPreference(this, "ejercicio_minutos_por_dia_moderado") + "\", "
                + "\"ipaq_5\": \"" + Utils.getIntPreference(this, "ejercicio_dias_por_semana_caminar") + "\", "
                + "\"ipaq_6\": \"" + Utils.getIntPreference(this, "ejercicio_minutos_por_dia_caminar") + "\"}")
        ipaq += "}  "
        DebugLog.log("ipaq: $ipaq")
        var week = Utils.getPreference(this, "ejercicio_dias")
        // Zeros and ones in the day string become O and X, the same mapping used in
        // ejercicio_anterior.
        week = week.replace("0", "O").replace("1", "X")
        DebugLog.log("week: $week")
        val user = mUser!!.username
        data["username"] = user
        // Numbers are sent as their Kotlin string forms, so a float height appears as "170.0".
        data["altura"] = Utils.getFloatPreference(this, "ejercicio_altura").toString() + ""
        data["peso"] = Utils.getFloatPreference(this, "ejercicio_peso").toString() + ""
        data["week"] = week
        data["ipaq"] = ipaq
        data["steps"] = Utils.getIntPreference(this, "ejercicio_pasos").toString() + ""

        // Non-cancelable, so the user can't leave the page while the request runs; only FINISH or
        // ERROR dismisses it.
        val pDialog = ProgressDialog(this)
        pDialog.setTitle(R.string.wait_pls)
        pDialog.isIndeterminate = true
        pDialog.setCancelable(false)
        pDialog.show()

        val result = mExerciseViewModel!!.sendIpaq(mConfig!!, data, ejercicio_anterior)
        // LOADING shows the dialog again. FINISH with data true closes this screen and opens
        // EjercicioActivity with the info pop-up flag. FINISH with any other data, or ERROR, only
        // dismisses the dialog and leaves the user on the last page.
        result.observe(this) { resultMC: Resource<Boolean>? ->
            when (resultMC!!.status) {
                NetworkState.LOADING -> pDialog.show()
                NetworkState.FINISH -> {
                    if (pDialog.isShowing) pDialog.dismiss()
                    if (resultMC.data == true) {
                        // finish only marks this activity as finishing, so startActivity below
                        // still runs from it.
                        finish()
                        val intent = Intent(this, EjercicioActivity::class.java)
                        intent.putExtra("show_info_pop_up", true)
                        startActivity(intent)
                    }
                }
                NetworkState.ERROR -> {
                    if (pDialog.isShowing) pDialog.dismiss()
                }
                else -> {}
            }
        }
    }
}
