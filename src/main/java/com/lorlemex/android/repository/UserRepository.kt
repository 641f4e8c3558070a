/*
 * Handles sign-in, registration and token exchange against the server API, then copies the
 * server's user and configuration data into the local database and shared preferences. Email login
 * and UUID login each build a form body with device details and a SHA-1 signature, post it, and
 * pass a successful body to manageLoginResponse. That method rewrites the stored user row and
 * trades the returned value for an auth code, then for access and refresh tokens. It then pulls
 * preferences and sets first-run flags; if the token chain fails, it returns an error before
 * preferences or flags are touched. Registration stores the returned user and, for new accounts
 * outside three named services, builds a Config from onboarding answers and sends it. Failures
 * come back as Resource.error, carrying the HTTP code when a response arrived and no code when the
 * call threw.
 */
package com.lorlemex.android.repository

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import com.lorlemex.android.common.CredentialsManager
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.ServerUrl
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.LorleMexDatabase
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.di.TokenManager
import com.lorlemex.android.model.Resource
import com.lorlemex.android.model.response.AccesRefreshTokenResponse
import com.lorlemex.android.model.response.AuthResponse
import com.lorlemex.android.model.response.LoginResponse
import com.lorlemex.android.model.response.PreferencesResponse
import com.lorlemex.android.model.response.UserPref
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every method that reads the user goes through mDatabase.userDao().getUser() and writes the same
 * object back, so the class works on one stored user row. Some methods read the "token" value from
 * the default preferences rather than from the injected sharedPreferences.
 */
