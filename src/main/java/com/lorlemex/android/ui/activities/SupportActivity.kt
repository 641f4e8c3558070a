/*
 * Declares a support screen whose behavior comes entirely from BaseSupportActivity.
 */
package com.lorlemex.android.ui.activities

class SupportActivity : BaseSupportActivity()
