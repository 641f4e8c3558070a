/*
 * Shows the user's glucose controls either for one day or for the seven days ending at the static
 * selectedDate, with an average glucose line above an expandable list grouped by cfecha. Loading
 * is chained: the config observer subscribes to the user once, the user observer calls
 * setupControls, and that calls refreshControls, which observes a ListadoControlesViewModel query
 * and hands each emission to showControls. Swipes, the date picker and the daily/weekly radio
 * group change selectedDate or viewMode and then call refreshControls again. The list adapter
 * calls back into onEditControl, onDeleteControl and onShowPhoto. A delete is first saved locally
 * as a pending record, then posted to the server, and the local row is removed through the view
 * model only after an HTTP 200 reply.
 */
package com.ui.activities;

import com.lorlemex.android.ui.activities.Widget;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.User;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.lorlemex.android.R;
import com.squareup.picasso.Picasso;
import com.ui.viewmodel.ListadoControlesViewModel;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.ControlsExpandableAdapter;
import unnamed.ControlActionListener;
import unnamed.InactivityTimer;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;

public class ListadoControlesActivity extends GAnalyticsActivity implements InactivityTimer.InactivityListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, ControlActionListener {

  /**
   * Display mode: 0 shows one day, 1 shows a seven-day range. It is static, so every instance of
   * this screen shares it; setupControls puts it back to 0, and the radio group changes it.
   */
  private static int viewMode = 0;

  /**
   * Public and static, so code outside this class can read the day being shown. setupControls sets
   * it to the current time, and nuevoControl sends it as epoch millis.
   */
  public static Date selectedDate;

  private ControlsExpandableAdapter controlsAdapter;
  private String glucoseUnit;

  private GoogleApiClient apiClient;

  private ListadoControlesViewModel viewModel;
  private ExpandableListView controlsListView;

  private boolean wearEnabled = false;
  private boolean pebbleEnabled = false;

  /**
   * Stays 0 when the launching intent has no "NOTIFICATION" extra, because Bundle.getInt returns 0
   * for a missing key; 0 means there is nothing to cancel.
   */
  private int notificationId = 0;

  private Toolbar toolbar;
  private InactivityTimer inactivityTimer;

  private Config config;
  private User user;

