// Stand-in for com.pelbera.digitalhealth.novopen.sdk.SdkModel (NovoPen SDK, not served).
// What the SDK knows after a read: the pens registered on this phone and a newly read pen that is
// not registered yet.
package com.pelbera.digitalhealth.novopen.sdk;

import java.util.Collections;
import java.util.List;

public class SdkModel {
    private final List<NovoPen> mRegisteredNovoPens;
    private final NovoPen mUnregisteredNovoPen;

    public SdkModel(List<NovoPen> registeredNovoPens, NovoPen unregisteredNovoPen) {
        mRegisteredNovoPens = Collections.unmodifiableList(registeredNovoPens);
        mUnregisteredNovoPen = unregisteredNovoPen;
    }

    public List<NovoPen> getRegisteredNovoPens() {
        return mRegisteredNovoPens;
    }

    public NovoPen getUnregisteredNovoPen() {
        return mUnregisteredNovoPen;
    }

    public NovoPen getRegisteredNovoPenBySystemId(long systemId) {
        for (NovoPen pen : mRegisteredNovoPens) {
            if (pen.getSystemId() == systemId) {
                return pen;
            }
        }
        return null;
    }
}
