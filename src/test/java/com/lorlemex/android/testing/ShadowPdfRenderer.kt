package com.lorlemex.android.testing

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * PdfRenderer has no implementation under Robolectric. With java.io opened to the tests (Robolectric needs it to close
 * a content provider's stream) its constructor would end the app with a NoSuchMethodError; it refuses the file instead,
 * as it did before.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        throw IOException("PdfRenderer has no implementation under Robolectric")
    }
}
