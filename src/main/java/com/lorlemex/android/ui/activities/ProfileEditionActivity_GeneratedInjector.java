/*
 * Declares the single injection method for a ProfileEditionActivity instance.
 */
package com.lorlemex.android.ui.activities;

public interface ProfileEditionActivity_GeneratedInjector {
  void injectProfileEditionActivity(ProfileEditionActivity profileEditionActivity);
}
