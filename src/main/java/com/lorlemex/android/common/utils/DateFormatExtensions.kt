package com.lorlemex.android.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time as shown to the user, in the default locale and time zone: "dd/MM/yyyy HH:mm".
 */
fun Date.formatToViewDateTimeDefaults(): String =
    SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(this)
