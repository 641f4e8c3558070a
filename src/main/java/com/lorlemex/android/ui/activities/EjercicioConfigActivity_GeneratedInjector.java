/*
 * A Hilt entry point installed in the activity component, with one method through which
 * EjercicioConfigActivity receives its injected dependencies.
 */
package com.lorlemex.android.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EjercicioConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EjercicioConfigActivity_GeneratedInjector {
  void injectEjercicioConfigActivity(EjercicioConfigActivity ejercicioConfigActivity);
}
