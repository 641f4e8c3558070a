// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.animation;

/** Easing curves for chart animations (this stand-in draws animations at once). */
public class Easing {

    public enum EasingOption {
        Linear, EaseInOutQuad
    }
}
