/*
 * Collects an email, a password and a country code on one page, keeping the code in the fragment
 * arguments rather than in a field. When the view is created, the code is turned into a localized
 * country name by scanning the device's available locales. A tap on that label opens a
 * single-choice dialog built from the same locales, and picking an entry writes the matching code
 * back through selectedCountryCode. Callers read the results through password, getEmail and
 * country, and the first two depend on the views that onCreateView assigns.
 */
package com.lorlemex.android.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.lorlemex.android.R
import com.lorlemex.android.ui.viewmodel.FreeStyleConnectViewModel
import java.util.Collections
import java.util.Locale

class FreeStyleFinishFragment : Fragment() {

    private lateinit var pass: EditText
    private lateinit var email: EditText
    val viewModel: FreeStyleConnectViewModel by viewModels()
    private lateinit var countryTv: Button

    /**
     * Public face of selectedCountryCode, so reads and writes both go through the argument bundle;
     * reading before any value was stored fails in requireArguments or on the non-null assertion.
     */
    var country: String
        get() { return selectedCountryCode }
        set(_country) { selectedCountryCode = _country }
    /**
     * Must be set through `country` before `onCreateView`, since the label lookup there reads it
     * at once. Kept in the arguments, so a page the system re-creates still has it.
     */
    private var selectedCountryCode: String
        get() = requireArguments().getString("country")!!
        set(code) { arguments = (arguments ?: Bundle()).apply { putString("country", code) } }

    /**
     * Reads the field's live text on each call, so it and getEmail only work after onCreateView
     * has assigned the lateinit views.
     */
    val password : String
        get() = pass.text.toString()

    fun getEmail(): String = email.text.toString()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.activity_freestyle_three, container, false)

        val lottieAnimationView = rootView.findViewById<View>(R.id.lottieAnimation) as LottieAnimationView
        lottieAnimationView.setAnimation(R.raw.sd_anim_thumb)

        pass = rootView.findViewById(R.id.etPassword)
        email = rootView.findViewById(R.id.etMail)
        countryTv = rootView.findViewById(R.id.country_tv)

        // When several locales share the code, the last one's display name wins; if none matches,
        // the label keeps the layout's own text.
        val allCountries = Locale.getAvailableLocales()
        for (country in allCountries) {
            if(selectedCountryCode == country.country) {
                countryTv.text = country.displayCountry
            }
        }
        countryTv.setOnClickListener {
            setCountryTv()
        }

        return rootView
    }

    fun setCountryTv() {
        val countryLocalList: MutableList<String> = ArrayList()
        val allCountries = Locale.getAvailableLocales()
        var defaultCountry = ""
        // An empty code falls back to the code of the device's configured country.
        if (selectedCountryCode == "") {
            selectedCountryCode = requireActivity().applicationContext.resources.configuration.locale.country
        }
        // Several languages can share one country, so repeated names are skipped, as are blank
        // names; defaultCountry meanwhile records the name for the current code.
        for (country in allCountries) {
            val countryName = country.displayCountry
            // "150" and "001" are region codes (Europe, World), not countries
            if (countryName.trim { it <= ' ' }.length > 0 && !countryLocalList.contains(countryName) && country.country != "150" && country.country != "001") {
                countryLocalList.add(countryName)
            }
            if (selectedCountryCode == country.country) {
                defaultCountry = country.displayCountry
            }
        }
        // Sorting happens after filtering, so the preselected index has to be looked up in the
        // sorted order below.
        Collections.sort(countryLocalList)
        // Names are unique here, so at most one index matches; with no match, defaultCountry stays
        // empty and index 0, the first sorted name, appears checked.
        var selected = 0
        for (i in countryLocalList.indices) {
            if (countryLocalList[i] == defaultCountry) {
                selected = i
            }
        }
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.country)
        // Each tap updates the label and maps the name back to a code via the first locale with
        // that display name; if none is found, the earlier code is kept.
        builder.setSingleChoiceItems(countryLocalList.toTypedArray(), selected) { dialog, which ->

            val countryName = countryLocalList[which]
            countryTv.text = countryName
            var locale: Locale? = null
            for (country in allCountries) {
                if(country.displayCountry == countryName) {
                    locale = country
                    break
                }
            }
            selectedCountryCode = locale?.country ?: selectedCountryCode

        }.setPositiveButton(R.string.accept, null)
        // The accept button has no listener, so it only closes the dialog, since the choice is
        // already stored on each tap.
        builder.show()
    }

    companion object {
        fun newInstance(): FreeStyleFinishFragment {
            return FreeStyleFinishFragment()
        }
    }
}
