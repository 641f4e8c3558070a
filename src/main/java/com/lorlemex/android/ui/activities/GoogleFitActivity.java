/*
 * Shows today's step count and active minutes from Google Fit against goals kept in the user's
 * Config. onCreate observes the profile view model, and each Config emission derives the goals and
 * calls checkFitPermissions. That either starts the Fit consent flow, whose OK result comes back
 * through onActivityResult, or goes straight to startFitSync. startFitSync flags and saves the
 * user, then runs FitDataTask, whose history-read callback sums one-minute buckets and fills two
 * arc gauges, a motivation text and the bar chart. The goal fields, totals and mChart are shared
 * by the settings dialog, the observers and that callback.
 */
package com.lorlemex.android.ui.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.lorlemex.android.R;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.viewmodel.ProfileViewModel;

import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.common.utils.DebugLog;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.lorlemex.android.common.utils.PermissionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoogleFitActivity extends GAnalyticsActivity {
    /**
     * Request code for the runtime ACTIVITY_RECOGNITION request sent from clickAccept and matched
     * in onRequestPermissionsResult.
     */
    private final int EXERCISE_REQUEST_CODE = 111;

    private static final int REQUEST_OAUTH = 1;
    /**
     * Bundle key under which authInProgress is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String AUTH_PENDING = "auth_state_pending";
    private boolean authInProgress = false;

    private int percentSteps = 0; // % de pasos completados
    private int percentTime = 0; //%  de duración completados
    /**
     * Both totals are reset at the start of every successful read and rebuilt from the returned
     * buckets.
     */
    private int totalSteps = 0;
    private int totalTime = 0;
    /**
     * Step goal taken from Config, with 0 replaced by 10000, so the percentage division never
     * divides by zero once a Config has arrived.
     */
    private int objetivo_pasos = 0;
    /**
     * Time goal is the Config value times 60, with a zero result replaced by 60, and it is stored
     * as a float because Config holds a float.
     */
    private float objetivo_tiempo = 0;
    /**
     * Styled once in setupChart and given data only in the FitDataTask success callback.
     */
    private BarChart mChart;
    /**
     * Built in checkFitPermissions and reused by FitDataTask to get the account, so it is set
     * before any sync path in this code reaches the task.
     */
    private FitnessOptions fitnessOptions;
    /**
     * Request code for GoogleSignIn.requestPermissions; only RESULT_OK with this code starts a
     * sync in onActivityResult.
     */
    private static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 5555;
    private ArrayList<String> labels;
    /**
     * One bar entry per step value read, with the x value set to the list position at the time it
     * is added.
     */
    private ArrayList<BarEntry> yVals1;
    /**
     * Created only when ACTIVITY_RECOGNITION is missing, and dismissed by clickAccept.
     */
    private Dialog dialogPermissions;
    /**
     * mConfig and mUser stay null until their LiveData observers in onCreate first fire, and
     * several handlers dereference them without checks.
     */
    private Config mConfig;
    private User mUser;
    private ProfileViewModel mProfileViewModel;

    /**
     * Prefills the inputs with the current goals and, on accept, saves the raw input into mConfig
     * and derives the goals again. It requires mConfig to be loaded.
     */
    public final void showExerciseDialog() {
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.datos_ejercicio, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText pasosDialog = (EditText) view.findViewById(R.id.pasos);
        final EditText duracionDialog = (EditText) view.findViewById(R.id.duracion);
        pasosDialog.setText(String.valueOf(objetivo_pasos));
        // Divides by 60 so the field shows the Config value again; for example, a Config of 45
        // gives a goal of 2700, shown as "45.0".
        duracionDialog.setText(String.valueOf(objetivo_tiempo / 60.0f));

        builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mConfig.setEjercicio_pasos(Utils.toInt(pasosDialog.getText().toString()));
                mConfig.setEjercicio_tiempo(Utils.toFloat(duracionDialog.getText().toString()));
                // The raw values are persisted before the defaults below are applied, so a 0 entry
                // is stored as 0 and only the in-memory goal falls back.
                mProfileViewModel.insertConfig(mConfig);
                DebugLog.log("Pasos: " + pasosDialog.getText());
                DebugLog.log("Duracion: " + duracionDialog.getText());
                objetivo_pasos = mConfig.getEjercicio_pasos();
                objetivo_tiempo = mConfig.getEjercicio_tiempo();
                // Same normalization as the Config observer in onCreate, so the two should change
                // together. An entry of 30 gives 1800, while 0 gives 60, not 3600, because the
                // default is applied after the multiplication.
                if (objetivo_pasos == 0)
                    objetivo_pasos = 10000;
                objetivo_tiempo = objetivo_tiempo * 60; // conversión a minutos
                if (objetivo_tiempo == 0)
                    objetivo_tiempo = 60;
                DebugLog.log("Pasos: "+ objetivo_pasos);
                DebugLog.log("Duracion: "+ objetivo_tiempo);
            }
        });
        // The Cancel button has no listener, so the dialog closes with no change to the goals.
        builder.setNegativeButton(R.string.cancel, null); //No hay que hacer nada si cancelas
        builder.setTitle(R.string.exercise);
        builder.setIcon(R.drawable.ic_directions_bike_black_24dp);
        builder.setView(view);
        builder.show();
    }

    public void clickAccept(View view) {
        // Assumes the dialog exists; the answer to the request arrives in
        // onRequestPermissionsResult under EXERCISE_REQUEST_CODE.
        dialogPermissions.dismiss();
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACTIVITY_RECOGNITION}, EXERCISE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled consent flow or any other request code leaves the sync unstarted, with no
        // retry.
        if (resultCode == RESULT_OK && requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
            startFitSync();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.google_fit);
        // Portrait is locked, so rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setTitle(getString(R.string.exercise), toolbar);

        FirebaseAnalytics.getInstance(this).logEvent("PageView.ChartExercise", null);

        if (savedInstanceState != null) {
            // Restores the flag saved in onSaveInstanceState.
            authInProgress = savedInstanceState.getBoolean(AUTH_PENDING);
        }

        // The ViewModel is scoped to this activity, so startFitSync can get the same instance
        // again through ViewModelProviders.
        mProfileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        mProfileViewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                // Keeps mUser current for the menu's disconnect action and for startFitSync.
                mUser = user;
            }
        });
        // Each Config emission derives the goals again and calls checkFitPermissions, so every
        // emission can start another sync. The code assumes the Config is non-null.
        mProfileViewModel.getConfig().observe(this, new Observer<Config>() {
            @Override
            public void onChanged(@Nullable Config config) {
                mConfig = config;
                objetivo_pasos = mConfig.getEjercicio_pasos();
                objetivo_tiempo = mConfig.getEjercicio_tiempo();
                if (objetivo_pasos == 0)
                    objetivo_pasos = 10000;
                objetivo_tiempo = objetivo_tiempo * 60; // conversión a minutos
                if (objetivo_tiempo == 0)
                    objetivo_tiempo = 60;
                checkFitPermissions();
            }
        });
        // ACTIVITY_RECOGNITION became a runtime permission at API 29, so older devices skip the
        // explanation dialog.
        if (Build.VERSION.SDK_INT >= 29) {
            showActivityPermissionDialog();
        }
        // The chart is styled here before data arrives; LiveData delivers to the observers only
        // once the activity is started, after onCreate has finished.
        mChart = (BarChart) findViewById(R.id.chart);
        setupChart();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ejercicio, menu);
        // Configuración de notificaciones.
        if (Utils.getBooleanPreference(this, "exerciseNotifications")) {
            menu.findItem(R.id.action_enablenotifications).setVisible(false);
        } else {
            menu.findItem(R.id.action_disablenotifications).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_integration:
                // Disconnects Fit for the last signed-in account, clears the user's exercise flag,
                // saves the user and closes the screen. mUser must already be loaded.
                Fitness.getConfigClient(this, GoogleSignIn.getLastSignedInAccount(this))
                        .disableFit(); // <-- Desconectar Google Fit.
                mUser.setEjercicio(0);
                mProfileViewModel.updateUser(mUser); // Actualizamos la configuración del usuario
                finish();
                return true;
            case R.id.action_settings:
                showExerciseDialog();
                return true;
            case R.id.action_enablenotifications:
                Utils.saveBooleanPreference(this, "exerciseNotifications",
                        true);
                // Rebuilding the menu runs onCreateOptionsMenu again, which swaps the visible
                // toggle.
                invalidateOptionsMenu();
                return true;
            case R.id.action_disablenotifications:
                Utils.saveBooleanPreference(this, "exerciseNotifications",
                        false);
                invalidateOptionsMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == EXERCISE_REQUEST_CODE) {
            // The first denied result sends the user to this app's system settings page and stops.
            // An empty result array, as on a cancelled request, falls through to the granted log.
            for (int iResult : grantResults) {
                if (iResult == PackageManager.PERMISSION_DENIED) {
                    DebugLog.log("PermissionResult=> Denied");
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    return;
                }
            }
            DebugLog.log("PermissionResult=> All Permissions Granted");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only authInProgress is saved; the goals and totals are rebuilt from LiveData and a fresh
        // read.
        outState.putBoolean(AUTH_PENDING, authInProgress);
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.log("Connecting...");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A new instance is created for each sync, since an AsyncTask can be executed only once.
     */
    public class FitDataTask extends AsyncTask<Void, Integer, Void> {

        @SuppressLint("SimpleDateFormat")
        @Override
        public Void doInBackground(Void... params) {

            // doInBackground only builds the request and registers the listeners. The listeners
            // run later on the main thread, which is why they can touch views. onPostExecute
            // returns before any data has arrived.
            //Obtenemos los pasos del día
            Calendar cal = Calendar.getInstance();
            Date now = new Date();
            cal.setTime(now);
            // Sets the end of the range to 23:59:59 today and then the start to 00:00:00, in the
            // device's default time zone. The millisecond field is not reset, so a run at
            // 14:32:10.457 gives 00:00:00.457 to 23:59:59.457.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DATE), 23, 59, 59);
            long endTime = cal.getTimeInMillis();
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DATE), 0, 0, 0);
            long startTime = cal.getTimeInMillis();

            final SimpleDateFormat fullDateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            final SimpleDateFormat timeFormate = new SimpleDateFormat("HH:mm");

            DebugLog.log("Range Start: " + fullDateFormate.format(startTime));
            DebugLog.log("Range End: " + fullDateFormate.format(endTime));

            // Pasos del día agregados en intervalos de un minuto
            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByTime(1, TimeUnit.MINUTES)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();

            // Gets the account with the same options that checkFitPermissions checked or
            // requested.
            GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(getApplicationContext(), fitnessOptions);

            // Leemos el historial de pasos; el resultado llega de forma asíncrona.
            Fitness.getHistoryClient(getApplicationContext(), account)
                    .readData(readRequest)
                    .addOnSuccessListener(response -> {
                        // Use response data here
                        yVals1 = new ArrayList<BarEntry>();

                        // Totals are reset so that a second sync replaces the earlier figures
                        // instead of adding to them.
                        totalSteps = 0;
                        totalTime = 0;
                        // The read is bucketed by time, so results arrive here as up to 1440
                        // one-minute buckets; the DataSets branch below only logs.
                        if (response.getBuckets().size() > 0) {
                            DebugLog.log("Number of returned buckets of DataSets is: "
                                    + response.getBuckets().size());
                            for (Bucket bucket : response.getBuckets()) {
                                List<DataSet> dataSets = bucket.getDataSets();
                                for (DataSet dataSet : dataSets) {
                                    // Minutes with no data points add no bar, so bars sit at
                                    // consecutive indices and not at clock minutes.
                                    if (dataSet.getDataPoints().size() > 0) {
                                        DebugLog.log("Data returned for Data type: " + dataSet.getDataType().getName());
                                        for (DataPoint dp : dataSet.getDataPoints()) {
                                            DebugLog.log("Data point:");
                                            DebugLog.log("\tType: " + dp.getDataType().getName());
                                            DebugLog.log( "\tStart: " + fullDateFormate.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                                            DebugLog.log( "\tEnd: " + fullDateFormate.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                                            for(Field field : dp.getDataType().getFields()) {
                                                totalSteps = totalSteps + dp.getValue(field).asInt();
                                                // The x value is the current list size, so the bars
                                                // are numbered 0, 1, 2… in the order they are read.
                                                yVals1.add(new BarEntry(yVals1.size(), dp.getValue(field).asInt()));
                                                // The duration comes from minute-precision strings,
                                                // so a 10:05–10:06 bucket counts as 1 minute, and
                                                // only buckets with more than 10 steps add to
                                                // totalTime.
                                                if (dp.getValue(field).asInt()>10) // 10 pasos es el umbral establecido para started compluted time
                                                    totalTime = totalTime + (int) computeElapsedMinutes(fullDateFormate.format(dp.getStartTime(TimeUnit.MILLISECONDS)),fullDateFormate.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                                                DebugLog.log("\tParcial: " + timeFormate.format(dp.getEndTime(TimeUnit.MILLISECONDS)-dp.getStartTime(TimeUnit.MILLISECONDS)));
                                                DebugLog.log( "\tField: " + field.getName() +
                                                        " Value: " + dp.getValue(field));
                                            }

                                        }
                                    }
                                }
                                // Logs the running active-minute total after each bucket.
                                DebugLog.log("\tTotal: " + totalTime);
                            }
                        } else if (response.getDataSets().size() > 0) {
                            DebugLog.log("Number of returned DataSets is: " + response.getDataSets().size());
                            for (DataSet dataSet : response.getDataSets()) {
                                DebugLog.log("Data returned for Data type: " + dataSet.getDataType().getName());
                                for (DataPoint dp : dataSet.getDataPoints()) {
                                    DebugLog.log("Data point:");
                                    DebugLog.log("\tType: " + dp.getDataType().getName());
                                    DebugLog.log("\tStart: " + fullDateFormate.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                                    DebugLog.log("\tEnd: " + fullDateFormate.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                                    for(Field field : dp.getDataType().getFields()) {
                                        DebugLog.log("\tField: " + field.getName() + " Value: " + dp.getValue(field));
                                    }
                                }
                            }
                        }

                        DebugLog.log("Total STEPS: " + totalSteps);
                        DebugLog.log("Total TIME in minutes: " + totalTime);

                        // The step percentage uses integer division before Math.round, so 7499
                        // steps of 10000 gives 749900 / 10000 = 74. The time percentage divides by
                        // a float goal, so 45 of 60 minutes gives 75.
                        percentSteps = Math.round(totalSteps * 100 / objetivo_pasos);
                        percentTime = Math.round(totalTime * 100 / objetivo_tiempo);

                        DebugLog.log("Response " + response.toString());
                        DebugLog.log("OnSuccess()");

                        ProgressBar progressBar = (ProgressBar) findViewById(R.id.Loading);
                        progressBar.setVisibility(View.GONE);

                        final ArcProgress arcSteps = (ArcProgress) findViewById(R.id.pasos);
                        arcSteps.setBottomText(getString(R.string.steps));
                        arcSteps.setFinishedStrokeColor(Color.parseColor("#3f9fe0"));
                        arcSteps.setSuffixText("");
                        // When the goal is exceeded, the maximum grows to the total so the arc
                        // shows full; for example, 12000 steps against 10000 gives a maximum of
                        // 12000.
                        if (totalSteps > objetivo_pasos)
                            arcSteps.setMax(totalSteps);
                        else
                            arcSteps.setMax(objetivo_pasos);
                        arcSteps.setProgress(totalSteps);

                        final ArcProgress arcTime = (ArcProgress) findViewById(R.id.tiempo);
                        arcTime.setBottomText("minutos");
                        arcTime.setFinishedStrokeColor(Color.parseColor("#3f9fe0"));
                        arcTime.setSuffixText("");
                        // Same rule for minutes; the float goal is cast to int, which drops any
                        // fraction.
                        if (totalTime > objetivo_tiempo)
                            arcTime.setMax(totalTime);
                        else
                            arcTime.setMax((int) objetivo_tiempo);
                        arcTime.setProgress(totalTime);

                        TextView motivacion = findViewById(R.id.motivacion);

                        // Bands of the step percentage: below 40, 40–59, 60–84, 85–99, and 100 or
                        // more.
                        if (percentSteps < 40)
                            motivacion.setText(getString(R.string.step_motiviation_1));
                        else if (percentSteps >= 40 && percentSteps < 60)
                            motivacion.setText(getString(R.string.step_motiviation_2));
                        else if (percentSteps >= 60 && percentSteps < 85)
                            motivacion.setText(getString(R.string.step_motiviation_3));
                        else if (percentSteps >= 85 && percentSteps < 100)
                            motivacion.setText(getString(R.string.step_motiviation_4));
                        else if (percentSteps >= 100)
                            motivacion.setText(getString(R.string.step_motiviation_5));

                        // Adds a horizontal line at the step-goal value on the left axis, coloured
                        // from the app palette.
                        LimitLine ll = new LimitLine(objetivo_pasos);
                        ll.setLineWidth(0.1f);
                        ll.setLineColor(ContextCompat.getColor(GoogleFitActivity.this, R.color.barlight));

                        YAxis leftAxis = mChart.getAxisLeft();
                        leftAxis.setEnabled(true);
                        leftAxis.G();
                        leftAxis.addLimitLine(ll);
                        leftAxis.J(0f);
                        leftAxis.l0(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                        leftAxis.m0(15f);

                        YAxis rightAxis = mChart.getAxisRight();
                        // Only the left axis is drawn.
                        rightAxis.setEnabled(false);

                        final XAxis xAxis = mChart.getXAxis();
                        xAxis.O(1f);
                        xAxis.N(true);
                        xAxis.Z(XAxis.XAxisPosition.BOTTOM);
                        xAxis.M(false);

                        labels = new ArrayList<String>();

                        BarDataSet bardataset;

                        BarData data;


                        ArrayList<BarEntry> barEntries = yVals1;
                        // A single unlabeled data set holds every per-minute bar.
                        bardataset = new BarDataSet(barEntries, "");
                        bardataset.L(false);

                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

                        dataSets.add(bardataset);
                        data = new BarData(dataSets);

                        // Bars take 0.6 of each x unit, and values are hidden before invalidate
                        // redraws the chart.
                        data.setBarWidth(0.6f);
                        mChart.setData(data);
                        ((BarData) mChart.getData()).setDrawValues(false);
                        mChart.invalidate(); // Pintar el gráfico

                    })
                    .addOnFailureListener(e -> {
                        // Handle exception
                        DebugLog.log("OnFailure()"+ e.toString());
                    });
            // Returns at once, since the results are delivered to the listeners registered above.
            return null;

        }

        @Override
        public void onPostExecute(Void result) {
        }

    }

    public final void checkFitPermissions() {
        // The options are built again on every call, so fitnessOptions always matches the last
        // permission check.
        fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                .build();
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(this, fitnessOptions);

        // Without the grants, the consent screen opens and the result returns to onActivityResult;
        // with them, the sync starts directly.
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                    account,
                    fitnessOptions);
        } else {
            startFitSync();
        }
    }

    /**
     * Each call registers a one-shot observer on the user. Its first emission sets the
     * exercise flag, writes the user and starts one FitDataTask.
     */
    public final void startFitSync() {
        /* Volvemos a pedir el perfil antes de sincronizar */
        final LiveData<User> userData = mProfileViewModel.getUser();
        userData.observe(this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                // The observer is removed first, so later user emissions from this LiveData do not
                // start extra tasks.
                userData.removeObserver(this);
                // Changes mUser, the field filled by the onCreate observer, not the user passed to
                // this callback, so that observer must already have fired.
                mUser.setEjercicio(1);
                /* Actualización del usuario */
                final ProfileViewModel mProfileViewModel2 =
                ViewModelProviders.of(GoogleFitActivity.this).get(ProfileViewModel.class);
                mProfileViewModel2.insertUser(mUser);
                /* Fin actualización */
                DebugLog.log("Tenemos aurotizacion google fit entramos");
                FitDataTask fitnessDataTask = new FitDataTask();
                fitnessDataTask.execute();
            }
        });
    }

    public void showActivityPermissionDialog() {
        // Shown only while the permission is missing; the dialog is full screen and cannot be
        // cancelled, so in this code only clickAccept closes it.
        if (!PermissionUtils.INSTANCE.hasPermissions(this, "android.permission.ACTIVITY_RECOGNITION")) {
            dialogPermissions = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialogPermissions.setContentView(R.layout.tip_access_activity);
            dialogPermissions.setCancelable(false);
            dialogPermissions.show();
        }
    }

    /**
     * Parses both strings at minute precision and returns their difference in whole minutes,
     * truncated toward zero and negative if the second is earlier; for example, "… 10:05" and "…
     * 10:07" give 2. A parse failure prints the stack trace and returns 0.
     */
    public long computeElapsedMinutes(String strDate1, String strDate2) {
        //milliseconds
        long different = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date startDate;
        Date endDate;

        try {
            startDate = simpleDateFormat.parse(strDate1);
            endDate = simpleDateFormat.parse(strDate2);

            different = endDate.getTime() - startDate.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Total minutes are taken before the modulo steps below change the difference.
            long totalMinutes = different / minutesInMilli;

            // The day, hour, minute and second breakdown is only logged; seconds are always 0 with
            // this format.
            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;

            DebugLog.log(elapsedDays + " days, ");
            DebugLog.log(elapsedHours + " hours, ");
            DebugLog.log(elapsedMinutes + " minutes, ");
            DebugLog.log(elapsedSeconds + " seconds.");

            return totalMinutes;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public final void setupChart() {

        // Styling only; the data is set later by the FitDataTask callback.
        mChart.setVisibility(View.VISIBLE);

        mChart.getDescription().setEnabled(false);

        // Activar scroll y pinch
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);

        mChart.setDrawBorders(true);
        mChart.setBorderColor(Color.LTGRAY);
        // This text shows until the first successful read supplies data.
        mChart.setNoDataText(getString(R.string.chart_no_data));

        // Sin fondo en la grid
        mChart.setDrawGridBackground(false);

        // Bar shadows, values above bars, full-bar highlighting and the legend are all turned off.
        mChart.setDrawBarShadow(false);

        mChart.getAxisLeft().M(false);

        mChart.setDrawValueAboveBar(false);

        mChart.setHighlightFullBarEnabled(false);

        mChart.getLegend().setEnabled(false);

        // Activar barras por pantalla
        mChart.setFitBars(true);

    }

}
