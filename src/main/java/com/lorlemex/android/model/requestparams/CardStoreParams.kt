/*
 * Bundles udid, card number, latitude and longitude with a key for one request.
 */
package com.lorlemex.android.model.requestparams

data class CardStoreParams(

    val udid: String,
    val cardnumber: String,
    val latitude: Double,
    val longitude: Double,
    val key: String
)
