/*
 * Declares the splash screen as a Hilt entry point, and all of its behavior comes from the
 * generated Hilt_SplashActivity base.
 */
package com.lorlemex.android.ui.activities

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity()
