/*
 * Lets the user edit their profile and settings, then sends them to the backend: names, birth
 * date, gender, diabetes debut year, weight, height, country, health card and avatar. The host
 * ProfileEditionActivity's view model provides config and user data; each paired emission fills
 * the form and wires the listeners. Most picker dialogs edit mConfig or mUser in place and call
 * saveConfig right away. The save button validates and then calls sendConfig, and back navigation
 * either sends or restores the first config. The avatar goes from camera or gallery to a uCrop
 * square, a local profile.png and an upload; subclasses can add validation and region handling.
 */
package com.lorlemex.android.ui.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.gson.GsonBuilder
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.zipLiveData
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.ConstantsConfig
import com.lorlemex.android.database.model.User
import com.lorlemex.android.databinding.FragmentProfileEditionBinding
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.ProfileEditionActivity
import com.lorlemex.android.ui.activities.SaludComunidadActivity
import com.lorlemex.android.ui.viewmodel.ProfileEditionViewModel
import com.lorlemex.android.ui.views.afterTextChanged
import com.yalantis.ucrop.UCrop

import io.getstream.avatarview.coil.loadImage

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Subclasses can override checkSpecificValues, setComunidadAutonoma, setUpUserData, setCountryTv
 * and setComunidadTv. The number picker's result comes back through onDialogNumberSet, because
 * this fragment is set as the picker's target.
 */
abstract class BaseProfileEditionFragment : Fragment(), NumberPickerDialogFragment.NumberPickerDialogHandler {

    lateinit var binding: FragmentProfileEditionBinding
    /**
     * Set on the first zipped emission in onCreateView; every listener and picker reads or writes
     * these objects, so none of them may run before that emission.
     */
    lateinit var mUser: User
    lateinit var mConfig: Config
    /**
     * Lateinit and never assigned in this class, so a subclass must fill it before setComunidadTv
     * shows the list.
     */
    lateinit var mComunidades: Array<String>
    lateinit var viewModel: ProfileEditionViewModel
    /**
     * Unit label arrays indexed by unidad_peso and unidad_altura; index 0 is shown as stored and
     * index 1 goes through the pound or inch conversion.
     */
    private lateinit var kgs_array: Array<String>
    private lateinit var cms_array: Array<String>
    /**
     * Holds the birth date in millis; it also seeds the date picker's default and takes every
     * picked date.
     */
    private lateinit var dob: Calendar
    private lateinit var permCameraReqLuncher: ActivityResultLauncher<String>
    /**
     * Lower bound of the debut year list: current year minus 79 at first, then replaced by the
     * birth year once a birth date is known or picked.
     */
    private var year: Int = 0
    private var unidad_peso: Int = 0
    private var unidad_altura: Int = 0
    /**
     * Mirrors mConfig.debut so the birth-date listener can push the debut year up to the birth
     * year.
     */
    private var userDebut: Int = 0
    private var gPeso: Double = 0.0
    private var gAltura: Double = 0.0
    /**
     * Lateinit until showCamera or a restored instance state sets it; onActivityResult reads it
     * for the camera result.
     */
    private lateinit var mCameraUri: Uri
    /**
     * FileProvider.getUriForFile needs this to equal the authority of a provider declared for the
     * app, or it throws.
     */
    private val AUTHORITY = "com.lorlemex.android"
    private var initialConfig: Config? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances for the life of the process;
         * onCreate fills it once and a finished send compares against it to detect a language
         * change.
         */
        var initialLanguage: String? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is recreated on each view creation, so listeners and texts are set again
        // from the observer below.
        binding = FragmentProfileEditionBinding.inflate(inflater, container, false)

        // Casts the host, so this fragment only runs inside ProfileEditionActivity and shares that
        // activity's view model and its LiveData.
        viewModel = (requireActivity() as ProfileEditionActivity).viewModel
        year = Calendar.getInstance().get(Calendar.YEAR) - 79

