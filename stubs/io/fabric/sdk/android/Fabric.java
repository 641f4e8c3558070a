// Stand-in for io.fabric.sdk.android.Fabric (Fabric, not served).
// The Fabric services are retired: the kits are kept but report nowhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile Fabric sSingleton;
    private final List<Kit> mKits;

    private Fabric(List<Kit> kits) {
        mKits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (sSingleton == null) {
            sSingleton = new Fabric(Collections.unmodifiableList(Arrays.asList(kits)));
        }
        return sSingleton;
    }
}
