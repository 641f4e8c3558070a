/*
 * Reads and stores the theme mode, and reads the theme color as a string.
 */
package com.obveria.trainingsdk.legacy.core;

public interface ThemeRepository {
    Theme getThemeMode();

    void setThemeMode(Theme theme);

    String getThemeColor();
}
