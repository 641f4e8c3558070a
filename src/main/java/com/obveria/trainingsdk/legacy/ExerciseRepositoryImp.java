/*
 * Stores the current series number in private SharedPreferences, so the value outlives any single
 * presenter and is shared by every presenter handed this repository.
 */
package com.obveria.trainingsdk.legacy;

import android.content.Context;
import android.content.SharedPreferences;

public class ExerciseRepositoryImp implements ExerciseRepository{

    private final Context context;
    private SharedPreferences exerciseStore;

    public ExerciseRepositoryImp(Context context) {
        this.context = context;
        exerciseStore = context.getSharedPreferences("exercise_store", Context.MODE_PRIVATE);
    }

    @Override
    public void setSerie(int serie) {
        // commit() writes synchronously, so the value is persisted before the method returns.
        exerciseStore.edit().putInt("serie", serie).commit();
    }

    @Override
    public int getSerie() {
        // Returns 1 when nothing has been stored yet.
        return exerciseStore.getInt("serie", 1);
    }

}
