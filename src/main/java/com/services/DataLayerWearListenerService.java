/*
 * Listens for Wear data-layer messages and, for those on the "/GLUCOSE_WEAR" path, decodes the
 * payload as UTF-8 text, parses it into a Float and opens NewControlActivity with that value as
 * "glucose" and "ARRIVING_FROM" set to "Wear". Messages on any other path are ignored after the
 * superclass call.
 */
package com.services;

import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.ui.activities.NewControlActivity;

import java.io.UnsupportedEncodingException;

import unnamed.AppUtils;

public class DataLayerWearListenerService extends WearableListenerService {

    private static final String GLUCOSE_WEAR_PATH = "/GLUCOSE_WEAR";

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        if (GLUCOSE_WEAR_PATH.equals(messageEvent.getPath())) {
            String wearGlucose = null;
            try {
                wearGlucose = new String(messageEvent.getData(),"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Float glucose = AppUtils.parseNumber(wearGlucose);
            Intent openNewControl = new Intent(this, NewControlActivity.class);
            // A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is required to
            // start an activity from here.
            openNewControl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            openNewControl.putExtra("ARRIVING_FROM", "Wear");
            openNewControl.putExtra("glucose", glucose);
            startActivity(openNewControl);
        }
    }
}
