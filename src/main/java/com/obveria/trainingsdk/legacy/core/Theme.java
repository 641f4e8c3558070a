/*
 * Three display modes, each paired with a fixed integer code that equalsTheme compares against.
 */
package com.obveria.trainingsdk.legacy.core;

public enum Theme {
    LIGHT(0),
    DARK(1),
    SYSTEM(2);

    private int theme;

    Theme(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public boolean equalsTheme(int theme) {
        return this.theme == theme;
    }
}
