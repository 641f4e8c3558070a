/*
 * Holds a mutable record that loadFromJson fills from a JSONObject's equipo_id, centro_id and
 * nombre keys.
 */
package com.lorlemex.android.database.model

import org.json.JSONException
import org.json.JSONObject

data class Equipos(
    var centerID: Int?,
    var name: String?,
    var id: String
) {
    fun loadFromJson(json: JSONObject) {
        try {
            id = json.getString("equipo_id")
            centerID = json.getInt("centro_id")
            name = json.getString("nombre")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
