/*
 * Countdown that reports a whole-second count to one listener. It lowers the count by one on each
 * tick instead of deriving it from the remaining milliseconds.
 */
package com.obveria.trainingsdk.legacy.core;

import android.os.CountDownTimer;

public class WorkoutCountDownTimer extends CountDownTimer {
    private long remainingTimeInSecs;
    private CountDownTimerListener listener;

    public interface CountDownTimerListener {
        void onCountDownTick(long seconds);
        void onCountDownFinished();
    }
    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    // millisInFuture    time until the timer stops
    // countDownInterval delta at which it advances
    public WorkoutCountDownTimer(long millisInFuture, long countDownInterval) {
        // 10500 ms gives 10 seconds through integer division.
        super(millisInFuture, countDownInterval);
        remainingTimeInSecs = millisInFuture / 1000;
    }

    /**
     * A listener must be set before start, since both callbacks call it without a null check.
     * setRemainingTimeInSecs can resync the count.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        this.remainingTimeInSecs -= 1;
        listener.onCountDownTick(this.remainingTimeInSecs);
    }

    @Override
    public void onFinish() {
        listener.onCountDownFinished();
    }

    public void setRemainingTimeInSecs(long seconds) {
        this.remainingTimeInSecs = seconds;
    }
}
