/*
 * Mutable holder for one timed exercise: a timer for the working set, a timer for the rest period,
 * the number of sets, the current set and whether the rest phase is active. It has no logic of its
 * own, so nothing here keeps set within sets or keeps isRestTime in step with which timer is
 * running; callers must do that.
 */
package com.obveria.trainingsdk.legacy;

import com.obveria.trainingsdk.legacy.core.WorkoutCountDownTimer;

public class TimerExercise {

    private WorkoutCountDownTimer setTimer;

    private WorkoutCountDownTimer restTimer;

    private int sets;

    private int set;

    /**
     * Only changed through setRestTime; no code here switches it when either timer finishes.
     */
    private boolean isRestTime;

    public TimerExercise() {
    }

    public WorkoutCountDownTimer getSetTimer() {
        return setTimer;
    }

    public void setSetTimer(WorkoutCountDownTimer setTimer) {
        this.setTimer = setTimer;
    }

    public WorkoutCountDownTimer getRestTimer() {
        return restTimer;
    }

    public void setRestTimer(WorkoutCountDownTimer restTimer) {
        this.restTimer = restTimer;
    }

    public int getSets() {
        return sets;
    }

    public void setSets(int sets) {
        this.sets = sets;
    }

    public int getSet() {
        return set;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public boolean isRestTime() {
        return isRestTime;
    }

    public void setRestTime(boolean restTime) {
        isRestTime = restTime;
    }

}
