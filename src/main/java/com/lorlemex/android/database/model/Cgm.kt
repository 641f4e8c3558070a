/*
 * Stores one glucose reading in the Room table "cgm". Gson handles only the @Expose fields when it
 * is set to require the annotation, which leaves out _id and sync_pending.
 */
package com.lorlemex.android.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

@Entity(tableName = "cgm")
class Cgm {

    @Expose
    var time: Long = 0

    @Expose
    var sequence: Long = 0

    @PrimaryKey(autoGenerate = true)
    var _id:Int = 0

    /**
     * This string and the ones below read back as "" when null.
     */
    @Expose
    var guid: String? = null
        get() = if (field != null) field else ""
    @Expose
    var date: String? = null
        get() = if (field != null) field else ""
    @Expose
    var glucose: Float = 0F
    @Expose
    var source: String? = null
        get() = if (field != null) field else ""
    @Expose
    var hour: String? = null
        get() = if (field != null) field else ""
    @Expose
    var cgm: String? = null
        get() = if (field != null) field else ""

    @Expose
    var bgestimate: Float = 0f

    @Expose
    var trendrate: Float? = null
    @Expose
    var trendarrow: String? = null

    /**
     * Defaults to "Y", and also reads as "Y" when set to null.
     */
    var sync_pending: String? = "Y"
        get() = if (field != null) field else "Y"

}
