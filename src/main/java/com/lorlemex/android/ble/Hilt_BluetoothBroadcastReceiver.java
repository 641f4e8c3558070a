package com.lorlemex.android.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BluetoothBroadcastReceiver: injects it from the application component on its first onReceive, so
 * subclasses call super.onReceive before using their fields.
 */
public abstract class Hilt_BluetoothBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BluetoothBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBluetoothBroadcastReceiver(UnsafeCasts.<BluetoothBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
