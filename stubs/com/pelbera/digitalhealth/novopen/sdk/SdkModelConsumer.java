// Stand-in for com.pelbera.digitalhealth.novopen.sdk.SdkModelConsumer (NovoPen SDK, not served).
package com.pelbera.digitalhealth.novopen.sdk;

public interface SdkModelConsumer {
    void accept(SdkModel sdkModel);

    void onError(SdkError error);
}
