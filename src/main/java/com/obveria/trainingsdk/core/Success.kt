package com.obveria.trainingsdk.core

/** The value of a call that succeeds with nothing to return. */
object Success