  @Override
  @SuppressLint("WrongViewCast")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      notificationId = bundle.getInt("NOTIFICATION");
    }

    // Removes the notification that opened this screen so it does not stay in the status bar.
    if (notificationId != 0) {
      NotificationManager notificationManager =
          (NotificationManager) getSystemService(Activity.NOTIFICATION_SERVICE);
      notificationManager.cancel(notificationId);
    }

    this.setContentView(R.layout.listado_controles_new);

    toolbar = findViewById(com.lorlemex.android.R.id.toolbar);
    setTitle(getString(R.string.my_controls), toolbar);

    // Wearable API client. It connects in onStart and disconnects in onStop, and its callbacks
    // further down only write to the debug log.
    apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this)
        .addApi(Wearable.API).build();

    this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    controlsListView = findViewById(R.id.list);

    // Every touch reaches the timer through dispatchTouchEvent; onInactivity is its callback here.
    inactivityTimer = new InactivityTimer(this, this);
    inactivityTimer.setMinutes(5);
    inactivityTimer.setInterval(200);
    inactivityTimer.setDelay(2000);

    viewModel = ViewModelProviders.of(this).get(ListadoControlesViewModel.class);

    viewModel.getConfig().observe(this, new Observer<Config>() {
      @Override
      public void onChanged(Config data) {

        // Stays false while no config has been stored yet, so the user observer below is attached
        // only once.
        boolean userObserved = config != null;
        config = data;

        // The user is only observed after the first config arrives, so setupControls runs once both
        // are loaded; later config emissions only replace config. showControls reads config, and the
        // delete path reads user.
        if (userObserved) return;
        viewModel.getUser().observe(ListadoControlesActivity.this, new Observer<User>() {
          @Override
          public void onChanged(User data) {

            user = data;
            // A stored value of 1 turns each integration on; any other value turns it off.
            wearEnabled = user.getWear() == 1;
            pebbleEnabled = user.getPebble() == 1;

            // Runs again on every later user emission, and each time it resets selectedDate to now
            // and viewMode to daily.
            setupControls();
          }
        });
      }
    });
  }

  /**
   * Needs config and user already loaded, because showControls reads config and the delete path
   * reads user.
   */
  private void setupControls() {
    selectedDate = new Date();
    registerForContextMenu(controlsListView);
    viewMode = 0;
    refreshControls();

    RadioGroup grp = findViewById(R.id.radioGroup1);
    grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves viewMode as it was, but the list is still reloaded.
        switch (checkedId) {
          case R.id.daily_rdb:
            viewMode = 0;
            break;
          case R.id.week_rdb:
            viewMode = 1;
            break;
        }
        refreshControls();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    apiClient.connect();
  }

  @Override
  public void onStop() {
    if (apiClient != null && (apiClient.isConnected() || apiClient.isConnecting())) {
      apiClient.disconnect();
    }
    super.onStop();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;

    switch (item.getItemId()) {
      case R.id.buscar_calendario:
        // Id 101 is handled by onCreateDialog, which builds the date picker.
        showDialog(101);
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }

    return result;
  }

  public void nuevoControl(View v) {
    Intent intent = new Intent(this, NewControlActivity.class);
    intent.putExtra("ARRIVING_FROM", "ListadoControles_Nuevo");
    // Request code 2 marks a new control; onActivityResult reloads the list for either code.
    intent.putExtra("FECHA", selectedDate.getTime());

    startActivityForResult(intent, 2);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {

    // The timer gets each event before normal dispatch, so it also sees touches that child views
    // consume.
    inactivityTimer.onTouchEvent(ev);

    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onSwipe(int direction) {
    Calendar cal = Calendar.getInstance();
    long now = AppUtils.nowMillis();

    switch (direction) {
      // Forward: one day in daily mode, seven in weekly. The move is kept only if the new time is
      // not later than this moment, so swiping forward from the current day at 10:00 lands on the
      // next day at 10:00 and is ignored.
      case 3: // avanzar
        int addDays = viewMode == 0 ? 1 : 7;
        cal.setTime(selectedDate);
        cal.add(Calendar.DATE, addDays);
        if (!cal.after(Calendar.getInstance())) {
          selectedDate = cal.getTime();
          refreshControls();
        }
        break;
      // Backward: unrestricted users can always move. Other users move only while the new time
      // stays later than AppUtils.nowMillis(), the same limit the date picker applies as its
      // minimum date.
      case 4: // retroceder
        int substractDays = viewMode == 0 ? -1 : -7;
        cal.setTime(selectedDate);
        cal.add(Calendar.DATE, substractDays);
        if (AppUtils.isUnrestrictedUser(this)) {
          selectedDate = cal.getTime();
          refreshControls();
        } else {
          if (cal.getTime().getTime() > now) {
            selectedDate = cal.getTime();
            refreshControls();
          }
        }
        break;
    }
  }

  @Override
  public void onInactivity() {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The list is reloaded whatever the result code, after both new (code 2) and edit (code 1)
    // screens return, once the user data has loaded.
    if (user != null) {
      refreshControls();
    }

    // Refrescar también los controles del widget
    if (Widget.widget != null) {
      // The static widget instance is refreshed with null arguments.
      Widget.widget.onUpdate(null, null, null);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_listado_controles, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Ids other than 101 return null. The picker always opens on the current day, not on
    // selectedDate.
    Dialog dialog = null;
    Calendar cal = Calendar.getInstance();
    int cyear = cal.get(Calendar.YEAR);
    int cmonth = cal.get(Calendar.MONTH);
    int cday = cal.get(Calendar.DAY_OF_MONTH);

    switch (id) {
      case 101:
        dialog = new DatePickerDialog(this, dateSetListener, cyear, cmonth, cday);
        if (!AppUtils.isUnrestrictedUser(this)) {
          ((DatePickerDialog) dialog).getDatePicker().setMinDate(AppUtils.nowMillis());
        }
        break;
    }

    return dialog;
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    menu.setHeaderTitle(R.string.edit_options);
    String[] edit_options = getResources().getStringArray(R.array.menuEdit);
    // Both items come from the first two entries of the menuEdit array, so that array needs at
    // least two entries; their ids are 1000 and 1001.
    menu.add(0, 1000, 0, edit_options[0]);
    menu.add(0, 1001, 0, edit_options[1]);
  }

  private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      Calendar cal = Calendar.getInstance();
      // Only year, month and day are set, so the current time of day carries over. monthOfYear is
      // zero-based, the same as Calendar.MONTH.
      cal.set(year, monthOfYear, dayOfMonth);
      selectedDate = cal.getTime();
      refreshControls();
    }
  };

  /**
   * Load controls depending on viewmode and selected date.
   * 
   * @precondition selectedDate must be set
   */
  private void refreshControls() {
    // Removes the old adapter so the previous list is not shown while the new query loads.
    controlsListView.setAdapter((BaseExpandableListAdapter) null);
    String[] dayWeek = getResources().getStringArray(R.array.days_of_week);
    final Calendar cal = Calendar.getInstance();
    final Calendar calFrom = Calendar.getInstance();

    Date dateTo = selectedDate == null ? new Date() : selectedDate;
    // The query keys are eight-digit year-month-day strings in English digits, so they do not
    // depend on the device locale.
    String strDateTo = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(dateTo);

    // Titulo
    cal.setTime(selectedDate);

    if (viewMode == 0) {
      // Mostrar el día de la semana y la fecha formateada según locale
      DateFormat df = android.text.format.DateFormat.getDateFormat(getApplicationContext());
      // DAY_OF_WEEK runs from 1 (Sunday) to 7, so days_of_week needs seven entries and must start
      // with Sunday.
      setTitle(dayWeek[cal.get(Calendar.DAY_OF_WEEK) - 1] + " " + df.format(selectedDate));
    } else {
      setTitle(getString(R.string.listweek));
    }

    final List<Control> controls = new ArrayList<>();

    if (viewMode == 0) {
      // LiveData calls this observer again whenever the stored rows for that day change, and each
      // call re-renders the list.
      viewModel.getControlsByType(strDateTo).observe(this, new Observer<List<Control>>() {
        @Override
        public void onChanged(@Nullable List<Control> controlList) {
          controls.addAll(controlList);
          showControls(controlList);
        }
      });
    } else {
      // Mostrar los últimos 7 días (no esta semana)
      calFrom.setTime(selectedDate);
      // Going back six days gives an inclusive seven-day range ending at selectedDate. For
      // example, if selectedDate is a Sunday, the query runs from the Monday before it to that
      // Sunday.
      calFrom.add(Calendar.DAY_OF_YEAR, -6);

      String strDateFrom = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(calFrom.getTime());

      viewModel.getControlsBetween(strDateFrom, strDateTo).observe(this, new Observer<List<Control>>() {
        @Override
        public void onChanged(@Nullable List<Control> controlList) {
          controls.addAll(controlList);
          showControls(controlList);
        }
      });
    }
  }

  private void showControls(List<Control> controls) {

    TextView emptyView = findViewById(R.id.no_records);
    TextView tvGlucosaMedia = findViewById(R.id.tvGlucosaMedia);

    if (controls.size() > 0) {

      emptyView.setVisibility(View.GONE);
      tvGlucosaMedia.setVisibility(View.VISIBLE);

      String[] glucosaArray = getResources().getStringArray(R.array.glucosa_array);
      // config.getGlucosa() is both the index of the unit label and the format choice: 0 shows a
      // whole number, and any other value shows one decimal place.
      glucoseUnit = glucosaArray[config.getGlucosa()];

      // Calcular la media de glucosa
      float glucoseAvg = averageGlucose(controls);
      if (viewMode == 0) {
        if (config.getGlucosa() == 0) {
          // Math.round turns an average of 123.6 into "124".
          tvGlucosaMedia.setText(
              (String.format(getString(R.string.glucosamedia_diaria),
                  String.valueOf(Math.round(glucoseAvg)))) + " " + glucoseUnit);
        } else {
          // The value is rounded to one decimal and then formatted with %.1f, which uses the
          // default locale's decimal separator.
          tvGlucosaMedia.setText((String.format(getString(R.string.glucosamedia_diaria),
              String.format("%.1f", AppUtils.roundToOneDecimal(glucoseAvg)))) + " " + glucoseUnit);
        }
      } else {
        if (config.getGlucosa() == 0) {
          tvGlucosaMedia.setText((String.format(getString(R.string.glucosamedia_str),
              String.valueOf(Math.round(glucoseAvg)))) + " " + glucoseUnit);
        } else {
          tvGlucosaMedia.setText((String.format(getString(R.string.glucosamedia_str),
              String.format("%.1f", AppUtils.roundToOneDecimal(glucoseAvg)))) + " " + glucoseUnit);
        }
      }

      List<Control> listControlsDay = null;
      HashMap<String, List<Control>> groupedControls = new HashMap<>();
      List<String> headers = new ArrayList<>();
      // The first control's cfecha becomes the first header in both modes.
      String lastDate = controls.get(0).getCfecha();
      listControlsDay = new ArrayList<>();

      // Mostrar todos los controles en un grupo si es vista diaria
      if (viewMode == 0) {
        // In daily mode everything goes under one header, the first control's cfecha.
        groupedControls.put(lastDate, controls);
        headers.add(lastDate);
      } else {
        headers.add(lastDate);
        // Agrupar los controles por día (grupos cfecha)
        for (int i = 0; i < controls.size(); i++) {
          Control c = controls.get(i);
          String cfecha = c.getCfecha();
          if (cfecha.equals(lastDate)) {
            listControlsDay.add(c);
            // Nothing comes after the last element to trigger a change of date, so the final group
            // is stored here.
            if (i == controls.size() - 1) {
              groupedControls.put(lastDate, listControlsDay);
            }
          } else {
            groupedControls.put(lastDate, listControlsDay);
            lastDate = c.getCfecha();
            headers.add(lastDate);
            listControlsDay = new ArrayList<>();
            listControlsDay.add(c);
            if (i == controls.size() - 1) {
              groupedControls.put(lastDate, listControlsDay);
            }
          }
        }
      }

      controlsAdapter = new ControlsExpandableAdapter(this, groupedControls, config, headers, this);
      controlsListView.setAdapter(controlsAdapter);
      if (viewMode == 0) {
        // The single daily group opens expanded; weekly groups start collapsed.
        controlsListView.expandGroup(0);
      }

    } else {
      // With no rows, the empty-state text replaces the average line.
      emptyView.setVisibility(View.VISIBLE);
      tvGlucosaMedia.setVisibility(View.GONE);
    }
  }

  /**
   * Average glucose of all controls (excluding controls with negative values)
   */
  private float averageGlucose(List<Control> controls) {
    // Negative glucose values are skipped. For values 100, -1 and 140 the sum is 240 and the count
    // is 2, giving 120. If no value counts, the result is 0 instead of a division by zero.
    float glucoseSum = 0;
    int count = 0;
    for (int i = 0; i < controls.size(); i++) {
      if (controls.get(i).getGlucosa() >= 0) {
        glucoseSum += controls.get(i).getGlucosa();
        count++;
      }
    }

    if (count == 0) {
      return 0;
    }

    glucoseSum = glucoseSum / count;
    return glucoseSum;
  }

  @Override
  public void onConnected(Bundle bundle) {
    DebugLog.log("onConnected");
  }

  @Override
  public void onConnectionSuspended(int i) {
    DebugLog.log("onConnectionSuspended");
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    DebugLog.log("onConnectionFailed");
  }

  @Override
  public void onEditControl(Control control) {
    Intent intent = new Intent(ListadoControlesActivity.this, NewControlActivity.class);
    intent.putExtra("ARRIVING_FROM", "Historial");
    intent.putExtra("control", control);
    // Request code 1 marks an edit; onActivityResult reloads the list when it returns.
    startActivityForResult(intent, 1);
  }

  @Override
  public void onDeleteControl(final Control control) {
    // The timestamp is taken when the dialog opens, not when the user confirms. The same value
    // goes into the local updated field and into the remote request key.
    final long timestamp = AppUtils.newTimestamp();

    new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.delete)
        .setMessage(R.string.really_delete_control).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {

            // Marcar como eliminado en local
            control.setStatus("D");
            control.setSync_pending("Y");
            control.setUpdated(timestamp);
            viewModel.saveControl(control);

            // Eliminar también en remoto en el background
            deleteControlInBackground(control, timestamp);

            // Refrescar la lista
            refreshControls();

            // Refrescar también los controles del widget
            if (Widget.widget != null) {
              Widget.widget.onUpdate(null, null, null);
            }
          }
        }).setNegativeButton(R.string.no, null).show();
  }

  @Override
  public void onShowPhoto(int position, Control control) {

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View dialogLayout = LayoutInflater.from(this).inflate(R.layout.view_photo, null);

    ImageView img = dialogLayout.findViewById(R.id.imageView1);
    TextView tvPlato = dialogLayout.findViewById(R.id.plato);
    TextView tvCh = dialogLayout.findViewById(R.id.ch);

    // The photo path is built from the control's guid and the slot position. Positions 0 to 3 pick
    // getPplato, getSplato, getAcompanamiento and getPostre along with their _ch values.
    String photoFileName = control.getGuid() + "-" + position + ".jpg";
    File f = new File(Environment.getExternalStorageDirectory() + "/lorlemex/food/" + photoFileName);
    Picasso.get().load(f).into(img);

    switch (position) {
      case 0:
        tvPlato.setText(control.getPplato());
        // When config.getCh() is 0, the carbohydrate value is floored to a whole number, so 45.7
        // shows as 45. Otherwise it is divided by config.getRatioserving() and shown with one
        // decimal, so 45 with a ratio of 10 gives "4.5" servings.
        if (config.getCh() == 0) {
          tvCh.setText((String.valueOf((int) Math.floor((control.getPplato_ch()))) + " " + getText(R.string.hidratos)));
        } else {
          float ch = control.getPplato_ch() / config.getRatioserving();
          tvCh.setText((String.format("%.1f", Float.valueOf(ch))) + " " + getText(R.string.servings));
        }
        break;
      case 1:
        tvPlato.setText(control.getSplato());
        if (config.getCh() == 0) {
          tvCh.setText((String.valueOf((int) Math.floor((control.getSplato_ch()))) + " " + getText(R.string.hidratos)));
        } else {
          float ch = control.getSplato_ch() / config.getRatioserving();
          tvCh.setText((String.format("%.1f", Float.valueOf(ch))) + " " + getText(R.string.servings));
        }
        break;
      case 2:
        tvPlato.setText(control.getAcompanamiento());
        if (config.getCh() == 0) {
          tvCh.setText((String.valueOf((int) Math.floor((control.getAcompanamiento_ch()))) + " " + getText(R.string.hidratos)));
        } else {
          float ch = control.getAcompanamiento_ch() / config.getRatioserving();
          tvCh.setText((String.format("%.1f", Float.valueOf(ch))) + " " + getText(R.string.servings));
        }
        break;
      case 3:
        tvPlato.setText(control.getPostre());
        if (config.getCh() == 0) {
          tvCh.setText((String.valueOf((int) Math.floor((control.getPostre_ch()))) + " " + getText(R.string.hidratos)));
        } else {
          float ch = control.getPostre_ch() / config.getRatioserving();
          tvCh.setText((String.format("%.1f", Float.valueOf(ch))) + " " + getText(R.string.servings));
        }
        break;
    }

    builder.setView(dialogLayout);
    builder.show();
  }

  /**
   * Borrar un control remotamente de forma asíncrona
   * 
   * @param control
   *          Control a eliminar
   * @param timestamp
   *          Fecha
   */
  private void deleteControlInBackground(final Control control, final long timestamp) {
    // postAsync is called from a new background thread, not from the UI thread.
    new Thread(new Runnable() {
      public void run() {
        deleteControlRemote(control, timestamp);
      }
    }).start();
  }

  /**
   * Eliminar un control remotamente
   * 
   * @param control
   *          Control a eliminar
   * @param timestamp
   *          Fecha
   */
  private void deleteControlRemote(final Control control, final long timestamp) {
    // user is already set here, because the list, and with it the delete option, only exists after
    // setupControls has run from the user observer.
    ApiClient client = new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), null, this);
    // The fourth argument joins the guid and the timestamp with no separator; guid "abc" with
    // timestamp 1700 gives "abc1700".
    client.postAsync("control/delete", null, control, control.getGuid() + String.valueOf(timestamp), new HttpCallback() {

      @Override
      public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        int responseCode = response.getCode();

        // Only a successful reply with code 200 removes the local row; any other reply leaves it
        // marked "D" and pending sync.
        if (response.isSuccessful() && responseCode == HttpURLConnection.HTTP_OK) {
          viewModel.deleteControl(control);
        }
      }

      @Override
      public void onFailure(HttpCall call, IOException exception) {
        // Do nothing
      }
    });
  }
}
