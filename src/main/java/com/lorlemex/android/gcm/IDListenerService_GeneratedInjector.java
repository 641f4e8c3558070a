/*
 * Declares the injection hook that a Hilt component implements for IDListenerService.
 */
package com.lorlemex.android.gcm;

public interface IDListenerService_GeneratedInjector {
  void injectIDListenerService(IDListenerService iDListenerService);
}
