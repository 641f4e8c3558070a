package com.lorlemex.android.repository

import com.lorlemex.android.model.requestparams.CardParams
import com.lorlemex.android.model.requestparams.CardStoreParams
import com.lorlemex.android.model.response.CardRecordResponse
import com.lorlemex.android.model.response.CardStoresResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Pharmacy card service of the pharmacy screens: the stores near a position and the balance of a
 * card.
 */
interface RetroFitClient {

    @POST("cardstores")
    suspend fun getCardStores(@Body params: CardStoreParams): Response<CardStoresResponse>

    @POST("cardrecord")
    suspend fun getCardRecord(@Body params: CardParams): Response<CardRecordResponse>
}
