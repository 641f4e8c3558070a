// Stand-in for com.pelbera.digitalhealth.novopen.sdk.Dose (NovoPen SDK, not served).
// One injection in a pen's dose log.
package com.pelbera.digitalhealth.novopen.sdk;

import java.util.Date;

public class Dose {
    private final Date mDoseTime;
    private final float mUnits;

    public Dose(Date doseTime, float units) {
        mDoseTime = doseTime;
        mUnits = units;
    }

    public Date getDoseTime() {
        return mDoseTime;
    }

    public float getUnits() {
        return mUnits;
    }
}
