/*
 * Reports the end of a watched video (its id plus start and end dates) to the API and passes the
 * result to the callback. run() builds the Retrofit call, runs it with a blocking execute() on
 * whatever thread invokes run(), and posts either success or an error message through mMainThread,
 * so callback methods run on the thread that mMainThread posts to. The call field is shared
 * between run() and cancel(). cancel() can only abort a request after run() has stored it.
 */
package com.obveria.trainingsdk.legacy;

import android.util.Log;

import com.obveria.trainingsdk.legacy.api.Api;
import com.obveria.trainingsdk.legacy.api.model.SendWexerVideoFinishRequest;
import com.obveria.trainingsdk.legacy.api.model.SendWexerVideoResponse;
import com.obveria.trainingsdk.legacy.core.AbstractInteractor;
import com.obveria.trainingsdk.legacy.core.Executor;
import com.obveria.trainingsdk.legacy.core.MainThread;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class SendWexerVideoFinishInteractorImp extends AbstractInteractor implements SendWexerVideoFinishInteractor {
    private static final String TAG = SendWexerVideoFinishInteractorImp.class.getSimpleName();

    private final SendWexerVideoFinishInteractor.Callback callback;
    private final Api api;
    /**
     * Holds the full Authorization header value; the constructor prepends "Bearer " to the raw
     * token, so a token "abc" is sent as "Bearer abc".
     */
    private final String token;

    /**
     * Stays null until run() assigns it, which is why cancel() checks for null before cancelling.
     */
    private Call<SendWexerVideoResponse> call;
    private String videoId;
    private Date startDate;
    private Date endDate;

    public SendWexerVideoFinishInteractorImp(Executor executor, MainThread mainThread,
                                            SendWexerVideoFinishInteractor.Callback callback,
                                            Api api,
                                            String videoId, Date startDate, Date endDate, String token) {
        super(executor, mainThread);
        this.callback = callback;
        this.videoId = videoId;
        this.api = api;
        this.token = "Bearer " + token;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Every outcome is handed over through mMainThread.post rather than called directly, because
     * run() blocks on the network and is not on that thread; the message may be null, for example
     * when an IOException carries no message.
     */
    private void notifyError(final String message) {
        mMainThread.post(() -> callback.onSendWexerVideoFinishError(message));
    }

    private void postSuccess() {
        mMainThread.post(callback::onSendWexerVideoFinishSuccess);
    }

    @Override
    public void run() {
        call = api.sendWexerVideoFinish(token,
                new SendWexerVideoFinishRequest(videoId, startDate, endDate));

        try {
            Response<SendWexerVideoResponse> response = call.execute();
            // Only 200 reports success; 400, 404 and any other code report the response's status
            // message.
            switch (response.code()) {
                case HttpURLConnection.HTTP_OK:
                    postSuccess();
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case HttpURLConnection.HTTP_NOT_FOUND:
                default:
                    notifyError(response.message());
                    break;
            }
        } catch (IOException e) {
            // An IOException caused by cancel() reaches neither callback and is only logged. Any
            // other IOException is reported as an error.
            if (call.isCanceled()) {
                Log.d(TAG, "run: Call was cancelled");
            } else {
                notifyError(e.getMessage());
            }
            // The stack trace is printed in both branches, whether or not the call was cancelled.
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

}
