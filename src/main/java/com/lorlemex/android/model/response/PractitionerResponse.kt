package com.lorlemex.android.model.response

/**
 * The answer of the practitioner look-up by professional licence (cédula).
 */
class PractitionerResponse
