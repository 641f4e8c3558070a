/*
 * Names the intent extra keys, with the same values NewChatActivity reads and writes as literals.
 */
package com.lorlemex.android.ui.activities

const val DERIVATION_KEY = "derivation_key"
const val TEAM_ID_KEY = "equipo_id_key"
const val TEAM_NAME_KEY = "team_name_key"
