// Stand-in for io.getstream.avatarview.coil.AvatarCoil (Stream avatarview-coil, not served).
// Gives AvatarImageLoaderInternal the app's Coil image loader and the headers to send (none).
package io.getstream.avatarview.coil

import android.content.Context
import coil.Coil
import coil.ImageLoader

object AvatarCoil {
    val imageHeadersProvider: AvatarImageHeadersProvider = object : AvatarImageHeadersProvider {
        override val imageRequestHeaders: Map<String, String> = emptyMap()
    }

    fun imageLoader(context: Context): ImageLoader = Coil.imageLoader(context)
}

interface AvatarImageHeadersProvider {
    val imageRequestHeaders: Map<String, String>
}
