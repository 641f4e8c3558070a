/*
 * Links the user to a health professional by an invite code, which comes from a deep link, a live
 * camera scan of a QR code, or a QR code decoded from a picked image. Opened without link data,
 * the activity observes the view model's circle. A null circle starts a fetch of the user and then
 * of the professional record, while a circle with a non-empty doctor value hands off to the
 * connected screen and closes this one. Every code source ends in registerHealhtCareProfessional,
 * which waits for the user LiveData if mUser is still null and then posts the code through
 * sendDoctor. showDialog creates the progress dialog held in mDialog, and the observers dismiss it
 * once a status code arrives.
 */
package com.lorlemex.android.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.CaptureActivityAnyOrientation;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.common.utils.UtilsNew;
import com.lorlemex.android.database.model.Circle;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.viewmodel.HealthViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class HealthProfessionalActivity extends GAnalyticsActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private User mUser;

    /**
     * Request code passed to requestPermissions for the camera and matched again in
     * onRequestPermissionsResult; it is static but not final, so both sites read whatever value it
     * holds at the time.
     */
    static int CAMERA_REQUEST_CODE = 111;
    /**
     * Request code for the image picker started by leer; onActivityResult uses it to tell a picked
     * image apart from a scanner result.
     */
    final static int SELECT_FILE = 10002;

    /**
     * Circle delivered by the view model's getCircle LiveData. It is passed as the "doctor" extra
     * to the next screens and supplies the name in the full-center toast. It stays null when the
     * activity opens from a deep link, because getCircle is not observed on that path.
     */
    private Circle mCircle;

    /**
     * Holds the latest dialog from showDialog; each call replaces it, so the observers only ever
     * dismiss the most recent one.
     */
    private ProgressDialog mDialog;

    private HealthViewModel mHealthViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_professional);

        ButterKnife.bind(this);

        // Despite its name, checkIfPremium does the routing: it creates the view model and chooses
        // between the deep-link path and the circle path.
        checkIfPremium();

    }

    private void checkIfPremium() {

        // The view model must exist before either branch, because both the link confirmation and
        // the circle observer end in calls on mHealthViewModel.
        mHealthViewModel = ViewModelProviders.of(this).get(HealthViewModel.class);

        Uri uri = getIntent().getData();
        if (uri != null) {
            // Here we retrieve the doctor_code for linking purposes
            // our universal link will be in this format:
            // lorlemex://doctor?param=DIGIT_CODE

            String doctorCode = null;
            String scheme = uri.getScheme(); // "lorlemex"
            String host = uri.getHost();
            // Only a link with the expected scheme and host "doctor" yields a code. For example,
            // host "doctor" with ?param=123456 gives doctorCode "123456", while any other host
            // leaves it null and the layout shows with no dialog.
            if ("lorlemex".equals(scheme) && "doctor".equals(host)) {

                doctorCode = uri.getQueryParameter("param");
            }

            if (doctorCode != null) {
                confirmDoctorLink(doctorCode);
            }

        } else {

            // Observed with this activity as owner, so onChanged runs again each time the circle
            // changes, not just once.
            mHealthViewModel.getCircle().observe(this, new Observer<Circle>() {
                @Override
                public void onChanged(Circle circle) {

                    HealthProfessionalActivity.this.mCircle = circle;

                    // No circle means no link is known locally, so the server is asked through
                    // getHealthCare.
                    if (mCircle == null) {
                        getHealthCare();
                    } else {
                        // An empty doctor string keeps the user on this screen to connect, and any
                        // other value counts as already linked. getDoctor is expected to be
                        // non-null, since equals is called on its result.
                        if (!mCircle.getDoctor().equals("")) {
                            goToProfessionalConnected();
                        }
                    }

                }
            });


        }

    }


    /**
     * Shows the raw code from the link and registers it only on Yes; the dialog is not cancelable,
     * so the user has to pick a button.
     */
    private void confirmDoctorLink(final String doctorCode) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.opt_health_professional)
                .setMessage(doctorCode)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (di, i) -> registerHealhtCareProfessional(doctorCode))
                .setNegativeButton(R.string.no, (di, i) -> di.dismiss())
                .show();
    }

    /**
     * Passes the circle as the "doctor" extra, which HealthProfessionalConnectedActivity reads
     * back with getSerializableExtra, then finishes so Back does not return to the connect screen.
     */
    private void goToProfessionalConnected() {
        Intent profIntent = new Intent(this, HealthProfessionalConnectedActivity.class);
        profIntent.putExtra("doctor", mCircle);
        startActivity(profIntent);
        finish();
    }

    @Optional
    @OnClick(R.id.connect_button)
    public void connect() {

        // ask whether to scan a QR code or read it from an image
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewDiag = inflater.inflate(R.layout.dialog_read_qr, null);

        final AlertDialog alertD = new AlertDialog.Builder(this).create();

        Button scan_button = (Button) viewDiag.findViewById(R.id.scan_button);
        scan_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertD.dismiss();
                escanear();
            }
        });

        Button read_button = (Button) viewDiag.findViewById(R.id.read_button);
        read_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertD.dismiss();
                leer();
            }
        });

        alertD.setView(viewDiag);
        alertD.show();

    }

    /**
     * Starts the invite form with the current circle and closes this screen; on the deep-link path
     * mCircle is still null when this runs.
     */
    public void invite(View v) {

        Intent profIntent = new Intent(this, HealthProfessionalInvite.class);
        profIntent.putExtra("doctor", mCircle);
        startActivity(profIntent);
        finish();

    }

    @OnClick(R.id.know_more_button)
    public void knowMoreButton() {

        Locale current = Locale.getDefault();
        String url;

        // Picks the Spanish article only when the default locale's display language, in that
        // language, is exactly "español"; every other language gets the English page.
        if (current.getDisplayLanguage().equals("español"))
            url = "https://www.health-app.example/blog/21/conectar-con-mi-profesional-sanitario.php";
        else
            url = "https://www.health-app.example/en/blog/21/how-to-connect-with-your-hcp.php";

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);

    }

    /**
     * Scanning goes through the permission check first, so startScanner runs either now, if the
     * camera is already allowed, or later from onRequestPermissionsResult.
     */
    public void escanear() {

        askPermissions();

    }

    public void leer() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_FILE);
    }

    /**
     * Configures the ZXing scan to accept only QR codes, using CaptureActivityAnyOrientation as
     * the capture screen; the result returns through onActivityResult, where parseActivityResult
     * picks it out.
     */
    public void startScanner() {

        // escaner del codigo qr

        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setBeepEnabled(true);
        integrator.setCaptureActivity(CaptureActivityAnyOrientation.class);
        integrator.setOrientationLocked(true);
        integrator.setBarcodeImageEnabled(true);
        integrator.setPrompt(getString(R.string.qrcodehelp));
        integrator.initiateScan();
    }

    public void askPermissions() {
        // verificamos si esta autorizado
        String[] permisos = new String[]{Manifest.permission.CAMERA};

        if (!Utils.hasPermissions(this, permisos))
            ActivityCompat.requestPermissions(this, permisos, CAMERA_REQUEST_CODE);
        else
            startScanner();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Non-OK results from the picker or the scanner are dropped here and never reach the
        // superclass.
        if (resultCode == Activity.RESULT_OK) {
            DebugLog.log("onActivityResult RESULT_OK");
            if (requestCode == SELECT_FILE) {
                if (resultCode == Activity.RESULT_OK) {

                    // try-with-resources closes the stream once decoding ends; the picked image's
                    // Uri is opened through the content resolver.
                    try (final InputStream imageStream = getContentResolver().openInputStream(data.getData())) {

                        // decode with default dot per inch
                        Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);

                        // Utils.scanQRImage turns the bitmap into the QR code's text, which is
                        // then handled as an invite code, just like a live scan.
                        String decodedQR = Utils.scanQRImage(selectedImage);

                        DebugLog.log("Decoded QR=" + decodedQR);

                        // scanned
                        registerHealhtCareProfessional(decodedQR);

                    } catch (IOException e) {

                        DebugLog.log("Some exception " + e);

                    }

                }
            } else {

                // our scanner?
                // tenemos resultado del lector de barras
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                // parseActivityResult returns null when the request code is not the scanner's, and
                // such results are handed to the superclass.
                if (scanResult != null) {
                    if (scanResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                    } else {
                        registerHealhtCareProfessional(scanResult.getContents());
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied entry stops here with a toast; the scanner opens only when every requested
        // permission, here just CAMERA, was granted.
        if (requestCode == CAMERA_REQUEST_CODE) {

            for (int gp : grantResults) {
                if (gp == PackageManager.PERMISSION_DENIED) {
                    DebugLog.log("PermissionResult=> Denied");
                    Toast.makeText(this, R.string.camera_des, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            DebugLog.log("PermissionResult=> All Permissions Granted");

            startScanner();

        }

    }

    /**
     * Shared end point for all three code sources. Without a loaded user, it observes the user
     * LiveData and sends once a non-null user arrives. That observer stays registered, so later
     * user updates can send the same code again.
     */
    private void registerHealhtCareProfessional(final String invite) {

        if (mUser == null) {

            mHealthViewModel.getMUserLiveData().observe(this, new Observer<User>() {
                @Override
                public void onChanged(User user) {

                    HealthProfessionalActivity.this.mUser = user;

                    if (mUser != null) {
                        sendDoctor(invite);
                    }

                }
            });

        } else {
            sendDoctor(invite);
        }

    }

    /**
     * Shows the progress dialog, then posts user and code through the view model. 201 is the only
     * success status; any other goes to UtilsNew.showToastErrorHealth together with the circle.
     */
    private void sendDoctor(String invite) {

        showDialog();

        mHealthViewModel.sendDoctor(mUser, invite).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer statusCode) {

                if (statusCode != 201) {
                    UtilsNew.showToastErrorHealth(statusCode, HealthProfessionalActivity.this, mCircle);
                }

                // Dismisses whichever dialog mDialog refers to at the moment the status arrives.
                if (mDialog.isShowing())
                    mDialog.dismiss();

            }
        });

    }

    /**
     * Loads the user first, because getHealhtCareProfessional sends mUser. With a null user the
     * dialog is closed and nothing is fetched.
     */
    private void getHealthCare() {

        showDialog();

        mHealthViewModel.getMUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                HealthProfessionalActivity.this.mUser = user;
                if (mUser != null) {
                    getHealhtCareProfessional();
                } else if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

    }

    /**
     * Creates a new indeterminate, non-cancelable dialog on every call and stores it in mDialog.
     */
    private void showDialog() {
        mDialog = new ProgressDialog(this);
        mDialog.setTitle(R.string.wait_pls);
        mDialog.setMessage(getString(R.string.wait_pls));
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Maps a status to a message. 226 fills k_center_full with the circle's name, or an empty name
     * if there is none; 400 and 401 have their own strings; 404 shows nothing; any other code,
     * such as 500, shows errorsync.
     */
    private void showToast(final int statusCode) {

        if (statusCode == 226) {

            String name = "";

            if (mCircle != null && mCircle.getName() != null) {
                name = mCircle.getName();
            }

            Toast.makeText(this, String.format(getString(R.string.k_center_full), name), Toast.LENGTH_SHORT).show();

        } else if (statusCode == 400) {

            Toast.makeText(this, R.string.code400, Toast.LENGTH_SHORT).show();

        } else if (statusCode == 401) {

            Toast.makeText(this, R.string.code401, Toast.LENGTH_SHORT).show();

        } else if (statusCode != 404) {

            Toast.makeText(this, R.string.errorsync, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Asks the server for the linked professional; 200 counts as success and shows no toast, and
     * the dialog closes in every case.
     */
    private void getHealhtCareProfessional() {

        mHealthViewModel.getHealthCareProfessional(mUser).observe(this, integer -> {
            if (integer != 200) {
                showToast(integer);
            }

            if (mDialog.isShowing())
                mDialog.dismiss();

        });

    }

}
