/*
 * Keeps the chosen theme mode in private shared preferences as Gson JSON and maps it to a text
 * color string.
 */
package com.obveria.trainingsdk.legacy.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.obveria.trainingsdk.R;

public class ThemeRepositoryImp implements ThemeRepository {
    private final Context context;
    private SharedPreferences themeStore;

    public ThemeRepositoryImp(Context context) {
        this.context = context;
        this.themeStore = context.getSharedPreferences("theme_store", Context.MODE_PRIVATE);
    }

    @Override
    public Theme getThemeMode() {
        // Without a saved mode, the enum name SYSTEM is parsed instead.
        String themeDataJson = themeStore.getString("theme_mode", Theme.SYSTEM.toString());
        return new Gson().fromJson(themeDataJson, Theme.class);
    }

    @Override
    public void setThemeMode(Theme theme) {
        String themeDataJson = new Gson().toJson(theme, Theme.class);
        // commit writes synchronously, so a getThemeMode call right after sees the new value.
        themeStore.edit()
                .putString("theme_mode", themeDataJson)
                .commit();
    }

    @Override
    public String getThemeColor() {
        String mColor;
        // Only LIGHT yields the black color; DARK and SYSTEM both yield white. toHexString drops
        // leading zeros, so opaque 0xFF112233 becomes #ff112233.
        if (getThemeMode() == Theme.LIGHT)
            mColor = "#"+Integer.toHexString(ContextCompat.getColor(context, R.color.training_black));
        else
            mColor = "#"+Integer.toHexString(ContextCompat.getColor(context, R.color.training_white));
        return mColor;
    }
}
