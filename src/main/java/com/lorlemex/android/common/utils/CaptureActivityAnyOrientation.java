/*
 * Inherits the barcode scanner's capture activity unchanged, adding no behaviour of its own.
 */
package com.lorlemex.android.common.utils;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityAnyOrientation extends CaptureActivity {
}
