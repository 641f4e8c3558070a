/*
 * Connects a user's LibreLinkUp account and pulls its glucose readings into the local Cgm table.
 * doLogin drives setup: it resolves the regional API URL, logs in, and stores the token and
 * password in SecureStorage and the patient id and email in SharedPreferences. It then makes sure
 * data access is granted by accepting pending invitations, and registers the encrypted credentials
 * with the main backend. Later, getDownloadData reads those stored values, downloads graph data,
 * retries once after refreshToken on failure and saves new readings through processData, so
 * doLogin has to succeed first.
 */
package com.lorlemex.android.repository

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.EncryptionUtil
import com.lorlemex.android.common.utils.SecureStorage
import com.lorlemex.android.common.utils.UserData
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.FreestyleResponseData
import com.lorlemex.android.model.response.GraphData
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class FreestyleRepository @Inject constructor(
    val database: LorleMexDatabase,
    val secureStorage: SecureStorage,
    val sharedPreferences: SharedPreferences,
    val remoteConfigRepository: RemoteConfigRepository,
    val sdApi: AppRestInterface, // API principal para enviar datos al backend
    val freestyleApi: FreeStyleRestInterface, // API para LibreLinkUp
    val applicationContext: Context
    ) {

    /**
     * Returns success only when login succeeds and either download access already exists or every
     * pending invitation is accepted. The outcome of the backend registration does not change the
     * result.
     */
    suspend fun doLogin(email: String, password: String, country: String): Resource<Boolean>{
        // Obtener la URL de la API basada en el país
        val freestyleApiUrl = getApiUrlForCountry(country)
        if(freestyleApiUrl == null){
            return Resource.error()
        }else{
            // The URL is saved under freestyle_url before logging in; this class never reads it
            // back.
            sharedPreferences.edit().putString("freestyle_url", freestyleApiUrl).apply()
        }
        try {
            val response = freestyleApi.login(LoginRequest(email, password))
            if(response.isSuccessful && response.body() != null){
                // The token is stored before checkDownoad runs, because that method reads it back
                // from SecureStorage.
                val token = response.body()!!.data.authTicket.token
                secureStorage.saveToken(token)
                secureStorage.savePassword(password)
                val patientID = response.body()!!.data.user.id

                // patient_freestyle and email_freestyle must be written before checkDownoad runs.
                // refreshToken and the download methods read them later.
                sharedPreferences.edit()
                    .putString("patient_freestyle",patientID)
                    .apply()
                sharedPreferences.edit()
                    .putString("email_freestyle",email)
                    .apply()

                if(checkDownoad()){
                    // Si se cumple la condición, ya se puede descargar
                    loginLibrLinkApi(token, email, password, country)
                    return Resource.success(true)
                } else{
                    // No se puede descargar si no se acepta la invitación de LibreLinkUp
                    // Se obtienen las invitaciones
                    val invitacionesIddList = getInvitations(token, patientID)
                    // No invitations means access cannot be granted, so the login is reported as
                    // failed even though the token is already saved.
                    if(invitacionesIddList.isEmpty()){

                        return Resource.error()
                    }
                    // map is inline, so the return inside the lambda leaves doLogin at the first
                    // invitation that fails. Invitations accepted before it stay accepted.
                    invitacionesIddList.map {
                        val result = acceptInvitation(it, token, patientID)
                        if(!result){
                            return Resource.error()
                        }
                    }
                    // Ahora se puede descargar
                    loginLibrLinkApi(token, email, password, country)
                    return Resource.success(true)
                }
            } else {
                return Resource.error()
            }
        } catch (e: Exception){
            DebugLog.log("Error login"+e.message)
            return Resource.error()
        }
    }
    /**
     * Lists the ids of invitations pending for the patient. An HTTP failure, a null argument or
     * any exception gives an empty list, which doLogin treats as failure.
     */
    suspend fun getInvitations(token: String?, patient: String?): List<String>{
        try {
            val invitations = freestyleApi
                .getInvitations(patient!!, "Bearer ${token!!}", getAccountIdHash(patient))

            return if(invitations.isSuccessful && invitations.body() != null){
                invitations.body()!!.data.map {
                    it.id
                }
            } else {
                emptyList()
            }

        } catch (e: Exception){
            DebugLog.log("Error login"+e.message)
            return emptyList()
        }
    }
    /**
     * True only for a successful reply with a non-null body; a null token throws and is caught as
     * false.
     */
    suspend fun acceptInvitation(invitation: String, token: String?, patient: String): Boolean {
        try {
            val invitations = freestyleApi
                .acceptInvitations(invitation, "Bearer ${token!!}", getAccountIdHash(patient))

            return invitations.isSuccessful && (invitations.body() != null)

        } catch (e: Exception){
            DebugLog.log(e.message)
            return false
        }
    }
    /**
     * Probes the graph endpoint with the stored patient id and token. Status 0 in the body means
     * data can be read; any other status, an HTTP error or an exception means it cannot.
     */
    suspend fun checkDownoad(): Boolean{
        // Se comprueba si se permite descargar datos
        // Si es así, nos podemos conectar con LibreLinkApi y cuando se haga esto, nos podremos
        // conectar directamente con SD api para subir los datos
        val patientId = sharedPreferences.getString("patient_freestyle","")
        val token = secureStorage.getToken()
        try {
            val response = freestyleApi.downloadData(patientId!!, "graph","Bearer ${token!!}", getAccountIdHash(patientId))
            val data = response.body()
            return if(response.isSuccessful && response.body() != null){
                data!!.status == 0
            } else {
                false
            }

        } catch (e: Exception){
            DebugLog.log("Error login"+e.message)
            return false
        }
    }
    /**
     * Downloads and stores the latest readings. A non-zero status, an unsuccessful reply or an
     * exception leads to a single retry through tryAgainDownload.
     */
    suspend fun getDownloadData(){
        val patientId = sharedPreferences.getString("patient_freestyle","")
        val token = secureStorage.getToken()
        try {
            try{
                val response = freestyleApi.downloadData(patientId!!,
                    "graph",
                    "Bearer ${token!!}",
                    getAccountIdHash(patientId))
                val responseBody = response.body()
                if(response.isSuccessful && responseBody != null){
                    if(responseBody.status == 0){
                        processData(responseBody)
                    } else {
                        // Error al descargar los datos, recargar el api token y volver a intentar descargarlo
                        tryAgainDownload(patientId)
                    }
                } else {
                    // Error al descargar los datos, recargar el api token y volver a intentar descargarlo
                    tryAgainDownload(patientId)
                }
            } catch (e: Exception){
                // Exceptions thrown by tryAgainDownload here are not caught; they reach the caller
                // after the finally block runs.
                DebugLog.log(e.message)
                // Error al descargar los datos, recargar el api token y volver a intentar descargarlo
                tryAgainDownload(patientId!!)
            }
        }
        finally {
            // The refresh_cgm broadcast goes out on every exit, including failures, so listeners
            // refresh even when nothing new was saved.
            val intent = Intent("refresh_cgm")
            applicationContext.sendBroadcast(intent)
        }
    }
    /**
     * Makes one more attempt after logging in again. If the refresh fails it returns silently, and
     * a non-zero status or HTTP error on the retry is ignored without further attempts.
     */
    suspend fun tryAgainDownload(patient: String){
        val result = refreshToken()
        if(!result){
            // Error al recargar api token
            return
        } else {
            val token = secureStorage.getToken()!!
            val response = freestyleApi.downloadData(patient,
                "graph",
                "Bearer $token",
                getAccountIdHash(patient))
            val responseBody = response.body()
            if(response.isSuccessful && responseBody != null){
                if(responseBody.status == 0){
                    processData(responseBody)
                }
            }
        }
    }
    /**
     * Posts the username, the LibreLinkUp token and the encrypted email, password and country as
     * code to the main backend. The signature is a SHA-1 over code among other values, so code
     * must be computed first. The outcome is only logged.
     */
    suspend fun loginLibrLinkApi(accesToken: String, email: String, password: String, country: String){
        val user = database.userDao().getUser()
        // esto es para identificar que se ha subido desde LibreLinkUp, para eso se enviar el access token de LL
        val args = HashMap<String, String?>()
        args["username"] = user.username
        // Access token del LL API
        args["access_token"] = accesToken
        val code = EncryptionUtil.encrypt(UserData(email, password, country))
        args["code"] = code

        args["HTTP_OAUTH"] = Utils.sha1(user.username + "cgm/librelinkuppost" + code + user.apikey)

        try {
            val response = sdApi.loginLibrelink(args)
            if(response.isSuccessful){
                DebugLog.log("Success login Freestyle with SD api")

            } else {
                DebugLog.log("Error login Freestyle with SD api")
            }
        }catch (e: Exception){
            DebugLog.log("Error login Freestyle with SD api"+e.message)
        }
    }
    /**
     * Collects every graph point plus the current measurement and skips any whose date and hour
     * already exist in the Cgm table. The rest go in with one insert call, which may get an empty
     * list.
     */
    suspend fun processData(dataResponse: FreestyleResponseData){
        val freestyleList = mutableListOf<Cgm>()
        val user = database.userDao().getUser()
        dataResponse.data.graphData.map {
            val cgm = parseCgm(it, user.username!!)
            val value = database.cgmDao().getCgmDateHour(cgm.date!!, cgm.hour!!)
            if (value == null) {
                freestyleList.add(cgm)
            }
        }
        // Agregar el último valor de glucosa, si no es nulo
        dataResponse.data.connection.glucoseMeasurement?.let {
            val cgm = parseCgm(it, user.username!!)
            val value = database.cgmDao().getCgmDateHour(cgm.date!!, cgm.hour!!)
            if (value == null) {
                freestyleList.add(cgm)
            }
        }

        // Insertar los datos de Freestyle en la base de datos
        database.cgmDao().insertCgm(freestyleList)
    }
    /**
     * Builds a Cgm row from one reading. The timestamp is parsed with the pattern M/d/yyyy h:mm:ss
     * a, so a time of 2:05:09 PM gives hour 14:05, and seconds are dropped from the key that
     * processData checks. Each row gets a new guid, trendrate 0 and sync_pending set to Y.
     */
    fun parseCgm(cgmFreestyle: GraphData, username: String): Cgm {
        val cgm = Cgm()
        cgm.guid = generateGuid(username)
        cgm.cgm = "FreeStyleLibre"
        cgm.hour = UtilsNew.convertDate2(cgmFreestyle.Timestamp, "M/d/yyyy h:mm:ss a", "HH:mm")
        cgm.date = UtilsNew.convertDate2(cgmFreestyle.Timestamp, "M/d/yyyy h:mm:ss a", "yyyyMMdd")
        cgm.glucose = cgmFreestyle.ValueInMgPerDl.toFloat()
        cgm.source = "LibreLink"
        cgm.trendarrow = cgmFreestyle.TrendArrow.toString()
        cgm.trendrate = 0.0f
        cgm.sync_pending = "Y"
        cgm.time = UtilsNew.convertToMillis(cgmFreestyle.Timestamp, "M/d/yyyy h:mm:ss a")

        return cgm
    }
    /**
     * Logs in again with the stored email and password and replaces the saved token. A missing
     * password throws and is caught as false.
     */
    suspend fun refreshToken(): Boolean{
        val email = sharedPreferences.getString("email_freestyle","")
        val password = secureStorage.getPassword()
        try {
            val loginRequest = LoginRequest(email!!, password!!)
            val response = freestyleApi.login(loginRequest)
            return if(response.isSuccessful && response.body() != null){
                val token = response.body()!!.data.authTicket.token
                secureStorage.saveToken(token)
                true
            } else {
                false
            }
        } catch (e: Exception){
            DebugLog.log(e.message)
            return false
        }
    }
    /**
     * On a successful reply, stores MinVersion, which may be null, under header_version_freestyle
     * and returns apiUrl. A missing body or field, an HTTP error or an exception gives null.
     */
    suspend fun getApiUrlForCountry(countryCode: String): String? {
        return try {
            val response = freestyleApi.getConfig(countryCode)
            if(response.isSuccessful){
                sharedPreferences.edit().putString("header_version_freestyle", response.body()?.data?.MinVersion).apply()
                response.body()?.data?.apiUrl
            }else{
                null
            }
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Blocks the calling thread until the whole doLogin flow finishes, using credentials decrypted
     * from freestyleData. The Resource that doLogin returns is discarded.
     */
    fun doFreestyleLogin(freestyleData: String){
        runBlocking {
            val freestyle = EncryptionUtil.decrypt(freestyleData)
            doLogin(freestyle.user, freestyle.pwd, freestyle.country)
        }
    }

}
