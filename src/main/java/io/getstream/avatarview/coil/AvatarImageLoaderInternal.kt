/*
 * Loads avatar images through the Coil image loader supplied by AvatarCoil, with two paths: a
 * suspending call that returns a Bitmap, and a fire-and-forget call that draws straight into an
 * AvatarView. Both attach the headers from AvatarCoil.imageHeadersProvider to each request and
 * pass Coil's listener callbacks through to the caller.
 */
package io.getstream.avatarview.coil

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.Bitmap
import android.widget.ImageView
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import io.getstream.avatarview.AvatarView
import io.getstream.avatarview.internal.InternalAvatarViewApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders

@InternalAvatarViewApi
public object AvatarImageLoaderInternal {

    public suspend fun loadAsBitmap(
        context: Context,
        data: Any?,
        onSuccess: (ImageRequest, SuccessResult) -> Unit = { _, _ -> },
        onError: (ImageRequest, ErrorResult) -> Unit = { _, _ -> },
    ): Bitmap? {
        // execute runs on the IO dispatcher, so callers may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            val loader: ImageLoader = AvatarCoil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .headers(AvatarCoil.imageHeadersProvider.imageRequestHeaders.toHeaders())
                .listener(
                    onError = onError,
                    onSuccess = onSuccess,
                )
                .data(data)
                .build()
            // The result is null when the drawable is not a BitmapDrawable, which also covers
            // errors that have no drawable.
            val result = loader.execute(request)
            (result.drawable as? BitmapDrawable)?.bitmap
        }
    }

    public fun load(
        target: AvatarView,
        data: Any?,
        transformation: Transformation = CircleCropTransformation(),
        onStart: () -> Unit,
        onComplete: () -> Unit,
        builder: ImageRequest.Builder.() -> Unit,
    ) {
        val imageView = target as ImageView
        val context = target.context
        val loader = AvatarCoil.imageLoader(context)
        val requestBuilder = ImageRequest.Builder(imageView.context)
            .data(data)
            .target(imageView)
        requestBuilder.headers(AvatarCoil.imageHeadersProvider.imageRequestHeaders.toHeaders())
        requestBuilder.transformations(transformation)
        // Cancel, error and success all call onComplete, so each onStart is followed by exactly
        // one onComplete.
        requestBuilder.listener(
            onStart = { onStart() },
            onCancel = { onComplete() },
            onError = { _, _ -> onComplete() },
            onSuccess = { _, _ -> onComplete() },
        )
        // The caller's builder runs last, so it can override the data, headers, transformation or
        // listener set above.
        builder(requestBuilder)
        loader.enqueue(requestBuilder.build())
    }
}
