package com.lorlemex.android;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches a screen passes in into swipes (1 up, 2 down, 3 left, 4 right) and double taps
 * for its OnSwipeListener. A swipe must travel between the minimum and maximum distance (pixels)
 * at the minimum speed (pixels a second) or more, along its main axis.
 */
public class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

	public static final int SWIPE_UP = 1;
	public static final int SWIPE_DOWN = 2;
	public static final int SWIPE_LEFT = 3;
	public static final int SWIPE_RIGHT = 4;

	private final GestureDetector detector;
	private final OnSwipeListener listener;
	private int minDistance = 100;
	private int maxDistance = 350;
	private int minVelocity = 100;

	public SwipeDetector(Context context, OnSwipeListener listener) {
		this.detector = new GestureDetector(context, this);
		this.listener = listener;
	}

	public void setSwipeMinDistance(int distance) {
		minDistance = distance;
	}

	public void setSwipeMaxDistance(int distance) {
		maxDistance = distance;
	}

	public void setSwipeMinVelocity(int velocity) {
		minVelocity = velocity;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		listener.onDoubleTap();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		if (Math.abs(dx) >= Math.abs(dy)) {
			if (Math.abs(dx) >= minDistance && Math.abs(dx) <= maxDistance && Math.abs(velocityX) >= minVelocity) {
				listener.onSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
				return true;
			}
		} else if (Math.abs(dy) >= minDistance && Math.abs(dy) <= maxDistance && Math.abs(velocityY) >= minVelocity) {
			listener.onSwipe(dy < 0 ? SWIPE_UP : SWIPE_DOWN);
			return true;
		}
		return false;
	}
}
