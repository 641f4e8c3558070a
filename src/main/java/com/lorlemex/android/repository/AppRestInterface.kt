/*
 * Declares the app's HTTP API as a Retrofit service interface: Retrofit builds the implementation
 * at runtime, and each method turns its arguments into one request against the base URL given when
 * the service is created. Writes mostly send form-encoded field maps, reads send query parameters,
 * and uploads send multipart bodies. Nearly every method suspends and returns a Response wrapper,
 * so the caller checks the status and reads body or errorBody itself, while the two that return
 * Call send nothing until executed or enqueued. The interface holds no state; values such as
 * username and HTTP_OAUTH are passed in by the caller on each call. Several paths are declared
 * more than once with different parameters or response types, so the method chosen decides how the
 * same reply is parsed.
 */
package com.lorlemex.android.repository

import com.lorlemex.android.database.model.Control
import com.lorlemex.android.model.Events
import com.lorlemex.android.model.QuizHistoricResponse
import com.lorlemex.android.model.TaskResponse
import com.lorlemex.android.model.response.AccesRefreshTokenResponse
import com.lorlemex.android.model.response.AlarmListResponse
import com.lorlemex.android.model.response.AlarmResponse
import com.lorlemex.android.model.response.ApiKeyResponse
import com.lorlemex.android.model.response.AuthResponse
import com.lorlemex.android.model.response.CalculateRetinaRiskResponse
import com.lorlemex.android.model.response.CarrouselResponse
import com.lorlemex.android.model.response.CgmGeneralResponse
import com.lorlemex.android.model.response.CgmResponse
import com.lorlemex.android.model.response.ChatHistoryResponse
import com.lorlemex.android.model.response.CheckUserResponse
import com.lorlemex.android.model.response.ConfigResponse
import com.lorlemex.android.model.response.ControlBatchResponse
import com.lorlemex.android.model.response.ControlResponse
import com.lorlemex.android.model.response.CreateStreamResponse
import com.lorlemex.android.model.response.DocumentResponse
import com.lorlemex.android.model.response.DocumentsResponse
import com.lorlemex.android.model.response.FeedbackResponse
import com.lorlemex.android.model.response.FitbitResponse
import com.lorlemex.android.model.response.FoodResponse
import com.lorlemex.android.model.response.GeneralResponse
import com.lorlemex.android.model.response.ImagesResponse
import com.lorlemex.android.model.response.IpaqResponse
import com.lorlemex.android.model.response.LoginResponse
import com.lorlemex.android.model.response.LogmealUserResponse
import com.lorlemex.android.model.response.MCPResponse
import com.lorlemex.android.model.response.MConnectaResponse
import com.lorlemex.android.model.response.MedicationResponse
import com.lorlemex.android.model.response.MetaListResponse
import com.lorlemex.android.model.response.MetaResponse
import com.lorlemex.android.model.response.MetasHistoryResponse
import com.lorlemex.android.model.response.OutcomesResponse
import com.lorlemex.android.model.response.PreferencesResponse
import com.lorlemex.android.model.response.ProfessionalResponse
import com.lorlemex.android.model.response.QuestionsResponse
import com.lorlemex.android.model.response.QuizSentResponse
import com.lorlemex.android.model.response.RetinaRiskResponse
import com.lorlemex.android.model.response.TargetResponse
import com.lorlemex.android.model.response.TeamsResponse
import com.lorlemex.android.model.response.TestApiKeyResponse
import com.lorlemex.android.model.response.UdgResponse
import com.lorlemex.android.ui.repository.HistorialProgramResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Turning arguments into request text and parsing reply bodies into the declared types is done by
 * the converters registered on the Retrofit instance, not here. A non-2xx status does not throw
 * from a suspend method; it returns a Response whose body is null and whose errorBody holds the
 * reply, while network failures surface as thrown exceptions.
 */
