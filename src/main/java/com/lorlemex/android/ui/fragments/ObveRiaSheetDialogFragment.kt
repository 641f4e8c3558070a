/*
 * A bottom sheet that takes a Config and a User, pushes profile and settings data from them into
 * the SDK's static Configuration, and offers icons that open the SDK's training and nutrition
 * screens. newInstance serializes both objects into the arguments bundle, onCreate reads them back
 * into the lateinit fields, and onCreateView then uses them. The fragment must therefore be built
 * through newInstance: without arguments the fields stay unset and their first read throws. Every
 * view creation reruns all Configuration calls before any click listener is attached, so the SDK
 * is set up before either navigation can start.
 */
package com.lorlemex.android.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.ralleno.healthbird.sdk.Configuration
import com.ralleno.healthbird.sdk.Navigation
import java.util.ArrayList
import java.util.Calendar

class ObveRiaSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var mConfig: Config
    private lateinit var mUser: User

    companion object {
        private const val ARG_CONFIG = "arg_config"
        private const val ARG_USER = "arg_user"

        /**
         * Config and User must be Serializable; both travel in the bundle, so they also come back
         * after the fragment is recreated.
         */
        fun newInstance(config: Config, user: User): ObveRiaSheetDialogFragment {
            val dialog = ObveRiaSheetDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_CONFIG, config)
            args.putSerializable(ARG_USER, user)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mConfig = requireArguments().getSerializable(ARG_CONFIG) as Config
            mUser = requireArguments().getSerializable(ARG_USER) as User
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(
            R.layout.my_ralleno_sheet_dialog_fragment, container, false
        )
        val closeIv = rootView.findViewById<ImageView>(R.id.close_imageView)
        val activityIv = rootView.findViewById<ImageView>(R.id.activity_imageView)
        val nutritionIv = rootView.findViewById<ImageView>(R.id.nutrition_imageView)
        val frailStopGroup = rootView.findViewById<Group>(R.id.frailstop_group)

        // Only a sexo of exactly 0 gives Male; null or any other value, for example 1, gives
        // Female.
        val gender =
            if (mConfig.sexo != null && mConfig.sexo == 0) Configuration.Gender.Male else Configuration.Gender.Female

        val weight = mConfig.peso.toFloat()
        val height = mConfig.altura.toInt()

        // dob is read as epoch milliseconds in the device's default time zone, and only the year
        // is kept. For example, a dob at the start of 1 January in UTC can come out as the
        // previous year in a time zone behind UTC.
        val date = Calendar.getInstance()
        date.timeInMillis = mConfig.dob
        val year = date.get(Calendar.YEAR)


        // Nutrition
        Configuration.setNutritionToolbarColor(Color.parseColor("#78b9c6"))

        // Shared variables
        Configuration.setShowTrainingToolbarTitles(true)
        // The profile takes the raw username with an empty string in the following slot, along
        // with the gender, year, height and weight derived above.
        Configuration.setInitialProfile(
            inflater.context, mUser.username, "",
            gender, year, height, weight
        )
        Configuration.showSdkScreen(false)

        // Nutrition
        Configuration.setNutritionToolbarTitle("Nutrición")

        Configuration.showNameAndSurname(false)
        // The list holds zero, one or two entries, with diabetes first. It is passed even when
        // empty.
        val pathologies: ArrayList<Configuration.Pathologies> = ArrayList()
        if (mConfig.hasDiabetes()) pathologies.add(Configuration.Pathologies.Diabetes)
        if (mConfig.hasHTA()) pathologies.add(Configuration.Pathologies.ArterialHypertension)
        Configuration.setPathologies(pathologies)

        Configuration.setNutritionSdkUser("NUTRITION_SDK_USER")
        Configuration.setNutritionSdkPass("NUTRITION_SDK_PASS")

        Configuration.setTrainingSdkUser("TRAINING_SDK_USER")
        Configuration.setTrainingSdkPass("TRAINING_SDK_PASS")

        Configuration.setCountryId(inflater.context, Configuration.CountryConf.Spanish)

        // Both navigation calls trim the username at both ends, unlike the untrimmed value given
        // to setInitialProfile. They reuse the inflater's context captured when the view was
        // created.
        activityIv.setOnClickListener {
            Navigation.navigateToTraining(
                inflater.context,
                mUser.username.trimStart().trimEnd(),
                mUser.firstname,
                mUser.lastname
            )
        }
        nutritionIv.setOnClickListener {
            Navigation.navigateToNutrition(
                inflater.context,
                mUser.username.trimStart().trimEnd(),
                mUser.firstname,
                mUser.lastname
            )
        }
        closeIv.setOnClickListener {
            dismiss()
        }
        return rootView
    }

}
