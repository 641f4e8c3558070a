// Stand-in for io.getstream.avatarview.coil.loadImage (Stream avatarview-coil, not served).
// Loads a URL, file, bitmap or other Coil data into the avatar, cropped round.
package io.getstream.avatarview.coil

import coil.request.ImageRequest
import io.getstream.avatarview.AvatarView

fun AvatarView.loadImage(
    data: Any?,
    onStart: () -> Unit = {},
    onComplete: () -> Unit = {},
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    AvatarImageLoaderInternal.load(this, data, onStart = onStart, onComplete = onComplete, builder = builder)
}
