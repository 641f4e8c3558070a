/*
 * Lets a premium user link their account to a health professional by scanning a QR invite code,
 * and skips ahead to the connected screen when a link already exists. observeCircle runs from
 * onCreate: for pro users it watches the stored circle, and when none is stored it loads the user
 * and asks the server for an existing link. Connecting runs connect, then requestCameraAndScan,
 * then a permission check, then launchQrScanner. The scan result comes back in onActivityResult,
 * which sends the code through sendInviteCode and postInvite. After a successful parse, either
 * server call updates and saves the shared circle field, then opens
 * HealthProfessionalConnectedActivity and finishes this one.
 */
package com.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.common.utils.CaptureActivityAnyOrientation;
import com.database.model.Circle;
import com.database.model.User;
import com.lorlemex.android.R;
import com.ui.viewmodel.HealthViewModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.ApiClient;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.LiveDataObserver;
import unnamed.QrScanner;
import unnamed.QrScanResult;
import unnamed.ViewModelProviders;

public class HealthProfessionalActivity extends GAnalyticsActivity {
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to this
     * activity's camera request.
     */
    private static int cameraPermissionRequestCode = 111;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    private User user;
    /**
     * Shared by observeCircle, both server callbacks and openConnectedScreen. It is the object
     * passed on as the "doctor" extra.
     */
    private Circle circle;

