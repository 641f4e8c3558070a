/*
 * Describes one store record with address, coordinates, schedule, contact details, and a linked
 * connection's name and image.
 */
package com.lorlemex.android.model

/**
 * All twenty fields are non-null; id, storeid, connectionid and storevisited are integers, while
 * the distance and both coordinates are doubles.
 */
data class Store(val cardnumber: String,
                val connectionid: Int,
                val connectionimage: String,
                val connectionname: String,
                val id: Int,
                val storeaddress : String,
                val storecity: String,
                val storedistance: Double,
                val storeid: Int,
                val storelatitudepoint: Double,
                val storelongitudepoint: Double,
                val storemessage: String,
                val storename: String,
                val storephone: String,
                val storeschedule: String,
                val storestate: String,
                val storetype: String,
                val storevisited: Int,
                val storezipcode: String,
                val udid: String)
