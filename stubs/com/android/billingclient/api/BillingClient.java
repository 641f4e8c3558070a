// Stand-in for com.android.billingclient.api.BillingClient (Play Billing, not served).
// There is no store here: the connection reports billing unavailable, the client is never ready,
// and a purchase flow answers unavailable, so nothing is ever bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class BillingClient {

    /**
     * The context is ignored here, so a null one gets through. Play Billing's builder keeps the
     * context to bind the store service, and its build rejects a null context.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * This sets nothing, so calling it or not makes no difference to build. In Play Billing it
         * switches on support for pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (mListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new UnavailableBillingClient();
        }
    }

    private static final class UnavailableBillingClient extends BillingClient {
        private static final BillingResult UNAVAILABLE = BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                .setDebugMessage("Billing service unavailable on device.")
                .build();

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            listener.onBillingSetupFinished(UNAVAILABLE);
        }

        /**
         * There is no service to unbind, so this does nothing. Play Billing's client drops its
         * store connection here.
         */
        @Override
        public void endConnection() {
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            return UNAVAILABLE;
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
