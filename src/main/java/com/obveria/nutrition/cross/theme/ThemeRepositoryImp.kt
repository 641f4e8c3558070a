/*
 * Stores the theme choice as a Gson-serialized JSON string in a private preferences file and
 * derives a hex color string from it; getThemeColor relies on getThemeMode, which reads what
 * setThemeMode last wrote.
 */
package com.obveria.nutrition.cross.theme

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.ContextCompat

import com.google.gson.GsonBuilder
import com.obveria.nutrition.R

class ThemeRepositoryImp(private val context: Context) : ThemeRepository {

    private val themeStore: SharedPreferences =
        context.getSharedPreferences("theme_store", Context.MODE_PRIVATE)

    override fun getThemeMode(): com.obveria.nutrition.cross.theme.Theme? {
        // Falls back to the literal SYSTEM when nothing has been saved; otherwise the value is the
        // JSON written by setThemeMode.
        val theme = themeStore.getString("theme_mode", "SYSTEM")

        return GsonBuilder()
            .setDateFormat("MMM dd, yyyy HH:mm:ss")
            .create()
            .fromJson(theme, com.obveria.nutrition.cross.theme.Theme::class.java)
    }

    override fun setThemeMode(theme: com.obveria.nutrition.cross.theme.Theme?) {
        themeStore.edit()
            .putString("theme_mode", GsonBuilder()
                .setDateFormat("MMM dd, yyyy HH:mm:ss")
                .create()
                .toJson(theme, com.obveria.nutrition.cross.theme.Theme::class.java))
            .apply()
    }

    override fun getThemeColor(): String {
        // Throws if the stored value parses to null.
        val theme = getThemeMode()!!

        // LIGHT maps to the black resource and any other value to white; toHexString keeps the
        // alpha byte, so 0xFF000000 becomes #ff000000.
        return if (theme == Theme.LIGHT)
            "#${Integer.toHexString(ContextCompat.getColor(context, R.color.black))}"
        else "#${Integer.toHexString(ContextCompat.getColor(context, R.color.white))}"
    }
}
