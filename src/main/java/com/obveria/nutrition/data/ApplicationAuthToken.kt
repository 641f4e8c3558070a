/*
 * Persists a token and a cookie string in one private preferences file, writing synchronously with
 * commit.
 */
package com.obveria.nutrition.data

import android.content.Context
import android.content.SharedPreferences

class ApplicationAuthToken(context: Context) {

    var sp: SharedPreferences = context.getSharedPreferences("Application_Token_SP", Context.MODE_PRIVATE)

    fun getToken(): String? {
        return sp.getString("token", null)
    }

    fun setToken(value: String) {
        sp.edit().putString("token", value).commit()
    }

    /**
     * Assigning null stores an empty string rather than removing the key, so the getter returns
     * null only if nothing was ever written.
     */
    var iarCookie: String?
        get() = getIARCookie()
        set(value) = setIARCookie(value ?: "")

    fun getIARCookie(): String?{
        return sp.getString("iar_cookie", null)
    }

    fun setIARCookie(value: String){
        sp.edit().putString("iar_cookie", value).commit()
    }
}
