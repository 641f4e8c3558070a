/*
 * Edits the treatment Config on one screen. Once the host TreatmentActivity's view model emits a
 * config, setData copies it into the views and setOnClickListeners wires up the controls.
 * Spinners, switches, number pickers, time pickers, option dialogs and the medication search all
 * write straight into the shared mConfig, and many of them end in saveConfig, which copies the
 * glucose slider thumbs into mConfig before handing it to the view model. Number-picker results
 * come back through onDialogNumberSet, routed by the id of the view that opened the picker, and
 * search results come back through onActivityResult, routed by request code.
 */
package com.lorlemex.android.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.ui.OptionsTreatmentFragment
import com.lorlemex.android.ui.activities.AlarmActivity
import com.lorlemex.android.ui.activities.FarmacosSearcherActivity
import com.lorlemex.android.ui.activities.TreatmentActivity
import com.lorlemex.android.ui.adapters.AlarmType
import com.lorlemex.android.ui.adapters.AlarmsAdapter
import com.lorlemex.android.ui.viewmodel.TreatmentViewModel
import com.lorlemex.android.ui.views.updateWithoutNotify

import io.apptik.widget.MultiSlider

import java.util.Calendar
import java.util.Locale

/**
 * Treatment Fragment shows all the options for the user to enter the treatment.
 * It's a NumberPickerDialogHandler so the code will be called when the user enters a new value
 */
class TreatmentFragment : Fragment(), NumberPickerDialogFragment.NumberPickerDialogHandler {

    //Data from views
    private lateinit var multiSlider1: MultiSlider
    private lateinit var multiSlider2: MultiSlider
    private lateinit var diabetesTextView: TextView
    private lateinit var htaTextView: TextView
    private lateinit var pumpTextView: TextView
    private lateinit var settingsTreatmentIv: ImageView
    private lateinit var insulineQuickTv: TextView
    private lateinit var insulineBasalTv: TextView
    private lateinit var pillsTv: TextView
    private lateinit var glucoseTv: TextView
    private lateinit var weightTv: TextView
    private lateinit var bloodPressureTv: TextView
    private lateinit var ketoneTv: TextView
    private lateinit var glucoseGroup: Group
    private lateinit var weightSpinner: Spinner
    private lateinit var heightSpinner: Spinner
    private lateinit var glucoseSpinner: Spinner
    private lateinit var hidratosSpinner: Spinner
    private lateinit var racionesGroup: Group
    private lateinit var racionesTv: TextView
    private lateinit var minusButton: Button
    private lateinit var plusButton: Button
    private lateinit var useInsulineDecimalsGroup: Group
    private lateinit var useInsulineDecimalsSwitch: Switch
    private lateinit var round5InsulineSwitch: Switch
    private lateinit var round5InsulineGroup: Group
    private lateinit var settingAlarmsImageView: ImageView
    private lateinit var noAlarmsTv: TextView
    private lateinit var alarmsRecyclerView: RecyclerView
    private lateinit var desayunoTv: Button
    private lateinit var almuerzoTv: Button
    private lateinit var comidaTv: Button
    private lateinit var meriendaTv: Button
    private lateinit var cenaTv: Button
    private lateinit var recenaTv: Button
    private lateinit var desayunoHoraTv: TextView
    private lateinit var almuerzoHoraTv: TextView
    private lateinit var comidaHoraTv: TextView
    private lateinit var meriendaHoraTv: TextView
    private lateinit var cenaHoraTv: TextView
    private lateinit var recenaHoraTv: TextView
    private lateinit var searchInsulinButton: Button
    private lateinit var searchBasalButton: Button
    private lateinit var desayunoRapidaTv: TextView
    private lateinit var almuerzoRapidaTv: TextView
    private lateinit var comidaRapidaTv: TextView
    private lateinit var meriendaRapidaTv: TextView
    private lateinit var cenaRapidaTv: TextView
    private lateinit var recenaRapidaTv: TextView
    private lateinit var desayunoBasalTv: TextView
    private lateinit var almuerzoBasalTv: TextView
    private lateinit var comidaBasalTv: TextView
    private lateinit var meriendaBasalTv: TextView
    private lateinit var cenaBasalTv: TextView
    private lateinit var recenaBasalTv: TextView
    /**
     * Public, unlike the other views, so that RapidHoursPicked and BasalHoursPicked can relabel
     * these two buttons.
     */
    lateinit var durationRapidButton: Button
    lateinit var durationBasalButton: Button
    private lateinit var unidadesGlucosaLayout: LinearLayout
    private lateinit var insulinasLayout: ConstraintLayout
    private lateinit var horariosComidasLayout: ConstraintLayout
    private lateinit var rangos_glucosa: Group