class UserRepository @Inject constructor(
    val mDatabase: LorleMexDatabase,
    val sdApi: AppRestInterface,
    val sharedPreferences: SharedPreferences,
    val tokenManager: TokenManager,
    val lorleMexRepository: LorleMexRepository,
    val context: Context
) {

    /**
     * A 2xx reply with a body goes to manageLoginResponse. A 403 reply tries to use the "username"
     * field of the JSON error body as the message. Any other code becomes error(code), and an
     * exception thrown by the call becomes error() with no code. A null service and an empty
     * service both end up sent as "".
     */
    suspend fun loginUser(
        email: String,
        password: String,
        service: String? = "",
        serviceToken: String,
        token: String
    ): Resource<Boolean> {

        // A new random id is sent as device_id on every call. The value stored afterwards is the
        // device_id from the server reply, not this one.
        val uuid: String = UUID.randomUUID().toString()
        // If the "token" key is missing, the firebase field is sent as an empty string.
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)
        val firebase = sharedPreference!!.getString("token", "")
        val bodyLogin: HashMap<String, String> = HashMap()
        bodyLogin["email"] = email
        bodyLogin["pass"] = password
        val timeZone = Utils.getTimeZone()
        bodyLogin["timezone"] = timeZone
        bodyLogin["token"] = token
        bodyLogin["servicetoken"] = serviceToken
        // The "mobile" value joins model, manufacturer and product with single spaces, in the same
        // order used inside the signature below.
        bodyLogin["mobile"] = android.os.Build.MODEL + " " + android.os.Build.MANUFACTURER + " " + android.os.Build.PRODUCT
        bodyLogin["device"] = android.os.Build.MODEL
        bodyLogin["device_manufacturer"] = android.os.Build.MANUFACTURER
        bodyLogin["device_product"] = android.os.Build.PRODUCT
        bodyLogin["firebase"] = firebase ?: ""
        bodyLogin["os"] = "Android"
        bodyLogin["service"] = service ?: ""
        bodyLogin["device_id"] = uuid
        val hostUrl = "newuserregister/loginpost"
        val oAuth =
            Utils.sha1(
                hostUrl + email +
                        password +
                        android.os.Build.MODEL + " " +
                        android.os.Build.MANUFACTURER + " " +
                        android.os.Build.PRODUCT +
                        "register"
            )
        bodyLogin["HTTP_OAUTH"] = oAuth


        // Two separate try blocks: the first turns transport failures into a code-less error, and
        // the second covers reading the response.
        var response: Response<LoginResponse>;
        try {
            response = sdApi.loginUser(bodyLogin)
        } catch (e: Exception) {
            return Resource.error()
        }
        try {
            if (response.isSuccessful && response.body() != null) {
                val loginResponse = response.body()
                return manageLoginResponse(loginResponse)
            } else {
                // If the error body is missing, is not JSON or has no "username" key, the catch
                // below falls back to an error carrying only the 403 code.
                if (response.code() == 403) {
                    try {
                        val errorBody =
                            JSONObject(response.errorBody()!!.string()).getString("username")

                        Log.d("ERROR", errorBody);
                        return Resource.error(response.code(), errorBody)

                    } catch (e: Exception) {
                        Log.d("ERROR", "" + e.message);
                        return Resource.error(response.code());
                    }
                }
                return Resource.error(response.code())
            }

        } catch (e: Exception) {
            return Resource.error()
        }
    }

    /**
     * Both callers pass a body they have already checked is non-null. Fields are copied onto the
     * existing row, so any field missing from the response is stored as null.
     */
    suspend fun manageLoginResponse(loginResponse: LoginResponse?): Resource<Boolean> {
        // The row is changed and written back with upDateSuspend rather than inserted, so a user
        // row must already exist.
        var usuario: User = mDatabase.userDao().getUser()
        usuario.apikey = loginResponse?.apikey
        usuario.firstname = loginResponse?.first_name
        usuario.email = loginResponse?.email
        usuario.lastname = loginResponse?.last_name
        usuario.username = loginResponse?.username
        usuario.partner = loginResponse?.partner
        usuario.domain = loginResponse?.domain
        usuario.urlPicture = loginResponse?.picture
        usuario.code = loginResponse?.token
        usuario.uuid = loginResponse?.device_id
        mDatabase.userDao()
            .upDateSuspend(usuario!!)
        // "uuid_smd" is overwritten only when the server sends a uuid; otherwise the earlier value
        // stays. commit writes synchronously.
        if (loginResponse?.uuid != null) {
            sharedPreferences.edit().putString("uuid_smd", loginResponse?.uuid).commit()
        }

        // By this point the user row is already saved. A failed token exchange therefore returns
        // an error with the new user data stored but no preferences fetched and no flags set.
        val authToken = loginResponse!!.wrench
        if (!getAuthToken(authToken)) {
            return Resource.error()
        }
        // getPreferences catches its own errors, so a failure there does not stop the login from
        // succeeding.
        getPreferences(usuario)
        // One editor is reused, and every put is followed by commit. Each commit therefore also
        // writes any puts made before it.
        val editor = sharedPreferences.edit()
        editor.putBoolean("boarding_complete", true).commit()
        // The first-run date is written only when none is stored, so the earliest login or
        // registration time is kept.
        if (sharedPreferences.getLong("first_run_date", 0) == 0L) {
            editor.putLong("first_run_date", Date().time).commit()
        }
        editor.putBoolean("first_run", true).commit()
        editor.putInt("syncType", 1).commit()
        editor.putString("username", usuario.username).commit()
        val calendar = Calendar.getInstance()

        // Stores the current week number from the default Calendar, for example 12 for a date in
        // late March.
        editor.putInt("hba1c_week", calendar.get(Calendar.WEEK_OF_YEAR)).commit()


        return Resource.success(true)
    }


    /**
     * Checks the password again using the stored email and device id. A successful reply only
     * saves the credentials; it does not touch the user row, tokens or preferences.
     */
    suspend fun doSimpleLogin(password: String): Resource<Boolean> {
        val email = mDatabase.userDao().getUser().email
        val uuid = mDatabase.userDao().getUser().uuid


        val bodyLogin: HashMap<String, String> = HashMap()
        bodyLogin["email"] = email
        bodyLogin["pass"] = password
        bodyLogin["device_id"] = uuid


        var response: Response<LoginResponse>;
        try {
            response = sdApi.loginUser(bodyLogin)
        } catch (e: Exception) {
            DebugLog.log("Login not succesful")
            return Resource.error()
        }
        try {
            if (response.isSuccessful) {
                DebugLog.log("Login succesful")
                CredentialsManager.saveCredentials(context, email, password);
            } else {

                DebugLog.log("Login not succesful")

            }
            // Unlike loginUser, a rejected login comes back as success(false). Only a thrown
            // exception produces error(), which lets callers tell a network failure apart from a
            // wrong password.
            return Resource.success(response.isSuccessful)
        } catch (e: Exception) {
            DebugLog.log("Login not succesful")
            return Resource.error()
        }
    }

    /**
     * Always returns true, because getPreferences swallows its own exceptions.
     */
    suspend fun refreshPreferences(): Boolean {
        val usuario = mDatabase.userDao().getUser()
        getPreferences(usuario!!)
        return true
    }

    /**
     * Lets callers that are not coroutines start a refresh. The CompletableFuture returned by
     * GlobalScope.future is discarded, so the work runs detached from any lifecycle and its result
     * is never observed.
     */
    fun refreshPreferencesJava() {
        GlobalScope.future {
            refreshPreferences()
        }
    }


    /**
     * On success, returns the server's "new" flag string. Only HTTP 201 counts as success; any
     * other code, or a 201 with no body, becomes error(code).
     */
    suspend fun registerUser(
        mConfig: Config,
        token: String,
        email: String,
        pass: String,
        service: String,
        serviceToken: String,
        firstname: String,
        lastname: String,
        phone: String? = null,
        card: String? = null
    ): Resource<String> {

        val sharedPreference = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
        val firebase = sharedPreference!!.getString("token", "")

        val bodyRegister: HashMap<String, Any?> = HashMap()
        bodyRegister["email"] = email
        bodyRegister["pass"] = pass
        bodyRegister["token"] = token
        bodyRegister["servicetoken"] = serviceToken
        bodyRegister["firstname"] = firstname
        bodyRegister["lastname"] = lastname
        val timeZone = Utils.getTimeZone()
        bodyRegister["timezone"] = timeZone
        if (phone != null) {
            bodyRegister["phone"] = phone
        }
        // The card is sent as "tarjeta" only when it is non-empty, while the phone is sent
        // whenever it is non-null, even if it is empty.
        if (card != null && card.length != 0) {
            bodyRegister["tarjeta"] = card
        }
        bodyRegister["provider"] = service
        // The path becomes "newuserregisterpost". The final signature is SHA-1 of that path +
        // email + pass + token + device string + "register", and it is built up in pieces across
        // the lines below.
        var hostUrl = "newuserregister"
        val operacion = "post"
        hostUrl += operacion
        var oAuth = "" + email
        oAuth += pass
        oAuth += token
        // cedula comes from the injected preferences and is added only when it is non-empty.
        val cedula: String? = sharedPreferences.getString("cedula", "")
        if (cedula != null && cedula.length != 0) {
            bodyRegister["cedula"] = cedula
        }

        val uuid: String = UUID.randomUUID().toString()
        bodyRegister["mobile"] = android.os.Build.MODEL + " " + android.os.Build.MANUFACTURER + " " + android.os.Build.PRODUCT
        bodyRegister["device"] = android.os.Build.MODEL
        bodyRegister["device_manufacturer"] = android.os.Build.MANUFACTURER
        bodyRegister["device_product"] = android.os.Build.PRODUCT
        bodyRegister["firebase"] = firebase ?: ""
        bodyRegister["os"] = "Android"
        bodyRegister["service"] = service
        oAuth += android.os.Build.MODEL + " " +
                android.os.Build.MANUFACTURER + " " +
                android.os.Build.PRODUCT
        bodyRegister["device_id"] = uuid
        oAuth = Utils.sha1(hostUrl + oAuth + "register")
        bodyRegister["HTTP_OAUTH"] = oAuth


        try {
            val response: Response<LoginResponse> = sdApi.registerUser(bodyRegister)
            val registerResponse = response.body()
            if (response.isSuccessful && response.code() == 201) {
                if (registerResponse != null) {

                    var usuario: User = mDatabase.userDao().getUser()
                    usuario.email = registerResponse.email
                    usuario.username = registerResponse.username
                    usuario.firstname = registerResponse.first_name
                    usuario.lastname = registerResponse.last_name
                    usuario.code = registerResponse.token
                    usuario.domain = registerResponse.domain
                    if (phone != null) {
                        usuario.phone = phone
                    }
                    if (card != "") {
                        usuario.partner = card
                    }
                    usuario.partner = registerResponse.partner
                    usuario.apikey = registerResponse.apikey

                    // A non-empty picture replaces the stored URL; an empty string keeps the
                    // previous one.
                    if (registerResponse.picture != "") {
                        usuario.urlPicture = registerResponse.picture
                    }
                    usuario.uuid = registerResponse.device_id
                    mDatabase.userDao()
                        .upDateSuspend(usuario)
                    // These writes use apply, which is asynchronous, whereas manageLoginResponse
                    // uses commit. On the "N" path, boarding_complete is never set here.
                    val editor = sharedPreferences.edit()
                    if (sharedPreferences.getLong("first_run_date", 0) == 0L) {
                        editor.putLong("first_run_date", Date().time).apply()
                    }
                    editor.putBoolean("first_run", true).apply()
                    editor.putInt("syncType", 1).apply()
                    editor.putString("username", usuario.username).apply()

                    val calendar = Calendar.getInstance()

                    editor.putInt("hba1c_week", calendar.get(Calendar.WEEK_OF_YEAR)).apply()


                    val esNuevo: String = registerResponse.new

                    // Returns early when the account is not new ("N") or the service is one of the
                    // three entregandosalud providers. Example: new "S" with service "APP" takes
                    // the else branch and seeds the configuration.
                    if (esNuevo == "N" || service == "entregandosalud_co" || service == "entregandosalud_ar" || service == "entregandosalud") {
                        return Resource.success(esNuevo)
                    } else {
                        //Si es nuevo debemos guardar la configuración e inmediatamente sincronizarla
                        editor.putBoolean("boarding_complete", true).apply()
                        mConfig.username = registerResponse.username
                        // The onboarding answer is stored one higher than the config value. A
                        // stored 2 becomes 1, and a missing key becomes -1.
                        mConfig.sexo = sharedPreferences.getInt("wow_b_sex", 0) - 1
                        mConfig.dob = (sharedPreferences.getLong("wow_b_dob", 0))
                        // A meal answer other than 1 sets both use_rapida and use_lenta to 0. The
                        // type check below may then set use_lenta back to 1. Example: type 1 with
                        // meal 0 gives use_rapida 0, use_lenta 1 and bloodglucose 1.
                        if (sharedPreferences.getInt("wow_b_meal", 0) == 1) {
                            mConfig.use_rapida = 1
                        } else {
                            mConfig.use_rapida = 0
                            mConfig.use_lenta = 0
                        }
                        if (sharedPreferences.getInt("wow_b_pills", 0) == 1) {
                            mConfig.use_pastilla = 1
                        } else {
                            mConfig.use_pastilla = 0
                        }
                        mConfig.type = sharedPreferences.getInt("wow_b_type", 0)

                        if (sharedPreferences.getInt("wow_b_type", 0) != 2) {
                            mConfig.bloodglucose = 1
                            mConfig.use_lenta = 1
                        }
                        // The configuration is saved locally first and then passed to
                        // lorleMexRepository.sendConfig.
                        mDatabase.configDao().upDatesuspend(mConfig)
                        lorleMexRepository.sendConfig(mConfig)

                        return Resource.success(esNuevo)
                    }
                } else {
                    return Resource.error(
                        response.code()
                    )
                }
            } else {
                return Resource.error(
                    response.code()
                )
            }
        } catch (e: Exception) {
            return Resource.error()
        }
    }


    /**
     * Builds its own Retrofit client on each call, with a fixed base URL and a default
     * OkHttpClient instead of the injected sdApi. It sends the value as a Bearer header, then
     * passes the returned auth_code to getAccessRefreshToken. Every failure path returns false.
     */
    private suspend fun getAuthToken(authToken: String?): Boolean {
        val serviceAuth = Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://api.app.example/1/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()
            .create(AppRestInterface::class.java)

        val body: HashMap<String, String> = HashMap()
        body["grant_type"] = "authorization_code"
        var response: Response<AuthResponse>;
        try {
            response = serviceAuth.authToken("Bearer $authToken", body)

        } catch (e: Exception) {
            return false
        }
        try {
            if (response.isSuccessful && response.body() != null) {
                val authToken1 = response.body()!!
                return getAccessRefreshToken(authToken1.auth_code)
            } else {
                return false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Reads the username from the stored user row. It must therefore run after manageLoginResponse
     * has written that row. A reply missing either token throws at the !! below, which the catch
     * turns into false.
     */
    private suspend fun getAccessRefreshToken(authCode: String): Boolean {
        val usuario = mDatabase.userDao().getUser()
        val body: HashMap<String, String> = HashMap()
        body["grant_type"] = "access_token"
        body["username"] = usuario!!.username
        body["auth_code"] = authCode
        var response: Response<AccesRefreshTokenResponse>;
        try {
            response = sdApi.accesRefreshToken(body)
        } catch (e: Exception) {
            return false
        }
        try {
            if (response.isSuccessful && response.body() != null) {
                val accessToken = response.body()?.access_token
                val refreshToken = response.body()?.refresh_token
                tokenManager.saveTokens(accessToken!!, refreshToken!!, usuario.username)
                Log.d("TOKENS", "AccesToken saved")
            } else {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Sets the ejercicio flag to 1 on the stored user and writes the row back.
     */
    suspend fun saveUserExercise(){
        var usuario = mDatabase.userDao().getUser()
        usuario!!.ejercicio = 1
        mDatabase.userDao().upDateSuspend(usuario)

    }

    /**
     * The signature is SHA-1 of username + "preferencesget" + apikey, using the apikey that
     * manageLoginResponse has just stored.
     */
    private suspend fun getPreferences(
        usuario: User
    ) {
        try {
            val sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)
            val firebase = sharedPreference!!.getString("token", "")
            val hostUrl = "preferencesget"
            val oAuth = Utils.sha1(usuario.username  + hostUrl + usuario.apikey )

            val response: Response<PreferencesResponse> = sdApi.getPreferences(
                usuario.username,
                usuario.uuid,
                oAuth,
                firebase ?: ""
            )
            if (response.isSuccessful && response.body() != null) {
                val configResponse = response.body()!!
                //Acá debemos guardar la configuración
                val configActual = mDatabase.configDao().getconfiguration()
                val config = configResponse.config

                // The server's configuration replaces the local one but keeps the local _id and
                // pais, and is marked as not pending sync. dob is scaled by 1000, so 946684800
                // becomes 946684800000.
                config._id = configActual._id
                config.pais = configActual.pais
                config.sync_pending = "N"
                config.dob = config.dob * 1000

                mDatabase.configDao().upDatesuspend(config)


                // Profile fields are copied onto the caller's User object, which is changed in
                // place and then saved.
                val user: UserPref = configResponse.user

                usuario.phone = user.phone
                usuario.cp = user.cp
                usuario.identity_card = user.identity_card
                usuario.lastname2 = user.second_last_name
                usuario.email = user.email
                usuario.firstname = user.first_name
                usuario.lastname = user.last_name
                usuario.urlPicture = user.picture

                mDatabase.userDao().upDateSuspend(usuario!!)

            } else {
                // A non-2xx reply or an empty body leaves local data unchanged without logging
                // anything.
                return
            }
        } catch (e: Exception) {
            // Any exception, from the network, parsing or the database, is logged and swallowed,
            // so callers never see it.
            DebugLog.log(e.message)
        }
    }


    suspend fun updateUser(usuario : User){
        mDatabase.userDao().upDateSuspend(usuario)
    }

    /**
     * Logs in with an existing uuid instead of email and password, using the fixed token "SD",
     * service "APP" and an empty servicetoken. In the signature, uuid and "SD" take the place of
     * email and password. A successful reply goes through manageLoginResponse; every other outcome
     * is error() with no code.
     */
    suspend fun doLoginWithUUID(uuid : String): Resource<Boolean> {
        // uuid2 is a fresh random device_id for this call, separate from the uuid that identifies
        // the account.
        val uuid2: String = UUID.randomUUID().toString()
        val sharedPreference = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
        val firebase = sharedPreference!!.getString("token", "")
        val bodyLogin: HashMap<String, String> = HashMap()
        bodyLogin["uuid"] = uuid
        val timeZone = Utils.getTimeZone()
        bodyLogin["timezone"] = timeZone
        bodyLogin["token"] = "SD"
        bodyLogin["servicetoken"] = ""
        bodyLogin["mobile"] = android.os.Build.MODEL + " " + android.os.Build.MANUFACTURER + " " + android.os.Build.PRODUCT
        bodyLogin["device"] = android.os.Build.MODEL
        bodyLogin["device_manufacturer"] = android.os.Build.MANUFACTURER
        bodyLogin["device_product"] = android.os.Build.PRODUCT
        bodyLogin["firebase"] = firebase ?: ""
        bodyLogin["os"] = "Android"
        bodyLogin["service"] = "APP"
        bodyLogin["device_id"] = uuid2
        val hostUrl = "newuserregister/loginpost"
        val oAuth =
            Utils.sha1(
                hostUrl + uuid +
                        "SD" +
                        android.os.Build.MODEL + " " +
                        android.os.Build.MANUFACTURER + " " +
                        android.os.Build.PRODUCT +
                        "register"
            )
        bodyLogin["HTTP_OAUTH"] = oAuth


        var response: Response<LoginResponse>;
        try {
            response = sdApi.loginWithUUID(bodyLogin)
        } catch (e: Exception) {
            DebugLog.log(e.message)
            return Resource.error()
        }
        try {
            if (response.isSuccessful && response.body() != null) {
                val loginResponse = response.body()
                return manageLoginResponse(loginResponse)
            } else {
                return Resource.error()
            }

        } catch (e: Exception) {
            DebugLog.log(e.message)
            return Resource.error()
        }
    }
}
