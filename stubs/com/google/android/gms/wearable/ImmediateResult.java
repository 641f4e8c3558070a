// Part of the stand-ins for play-services-wearable and -fitness (not served): a PendingResult that is already
// complete, used by the old client APIs to answer at once.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.TimeUnit;

public final class ImmediateResult<R extends Result> extends PendingResult<R> {
    private final R mResult;
    private boolean mCanceled;

    public ImmediateResult(R result) {
        mResult = result;
    }

    @Override
    public R await() {
        return mResult;
    }

    @Override
    public R await(long time, TimeUnit units) {
        return mResult;
    }

    @Override
    public void cancel() {
        mCanceled = true;
    }

    @Override
    public boolean isCanceled() {
        return mCanceled;
    }

    @Override
    public void setResultCallback(ResultCallback<? super R> callback) {
        if (!mCanceled) {
            callback.onResult(mResult);
        }
    }

    @Override
    public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit units) {
        setResultCallback(callback);
    }
}
