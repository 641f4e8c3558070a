/*
 * Declares the one method through which a HeadsUpNotificationService receives its injected
 * members.
 */
package com.lorlemex.android.services;

public interface HeadsUpNotificationService_GeneratedInjector {
  void injectHeadsUpNotificationService(HeadsUpNotificationService headsUpNotificationService);
}
