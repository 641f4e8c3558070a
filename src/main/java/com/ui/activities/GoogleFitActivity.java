/*
 * Shows today's step count and active minutes from Google Fit against the user's exercise goals,
 * and draws an hourly step bar chart. Control moves in a fixed chain: the config observer loads
 * the goals and builds and connects the Fit client. A successful connection starts TotalsTask,
 * whose onPostExecute starts StepsChartTask. Both tasks read today's history off the main thread
 * into activity fields, then update the views in onPostExecute. The goal dialog reruns the same
 * chain from TotalsTask, and authPending keeps only one authorization dialog open, even across
 * activity recreation.
 */
package com.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.database.model.Config;
import com.database.model.User;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.lorlemex.android.R;
import com.ui.viewmodel.ProfileViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsManager;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.he;
import unnamed.hf;
import unnamed.iu;
import unnamed.q;
import unnamed.w;

/**
 * Activity whose goal fields, totals and chart entries are shared between the observers, the
 * dialog and the two AsyncTasks; each task writes them in doInBackground and reads them in
 * onPostExecute.
 */
public class GoogleFitActivity extends GAnalyticsActivity {

    /**
     * True while a Play Services resolution (authorization) activity is showing, so repeated
     * connection failures do not launch a second one; it is saved and restored through the
     * instance state bundle.
     */
    private boolean authPending = false;
    /**
     * Stays null until the first config arrives, so onStart and the lifecycle code must null-check
     * it before use.
     */
    private GoogleApiClient apiClient = null;
    /**
     * Hourly bars for today, rebuilt from scratch on every StepsChartTask run; the x value is the
     * bucket index.
     */
    private ArrayList<BarEntry> stepEntries;
    private ArrayList<String> dayLabels;
    /**
     * Results of the last TotalsTask run; the percentages are whole numbers used to pick the
     * motivation text.
     */
    private int stepPercent = 0, timePercent = 0, totalSteps = 0, totalMinutes = 0;
    /**
     * Falls back to 10000 whenever the configured value is 0, so it is never zero when used as a
     * divisor in TotalsTask.
     */
    private int stepGoal = 0;
    /**
     * Held in minutes: the configured value is multiplied by 60 so it can be compared with the
     * minute totals, and 0 falls back to 60.
     */
    private float minuteGoal = 0f;
    private Config config;
    private User user;
    private ProfileViewModel profileViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_fit);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setTitle(getString(R.string.exercise), toolbar);
        AnalyticsManager.getInstance().trackEvent("PageView.ChartExercise");

        // Restores the pending flag so a recreated activity does not open a second resolution
        // dialog while the first is still up.
        if (savedInstanceState != null) {
            authPending = savedInstanceState.getBoolean("auth_state_pending");
        }

        profileViewModel = w.a(this).a(ProfileViewModel.class);
        // Each user emission replaces the field that onConnected and the integration menu item
        // later update and save.
        profileViewModel.getUser().a(this, new q() {
            @Override
            public void onChanged(@Nullable Object o) {
                assignUser((User) o);
            }

            public void assignUser(@Nullable User user) {
                GoogleFitActivity.this.user = user;
            }
        });

        // Config arrival is what starts the Fit connection, so no history is read before the goals
        // are known.
        profileViewModel.getConfig().a(this, new q() {
            @Override
            public void onChanged(@Nullable Object o) {
                assignConfig((Config) o);
            }

            public void assignConfig(@Nullable Config config) {
                GoogleFitActivity.this.config = config;

                stepGoal = GoogleFitActivity.this.config.getEjercicio_pasos();
                minuteGoal = GoogleFitActivity.this.config.getEjercicio_tiempo();

                if (stepGoal == 0) {
                    stepGoal = 10000;
                }

                // Scaling happens before the zero check, so an unset value of 0 stays 0 and then
                // becomes 60; a configured 1.5 becomes 90 minutes.
                minuteGoal = minuteGoal * 60f;
                if (minuteGoal == 0) {
                    minuteGoal = 60f;
                }
                // Builds a new client and connects it on each config emission; the connection
                // callback then starts TotalsTask.
                connectFitClient();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ejercicio, menu);
        // Only the item that switches to the other state is left visible: when notifications are
        // on, the enable item is hidden, and when off, the disable item is hidden.
        if (AppUtils.getBooleanPreference(this, "exerciseNotifications"))
            menu.findItem(R.id.action_enablenotifications).setVisible(false);
        else
            menu.findItem(R.id.action_disablenotifications).setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_settings:
                showGoalDialog();
                break;
            case R.id.action_disablenotifications:
                AppUtils.setPreference(this, "exerciseNotifications", false);
                // Makes onCreateOptionsMenu run again so the visible toggle item matches the
                // stored preference.
                invalidateOptionsMenu();
                break;
            case R.id.action_enablenotifications:
                AppUtils.setPreference(this, "exerciseNotifications", true);
                invalidateOptionsMenu();
                break;
            // Clears the user's exercise flag and saves it remotely, the counterpart of
            // onConnected setting it to 1, then closes the screen.
            case R.id.action_integration:
                user.setEjercicio(0);
                profileViewModel.saveUserRemote(user);
                this.finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Lets the user edit the step and duration goals; on accept the values go into the shared
     * config, are saved, and the totals and chart are recomputed with the new goals.
     */
    private void showGoalDialog() {
        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View d_layout = inflater.inflate(R.layout.datos_ejercicio, null);
        // Builds the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText stepsInput = d_layout.findViewById(R.id.pasos);
        final EditText durationInput = d_layout.findViewById(R.id.duracion);

        stepsInput.setText(String.valueOf(stepGoal));
        // Divides by 60 to show the value in the unit stored in the config; a 90-minute goal
        // appears as 1.5.
        durationInput.setText(String.valueOf(minuteGoal / 60));

        builder
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The raw text is stored unchanged in the config; the fallbacks below
                        // apply only to the in-memory goals, so a 0 entered here is saved as 0.
                        config.setEjercicio_pasos(AppUtils.parseInt(stepsInput.getText().toString()));
                        config.setEjercicio_tiempo(AppUtils.parseFloat(durationInput.getText().toString()));

                        profileViewModel.saveConfig(config);

                        AppLogger.log("Pasos: " + stepsInput.getText());
                        AppLogger.log("Duracion: " + durationInput.getText());

                        // Repeats the config observer's derivation so the goals in memory match
                        // what was just saved: steps 0 becomes 10000, and duration is scaled by 60
                        // with 0 becoming 60.
                        stepGoal = config.getEjercicio_pasos();
                        minuteGoal = config.getEjercicio_tiempo();

                        if (stepGoal == 0) {
                            stepGoal = 10000;
                        }

                        minuteGoal = minuteGoal * 60f;
                        if (minuteGoal == 0) {
                            minuteGoal = 60f;
                        }

                        AppLogger.log("Pasos: " + stepGoal);
                        AppLogger.log("Duracion: " + minuteGoal);

                        // Reruns the whole refresh, since TotalsTask starts StepsChartTask when it
                        // finishes; this needs apiClient to be connected.
                        new GoogleFitActivity.TotalsTask().execute();
                    }
                })
                .setNegativeButton(R.string.cancel, null);

        builder.setTitle(R.string.exercise);
        builder.setIcon(R.drawable.icon);

        builder.setView(d_layout);
        builder.show();
    }

    /**
     * Requests the History API with activity and body read scopes and a location write scope, and
     * wires the callbacks that drive the rest of the screen: success starts the data load, and
     * failure either shows an error or starts authorization.
     */
    private void connectFitClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(Fitness.HISTORY_API)
                .addScope(new Scope(Scopes.FITNESS_ACTIVITY_READ))
                .addScope(new Scope(Scopes.FITNESS_BODY_READ))
                .addScope(new Scope(Scopes.FITNESS_LOCATION_WRITE))
                .addConnectionCallbacks(
                        new GoogleApiClient.ConnectionCallbacks() {
                            @Override
                            public void onConnected(Bundle bundle) {
                                // Marks the user as integrated with Fit, saves that remotely, and
                                // starts loading today's totals.
                                AppLogger.log("Connected!!!");
                                user.setEjercicio(1);
                                profileViewModel.saveUserRemote(user);
                                new GoogleFitActivity.TotalsTask().execute();
                            }

                            @Override
                            public void onConnectionSuspended(int i) {
                                // Log the reason the connection was suspended.
                                if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
                                    AppLogger.log("Connection lost.  Cause: Network Lost.");
                                } else if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
                                    AppLogger.log("Connection lost.  Reason: Service Disconnected");
                                }
                            }
                        }
                )
                .addOnConnectionFailedListener(
                        new GoogleApiClient.OnConnectionFailedListener() {
                            // Called whenever the API client fails to connect.
                            @Override
                            public void onConnectionFailed(ConnectionResult result) {
                                AppLogger.log("Connection failed. Cause: " + result.toString());
                                // With no resolution there is nothing the user can authorize, so
                                // the Play Services error dialog is shown and no retry is
                                // attempted.
                                if (!result.hasResolution()) {
                                    // Show the localized error dialog
                                    GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), GoogleFitActivity.this, 0).show();
                                    return;
                                }
                                // The failure has a resolution. Resolve it.
                                // Called typically when the app is not yet authorized, and an
                                // authorization dialog is displayed to the user.
                                if (!authPending) {
                                    try {
                                        AppLogger.log("Attempting to resolve failed connection");
                                        // Set before launching so a failure callback arriving
                                        // while the dialog is up is ignored; request code 1 must
                                        // match the check in onActivityResult.
                                        authPending = true;
                                        result.startResolutionForResult(GoogleFitActivity.this, 1);
                                    } catch (IntentSender.SendIntentException e) {
                                        AppLogger.log("Exception while starting resolution activity: " + e);
                                        // Clears the flag because no dialog opened, so a later
                                        // failure may try again.
                                        authPending = false;
                                    }
                                }
                            }
                        }
                )
                .build();

        // Connect to the Fitness API
        apiClient.connect();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connect to the Fitness API
        AppLogger.log("Connecting...");
        // On the first start the client does not exist yet, because it is built only when the
        // config arrives; afterwards this reconnects when the activity returns to the foreground.
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnects only a connected client; onStart reconnects it.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the authorization resolution started in onConnectionFailed; the flag
        // is cleared whatever the outcome, and a connection is retried only if the user accepted.
        if (requestCode == 1) {
            authPending = false;
            if (resultCode == Activity.RESULT_OK) {
                // Skips connect when a connection is already in progress or established, so
                // connect is not called twice.
                if (!apiClient.isConnecting() && !apiClient.isConnected()) {
                    apiClient.connect();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated activity know an authorization dialog is still open.
        outState.putBoolean("auth_state_pending", authPending);
    }

    /**
     * Parses two "yyyy-MM-dd HH:mm" strings and returns the whole minutes between them; a parse
     * failure prints the stack trace and returns 0.
     */
    public long minutesBetween(String fechaInicial, String fechaFinal) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long minutes = 0;

        try {
            Date date1 = sdf.parse(fechaInicial);
            Date date2 = sdf.parse(fechaFinal);

            long difference = date2.getTime() - date1.getTime();
            // These modulo parts are used only for logging; because the format has minute
            // precision, the seconds part is always 0.
            long seconds = difference / 1000 % 60;
            minutes = difference / (60 * 1000) % 60;
            long hours = difference / (60 * 60 * 1000) % 24;
            long days = difference / (24 * 60 * 60 * 1000);

            AppLogger.log(days + " days, ");
            AppLogger.log(hours + " hours, ");
            AppLogger.log(minutes + " minutes, ");
            AppLogger.log(seconds + " seconds.");

            // Overwrites the modulo value with the full count: a 90-minute difference logs "1
            // hours, 30 minutes" but returns 90.
            minutes = difference / (60 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return minutes;
    }

    /**
     * Loads today's steps in one-hour buckets and draws them as a bar chart with the step goal as
     * a limit line; it is started only from TotalsTask.onPostExecute, so apiClient is already
     * connected.
     */
    class StepsChartTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            stepEntries = new ArrayList<>();

            Calendar cal = Calendar.getInstance();
            Date now = new Date();
            cal.setTime(now);
            // End of the range is 23:59:59 today; the next set reuses the same calendar to move
            // the start back to 00:00:00 of the same day.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            long endTime = cal.getTimeInMillis();
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            long startTime = cal.getTimeInMillis();

            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat hourFmt = new SimpleDateFormat("HH");
            AppLogger.log("Range Start: " + fmt.format(startTime));
            AppLogger.log("Range End: " + fmt.format(endTime));

            // Aggregated step deltas, bucketed by hour across the day, give up to 24 buckets.
            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByTime(1, TimeUnit.HOURS)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();

            // await blocks until the read finishes, which is allowed here because doInBackground
            // runs off the main thread.
            DataReadResult dataReadResult = Fitness.HistoryApi.readData(apiClient, readRequest).await();

            // Bar index, advanced once per data set; with one data set per bucket it equals the
            // hour of the day.
            int i = 0;

            //Used for aggregated data
            if (dataReadResult.getBuckets().size() > 0) {
                AppLogger.log("Number of returned buckets of DataSets is: "
                        + dataReadResult.getBuckets().size());
                for (Bucket bucket : dataReadResult.getBuckets()) {
                    List<DataSet> dataSets = bucket.getDataSets();
                    for (DataSet dataSet : dataSets) {
                        if (dataSet.getDataPoints().size() > 0) {
                            AppLogger.log("Data returned for Data type: " + dataSet.getDataType().getName());
                            for (DataPoint dp : dataSet.getDataPoints()) {
                                AppLogger.log("Data point:");
                                for (Field field : dp.getDataType().getFields()) {
                                    if (field.getName().equals("steps")) {
                                        // Only the "steps" field becomes a bar; other fields are
                                        // just logged.
                                        stepEntries.add(new BarEntry(i, dp.getValue(field).asInt()));
                                        AppLogger.log("Añadir pasos: " + dp.getValue(field).asInt() + " hora: " + i);
                                    }
                                    AppLogger.log("\tField: " + field.getName() + " Value: " + dp.getValue(field));
                                }
                            }
                        } else {
                            // An empty bucket still gets a 0 bar so the later bars keep their hour
                            // positions; for example, no steps before 07:00 gives zero bars at 0
                            // through 6.
                            stepEntries.add(new BarEntry(i, 0f));
                            AppLogger.log("Añadir pasos: 0" + " hora: " + i);
                        }

                        // Advanced for empty and non-empty data sets alike, so the indices stay
                        // one per data set.
                        i++;
                    }
                }
            }
            //Used for non-aggregated data
            else if (dataReadResult.getDataSets().size() > 0) {
                // This branch only logs, so stepEntries stays empty and the chart gets no bars.
                AppLogger.log("Number of returned DataSets is: "
                        + dataReadResult.getDataSets().size());
                for (DataSet dataSet : dataReadResult.getDataSets()) {
                    AppLogger.log("Data returned for Data type: " + dataSet.getDataType().getName());
                    for (DataPoint dp : dataSet.getDataPoints()) {
                        AppLogger.log("Data point:");
                        AppLogger.log("\tType: " + dp.getDataType().getName());
                        AppLogger.log("\tStart: " + fmt.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                        AppLogger.log("\tEnd: " + fmt.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                        for (Field field : dp.getDataType().getFields()) {
                            AppLogger.log("\tField: " + field.getName() + " Value: " + dp.getValue(field));
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread and configures the chart: touch, drag and pinch zoom on, a
            // light gray border, values drawn inside the bars, the legend off, the right axis
            // removed, and the x axis at the bottom.
            BarChart chart = (BarChart) findViewById(R.id.chart);
            chart.getDescription().e(false);

            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            chart.setPinchZoom(true);

            // Bars area
            chart.setDrawBorders(true);
            chart.setBorderColor(Color.LTGRAY);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);

            chart.getAxisLeft().a(false);

            // Draw values inside the bars
            chart.setDrawValueAboveBar(false);

            chart.setHighlightFullBarEnabled(false);

            // Disable legend
            chart.getLegend().e(false);

            // Horizontal line at the current step goal, so the hourly bars can be compared with
            // the daily target.
            LimitLine goalLine = new LimitLine(stepGoal);
            goalLine.a(0.1f);
            goalLine.a(getResources().getColor(R.color.barlight));

            // Set limits and axis on left
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.e(true);
            leftAxis.a_7();
            leftAxis.a(goalLine);
            leftAxis.c(0f);
            leftAxis.a(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.i(15);

            // Remove right axis
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.e(false);

            // Setup X bottom axis
            XAxis xAxis = chart.getXAxis();
            xAxis.a(1f);
            xAxis.c(true);
            xAxis.a(XAxis.XAxisPosition.BOTTOM);
            xAxis.a(false);

            dayLabels = new ArrayList<>();

            // Uses the list built in doInBackground directly; the next run replaces the field with
            // a new list instead of clearing this one.
            ArrayList<BarEntry> barEntries = stepEntries;

            hf barDataSet = new hf(barEntries, "");
            barDataSet.b(false);

            ArrayList<iu> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);

            he data = new he(dataSets);
            data.a(0.6f);

            // Set before setData so the new bars are fitted into the x range.
            chart.setFitBars(true);
            chart.setData(data);
            ((he) chart.getData()).b(false);
            chart.invalidate();
        }
    }

    /**
     * Adds up today's steps and active minutes from one-minute buckets, turns them into goal
     * percentages, fills the two arc gauges and the motivation text, and then starts
     * StepsChartTask.
     */
    class TotalsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            Calendar cal = Calendar.getInstance();
            Date now = new Date();
            cal.setTime(now);
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            long endTime = cal.getTimeInMillis();
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            long startTime = cal.getTimeInMillis();

            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat absoluteFmt = new SimpleDateFormat("HH:mm");
            AppLogger.log("Range Start: " + fmt.format(startTime));
            AppLogger.log("Range End: " + fmt.format(endTime));

            // One-minute buckets over the whole day give up to 1440 buckets, which lets active
            // time be counted minute by minute.
            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByTime(1, TimeUnit.MINUTES)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();

            DataReadResult dataReadResult = Fitness.HistoryApi.readData(apiClient, readRequest).await();

            // Totals are reset on each run because the dialog can start this task again on the
            // same activity.
            totalSteps = 0;
            totalMinutes = 0;
            //Used for aggregated data
            if (dataReadResult.getBuckets().size() > 0) {
                AppLogger.log("Number of returned buckets of DataSets is: "
                        + dataReadResult.getBuckets().size());
                for (Bucket bucket : dataReadResult.getBuckets()) {
                    List<DataSet> dataSets = bucket.getDataSets();
                    for (DataSet dataSet : dataSets) {
                        if (dataSet.getDataPoints().size() > 0) {
                            AppLogger.log("Data returned for Data type: " + dataSet.getDataType().getName());
                            for (DataPoint dp : dataSet.getDataPoints()) {
                                AppLogger.log("Data point:");
                                AppLogger.log("\tType: " + dp.getDataType().getName());
                                AppLogger.log("\tStart: " + fmt.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                                AppLogger.log("\tEnd: " + fmt.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                                for (Field field : dp.getDataType().getFields()) {
                                    // Each field value of each point is added to the step total.
                                    totalSteps += dp.getValue(field).asInt();

                                    // A point with more than 10 steps counts as active time;
                                    // quieter points add steps but no minutes.
                                    if (dp.getValue(field).asInt() > 10) {
                                        // Both ends are formatted to minute precision first, so a
                                        // point from 10:05 to 10:06 adds 1 minute, and one that
                                        // starts and ends within the same minute adds 0.
                                        totalMinutes += minutesBetween(fmt.format(dp.getStartTime(TimeUnit.MILLISECONDS)), fmt.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                                    }
                                    AppLogger.log("\tParcial: " + absoluteFmt.format(dp.getEndTime(TimeUnit.MILLISECONDS) - dp.getStartTime(TimeUnit.MILLISECONDS)));
                                    AppLogger.log("\tField: " + field.getName() + " Value: " + dp.getValue(field));
                                }
                            }
                        }
                    }

                    // Logs the running minute total after each bucket.
                    AppLogger.log("\tTotal: " + totalMinutes);
                }
            }
            //Used for non-aggregated data
            else if (dataReadResult.getDataSets().size() > 0) {
                // This branch only logs, so both totals stay 0 when no buckets come back.
                AppLogger.log("Number of returned DataSets is: "
                        + dataReadResult.getDataSets().size());
                for (DataSet dataSet : dataReadResult.getDataSets()) {
                    AppLogger.log("Data returned for Data type: " + dataSet.getDataType().getName());
                    for (DataPoint dp : dataSet.getDataPoints()) {
                        AppLogger.log("Data point:");
                        AppLogger.log("\tType: " + dp.getDataType().getName());
                        AppLogger.log("\tStart: " + fmt.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                        AppLogger.log("\tEnd: " + fmt.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                        for (Field field : dp.getDataType().getFields()) {
                            AppLogger.log("\tField: " + field.getName() + " Value: " + dp.getValue(field));
                        }
                    }
                }
            }
            AppLogger.log("Total STEPS: " + totalSteps);
            AppLogger.log("Total TIME in minutes: " + totalMinutes);

            // Integer division truncates before rounding: 4567 steps against 10000 gives 456700 /
            // 10000 = 45, so the result is 45.
            stepPercent = Math.round(totalSteps * 100 / stepGoal);
            // Dividing by the float goal keeps the fraction until rounding: 45 minutes against a
            // 60-minute goal gives 4500 / 60 = 75.
            timePercent = Math.round(totalMinutes * 100 / minuteGoal);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Hides the loading indicator once the first totals are ready.
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.Loading);
            progressBar.setVisibility(View.GONE);

            ArcProgress stepProgress = (ArcProgress) findViewById(R.id.pasos);
            stepProgress.setBottomText("pasos");
            stepProgress.setFinishedStrokeColor(Color.parseColor("#3f9fe0"));
            stepProgress.setSuffixText("");
            // The larger of the total and the goal becomes the maximum, so going past the goal
            // shows a full arc; 12000 steps against 10000 gives a maximum of 12000.
            if (totalSteps > stepGoal) {
                stepProgress.setMax(totalSteps);
            } else {
                stepProgress.setMax(stepGoal);
            }
            stepProgress.setProgress(totalSteps);

            ArcProgress minProgress = (ArcProgress) findViewById(R.id.tiempo);
            minProgress.setBottomText("minutos");
            minProgress.setFinishedStrokeColor(Color.parseColor("#3f9fe0"));
            minProgress.setSuffixText("");
            // The float goal is cast to int for the gauge maximum, so a 90.5-minute goal shows as
            // 90.
            if (totalMinutes > minuteGoal) {
                minProgress.setMax(totalMinutes);
            } else {
                minProgress.setMax((int) minuteGoal);
            }
            minProgress.setProgress(totalMinutes);

            TextView motivationText = (TextView) findViewById(R.id.motivacion);
            // Steps alone choose the message, in bands below 40, 40 to 59, 60 to 84, 85 to 99, and
            // 100 percent or more.
            if (stepPercent < 40) {
                motivationText.setText(getString(R.string.step_motiviation_1));
            } else if (stepPercent >= 40 && stepPercent < 60) {
                motivationText.setText(getString(R.string.step_motiviation_2));
            } else if (stepPercent >= 60 && stepPercent < 85) {
                motivationText.setText(getString(R.string.step_motiviation_3));
            } else if (stepPercent >= 85 && stepPercent < 100) {
                motivationText.setText(getString(R.string.step_motiviation_4));
            } else if (stepPercent >= 100) {
                motivationText.setText(getString(R.string.step_motiviation_5));
            }

            // Starting the chart here keeps the two Fit reads one after the other and refreshes
            // the chart after every totals run.
            new StepsChartTask().execute();
        }
    }
}