    /**
     * Assigned only for pro users in observeCircle. postInvite and syncCircleFromServer use it
     * later and are reached only through that same pro path.
     */
    private HealthViewModel healthViewModel;
    /**
     * Set in observeCircle. It decides whether connect starts scanning or shows the upgrade
     * dialog.
     */
    private Boolean isPremium = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_professional);
        ButterKnife.bind(this);
        setTitle(getString(R.string.opt_health_professional), mToolbar);
        observeCircle();
    }

    private void observeCircle() {
        // Non-pro users get no observers at all, so nothing is loaded and pressing connect only
        // shows the premium dialog.
        if (AppUtils.isProUser(this)) {
            isPremium = true;
            healthViewModel = ViewModelProviders.of(this).get(HealthViewModel.class);

            healthViewModel.getCircle().observe(this, new LiveDataObserver() {
                @Override
                public void onChanged(@Nullable Object o) {
                    onCircleLoaded((Circle) o);
                }

                public void onCircleLoaded(@Nullable Circle circle) {
                    HealthProfessionalActivity.this.circle = circle;
                    // With no stored circle, the code fetches the user and then asks the server
                    // whether a link already exists.
                    if (HealthProfessionalActivity.this.circle == null) {
                        loadUserAndSync();
                    } else {
                        // A stored circle whose doctor is an empty string counts as not connected,
                        // so this screen stays open to allow a new scan.
                        if (!HealthProfessionalActivity.this.circle.getDoctor().equals("")) {
                            openConnectedScreen();
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes the circle as a serializable extra, then finishes so that Back does not return to the
     * connect screen.
     */
    private void openConnectedScreen() {
        Intent i = new Intent(HealthProfessionalActivity.this, HealthProfessionalConnectedActivity.class);
        i.putExtra("doctor", circle);
        startActivity(i);
        finish();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Upgrade opens GoPremiumActivity
     * with screen set to "upgrade", and cancel closes the dialog; both choices finish this
     * activity.
     */
    private void showPremiumRequired() {

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.function_needs_premium_desc))
                .setCancelable(false)
                .setTitle(R.string.warning)
                .setIcon(R.drawable.icon)
                .setPositiveButton(getString(R.string.upgrade_to_premium),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(HealthProfessionalActivity.this,
                                        GoPremiumActivity.class);
                                intent.putExtra("screen", "upgrade");
                                startActivity(intent);
                                finish();
                            }
                        })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                })
                .show();
    }

    @OnClick(R.id.connectButton) public void connect(){
        // The event is tracked on every press, whether or not the user is premium.
        AnalyticsManager.getInstance().trackEvent("Menu.HCP");
        if (isPremium) {
            requestCameraAndScan();
        } else {
            showPremiumRequired();
        }
    }

    @OnClick(R.id.know_more_button) public void knowMoreButton(){
        String langExtension = "https://www.careapp.example/en/blog/21/how-to-connect-with-your-hcp.php";
        // getDisplayLanguage returns the language name in the device locale, so a Spanish locale
        // yields "español" and selects the Spanish article. Every other language gets the English
        // one.
        String deviceLang = Locale.getDefault().getDisplayLanguage();
        if(deviceLang.equals("español")){
            langExtension = "https://www.careapp.example/blog/21/conectar-con-mi-profesional-sanitario.php";
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(langExtension));
        startActivity(browserIntent);
    }


    public void requestCameraAndScan() {
        // Runtime permissions exist from API 23 onward. Older devices launch the scanner directly,
        // because install-time grants already apply there.
        if (Build.VERSION.SDK_INT > 22) {
            requestCameraPermissions();
        } else {
            launchQrScanner();
        }
    }

    /**
     * Limits scanning to QR codes, beeps on a successful scan, and uses the any-orientation
     * capture screen with orientation locked. It also saves the barcode image and shows the help
     * prompt. The result arrives in onActivityResult.
     */
    public void launchQrScanner() {
        final QrScanner qrScanner = new QrScanner(this);
        qrScanner.setFormat(QrScanner.QR_CODE);
        qrScanner.setBeepEnabled(true);
        qrScanner.setCaptureActivity(CaptureActivityAnyOrientation.class);
        qrScanner.setOrientationLocked(true);
        qrScanner.setBarcodeImageEnabled(true);
        qrScanner.setPrompt(getString(R.string.qrcodehelp));
        qrScanner.initiateScan();
    }

    public void requestCameraPermissions() {

        // Camera and audio are requested together. The scanner starts only once hasPermissions
        // reports them as granted, or once onRequestPermissionsResult sees no denial.
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};

        if (!AppUtils.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this,
                    permissions,
                    cameraPermissionRequestCode);
        } else {
            launchQrScanner();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null for results that did not come from the scanner, and
        // those results are passed to the superclass.
        QrScanResult scanResult = QrScanner.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            // Null contents means the scan was cancelled. Otherwise the scanned text is shown in a
            // toast and sent as the invite code.
            if (scanResult.getContents() == null) {
                Toast toast = Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG);
                toast.show();
            } else {
                Toast toast = Toast.makeText(this, "Scanned: " + scanResult.getContents(), Toast.LENGTH_LONG);
                toast.show();

                sendInviteCode(scanResult.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraPermissionRequestCode) {
            for (int grantResult : grantResults) {
                // A single denied permission ends the flow with an explanatory toast, and the
                // scanner is not launched.
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    AppLogger.log("PermissionResult=> Denied");
                    Toast.makeText(HealthProfessionalActivity.this, R.string.camera_des, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            AppLogger.log("PermissionResult=> All Permissions Granted");
            launchQrScanner();
        }
    }

    /**
     * The user may not be loaded yet when the scan returns. In that case the invite is posted from
     * the observer once a non-null user arrives.
     */
    private void sendInviteCode(final String invite) {
        if (user == null) {
            healthViewModel.getUser().observe(this, new LiveDataObserver() {
                @Override
                public void onChanged(@Nullable Object o) {
                    onUserLoaded((User) o);
                }

                public void onUserLoaded(@Nullable User user) {
                    HealthProfessionalActivity.this.user = user;
                    if (HealthProfessionalActivity.this.user != null) {
                        postInvite(invite);
                    }
                }
            });
        } else {
            postInvite(invite);
        }
    }

    /**
     * Sends the user's first and last name, the username and the scanned code. The ApiClient is
     * built from the user's uuid, username and api key, and it carries a progress dialog with the
     * wait message, which the callbacks dismiss.
     */
    private void postInvite(final String call) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("firstname", user.getFirstname());
        params.put("lastname", user.getLastname());
        params.put("invite", call);
        params.put("user", user.getUsername());

        final ApiClient apiClient = new ApiClient(
                user.getUuid(),
                user.getUsername(),
                user.getApikey(),
                getString(R.string.wait_pls),
                HealthProfessionalActivity.this);

        apiClient.post("professional", params, call, new HttpCallback() {

            @Override
            public void onResponse(HttpCall hcall, HttpResponse response) throws IOException {

                final int statusCode = response.code();
                // The body is read before branching so that it is logged for both successful and
                // error responses.
                final String resp = response.body().string();
                AppLogger.log("onResponse(): " + resp);

                // Success here requires status 201. Any other code, including other 2xx codes,
                // goes to the error toasts; a 200, for example, ends up in the generic errorsync
                // branch.
                if (response.isSuccessful() && response.code() == 201) {

                    try {
                        // A missing doctor or name key throws JSONException, which is only
                        // printed. The circle is then not saved and the screen stays open, but the
                        // progress dialog is still dismissed below.
                        JSONObject json = new JSONObject(resp);
                        String doctor = json.getString("doctor");
                        String name = json.getString("name");

                        AppLogger.log(doctor);
                        // Reuses the circle loaded by observeCircle when there is one, so the
                        // saved object is the one this activity already holds.
                        if (circle == null) {
                            circle = new Circle();
                        }
                        circle.setDoctor(doctor);
                        circle.setName(name);
                        healthViewModel.saveCircle(circle);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openConnectedScreen();
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    HealthProfessionalActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Codes 400, 401 and 404 each get their own message, and any other
                            // code falls back to the generic sync error.
                            if (statusCode == 400) {
                                Toast.makeText(HealthProfessionalActivity.this,
                                        R.string.code400,
                                        Toast.LENGTH_SHORT).show();
                            } else if (statusCode == 401) {
                                Toast.makeText(HealthProfessionalActivity.this,
                                        R.string.code401,
                                        Toast.LENGTH_SHORT).show();
                            } else if (statusCode == 404) {
                                Toast.makeText(HealthProfessionalActivity.this,
                                        R.string.code404,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(HealthProfessionalActivity.this,
                                        R.string.errorsync,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                // Runs after either branch, so the progress dialog closes whether the invite
                // succeeded or failed.
                HealthProfessionalActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (apiClient.progressDialog.isShowing()) {
                            apiClient.progressDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(HttpCall hcall, IOException e) {
                HealthProfessionalActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (apiClient.progressDialog.isShowing()) {
                            apiClient.progressDialog.dismiss();
                        }
                        Toast.makeText(HealthProfessionalActivity.this,
                                R.string.errorsync,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Called only when no circle is stored. A non-null user is required before the server is
     * asked.
     */
    private void loadUserAndSync() {
        healthViewModel.getUser().observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object o) {
                onUserLoaded((User) o);
            }

            public void onUserLoaded(@Nullable User user) {
                HealthProfessionalActivity.this.user = user;
                if (HealthProfessionalActivity.this.user != null) {
                    syncCircleFromServer();
                }
            }
        });
    }

    /**
     * Asks the server for an existing professional link for this username. Here success is status
     * 200, not the 201 used by the invite post.
     */
    private void syncCircleFromServer() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("user", user.getUsername());

        final ApiClient apiClient = new ApiClient(
                user.getUuid(),
                user.getUsername(),
                user.getApikey(),
                getString(R.string.wait_pls),
                HealthProfessionalActivity.this);

        apiClient.get("professional", params, "", new HttpCallback() {

            @Override
            public void onResponse(HttpCall hcall, HttpResponse response) throws IOException {

                final int statusCode = response.code();
                final String resp = response.body().string();
                AppLogger.log("onResponse(): " + resp);

                if (response.isSuccessful() && response.code() == 200) {

                    try {
                        JSONObject json = new JSONObject(resp);
                        String doctor = json.getString("doctor");
                        String name = json.getString("name");

                        AppLogger.log(doctor);

                        if (circle == null) {
                            circle = new Circle();
                        }
                        circle.setDoctor(doctor);
                        circle.setName(name);
                        healthViewModel.saveCircle(circle);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openConnectedScreen();
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    HealthProfessionalActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (statusCode == 400) {
                                Toast.makeText(HealthProfessionalActivity.this,
                                        R.string.code400,
                                        Toast.LENGTH_SHORT).show();
                            } else if (statusCode == 401) {
                                Toast.makeText(HealthProfessionalActivity.this,
                                        R.string.code401,
                                        Toast.LENGTH_SHORT).show();
                            } else if (statusCode != 404) {
                                Toast.makeText(HealthProfessionalActivity.this,
                                        R.string.errorsync,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                HealthProfessionalActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped when the activity is finishing or the client has no dialog. The
                        // success path's openConnectedScreen runnable is posted first and has
                        // already called finish by the time this one runs.
                        if (!isFinishing() && apiClient.progressDialog != null) {
                            if (apiClient.progressDialog.isShowing()) {
                                apiClient.progressDialog.dismiss();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(HttpCall hcall, IOException e) {
                HealthProfessionalActivity.this.runOnUiThread(new Runnable() {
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