interface AppRestInterface {
    @FormUrlEncoded
    @POST("register/checkuser")
    suspend fun checkDaliUser(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<CheckUserResponse>



    @FormUrlEncoded
    @POST("register/login")
    suspend fun loginUser(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<LoginResponse>

    /**
     * Parsed into the same LoginResponse type as loginUser, so code that reads a login result can
     * handle the reply from either path.
     */
    @FormUrlEncoded
    @POST("smd/login")
    suspend fun loginWithUUID(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<LoginResponse>

    @FormUrlEncoded
    @POST("register")
    suspend fun registerUser(@FieldMap params: HashMap<String, Any?>): Response<LoginResponse>

    @FormUrlEncoded
    @POST("preferences/country")
    suspend fun sendCountry(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("cgm")
    suspend fun sendCgms(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ConfigResponse>


    /**
     * With String values the map cannot hold nulls, so it always passes Retrofit's null-value
     * check as long as the map itself is not null.
     */
    @FormUrlEncoded
    @POST("professional")
    suspend fun sendDoctor(@FieldMap params: HashMap<String, String>): Response<ProfessionalResponse>

    @FormUrlEncoded
    @POST("alarm")
    suspend fun sendAlarm(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<AlarmResponse>

    @FormUrlEncoded
    @POST("calendar")
    suspend fun sendEventCalendar(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @PUT("preferences/firebase")
    suspend fun sendIdToFirebase(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("food")
    suspend fun sendFood(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<FoodResponse>

    @FormUrlEncoded
    @POST("control")
    suspend fun postControl(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ControlResponse>

    @FormUrlEncoded
    @POST("control/a1c")
    suspend fun sendGlicada(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("ipaq")
    suspend fun postIpag(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<IpaqResponse>

    @FormUrlEncoded
    @PUT("ipaq")
    suspend fun putIpag(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<IpaqResponse>

    @FormUrlEncoded
    @POST("register/unlink")
    suspend fun logout(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<AlarmResponse>

    @FormUrlEncoded
    @PUT("activity")
    suspend fun putActivity(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("quiz")
    suspend fun sendQuiz(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<QuizSentResponse>

    @FormUrlEncoded
    @POST("targets")
    suspend fun createTarget(@FieldMap params: HashMap<String, String>): Response<TargetResponse>

    @FormUrlEncoded
    @POST("metas")
    suspend fun createMeta(@FieldMap params: HashMap<String, String>): Response<MetaResponse>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "alarm", hasBody = true)
    suspend fun deleteAlarma(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ConfigResponse>

    @FormUrlEncoded
    @PUT("control/delete")
    suspend fun deleteControl(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ConfigResponse>

    /**
     * The leading slash makes the path absolute: Retrofit resolves it against the host of the base
     * URL and drops the base URL's own path, whereas relative paths such as cgm are appended to
     * that path. With a base URL one segment deep, cgm lands under that segment, but /1/retinaRisk
     * lands at the host root.
     */
    @FormUrlEncoded
    @POST("/1/retinaRisk")
    suspend fun calculateRetinaRisk(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<CalculateRetinaRiskResponse>

    /**
     * Returns Call instead of suspending, so nothing is sent until the caller runs execute() off
     * the main thread or enqueue() with a callback. A Call can run only once; a retry needs
     * clone().
     */
    @FormUrlEncoded
    @POST("chat/ack")
    fun ackChat(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Call<ConfigResponse>


    @FormUrlEncoded
    @POST("messaging/createStream")
    suspend fun createStream(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<CreateStreamResponse>

    @FormUrlEncoded
    @POST("meta")
    suspend fun sendMeta(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ConfigResponse>

    @FormUrlEncoded
    @POST("logmeal")
    suspend fun sendDishesIds(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("register/change_password")
    suspend fun changePassword(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    /**
     * Posts to the same path as checkDaliUser but maps the reply into ConfigResponse; the two
     * differ only in the type the body is parsed into.
     */
    @FormUrlEncoded
    @POST("register/checkuser")
    suspend fun checkUser(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ConfigResponse>

    @FormUrlEncoded
    @POST("preferences/apiuser")
    suspend fun recoverApiKeyUser(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ApiKeyResponse>

    @FormUrlEncoded
    @POST("meta/recoverPassword")
    suspend fun recoverPassword(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ConfigResponse>

    @FormUrlEncoded
    @PUT("preferences")
    suspend fun sendConfig(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ConfigResponse>

    @FormUrlEncoded
    @POST("freestyle")
    suspend fun sendFreestyle(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("cgm/nightscout")
    suspend fun sendNightScout(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    /**
     * Same path and method as sendNightScout; this variant parses the reply into IpaqResponse.
     */
    @FormUrlEncoded
    @POST("cgm/nightscout")
    suspend fun postNightScout(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<IpaqResponse>

    @FormUrlEncoded
    @POST("glucolog/enrollment")
    suspend fun sendGlucoLogEnrollment(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("import/control_batch")
    suspend fun sendPendingControls(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<ControlBatchResponse>

    /**
     * Three methods post to auth/token: this one and authToken add an Authorization header for
     * that call only, and accesRefreshToken adds none. This one returns Call, so it can be run
     * synchronously with execute() from code that is not inside a coroutine.
     */
    @FormUrlEncoded
    @POST("auth/token")
    fun refreshToken(@Header("Authorization") header: String, @FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Call<AccesRefreshTokenResponse>

    /**
     * Same request shape as refreshToken, but it suspends and parses the reply into AuthResponse.
     */
    @FormUrlEncoded
    @POST("auth/token")
    suspend fun authToken(@Header("Authorization") header: String, @FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<AuthResponse>

    /**
     * No Authorization header is set by this method, so any such header would have to come from
     * the HTTP client that Retrofit is built on.
     */
    @FormUrlEncoded
    @POST("auth/token")
    suspend fun accesRefreshToken(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<AccesRefreshTokenResponse>

    @FormUrlEncoded
    @POST("chat/message")
    suspend fun postImortMessage(@FieldMap params: HashMap<String, String>): Response<GeneralResponse>

    @GET("docs")
    suspend fun getDocuments(
        @Query("username") user: String,
        @Query("time") time: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<DocumentsResponse>

    /**
     * Same path as getDocuments with an extra uuid parameter; the reply is still parsed as
     * DocumentsResponse.
     */
    @GET("docs")
    suspend fun getDocument(
        @Query("username") user: String,
        @Query("time") time: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
        @Query("uuid") uuid: String
    ): Response<DocumentsResponse>

    @FormUrlEncoded
    @PUT("food")
    suspend fun putFood(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<FoodResponse>

    /**
     * The wire names differ from the Kotlin names: country is sent as pais and id as guid.
     * Renaming a Kotlin parameter changes nothing on the wire; changing the annotation value does.
     */
    @GET("food")
    suspend fun getFood(
        @Query("user") user: String,
        @Query("pais") country: String,
        @Query("guid") id: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<FoodRepository.AlimentoApi>

    @FormUrlEncoded
    @PUT("food/delete")
    suspend fun putFoodDelete(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @GET("ipaq")
    suspend fun getIpaq(
        @Query("username") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<IpaqResponse>

    /**
     * The body is parsed straight into the database model Control, so changing that model's fields
     * changes how this reply is read.
     */
    @GET("control")
    suspend fun getControl(@Query("username") user: String, @Query("HTTP_OAUTH") HTTP_OAUTH: String, @Query("guid") guid: String): Response<Control>

    @GET("professional")
    suspend fun getProfessional(
        @Query("user") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<ProfessionalResponse>

    @GET("calendar")
    suspend fun getAgendaEvents(
        @Query("username") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
        @Query("time") time: String
    ): Response<Events>

    @GET("chat/history")
    suspend fun getChatHistory(
        @Query("username") user: String,
        @Query("time") time: String,
        @Query("equipo_id") team: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
        @Query("device_id") deviceId: String,
        @Query("firebase") firebaseId: String
    ): Response<ChatHistoryResponse>

    @GET("professional/teams")
    suspend fun getProfessionalTeams(
        @Query("user") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
        @Query("device_id") deviceId: String,
        @Query("firebase") firebaseId: String
    ): Response<TeamsResponse>

    @GET("food/download")
    suspend fun downloadFood(
        @QueryMap(encoded = true) params: Map<String, String>
    ): Response<ResponseBody>

    /**
     * Follows the same pre-encoded query and raw-body rules as downloadFood.
     */
    @GET("preferences/syncAll")
    suspend fun downloadSyncAll(
        @QueryMap(encoded = true) params: Map<String, String>
    ): Response<ResponseBody>

    @GET("cgm/download")
    suspend fun getCgm(
        @Query("user") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
        @Query("device_id") deviceId: String,
        @Query("time") time: String
    ): Response<ResponseBody>

    /**
     * Takes the same arguments as getCgm, but this path's reply is parsed into CgmGeneralResponse,
     * whereas getCgm hands back the raw body for the caller to read.
     */
    @GET("cgm/downloadjson")
    suspend fun getCgm2(
        @Query("user") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
        @Query("device_id") deviceId: String,
        @Query("time") time: String
    ): Response<CgmGeneralResponse>

    @FormUrlEncoded
    @POST("professional/delete")
    suspend fun deleteProfessional(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @GET("preferences")
    suspend fun getPreferences(
        @Query("username") user: String,
        @Query("device_id") deviceId: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
        @Query("firebase") firebaseId: String
    ): Response<PreferencesResponse>

    @FormUrlEncoded
    @POST("metas/delete")
    suspend fun deleteMeta(@FieldMap params: HashMap<String, String>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("targets/delete")
    suspend fun deleteTarget(@FieldMap params: HashMap<String, String>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("exercise")
    suspend fun sendExercises(@FieldMap params: HashMap<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("professional/invitation")
    suspend fun postInvitationProfessional(@FieldMap params: HashMap<String, String>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("docs/update")
    suspend fun updateDocument(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("docs/delete")
    suspend fun deleteDocument(@FieldMap configMap: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("register/delete")
    suspend fun deleteAccount(@FieldMap params: HashMap<String, String>): Response<GeneralResponse>

    @Multipart
    @POST("docs")
    suspend fun sendDocument(
        @Part("username") description: RequestBody,
        @Part("description") descriptionVal: RequestBody,
        @Part("HTTP_OAUTH") HTTP_OAUTH: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("document") document: RequestBody
    ): Response<DocumentResponse>

    /**
     * Every PartMap key becomes a part name and every list element becomes one part; an empty list
     * adds no file parts. Response<Any> leaves the body's shape to the converter, so callers can
     * rely on the status code but not on typed fields.
     */
    @Multipart
    @POST("support")
    suspend fun sendSupport(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<@JvmSuppressWildcards MultipartBody.Part>
    ): Response<Any>

    /**
     * Same multipart layout as sendSupport, but the reply is parsed into ImagesResponse.
     */
    @Multipart
    @POST("control/picture")
    suspend fun uploadImagesControl(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<@JvmSuppressWildcards MultipartBody.Part>
    ): Response<ImagesResponse>

    /**
     * Wire names again differ from parameter names: description goes out as device_id and
     * descriptionVal as file, alongside the image part.
     */
    @Multipart
    @POST("register/picture")
    suspend fun sendProfileImage2(
        @Part("device_id") description: RequestBody,
        @Part("data") data: RequestBody,
        @Part("name") name: RequestBody,
        @Part("username") username: RequestBody,
        @Part("HTTP_OAUTH") HTTP_OAUTH: RequestBody,
        @Part image: MultipartBody.Part,
        @Part("file") descriptionVal: RequestBody
    ): Response<ConfigResponse>

    /**
     * Only the username is sent as a query parameter here, with no HTTP_OAUTH parameter, unlike
     * most of the GET methods above.
     */
    @GET("meta/outcomes")
    suspend fun getOutcomes(@Query("username") user: String): Response<OutcomesResponse>

    @GET("metas")
    suspend fun getMetas(@Query("username") user: String): Response<MetaListResponse>

    @GET("metas/history")
    suspend fun getHistoryMetas(@Query("username") user: String): Response<MetasHistoryResponse>

    @GET("quiz/feedback")
    suspend fun getFeedBack(
        @Query("username") user: String,
        @Query("quiz_id") quizId: String
    ): Response<FeedbackResponse>

    @GET("alarm")
    suspend fun getAlarms(
        @Query("username") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<AlarmListResponse>

    @GET("quiz")
    suspend fun getQuiz(@Query("username") user: String): Response<QuestionsResponse>

    /**
     * Same path as getQuiz plus quiz_id, parsed into the same QuestionsResponse; without the id
     * the request matches getQuiz exactly.
     */
    @GET("quiz")
    suspend fun getQuizById(
            @Query("username") user: String,
            @Query("quiz_id") id: String,
    ): Response<QuestionsResponse>

    @GET("program/history")
    suspend fun getProgramHistory(@Query("username") user: String): Response<HistorialProgramResponse>


    @GET("program")
    suspend fun getTaskList(@Query("username") user: String): Response<TaskResponse>

    @FormUrlEncoded
    @PUT("program")
    suspend fun updateTask(@FieldMap params: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @GET("quiz/history")
    suspend fun getQuizHistory(@Query("username") user: String): Response<QuizHistoricResponse>

    /**
     * Uses PUT on the control path that postControl reaches with POST. Both parse ControlResponse,
     * so only the HTTP method tells the two requests apart.
     */
    @FormUrlEncoded
    @PUT("control")
    suspend fun putControl(@FieldMap params: @JvmSuppressWildcards Map<String, Any?>): Response<ControlResponse>

    @FormUrlEncoded
    @POST("cgm/librelinkup")
    suspend fun loginLibrelink(@FieldMap params: @JvmSuppressWildcards Map<String, Any?>): Response<LoginResponse>

    @GET("preferences/medicacion")
    suspend fun getMedications(
        @Query("username") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<MedicationResponse>

    /**
     * Absolute path again, so it resolves from the host root like calculateRetinaRisk, not under
     * the base URL's path.
     */
    @FormUrlEncoded
    @POST("/1/retinaRisk/purchase")
    suspend fun purchaseRetinaRiskPlan(@FieldMap params: @JvmSuppressWildcards Map<String, Any?>): Response<ConfigResponse>

    /**
     * A GET on the path that calculateRetinaRisk posts to; the method alone selects which reply
     * comes back.
     */
    @GET("/1/retinaRisk")
    suspend fun getRetinaRiskHistorial(
        @Query("username") user: String,
        @Query("time") time: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<RetinaRiskResponse>

    @GET("/1/community")
    suspend fun getMConnecta(
        @Query("username") user: String,
        @Query("time") time: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
    ): Response<MConnectaResponse>

    @GET("logmeal")
    suspend fun getTokenLogmeal(
        @Query("username") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
        @Query("time") time: String,
        @Query("lang") lang: String
    ): Response<LogmealUserResponse>


    @GET("/1/udg")
    suspend fun getUdg(
        @Query("username") user: String,
        @Query("time") time: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<MCPResponse>

    @GET("/1/udg/getHistory")
    suspend fun getUdgHistory(
        @Query("username") user: String,
        @Query("time") time: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<UdgResponse>

    @FormUrlEncoded
    @POST("/1/udg")
    suspend fun sendUDG(@FieldMap params: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("/1/community")
    suspend fun sendMconnecta(@FieldMap params: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @GET("dexcom/getcgm")
    suspend fun getDexcomCgm(
        @Query("username") user: String,
        @Query("HTTP_OAUTH") HTTP_OAUTH: String,
        @Query("device_id") deviceId: String,
        @Query("time") time: String
    ): Response<CgmResponse>

    /**
     * The argument named time is sent as the query parameter sequence, not as time.
     */
    @GET("glucolog/getcgm")
    suspend fun getGlucologCgm(
            @Query("username") user: String,
            @Query("HTTP_OAUTH") HTTP_OAUTH: String,
            @Query("device_id") deviceId: String,
            @Query("sequence") time: String
    ): Response<CgmResponse>


    @GET("glucolog/check")
    suspend fun checkGlucoLog(
            @Query("username") user: String,
            @Query("type") type: String,
            @Query("HTTP_OAUTH") HTTP_OAUTH: String,
    ): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("cgm/revoke")
    suspend fun revokeService(@FieldMap params: @JvmSuppressWildcards Map<String, Any?>): Response<GeneralResponse>

    @GET("fitbit/check")
    suspend fun checkFitbit(
            @Query("username") user: String,
            @Query("time") time: String,
            @Query("HTTP_OAUTH") HTTP_OAUTH: String,
    ): Response<GeneralResponse>

    @GET("fitbit")
    suspend fun getFitbit(
            @Query("username") user: String,
            @Query("time") time: String,
            @Query("HTTP_OAUTH") HTTP_OAUTH: String
    ): Response<FitbitResponse>

    @GET("fitbit")
    suspend fun getFitbitFrom(
            @Query("username") user: String,
            @Query("time") time: String,
            @Query("HTTP_OAUTH") HTTP_OAUTH: String,
            @Query("from") from: String?
    ): Response<FitbitResponse>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "medication", hasBody = true)
    suspend fun deleteMedicationFavorite(
            @FieldMap params: @JvmSuppressWildcards Map<String, Any?>
    ): Response<ConfigResponse>

    @FormUrlEncoded
    @POST("medication")
    suspend fun sendMedicationReminder(
            @FieldMap params: @JvmSuppressWildcards Map<String, Any?>
    ): Response<ConfigResponse>

    @FormUrlEncoded
    @POST("auth/debug")
    suspend fun llamadaPrueba(
            @FieldMap params: @JvmSuppressWildcards Map<String, Any?>
    ): Response<GeneralResponse>

    @GET("preferences/getCarrousel")
    suspend fun getCarrousel(
            @Query("username") user: String
    ): Response<CarrouselResponse>

    @FormUrlEncoded
    @POST("analytic/onBoarding")
    suspend fun sendStepOnBoarding(
            @FieldMap params: @JvmSuppressWildcards Map<String, Any?>
    ): Response<GeneralResponse>

    /**
     * Map<String, Any> rules out null values at compile time, so this map cannot fail Retrofit's
     * null-value check for field maps.
     */
    @FormUrlEncoded
    @POST("preferences/validateApiKey")
    suspend fun testApiKeyResponse(@FieldMap params: @JvmSuppressWildcards Map<String, Any>): Response<TestApiKeyResponse>

}
