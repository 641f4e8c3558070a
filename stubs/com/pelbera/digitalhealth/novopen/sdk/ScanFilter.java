// Stand-in for com.pelbera.digitalhealth.novopen.sdk.ScanFilter (NovoPen SDK, not served).
// Which pens a scan accepts: only pens not registered yet (no dose log read), or the registered
// pens with the given system ids (dose log read).
package com.pelbera.digitalhealth.novopen.sdk;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ScanFilter {
    private final boolean mRegistered;
    private final Set<Long> mSystemIds;

    private ScanFilter(boolean registered, Set<Long> systemIds) {
        mRegistered = registered;
        mSystemIds = systemIds;
    }

    public static ScanFilter withOnlyUnregisteredNovoPensAndNoDoseLog() {
        return new ScanFilter(false, Collections.emptySet());
    }

    public static ScanFilter withRegisteredNovoPensAndDoseLog(Collection<Long> systemIds) {
        return new ScanFilter(true, new HashSet<>(systemIds));
    }

    public boolean isForRegisteredNovoPens() {
        return mRegistered;
    }

    public boolean matches(long systemId) {
        return mSystemIds.contains(systemId);
    }
}
