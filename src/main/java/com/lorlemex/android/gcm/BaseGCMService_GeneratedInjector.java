/*
 * Declares the single method through which a BaseGCMService instance receives its dependencies.
 */
package com.lorlemex.android.gcm;

public interface BaseGCMService_GeneratedInjector {
  void injectBaseGCMService(BaseGCMService baseGCMService);
}
