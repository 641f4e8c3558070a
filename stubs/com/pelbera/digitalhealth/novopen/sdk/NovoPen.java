// Stand-in for com.pelbera.digitalhealth.novopen.sdk.NovoPen (NovoPen SDK, not served).
// A pen as read over NFC: its system id, serial number and, when read with one, its dose log.
package com.pelbera.digitalhealth.novopen.sdk;

public class NovoPen {
    private final long mSystemId;
    private final String mSerialNumber;
    private final DoseLog mDoseLog;

    public NovoPen(long systemId, String serialNumber, DoseLog doseLog) {
        mSystemId = systemId;
        mSerialNumber = serialNumber;
        mDoseLog = doseLog;
    }

    public long getSystemId() {
        return mSystemId;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public DoseLog getDoseLog() {
        return mDoseLog;
    }
}
