/*
 * Room type converters that store a ThirdParties object in one JSON text column and rebuild it,
 * with null mapping to null in both directions.
 */
package com.lorlemex.android.model

import androidx.room.TypeConverter
import com.google.gson.Gson

class ThirdPartiesConverter {
    @TypeConverter
    fun appToString(app : ThirdParties?) : String? {
        return if ( app != null) {
            Gson().toJson(app)
        } else null
    }

    @TypeConverter
    fun stringToApp(string: String?): ThirdParties? {
        return if ( string != null) {
            // Gson matches JSON keys to property names as written, so renaming a ThirdParties
            // field breaks reading rows already stored.
            Gson().fromJson(string, ThirdParties::class.java)
        } else null
    }
}
