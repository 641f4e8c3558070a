/*
 * Runs the app's main screen for a signed-in user: a summary of glucose readings, active insulin,
 * monthly statistics, an optional sensor chart, a navigation drawer and the profile picture.
 * Control flows from onResume, which observes the stored user, to routeUser, which either sends
 * the user to sign-in or onboarding or observes the config. Each new config triggers refreshData,
 * the bolus warning and the menu build, and refreshData starts every LiveData query and fills the
 * views from the results. The fields user and config are shared by all these callbacks, so most
 * methods need both set before they run. Pending local controls are uploaded as a zip file and
 * deletions are posted one by one.
 */
package com.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.utils.Alarm;
import com.crashlytics.android.Crashlytics;
import com.database.model.Cgm;
import com.database.model.Config;
import com.database.model.Control;
import com.database.model.ControlMin;
import com.database.model.User;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.adapters.NavigationDrawerAdapter;
import com.ui.viewmodel.HomeViewModel;
import com.ui.views.CircleImageView;
import com.ui.views.MyMarkerView;
import com.ui.views.MyViewFlipper;
import com.yalantis.ucrop.UCrop;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.AxisBase;
import unnamed.ControlSyncTask;
import unnamed.GlucometerManager;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.IAxisValueFormatter;
import unnamed.ILineDataSet;
import unnamed.LineData;
import unnamed.LiveDataObserver;
import unnamed.MenuDividerDecoration;
import unnamed.NavigationListener;
import unnamed.PermissionHelper;
import unnamed.QrScanResult;
import unnamed.QrScanner;
import unnamed.TokenCipher;
import unnamed.ViewModelProviders;
import unnamed.ZipArchiver;

public class HomeActivity extends GAnalyticsActivity implements NavigationListener {

    /**
     * Source of every LiveData query on this screen; obtained once in onCreate and reused by all
     * observers.
     */
    private HomeViewModel viewModel;

    /**
     * Current user, set from the user LiveData in onResume and onNewIntent; routeUser,
     * syncPendingControls, the uploads and loadProfileInfo dereference it.
     */
    private User user;

    /**
     * Latest config, assigned in routeUser's observer before refreshData runs; gives the units
     * flag (0 for mg/dL, otherwise mmol/L) and the high and low thresholds used to colour values.
     */
    private Config config;

    @BindView(R.id.fullname)
    TextView mFullNameTv;

    /**
     * Filled with today's minimum from getMinimum in refreshData, and coloured red or low against
     * the config thresholds.
     */
    @BindView(R.id.media_hoy)
    TextView mMediaHoyTv;

    /**
     * Filled with today's average from getAverage in refreshData; reset to "0" in grey when there
     * is no value.
     */
    @BindView(R.id.last_control)
    TextView mLastControlTv;

    @BindView(R.id.lentaConsumed)
    TextView mLentaConsumedTv;

    @BindView(R.id.rapidaConsumed)
    TextView mRapidaConsumedTv;

    @BindView(R.id.chart)
    LineChart mChart;

    /**
     * Header shown together with mChartBox only when the sensor-chart pref selects the chart in
     * updateGlucoseChart.
     */
    @BindView(R.id.hFreeStyle)
    LinearLayout mHeadefreeStyle;

    @BindView(R.id.chartBox)
    LinearLayout mChartBox;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Three-page flipper; the swipe listener keeps the displayed index between 0 and 2.
     */
    @BindView(R.id.paginador)
    MyViewFlipper mPaginador;

    /**
     * Shown for premium users, while mPremiumButton is hidden; refreshData always sets the two to
     * opposite visibilities.
     */
    @BindView(R.id.premiumLayout)
    LinearLayout mPremiumLayout;

    @BindView(R.id.premiumButton)
    Button mPremiumButton;

    /**
     * Filled from getMaximum with a date 24 hours back, rounded in mg/dL or converted to mmol/L.
     */
    @BindView(R.id.avg_yesterday)
    TextView mAvgYesterday;

    @BindView(R.id.avg_yesterday_units)
    TextView mAvgYesterdayUnits;

    /**
     * Shows the weekly average with a "±" standard deviation taken from the same week's values.
     */
    @BindView(R.id.avg_week)
    TextView mAvgWeek;

    @BindView(R.id.avg_week_units)
    TextView mAvgWeekUnits;

    private ActionBarDrawerToggle drawerToggle;

    private GlucometerManager glucometerManager;

    /**
     * True while the drawer is open; set by the drawer toggle callbacks and read by onFling so
     * swipes do not page the flipper behind an open drawer.
     */
    private boolean drawerOpen;

    /**
     * Receives every touch from dispatchTouchEvent so flings anywhere on screen reach
     * SwipeGestureListener.
     */
    private GestureDetector gestureDetector;

