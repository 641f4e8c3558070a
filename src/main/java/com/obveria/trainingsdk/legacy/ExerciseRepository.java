package com.obveria.trainingsdk.legacy;

/** The series of a circuit the member is on. */
public interface ExerciseRepository {
    void setSerie(int serie);

    int getSerie();
}
