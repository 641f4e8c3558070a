package com.lorlemex.android;

/**
 * Told of the swipes and double taps a SwipeDetector sees. Directions: 1 up, 2 down, 3 left, 4
 * right.
 */
public interface OnSwipeListener {

	void onSwipe(int direction);

	void onDoubleTap();
}