    /**
     * Assigned only by the config observer in onCreateView. Any read before the first non-null
     * config throws UninitializedPropertyAccessException, and that includes reads from the
     * hours-picked handlers.
     */
    lateinit var mConfig: Config
    private lateinit var viewModel: TreatmentViewModel
    /**
     * Unit suffix for carbohydrate amounts. setData cuts it from the hidratos_array label, and the
     * carbs picker reuses it as its label, so clickCarbs needs setData to have run first.
     */
    private lateinit var unitsHidratos: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        //Fill the variables from views, set the toolbar and sliders
        val view = inflater.inflate(R.layout.fragment_treatment, container, false)
        // findViewsByIds must come before prepareSliders and before the observer, because
        // everything after it reads these lateinit view fields.
        findViewsByIds(view)
        setToolbar(view)
        prepareSliders()
        //Get the view model from the activity
        viewModel = (requireActivity() as TreatmentActivity).viewModel
        // The observer is bound to the view lifecycle, and it runs again on every new emission.
        // setData and setOnClickListeners must therefore give the same result when they are called
        // repeatedly.
        viewModel.configLiveData.observe(viewLifecycleOwner, Observer {
        config ->
            if (config == null) {
                // A null emission leaves the previous mConfig and the views as they were.
                return@Observer
            }
            //Once the Config is loaded, we set the data in the values of the views
            mConfig = config
            // setData runs before setOnClickListeners because the click handlers read mConfig and
            // unitsHidratos, and both exist only from this point on.
            setData()
            setOnClickListeners()

        })
        return view
    }

    /**
     * Set the title and the navigation back button on the toolbar
     */
    private fun setToolbar(v: View) {
        // Requires the host to be an AppCompatActivity. The layout's toolbar becomes the support
        // action bar, with an up arrow.
        val myToolbar = v.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(myToolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getString(R.string.treatment)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Method to set all the findViewById in the components that needed to be used on the class
     */
    private fun findViewsByIds(v: View) {
        // Each id here must be present in fragment_treatment for these non-null lateinit fields to
        // be filled.
        multiSlider1 = v.findViewById(R.id.blood_sugar_multiSlider)
        multiSlider2 = v.findViewById(R.id.glucose_after_multiSlider)
        diabetesTextView = v.findViewById(R.id.diabetes_type_text_view)
        htaTextView = v.findViewById(R.id.hta_text_view)
        pumpTextView = v.findViewById(R.id.bomb_textView)
        settingsTreatmentIv = v.findViewById(R.id.settings_treatment_imageView)
        insulineQuickTv = v.findViewById(R.id.insuline_quick_textView)
        insulineBasalTv = v.findViewById(R.id.insuline_basal_textView)
        pillsTv = v.findViewById(R.id.pills_textView)
        glucoseTv = v.findViewById(R.id.glucose_textView)
        weightTv = v.findViewById(R.id.weith_textView)
        bloodPressureTv = v.findViewById(R.id.blood_pressure_textView)
        ketoneTv = v.findViewById(R.id.acetone_textView)
        glucoseGroup = v.findViewById(R.id.glucose_group)
        weightSpinner = v.findViewById(R.id.weight_spinner)
        heightSpinner = v.findViewById(R.id.height_spinner)
        glucoseSpinner = v.findViewById(R.id.glucose_spinner)
        hidratosSpinner = v.findViewById(R.id.hidratos_spinner)
        racionesGroup = v.findViewById(R.id.raciones_group)
        racionesTv = v.findViewById(R.id.raciones_textView)
        minusButton = v.findViewById(R.id.minus_button)
        plusButton = v.findViewById(R.id.plus_button)
        useInsulineDecimalsGroup = v.findViewById(R.id.use_insuline_decimals_group)
        useInsulineDecimalsSwitch = v.findViewById(R.id.use_decimals_switch)
        round5InsulineSwitch = v.findViewById(R.id.round_5_insuline_switch)
        round5InsulineGroup = v.findViewById(R.id.round_5_group)
        settingAlarmsImageView = v.findViewById(R.id.setting_alarms_imageView)
        noAlarmsTv = v.findViewById(R.id.no_alarms_textView)
        alarmsRecyclerView = v.findViewById(R.id.alarms_recyclerView)
        desayunoTv = v.findViewById(R.id.desayuno)
        almuerzoTv = v.findViewById(R.id.almuerzo)
        comidaTv = v.findViewById(R.id.comida)
        meriendaTv = v.findViewById(R.id.merienda)
        cenaTv = v.findViewById(R.id.cena)
        recenaTv = v.findViewById(R.id.recena)
        desayunoHoraTv = v.findViewById(R.id.desayuno_hora)
        almuerzoHoraTv = v.findViewById(R.id.almuerzo_hora)
        comidaHoraTv = v.findViewById(R.id.comida_hora)
        meriendaHoraTv = v.findViewById(R.id.merienda_hora)
        cenaHoraTv = v.findViewById(R.id.cena_hora)
        recenaHoraTv = v.findViewById(R.id.recena_hora)
        searchInsulinButton = v.findViewById(R.id.search_insuline_button)
        searchBasalButton = v.findViewById(R.id.search_basal_button)
        desayunoRapidaTv = v.findViewById(R.id.desayuno_rapida_tv)
        almuerzoRapidaTv = v.findViewById(R.id.almuerzo_rapida_tv)
        comidaRapidaTv = v.findViewById(R.id.comida_rapida_tv)
        meriendaRapidaTv = v.findViewById(R.id.merienda_rapida_tv)
        cenaRapidaTv = v.findViewById(R.id.cena_rapida_tv)
        recenaRapidaTv = v.findViewById(R.id.recena_rapida_tv)
        desayunoBasalTv = v.findViewById(R.id.desayuno_basal_tv)
        almuerzoBasalTv = v.findViewById(R.id.almuerzo_basal_tv)
        comidaBasalTv = v.findViewById(R.id.comida_basal_tv)
        meriendaBasalTv = v.findViewById(R.id.merienda_basal_tv)
        cenaBasalTv = v.findViewById(R.id.cena_basal_tv)
        recenaBasalTv = v.findViewById(R.id.recena_basal_tv)
        durationRapidButton = v.findViewById(R.id.duration_rapid_button)
        durationBasalButton = v.findViewById(R.id.duration_basal_button)
        unidadesGlucosaLayout = v.findViewById(R.id.unidades_glucuosa_layout)
        insulinasLayout = v.findViewById(R.id.insulinas_layout)
        horariosComidasLayout = v.findViewById(R.id.horarios_comidas_layout)
        rangos_glucosa = v.findViewById(R.id.rangos_glucosa)
    }

    /**
     * Method to set the thumbs, labels and range colors of the multi sliders
     */
    private fun prepareSliders() {
        // The four thumbs of the first slider, labelled very low, low, high and very high, line up
        // in that order with the gl_muybaja, gl_baja, gl_alta and gl_muyalta fields. setSliders
        // loads those fields into the thumbs and setGlucosaRanges reads them back.
        multiSlider1.getThumb(0).thumb = resources.getDrawable(R.drawable.slider, null)
        multiSlider1.getThumb(1).thumb = resources.getDrawable(R.drawable.slider, null)
        multiSlider1.getThumb(2).thumb = resources.getDrawable(R.drawable.slider, null)
        multiSlider1.getThumb(3).thumb = resources.getDrawable(R.drawable.slider, null)
        multiSlider1.getThumb(0).label = getString(R.string.fsl_very_low)
        multiSlider1.getThumb(1).label = getString(R.string.fsl_low)
        multiSlider1.getThumb(2).label = getString(R.string.fsl_high)
        multiSlider1.getThumb(3).label = getString(R.string.fsl_very_high)

        multiSlider1.getThumb(0).setRange(ColorDrawable(-15508091))
        multiSlider1.getThumb(1).setRange(ColorDrawable(-12933922))
        multiSlider1.getThumb(2).setRange(ColorDrawable(-14240474))
        multiSlider1.getThumb(3).setRange(ColorDrawable(-677603))
        multiSlider1.setTextSize(15, context?.resources)

        // The second slider has only two thumbs, matched to gl_post_baja and gl_post in setSliders
        // and setGlucosaRanges.
        multiSlider2.getThumb(0).thumb = resources.getDrawable(R.drawable.slider, null)
        multiSlider2.getThumb(1).thumb = resources.getDrawable(R.drawable.slider, null)
        multiSlider2.getThumb(0).label = getString(R.string.fsl_low)
        multiSlider2.getThumb(1).label = getString(R.string.fsl_high)

        multiSlider2.getThumb(0).setRange(ColorDrawable(-12933922))
        multiSlider2.getThumb(1).setRange(ColorDrawable(-14240474))
        multiSlider2.setTextSize(15, context?.resources)
    }

    /**
     * Once we have the config from the Database, we set all the variables with their corresponding
     * VALUE in the views
     */
    private fun setData() {
        // Runs on every config emission, so each step below re-applies state from mConfig rather
        // than adding to what an earlier run set up.
        diabetesTextView.visibility = if (viewModel.hasDiabetes()) View.VISIBLE else View.GONE
        htaTextView.visibility = if (viewModel.hasHTA()) View.VISIBLE else View.GONE
        val diabetesTypes = resources.getStringArray(R.array.diabetestypes_array)
        // The diabetes label is taken from diabetestypes_array at the index that UtilsNew derives
        // from mConfig.type.
        diabetesTextView.text = diabetesTypes[UtilsNew.getDyabetesIndexArrayType(mConfig.type)]
        // These flags count as on only when they equal exactly 1; any other value hides the row.
        insulineQuickTv.visibility = if (mConfig.use_rapida == 1) View.VISIBLE else View.GONE
        insulineBasalTv.visibility = if (mConfig.use_lenta == 1) View.VISIBLE else View.GONE
        pillsTv.visibility = if (mConfig.use_pastilla == 1) View.VISIBLE else View.GONE
        // The glucose row needs both the bloodglucose flag and a diabetes diagnosis from the view
        // model.
        glucoseTv.visibility =
            if (mConfig.bloodglucose == 1 && viewModel.hasDiabetes()) View.VISIBLE else View.GONE
        weightTv.visibility = if (mConfig.use_weight == 1) View.VISIBLE else View.GONE
        bloodPressureTv.visibility = if (mConfig.use_pressure == 1) View.VISIBLE else View.GONE
        ketoneTv.visibility = if (mConfig.use_acetone == 1) View.VISIBLE else View.GONE
        pumpTextView.visibility = if (mConfig.bomba == 1) View.VISIBLE else View.GONE
        // Example: patologia 2 with h_padecimiento "2" hides the glucose, units, insulin and
        // meal-time sections. Patologia 2 with "1", or any patologia other than 2, shows them.
        if (mConfig.patologia == 2 && !mConfig.h_padecimiento.contains("1")) {
            glucoseGroup.visibility = View.GONE
            unidadesGlucosaLayout.visibility = View.GONE
            insulinasLayout.visibility = View.GONE
            horariosComidasLayout.visibility = View.GONE
        } else {
            glucoseGroup.visibility = View.VISIBLE
            unidadesGlucosaLayout.visibility = View.VISIBLE
            insulinasLayout.visibility = View.VISIBLE
            horariosComidasLayout.visibility = View.VISIBLE
        }

        // setSliders runs before any save can happen. The thumbs then hold mConfig's ranges when
        // setGlucosaRanges reads them back during saveConfig.
        setSliders()
        // One listener serves all four spinners and tells them apart by parent.id. Each spinner
        // stores its selected position as the config value.
        val onItemSelectedListener: AdapterView.OnItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    when (parent.id) {
                        R.id.weight_spinner -> mConfig.kgs = position
                        R.id.height_spinner -> mConfig.cms = position
                        // setSliders must run after glucosa changes and before saveConfig. It
                        // reloads the thumbs on the new scale, so setGlucosaRanges converts them
                        // back with the matching rule rather than reading values from the old
                        // scale. Example: moving off position 0 shows a stored 70 as
                        // Utils.convertmmol(70) on the 1–18 scale.
                        R.id.glucose_spinner -> {
                            mConfig.glucosa = position
                            setSliders()
                        }
                        // Position 0 hides the servings row and any other position shows it.
                        // racionesTv's text is refreshed only by setData.
                        R.id.hidratos_spinner -> {
                            mConfig.ch = position
                            racionesGroup.visibility = if (position == 0) View.GONE else View.VISIBLE
                        }
                    }
                    // Every spinner selection reaches this save, weight and height included.
                    saveConfig()
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        //Prevent listener to notify selection of spinners in UI
        weightSpinner.setSelection(mConfig.kgs, false)
        heightSpinner.setSelection(mConfig.cms, false)
        glucoseSpinner.setSelection(mConfig.glucosa, false)
        hidratosSpinner.setSelection(mConfig.ch, false)
        //Now spinners will notify events
        weightSpinner.onItemSelectedListener = onItemSelectedListener
        heightSpinner.onItemSelectedListener = onItemSelectedListener
        glucoseSpinner.onItemSelectedListener = onItemSelectedListener
        hidratosSpinner.onItemSelectedListener = onItemSelectedListener
        // When the screen loads, the servings row and its gram text appear only when ch is 1.
        if (mConfig.ch != 1) {
            racionesGroup.visibility = View.GONE
        } else {
            racionesGroup.visibility = View.VISIBLE
            racionesTv.text = mConfig.ratioserving.toString() + "g"
        }
        // ratioserving moves in steps of 5. From 10, minus gives 5, and a further minus is
        // ignored; from 15, plus gives 20, and from 20 plus is ignored. These buttons change only
        // mConfig and the label, so the value is stored by the next saveConfig from any other
        // control.
        minusButton.setOnClickListener {
            if (mConfig.ratioserving > 5) {
                mConfig.ratioserving -= 5
                racionesTv.text = mConfig.ratioserving.toString() + "g"
            }
        }
        plusButton.setOnClickListener {
            if (mConfig.ratioserving < 20) {
                mConfig.ratioserving += 5
                racionesTv.text = mConfig.ratioserving.toString() + "g"
            }
        }
        // The insulin-decimals row is shown only when the view model reports diabetes.
        useInsulineDecimalsGroup.visibility = if (viewModel.hasDiabetes()) View.VISIBLE else View.GONE

        // The decimals switch writes 0 or 1 and shows or hides the round-5 row. The round-5 switch
        // writes 2 or 1. Neither calls saveConfig, so the choice is stored by the next save.
        val useInsulinDecimalsListener =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                mConfig.insulin_decimal = if (isChecked) 1 else 0
                round5InsulineGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        val round5InsulinListener =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                mConfig.insulin_decimal = if (isChecked) 2 else 1
            }
        // insulin_decimal has three states: 0 means no decimals, 1 means decimals, and 2 means
        // decimals with the round-5 switch on. The round-5 row is shown in states 1 and 2.
        round5InsulineGroup.visibility = if (mConfig.insulin_decimal != 0) View.VISIBLE else View.GONE
        // Initial switch states come from insulin_decimal: 0 turns both off, 1 turns on decimals
        // only, and 2 turns on both.
        useInsulineDecimalsSwitch.updateWithoutNotify(mConfig.insulin_decimal != 0, useInsulinDecimalsListener)
        round5InsulineSwitch.updateWithoutNotify(mConfig.insulin_decimal == 2, round5InsulinListener)
        // A new AlarmsAdapter is set on each setData run, and the alarms observer below fills it.
        alarmsRecyclerView.adapter = AlarmsAdapter(requireContext(), AlarmType.TREATMENT_SCREEN)
        // The count check keeps repeated setData runs from adding one more divider decoration each
        // time.
        if (alarmsRecyclerView.itemDecorationCount == 0)
            alarmsRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(),
                DividerItemDecoration.HORIZONTAL))
        //Show the alarms, or the empty message when there are none
        viewModel.alarms.removeObservers(viewLifecycleOwner)
        viewModel.alarms.observe(viewLifecycleOwner){
            alarms ->
            if (!alarms.isNullOrEmpty()){
                noAlarmsTv.visibility = View.GONE
                alarmsRecyclerView.visibility = View.VISIBLE
                (alarmsRecyclerView.adapter as AlarmsAdapter).updateAlarmas(alarms)
            } else{
                noAlarmsTv.visibility = View.VISIBLE
                alarmsRecyclerView.visibility = View.GONE
            }
        }
        // The hour TextViews show the stored strings unchanged, and clickHora later checks new
        // times against this displayed text, not against mConfig.
        desayunoHoraTv.text = mConfig.desayuno_hora
        almuerzoHoraTv.text = mConfig.almuerzo_hora
        comidaHoraTv.text = mConfig.comida_hora
        meriendaHoraTv.text = mConfig.merienda_hora
        cenaHoraTv.text = mConfig.cena_hora
        recenaHoraTv.text = mConfig.recena_hora
        // ch indexes hidratos_array, so it must lie within the array. The label is cut to its
        // first character when ch is not 0 and to its first two when ch is 0, so the labels must
        // be at least that long.
        val units = resources.getStringArray(R.array.hidratos_array)[mConfig.ch]
        unitsHidratos = if (mConfig.ch != 0) units.substring(0, 1) else units.substring(0, 2)
        // Meal carbs are stored in grams. getCarbohidrates shows them as whole grams when ch is 0
        // and as servings otherwise.
        desayunoTv.text = getCarbohidrates(mConfig.ch, mConfig.desayuno_ch) + " " + unitsHidratos
        almuerzoTv.text = getCarbohidrates(mConfig.ch, mConfig.almuerzo_ch) + " " + unitsHidratos
        comidaTv.text = getCarbohidrates(mConfig.ch, mConfig.comida_ch) + " " + unitsHidratos
        meriendaTv.text = getCarbohidrates(mConfig.ch, mConfig.merienda_ch) + " " + unitsHidratos
        cenaTv.text = getCarbohidrates(mConfig.ch, mConfig.cena_ch) + " " + unitsHidratos
        recenaTv.text = getCarbohidrates(mConfig.ch, mConfig.recena_ch) + " " + unitsHidratos
        // As with alarms, the old observer is removed first. Only the desayuno rapid and basal
        // type codes are looked up, and these are also the only type fields that onActivityResult
        // writes.
        viewModel.insulines.removeObservers(viewLifecycleOwner)
        viewModel.insulines.observe(viewLifecycleOwner) { medications ->
            val rapid = Utils.getMedicacionName(medications, mConfig.desayuno_rapida_tipo)
            val basal = Utils.getMedicacionName(medications, mConfig.desayuno_lenta_tipo)
            // A null or empty medication name shows the search prompt on the button instead.
            searchInsulinButton.text = if (rapid.isNullOrEmpty()) getString(R.string.search_insuline) else rapid
            searchBasalButton.text = if (basal.isNullOrEmpty()) getString(R.string.search_insuline) else basal
        }
        val x = mConfig.desayuno_rapida
        // Each dose is formatted by getInsuline according to insulin_decimal.
        desayunoRapidaTv.text = getInsuline(mConfig.desayuno_rapida)
        almuerzoRapidaTv.text = getInsuline(mConfig.almuerzo_rapida)
        comidaRapidaTv.text = getInsuline(mConfig.comida_rapida)
        meriendaRapidaTv.text = getInsuline(mConfig.merienda_rapida)
        cenaRapidaTv.text = getInsuline(mConfig.cena_rapida)
        recenaRapidaTv.text = getInsuline(mConfig.recena_rapida)
        desayunoBasalTv.text = getInsuline(mConfig.desayuno_lenta)
        almuerzoBasalTv.text = getInsuline(mConfig.almuerzo_lenta)
        comidaBasalTv.text = getInsuline(mConfig.comida_lenta)
        meriendaBasalTv.text = getInsuline(mConfig.merienda_lenta)
        cenaBasalTv.text = getInsuline(mConfig.cena_lenta)
        recenaBasalTv.text = getInsuline(mConfig.recena_lenta)
        // Both duration labels are read from the almuerzo fields, the same fields that the
        // duration button listeners in setOnClickListeners write.
        durationBasalButton.text = "${mConfig.almuerzo_lenta_time} h"
        durationRapidButton.text = "${mConfig.almuerzo_rapida_time} h"
    }

    /**
     * Domain method, used in many part to format the insulin to units
     */
    fun getInsuline(insuline: Float): String {
        // When insulin_decimal is 0, the dose is printed with no decimals; otherwise it uses
        // Float's own text form. Example: 2.5 gives "3" with insulin_decimal 0, because Formatter
        // rounds half up, and "2.5" with any other value.
        val decimals = mConfig.insulin_decimal == 0
        // The unit suffix is the first character of R.string.units, lowercased in the default
        // locale.
        val units = getString(R.string.units).substring(0, 1).lowercase(Locale.getDefault())
        return "${if(decimals) "%.0f".format(insuline) else insuline}$units"
    }

    /**
     * Handler of the event when we click in ch views to open the number picker fragment and insert
     * the new data to the views and update the ch
     */
    fun clickCarbs(v: View) {
        // The picker's upper bound is 30 when ch is 1 and 150 otherwise. onDialogNumberSet later
        // switches on the id passed to setReference, so v must be one of the six meal carb
        // buttons.
        NumberPickerBuilder()
            .setMaxNumber(if (mConfig.ch != 1) 150 else 30)
            .setMinNumber(0)
            .setFragmentManager(activity?.supportFragmentManager)
            .setTargetFragment(this)
            .setStyleResId(R.style.BetterPickersDialogFragment)
            .setLabelText(unitsHidratos)
            .setDecimalVisibility(mConfig.ch)
            .setReference(v.id)
            .show()
    }

    /**
     * Method that listen the event when we click in a hour view to open if the date dialog and set
     * it if the time is correct referent to the others times
     */
    fun clickHora(v: View) {
        // Opens a time-only picker. Its listener formats the chosen time, checks it against the
        // neighbouring meals' displayed times, and then either saves it or shows an error toast.
        SingleDateAndTimePickerDialog.Builder(requireContext())
            .displayHours(true)
            .displayMinutes(true)
            .displayDays(false)
            .displayMonth(false)
            .displayYears(false)
            .displayDaysOfMonth(false)
            .title(getString(R.string.final_hour))
            .titleTextColor(Color.WHITE)
            .mainColor(ContextCompat.getColor(requireContext(), R.color.blue))
            .listener { date ->
                val cal = Calendar.getInstance()
                cal.time = date
                // Times are compared as strings, which follows time order only when both sides
                // have the same width: "09:30" < "10:00" holds, but an unpadded "9:30" would sort
                // after "10:00".
                val hour = Utils.pad(cal[Calendar.HOUR_OF_DAY]) + ":" + Utils.pad(cal[Calendar.MINUTE])
                // 0 means accepted, 1 shows error_hour_higher and 2 shows error_hour_lower; only 0
                // leads to a save.
                var wrongHour = 0
                when (v.id) {
                    R.id.desayuno_hora -> {
                        // Breakfast has only an upper bound: like the other meals, it must be
                        // strictly earlier than the next meal.
                        if (hour >= almuerzoHoraTv.text.toString()) wrongHour = 1 //Error higher
                        else mConfig.desayuno_hora = hour
                    }
                    // Each middle meal must fall strictly between the previous and the next meal.
                    // Both checks run, with the lower-bound check second, so a time that fails
                    // both reports 2. Example: with desayuno at 08:00 and comida at 14:00, an
                    // almuerzo of 07:30 gives 2, 14:00 gives 1, and 11:00 is stored.
                    R.id.almuerzo_hora -> {
                        val inicio = desayunoHoraTv.text.toString()
                        if (hour >= comidaHoraTv.text.toString())
                            wrongHour = 1 //higher than the next meal hour
                        if (hour <= inicio) wrongHour = 2 //lower than the init "desayuno"
                        if (wrongHour == 0) mConfig.almuerzo_hora = hour
                    }
                    R.id.comida_hora -> {
                        val inicio2 = almuerzoHoraTv.text.toString()
                        if (hour >= meriendaHoraTv.text.toString()) wrongHour = 1
                        if (hour <= inicio2) wrongHour = 2
                        if (wrongHour == 0) mConfig.comida_hora = hour
                    }
                    R.id.merienda_hora -> {
                        val inicio3 = comidaHoraTv.text.toString()
                        if (hour >= cenaHoraTv.text.toString()) wrongHour = 1
                        if (hour <= inicio3) wrongHour = 2
                        if (wrongHour == 0) mConfig.merienda_hora = hour
                    }
                    R.id.cena_hora -> {
                        val inicio4 = meriendaHoraTv.text.toString()
                        if (hour >= recenaHoraTv.text.toString()) wrongHour = 1
                        if (hour <= inicio4) wrongHour = 2
                        if (wrongHour == 0) mConfig.cena_hora = hour
                    }
                    // recena has only a lower bound, the cena time, and a time that fails it is
                    // reported with code 1.
                    R.id.recena_hora -> {
                        if (hour <= cenaHoraTv.text.toString()) wrongHour = 1
                        if (wrongHour == 0) mConfig.recena_hora = hour
                    }
                }
                // A rejected time leaves mConfig unchanged. An accepted time is saved, but nothing
                // here updates the displayed hour; setData does that on its next run.
                when (wrongHour) {
                    1 -> Toast.makeText(
                        requireContext(),
                        getString(R.string.error_hour_higher),
                        Toast.LENGTH_LONG
                    ).show()
                    2 -> Toast.makeText(
                        requireContext(),
                        getString(R.string.error_hour_lower),
                        Toast.LENGTH_LONG
                    ).show()
                    else -> saveConfig()
                }
            }
            .display()
    }

    /**
     * units 0 prints grams with no decimals, and any other value converts to servings. Example: 45
     * g with ratioserving 10 prints "45" for units 0; otherwise 45 / 10 = 4.5 goes through
     * Utils.round with 2 places.
     */
    fun getCarbohidrates(units: Int, value: Float): String {
        return if (units == 0) String.format("%.0f", value) else convertToServings(value)
    }

    /**
     * Divides by ratioserving, so a ratioserving of 0 would give Infinity or NaN from Float
     * division.
     */
    private fun convertToServings(grams: Float): String {
        return Utils.round(grams / mConfig.ratioserving, 2).toString()
    }

    /**
     * Reverses convertToServings with 0 places, so 2.5 servings at 10 g become 25 g. This keeps
     * meal carbs stored in grams whichever unit the user types in.
     */
    private fun convertToGrams(raciones: Float): Float {
        return Utils.round(raciones * mConfig.ratioserving, 0)
    }

    /**
     * Runs on every config emission. setOnClickListener replaces each view's previous listener, so
     * repeated runs do not stack handlers.
     */
    private fun setOnClickListeners() {
        /*=======================================================================================================*/
        /*==================================RECEIVE CLICK ===================================================*/
        /*======================================================================================================*/
        settingsTreatmentIv.setOnClickListener {
            // The options fragment is added over this one in frame_content rather than replacing
            // it. The back-stack entry lets Back remove it and show this fragment again.
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            ft.addToBackStack(null)
            ft.add(R.id.frame_content, OptionsTreatmentFragment())
            ft.commit()
        }
        //Opens the Alarms activity
        settingAlarmsImageView.setOnClickListener {
            // The settings icon and the empty-alarms message both open AlarmActivity.
            startActivity(Intent(activity, AlarmActivity::class.java))
        }
        noAlarmsTv.setOnClickListener {
            startActivity(Intent(activity, AlarmActivity::class.java))
        }
        //When the user clicks on some CH tvs opens a numberpicker dialog
        val carbsViews = listOf(desayunoTv, almuerzoTv, comidaTv, meriendaTv, cenaTv, recenaTv)
        for (carbsView in carbsViews) {
            // A click callback receives the clicked view, and clickCarbs uses that view's id to
            // route the picker result.
            carbsView.setOnClickListener { v: View? -> clickCarbs(v!!) }
        }
        //When the user clicks on change the hour of the meals, open an hour picker
        val hourViews = listOf(
            desayunoHoraTv,
            almuerzoHoraTv,
            comidaHoraTv,
            meriendaHoraTv,
            cenaHoraTv,
            recenaHoraTv
        )
        for (hourView in hourViews) {
            hourView.setOnClickListener { v: View? -> clickHora(v!!) }
        }

        //When the user clicks on insuline button to search insulínes and open searchFarmaco activity
        searchInsulinButton.setOnClickListener { v: View? ->
            clickInsuline(v!!)
        }
        searchBasalButton.setOnClickListener { v: View? ->
             clickInsuline(v!!)
        }
        //When the user clicks on some of the insulin views opens a numberpicker dialog
        val insulineViews = listOf(
            desayunoRapidaTv,
            almuerzoRapidaTv,
            comidaRapidaTv,
            meriendaRapidaTv,
            cenaRapidaTv,
            recenaRapidaTv,
            desayunoBasalTv,
            almuerzoBasalTv,
            comidaBasalTv,
            meriendaBasalTv,
            cenaBasalTv,
            recenaBasalTv
        )
        for (insulineView in insulineViews) {
            // Each dose view opens the number picker, and its id sends the result to the matching
            // *_rapida or *_lenta field.
            insulineView.setOnClickListener { v: View? -> clickInsulineValue(v!!) }
        }
        // 2..8 holds 7 values and 20..40 holds 21. The dialog returns an index into these lists,
        // so index 0 maps to 2 h or 20 h and index 6 maps to 8 h or 26 h.
        val durationRapidList = (2..8).toList()
        val durationBasalList = (20..40).toList()
        //When the user clicks on the duration button, open an alertDialog with valuesList (2..8)
        durationRapidButton.setOnClickListener {
            // Writes only almuerzo_rapida_time, the field that setData reads for this label. The
            // label shows the Int value, for example "4 h".
            val durationRapidListener: (Int) -> Unit = { index ->
                mConfig.almuerzo_rapida_time = durationRapidList[index].toFloat()
                durationRapidButton.text = "${durationRapidList[index]} h"
                saveConfig()
            }
            // The labels are built from the list in the same order, so the chosen index matches
            // durationRapidList.
            UtilsNew.showAlertOptions(requireContext(), getString(R.string.duration),
                durationRapidList.map { "$it h" }.toTypedArray(), durationRapidListener)

        }
        //When the user clicks on the duration basal button, open an alertDialog with valuesList (20..40)
        durationBasalButton.setOnClickListener {
            // Writes only almuerzo_lenta_time, the field that setData reads for the basal label,
            // and then saves.
            val durationBasalListener: (Int) -> Unit = { index ->
                mConfig.almuerzo_lenta_time = durationBasalList[index].toFloat()
                durationBasalButton.text = "${durationBasalList[index]} h"
                saveConfig()
            }
            UtilsNew.showAlertOptions(requireContext(), getString(R.string.duration),
                 durationBasalList.map { "$it h" }.toTypedArray(), durationBasalListener)
        }
    }

    /**
     * Method called when the user press on the insulines value views to open the dialog to insert
     * the values
     */
    private fun clickInsulineValue(v: View) {
        // Set up the same way as clickCarbs, but labelled with the dose string; its bounds also
        // depend on mConfig.ch. The reference id routes the typed dose in onDialogNumberSet.
        NumberPickerBuilder()
            .setMaxNumber(if (mConfig.ch != 1) 150 else 30)
            .setMinNumber(0)
            .setFragmentManager(requireActivity().supportFragmentManager)
            .setTargetFragment(this)
            .setStyleResId(R.style.BetterPickersDialogFragment)
            .setLabelText(getString(R.string.dose))
            .setDecimalVisibility(mConfig.ch)
            .setReference(v.id)
            .show()
    }

    /**
     * Method that click the insulin views and opens the FarmacosSearcherActivity
     */
    private fun clickInsuline(v: View) {
        // Passes medication_type 1 to the searcher. The request code, 1234 for the rapid button
        // and 12342 for any other caller, tells onActivityResult which type field to set; these
        // equal RAPID_CODE and BASAL_CODE.
        val intent = Intent(activity, FarmacosSearcherActivity::class.java)
        intent.putExtra("medication_type", 1)
        startActivityForResult(intent, if (v.id == R.id.search_insuline_button) 1234 else 12342)
    }

    /**
     * Once we got the result of the activity was finished, we check the code of the response and
     * store the code of the chosen medication in the config
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and other request codes are ignored. A RESULT_OK reply must carry a
        // Medicacion under "medication", because a missing extra makes the non-null cast throw.
        // Only the medication's code is stored.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            val medication = data?.getSerializableExtra("medication") as Medicacion
            mConfig.desayuno_rapida_tipo = medication.code
            saveConfig()
        } else if (requestCode == 12342 && resultCode == Activity.RESULT_OK) {
            val medication = data?.getSerializableExtra("medication") as Medicacion
            mConfig.desayuno_lenta_tipo = medication.code
            saveConfig()
        }
    }

    /**
     * Method called when the user changes the glucose system to be used, changes the sliders values
     * with the corresponding one depending on the selection of the spinner
     */
    private fun setSliders() {
        // Any glucosa other than 0 selects the 1–18 range with 0.2 steps and converts stored
        // values through Utils.convertmmol. glucosa 0 uses 30–300 in steps of 5 and shows the
        // stored values unchanged. On each slider the limits are set before the thumb values.
        multiSlider1.setMin(if (mConfig.glucosa != 0) 1.0f else 30.0f)
        multiSlider1.setMax(if (mConfig.glucosa != 0) 18.0f else 300.0f)
        multiSlider1.getThumb(0).value = if (mConfig.glucosa != 0) Utils.convertmmol(mConfig.gl_muybaja) else mConfig.gl_muybaja.toFloat()
        multiSlider1.getThumb(1).value = if (mConfig.glucosa != 0) Utils.convertmmol(mConfig.gl_baja) else mConfig.gl_baja.toFloat()
        multiSlider1.getThumb(2).value = if (mConfig.glucosa != 0) Utils.convertmmol(mConfig.gl_alta) else mConfig.gl_alta.toFloat()
        multiSlider1.getThumb(3).value = if (mConfig.glucosa != 0) Utils.convertmmol(mConfig.gl_muyalta) else mConfig.gl_muyalta.toFloat()
        multiSlider1.setStep(if (mConfig.glucosa != 0) 0.2f else 5.0f)
        multiSlider2.setMin(if (mConfig.glucosa != 0) 1.0f else 30.0f)
        multiSlider2.setMax(if (mConfig.glucosa != 0) 18.0f else 300.0f)
        multiSlider2.getThumb(0).value = if (mConfig.glucosa != 0) Utils.convertmmol(mConfig.gl_post_baja) else mConfig.gl_post_baja.toFloat()
        multiSlider2.getThumb(1).value = if (mConfig.glucosa != 0) Utils.convertmmol(mConfig.gl_post) else mConfig.gl_post.toFloat()
        multiSlider2.setStep(if (mConfig.glucosa != 0) 0.2f else 5.0f)
    }

    /**
     * Used the number dialog used in many part of the Treatment Fragment to change values listening
     * for the numerical input set by the user
     */
    @Suppress("UNUSED_PARAMETER")
    override fun onDialogNumberSet(
        reference: Int, number: Int, decimal: Double, isNegative: Boolean, fullNumber: Double
    ) {
        // reference is the id given to setReference, and only fullNumber is used. Carbs typed
        // while ch is not 0 are servings and are turned into grams before they are stored; insulin
        // doses are stored as typed. An unknown reference changes nothing but still saves.
        when (reference) {
            R.id.desayuno -> mConfig.desayuno_ch = if (mConfig.ch != 0) convertToGrams(fullNumber.toFloat()) else fullNumber.toFloat()
            R.id.almuerzo -> mConfig.almuerzo_ch = if (mConfig.ch != 0) convertToGrams(fullNumber.toFloat()) else fullNumber.toFloat()
            R.id.comida -> mConfig.comida_ch = if (mConfig.ch != 0) convertToGrams(fullNumber.toFloat()) else fullNumber.toFloat()
            R.id.merienda -> mConfig.merienda_ch = if (mConfig.ch != 0) convertToGrams(fullNumber.toFloat()) else fullNumber.toFloat()
            R.id.cena -> mConfig.cena_ch = if (mConfig.ch != 0) convertToGrams(fullNumber.toFloat()) else fullNumber.toFloat()
            R.id.recena -> mConfig.recena_ch = if (mConfig.ch != 0) convertToGrams(fullNumber.toFloat()) else fullNumber.toFloat()
            R.id.desayuno_rapida_tv -> mConfig.desayuno_rapida = fullNumber.toFloat()
            R.id.almuerzo_rapida_tv -> mConfig.almuerzo_rapida = fullNumber.toFloat()
            R.id.comida_rapida_tv -> mConfig.comida_rapida = fullNumber.toFloat()
            R.id.merienda_rapida_tv -> mConfig.merienda_rapida = fullNumber.toFloat()
            R.id.cena_rapida_tv -> mConfig.cena_rapida = fullNumber.toFloat()
            R.id.recena_rapida_tv -> mConfig.recena_rapida = fullNumber.toFloat()
            R.id.desayuno_basal_tv -> mConfig.desayuno_lenta = fullNumber.toFloat()
            R.id.almuerzo_basal_tv -> mConfig.almuerzo_lenta = fullNumber.toFloat()
            R.id.comida_basal_tv -> mConfig.comida_lenta = fullNumber.toFloat()
            R.id.merienda_basal_tv -> mConfig.merienda_lenta = fullNumber.toFloat()
            R.id.cena_basal_tv -> mConfig.cena_lenta = fullNumber.toFloat()
            R.id.recena_basal_tv -> mConfig.recena_lenta = fullNumber.toFloat()
        }
        saveConfig()
    }

    /**
     * Save the new config, updating the glucose ranges first, through the view model
     */
    fun saveConfig() {
        // Copying the thumbs first means every save, whatever triggered it, also stores the
        // current slider ranges. It is public so that the hours-picked handlers can store their
        // changes.
        setGlucosaRanges()
        viewModel.saveConfig(mConfig)
    }

    /**
     * Mark the config as pending to sync, save it and send it through the view model
     */
    fun sendConfig() {
        // updated and sync_pending are set before saveConfig so that the stored copy carries them,
        // and viewModel.sendConfig runs only after that save.
        mConfig.updated = Utils.unixTime()
        mConfig.sync_pending = "Y"
        saveConfig()
        viewModel.sendConfig()
    }

    /**
     * Set in the configuration the values of the sliders
     */
    fun setGlucosaRanges() {
        // This is the only place slider positions reach mConfig. No slider listener is set here,
        // so thumb moves are kept only when some saveConfig runs.
        mConfig.gl_muybaja = getGlucose(multiSlider1.getThumb(0).value)
        mConfig.gl_baja = getGlucose(multiSlider1.getThumb(1).value)
        mConfig.gl_alta = getGlucose(multiSlider1.getThumb(2).value)
        mConfig.gl_muyalta = getGlucose(multiSlider1.getThumb(3).value)
        mConfig.gl_post_baja = getGlucose(multiSlider2.getThumb(0).value)
        mConfig.gl_post = getGlucose(multiSlider2.getThumb(1).value)
    }

    /**
     * Method to obtain the glucose of the values of the sliders
     */
    fun getGlucose(value: Float): Float {
        // Reverses the mapping in setSliders: when glucosa is not 0, the value goes through
        // Utils.convertmgdl, so the gl_ fields always keep the scale used when glucosa is 0.
        return if (mConfig.glucosa != 0) Utils.convertmgdl(value) else value
    }
}
