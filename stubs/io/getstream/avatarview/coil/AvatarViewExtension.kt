// Stand-in for io.getstream.avatarview.coil.loadImage (Stream avatarview-coil, not served).
// Loads a URL, file, bitmap or other Coil data into the avatar through the app's Coil image
// loader, cropped round.
package io.getstream.avatarview.coil

import coil.load
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import io.getstream.avatarview.AvatarView

fun AvatarView.loadImage(
    data: Any?,
    onStart: () -> Unit = {},
    onComplete: () -> Unit = {},
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    load(data, AvatarCoil.imageLoader(context)) {
        transformations(CircleCropTransformation())
        listener(
            onStart = { onStart() },
            onCancel = { onComplete() },
            onError = { _, _ -> onComplete() },
            onSuccess = { _, _ -> onComplete() },
        )
        builder()
    }
}