    /**
     * No-op; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Pages mPaginador on horizontal flings. A fling whose end lies left of its start shows the
     * next page, one whose end lies right shows the previous one; equal x positions do nothing.
     */
    class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning false leaves single taps unconsumed so views below still receive clicks.
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Either event can be null, so both are checked before reading their coordinates.
            if (e1 != null && e2 != null) {
                if (!drawerOpen) {
                        if (e1.getX() > e2.getX()) {
                            // Stops at index 2, the last page, so a further left fling does
                            // nothing.
                            if (mPaginador.getDisplayedChild() < 2) {
                                mPaginador.setOutAnimation(HomeActivity.this, R.anim.push_left_out);
                                mPaginador.setInAnimation(HomeActivity.this, R.anim.push_left_in);
                                mPaginador.showNext();
                            }
                        }

                        if (e1.getX() < e2.getX()) {
                            // Stops at index 0 so a right fling on the first page does nothing.
                            if (mPaginador.getDisplayedChild() > 0) {
                                mPaginador.setOutAnimation(HomeActivity.this, R.anim.push_right_out);
                                mPaginador.setInAnimation(HomeActivity.this, R.anim.push_right_in);
                                mPaginador.showPrevious();
                            }
                        }
                    }
                }
                // Always defers to the superclass result, so paging never marks the fling as
                // consumed.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
    }

    /**
     * Request code matched in onActivityResult to hand glucometer results to glucometerManager.
     */
    private final int glucometerRequestCode = 7;
    /**
     * Request code for the camera permission; onRequestPermissionsResult switches on it, which is
     * why it is a constant.
     */
    private final int cameraRequestCode = 112;
    /**
     * Content URI of the camera output file, kept between launchCamera and onActivityResult
     * because the camera writes to EXTRA_OUTPUT and the crop step needs the same URI.
     */
    private Uri photoUri;
    /**
     * Limits the old-HbA1c dialog to once per activity instance, even if checkLastHba1c's observer
     * fires again.
     */
    private boolean hba1cWarningShown = false;
    /**
     * Guards the divider decoration so repeated setupNavigationMenu calls on each config change do
     * not stack another divider on the RecyclerView.
     */
    private boolean menuDividerAdded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait; onConfigurationChanged still forwards other configuration
        // changes to the drawer toggle.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.home);

        // Must follow setContentView, since ButterKnife binds the @BindView fields from the
        // inflated layout.
        ButterKnife.bind(this);

        // Needs mDrawerLayout and mToolbar bound above; onPostCreate later calls syncState on the
        // toggle created here.
        setupDrawer();

        SwipeGestureListener swipeGestureListener = new SwipeGestureListener();
        gestureDetector = new GestureDetector(this, swipeGestureListener);

        // glucometerManager is created when the glucometer pref is "GlucoMenAreo", here or in
        // onResume. Later uses check the same pref or test for null.
        if (AppUtils.getStringPref(this, "glucometer").equals("GlucoMenAreo")) {
            glucometerManager = new GlucometerManager(this);
        }

        // Created before any observer, since routeUser, refreshData and onResume all query it.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);

        //Alarmas
        Intent intent = new Intent(this, Alarm.class);
        // FLAG_NO_CREATE only looks up an existing broadcast PendingIntent for this intent. It
        // returns null instead of creating one, so this is a probe, not a registration.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE);

        // A non-null result means a broadcast for Alarm is already pending, so the code below
        // schedules one only when none exists.
        boolean alarmUp = (pendingIntent != null);

        if (!alarmUp) {
            AppLogger.log("Activamos la alarma");
            AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(this, Alarm.class);
            // Flags 0 creates or reuses the PendingIntent, so a later FLAG_NO_CREATE probe will
            // find it.
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);

            // Fires once, 1000 * 60 * 2 = 120000 ms (two minutes) after now, waking the device
            // because of RTC_WAKEUP.
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 60) * 2, pi);
        }
        //Alarmas

        if (AppUtils.isNetworkAvailable(this)) {
            //Sincronizar controles pendientes de enviar
            AppLogger.log("Buscamos controles pendientes en el servidor");
            // Runs only when a network is available; all four boolean options are passed as false.
            ControlSyncTask controlSyncTask = new ControlSyncTask(this, false, false, false, false);
            controlSyncTask.start();
        }
    }

    /**
     * Decides where the user goes after the user LiveData changes. With no completed first run, or
     * an empty username or apikey, or an apikey of "unregistered", it opens sign-in; with
     * unfinished onboarding it opens the onboarding flow; otherwise it reports identity to the
     * server, crash reporting and analytics and starts observing the config.
     */
    private void routeUser() {

        // The first_run pref is read as a boolean; a false value sends the user to sign-in
        // whatever the user record holds.
        if (!AppUtils.getBooleanPref(this, "first_run") || (user != null && (user.getUsername().equals("") || user.getApikey().equals("") || user.getApikey().equals("unregistered")))) {
            //Primera ejecucion, sesion cerrada o usuario desinstalado
            Intent signin = new Intent(this, SignupSigninActivity.class);
            startActivity(signin);
        } else {

            if (AppUtils.getBooleanPref(this, "boarding_incomplete")) {
                //Ha cerrado el asistente pero aun no se han completado los datos
                Intent signin = new Intent(this, BoardingActivity.class);
                startActivity(signin);
            } else {

                // Sends the token saved in the default shared preferences, or "" if none is
                // stored, along with username and uuid.
                String token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
                ApiClient.sendLoginToken(user.getUsername(), this, token, user.getUuid());

                // Tags crash reports with the username and email so reports can be matched to the
                // account.
                Crashlytics.getInstance();
                Crashlytics.setUserIdentifier(user.getUsername());

                Crashlytics.getInstance();
                Crashlytics.setUserEmail(user.getEmail());

                AnalyticsManager.getInstance().setUserId(user.getUsername());
                AnalyticsManager.getInstance().trackEvent("PageView.Main");

                // Every config emission reaches onConfigChanged; only a config that differs from
                // the stored one starts the refresh, so identical emissions do no work.
                viewModel.getConfig().observe(this, new LiveDataObserver() {
                    @Override
                    public void onChanged(@Nullable Object config) {
                        onConfigChanged((Config) config);
                    }

                    public void onConfigChanged(@Nullable Config config) {
                        AppLogger.log("Home OnChanged Config");
                        // Assigns the field before refreshData, which reads config for the
                        // thresholds and units.
                        if (HomeActivity.this.config == null || !HomeActivity.this.config.equals(config)) {
                            HomeActivity.this.config = config;
                            AppLogger.log("Home OnChanged Config loadingData");
                            refreshData();
                            showBolusWarning();
                            // Passes whether the country code is "US", which the drawer adapter
                            // receives as isUsa.
                            setupNavigationMenu(HomeActivity.this.config.getPais().equals("US"));
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the whole dashboard. It sets premium visibility, runs the weekly HbA1c check, syncs
     * pending controls when online, sets up the sensor chart, then starts one query per panel,
     * each keyed by a yyyyMMdd date string for a window that ends now. Each observer writes its
     * own views, so the panels fill in whatever order their data arrives. It needs config and user
     * already set.
     */
    public void refreshData() {

        String controlsData;

        TokenCipher tokenCipher = new TokenCipher();

        String stringToDecrypt;

        // An empty iatoken pref or a decryption failure both count as "NO", meaning not premium.
        if (!AppUtils.getStringPref(this, "iatoken").equals("")) {
            try {
                byte[] decryptedData = tokenCipher.decrypt(AppUtils.getStringPref(this, "iatoken"));
                stringToDecrypt = new String(decryptedData);
            } catch (Exception e) {
                e.printStackTrace();
                stringToDecrypt = "NO";
            }
        } else {
            stringToDecrypt = "NO";
        }

        // Any decrypted text that does not start with "NO" counts as premium, and no server call
        // is made.
        if (!stringToDecrypt.startsWith("NO")) {
            mPremiumLayout.setVisibility(View.VISIBLE);
            mPremiumButton.setVisibility(View.GONE);
        } else {
            //Comprobar si tiene premium
            mPremiumLayout.setVisibility(View.GONE);
            mPremiumButton.setVisibility(View.VISIBLE);

            // Only when the local token says free is the server asked; its answer can switch the
            // screen to premium.
            ApiClient.getPremiumStatus(user, this).observe(this, new LiveDataObserver() {
                @Override
                public void onChanged(@Nullable Object premium) {
                    onPremiumStatusChanged((String) premium);
                }

                public void onPremiumStatusChanged(@Nullable String premium) {
                    // Same rule as for the local token: a string starting with "NO" is the free
                    // tier.
                    if (!premium.startsWith("NO")) {
                        //Premium
                        mPremiumLayout.setVisibility(View.VISIBLE);
                        mPremiumButton.setVisibility(View.GONE);
                    } else {
                        //Free
                        mPremiumLayout.setVisibility(View.GONE);
                        mPremiumButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        Calendar calendar = Calendar.getInstance();
        // The stored week number makes the HbA1c check run at most once per calendar week, on the
        // first refresh that sees a new WEEK_OF_YEAR. Returning to the same week number in another
        // year does not trigger it.
        if (calendar.get(Calendar.WEEK_OF_YEAR) != AppUtils.getIntPref(this, "hba1c_week")) {
            AppUtils.setIntPref(this, "hba1c_week", calendar.get(Calendar.WEEK_OF_YEAR));
            checkLastHba1c();
        }

        if (AppUtils.isNetworkAvailable(this)) {
            //Controles pendientes
            syncPendingControls();
        }

        // Runs before the panel queries; it configures the chart and starts its own observer.
        updateGlucoseChart();

        Date date = new Date();
        // Only the day survives formatting, so every window below is passed as a date string
        // without a time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        controlsData = dateFormat.format(date);

        // Captured once per refresh; the observers compare against these values, not against a
        // config that arrives later.
        final float all_alta = config.getGl_alta();
        final float all_baja = config.getGl_baja();

        viewModel.getAverage(controlsData).observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object avgToday) {
                onLastControlChanged((Float) avgToday);
            }

            public void onLastControlChanged(@Nullable Float avgToday) {
                if (avgToday != null) {

                    String strUltimoControl;

                    // Glucosa 0 shows the rounded mg/dL value; any other value converts with
                    // AppUtils.convertGlucose and shows mmol/L units.
                    if (config.getGlucosa() == 0) {
                        strUltimoControl = String.valueOf(Math.round(avgToday));
                        ((TextView) findViewById(R.id.last_control_units)).setText(getResources().getString(R.string.boarding_mgdl));
                    } else {
                        strUltimoControl = String.valueOf(AppUtils.convertGlucose(avgToday));
                        ((TextView) findViewById(R.id.last_control_units)).setText(getResources().getString(R.string.boarding_mmol));
                    }

                    mLastControlTv.setText(strUltimoControl);
                    mLastControlTv.setTextColor(getResources().getColor(R.color.dark_grey));
                    // The colour is reset to grey first, so a value that drops back into range
                    // loses an earlier high or low colour.
                    if(avgToday >= all_alta) {
                        mLastControlTv.setTextColor(getResources().getColor(R.color.glucose_high));
                    }
                    // Zero is excluded, so a zero reading stays grey instead of showing as low.
                    if(avgToday <= all_baja && avgToday > 0) {
                        mLastControlTv.setTextColor(getResources().getColor(R.color.glucose_low));
                    }
                } else {
                    mLastControlTv.setText("0");
                    mLastControlTv.setTextColor(getResources().getColor(R.color.dark_grey));
                }
            }
        });

        Calendar calendar2 = Calendar.getInstance();
        // Window starts three calendar months back; for example, on a date in May the string is
        // the same day in February.
        calendar2.add(Calendar.MONTH, -3);
        Date minus3Months = calendar2.getTime();
        SimpleDateFormat date_format = new SimpleDateFormat("yyyyMMdd");
        String controlsLast3Months = date_format.format(minus3Months);

        viewModel.getLastControl(controlsLast3Months).observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object hba1c) {
                onHba1cChanged((ControlMin) hba1c);
            }

            public void onHba1cChanged(@Nullable ControlMin hba1c) {
                // The average is rounded before the estimate, so 149.6 is treated as 150.
                float avg = Math.round(hba1c.getAvgGlucosa());

                String strUltimoControl = "0";
                double glucoseAverage90days = 0;
                // Needs at least 252 readings in the window; with fewer, the view shows "0".
                if (hba1c.getCount() >= 252) {
                    // Worked example: avg 150 gives (1.11 × 150 + 77.3) / 35.6 = 243.8 / 35.6 ≈
                    // 6.848.
                    glucoseAverage90days = ((1.11 * avg) + 77.3) / 35.6;

                    // Results of 4 or below leave "0" shown; larger ones are rounded to one
                    // decimal by ×10, round, ÷10, so 6.848 becomes 68 and then 6.8.
                    if (glucoseAverage90days > 4) {
                        glucoseAverage90days = Math.round(glucoseAverage90days * 10);
                        glucoseAverage90days = glucoseAverage90days / 10;
                        strUltimoControl = String.valueOf(glucoseAverage90days);
                    }
                }

                ((TextView) findViewById(R.id.hba1c)).setText(strUltimoControl);
            }
        });

        viewModel.getMinimum(controlsData).observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object minValue) {
                onMediaHoyChanged((Float) minValue);
            }

            // Unlike the average panel, the colour is not reset to grey before the threshold
            // checks, so a high or low colour from an earlier value stays until a new threshold
            // match or a null value.
            public void onMediaHoyChanged(@Nullable Float minValue) {
                if (minValue != null) {
                    String strMediaHoy;

                    if (config.getGlucosa() == 0) {
                        strMediaHoy = String.valueOf(Math.round(minValue));
                        ((TextView) findViewById(R.id.media_hoy_units)).setText(getResources().getString(R.string.boarding_mgdl));
                    } else {
                        strMediaHoy = String.valueOf(AppUtils.convertGlucose(minValue));
                        ((TextView) findViewById(R.id.media_hoy_units)).setText(getResources().getString(R.string.boarding_mmol));
                    }

                    ((TextView) findViewById(R.id.media_hoy)).setText(strMediaHoy);

                    if(minValue >= all_alta) {
                        mMediaHoyTv.setTextColor(getResources().getColor(R.color.glucose_high));
                    }
                    if(minValue <= all_baja && minValue > 0) {
                        mMediaHoyTv.setTextColor(getResources().getColor(R.color.glucose_low));
                    }
                } else {
                    // A null minimum resets both this view and the average view to grey.
                    mMediaHoyTv.setTextColor(getResources().getColor(R.color.dark_grey));
                    mMediaHoyTv.setText("0");
                    mLastControlTv.setTextColor(getResources().getColor(R.color.dark_grey));
                }
            }
        });

        //Ultimos controles

        Calendar calendar3 = Calendar.getInstance();
        // Thirty-six hours back, then cut to a date; at 10:00 this gives the date two days
        // earlier, because 36 hours back lands at 22:00 on that day.
        calendar3.add(Calendar.HOUR, -36);
        Date dateH36 = calendar3.getTime();
        SimpleDateFormat dateFormatH36 = new SimpleDateFormat("yyyyMMdd");
        String controlesh36 = dateFormatH36.format(dateH36);

        // This list feeds the rapid-insulin donut (fast = true).
        viewModel.getControlsList(controlesh36).observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object controls) {
                onControlsChanged((List<Control>) controls);
            }

            public void onControlsChanged(@Nullable List<Control> controls) {
                updateInsulinProgress(controls, true);
            }
        });

        //Barras insulina objetivo

        viewModel.getControlsByType(controlesh36).observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object controles) {
                onControlsChanged((List<Control>) controles);
            }

            public void onControlsChanged(@Nullable List<Control> controles) {
                // Same 36-hour date string; this list feeds the basal donut (fast = false).
                updateInsulinProgress(controles, false);
            }
        });

        Calendar calendar4 = Calendar.getInstance();
        // Twenty-four hours back, which after formatting is yesterday's date.
        calendar4.add(Calendar.HOUR, -24);
        Date yesterday = calendar4.getTime();
        SimpleDateFormat dateFormatH24 = new SimpleDateFormat("yyyyMMdd");
        String controlsH24 = dateFormatH24.format(yesterday);

        viewModel.getMaximum(controlsH24).observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object avgYesterday) {
                onAvgYesterdayChanged((Float) avgYesterday);
            }

            public void onAvgYesterdayChanged(@Nullable Float avgYesterday) {
                // A null value leaves the previous text in place.
                if (avgYesterday != null) {
                    if (config.getGlucosa() == 0) {
                        mAvgYesterday.setText(String.valueOf(Math.round(avgYesterday)));
                        mAvgYesterdayUnits.setText(getResources().getString(R.string.boarding_mgdl));
                    } else {
                        mAvgYesterday.setText(String.valueOf(AppUtils.convertGlucose(avgYesterday)));
                        mAvgYesterdayUnits.setText(getResources().getString(R.string.boarding_mmol));
                    }
                }
            }
        });

        Calendar calendar5 = Calendar.getInstance();
        // 168 hours is seven days back, formatted to a date.
        calendar5.add(Calendar.HOUR, -168);
        Date weekAgo = calendar5.getTime();
        SimpleDateFormat dateFormatH168 = new SimpleDateFormat("yyyyMMdd");
        String controlsH168 = dateFormatH168.format(weekAgo);

        // The outer observer gives the weekly average; for each non-null value it starts a nested
        // query for that week's individual values to compute the spread.
        viewModel.getAverageByType(controlsH168).observe(this, new LiveDataObserver() {
            private LiveData<List<Float>> weekValuesData;
            @Override
            public void onChanged(@Nullable Object avgWeekObject) {
                onWeekAverageChanged((Float) avgWeekObject);
            }

            public void onWeekAverageChanged(@Nullable Float avgWeekObject) {
                if (avgWeekObject != null) {
                    // Rounded before display. The inner observer captures it, so the text pairs
                    // this weekly average with the spread of the same week's values. The previous
                    // inner observer is removed first, so a stale average is not shown.
                    float avgWeek = Math.round(avgWeekObject);
                    if (weekValuesData != null) weekValuesData.removeObservers(HomeActivity.this);
                    weekValuesData = viewModel.getValues(controlsH168);
                    weekValuesData.observe(HomeActivity.this, new LiveDataObserver() {
                        @Override
                        public void onChanged(@Nullable Object weekValues) {
                            onWeekValuesChanged((List<Float>) weekValues);
                        }

                        public void onWeekValuesChanged(@Nullable List<Float> weekValues) {
                            // Standard deviation is the square root of AppUtils.variance,
                            // truncated to an int; for example, a variance of 420 gives sqrt ≈
                            // 20.49, shown as 20.
                            int sd = (int) Math.sqrt(AppUtils.variance(weekValues));
                            if (config.getGlucosa() == 0) {
                                mAvgWeek.setText(String.valueOf((int) avgWeek) + "\u00B1" + String.valueOf(sd));
                                mAvgWeekUnits.setText(getResources().getString(R.string.boarding_mgdl));
                            } else {
                                // In mmol/L both the average and the deviation go through
                                // convertGlucose, so the deviation is the converted whole mg/dL
                                // value.
                                mAvgWeek.setText(String.valueOf(AppUtils.convertGlucose(avgWeek)) + "\u00B1" + String.valueOf(AppUtils.convertGlucose((float) sd)));
                                mAvgWeekUnits.setText(getResources().getString(R.string.boarding_mmol));
                            }
                        }
                    });
                }
            }
        });

        Calendar calendar6 = Calendar.getInstance();
        // One calendar month back, formatted to a date.
        calendar6.add(Calendar.MONTH, -1);
        Date monthAgo = calendar6.getTime();
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("yyyyMMdd");
        String controlsMES = dateFormatMonth.format(monthAgo);

        viewModel.getRecentControls(controlsMES).observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object controls) {
                onMonthControlsChanged((List<Control>) controls);
            }

            public void onMonthControlsChanged(@Nullable List<Control> controls) {
                updateMonthStats(controls);
            }
        });
    }

    /**
     * Computes month statistics from one pass over the controls. Every reading goes into the
     * overall list; readings with ingesta 0, 2 or 4 also feed breakfast, lunch or dinner groups.
     * For each group only cuando 0 readings enter the average. Hypos count cuando 0 readings below
     * gl_baja and cuando 1 readings below gl_post_baja, in both cases above zero. Averages show as
     * "mean±sd" in the chosen unit; hypo counts show with a percentage of all month readings.
     */
    private void updateMonthStats(List<Control> controls) {
        float avgBreakfastCuando0 = 0, avgLunchCuando0 = 0, avgDinnerCuando0 = 0;
        float hipoBreakfastCuando0 = 0, hipoLunchCuando0 = 0, hipoDinnerCuando0 = 0;
        float hipoBreakfastCuando1 = 0, hipoLunchCuando1 = 0, hipoDinnerCuando1 = 0;
        List<Float> avgMonthAll = new ArrayList<>();
        List<Float> avgMonthBreakfast = new ArrayList<>();
        List<Float> avgMonthLunch = new ArrayList<>();
        List<Float> avgMonthDinner = new ArrayList<>();

        // The list is iterated directly, so controls must not be null.
        for (Control control : controls) {

            avgMonthAll.add(control.getGlucosa());

            // Ingesta values other than 0, 2 and 4 count only toward the overall average.
            if (control.getIngesta() == 0) {
                //Desayuno
                if (control.getCuando() == 0)
                    avgMonthBreakfast.add(control.getGlucosa());

                // The lower limit of zero keeps empty or zero readings out of the hypo counts.
                if (control.getCuando() == 0 && control.getGlucosa() > 0 && control.getGlucosa() < config.getGl_baja())
                    hipoBreakfastCuando0++;

                // After-meal readings (cuando 1) use the separate post-meal low threshold.
                if (control.getCuando() == 1 && control.getGlucosa() > 0 && control.getGlucosa() < config.getGl_post_baja())
                    hipoBreakfastCuando1++;

            } else if (control.getIngesta() == 2) {
                //Comida
                if (control.getCuando() == 0)
                    avgMonthLunch.add(control.getGlucosa());

                if (control.getCuando() == 0 && control.getGlucosa() > 0 && control.getGlucosa() < config.getGl_baja())
                    hipoLunchCuando0++;

                if (control.getCuando() == 1 && control.getGlucosa() > 0 && control.getGlucosa() < config.getGl_post_baja())
                    hipoLunchCuando1++;

            } else if (control.getIngesta() == 4) {
                //Cena
                if (control.getCuando() == 0)
                    avgMonthDinner.add(control.getGlucosa());

                if (control.getCuando() == 0 && control.getGlucosa() > 0 && control.getGlucosa() < config.getGl_baja())
                    hipoDinnerCuando0++;

                if (control.getCuando() == 1 && control.getGlucosa() > 0 && control.getGlucosa() < config.getGl_post_baja())
                    hipoDinnerCuando1++;
            }
        }

        // Means come from the lists filled above; an empty list is passed straight to
        // AppUtils.mean.
        avgBreakfastCuando0 = AppUtils.mean(avgMonthBreakfast);
        avgLunchCuando0 = AppUtils.mean(avgMonthLunch);
        avgDinnerCuando0 = AppUtils.mean(avgMonthDinner);

        float avgMonthAll_avg = AppUtils.mean(avgMonthAll);
        // Deviation is truncated to an int after the square root, as on the weekly panel.
        int sd_avgMonthAll_avg = (int) Math.sqrt(AppUtils.variance(avgMonthAll));

        // The mean is truncated with (int) here rather than rounded, so 149.9 shows as 149.
        if (config.getGlucosa() == 0) {
            ((TextView) findViewById(R.id.avg_month)).setText(String.valueOf((int) avgMonthAll_avg) + "\u00B1" + String.valueOf(sd_avgMonthAll_avg));
            ((TextView) findViewById(R.id.avg_month_units)).setText(getResources().getString(R.string.boarding_mgdl));
        } else {
            ((TextView) findViewById(R.id.avg_month)).setText(String.valueOf(AppUtils.convertGlucose(avgMonthAll_avg)) + "\u00B1" + String.valueOf(AppUtils.convertGlucose((float) sd_avgMonthAll_avg)));
            ((TextView) findViewById(R.id.avg_month_units)).setText(getResources().getString(R.string.boarding_mmol));
        }

        int sd_avgBreakfastCuando0 = (int) Math.sqrt(AppUtils.variance(avgMonthBreakfast));

        if (config.getGlucosa() == 0) {
            ((TextView) findViewById(R.id.avg_month_breakfast)).setText(String.valueOf((int) avgBreakfastCuando0) + "\u00B1" + String.valueOf(sd_avgBreakfastCuando0));
            ((TextView) findViewById(R.id.avg_month_breakfast_units)).setText(getResources().getString(R.string.boarding_mgdl));
        } else {
            ((TextView) findViewById(R.id.avg_month_breakfast)).setText(String.valueOf(AppUtils.convertGlucose(avgBreakfastCuando0)) + "\u00B1" + String.valueOf(AppUtils.convertGlucose((float) sd_avgBreakfastCuando0)));
            ((TextView) findViewById(R.id.avg_month_breakfast_units)).setText(getResources().getString(R.string.boarding_mmol));
        }

        int sd_avgLunchCuando0 = (int) Math.sqrt(AppUtils.variance(avgMonthLunch));

        if (config.getGlucosa() == 0) {
            ((TextView) findViewById(R.id.avg_month_lunch)).setText(String.valueOf((int) avgLunchCuando0) + "\u00B1" + String.valueOf(sd_avgLunchCuando0));
            ((TextView) findViewById(R.id.avg_month_lunch_units)).setText(getResources().getString(R.string.boarding_mgdl));
        } else {
            ((TextView) findViewById(R.id.avg_month_lunch)).setText(String.valueOf(AppUtils.convertGlucose(avgLunchCuando0)) + "\u00B1" + String.valueOf(AppUtils.convertGlucose((float) sd_avgLunchCuando0)));
            ((TextView) findViewById(R.id.avg_month_lunch_units)).setText(getResources().getString(R.string.boarding_mmol));
        }

        int sd_avgDinnerCuando0 = (int) Math.sqrt(AppUtils.variance(avgMonthDinner));

        if (config.getGlucosa() == 0) {
            ((TextView) findViewById(R.id.avg_month_dinner)).setText(String.valueOf((int) avgDinnerCuando0) + "\u00B1" + String.valueOf(sd_avgDinnerCuando0));
            ((TextView) findViewById(R.id.avg_month_dinner_units)).setText(getResources().getString(R.string.boarding_mgdl));
        } else {
            ((TextView) findViewById(R.id.avg_month_dinner)).setText(String.valueOf(AppUtils.convertGlucose(avgDinnerCuando0)) + "\u00B1" + String.valueOf(AppUtils.convertGlucose((float) sd_avgDinnerCuando0)));
            ((TextView) findViewById(R.id.avg_month_dinner_units)).setText(getResources().getString(R.string.boarding_mmol));
        }

        // Denominator for every hypo percentage: all readings of the month, not just the readings
        // of that meal.
        float all_controls = avgMonthAll.size();

        // Views are written only when a meal has at least one hypo; otherwise they keep their
        // earlier text. A non-zero count also implies all_controls is at least 1, so the division
        // cannot be by zero. Example: 3 breakfast hypos out of 60 readings gives round(300 / 60) =
        // 5, shown as "(5%)".
        if (hipoBreakfastCuando0 != 0 || hipoBreakfastCuando1 != 0) {
            float hipoBreakfast = hipoBreakfastCuando0 + hipoBreakfastCuando1;
            ((TextView) findViewById(R.id.hipo_month_breakfast)).setText(String.valueOf((int) hipoBreakfast));
            ((TextView) findViewById(R.id.hipo_month_breakfast_percent)).setText("(" + String.valueOf(Math.round((hipoBreakfast * 100 / all_controls))) + "%)");
        }

        if (hipoLunchCuando0 != 0 || hipoLunchCuando1 != 0) {
            float hipoLunch = hipoLunchCuando0 + hipoLunchCuando1;
            ((TextView) findViewById(R.id.hipo_month_lunch)).setText(String.valueOf((int) hipoLunch));
            ((TextView) findViewById(R.id.hipo_month_lunch_percent)).setText("(" + String.valueOf(Math.round((hipoLunch * 100 / all_controls))) + "%)");
        }

        if (hipoDinnerCuando0 != 0 || hipoDinnerCuando1 != 0) {
            float hipoDinner = hipoDinnerCuando0 + hipoDinnerCuando1;
            ((TextView) findViewById(R.id.hipo_month_dinner)).setText(String.valueOf((int) hipoDinner));
            ((TextView) findViewById(R.id.hipo_month_dinner_percent)).setText("(" + String.valueOf(Math.round((hipoDinner * 100 / all_controls))) + "%)");
        }
    }

    /**
     * Shows or hides the sensor chart from the glucometer_free_style pref, styles both Y axes, and
     * draws yesterday's sensor readings when any exist. Threshold limit lines are drawn in the
     * same unit as the data.
     */
    public void updateGlucoseChart() {
        String glucometer = AppUtils.getStringPref(this, "glucometer_free_style");
        Calendar calendar = Calendar.getInstance();
        Long timeSelected = 0L;

        // Only this exact pref value shows the header and chart box; the query below still runs
        // when they are hidden.
        if (glucometer.equals("FreeStyleLibre")) {
            mHeadefreeStyle.setVisibility(View.VISIBLE);
            mChartBox.setVisibility(View.VISIBLE);
        } else {
            mHeadefreeStyle.setVisibility(View.GONE);
            mChartBox.setVisibility(View.GONE);
        }

        // The chart date is always yesterday; timeSelected is kept only for the formatting call
        // below.
        calendar.add(Calendar.DATE, -1);
        Long timeYesterday = calendar.getTimeInMillis();

        timeSelected = timeYesterday;

        mChart.setNoDataText(getString(R.string.fsl_not_enough_data));
        mChart.setNoDataTextColor(Color.parseColor("#888888"));
        mChart.setDrawBorders(false);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);

        YAxis yAxisRight = mChart.getAxisRight();
        yAxisRight.setEnabled(false);
        yAxisRight.setDrawLabels(false);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setAxisMinimum(0f);

        YAxis yAxisLeft = mChart.getAxisLeft();

        // Thresholds are stored in mg/dL; in mmol/L mode they are converted so the limit lines
        // match the converted data points.
        float all_alta = config.getGl_alta();
        float all_baja = config.getGl_baja();

        if (config.getGlucosa() == 1) {
            all_alta = AppUtils.convertGlucose(config.getGl_alta());
            all_baja = AppUtils.convertGlucose(config.getGl_baja());
        }

        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setEnabled(true);
        // Steps of 20 on the left axis, with labels hidden by setDrawLabels(false).
        yAxisLeft.setGranularity(20f);
        yAxisLeft.setLabelCount(12, true);
        yAxisLeft.setDrawLimitLinesBehindData(true);

        LimitLine limitTopRange = new LimitLine(all_alta);
        limitTopRange.setLineColor(Color.rgb(178, 178, 178));
        limitTopRange.setLineWidth(0.5f);

        LimitLine limitBottomRange = new LimitLine(all_baja);
        limitBottomRange.setLineColor(Color.rgb(178, 178, 178));
        limitBottomRange.setLineWidth(0.5f);

        // Old limit lines are removed first, so repeated calls do not stack lines at the same
        // values.
        yAxisLeft.removeAllLimitLines();
        yAxisLeft.addLimitLine(limitTopRange);
        yAxisLeft.addLimitLine(limitBottomRange);
        // Called after setLabelCount(12, true), so the label count becomes 4.
        yAxisLeft.setLabelCount(4);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String selectedDate = sdf.format(timeSelected);

        // Queries sensor readings for yesterday's date from "00:00".
        viewModel.getCgmsBetween(selectedDate, "00:00").observe(HomeActivity.this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object cgms) {
                onCgmsLoaded((List<Cgm>) cgms);
            }

            public void onCgmsLoaded(@Nullable List<Cgm> cgms) {

                // With no readings the chart keeps its no-data text; the list itself must not be
                // null.
                if (cgms.size() > 0) {
                    mChart.getDescription().setEnabled(false);
                    mChart.setDragEnabled(false);
                    mChart.setPinchZoom(true);
                    mChart.setBackgroundColor(Color.WHITE);

                    drawCgmChart(cgms);
                }
            }
        });

        // The view is looked up on each call, and each call replaces the previous click listener.
        TextView btnFreeStyle = findViewById(R.id.btnFreeStyle);
        btnFreeStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, FreeStyleViewerActivity.class));
            }
        });

    }

    /**
     * Turns sensor readings into a single smoothed line. The X value of each point is the
     * reading's epoch time in milliseconds, and the Y value is the glucose in the configured unit.
     */
    private void drawCgmChart(List<Cgm> dataCGMs) {
        int glucose_unit = config.getGlucosa();

        ArrayList<Entry> values = new ArrayList<>();

        for(int i = 0; i < dataCGMs.size(); i++) {
            // Date and hour are joined as "yyyyMMdd HH:mm" to match the parser's pattern.
            String datetime = dataCGMs.get(i).getDate() + " " + dataCGMs.get(i).getHour();
            try {
                // Locale.ENGLISH keeps parsing independent of the device locale; a reading that
                // fails to parse is logged and left out.
                Date date = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.ENGLISH).parse(datetime);
                float glucose = 0f;

                // Unit 0 keeps the stored glucose; any other unit converts it.
                if (glucose_unit == 0) {
                    glucose = Float.valueOf(dataCGMs.get(i).getGlucose());
                } else {
                    float glucose_float = Float.valueOf(dataCGMs.get(i).getGlucose());
                    glucose = AppUtils.convertGlucose(glucose_float);
                }

                // X holds milliseconds since the epoch as a float; HourAxisFormatter reads it back
                // as a Date.
                values.add(new Entry((float) date.getTime(), glucose));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setColor(Color.rgb(102, 185, 232));
        dataSet.setCircleColor(Color.rgb(140, 234, 255));
        dataSet.setLineWidth(1f);
        dataSet.f(95);
        dataSet.setCircleHoleColor(Color.rgb(140, 234, 255));
        dataSet.setDrawCircles(true);
        dataSet.setDrawValues(false);
        // Cubic Bézier mode draws a smoothed curve between readings instead of straight segments.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawFilled(false);

        dataSets.add(dataSet);

        LineData lineData = new LineData(dataSets);

        mChart.getAxisRight().setEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        // Granularity of 1 on X, with 12 forced label positions; the X labels themselves are
        // hidden.
        xAxis.setGranularity(1F);
        xAxis.setValueFormatter(new HourAxisFormatter());
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(12, true);

        mChart.getLegend().setEnabled(false);

        // Setting data here replaces whatever the chart showed before.
        mChart.setData(lineData);

        //Marker
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, getResources().getStringArray(R.array.glucosa_array)[glucose_unit], false);
        // The marker shows the unit name taken from glucosa_array at the index of the configured
        // unit, so the array order must match the unit codes 0 and 1.
        mv.setChartView(mChart);
        mChart.setMarker(mv);
    }

    /**
     * Formats X values, which are epoch milliseconds, as the two-digit hour of day.
     */
    public class HourAxisFormatter implements IAxisValueFormatter
    {
        private SimpleDateFormat formatter = new SimpleDateFormat("HH");

        @Override
        public String getFormattedValue(float value, AxisBase axis)
        {
            // The float value is cast back to long milliseconds before formatting.
            return this.formatter.format(new Date((long) value));
        }
    }

    /**
     * Connects the toolbar's hamburger button to the drawer and keeps drawerOpen in sync with the
     * drawer state.
     */
    private void setupDrawer() {
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.openmenu, R.string.closemenu) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
                // The flag is set after the superclass callback; onFling reads it to skip paging.
                drawerOpen = true;
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
                drawerOpen = false;
            }
        };
        drawerToggle.setDrawerIndicatorEnabled(true);
        // Registers the toggle as the drawer's only listener.
        mDrawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Rebuilds the drawer menu with a fresh adapter on every call, so the US flag from the latest
     * config takes effect, then refreshes the profile header.
     */
    private void setupNavigationMenu(boolean isUsa) {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.list_view_menu);
        NavigationDrawerAdapter mAdapter = new NavigationDrawerAdapter(this, this, isUsa);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        // RecyclerView keeps every added decoration, so the flag stops repeated calls from adding
        // another divider.
        if (!menuDividerAdded) {
            mRecyclerView.addItemDecoration(new MenuDividerDecoration(this));
            menuDividerAdded = true;
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        loadProfileInfo();
    }

    /**
     * Fills the drawer header: avatar from external storage if the file exists, the user's name,
     * the premium button's click handler, version text and build date.
     */
    @SuppressLint("SetTextI18n")
    private void loadProfileInfo() {
        // The same path that uploadProfilePicture writes to, so a picture copied there shows on
        // the next load.
        File picturePath = new File(Environment.getExternalStorageDirectory(), "lorlemex/avatar/profile.png");

        if (picturePath.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(picturePath.getAbsolutePath());
            ImageView myImage = (CircleImageView) this.findViewById(R.id.profilepicture);
            myImage.setImageBitmap(myBitmap);
        }

        String strNombre = "";
        String strApellidos = "";

        // Both "" and the literal text "null" are treated as a missing name part.
        if (!user.getFirstname().equals("") && !user.getFirstname().equals("null")) {
            strNombre = user.getFirstname();
        }

        if (!user.getLastname().equals("") && !user.getLastname().equals("null")) {
            strApellidos = user.getLastname();
        }

        ((TextView) findViewById(R.id.fullname)).setText(strNombre + " " + strApellidos);

        // The click repeats refreshData's token check at click time; premium users get no action.
        mPremiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Comprobar si tiene premium
                TokenCipher tokenCipher = new TokenCipher();

                String stringToDecrypt;

                if (!AppUtils.getStringPref(HomeActivity.this, "iatoken").equals("")) {
                    try {
                        byte[] decryptedData = tokenCipher.decrypt(AppUtils.getStringPref(HomeActivity.this, "iatoken"));
                        stringToDecrypt = new String(decryptedData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        stringToDecrypt = "NO";
                    }
                } else {
                    stringToDecrypt = "NO";
                }

                if (stringToDecrypt.startsWith("NO")) {
                    //Free
                    AnalyticsManager.getInstance().trackEvent("PageView.Premium");
                    Intent premium_intent = new Intent(HomeActivity.this, GoPremiumActivity.class);
                    premium_intent.putExtra("screen", "upgrade");
                    startActivity(premium_intent);
                }
            }
        });

        String appVersion = "Version 4.3.1";
        ((TextView) findViewById(R.id.version_textView)).setText(appVersion);

        // Fixed epoch-millisecond constant, shown in the device's short date format.
        Date buildDate = new Date(1520339715229L);
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getApplicationContext());

        String strDateBuilt = dateFormat.format(buildDate);

        ((TextView) findViewById(R.id.compilation_date_textView)).setText(strDateBuilt);
    }

    /**
     * Maps drawer item indexes 0 to 7 to screens and analytics events; any other index does
     * nothing.
     */
    @Override
    public void onNavigationItemClick(int idTipo) {
        switch(idTipo) {
            case 0://Profile
                AnalyticsManager.getInstance().trackEvent("PageView.Profile");
                Intent perfil = new Intent(this, ProfileActivity.class);
                startActivity(perfil);
                break;
            case 1://Bolus calculator
                AnalyticsManager.getInstance().trackEvent("Menu.BC");
                Intent bolus = new Intent(this, BolusActivity.class);
                startActivity(bolus);
                break;
            case 2://Calculator
                AnalyticsManager.getInstance().trackEvent("PageView.Calculator");
                Intent calculator = new Intent(this, CalculadoraActivity.class);
                startActivity(calculator);
                break;
            case 3://Food
                Intent foodlist = new Intent(this, ListadoAlimentosActivity.class);
                startActivity(foodlist);
                AnalyticsManager.getInstance().trackEvent("PageView.Food");
                break;
            case 4://Glucometers
                Intent glucometers = new Intent(this, SelectGlucometerActivity.class);
                startActivity(glucometers);
                break;
            case 5://Export
                Intent export = new Intent(this, ExportarCSVPDFActivity.class);
                startActivity(export);
                AnalyticsManager.getInstance().trackEvent("PageView.Reports");
                break;
            case 6://HCP
                AnalyticsManager.getInstance().trackEvent("PageView.HCP");
                Intent hcp = new Intent(this, HealthProfessionalActivity.class);
                startActivity(hcp);
                break;
            case 7://Help & Support
                AnalyticsManager.getInstance().trackEvent("PageView.Support");
                Intent help = new Intent(this, SupportActivity.class);
                startActivity(help);
                break;
            default:
                break;
        }
    }

    /**
     * Receives intents redelivered to this activity. A glucometer manager, if present, gets the
     * intent first, then the user is observed again so the user field stays current.
     */
    @Override
    public void onNewIntent(Intent responseIntent) {
        AppLogger.log("------------------------------------");
        AppLogger.log("onNewIntent");
        AppLogger.log("------------------------------------");

        // The manager exists only when the glucometer pref selected it in onCreate or onResume.
        if (glucometerManager != null) {
            glucometerManager.handleActivityResult(this, responseIntent);
        }

        // This observer only stores the user and does not call routeUser.
        viewModel.getUser().observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object userObject) {
                onUserChanged((User) userObject);
            }

            public void onUserChanged(@Nullable User userObject) {
                user = userObject;
            }
        });
    }

    //Funcion que devuelve cuanta insulina de la suministrada sigue activa
    private float updateInsulinProgress(List<Control> controls, boolean fast) {
        // Total dose of doses still active; the donut progress is insulinRemaining divided by
        // this.
        float insulin = 0;
        float insulinRemaining = 0;

        // An empty list skips the loop and leaves both totals at zero; a null list is not
        // accepted.
        if(controls.size() > 0) {
            for (Control control : controls) {
                String chora = control.getChora();
                String cfecha = control.getCfecha();

                float insulinReal = 0;
                float duracion = 0;

                // fast chooses the rapid dose and duration fields; otherwise the basal ones are
                // used.
                if (fast) {
                    insulinReal = control.getRapida();
                } else {
                    insulinReal = control.getLenta();
                }

                if (fast) {
                    // Durations are stored in hours and converted to seconds; for example, 3 hours
                    // gives 3 × 60 × 60 = 10800.
                    duracion = (control.getInsulina_rapida_time() * 60) * 60;
                } else {
                    duracion = (control.getInsulina_lenta_time() * 60) * 60;
                }

                // A missing or non-positive duration defaults to 14400 s (4 h) for rapid and 86400
                // s (24 h) for basal insulin.
                if (duracion <= 0 && fast) {
                    duracion = 14400f;
                }

                if (duracion <= 0 && !fast) {
                    duracion = 86400f;
                }

                long seconds = 0;

                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm");
                    Date d1 = new Date();
                    // Time of the dose from its date and hour fields; if parsing fails, seconds
                    // stays 0 and the dose is skipped.
                    Date d2 = format.parse(cfecha + " " + chora);

                    long diff = d1.getTime() - d2.getTime();

                    long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);

                    seconds = diffSeconds;
                } catch (ParseException e) {
                }

                // Only doses between zero and the full duration count; future-dated or expired
                // doses add nothing.
                if (seconds > 0 && seconds < duracion) {
                    // Linear decay rounded to one decimal. Example: 6 units, 14400 s duration,
                    // 3600 s elapsed: 6 − 6 × 3600 / 14400 = 4.5, ×10 = 45, rounded, /10 = 4.5.
                    float insulinRemainingTmp = Math.round((insulinReal - ((insulinReal * seconds) / duracion)) * 10);
                    insulinRemainingTmp = insulinRemainingTmp / 10;

                    // A dose that rounds to zero remaining is left out of both totals.
                    if (insulinRemainingTmp > 0) {
                        insulin = insulin + insulinReal;
                        insulinRemaining = insulinRemaining + insulinRemainingTmp;
                    }
                }
            }
        }

        // Default pattern "#" prints whole numbers; the rapid branch switches to two decimals when
        // the config enables insulin decimals.
        DecimalFormat decFor = new DecimalFormat("#");

        if (fast) {
            DonutProgress cproApren = findViewById(R.id.donut_rapida);
            if(insulin > 0) {
                if(config.getInsulin_decimal() > 0) {
                    decFor = new DecimalFormat("#0.00");
                }
                cproApren.setPrefixText(decFor.format(insulin));
                // Percentage still active, truncated to int; with the example above, 100 × 4.5 / 6
                // = 75.
                int progress = (int) ((100 * insulinRemaining) / insulin);
                cproApren.setProgress(progress);
                mRapidaConsumedTv.setText(this.getString(R.string.insulin_consumed, decFor.format(insulinRemaining)));
            } else {
                mRapidaConsumedTv.setText("");
                cproApren.setPrefixText("0");
                cproApren.setProgress(0);
            }
        } else {
            DonutProgress cproBasal = findViewById(R.id.donut_lenta);
            if(insulin > 0) {
                // The basal total is shown with String.valueOf, while the remaining amount uses
                // the "#" pattern.
                cproBasal.setPrefixText(String.valueOf(insulin));
                int progress = (int) ((100 * insulinRemaining) / insulin);
                cproBasal.setProgress(progress);
                mLentaConsumedTv.setText(this.getString(R.string.insulin_consumed, decFor.format(insulinRemaining)));
            } else {
                cproBasal.setPrefixText("0");
                cproBasal.setProgress(0);
                mLentaConsumedTv.setText("");
            }
        }

        // Callers in this class ignore the return value; the views are the only output used.
        return insulinRemaining;
    }

    /**
     * Shows the bolus-not-configured message at most once: the dialog needs both prefs true, and
     * bolus_dialog_message is cleared after every call, shown or not.
     */
    private void showBolusWarning() {
        if (AppUtils.getBooleanPref(this, "bolus_not_configured") && AppUtils.getBooleanPref(this, "bolus_dialog_message")) {
            AppUtils.showMessageDialog(getString(R.string.initial_message_bolus_not_configured), this);
        }
        AppUtils.setBooleanPref(this, "bolus_dialog_message", false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has restored state, so the hamburger icon matches the drawer's open
        // or closed state.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the toggle can update its indicator.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    // Sincronizar controles pendientes del lado de la app
    public void syncPendingControls() {
        AppLogger.log("Entra en sincronizacion pendiente");

        // Sync runs only for a registered user: non-null, with a non-empty username and an apikey
        // that is neither empty nor "unregistered".
        if(user != null && !user.getUsername().equals("") && !user.getApikey().equals("") && !user.getApikey().equals("unregistered")) {

            if(AppUtils.isNetworkAvailable(this)) {

                // One client is shared by every delete request started from this call.
                final ApiClient apiClient = new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), null, this);

                // A config marked "Y" for pending sync is saved together with the user before
                // controls are handled.
                if(config.getSync_pending().equals("Y")) {
                    viewModel.saveConfigWithUser(config, user);
                }

                // Each control from getControls is sent to "control/delete"; only a 200 response
                // saves the control locally, and failures are ignored, so a failed delete is sent
                // again on a later sync.
                viewModel.getControls().observe(HomeActivity.this, new LiveDataObserver() {
                    @Override
                    public void onChanged(@Nullable Object controls) {
                        onControlsToDelete((List<Control>) controls);
                    }

                    public void onControlsToDelete(@Nullable List<Control> controls) {
                        if (controls != null && controls.size() != 0) {
                            for (final Control control : controls) {

                                // The request key is the control's guid followed directly by its
                                // updated value, with no separator.
                                String guid_updated = control.getGuid() + control.getUpdated();

                                apiClient.postJson("control/delete", null, control, guid_updated, new HttpCallback() {
                                    @Override
                                    public void onFailure(HttpCall call, IOException e) {
                                        //No hacer nada
                                    }

                                    @Override
                                    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                                        int statusCode = response.code();

                                        if (response.isSuccessful() && statusCode == 200) {
                                            //Ya podemos eliminarlo localmente
                                            viewModel.saveControl(control);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });

                // Controls from getControlHistory are exported and uploaded when the list is
                // non-empty.
                viewModel.getControlHistory().observe(HomeActivity.this, new LiveDataObserver() {
                    @Override
                    public void onChanged(@Nullable Object pendientes) {
                        onPendingControls((List<Control>) pendientes);
                    }

                    public void onPendingControls(@Nullable List<Control> pendientes) {
                        AppLogger.log("Home OnChanged getControlesPendientes");
                        if (pendientes != null && pendientes.size() != 0) {
                            exportPendingControls(pendientes);
                        }
                    }
                });

            }
        }
    }

    /**
     * Writes each control's JSON on its own line to control.sd in the import folder, zips it with
     * config.sd into import.sdz, deletes both source files and uploads the zip. The zip is deleted
     * after the response or failure. On a 200 reply each returned _id is matched to a control,
     * which gets the server guid and is marked not pending.
     */
    private void exportPendingControls(List<Control> controles) {
        File sddir = Environment.getExternalStorageDirectory();

        //Write file
        String filename = "control.sd";

        OutputStreamWriter outputStreamWriter = null;
        try {
            // Writing fails with an IOException, which is only logged, if the import folder does
            // not exist.
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(new File(sddir, "/lorlemex/import/" + filename)));

            for (Control control : controles) {
                // Newline-separated JSON, one control per line.
                outputStreamWriter.write(control.getJson() + "\n");
            }
            outputStreamWriter.close();
        } catch (IOException e) {
            AppLogger.log("File write failed: " + e.toString());
        } finally {
            // Closes the writer also when a write throws before the explicit close above.
            closeQuietly(outputStreamWriter);
        }
        //Write file

        if(controles.size() > 0) {
            //Files to zip
            final String zipFile = sddir.getAbsolutePath() + File.separator + "lorlemex/import/import.sdz";
            // The zip takes both the control file and config.sd from the same folder.
            String[] files = {
                    sddir.getAbsolutePath() + File.separator + "lorlemex/import/" + filename,
                    sddir.getAbsolutePath() + File.separator + "lorlemex/import/config.sd"
            };
            ZipArchiver zipArchiver = new ZipArchiver(zipFile);
            zipArchiver.addFiles(files);

            File archivo = new File(sddir.getAbsolutePath() + File.separator + "lorlemex/import/" + filename);
            // Source files are deleted right after zipping, whatever the upload outcome.
            archivo.delete();

            archivo = new File(sddir.getAbsolutePath() + File.separator + "lorlemex/import/config.sd");
            archivo.delete();
            //Files to zip

            //Send zip
            final List<Control> controlList = controles;

            ApiClient apiClient = new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), null, this);
            // The callback may run after the activity state has changed; it only touches files,
            // the view model and toasts.
            apiClient.uploadFile("import", zipFile, new HttpCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    Log.e("HttpService", "onFailure() Request was: " + call.toString());

                    File file = new File(zipFile);
                    // On failure the zip is deleted and controls stay pending, so the next sync
                    // exports them again.
                    file.delete();
                }

                @Override
                public void onResponse(HttpCall call, HttpResponse response) throws IOException {

                    int statusCode = response.code();

                    //Borramos al instante el archivo zip enviado
                    File file = new File(zipFile);
                    file.delete();

                    String result = response.body().string();
                    AppLogger.log("onResponse() SincronizacionLocalPendiente: " + result);

                    // Only a successful 200 reply updates the controls.
                    if(response.isSuccessful() && statusCode == 200) {
                        JSONObject Json = null;
                        try {
                            Json = new JSONObject(result);

                            // Expects {"result": [{"_id": ..., "guid": ...}, ...]}; a JSON error
                            // stops the update before saveControls.
                            JSONArray responseObject = Json.getJSONArray("result");

                            for (int i = 0 ; i < responseObject.length() ; i++) {
                                Long responseId = responseObject.getJSONObject(i).getLong("_id");
                                String hashkey = responseObject.getJSONObject(i).getString("guid");

                                // Linear search per returned id; a returned id with no matching
                                // control is skipped.
                                for (Control control : controlList) {
                                    if(control.get_id().equals(responseId)) {
                                        control.setGuid(hashkey);
                                        control.setSync_pending("N");

                                        break;
                                    }
                                }
                            }

                            // Saves the whole list, including controls that got no matching id and
                            // are still marked pending.
                            viewModel.saveControls(controlList);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        AppLogger.log("response.code(): 200");
                    } else {
                        AppLogger.log("StatusCode import: " + statusCode);
                        // Toasts are posted through runOnUiThread so they show from the main
                        // thread whichever thread delivers the callback.
                        HomeActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if(statusCode == 400) {
                                    Toast.makeText(HomeActivity.this, R.string.code400, Toast.LENGTH_SHORT).show();
                                } else if(statusCode == 401) {
                                    Toast.makeText(HomeActivity.this, R.string.code401, Toast.LENGTH_SHORT).show();
                                } else if(statusCode == 404) {
                                    Toast.makeText(HomeActivity.this, R.string.code404, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HomeActivity.this, getString(R.string.importServerError), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            });

            //Send zip
        }
    }


    /**
     * Button handler, bound by the layout's onClick; records the analytics event before opening
     * the new-control screen.
     */
    public void nuevoControl(View v){
        AnalyticsManager.getInstance().trackEvent("NewLog.Initiated");
        Intent nuevocontrol = new Intent(this, NewControlActivity.class);
        startActivity(nuevocontrol);
    }

    public void verGraficas(View v){
        Intent verGraficas = new Intent(this, GraficasActivity.class);
        startActivity(verGraficas);
        AnalyticsManager.getInstance().trackEvent("PageView.Charts");

    }

    public void verControles(View v){
        Intent verControles = new Intent(this, ListadoControlesActivity.class);
        startActivity(verControles);
        AnalyticsManager.getInstance().trackEvent("PageView.MyLogBook");
    }

    /**
     * Offers camera, gallery or cancel. The camera path checks the runtime permission first on API
     * 23 and above; the gallery path starts a picker with request code 10002. Both lead to
     * startCrop from onActivityResult.
     */
    public void changeProfilePicture(View view) {
        final CharSequence[] options = { getString(R.string.takephoto), getString(R.string.fromlibrary), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.addphoto));

        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    // Runtime permissions apply above API 22, so older versions open the camera
                    // directly.
                    if(Build.VERSION.SDK_INT > 22) {
                        checkCameraPermission();
                    } else {
                        launchCamera();
                    }
                } else if (item == 1) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickPhoto.setType("image/*");
                    // 10002 marks a gallery pick in onActivityResult, which reads the image URI
                    // from the returned intent.
                    startActivityForResult(Intent.createChooser(pickPhoto, "Select picture"), 10002);
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Opens the camera at once if permission is held; otherwise it asks, and
     * onRequestPermissionsResult continues.
     */
    public void checkCameraPermission() {
        PermissionHelper permission = new PermissionHelper();
        if(!permission.isGranted(this, Manifest.permission.CAMERA)) {
            permission.requestPermission(this, Manifest.permission.CAMERA, cameraRequestCode);
        } else {
            launchCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case cameraRequestCode: {

                // Only a grant opens the camera; a denial or an empty result does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                }

                break;
            }
        }
    }

    /**
     * Starts the camera app writing to tmp_avatar.jpg through a FileProvider URI, with request
     * code 10001.
     */
    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File picture = new File(Environment.getExternalStorageDirectory(), "lorlemex/avatar/tmp_avatar.jpg");
        // Removes any earlier temporary photo before the camera writes a new one.
        if (picture.exists()) {
            picture.delete();
        }

        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        photoUri = FileProvider.getUriForFile(this, "com.lorlemex.android", picture);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        takePictureIntent.putExtra("return data", true);

        startActivityForResult(takePictureIntent, 10001);
    }

    /**
     * Routes results by request code. Glucometer results go to the manager; other codes are
     * offered to the QR parser, and unrecognised ones go to the superclass. Separately, camera and
     * gallery results start cropping, and the crop result is uploaded and shown in the avatar
     * view. A single result can pass through more than one of these blocks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A glucometer result is ignored unless the pref still selects the managed meter.
        if(requestCode == glucometerRequestCode && AppUtils.getStringPref(this, "glucometer").equals("GlucoMenAreo")) {
            glucometerManager.handleActivityResult(this, data);
        } else {
            // A non-null result only produces a toast with the scanned text, or "Cancelled" when
            // the contents are null.
            QrScanResult result = QrScanner.parseResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (resultCode == RESULT_OK) {

            ImageView myImage = (ImageView) this.findViewById(R.id.profilepicture);

            // 10001 is the camera code: the picture comes from photoUri, which is why launchCamera
            // stores it.
            if (requestCode == 10001) {
                startCrop(photoUri);
            } else if (requestCode == 10002) {

                Uri sourceUri = data.getData();
                startCrop(sourceUri);
            }
        }

        if (resultCode == RESULT_OK) {
            // The crop step's result carries the cropped file URI; it is uploaded first and then
            // shown in the avatar view.
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                uploadProfilePicture(resultUri);
                (((ImageView)findViewById(R.id.profilepicture))).setImageURI(resultUri);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
        }
    }

    /**
     * Crops to a square of at most 200 × 200 pixels and writes a PNG to tmp.png in the cache
     * directory; the result returns through onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "tmp.png")));
        uCrop = uCrop.withAspectRatio(1, 1);
        uCrop = uCrop.withMaxResultSize(200, 200);

        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle(getString(R.string.editpicture));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.barlight));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.bardark));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.barlight));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        uCrop = uCrop.withOptions(options);
        uCrop.start(HomeActivity.this);
    }

    /**
     * Copies the cropped file to profile.png on external storage, replacing any earlier one,
     * uploads it to "register/picture", then deletes the temporary camera file. The response is
     * only logged.
     */
    private void uploadProfilePicture(Uri photoUri) {

        File dest = new File(Environment.getExternalStorageDirectory(), "lorlemex/avatar/profile.png");
        if (dest.exists()) {
            dest.delete();
        }

        FileInputStream instream = null;
        FileOutputStream outstream = null;
        try {
            instream = new FileInputStream(new File(photoUri.getPath()));
            outstream = new FileOutputStream(dest);

            FileChannel inChannel = instream.getChannel();
            FileChannel outChannel = outstream.getChannel();

            // Copies the whole file in one channel transfer from position 0 to the input's size.
            inChannel.transferTo(0, inChannel.size(), outChannel);

            instream.close();
            outstream.close();

            HashMap<String, String> postParams = new HashMap<String, String>();

            AppLogger.log("Enviar fotografia al servidor");

            postParams.put("device_id", user.getUuid());
            postParams.put("device", Build.MODEL);
            postParams.put("device_manufacturer", Build.MANUFACTURER);
            postParams.put("username", user.getUsername());

            ApiClient apiClient = new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), null, this);
            // The copy at dest is uploaded; failures are only logged and the local picture stays
            // in place.
            apiClient.uploadFile("register/picture", dest.getAbsolutePath(), new HttpCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    Log.e("HttpService", "onFailure() Request was: " + call.toString());
                }

                @Override
                public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                    int statusCode = response.code();
                    String result = response.body().string();
                    AppLogger.log("onResponse(): " + result);

                    if(response.isSuccessful() && statusCode == 200) {
                        AppLogger.log("response.code(): 200");
                    }
                }
            });

            // The camera's temporary file is no longer needed once the cropped copy exists.
            File tmp_avatar = new File(Environment.getExternalStorageDirectory(), "lorlemex/avatar/tmp_avatar.jpg");
            if (tmp_avatar.exists()) {
                tmp_avatar.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(instream);
            closeQuietly(outstream);
        }
    }

    /**
     * Closes a stream if non-null and logs a failure instead of throwing, so finally blocks can
     * call it after the streams were already closed.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes an open drawer first; with the drawer closed it finishes the activity.
            // Both cases report the key as handled.
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pauses the glucometer manager only while the pref still selects the managed meter.
     */
    public void onPause() {
        super.onPause();
        if(AppUtils.getStringPref(this, "glucometer").equals("GlucoMenAreo")) {
            glucometerManager.onPause(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Every touch goes to the gesture detector before normal dispatch, so fling paging works
        // over child views, which still receive the events.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Starts or resumes the glucometer manager when selected, then observes the user. That
     * observer starts the main flow: routeUser, then config, then refreshData.
     */
    public void onResume() {
        super.onResume();

        if(AppUtils.getStringPref(this, "glucometer").equals("GlucoMenAreo")) {
            // Creates the manager here if the pref was switched to this meter after onCreate.
            if (glucometerManager == null) {
                glucometerManager = new GlucometerManager(this);
            }
            glucometerManager.onResume(this);
        }

        viewModel.getUser().observe(HomeActivity.this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object userObject) {
                onUserChanged((User) userObject);
            }

            public void onUserChanged(@Nullable User newUser) {
                AppLogger.log("On changed User");

                if (newUser != null) {
                    // Routes again when there is no current user, the user changed, the apikey is
                    // still "unregistered", or the name view is still empty, as on the first
                    // display.
                    if (user == null || !user.equals(newUser) || user.getApikey().equals("unregistered") || mFullNameTv.getText().toString().matches("")) {
                        AppLogger.log("On changed User checkUser");
                        user = newUser;
                        // routeUser reads the user field, so the field is assigned first.
                        routeUser();

                        AppUtils.setStringPref(HomeActivity.this, "username", user.getUsername());

                        ApiClient.syncUser(user);
                    }
                    // A user with an empty apikey or username is saved back through the view
                    // model.
                    if (newUser.getApikey().equals("") || newUser.getUsername().equals("")) {
                        viewModel.saveUser(newUser);
                    }
                }
            }
        });
    }

    /**
     * Checks the most recent control from getCurrentControl. If none exists, or its date is more
     * than 180 days before today, it shows a dialog once per activity instance asking whether to
     * record a new HbA1c.
     */
    private void checkLastHba1c() {
        viewModel.getCurrentControl().observe(HomeActivity.this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object object) {
                onLastControlLoaded((Control) object);
            }

            public void onLastControlLoaded(@Nullable Control control) {
                Boolean dateIsOld = false;

                if (control != null) {
                    String cfecha = control.getCfecha();

                    Calendar today = Calendar.getInstance();

                    // Calendar.MONTH is zero-based, hence the + 1; month and day are padded to two
                    // digits to fit the yyyyMMdd pattern.
                    String year = Integer.toString(today.get(Calendar.YEAR));
                    String month = AppUtils.padTwoDigits(today.get(Calendar.MONTH) + 1);

                    String day = AppUtils.padTwoDigits(today.get(Calendar.DAY_OF_MONTH));

                    // Today's date rebuilt as yyyyMMdd so it parses to midnight like cfecha,
                    // making the difference whole days.
                    String date = year + month + day;

                    Date date_cfecha = null;
                    Date date_today = null;
                    try {
                        date_cfecha = new SimpleDateFormat("yyyyMMdd").parse(cfecha);
                        date_today = new SimpleDateFormat("yyyyMMdd").parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Both dates are used after the parse, so a cfecha that fails to parse leaves
                    // date_cfecha null here.
                    long diff = date_today.getTime() - date_cfecha.getTime();
                    long days = diff / (1000 * 60 * 60 * 24);

                    // Example: a control 200 days old gives 200 > 180, so the date counts as old;
                    // exactly 180 days does not.
                    if (days > 180) {
                        dateIsOld = true;
                    }
                } else {
                    // With no control recorded at all, the warning is shown.
                    dateIsOld = true;
                }

                // The flag is set before the dialog opens, so a second emission from the observer
                // cannot show it again.
                if (dateIsOld && !hba1cWarningShown) {
                    hba1cWarningShown = true;
                    new android.support.v7.app.AlertDialog.Builder(HomeActivity.this)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.last_hba1c_msg)
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
            .setPositiveButton(R.string.dlgYes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the new-control screen with ARRIVING_FROM set to "hba1c";
                    // FLAG_ACTIVITY_NEW_TASK is added because the intent is built on the base
                    // context.
                    Intent intent = new Intent(getBaseContext(), NewControlActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("ARRIVING_FROM", "hba1c");
                    HomeActivity.this.startActivity(intent);
                }
            })
            .show();
        }
    }
});
}
}
