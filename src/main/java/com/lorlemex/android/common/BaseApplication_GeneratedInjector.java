/*
 * Interface that SingletonC implements so it can inject fields into a BaseApplication instance.
 */
package com.lorlemex.android.common;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
