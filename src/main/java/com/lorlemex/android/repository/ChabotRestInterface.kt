/*
 * Declares the chatbot service calls for Retrofit: fetching a token, sending chat messages,
 * uploading an image for analysis and reading history. A token is obtained first through a form
 * post and is then passed in the Authorization header of every other call. Each suspend function
 * returns the raw Response, so callers check success and body themselves.
 */
package com.lorlemex.android.repository

import com.lorlemex.android.model.requestparams.ChatRequest
import com.lorlemex.android.model.response.ChatResponse
import com.lorlemex.android.model.response.ChatbotHistoryResponse
import com.lorlemex.android.model.response.ChatbotImageResponse
import com.lorlemex.android.model.response.TokenResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChabotRestInterface {
    /**
     * The map's entries are sent as url-encoded form fields.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun getAccesToken(
        @FieldMap
        configMap: MutableMap<String,String>
    ):Response<TokenResponse>

    @POST("chat")
    suspend fun getChatbotResponse(
        @Header("Authorization") bearerToken: String,
        @Body chatRequest: ChatRequest
    ): Response<ChatResponse>

    /**
     * Two named text parts are sent alongside a part whose name and file data come from the
     * MultipartBody.Part itself.
     */
    @Multipart
    @POST("analyze")
    suspend fun sendImage(
        @Header("Authorization") bearerToken: String,
        @Part("file") file: RequestBody,
        @Part("message") mesasge:RequestBody,
        @Part image: MultipartBody.Part
    ):Response<ChatbotImageResponse>

    /**
     * The fromdate query parameter limits history to messages from that point on.
     */
    @GET("history")
    suspend fun getChathistory(
        @Header("Authorization") bearerToken: String,
        @Query("fromdate") fromDate:String
    ):Response<ChatbotHistoryResponse>
}
