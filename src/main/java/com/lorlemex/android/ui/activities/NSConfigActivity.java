/*
 * Lets the user enter a URL, checks that an HTTP GET to it answers with status 200, then registers
 * it through the view model and saves it locally. onCreate binds the toolbar, loads the user from
 * the app database and fills the field from the stored "url_ns" preference. connectNS disables the
 * button and sends the request asynchronously. A reachable URL is passed to saveURL on the main
 * thread, and saveURL stores the preference only when the view model reports success. Every
 * network outcome ends with a dialog that finishes the activity with RESULT_OK or RESULT_CANCELED.
 * A URL that cannot be parsed leaves the screen open.
 */
package com.lorlemex.android.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.viewmodel.NsViewModel;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NSConfigActivity extends GAnalyticsActivity {
    /**
     * Loaded in onCreate. It supplies the username sent along with the URL in saveURL.
     */
    private User mUser;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    NsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ns_config);
        ButterKnife.bind(this);

        setTitle(getString(R.string.ns_enable_title), mToolbar);

        mUser = ((LorleMexApplication) getApplicationContext()).getDatabase().userDao().getUsuario();
        ((EditText) findViewById(R.id.url_ns)).setText(Utils.getPreference(this, "url_ns", ""));
        viewModel = ViewModelProviders.of(this).get(NsViewModel.class);
    }

    public void connectNS(View v) {
        ((Button) findViewById(R.id.inviteButton)).setEnabled(false);
        final String url_ns = ((EditText) findViewById(R.id.url_ns)).getText().toString();
        // Request.Builder.url throws IllegalArgumentException for text that is not an http or
        // https URL. That exception is caught below, an error is shown and the button is enabled again.
        try {
            // The OS release string is inserted into the User-Agent header.
            String release = Build.VERSION.RELEASE;
            final Request request = new Request.Builder()
                    .addHeader("Accept", "application/json; q=0.5")
                    .addHeader("User-Agent", "LorleMex/4.17.163 (Android "+release+"; LorleMex/4.17.163)")
                    .url(url_ns)
                    .get()
                    .build();
            // A new client with default settings is built for each attempt.
            final OkHttpClient httpClient = new OkHttpClient.Builder()
                    .build();

            // enqueue returns at once and runs the call on OkHttp's dispatcher threads, so both
            // callbacks below run off the main thread.
            httpClient.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Dialogs must be shown on the UI thread. The dialog cannot be
                            // cancelled, so the user leaves only through its button, which ends
                            // the activity with RESULT_CANCELED.
                            NSConfigActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new AlertDialog.Builder(NSConfigActivity.this)
                                            .setMessage(R.string.ns_connect_error)
                                            .setCancelable(false)
                                            .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    dialog.dismiss();
                                                    Intent intent = getIntent();
                                                    setResult(RESULT_CANCELED, intent);
                                                    finish();
                                                }
                                            }).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Only status 200 counts as reachable. Any other status, including
                            // other 2xx codes, is handled like a connection failure.
                            response.close();
                            // The status code is still readable after close, because close
                            // releases only the body and the connection. A non-200 status goes
                            // through onFailure with a new IOException, and onFailure does its own
                            // switch to the UI thread.
                            if(response.code() == 200)
                                new Handler(Looper.getMainLooper())
                                        .post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Posted to the main looper because saveURL observes
                                                // LiveData and shows dialogs, and both must happen
                                                // on the main thread.
                                                saveURL(url_ns);
                                            }
                                        });
                            else
                                onFailure(call, new IOException("Unexpected code " + response.code()));
                        }
                    });
        }catch (Exception e){
            // Reached for exceptions thrown while building or enqueuing the request, such as a URL
            // that Request.Builder rejects. This dialog can be cancelled and does not finish the
            // activity, so the user can correct the URL and try again.
            e.printStackTrace();
            ((Button) findViewById(R.id.inviteButton)).setEnabled(true);
            new AlertDialog.Builder(this)
                    .setMessage(R.string.ns_connect_error)
                    .setPositiveButton(R.string.accept, null)
                    .show();
        }
    }

    /**
     * Sends the username and URL to the view model and waits for its Boolean result. The
     * preference is written only when the result is true, so on false the old URL stays stored.
     * For example, a reachable URL whose registration returns false ends with the error dialog and
     * RESULT_CANCELED, and the field shows the previous URL next time.
     */
    private void saveURL(final String url_ns) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", mUser.getUsername());
        params.put("url", url_ns);
        // Uses the activity as lifecycle owner, so the observer is removed when the activity is
        // destroyed. A new observer is added on every call.
        viewModel.postNightScout(url_ns, params).observe(NSConfigActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sendOk) {
                if(sendOk) {
                    Utils.savePreference(NSConfigActivity.this, "url_ns", url_ns);
                    new AlertDialog.Builder(NSConfigActivity.this)
                            .setMessage(R.string.ns_connect_ok)
                            .setCancelable(false)
                            .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    Intent intent = getIntent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }).show();
                }
                else{
                    new AlertDialog.Builder(NSConfigActivity.this)
                            .setMessage(R.string.ns_connect_error)
                            .setCancelable(false)
                            .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    Intent intent = getIntent();
                                    setResult(RESULT_CANCELED, intent);
                                    finish();
                                }
                            }).show();
                }
            }
        });
    }
}
