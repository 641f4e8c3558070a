/*
 * Tells Gson to leave out every field carrying Exclude, which works because Exclude is kept at
 * runtime.
 */
package com.lorlemex.android.common.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson skips the fields marked with Exclude.
 */
public class AnnotationExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(Exclude.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // No class is ever skipped whole.
        return false;
    }
}
