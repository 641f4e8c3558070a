/*
 * Lists glucose controls ("controles" rows with status 'O') either for one day or for the seven
 * days ending on that day, with the average of positive glucose values above the list.
 * currentDate, kept as day/month/year text, drives the screen. Daily-view swipes move it by one
 * day and the date picker sets it. Every date change, view-type switch, returning activity and
 * deletion calls loadControls with it. A long press stores the row id in selectedId before the
 * context menu opens, and the context menu's edit and delete entries act on that id.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.dataframework.a_2;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.lorlemex.android.ui.activities.NewLogActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ListadoControles extends GAnalyticsActivity implements OnSwipeListener {

    private SwipeDetector swipeDetector;
    private ListView listView;
    /**
     * Set by the long-click listener, which returns false so that the context menu registered on
     * the list still opens; onContextItemSelected reads it afterwards.
     */
    long selectedId = 0;
    ControlesAdapter adapter;
    /**
     * Public and static, so DeleteControlListener can read it. onSwipe and loadControls parse it
     * with dd/MM/yyyy.
     */
    public static String currentDate;
    com.android.dataframework.b userRecord;
    private com.android.dataframework.b configRecord;
    String glucosaUnit;
    /**
     * Static and rebuilt in each onCreate with the application context. loadControls shows it
     * after an empty load and cancels it after a load that finds rows.
     */
    private static Toast noRecordsToast;
    static Float glucosaAlta;
    static Float glucosaBaja;
    static Float glucosaPost;
    /**
     * 0 is the daily view; any other value is the seven-day view. It is saved under the "vista"
     * preference and also preselects the item in the view-type dialog.
     */
    static int viewType = 0;
    /**
     * Filled only in the weekly view, with one slot per loaded control. Slots fill from the front
     * with a value from the first row of each distinct fecha, and the rest stay -1. Example:
     * fechas A, A, B give three slots, the last still -1.
     */
    Long[] controlIds;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        try {
            a_2.b().a(this, "com.lorlemex.android");
        }catch(Exception e){
            e.printStackTrace();
        }

        configRecord = a_2.b().b("config", null, null);
        glucosaAlta = configRecord.e("gl_alta");
        glucosaBaja = configRecord.e("gl_baja");
        glucosaPost = configRecord.e("gl_post");
        // A stored gl_post of 0 counts as unset and becomes 180.
        if(glucosaPost==0){
            glucosaPost = (float) 180;
        }

        setContentView(R.layout.listadocontroles);
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedId = id;
                return false;
            }
        });

        View titleView = getWindow().findViewById(android.R.id.title);
        if (titleView != null) {
            ViewParent parent = titleView.getParent();
            if (parent != null && (parent instanceof View)) {
                View parentView = (View)parent;
                parentView.setBackgroundColor(Color.rgb(135, 196, 231));
            }
        }

        userRecord = a_2.b().b("user", null, null);

        // Touches reach the detector through dispatchTouchEvent before any view gets them, so
        // swipes over the list are seen too. The thresholds passed are a minimum distance of 5, a
        // maximum of 550 and a minimum velocity of 200.
        swipeDetector = new SwipeDetector(this, this);
        swipeDetector.setSwipeMinDistance(5);
        swipeDetector.setSwipeMinVelocity(200);
        swipeDetector.setSwipeMaxDistance(550);

        Date today = new Date();
        final Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // Calendar months are zero-based, hence the +1. Day and month are not zero-padded, which
        // the dd/MM/yyyy parser still accepts.
        currentDate = (cal.get(Calendar.DAY_OF_MONTH)) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
        // The stored glucosa index picks the unit label; the same index decides the number format
        // in loadControls.
        glucosaUnit = getResources().getStringArray(R.array.glucosa_array)[(Integer) configRecord.a("glucosa")];
        noRecordsToast = Toast.makeText(getApplicationContext(), getString(R.string.nocontrols_found), Toast.LENGTH_SHORT);
        viewType = AppPrefs.getInt(ListadoControles.this, "vista");
        registerForContextMenu((ListView)findViewById(R.id.list));
        loadControls(currentDate);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultat = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            // Ids 100, 102 and 103 match the submenu items built in onCreateOptionsMenu. Item 100
            // opens NewLogActivity for currentDate with request code 2.
            case 100:
                Intent myIntent = new Intent(ListadoControles.this, NewLogActivity.class);
                myIntent.putExtra("ARRIVING_FROM", "ListadoControles_Nuevo");
                myIntent.putExtra("FECHA", currentDate);
                startActivityForResult(myIntent, 2);
                break;
            case 102:
                CharSequence[] items = {
                        this.getString(R.string.daily),
                        this.getString(R.string.week)
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.viewtype);
                // Choosing a view saves it, reloads the same date in the new view and closes the
                // dialog without a confirm button.
                builder.setSingleChoiceItems(items, viewType, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        viewType = item;
                        AppPrefs.putInt(ListadoControles.this, "vista", viewType);
                        loadControls(currentDate);
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case 103:
                // onCreateDialog builds dialog 101 as the date picker.
                showDialog(101);
                break;
            default:
                resultat = super.onOptionsItemSelected(item);
                break;
        }
        return resultat;
    }

    /**
     * Does the same as menu item 100. Its public signature with a View parameter is the shape
     * Android requires for a layout onClick handler.
     */
    public void nuevoControl(View view) {
        Intent myIntent = new Intent(ListadoControles.this, NewLogActivity.class);
        myIntent.putExtra("ARRIVING_FROM", "ListadoControles_Nuevo");
        myIntent.putExtra("FECHA", currentDate);
        startActivityForResult(myIntent, 2);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        a_2.b().a();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        swipeDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDoubleTap() {}

    @Override
    public void onSwipe(int direction)
    {
        SimpleDateFormat format;
        Calendar cal;
        if(viewType==0){
            format = new SimpleDateFormat("dd/MM/yyyy");
            cal = Calendar.getInstance();

            switch (direction){
                case 3:
                    try {
                        cal.setTime(format.parse(currentDate));
                        // Calendar.add carries over month and year ends, so the last day of a
                        // month plus one gives day 1 of the next month.
                        cal.add(Calendar.DATE, 1);
                        currentDate = format.format(cal.getTime());
                    } catch (ParseException e) {}
                    loadControls(currentDate);
                    break;
                case 4:
                    try {
                        cal.setTime(format.parse(currentDate));
                        cal.add(Calendar.DATE, -1);
                        currentDate = format.format(cal.getTime());
                    } catch (ParseException e) {}
                    loadControls(currentDate);
                    break;
                default:break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadControls(currentDate);
        sendBroadcast(new Intent("MY_OWN_WIDGET_UPDATE").setPackage(getPackageName()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // The untitled submenu shows as an always-visible icon; its three items are handled by id
        // in onOptionsItemSelected.
        SubMenu subMenu = (menu.addSubMenu("")).setIcon(R.drawable.ic_menu_more);
        subMenu.add(0, 100, 1, R.string.new_control);
        subMenu.add(0, 103, 1, R.string.selectday);
        subMenu.add(0, 102, 1, R.string.viewtype);
        MenuItemCompat.setShowAsAction(subMenu.getItem(), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // month is zero-based. Months before the tenth get a leading zero, so 0 becomes "01",
            // while the day is left unpadded.
            currentDate = day + "/" + ((month < 9) ? ("0" + (month + 1)) : (month + 1)) + "/" + year;
            loadControls(currentDate);
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        switch (id) {
            case 101:
                dialog = new DatePickerDialog(this, dateListener, year, month, day);
        }
        return dialog;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(R.string.edit_options);
        String[] menuItems = getResources().getStringArray(R.array.menuEdit);
        // Ids 1000 and 1001 take the first two menuEdit labels; onContextItemSelected treats 1000
        // as edit and 1001 as delete.
        menu.add(0, 1000, 0, menuItems[0]);
        menu.add(0, 1001, 0, menuItems[1]);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int menuItemIndex = item.getItemId();
        if(menuItemIndex == 1000)
            editControl(selectedId);
        if(menuItemIndex == 1001)
            deleteControl(selectedId);
        return true;
    }

    /**
     * The parameter named cursor is a dd/MM/yyyy date string. Parsing gives local midnight of that
     * day in milliseconds. The daily view matches fecha exactly against it and sorts by hora
     * descending.
     */
    private void loadControls(final String cursor) {
        SimpleDateFormat format;
        Calendar cal, current;
        List<com.android.dataframework.b> controlsGroup = null;
        String[] dias_semana = getResources().getStringArray(R.array.days_of_week);

        cal = Calendar.getInstance();
        current = Calendar.getInstance();
        format = new SimpleDateFormat("dd/MM/yyyy");

        Date date = null;
        try {
            date = format.parse(cursor);
        } catch (ParseException e) {}

        cal.setTime(date);
        if(viewType==0){
            DateFormat dFormat = android.text.format.DateFormat.getDateFormat(getApplicationContext());
            // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes days_of_week from
            // 0, which must therefore start with Sunday.
            this.setTitle(dias_semana[cal.get(Calendar.DAY_OF_WEEK)-1] + " " + dFormat.format(date));
        }
        else
            this.setTitle(this.getString(R.string.listweek));

        if(viewType!=0){
            current.setTime(date);
            // Going six days back gives a seven-day span that includes the date itself. The lower
            // bound is rounded down to a multiple of 100000 ms; for example 1234567 becomes
            // 1200000. The average query below reuses the same bounds.
            current.add(Calendar.DAY_OF_YEAR, -6);
            controlsGroup = a_2.b().a("controles", "status='O' AND fecha >= " + ((long)(current.getTimeInMillis()/100000))*100000 + " AND fecha <= " + String.valueOf(date.getTime()), null, null, null, "fecha DESC, hora DESC", null);
            controlIds = new Long[controlsGroup.size()];
            for(int i=0; i<controlIds.length; i++)
                controlIds[i] = (long) -1;
            // lastFecha starts at 0, so the first row opens a new group unless its fecha is 0.
            // Since rows come in fecha DESC order, each change of fecha starts a group.
            Long lastFecha = (long) 0;
            int i=0;
            for(com.android.dataframework.b control : controlsGroup){
                if(control.c("fecha")!=lastFecha.longValue()){
                    lastFecha = control.c("fecha");
                    controlIds[i] = control.b();
                    i++;
                }
            }
        }
        else{
            controlsGroup = a_2.b().a("controles", "status='O' AND fecha = " + String.valueOf(date.getTime()), null, null, null, "hora DESC", null);
        }

        TextView tView = (TextView) findViewById(R.id.no_records);
        TextView avg = (TextView) findViewById(R.id.tvGlucosaMedia);
        // The average ignores glucosa values of 0 or below. In unit 0 it is rounded to a whole
        // number, so 123.6 shows as 124. Otherwise it is converted with AppPrefs.convertGlucose
        // and shown with one decimal.
        if(controlsGroup.size()>0) {
            tView.setVisibility(View.GONE);
            avg.setVisibility(View.VISIBLE);
            Cursor cData;

            String sql;
            if(viewType==0) {
                sql = "SELECT AVG(glucosa) FROM controles WHERE glucosa > 0 AND status = 'O' AND fecha = " + String.valueOf(date.getTime());
                cData = a_2.b().a(sql, (String[]) null);
                if((Integer) configRecord.a("glucosa")== 0){
                    avg.setText(String.format(getString(R.string.glucosamedia_diaria), String.valueOf(Math.round(cData.getFloat(0)))) + " " + glucosaUnit);
                }
                else{
                    avg.setText(String.format(getString(R.string.glucosamedia_diaria), String.format("%.1f", AppPrefs.convertGlucose(cData.getFloat(0)))) + " " + glucosaUnit);
                }
            }
            else{
                sql = "SELECT AVG(glucosa) FROM controles WHERE glucosa > 0 AND status = 'O' AND fecha >= " + ((long)(current.getTimeInMillis()/100000))*100000 + " AND fecha <= " + String.valueOf(date.getTime());
                cData= a_2.b().a(sql, (String[]) null);
                if((Integer) configRecord.a("glucosa") == 0){
                    avg.setText(String.format(getString(R.string.glucosamedia_str), String.valueOf(Math.round(cData.getFloat(0)))) + " " + glucosaUnit);
                }
                else{
                    avg.setText(String.format(getString(R.string.glucosamedia_str), String.format("%.1f", AppPrefs.convertGlucose(cData.getFloat(0)))) + " " + glucosaUnit);
                }
            }
            cData.close();

            // The toast is cancelled only while it is showing, and after an empty load it is shown
            // only if it is not already visible, so repeated empty loads do not stack toasts.
            if (noRecordsToast.getView() != null && noRecordsToast.getView().isShown())
                noRecordsToast.cancel();
        }
        else {
            tView.setVisibility(View.VISIBLE);
            avg.setVisibility(View.GONE);
            if (noRecordsToast.getView() == null || !noRecordsToast.getView().isShown())
                noRecordsToast.show();
        }

        // A new adapter replaces the old one on every load, including empty ones, so rows from the
        // previous date disappear.
        if(controlsGroup != null){
            adapter = new ControlesAdapter(this, this, R.layout.rowmedicacion, controlsGroup);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Opens NewLogActivity with ARRIVING_FROM "Historial" and the row id. Its result reloads the
     * list like any other result.
     */
    private void editControl(long id){
        Intent myIntent = new Intent(ListadoControles.this, NewLogActivity.class);
        myIntent.putExtra("ARRIVING_FROM", "Historial");
        myIntent.putExtra("ID", id);
        startActivityForResult(myIntent, 1);
    }

    private void deleteControl(final long id){
        // The time is taken when the dialog opens, not when Yes is pressed, and becomes the row's
        // updated value. No leaves the row untouched.
        final long attachedControl = AppPrefs.currentTime();
        AlertDialog dialog = new AlertDialog.Builder(this).setIcon(R.drawable.icon)
                .setTitle(R.string.delete)
                .setMessage(R.string.really_delete_control)
                .setPositiveButton(R.string.yes, new DeleteControlListener(this, id, attachedControl))
                .setNegativeButton(R.string.no, null).show();
    }

    /** Marks the control deleted (status 'D', kept for the next sync) and lists again. */
    static class DeleteControlListener implements DialogInterface.OnClickListener {
        private final ListadoControles activity;
        private final long id;
        private final long time;

        DeleteControlListener(ListadoControles activity, long id, long time) {
            this.activity = activity;
            this.id = id;
            this.time = time;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Besides the row's own sync_pending flag, the app-wide pending_sync preference is set
            // to Y. The reload no longer shows the row because loadControls reads only status 'O'.
            com.android.dataframework.b control = new com.android.dataframework.b("controles", id);
            control.a("status", "D");
            control.a("updated", time);
            control.a("sync_pending", "Y");
            control.h();
            AppPrefs.putString(activity, "pending_sync", "Y");
            activity.loadControls(currentDate);
        }
    }
}
