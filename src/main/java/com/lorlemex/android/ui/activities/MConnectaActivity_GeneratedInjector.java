package com.lorlemex.android.ui.activities;

/**
 * ActivityC implements this. MConnectaActivity has no injected fields: the component only gives it
 * Hilt's view model factory.
 */
public interface MConnectaActivity_GeneratedInjector {
  void injectMConnectaActivity(MConnectaActivity mConnectaActivity);
}
