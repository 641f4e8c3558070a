/*
 * Names a pharmacy with its address and a Google Maps LatLng position.
 */
package com.lorlemex.android.model

import com.google.android.gms.maps.model.LatLng

data class Pharmacy(
    val name: String,
    val address: String,
    val latLng: LatLng
)
