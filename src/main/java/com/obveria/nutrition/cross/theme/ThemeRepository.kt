package com.obveria.nutrition.cross.theme

interface ThemeRepository {
    fun getThemeMode(): Theme?
    fun setThemeMode(theme: Theme?)
    fun getThemeColor(): String
}
