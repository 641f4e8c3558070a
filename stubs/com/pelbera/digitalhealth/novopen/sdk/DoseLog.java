// Stand-in for com.pelbera.digitalhealth.novopen.sdk.DoseLog (NovoPen SDK, not served).
package com.pelbera.digitalhealth.novopen.sdk;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DoseLog {
    private final Date mLastDoseLogSynchronization;
    private final List<Dose> mDoses;

    public DoseLog(Date lastDoseLogSynchronization, List<Dose> doses) {
        mLastDoseLogSynchronization = lastDoseLogSynchronization;
        mDoses = Collections.unmodifiableList(doses);
    }

    public Date getLastDoseLogSynchronization() {
        return mLastDoseLogSynchronization;
    }

    public List<Dose> getDoses() {
        return mDoses;
    }
}
