/*
 * Declares the Retrofit calls to the LibreLinkUp service that FreestyleRepository uses: country
 * config lookup, login, reading a patient's connection data, and listing and accepting
 * invitations. The calls after login carry a Bearer token and an Account-Id header. They return
 * Response wrappers, so callers check isSuccessful and body themselves.
 */
package com.lorlemex.android.repository

import com.lorlemex.android.model.response.AcceptedInvitationResponse
import com.lorlemex.android.model.response.ConfigFreestyleResponse
import com.lorlemex.android.model.response.FreestyleResponseData
import com.lorlemex.android.model.response.FreestyleUserResponse
import com.lorlemex.android.model.response.InvitationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FreeStyleRestInterface {
    @GET("llu/config/country")
    suspend fun getConfig(
        @Query("country") country: String,
    ): Response<ConfigFreestyleResponse?>

    @POST("llu/auth/login")
    suspend fun login(
        @Body request: LoginRequest,
    ): Response<FreestyleUserResponse>

    /**
     * dataType defaults to graph, which is also the value FreestyleRepository passes explicitly.
     */
    @GET("llu/connections/{patient}/{data_type}")
    suspend fun downloadData(
        @Path("patient") patient: String,
        @Path("data_type") dataType: String = "graph",
        @Header("Authorization") token: String,
        @Header("Account-Id") accountId: String,
    ): Response<FreestyleResponseData?>

    /**
     * This path and the next start with a slash, so Retrofit resolves them from the host root and
     * drops any path part of the base URL.
     */
    @GET("/llu/invitations/receiver/{patient}")
    suspend fun getInvitations(
        @Path("patient") patient: String,
        @Header("Authorization") token: String,
        @Header("Account-Id") accountId: String,
    ): Response<InvitationResponse>

    @POST("/llu/invitations/accept/{invitation}")
    suspend fun acceptInvitations(
        @Path("invitation") invitation: String,
        @Header("Authorization") token: String,
        @Header("Account-Id") accountId: String,
    ): Response<AcceptedInvitationResponse?>
}
