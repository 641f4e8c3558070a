package com.st.st25sdk;

import com.st.st25sdk.type5.st25tv.ST25TVTag;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class About {
    /**
     * Must stay in step with the three number constants below, e.g. "1.6.0" is 1, 6 and 0.
     */
    private static final String ST25SDK_LIB_VERSION = "1.6.0";

    private static final int ST25SDK_LIB_MAJOR_NUMBER = 1;

    private static final int ST25SDK_LIB_MINOR_NUMBER = 6;

    private static final int ST25SDK_LIB_PATCH_NUMBER = 0;
    
	/**
     * Get full version name of the ST25 SDK library
     * @return String containing full version, e.g. "1.6.0"
     */
	public static String getFullVersion() {
        return ST25SDK_LIB_VERSION;
    }

    public static int getMajorVersionNumber() {
        return ST25SDK_LIB_MAJOR_NUMBER;
    }

    public static int getMinorVersionNumber() {
        return ST25SDK_LIB_MINOR_NUMBER;
    }

    public static int getPatchVersionNumber() {
        return ST25SDK_LIB_PATCH_NUMBER;
    }

    /**
     * Get list of extra features currently available with the library
     * @return Sorted set of String describing the features present in the library
     */
    public static Set<String> getExtraFeatureList() {
        // A TreeSet returns the features sorted and drops any name that appears in both lists.
        Set<String> set = new TreeSet<>();
        set.addAll(getTVFeatureList());
        set.addAll(getSignatureFeature());
        return set;
    }

    /**
     * Get the list of features supported by the ST25TV module
     * @return the list of features supported by the ST25TV module
     */
    private static List<String> getTVFeatureList() {
        return ST25TVTag.getSt25tvExtraFeatureList();
    }

    /**
     * Check if the optional signature checking library is present and return the list of feature it
     * provides.
     * @return List containing "signature" if the optional library is present, empty otherwise
     */
    private static List<String> getSignatureFeature() {
        try {
            // Presence check only; the loaded class is not used, though loading it runs its static
            // initializers.
            Class.forName("com.st.st25sdk.crypto.CheckSign");
        } catch (ClassNotFoundException e) {
            // A missing class is the normal case when the optional library is not on the
            // classpath, not an error.
            return Collections.emptyList();
        }
        return Arrays.asList("signature");
    }
}
