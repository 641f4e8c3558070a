/*
 * Builds the catalogue of supported devices for each category and marks an entry as connected when
 * its id appears in the paired-device string sets kept in SharedPreferences. It also writes and
 * removes those pairings. Each list is built fresh on every call and then flagged by
 * getListDevicesWithConnected, so connection flags never carry over between calls. Paired devices
 * are stored as "id|address" strings in a set under the key from Device.getPreference(), while
 * other sources use single string preferences. The CGM list is suspend because one entry depends
 * on a remote-config lookup in enableFreestyle, which also reads the user's circle from
 * LorleMexRepository.
 */
package com.lorlemex.android.repository

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lorlemex.android.R
import com.lorlemex.android.ble.BluetoothHelper
import com.lorlemex.android.ble.Device
import com.lorlemex.android.ble.DeviceExtraInfo
import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.SecureStorage
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashSet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, this class holds one copy of the BluetoothDevice fields below, shared by every
 * class it is injected into.
 */
@Singleton
class DevicesRepository @Inject constructor(
    val sharedPreferences: SharedPreferences,
    val context: Context,
    val lorleMexRepository: LorleMexRepository,
    val seureStorage: SecureStorage
) {
    /**
     * Assigned through setDeviceBeurer, or directly since it is a public var.
     */
    var beurerDevice: BluetoothDevice? = null

    var accuAnswerDevice: BluetoothDevice? = null
    var diamanBGMDevice: BluetoothDevice? = null
    var diamanBPMDevice: BluetoothDevice? = null

    /**
     * Searches only glucometers, smart pens and tensiometers, because this function is not suspend
     * and so cannot call getListOfCGM. first throws NoSuchElementException when no entry has the
     * given idSharedPreferences.
     */
    fun getDevice(idPreference: String): Device {
        return (getListOfGlucometers()+getListOfSmartPens()+getListOfTensiometers()).first {
            it.idSharedPreferences == idPreference
        }
    }

    /**
     * Each getListOf* pairs a fixed catalogue with the string set saved under its category key. A
     * missing key yields an empty default set, so nothing is marked connected.
     */
    fun getListOfGlucometers(): List<Device>{
        return getListDevicesWithConnected(getGlucometers(), sharedPreferences.getStringSet("glucometers", HashSet<String>()))
    }

    /**
     * Suspends because getCGMS may wait on the remote-config fetch.
     */
    suspend fun getListOfCGM(): List<Device>{
        return getListDevicesWithConnected(getCGMS(), sharedPreferences.getStringSet("cgms",HashSet<String>()))
    }

    fun getListOfPumps(): List<Device>{
        return getListDevicesWithConnected(getPumps(), sharedPreferences.getStringSet("pumps", HashSet<String>()))
    }

    fun getListOfTensiometers(): List<Device>{
        return getListDevicesWithConnected(getTensiometers(), sharedPreferences.getStringSet("tensiometers",HashSet<String>()))
    }

    fun getListOfSmartPens(): List<Device>{
        return getListDevicesWithConnected(getSmartPens(), sharedPreferences.getStringSet("smartpens",HashSet<String>()))
    }

    private fun getPumps(): List<Device> {
        val list = listOf(
            Device("GlucoMenDay PUMP", DeviceType.Pump, "", false, false, 0L, "GlucoMenDayPUMP")
        )
        return list
    }



    /**
     * Other sources are not paired through sets. The first two share the single "other_sources"
     * string, so at most one of them starts checked. The third reads its own boolean preference
     * through Utils.
     */
    fun getListOfOtherSources(): List<Device>{
        val listCGMs = ArrayList<Device>()
        // The default "" matches neither name, so both entries stay unchecked when nothing has
        // been saved.
        val otherSourcesPref = sharedPreferences.getString("other_sources", "")
        val nightscout =
            Device(
                "Nightscout",
                DeviceType.OtherSources,
                "Nightscout",
                false,
                initialChecked = otherSourcesPref == "Nightscout",
                articleId = 0L,
                "Nightscout",
                "https://blog.example/integracion-nightscout/"
            )
        listCGMs.add(nightscout)
        val xDrip =
            Device(
                "xDrip+",
                DeviceType.OtherSources,
                "xDrip+",
                false,
                initialChecked = otherSourcesPref == "xDrip+",
                articleId = 0L,
                "xDrip+",
                "https://blog.example/integracion-xdrip/"
            )
        listCGMs.add(xDrip)

        val fitbit = Device(
            "fitbit",
            DeviceType.OtherSources,
            "fitbit",
            false,
            initialChecked = Utils.getBooleanPreference(context, "fitbit"),
            articleId = 0L,
            "fitbit",
            "https://blog.example/integracion-con-fitbit/"
        )
        listCGMs.add(fitbit)
        return listCGMs
    }

    /**
     * Mutates and returns the same list it receives. BluetoothHelper.getSavedDevicesNames turns
     * stringSet into names, and a device is flagged when its idSharedPreferences is among them.
     * Flags are only ever set to true, which works because every caller passes a newly built list.
     */
    private fun getListDevicesWithConnected(deviceList: List<Device>, stringSet: Set<String>?): List<Device>{
        val savedDevicesNames = BluetoothHelper.getSavedDevicesNames(stringSet)
        for(device in deviceList){
            if(savedDevicesNames.contains(device.idSharedPreferences)){
                device.isConnected = true
            }
        }
        return deviceList
    }

    /**
     * Returns true when the remote "enable_freestyle" JSON lists a center whose code is "all" or
     * equals the doctor of the user's circle. Example: {"centers":[{"code":"X1"},{"code":"all"}]}
     * gives true for any circle, and with only "X1" it is true just when circle.doctor is "X1".
     */
    suspend fun enableFreestyle(): Boolean{
        var enabled = false
        try {
            // May be null; in that case only the "all" code can enable the feature.
            val circle = lorleMexRepository.getCircleSync()

            val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // A 10-second minimum fetch interval lets fetchAndActivate pull fresh values on nearly
            // every call. The settings are awaited before fetching so that the interval already
            // applies.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()
            firebaseRemoteConfig.fetchAndActivate().await()
            val freeStyle = firebaseRemoteConfig.getString("enable_freestyle")

            // Parse errors are swallowed here, so enabled keeps whatever value it had reached
            // before the failing center. A missing or malformed "centers" array therefore gives
            // false.
            try {
                val jsonRemoteConfig = JSONObject(freeStyle)
                val centers = jsonRemoteConfig["centers"] as JSONArray
                // Every center is logged, so the loop does not stop at the first match
                for (i in 0 until centers.length()) {
                    val center = centers.getJSONObject(i)
                    DebugLog.log("Centro: " + center.getString("code"))
                    DebugLog.log("Nombre: " + center.getString("name"))
                    if (center.getString("code") == "all") {
                        enabled = true
                    }
                    if (circle != null) {
                        if (circle.doctor == center.getString("code")) {
                            enabled = true
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }

        }catch (exception: Exception){
            // Any failure before the JSON parsing, such as a failed circle read or remote fetch,
            // yields false.
            return false
        }
        return enabled
    }

    /**
     * The result has a fixed order: the locale-gated entry first when present, then the
     * always-present entry, then the remotely enabled one last.
     */
    private suspend fun getCGMS(): List<Device>{
        val listCGMs = ArrayList<Device>()

        // Compares the default locale's country code with five values; on any other region the
        // first entry is not offered.
        if(java.util.Locale.getDefault().country == "US" || java.util.Locale.getDefault().country == "ES" || java.util.Locale.getDefault().country == "IT" || java.util.Locale.getDefault().country == "DE" || java.util.Locale.getDefault().country == "GB"){
            val dexcom =
                Device("Dexcom", DeviceType.GCM, "", false, false, 360011845393L, "Dexcom")
            listCGMs.add(dexcom)
        }

        val glucomenday =
            Device("GlucoMenDay CGM", DeviceType.GCM, "", false, false, 0L, "GlucoMenDayCGM")
        listCGMs.add(glucomenday)

        // Every call to getCGMS triggers a remote-config fetch, so listing CGMs depends on the
        // network and may take time.
        if(enableFreestyle()) {
            val freeStyleLibre = Device(
                "FreeStyleLibre", DeviceType.GCM, "", false, false, 0L, "FreeStyle"
            )
            listCGMs.add(freeStyleLibre)
        }
        return listCGMs

    }

    /**
     * A plain catalogue: connection state is applied afterwards by getListOfGlucometers, not here.
     */
    private fun getGlucometers(): List<Device>{
        var list= listOf(
            Device(
                "GlucoMen AREO GK",
                DeviceType.Glucometer,
                "GlucoMenAreoGK",
                false,
                false,
                115004469333L,
                "GlucoMenAreoGK"
            ),
            Device(
                "GlucoMen AREO 2K",
                DeviceType.Glucometer,
                "GlucoMenAreo2K",
                false,
                false,
                115004469333L,
                "GlucoMenAreo"
            ),

            Device(
                "GlucoFix Tech",
                DeviceType.Glucometer,
                "Glucofixtech",
                false,
                false,
                115004469333L,
                "Glucofixtech"
            ),

            Device(
                "GlucoCard SM",
                DeviceType.Glucometer,
                "EAM",
                true, false, 115004499294L, "GlucocardSM"),
            Device("GlucoMenDay Meter", DeviceType.Glucometer,"GlucoMen",true, false, 0L, "GlucoMenDay Meter") ,
            Device("GlucoMenDay Meter 2K", DeviceType.Glucometer,"GlucoMenDay2K",true, false, 0L, "GlucoMenDay Meter 2K") ,
            Device("Contour Next ONE", DeviceType.Glucometer,"Contour780",true, false, 115004502694L, "ContourNextOne"),
            Device("Contour Next", DeviceType.Glucometer,"Contour790",true, false, 115004502694L, "ContourNext"),
            Device("Contour Care", DeviceType.Glucometer,"Contour795", true, false, 14089199375900L, "ContourCare"),
            Device("CareSens Dual", DeviceType.Glucometer,"caresens", true, false, 360006418754L, "CareSens"),
            Device("Accu-Chek Aviva Connect", DeviceType.Glucometer,"Accu",true, false, 360006520873L, "Accu-Chek Aviva"),
            Device("Accu-Chek Guide", DeviceType.Glucometer,"meter", true, false, 360006520833L, "Accu-Chek Guide"),
            Device("Accu-Chek Instant", DeviceType.Glucometer,"meter", true, false, 360016384453L, "Accu-Chek Instant"),
            Device("AgaMatrix Jazz", DeviceType.Glucometer,"DEAC", true, false, 360006520933L, "AgaMatrix"),
            Device("LineaD Oro24", DeviceType.Glucometer,"TBS", true, false, 0L, "Oro 24 Bioseven"),
            Device("OneTouch Verio Flex", DeviceType.Glucometer,"OneTouch", true, false,  5527653588370L, "Onetouch"),
            Device("DiaMan SMART", DeviceType.Glucometer,"BLE-Glucose", true, false,  5527653588370L, "BiolandBGM")
            )

        return list
    }

    private fun getTensiometers(): List<Device>{
        return listOf(
            Device("OMROM X4 Smart", DeviceType.BloodPressure, "BLEsmart_", true, false, 0L, "Omron X4 Smart") ,
            Device("OMROM HEM Tech", DeviceType.BloodPressure, "BLEsmart_", true, false, 0L, "Omron 9200T"),
            Device("Beurer BM57", DeviceType.BloodPressure, "bm57", true, false, 0L, "beurer"),
            Device("Beurer BC 54", DeviceType.BloodPressure, "BC54", true, false, 0L, "beurer BC54"),
            Device("DiaMan We Care", DeviceType.BloodPressure, "Bioland-BPM", true, false, 0L, "BiolandBPM")
            )
    }

    /**
     * The first two labels come from string resources, so they follow the app language. When
     * UtilsNew.isCountryCE() is true, two more pens are appended, so the list has either two or
     * four entries.
     */
    private fun getSmartPens(): List<Device>{


        val devices = mutableListOf(
            Device(
                context.getString(R.string.kinsulcheck_name_bolus),
                DeviceType.PenCapBolus,
                "InsulCheck",
                true,
                false,
                4404010912146L,
                "Insulcheck"
            ),
            Device(
                context.getString(R.string.kinsulcheck_name_basal),
                DeviceType.PenCapBasal,
                "InsulCheck",
                true,
                false,
                4404010912146L,
                "Insulcheck Basal"
            )
            )
        if(UtilsNew.isCountryCE()){
            devices.add(Device("NovoPen Echo® Plus (Bolus)",DeviceType.PenCapBolus,"",false,false, 0L, "NovoPen Echo Bolus"))

            devices.add(Device("NovoPen® 6 (Basal)",DeviceType.PenCapBasal,"",false,false, 0L, "NovoPen 6 Basal"))

        }

        return devices
    }


    /**
     * Appends "id|address" to the category set, so pairing the same model at two addresses keeps
     * both entries, and saving an identical pair again changes nothing because it is a set. For
     * GCM it also records the id under "glucometer_free_style". Other sources overwrite a single
     * string, replacing any earlier choice.
     */
    fun saveDevice(device: Device, address: String){
        if(device.type != DeviceType.OtherSources){
            // The !! relies on the supplied default, so a missing key gives an empty set rather
            // than null.
            val devicesPaired: MutableSet<String> = sharedPreferences.getStringSet(device.getPreference(), HashSet<String>())!!
            devicesPaired.add("${device.idSharedPreferences}|$address")
            savePreferenceSet(device.getPreference(), devicesPaired)
            if(device.type == DeviceType.GCM ){
                // The remove and the put are each committed synchronously, leaving only the new id
                // under this key.
                sharedPreferences!!.edit().remove("glucometer_free_style").commit()
                sharedPreferences!!.edit().putString("glucometer_free_style", device.idSharedPreferences).commit()
            }
        }else{
            // The branch depends on deviceName. All other-source devices but the one matched by
            // name share "other_sources"; that one has its own key, so it can stay active
            // alongside them.
            if(device.deviceName != "fitbit")
            {
                sharedPreferences.edit().putString("other_sources", device.idSharedPreferences).commit()
            }
            else
            {
                sharedPreferences.edit().putString("fitbit_preference", device.idSharedPreferences).commit()
            }
        }
    }

    /**
     * Reverses saveDevice by dropping every entry for this idSharedPreferences whatever its
     * address, then clears category-specific extras.
     */
    fun deleteDevice(device: Device){
        if(device.type != DeviceType.OtherSources){
            val devicesPaired = sharedPreferences.getStringSet(device.getPreference(), HashSet<String>())!!
            val iter = devicesPaired.iterator()
            while (iter.hasNext()) {
                val device2: String? = iter.next()
                val device2List = device2?.split("|")
                // Compares only the part before the first "|". For id "A", both "A|11:22" and
                // "A|33:44" are removed, while "AB|11:22" stays.
                if (device2List != null && device2List.isNotEmpty() && device.idSharedPreferences == device2List[0]) {
                    iter.remove()
                }
            }
            savePreferenceSet(device.getPreference(), devicesPaired)

            // Clears the CGM id that saveDevice recorded, whichever CGM it was.
            if(device.type == DeviceType.GCM ){
                sharedPreferences!!.edit().remove("glucometer_free_style").commit()
            }

            // Keyed on deviceName. Clears the stored connection keys for this CGM and every value
            // in SecureStorage. These edits use apply(), which writes asynchronously, unlike the
            // commits above.
            if(device.deviceName == "FreeStyleLibre"){
                sharedPreferences!!.edit().remove("freestyle_url").apply()
                sharedPreferences!!.edit().remove("header_version_freestyle").apply()
                sharedPreferences!!.edit().remove("header_product_freestyle").apply()

                sharedPreferences!!.edit().remove("patient_freestyle").apply()
                seureStorage.clearData()

            }
        }
        else{
            if(device.deviceName != "fitbit")
                sharedPreferences.edit().remove("other_sources").commit()
            else
                sharedPreferences.edit().remove("fitbit_preference").commit()
        }

        // Runs for every category, other sources included, and clears either the bolus or the
        // basal pair of keys depending on identification.
        if(device.identification == "mallya"){
            sharedPreferences.edit().remove("last_duid_bolus").apply()
            sharedPreferences.edit().remove("mounting_id_bolus").apply()
        }else if(device.identification == "mallya_basal"){
            sharedPreferences.edit().remove("last_duid_basal").apply()
            sharedPreferences.edit().remove("mounting_id_basal").apply()
        }
    }

    /**
     * The removal is committed before the set is put, so the second commit stores the set as a new
     * value instead of comparing it with what was there. Both commits run synchronously on the
     * calling thread.
     */
    fun savePreferenceSet(preference: String?, set: MutableSet<String>?){
        val editor = sharedPreferences.edit()
        editor.remove(preference)
        editor.commit()
        editor.putStringSet(preference, set)
        editor.commit()
    }

    fun setDeviceBeurer(device : BluetoothDevice?){
        beurerDevice = device
    }

    /**
     * Returns whatever BluetoothHelper.getAdress finds for this id in the category set; the
     * matching rule lives in that helper.
     */
    fun getDeviceAddress(device: Device): String?{
        val devicesConnectedSet = sharedPreferences!!.getStringSet(device.getPreference(), HashSet<String>())!!
        return BluetoothHelper.getAdress(devicesConnectedSet, device.idSharedPreferences)
    }

    /**
     * Each field is read only when the device declares a preference key for it. A missing key or
     * missing value leaves that field null in the result.
     */
    fun getDeviceExtraInfo(device: Device): DeviceExtraInfo {
        val extraInfoPref = device.deviceInfoExtraPref
        val deviceName = device.deviceName
        val model = extraInfoPref?.modelPref?.let { sharedPreferences.getString(it, null) }
        val serialNumber = extraInfoPref?.serialNumberPref?.let { sharedPreferences.getString(it, null) }
        val manufacturer = extraInfoPref?.manufacturerPref?.let { sharedPreferences.getString(it, null) }
        val hardware = extraInfoPref?.hardwarePref?.let { sharedPreferences.getString(it, null) }
        val firmware = extraInfoPref?.firmwarePref?.let { sharedPreferences.getString(it, null) }
        val software = extraInfoPref?.softwarePref?.let { sharedPreferences.getString(it, null) }

        return DeviceExtraInfo(deviceName, model, serialNumber, manufacturer, hardware, firmware, software)
    }

    /**
     * The key joins deviceName with "|system_id"; 0 is returned when nothing is stored.
     */
    fun getSystemIdNovoPen(device: Device): Long {
        return sharedPreferences!!.getLong("${device.deviceName}|system_id", 0L)
    }

    /**
     * True when any CGM pairing exists or an other source is chosen under "other_sources". The
     * separate key written for the name-matched other source is not counted.
     */
    fun hasCgmConnected(): Boolean{
        val devicesConnectedSet = sharedPreferences!!.getStringSet("cgms", HashSet<String>())
        val otherSources = sharedPreferences.getString("other_sources","")
        return (devicesConnectedSet!!.size > 0 || otherSources != "")
    }

    /**
     * Rebuilds the three lists, so the result follows the current preferences; CGMs and pumps are
     * not checked.
     */
    fun hasBluetoothDeviceConnected(): Boolean{
        val listOfDevices = getListOfGlucometers()+getListOfSmartPens()+getListOfTensiometers()
        return listOfDevices.any {
            it.isConnected && it.isBLE
        }
    }

    /**
     * Exact match against LIST_OF_NOVOS, so the name must equal a list entry character for
     * character.
     */
    fun isNovoPen(deviceName: String): Boolean{
        return LIST_OF_NOVOS.contains(deviceName)
    }

    /**
     * Compares only connected smart pens whose names are in LIST_OF_NOVOS, and returns the first
     * whose stored system id equals systemId, or null. With systemId 0, a pen with no stored id
     * matches, because getSystemIdNovoPen defaults to 0.
     */
    fun getDeviceBySystemId(systemId: Long): Device? {
        val listOfDevices = getListOfSmartPens().filter {
            it.isConnected && LIST_OF_NOVOS.contains(it.deviceName)
        }

        val device = listOfDevices.find {
            val deviceSystemId = getSystemIdNovoPen(it)
            systemId == deviceSystemId
        }

        return device
    }

}
