/*
 * Declares the one Retrofit call, which uploads a single image as a multipart part to the complete
 * segmentation endpoint.
 */
package com.lorlemex.android.logmeal

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LogMealRestInterface {

    @Multipart
    @POST("/v2/image/segmentation/complete")
    suspend fun getFoodFromImage(@Part image: MultipartBody.Part): Response<LogMealResponse>
}
