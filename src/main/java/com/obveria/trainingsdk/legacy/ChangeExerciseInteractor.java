package com.obveria.trainingsdk.legacy;

/** Swaps an exercise of the workout for one of its alternatives on the server. */
public interface ChangeExerciseInteractor {

    void execute();

    boolean isRunning();

    void cancel();

    interface Callback {
        void onChangeExerciseSuccess(Exercise exercise, int position);

        void onChangeExerciseError(String errorMessage);
    }
}
