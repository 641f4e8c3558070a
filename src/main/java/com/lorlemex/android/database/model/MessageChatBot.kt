package com.lorlemex.android.database.model

/**
 * isOwnMessage has no default, so every construction must pass it.
 */
data class MessageChatBot(
    val id: Long = 0,
    val text: String? = "",
    val isOwnMessage: Boolean,
    // Coloca el nombre de la imagen para mostrar en la app
    var imagePath: String? = null,
    var imageUrl: String? = null,
    var timestamp: Long = System.currentTimeMillis()
)
