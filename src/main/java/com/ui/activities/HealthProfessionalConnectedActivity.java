/*
 * Displays the health professional link passed in by HealthProfessionalActivity and lets the user
 * remove it. onCreate reads the serialized circle from the "doctor" extra, shows its name, and
 * starts observing the user. disconnect does nothing until that user has arrived. postDisconnect
 * posts a removal request, and on a 200 response it blanks and deletes the local circle and then
 * finishes.
 */
package com.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.database.model.Circle;
import com.database.model.User;
import com.lorlemex.android.R;
import com.ui.viewmodel.HealthViewModel;

import java.io.IOException;
import java.util.HashMap;

import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.LiveDataObserver;
import unnamed.ViewModelProviders;

public class HealthProfessionalConnectedActivity extends GAnalyticsActivity {

    @BindView(R.id.doctor_textView) TextView mDoctorTextView;
    @BindView(R.id.hospital_textView) TextView mHospitalTextView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    private User user;
    private Circle circle;

    private HealthViewModel healthViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_profesional_connected);
        ButterKnife.bind(this);
        // The launching activity must supply this extra; without it circle is null and the next
        // line fails.
        circle = (Circle) this.getIntent().getSerializableExtra("doctor");
        mDoctorTextView.setText(circle.getName());
        setTitle(getString(R.string.opt_health_professional), mToolbar);
        healthViewModel = ViewModelProviders.of(this).get(HealthViewModel.class);
        // The user is cached for disconnect, which needs the user's credentials to build the API
        // client.
        healthViewModel.getUser().observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object o) {
                onUserLoaded((User) o);
            }

            public void onUserLoaded(@Nullable User user) {
                HealthProfessionalConnectedActivity.this.user = user;
            }
        });
    }

    @OnClick(R.id.disconnect_button) public void disconnect(){

        // Taps made before the user has loaded are ignored without any message.
        if (user == null) {
            return;
        }
        // The invite value is the circle's name after a fixed prefix; for a name "Clinic" it
        // becomes "SD!Clinic".
        final String inviteCode = "SD!" + circle.getName();
        postDisconnect(inviteCode);
    }

    /**
     * The call string goes into the invite parameter and also as the third argument of post, the
     * same pattern as the invite request in HealthProfessionalActivity.
     */
    private void postDisconnect(final String call) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("invite", call);
        params.put("user", user.getUsername());

        final ApiClient apiClient = new ApiClient(
                user.getUuid(),
                user.getUsername(),
                user.getApikey(),
                getString(R.string.wait_pls),
                HealthProfessionalConnectedActivity.this);

        apiClient.post("professional/delete", params, call, new HttpCallback() {

            @Override
            public void onResponse(HttpCall hcall, HttpResponse response) throws IOException {

                final int statusCode = response.code();
                final String resp = response.body().string();
                AppLogger.log("onResponse(): " + resp);

                // Only status 200 counts as success. The circle's doctor and name are blanked
                // before deleteCircle, and the activity then finishes on the UI thread.
                if (response.isSuccessful() && statusCode == 200) {

                    try {
                        circle.setDoctor("");
                        circle.setName("");
                        healthViewModel.deleteCircle(circle);
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                finish();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    HealthProfessionalConnectedActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Codes 400, 401 and 404 get their own messages, and any other code
                            // gets the generic sync error.
                            if (statusCode == 400) {
                                Toast.makeText(HealthProfessionalConnectedActivity.this,
                                        R.string.code400,
                                        Toast.LENGTH_SHORT).show();
                            } else if (statusCode == 401) {
                                Toast.makeText(HealthProfessionalConnectedActivity.this,
                                        R.string.code401,
                                        Toast.LENGTH_SHORT).show();
                            } else if (statusCode == 404) {
                                Toast.makeText(HealthProfessionalConnectedActivity.this,
                                        R.string.code404,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(HealthProfessionalConnectedActivity.this,
                                        R.string.errorsync,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                // Posted after either branch, so the progress dialog closes whether the removal
                // succeeded or not.
                HealthProfessionalConnectedActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (apiClient.progressDialog != null) {
                            if (apiClient.progressDialog.isShowing()) {
                                apiClient.progressDialog.dismiss();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(HttpCall hcall, IOException e) {
                HealthProfessionalConnectedActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (apiClient.progressDialog.isShowing()) {
                            apiClient.progressDialog.dismiss();
                        }
                    }
                });
            }
        });
    }
}
