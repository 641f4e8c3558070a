// Stand-in for com.st.st25sdk.TagHelper (ST25 SDK, not served).
// This stand-in identifies no product: every tag is PRODUCT_UNKNOWN.
package com.st.st25sdk;

import com.st.st25android.AndroidReaderInterface;

public class TagHelper {
    public enum ProductID {
        PRODUCT_UNKNOWN,
        PRODUCT_ST_ST25DV64K_I,
        PRODUCT_ST_ST25DV64K_J,
        PRODUCT_ST_ST25DV16K_I,
        PRODUCT_ST_ST25DV16K_J,
        PRODUCT_ST_ST25DV04K_I,
        PRODUCT_ST_ST25DV04K_J,
        PRODUCT_ST_M24LR64_R,
        PRODUCT_ST_M24LR64E_R
    }

    private TagHelper() {
    }

    public static ProductID identifyTypeVProduct(AndroidReaderInterface readerInterface, byte[] uid) {
        return ProductID.PRODUCT_UNKNOWN;
    }

    public static ProductID identifyType4Product(AndroidReaderInterface readerInterface, byte[] uid) {
        return ProductID.PRODUCT_UNKNOWN;
    }
}
