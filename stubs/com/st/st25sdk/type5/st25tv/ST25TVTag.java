// Stand-in for com.st.st25sdk.type5.st25tv.ST25TVTag (ST25 SDK, not served).
// Only the feature list About asks for: this stand-in offers no ST25TV extra features.
package com.st.st25sdk.type5.st25tv;

import java.util.Collections;
import java.util.List;

public class ST25TVTag {
    private ST25TVTag() {
    }

    public static List<String> getSt25tvExtraFeatureList() {
        return Collections.emptyList();
    }
}
