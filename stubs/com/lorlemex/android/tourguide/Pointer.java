// Stand-in replacing the TourGuide library (a copy of it in this package), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.lorlemex.android.tourguide;

/**
 * A dot drawn on the centre of the view a tour plays on.
 */
public class Pointer {
}
