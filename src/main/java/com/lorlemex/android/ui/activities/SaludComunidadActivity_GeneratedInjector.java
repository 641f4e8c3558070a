/*
 * Declares the single method through which a SaludComunidadActivity instance receives its injected
 * dependencies.
 */
package com.lorlemex.android.ui.activities;

public interface SaludComunidadActivity_GeneratedInjector {
  void injectSaludComunidadActivity(SaludComunidadActivity saludComunidadActivity);
}
