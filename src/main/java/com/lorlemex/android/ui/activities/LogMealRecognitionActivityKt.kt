/*
 * Top-level constants: an integer code, four string keys and a web address, usable across the
 * package without any class.
 */
package com.lorlemex.android.ui.activities

const val MEAL_RECOGNITION = 600101

const val IMAGE_PATH_KEY = "image_path_key"
const val LIST_DISHES_ID_KEY = "list_dishes_id_key"

const val PLATO_KEY = "plato_key"
const val CONTROL_KEY = "control_key"

const val GUIDE_URL =
    "https://blog.app.example/guia-como-hacer-fotos-a-tu-comida/"
