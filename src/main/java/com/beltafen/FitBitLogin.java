package com.beltafen;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.User;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.lorlemex.android.R;
import com.lorlemex.android.common.ServerUrl;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.ui.viewmodel.ProfileViewModel;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import okhttp3.Call;
import okhttp3.Callback;
import com.lorlemex.android.fitbit.ApiRest;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import androidx.lifecycle.Observer;
import okhttp3.Response;
import androidx.lifecycle.ViewModelProviders;

public class FitBitLogin extends GAnalyticsActivity {

    private ArrayList<String> dayLabels;
    private JSONArray stepsActivities;
    private int stepsPercent=0;
    private int pendingCount=0;
    Boolean accessTokenExists;

    private CustomTabsClient customTabsClient;
    private CustomTabsServiceConnection serviceConnection;
    private CustomTabsSession customTabsSession;

    private int summarySteps =0;
    private int summaryActiveMinutes=0;
    private int goalSteps =0;
    private float goalMinutes=0;
    private boolean goalsEntered=false; //El usuario ingresó sus objetivos en el diálogo: no se sustituyen por los de FitBit
    SharedPreferences prefs;

    private CustomTabsIntent customTabsIntent;

    /**
     * Session BD
     */
    private User user;
    private Config config;

    private ProfileViewModel profileViewModel;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.fitbitlogin);

        AnalyticsManager.getInstance().trackEvent("PageView.ChartExercise");  //Dato para analytics

        Toolbar myToolbar = (Toolbar) findViewById(com.lorlemex.android.R.id.toolbar);
        setTitle(getString(R.string.exercise),myToolbar);

        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        profileViewModel.getConfig().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                Config cfg = (Config) data;
                applyConfig(cfg);
            }

            /**
             * Aplica configuración a la vista según los datos recuperados
             */
            public void applyConfig(@Nullable Config cfg) {
                config = cfg;
                goalSteps = config.getEjercicio_pasos();
                goalMinutes = config.getEjercicio_tiempo();
                if (goalSteps == 0)
                    goalSteps = 10000;
                goalMinutes = (float) (goalMinutes * 60.0);
                if (goalMinutes == 0.0f)
                    goalMinutes = 60.0f;
            }
        });
        profileViewModel.getUser().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                User usr = (User) data;
                applyUser(usr);
            }

            /**
             * Aplica configuración a la vista según los datos del usuario
             */
            public void applyUser(@Nullable User usr) {
                user = usr;
                prefs = PreferenceManager.getDefaultSharedPreferences(FitBitLogin.this);
                accessTokenExists = prefs.getBoolean("accessTokenExists", false);

                if (accessTokenExists && user.getEjercicio() == 2) {
                    fetchDailySummary(prefs.getString("accessToken", ""));
                    fetchStepsHistory(prefs.getString("accessToken", ""));
                } else {

                    createServiceConnection();
                    CustomTabsClient.bindCustomTabsService(FitBitLogin.this, "com.android.chrome", serviceConnection);

                    customTabsIntent = new CustomTabsIntent.Builder(customTabsSession)
                            .setToolbarColor(ContextCompat.getColor(FitBitLogin.this, R.color.barlight))
                            .setShowTitle(true)
                            .build();

                    customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabsIntent.launchUrl(FitBitLogin.this, Uri.parse(ServerUrl.of("https://www.beltafen.com/oauth2/authorize?response_type=token&client_id=YOUR_FITBIT_CLIENT_ID&expires_in=31536000&scope=activity%20heartrate%20weight&redirect_uri=fitbit://finished&prompt=login")));
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Chart de ejercicio
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.ejercicio, menu);

        //Si en el dispositivo se tiene notificaciones de pasos habilitadas desomomarlas y viceversa
        if (AppUtils.getBooleanPreference(this, "exerciseNotifications")) {
            menu.findItem(R.id.action_enablenotifications).setVisible(false);
        } else {
            menu.findItem(R.id.action_disablenotifications).setVisible(false);
        }
        
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_settings:
                //Mostramos opciones para registrar informacinn de entrenameinto
                showExerciseDialog();
                break;
            case R.id.action_disablenotifications:
                AppUtils.putBooleanPreference(this,"exerciseNotifications",false);
                invalidateOptionsMenu();
                break;
            case R.id.action_enablenotifications:
                AppUtils.putBooleanPreference(this,"exerciseNotifications",true);
                invalidateOptionsMenu();
                break;
            case R.id.action_integration:
                //Se cambia el valor de ejercicio a 0
                user.setEjercicio(0);
                profileViewModel.saveUserRemote(user);//actualizamos datos del usuario

                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Crea la conexion con el servicio de Custom Tabs
     */
    private void createServiceConnection()
    {
        serviceConnection=new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                //Cuando la conexion sea exitosa
                customTabsClient=client;
                customTabsClient.warmup(0L);
                customTabsSession=customTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                customTabsClient=null;
            }
        };
    }


    /**
     * Obtiene el resumen diario de FitBit
     */
    private void fetchDailySummary(String token) {

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.Loading);
        progressBar.setVisibility(View.VISIBLE);

        //Obtenemos fecha actual en formato yyyy-MM-dd
        Date today=new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String targetDate = dateFormat.format(today);

        ApiRest apiRequest = new ApiRest(token, null, this);

        apiRequest.getDailyActivity(targetDate, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //Parseamos la respuesta
                final String jsonData = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });

                //Si la respuesta se obtuvo de manera satisfactoria
                if (response.code() == 200) {
                    // Parse data from our Fitbit API call response
                    try {
                        DebugLog.log("respuesta: " + jsonData);
                        // Our entire API response
                        JSONObject response_json = new JSONObject(jsonData);

                        // Goals in our response

                        JSONObject goal_object = response_json.getJSONObject("goals");

                        DebugLog.log("goals: " + goal_object.toString());
                        DebugLog.log("- GOALS ----------------------------------------------");
                        DebugLog.log("activeMinutes: " + goal_object.get("activeMinutes"));
                        DebugLog.log("caloriesOut: " + goal_object.get("caloriesOut"));
                        DebugLog.log("distance: " + goal_object.get("distance"));
                        DebugLog.log("steps: " + goal_object.get("steps"));
                        DebugLog.log("------------------------------------------------------");

                        if (!goalsEntered) {
                            goalSteps = goal_object.getInt("steps");
                            goalMinutes = goal_object.getInt("activeMinutes");
                        }

                        // Summary in our response
                        JSONObject summary_object = response_json.getJSONObject("summary");


                        DebugLog.log("- SUMMARY --------------------------------------------");
                        DebugLog.log("caloriesOut: " + summary_object.get("caloriesOut"));
                        DebugLog.log("sedentaryMinutes: " + summary_object.get("sedentaryMinutes"));
                        DebugLog.log("activeMinutes: " + (summary_object.getInt("fairlyActiveMinutes") + summary_object.getInt("veryActiveMinutes")));
                        DebugLog.log("steps: " + summary_object.get("steps"));

                        summarySteps = summary_object.getInt("steps");
                        summaryActiveMinutes = summary_object.getInt("fairlyActiveMinutes") + summary_object.getInt("veryActiveMinutes");

                        //Si el goal obtenido inicial no se ha recuperado
                        if (goalSteps == 0) {
                            goalSteps = config.getEjercicio_pasos(); //Se obtiene maximo de pasos del objeto BD
                        }
                        stepsPercent = Math.round((summarySteps * 100) / goalSteps);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateProgressViews();
                            }
                        });

                        DebugLog.log("------------------------------------------------------");
                    } catch (Throwable t) {
                        DebugLog.log("------------------------------------------------------");
                        DebugLog.log("" + t.getMessage());
                        DebugLog.log("" + t.getLocalizedMessage());
                        DebugLog.log("getFitBitData: Could not parse malformed JSON: " + t.toString());
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //Se quita token para pedir nueva autorización
                            SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(FitBitLogin.this);
                            prefs.edit().putBoolean("accessTokenExists",false).apply();
                            prefs.edit().putString("accessToken","").apply();
                            prefs.edit().putString("clientID","").apply();
                            prefs.edit().putString("tokenType","").apply();
                            prefs.edit().putString("fullAuthorizationToken","").apply();
                            prefs.edit().putString("expires","").apply();

                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(FitBitLogin.this, R.string.code400, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                FitBitLogin.this.finish();
            }
        });
    }

    /**
     * Obtenemos los datos de pasos
     */
    private void fetchStepsHistory(String token) {
        // Inicializamos la llamada al API de FITBIT
        ApiRest stepsHistoryApiRequest = new ApiRest(token, null, this);

        // Notificamos a FITBIT que queremos obtener el historial de pasos, registramos callbacks dependiendo de la respuesta
        stepsHistoryApiRequest.getLastWeekSteps(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //Parseamos la respuesta
                final String jsonData = response.body().string();

                //Si la respuesta se obtuvo de manera satisfactoria
                if (response.code() == 200) {
                    try {

                        // Our entire API response
                        JSONObject response_json = new JSONObject(jsonData);

                        // Success
                        stepsActivities = response_json.getJSONArray("activities-steps");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                drawStepsChart();
                            }
                        });

                    } catch (Throwable t) {
                        DebugLog.log("Could not parse malformed JSON: ");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                //Si algo falla se regresa al usuario a la vista anterior
                FitBitLogin.this.finish();
            }
        });
    }

    private void updateProgressViews(){
        /** Informacion de progreso de pasos **/
        ArcProgress arcProgress = (ArcProgress) this.findViewById(R.id.pasos); //Obtenemos el ArcProgress de pasos
        arcProgress.setBottomText("pasos");
        arcProgress.setFinishedStrokeColor(Color.parseColor("#3f9fe0"));
        arcProgress.setSuffixText("");
        if ( summarySteps > goalSteps) { //Si los pasos completados es mayor a los pasos establecidos
            arcProgress.setMax(summarySteps);
        } else {
            arcProgress.setMax(goalSteps);
        }
        arcProgress.setProgress(summarySteps);

        /** Información de progreso de tiempo **/
        ArcProgress arcProgressTiempo = (ArcProgress) this.findViewById(R.id.tiempo); //Obtenemos el ArcProgress de tiempo
        arcProgressTiempo.setBottomText("minutos");
        arcProgressTiempo.setFinishedStrokeColor(Color.parseColor("#3f9fe0"));
        arcProgressTiempo.setSuffixText("");
        if ( summaryActiveMinutes > goalMinutes) { //Si los minutos completados son mayores a los minutos establecidos
            arcProgressTiempo.setMax(summaryActiveMinutes);
        } else {
            arcProgressTiempo.setMax((int) goalMinutes);
        }
        arcProgressTiempo.setProgress(summaryActiveMinutes);


        TextView mensajeMotivacion = (TextView)findViewById(R.id.motivacion);

        // Visibilidad del mensaje al usuario
        if (stepsPercent < 40) {
            mensajeMotivacion.setText(getString(R.string.step_motiviation_1));

        } else if (stepsPercent>=40 && stepsPercent < 60) {
            mensajeMotivacion.setText(getString(R.string.step_motiviation_2));

        } else if (stepsPercent>=60 && stepsPercent < 85) {
            mensajeMotivacion.setText(getString(R.string.step_motiviation_3));

        } else if (stepsPercent>=85 && stepsPercent < 100) {
            mensajeMotivacion.setText(getString(R.string.step_motiviation_4));

        } else if (stepsPercent>=100) {
            mensajeMotivacion.setText(getString(R.string.step_motiviation_5));

        }
    }

    /**
     * Creamos el chart de los pasos obtenidos de FITBIT
     */
    private void drawStepsChart() {
        BarChart chart = (BarChart) findViewById(R.id.chart);

        chart.getDescription().setEnabled(false);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setPinchZoom(true);
        chart.setDrawBorders(true);
        chart.setBorderColor(Color.LTGRAY);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        chart.setDrawValueAboveBar(false);
        chart.setHighlightFullBarEnabled(false);

        chart.getLegend().setEnabled(false);

        LimitLine stepGoalLimit = new LimitLine((float) goalSteps);
        stepGoalLimit.setLineWidth(0.1f);
        stepGoalLimit.setLineColor(ContextCompat.getColor(this, R.color.barlight));

        /**creamos objeto para establecer los atributos
         * de los pasos obtenidos
         */
        YAxis rightAxis = chart.getAxisLeft();
        rightAxis.setEnabled(true);
        rightAxis.a_7();
        rightAxis.addLimitLine(stepGoalLimit);
        rightAxis.setAxisMinimum(0.0f);

        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setSpaceTop(15.0f);

        //Deshabilitamos el eje Y derecho del grafico
        YAxis xAxis = chart.getAxisRight();
        xAxis.setEnabled(false);


        /**Creamos ArrayList que guardará los días
         * de la semana
         */
        ArrayList<BarEntry> entries = new ArrayList<>();
        dayLabels = new ArrayList<String>();
        int i = 0;

        try {
            for (i = 0; i < this.stepsActivities.length(); i++) {
                JSONObject day = this.stepsActivities.getJSONObject(i);

                float val = day.getInt("value");
                entries.add(new BarEntry(i, val));
                dayLabels.add(dayOfWeek(day.getString("dateTime")));

                DebugLog.log("--------> Value: " + String.valueOf(val));
            }
        } catch (Throwable t) {
        }

        //Establecemos atributos del eje X de la grafica
        XAxis x = chart.getXAxis();
        x.setGranularity(1f);
        x.setValueFormatter(new DayLabelFormatter((dayLabels.toArray(new String[dayLabels.size()]))));
        x.setGranularityEnabled(true);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);


        //Creamos objeto BarDataSet el cual recibe ArrayList de barentry, cada registro tiene un día de la semana
        BarDataSet set = new BarDataSet(entries, "");
        set.setDrawValues(false);

        //Creamos lista de datos para completar las barras(pasos de los días)
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData data = new BarData(dataSets);
        data.setBarWidth(0.6f);

        chart.setFitBars(true);
        chart.setData(data);
        ((BarData) chart.getData()).setDrawValues(false);

        chart.invalidate();

        //Establecemos la visibilidad de la disposición de los resultados, con la finalidad de mostrar los resultados

        LinearLayout lay = (LinearLayout) findViewById(R.id.resultados);
        lay.setVisibility(View.VISIBLE);
    }

    /**
     * Mostramos cuadro de diálogo para ingresar los datos de entrenamiento por parte del usuario
     */
    private void showExerciseDialog(){
        /**
         * Creamos espacio para mostrar datos del entrenamientoW
         */
        LayoutInflater factory = LayoutInflater.from(this);
        final View datosEntrenamiento = factory.inflate(R.layout.datos_ejercicio,null);

        /**
         * Creamos dialog y le mostramos al usuario los datos de entrenamiento
         */
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        //Obtenemos valores de pasos y tiempo de entrenamiento
        final EditText stepsField = (EditText) datosEntrenamiento.findViewById(R.id.pasos);
        final EditText durationField = (EditText) datosEntrenamiento.findViewById(R.id.duracion);

        stepsField.setText(String.valueOf(goalSteps));
        durationField.setText(String.valueOf(goalMinutes/60));

        /**
         * Manejamos accion cuendo el usuario presiono el boton de aceptar
         */
        dialogBuilder.setPositiveButton(R.string.accept,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                config.setEjercicio_pasos(AppUtils.toInt(stepsField.getText().toString()));
                config.setEjercicio_tiempo(AppUtils.toFloat(durationField.getText().toString()));
                profileViewModel.saveConfig(config); //La entrada de entrenamiento ingresa

                DebugLog.log("Pasos: " + stepsField.getText());
                DebugLog.log("Duracion: " + durationField.getText());

                //Seteamos nuevos valores
                goalSteps = config.getEjercicio_pasos();
                goalMinutes = config.getEjercicio_tiempo();
                if (goalSteps == 0)
                    goalSteps = 10000;
                goalMinutes = (float) (goalMinutes * 60.0);
                if (goalMinutes == 0.0f)
                    goalMinutes = 60.0f;
                goalsEntered = true;


                DebugLog.log("Pasos: " + goalSteps);
                DebugLog.log("Duracion: " + goalMinutes);
                
                //Se actualiza los valores obtenidos del API Fitbit
                fetchDailySummary(prefs.getString("accessToken", ""));
                fetchStepsHistory(prefs.getString("accessToken", ""));
            }
        });



        /**
         * Acción cuando se accionó el botón cancelar
         */
        dialogBuilder.setNegativeButton(R.string.cancel, null);


        /**
         * Establecemos el titulo del cuadro de dialogo y la vista que previamente generamos para la interaccion con el usuario
         */
        dialogBuilder.setTitle(R.string.exercise);
        dialogBuilder.setIcon(R.drawable.icon);
        dialogBuilder.setView(datosEntrenamiento);


        //Se muestra en pantalla
        dialogBuilder.show();
    }


    /**
     * Recibe una cadena en formato yyyy-MM-dd para obtener el día de la semana correspondiente
     */
    private static String dayOfWeek(String dateString) {

        String weekDay = "";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            cal.setTime(sdf.parse(dateString));
            weekDay = String.format("%ta", cal);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        DebugLog.log("Dia semana: " + weekDay);
        return weekDay;
    }

    //FORMATEA EL RESULTADO DE LOS DIAS PARA QUE SE MUESTREN EN LA GRAFICA
    public class DayLabelFormatter implements IAxisValueFormatter {
        private String[] labels;
        public DayLabelFormatter(String[] labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (labels.length > 0) {
                return labels[(int) value];
            } else {
                return "";
            }
        }
    }

}
