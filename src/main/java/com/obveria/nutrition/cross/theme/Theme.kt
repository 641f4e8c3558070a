package com.obveria.nutrition.cross.theme

enum class Theme {
    LIGHT,
    DARK,
    SYSTEM
}