        // Fires once both sources have a value and again on each later emission, so setup and
        // listener wiring run again with the latest pair.
        zipLiveData(viewModel.config, viewModel.user).observe(viewLifecycleOwner, Observer {
            it?.let {
                mConfig = it.first
                mUser = it.second
                // Only the first config emitted is kept, as a copy (the edits change mConfig in place,
                // and Gson leaves out the transient _id). Later saveConfig calls must not move the
                // restore point that the "No" answer in onBackPressed goes back to.
                if (initialConfig == null ) initialConfig = GsonBuilder().serializeNulls().create().run { fromJson(toJson(it.first), Config::class.java) }.apply { _id = it.first._id }
                // Order matters: setUpConfigData fills the unit arrays, dob and year that the
                // listeners and pickers read later.
                setUpConfigData()
                setOnClickListeners()
                setUpUserData()
            }
        })
        return binding.root
    }






    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the first instance in the process records the language; later instances keep it, so
        // a change made in settings can still be detected after a send.
        if (Companion.initialLanguage == null) {
            Companion.initialLanguage = Utils.getPreference(requireContext(), "language", Locale.getDefault().toLanguageTag()) ?: "en"
        }
        // Restores the camera target URI when the fragment is rebuilt while the camera app is in
        // front, so the 10001 result can still find the photo.
        savedInstanceState?.getParcelable<Uri>("camera_uri")?.let { mCameraUri = it }

        // The launcher is registered in onCreate because activity result registration has to
        // happen before the fragment is started; on grant it opens the camera, on denial nothing
        // happens.
        permCameraReqLuncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                showCamera()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check avoids reading the lateinit field before any photo was started.
        if (::mCameraUri.isInitialized) outState.putParcelable("camera_uri", mCameraUri)
    }

    /**
     * Sets up the click listeners on all the interactive elements of the screen
     *
     */
    open fun setOnClickListeners() {

        // Adds SettingsFragment on top of the current content and puts it on the back stack, so
        // Back removes the settings screen and shows this form again.
        binding.settingsImageView.setOnClickListener {
            val fm: FragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
            fragmentTransaction.addToBackStack(null)
            val settingsFragment = SettingsFragment()
            fragmentTransaction.add(R.id.frame_content, settingsFragment)
            fragmentTransaction.commit()
        }

        binding.saveButton.setOnClickListener { sendConfigToBackend() }

        binding.includeProfile.logoutButton.setOnClickListener {
            // Logout and account deletion run only from the confirm action of the dialog; the null
            // action leaves the profile as it is.
            UtilsNew.showDialogWithActions(requireContext(),
                getString(R.string.quit), 0,
                getString(R.string.logout_alert),0,0,{logout()},null )
        }
        binding.includeProfile.deleteButton.setOnClickListener {
            UtilsNew.showDialogWithActions(requireContext(),
                getString(R.string.warning), 0,
                getString(R.string.k_delete_account_sure),0,0,{delete()},null )
        }

        binding.includeProfile.dateBirthTv.setOnClickListener { setDateBirth() }

        binding.includeProfile.genderTv.setOnClickListener { setGender() }

        binding.includeProfile.debutButton.setOnClickListener { onClickDebutDiabetes() }

        binding.includeProfile.weightTv.setOnClickListener { setWeight() }

        binding.includeProfile.heightTv.setOnClickListener { setHeight() }

        binding.includeProfile.countryTv.setOnClickListener { setCountryTv() }

        binding.editPictureTv.setOnClickListener { takePicture() }

        // The !! throws if no comunidad is set; the button is only made visible by
        // setSaludComunidad for index 7.
        binding.includeProfile.mconnectaIv.setOnClickListener {
            val intent = Intent(activity, SaludComunidadActivity::class.java)
            intent.putExtra("extra_comunidad_key", mConfig.comunidad!!)
            startActivity(intent)
        }

        binding.includeProfile.centroEt.setOnClickListener { setHospitalCenter() }
    }

    private fun takePicture() {
        val optionsCharSequence = arrayOf<CharSequence>(
            getString(R.string.takephoto),
            getString(R.string.fromlibrary),
            getString(R.string.cancel)
        )

        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.addphoto))

        // Item positions follow the optionsCharSequence order: camera, library, cancel.
        builder.setItems(optionsCharSequence) { dialog, item ->
            when (item) {
                0 -> askCameraPermissions()
                1 -> openImagePicker()
                2 -> dialog.dismiss()
            }
        }
        builder.show()
    }

    fun goToGallery() {
        // Uses request code 10002 like openImagePicker, so both gallery paths share the crop
        // handling in onActivityResult.
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickPhoto.type = "image/*"
        startActivityForResult(Intent.createChooser(pickPhoto, "Select picture"), 10002)
    }
    

    fun askCameraPermissions()
    {
        // With permission already granted the camera opens at once; otherwise the launcher asks
        // and opens it only if the user grants.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            permCameraReqLuncher.launch(Manifest.permission.CAMERA)
        }
        else
        {
            showCamera()
        }
    }

    fun openImagePicker() {

        // API 33 and up uses the system photo picker directly; older versions go through
        // ACTION_PICK wrapped in a chooser. Both report under 10002.
        if (Build.VERSION.SDK_INT >= 33) {
            // Use ACTION_PICK_IMAGES for Android 13 (Tiramisu) and above
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            intent.type = "image/*"
            startActivityForResult(intent, 10002)
        } else {
            // Use ACTION_PICK before Android 13
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, "Select picture"), 10002)
        }
    }

    private fun showCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // The previous temp photo is removed first, so the file behind mCameraUri only holds what
        // this capture writes.
        val avatarFile = File(requireActivity().getExternalFilesDir(null), "lorlemex/avatar/tmp_avatar.jpg")
        if(avatarFile.exists()) avatarFile.delete()

        // The capture app writes the full image to this content URI; the result intent carries no
        // data, which is why 10001 crops mCameraUri and not data.
        mCameraUri = FileProvider.getUriForFile(requireContext(), AUTHORITY, avatarFile)

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri)
        intent.putExtra("return data", true)
        startActivityForResult(intent, 10001)
    }

    /**
     * Order of checks: reset labels, mark empty required fields, stop on a malformed first or last
     * name, add subclass checks, check the health card, and only then send.
     */
    private fun sendConfigToBackend() {
        // Hide the error labels before checking the validity of the new inputs
        binding.includeProfile.errorLastname.setTextColor(Color.LTGRAY)
        binding.includeProfile.errorFirstname.setTextColor(Color.LTGRAY)
        binding.includeProfile.errorDob.setTextColor(Color.LTGRAY)
        binding.includeProfile.errorDebut.setTextColor(Color.LTGRAY)
        binding.includeProfile.errorGender.setTextColor(Color.LTGRAY)
        binding.includeProfile.errorPais.setTextColor(Color.LTGRAY)
        binding.includeProfile.comunidadLabelTv.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.general_grey)
        )

        var error = false
        // Names come from mUser, which the afterTextChanged listeners keep in step with the text
        // fields.
        if (mUser.firstname.isNullOrEmpty()) { // Nombre
            binding.includeProfile.errorFirstname.setTextColor(Color.RED)
            error = true
        }
        if (mUser.lastname.isNullOrEmpty()) { // Apellidos
            binding.includeProfile.errorLastname.setTextColor(Color.RED)
            error = true
        }
        // A null dob, debut or sexo is not flagged; only the stored sentinels 0, 0 and -1 count as
        // missing.
        if (mConfig.dob != null && mConfig.dob == 0L) { // Date of Birth
            binding.includeProfile.errorDob.setTextColor(Color.RED)
            error = true
        }
        if (mConfig.debut != null && mConfig.debut == 0) { // Debut
            binding.includeProfile.errorDebut.setTextColor(Color.RED)
            error = true
        }
        if (mConfig.sexo != null && mConfig.sexo == -1) { // Gender
            binding.includeProfile.errorGender.setTextColor(Color.RED)
            error = true
        }
        if (mConfig.pais == "") { // Country
            binding.includeProfile.errorPais.setTextColor(Color.RED)
            error = true
        }

        // A badly formatted name returns at once with an error on the field, before the
        // required-fields toast, even if other fields are also missing.
        if (!UtilsNew.validarNombreApellido(mUser.firstname)) {
            binding.includeProfile.nameEt.error = getString(R.string.incorrect_format)
            return
        }
        if (!UtilsNew.validarNombreApellido(mUser.lastname)) {
            binding.includeProfile.lastnameEt.error = getString(R.string.incorrect_format)
            return
        }

        // The subclass hook runs on every send that reaches this point; true means its own checks
        // failed and gives the same toast as a missing field.
        val validacionExtra = checkSpecificValues()
        if (error || validacionExtra) {
            Toast.makeText(requireContext(), getString(R.string.requiredfields), Toast.LENGTH_LONG).show()
            return
        }

        // A card number is only kept when a comunidad was chosen and
        // viewModel.checkTarjetaSanitaria accepts it; an empty field skips this block and leaves
        // cip untouched.
        if (binding.includeProfile.cipEt.text.isNotEmpty()) {
            if (binding.includeProfile.comunidadTv.text ==  getString(R.string.k_select_comunidad)) {
                binding.includeProfile.comunidadLabelTv.setTextColor(Color.RED)
                Toast.makeText(context,"Por favor introduce la comunidad autónoma si deseas poner el número de tarjeta sanitaria",Toast.LENGTH_LONG).show()
                return

            } else if (!viewModel.checkTarjetaSanitaria(binding.includeProfile.cipEt.text.toString())) {
                Toast.makeText(context,"El formato de la tarjeta sanitaria no es correcto",Toast.LENGTH_LONG).show()
                return
            } else {
                mConfig.cip = binding.includeProfile.cipEt.text.toString()
            }
        }

        // Stamped before sending so the stored config carries the edit time and is marked as still
        // to sync.
        mConfig.updated = Utils.unixTime()
        mConfig.sync_pending = "Y"
        viewModel.sendConfig(mUser)

        // Runs right after the send starts, so these preferences are written whatever the network
        // result turns out to be.
        setAmplitudeAndPreferences()
        val sendConfig = viewModel.sendConfig
        // Clearing old observers first keeps repeated saves from stacking several observers that
        // would each react to the same state.
        sendConfig.removeObservers(viewLifecycleOwner)
        sendConfig.observe(viewLifecycleOwner, Observer{ state ->
            when(state.status) {
                NetworkState.FINISH -> {
                    val language = Utils.getPreference(requireContext(), "language", Locale.getDefault().toLanguageTag())
                    // A language changed during this edit restarts HomeActivity in a fresh task,
                    // so every screen is rebuilt; the stored value is updated first so the next
                    // save compares against the new language.
                    if ((language ?: "en") !=  initialLanguage) {
                        initialLanguage = language ?: "en"
                        val intent = Intent(requireContext(), HomeActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                        requireActivity().finish()
                    }
                    else activity?.finish()
                }

                NetworkState.ERROR -> {
                    // On error the form is shown again with its edits kept, so the user can retry.
                    binding.progressBar6.visibility = View.GONE
                    binding.dataGroup.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), R.string.error_error, Toast.LENGTH_LONG).show()
                }

                NetworkState.LOADING -> {
                    binding.progressBar6.visibility = View.VISIBLE
                    binding.dataGroup.visibility = View.GONE
                }

                else -> {

                }
            }
        })

    }

    /**
     * Returns false here, meaning no extra errors; subclasses return true when their own fields
     * fail.
     */
    open fun checkSpecificValues() : Boolean {
        return false
    }

    private fun setAmplitudeAndPreferences() {
        Utils.backupGoogle(requireContext())
        Utils.saveBooleanPreference(requireContext(), "config_new", true)
        Utils.saveBooleanPreference(requireContext(), "profile_not_configured", false)
    }

    private fun setUpConfigData() {
        // The !! calls require kgs, cms, sexo, peso, altura and debut to be non-null in the loaded
        // config, or setup throws.
        unidad_peso = mConfig.kgs!!
        unidad_altura = mConfig.cms!!
        kgs_array = resources.getStringArray(R.array.kgs_array)
        cms_array = resources.getStringArray(R.array.cms_array)
        dob = Calendar.getInstance()

        val sexo_array = (resources.getStringArray(R.array.sexo_array))
        val sexo = mConfig.sexo!!
        // A sexo of -1 marks no choice, so the gender text is left as it is.
        if (sexo >= 0){
            binding.includeProfile.genderTv.text = sexo_array[sexo]
        }

        if (unidad_peso == 0) {
            val pesoString = mConfig.peso.toString()
            binding.includeProfile.weightTv.text =
                pesoString + " " + kgs_array[unidad_peso]
        }
        else {
            // Weight is stored in kilograms; unit index 1 shows it converted to pounds with the
            // second label.
            val userWeight = Utils.kg2pound(mConfig.peso!!.toDouble())
            binding.includeProfile.weightTv.text =
                userWeight.toString() + " " + kgs_array[unidad_peso]
        }

        if (unidad_altura == 0) {
            val alturaString = mConfig.altura.toString()
            binding.includeProfile.heightTv.text =
                alturaString + " " + cms_array[unidad_altura]
        }
        else {
            // Height is stored in centimetres; unit index 1 shows it in inches, so the stored
            // value never changes units.
            val userHeight = Utils.cm2inches(mConfig.altura!!.toDouble())
            binding.includeProfile.heightTv.text =
                userHeight.toString() + " " + cms_array[unidad_altura]
        }

        // Body mass index always uses the stored metric values, whatever unit is shown.
        gPeso = mConfig.peso!!.toDouble()
        gAltura = mConfig.altura!!.toDouble()
        imc(gPeso, gAltura)

        val constant_country_list = mConfig.pais
        val locales = Locale.getAvailableLocales()
        // Matches the stored ISO country code against every locale; the last matching locale's
        // display name is the one shown.
        for (locale in locales) {
            if (constant_country_list == locale.country) {
                binding.includeProfile.countryTv.text = locale.displayCountry
            }
        }

        val pais = mConfig.pais
        setComunidadAutonoma(pais)

        // A dob of 0 means not set: the picker gets a fixed default instant and the birth date
        // text is left empty.
        if (mConfig.dob == 0L) {
            dob.timeInMillis = 329868000L
        } else {
            dob.timeInMillis = mConfig.dob!!
            year = dob.get(Calendar.YEAR)
            val dia = dob.get(Calendar.DAY_OF_MONTH)
            val mes = dob.get(Calendar.MONTH)
            val age = Utils.getEdad(dia, mes, dob.get(Calendar.YEAR))

            val month: String
            val day: String

            // fecha null or non-zero gives month/day/year, only 0 gives day/month/year; for the
            // 3rd of April that is 04/03 or 03/04.
            if (mConfig.fecha == null || mConfig.fecha != 0) {
                month = Utils.pad(dob.get(Calendar.MONTH) + 1)
                day = Utils.pad(dob.get(Calendar.DATE))
                binding.includeProfile.dateBirthTv.text = "$month/$day/${dob.get(Calendar.YEAR)}"
            } else {
                day = Utils.pad(dob.get(Calendar.DATE))
                month = Utils.pad(dob.get(Calendar.MONTH) + 1)
                binding.includeProfile.dateBirthTv.text = "$day/$month/${dob.get(Calendar.YEAR)}"
            }
        }

        binding.includeProfile.debutButton.text = mConfig.debut.toString()
        userDebut = mConfig.debut!!

    }

    /**
     * Weight is in kilograms and height in centimetres, so altura squared over 10000 is the height
     * in metres squared. For 70 kg and 175 cm: 30625/10000 = 3.0625, 70/3.0625 = 22.857, rounded
     * to 22.86, which lands in the imc_pesonormal range.
     */
    private fun imc(peso: Double, altura: Double) {
        DebugLog.log("peso: $peso    altura: $altura")
        // A zero weight or height returns early and leaves the previous text, avoiding a division
        // by zero or a meaningless result.
        if (peso == 0.0 || altura == 0.0) return
        val metros = altura * altura / 10000
        var imcs = peso / metros
        // Multiplying by 100, rounding and dividing keeps two decimals, for example 22.857 becomes
        // 22.86.
        imcs = Math.round(imcs * 100.0) / 100.0
        val imc: String
        imc = when {
            imcs < 16.0 -> getString(R.string.imc_delgadezsevera)
            imcs >= 16.0 && imcs < 17.0 -> getString(R.string.imc_delgadezmoderada)
            imcs >= 17.0 && imcs < 18.5 -> getString(R.string.imc_delgadezaceptable)
            imcs >= 18.5 && imcs < 25.0 -> getString(R.string.imc_pesonormal)
            imcs >= 25.0 && imcs < 30.0 -> getString(R.string.imc_sobrepeso)
            imcs >= 30.0 && imcs < 35.0 -> getString(R.string.imc_obesidad1)
            imcs >= 35.0 && imcs < 40.0 -> getString(R.string.imc_obesidad2)
            imcs >= 40.0 -> getString(R.string.imc_obesidad3)
            else -> ""
        }

        binding.includeProfile.bodyMassTv.text = getString(R.string.imc) + " " + imcs + " " + imc
    }

    open fun setUpUserData() {

        // The literal string "null" is treated like an empty phone, so the phone row stays hidden.
        if (!mUser.phone.isNullOrEmpty() && mUser.phone !="null") {
            binding.includeProfile.phoneLayout.visibility = View.VISIBLE
            binding.includeProfile.phoneTextview.setText(mUser.phone)
        }

        binding.includeProfile.emailEt.setText(mUser.email)
        binding.includeProfile.nameEt.setText(mUser.firstname)
        if (mUser.lastname != "null")
            binding.includeProfile.lastnameEt.setText(mUser.lastname)

        // Typing writes straight into mUser, which sendConfigToBackend validates and sends, so no
        // separate read of the fields is needed at save time.
        binding.includeProfile.nameEt.afterTextChanged { mUser.firstname = it }
        binding.includeProfile.lastnameEt.afterTextChanged { mUser.lastname = it }

        // An empty URL or the default avatar path falls back to the locally saved profile.png if
        // one exists; otherwise the remote URL is loaded.
        if (mUser.urlPicture.isNullOrEmpty() || mUser.urlPicture == "https://hcp.health-portal.example/img/avatar.svg" || mUser.urlPicture == "/img/avatar.svg")
        {
            val avatarFile = File(activity?.getExternalFilesDir(null), "lorlemex/avatar/profile.png")
            if (avatarFile.exists()) {
                binding.profilepicture.loadImage(BitmapFactory.decodeFile(avatarFile.absolutePath))
            }
        }
        else
            binding.profilepicture.loadImage(mUser.urlPicture)


    }

    /**
     * Shows one year per entry from year to the current year. With year at Y-79 the list holds 80
     * entries, and a stored debut D is preselected at index D-(Y-79); if debut is outside the
     * range, index 0 is checked.
     */
    private fun onClickDebutDiabetes() {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setTitle(R.string.debut)
        val c = Calendar.getInstance()
        val list = arrayListOf<String>()

        if (year == 0) c.get(Calendar.YEAR)
        var selectedYear = 0
        for (mYear in year..c.get(Calendar.YEAR)) {
            list.add(mYear.toString())
            if (mConfig.debut != null && mConfig.debut == mYear) selectedYear = mYear - year
        }
        // Each tap saves at once; the accept button only closes the dialog.
        alertDialogBuilder.setSingleChoiceItems(list.toTypedArray<CharSequence>(), selectedYear) { dialog, item ->
            mConfig.debut = list[item].toInt()
            userDebut = list[item].toInt()
            viewModel.saveConfig(mConfig)
        }.setPositiveButton(R.string.accept, null)

        alertDialogBuilder.show()
    }

    fun setWeight() {
        // The upper limit follows the unit shown: 300 in kilograms, 600 in pounds; the result
        // comes back in onDialogNumberSet with reference 10000.
        val aux = if (unidad_peso == 0) 300 else 600
        val npb= NumberPickerBuilder().setMaxNumber(aux).setMinNumber(2).setTargetFragment(this)
            .setFragmentManager(activity?.supportFragmentManager)
            .setStyleResId(R.style.BetterPickersDialogFragment)
            npb.setLabelText(kgs_array[unidad_peso]).setReference(10000)
            .show()
    }

    fun setHeight() {
        // The limit is 250 in centimetres and 100 in inches; reference 10001 routes the result to
        // the height branch.
        val aux = if (unidad_altura == 0) 250 else 100  //cms:inches
        NumberPickerBuilder().setMaxNumber(aux).setMinNumber(2)
            .setFragmentManager(activity?.supportFragmentManager)
            .setTargetFragment(this)
            .setStyleResId(R.style.BetterPickersDialogFragment)
            .setLabelText(cms_array[unidad_altura]).setReference(10001)
            .show()
    }

    fun setDateBirth() {
        // Only day, month and year are shown, and maxDateRange stops future birth dates; the
        // picker opens on the current dob.
        SingleDateAndTimePickerDialog.Builder(context)
            .displayHours(false)
            .displayMinutes(false)
            .displayDays(false)
            .displayMonth(true)
            .displayYears(true)
            .displayDaysOfMonth(true)
            .title(getString(R.string.birthdate))
            .titleTextColor(Color.WHITE)
            .defaultDate(dob.time)
            .maxDateRange(Date())
            .mainColor(ContextCompat.getColor(requireContext(), R.color.general_blue))
            .listener { date ->
                dob.time = date
                year = dob.get(Calendar.YEAR)
                val mth = dob.get(Calendar.MONTH)
                val dia = dob.get(Calendar.DATE)
                val age = Utils.getEdad(dia, mth, year)
                // The picker text is always day/month/year plus the age, unlike setUpConfigData,
                // which follows the fecha setting and shows no age.
                var dateBirth = Utils.pad(dia) +
                        "/" + Utils.pad(mth + 1) +
                        "/" + year

                dateBirth += " " + Utils.Format(getString(R.string.wizard_edad), age)
                binding.includeProfile.dateBirthTv.text = dateBirth
                mConfig.dob = date.time
                // Keeps debut no earlier than the birth year: born in year B with debut B-5, debut
                // becomes B and is saved with the new birth date.
                if (year > userDebut) {
                    userDebut = year
                    mConfig.debut = year
                }
                viewModel.saveConfig(mConfig)
            }.display()
    }

    fun setGender() {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setTitle(R.string.sexo)
        // The stored sexo is the checked index; -1 leaves nothing checked in the list.
        val sexo = mConfig.sexo!!
        alertDialogBuilder
            .setSingleChoiceItems(R.array.sexo_array, sexo) { dialog, item ->
                val sexoOpciones = resources.getStringArray(R.array.sexo_array)
                binding.includeProfile.genderTv.text = sexoOpciones[item]
                mConfig.sexo = item
                viewModel.saveConfig(mConfig)
            }
            .setPositiveButton(R.string.accept, null)
        alertDialogBuilder.show()
    }

    fun setHospitalCenter() {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        // indexOf gives -1 when the hospital is missing or unknown, so the list opens with nothing
        // checked.
        val mList = ConstantsConfig.HASHMAP_GALLICIA.keys.indexOf(mUser.hospital_ref)

        alertDialogBuilder
            .setSingleChoiceItems(
                ConstantsConfig.HASHMAP_GALLICIA.values.toTypedArray<CharSequence>(),
                mList
            ) { dialog, pos ->
                val key = ConstantsConfig.HASHMAP_GALLICIA.keys.toTypedArray<String>()[pos]
                val value = ConstantsConfig.HASHMAP_GALLICIA.values.toTypedArray<String>()[pos]
                binding.includeProfile.centroEt.setText(value)
                // Only mUser changes here; nothing is saved until the user presses save.
                mUser.hospital_ref = key
            }
            .setPositiveButton(R.string.accept, null)
        alertDialogBuilder.show()
    }

    open fun setCountryTv() {
        val arrayList = ArrayList<String>()
        val locales = Locale.getAvailableLocales()
        var country = mConfig.pais

        // No country saved yet: fall back to the device locale's country code
        if (country == "") {
            val locale = requireActivity().applicationContext.getResources().getConfiguration().locale
            country = locale.country
            mConfig.pais = ""
            viewModel.saveConfig(mConfig)
        }

        // TODO: check if this block of code is necessary
        var countrySelected = ""
        // Builds a list of distinct, non-blank display names; codes 150 and 001 are skipped as
        // non-country entries, and the current country's name is noted for preselection.
        for (temp_locale in locales) {
            val item = temp_locale.displayCountry
            val fixed = item.trim { it <= ' ' }
            if (fixed.toString().length > 0 && !arrayList.contains(item))
                if (temp_locale.country != "150" && temp_locale.country != "001") // Add only countries
                    arrayList.add(item)
            if (country == temp_locale.country) countrySelected = temp_locale.displayCountry
        }
        arrayList.sort()
        // Find index
        var mList = 0
        // The last index with a matching name wins; if none matches, the first entry stays
        // checked.
        for (x in 0 until arrayList.size) if (arrayList[x] == countrySelected) mList = x
        var alertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.country)
            .setSingleChoiceItems(
                arrayList.toTypedArray<CharSequence>(),
                mList
            ) { dlg, button ->
                val countryS = arrayList[button]
                binding.includeProfile.countryTv.text = countryS
                val dlocales = Locale.getAvailableLocales()
                // Every locale with the chosen display name is applied and saved, so the last
                // match sets pais; calcular is 0 only for US, and the comunidad row shows only for
                // ES.
                for (dlocale in dlocales) {
                    if (dlocale.displayCountry == countryS) {
                        mConfig.pais = dlocale.country
                        mConfig.calcular = if (dlocale.country == "US") 0 else 1
                        viewModel.saveConfig(mConfig)
                        binding.includeProfile.llComunidad.visibility = if (dlocale.country == "ES") View.VISIBLE else View.GONE
                    }
                }
            }
            .setPositiveButton(R.string.accept, null)
        alertDialog.show()
    }

    // TODO: check if this method is useless
    open fun setComunidadTv() {
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setTitle("Comunidad Autónoma")
        // The !! throws if no comunidad is stored; the chosen index is saved and then drives the
        // region-specific rows.
        alertDialog.setSingleChoiceItems(mComunidades, mConfig.comunidad!!) { dialog, whichButton ->
            mConfig.comunidad = whichButton
            viewModel.saveConfig(mConfig)
            setSaludComunidad(whichButton)
        }.setPositiveButton(
            R.string.accept,
            null
        )

        alertDialog.show()
    }

    fun setSaludComunidad(whichButton: Int) {
        // Defaults are set first and then changed per index: 7 and 16 hide the card row and show
        // their own buttons, and 10 relabels the card field and shows both the centre and card
        // rows.
        binding.includeProfile.llCIP.visibility = if (whichButton == 7 || whichButton == 16) View.GONE else View.VISIBLE
        binding.includeProfile.mconnectaIv.visibility = View.GONE // Default value
        binding.includeProfile.saludNavarraButton.visibility = View.GONE
        binding.includeProfile.cipTextview.setText(R.string.ktarjeta_sanitaria)
        binding.includeProfile.llCENTRO.visibility = View.GONE

        if(whichButton == 7)
            binding.includeProfile.mconnectaIv.visibility = View.VISIBLE

        if(whichButton == 16)
            binding.includeProfile.saludNavarraButton.visibility = View.VISIBLE

        if (whichButton == 10) {
            binding.includeProfile.cipTextview.setText("NASI")
            binding.includeProfile.llCENTRO.visibility = View.VISIBLE
            binding.includeProfile.llCIP.visibility = View.VISIBLE

        }
    }

    /**
     * Hook for subclasses, called from setUpConfigData with the stored country code; here it does
     * nothing.
     */
    open fun setComunidadAutonoma(country: String) {}

    override fun onDialogNumberSet(reference: Int, number: Int, decimal: Double, isNegative: Boolean, fullNumber: Double) {
        when (reference) {
            10000 -> {
                // fullNumber is in the unit shown; it is converted to the metric value stored, so
                // 154 lb with unit 1 is stored as its kilogram value.
                gPeso = fullNumber
                mConfig.peso = (if (unidad_peso == 1) Utils.pound2kg(fullNumber) else fullNumber).toFloat()
                imc(mConfig.peso!!.toDouble(), mConfig.altura!!.toDouble())
            }
            10001 -> {
                gAltura = fullNumber
                mConfig.altura = (if (unidad_altura == 1) Utils.inches2cm(fullNumber) else fullNumber).toFloat()
                imc(mConfig.peso!!.toDouble(), mConfig.altura!!.toDouble())
            }
        }

        // Saves after each pick, including a reference not handled above.
        viewModel.saveConfig(mConfig)
    }

    fun delete() {
        val map = HashMap<String,String>()
        // The account is identified by username and email; logout runs only when the result is
        // true, and nothing is shown on false.
        map["username"] = mUser.username
        map["email"] = mUser.email

        viewModel.deleteUser(map).observe(viewLifecycleOwner) {
            if (it) { logout() }
        }
    }

    fun logout() {
        // Whatever value the logout LiveData emits, the app restarts at HomeActivity in a cleared
        // task.
        viewModel.logout().observe(viewLifecycleOwner) {
            val intent = Intent(requireActivity(), HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            requireActivity().finish()
        }
    }

    fun onBackPressed() {
        // With pending changes, Yes runs the full save, which finishes the activity only on
        // success; No saves initialConfig back and leaves.
        if(viewModel.pendingChanges) {
            AlertDialog.Builder(requireContext())
                .setIcon(R.drawable.icon)
                .setTitle(R.string.quit)
                .setMessage(R.string.unsaved)
                .setPositiveButton(R.string.yes, object : DialogInterface.OnClickListener {
                    override fun onClick(
                        dialog: DialogInterface,
                        which: Int
                    ) {
                        sendConfigToBackend()
                        return
                    }
                })
                .setNegativeButton(R.string.no, object : DialogInterface.OnClickListener {
                    override fun onClick(
                        dialog: DialogInterface,
                        whichButton: Int
                    ) {
                        // The !! needs the first zipped emission to have arrived, because
                        // initialConfig is only set there.
                        viewModel.saveConfig(initialConfig!!)
                        activity?.finish()
                        return
                    }
                }).show()
        } else {
            activity?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK) {
            // Camera (10001) and gallery (10002) results both go through the cropper; the crop
            // result then becomes the new profile picture. Cancelled results are ignored.
            when(requestCode) {
                10001 -> {
                    startCropActivity(mCameraUri)
                }
                10002 -> {
                    data?.data?.let { startCropActivity(it) }
                }
                UCrop.REQUEST_CROP -> {
                    // UCrop returns a file URI under cacheDir, which is why saveProfilePicture can
                    // use its path directly.
                    UCrop.getOutput(data!!)?.let { saveProfilePicture(it) }
                }
            }
        }
    }

    /**
     * This copies the crop into profile.png, uploads it, removes the camera temp file and shows
     * the new picture. I/O errors are printed and reported with a toast.
     */
    fun saveProfilePicture(croppedFileUri: Uri) {

        var inStream: FileInputStream? = null
        var out: FileOutputStream? = null

        val avatarFile = File(requireActivity().getExternalFilesDir(null), "lorlemex/avatar/profile.png")
        // The old picture is deleted before the copy, so a failed copy leaves no profile.png and
        // the default avatar logic applies later.
        if(avatarFile.exists()) avatarFile.delete()

        try {

            inStream = FileInputStream(File(croppedFileUri.path))
            out = FileOutputStream(avatarFile)
            // Copies the whole cropped file through the channels in one transfer, from position 0
            // to its full size.
            inStream.getChannel().transferTo(0, inStream.getChannel().size(), out.getChannel())
            inStream.close()
            out.close()

            // Uploads only after both streams are closed, so the file sent is complete.
            viewModel.sendImage(avatarFile.absolutePath)

            val tmpAvatarFile = File(activity?.getExternalFilesDir(null), "lorlemex/avatar/tmp_avatar.jpg")
            if(tmpAvatarFile.exists()) tmpAvatarFile.delete()
            binding.profilepicture.loadImage(BitmapFactory.decodeFile(avatarFile.absolutePath))

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Toast.makeText(requireContext(), R.string.error_error, Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(requireContext(), R.string.error_error, Toast.LENGTH_LONG).show()
        } finally {
            // Runs on every path; runCatching keeps a failing close from throwing out of the
            // method.
            runCatching { inStream?.close() }
            runCatching { out?.close() }
        }

    }

    private fun startCropActivity(uri: Uri) {
        val options = UCrop.Options()
        options.setToolbarTitle(getString(R.string.editpicture))
        options.setToolbarColor(ContextCompat.getColor(requireContext(),R.color.barlight))
        options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(),R.color.white))
        // Forces a square crop of at most 200 by 200 pixels saved as PNG in the cache.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)

        val ucrop = UCrop.of(uri, Uri.fromFile(File(requireActivity().cacheDir, "tmp.png")))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(200, 200)
            .withOptions(options)

        // Starting from the fragment sends UCrop.REQUEST_CROP to this fragment's onActivityResult
        // and not to the activity's.
        ucrop.start(requireContext(),this)
    }


}
