// Stand-in for com.pelbera.digitalhealth.novopen.sdk Manager implementation (NovoPen SDK, not served).
// There is no NFC pen here: a scan finds nothing until a pen is handed to onNovoPenRead, as the
// SDK would after reading a tapped pen. A read goes through the active scan filter: with the
// "unregistered" filter the pen is offered as unregistered (and registered unless a subscriber
// discards it); with the "registered" filter a registered pen it names is offered with its dose
// log. Registered pens are kept in memory.
package com.pelbera.digitalhealth.novopen.sdk.manager;

import android.app.Activity;

import com.pelbera.digitalhealth.novopen.sdk.Manager;
import com.pelbera.digitalhealth.novopen.sdk.NovoPen;
import com.pelbera.digitalhealth.novopen.sdk.ScanFilter;
import com.pelbera.digitalhealth.novopen.sdk.SdkError;
import com.pelbera.digitalhealth.novopen.sdk.SdkModel;
import com.pelbera.digitalhealth.novopen.sdk.SdkModelConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NovoPenNfcManager implements Manager {
    private final List<SdkModelConsumer> mConsumers = new CopyOnWriteArrayList<>();
    private final Map<Long, NovoPen> mRegistered = new LinkedHashMap<>();
    private ScanFilter mScanFilter;
    private NovoPen mUnregistered;

    NovoPenNfcManager() {
    }

    @Override
    public synchronized void startNfcScan(Activity activity, ScanFilter scanFilter) {
        mScanFilter = scanFilter;
    }

    @Override
    public synchronized void stopNfcScan(Activity activity) {
        mScanFilter = null;
    }

    @Override
    public void subscribe(SdkModelConsumer consumer) {
        if (consumer != null && !mConsumers.contains(consumer)) {
            mConsumers.add(consumer);
        }
    }

    @Override
    public void unsubscribe(SdkModelConsumer consumer) {
        mConsumers.remove(consumer);
    }

    @Override
    public synchronized void discardUnregisteredNovoPen() {
        mUnregistered = null;
    }

    @Override
    public synchronized void deleteRegisteredNovoPen(long systemId) {
        mRegistered.remove(systemId);
    }

    @Override
    public synchronized void deleteAll() {
        mRegistered.clear();
        mUnregistered = null;
    }

    /** A pen read by the NFC reader while a scan runs. */
    public void onNovoPenRead(NovoPen pen) {
        SdkModel model;
        synchronized (this) {
            if (mScanFilter == null) {
                return;
            }
            if (mScanFilter.isForRegisteredNovoPens()) {
                if (!mScanFilter.matches(pen.getSystemId())) {
                    publishError(new SdkError("Pen does not match the scan filter", SdkError.Code.FILTER_DOES_NOT_MATCH));
                    return;
                }
                mRegistered.put(pen.getSystemId(), pen);
                model = new SdkModel(new ArrayList<>(mRegistered.values()), null);
            } else {
                mUnregistered = new NovoPen(pen.getSystemId(), pen.getSerialNumber(), null);
                model = new SdkModel(new ArrayList<>(mRegistered.values()), mUnregistered);
            }
        }
        for (SdkModelConsumer consumer : mConsumers) {
            consumer.accept(model);
        }
        synchronized (this) {
            if (mUnregistered != null) {
                mRegistered.put(mUnregistered.getSystemId(), mUnregistered);
                mUnregistered = null;
            }
        }
    }

    private void publishError(SdkError error) {
        for (SdkModelConsumer consumer : mConsumers) {
            consumer.onError(error);
        }
    }
}
