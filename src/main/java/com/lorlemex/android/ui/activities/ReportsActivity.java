/*
 * Lets the user choose an export format (PDF, CSV or XLS), which PDF sections to include and a
 * date range, then downloads the report from a server endpoint through ReportsViewModel and either
 * opens it in PDFViewer or offers it to other apps. The format and range buttons only record state
 * in listado and tiempo and restyle themselves through ButtonStyleHolder. clickExport turns that
 * state, plus the tags on the section images, into request parameters and passes them to
 * generatePDFAPI. generatePDFAPI observes the returned LiveData, writes the body under the app's
 * external files directory and dismisses the progress dialog. Below Android Q, a
 * storage-permission tip dialog comes first and leads to the permission launcher registered in
 * onCreate.
 */
package com.lorlemex.android.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.viewmodel.ReportsViewModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Response;

/**
 * The public methods that take a View act as click handlers and only change the shared fields
 * below; clickExport reads those fields at the moment it runs, so the last selection made wins.
 */
public class ReportsActivity extends GAnalyticsActivity {

    /**
     * Builder of the date picker currently on screen, set by clickDesde and clickHasta;
     * onBackPressed closes it and clears it.
     */
    private SingleDateAndTimePickerDialog.Builder dobPicker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.buttonPDF)
    Button buttonPDF;

    @BindView(R.id.buttonCSV)
    Button buttonCSV;

    @BindView(R.id.buttonXLS)
    Button buttonXLS;

    @BindView(R.id.click2weeks)
    Button click2weeks;

    @BindView(R.id.click1month)
    Button click1month;

    @BindView(R.id.click3months)
    Button click3months;

    @BindView(R.id.clickSelectDates)
    Button clickSelectDates;

    /**
     * The four section images carry two-character tags: a block digit (1 detalle, 2 resumido, 3
     * comidas, 4 diario) followed by a selection flag of 0 or 1; didTapPlayButton flips the flag
     * and clickExport reads it.
     */
    @BindView(R.id.diario)
    ImageView diario;

    @BindView(R.id.detalle)
    ImageView detalle;

    @BindView(R.id.resumido)
    ImageView resumido;

    @BindView(R.id.comidas)
    ImageView comidas;

    @BindView(R.id.csv)
    ImageView csv;

    @BindView(R.id.xls)
    ImageView xls;

    @BindView(R.id.desde)
    Button desde;

    @BindView(R.id.hasta)
    Button hasta;

    @BindView(R.id.tiempo)
    LinearLayout fechas;

    @BindView(R.id.container_comidas)
    RelativeLayout container_comidas;

    @BindView(R.id.container_diario)
    RelativeLayout container_diario;

    @BindView(R.id.container_detalle)
    RelativeLayout container_detalle;

    @BindView(R.id.container_resumido)
    RelativeLayout container_resumido;

    @BindView(R.id.container_csv)
    RelativeLayout container_csv;

    @BindView(R.id.container_xls)
    RelativeLayout container_xls;

    @BindView(R.id.botonExportar)
    Button botonExportar;

    private ProgressDialog loading;

    /**
     * Selected output format, one of "pdf", "csv" or "xls". It becomes the request's format value,
     * the file extension, and decides whether the result is viewed or shared.
     */
    private String listado = "pdf";
    /**
     * Range bounds: onCreate sets them to midnight 14 days ago and midnight today, the pickers
     * change them, and clickExport replaces both for the preset ranges.
     */
    private Calendar fecha_desde;
    private Calendar fecha_hasta;
    private Calendar dob;

    /**
     * Selected range preset, one of "2weeks", "1month", "3months" or "selectdates"; only
     * "selectdates" keeps the bounds chosen in the pickers.
     */
    private String tiempo = "2weeks";

    private Config mConfig;
    private User mUser;
    private ReportsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reports);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(ReportsViewModel.class);

        // The user is read from the database synchronously here; its uuid is sent as device_id in
        // every export request.
        mUser = ((LorleMexApplication)getApplicationContext()).getDatabase().userDao().getUsuario();

        // The initial label matches the initial listado value "pdf".
        botonExportar.setText(String.format(getString(R.string.kexport),getString(R.string.kpdf))); // Por defecto PDF

        setTitle(getString(R.string.opt_export_data),toolbar);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

        // The start bound is today's midnight minus 14 days, which matches the default "2weeks"
        // preset.
        fecha_desde=Calendar.getInstance();
        fecha_desde.set(Calendar.HOUR_OF_DAY, 0);
        fecha_desde.set(Calendar.MINUTE,0);
        fecha_desde.set(Calendar.SECOND,0);
        fecha_desde.set(Calendar.MILLISECOND,0);
        fecha_desde.add(Calendar.DATE,-14);

        desde.setText(sdf.format(fecha_desde.getTime()));

        fecha_hasta=Calendar.getInstance();
        fecha_hasta.set(Calendar.HOUR_OF_DAY, 0);
        fecha_hasta.set(Calendar.MINUTE,0);
        fecha_hasta.set(Calendar.SECOND,0);
        fecha_hasta.set(Calendar.MILLISECOND,0);

        hasta.setText(sdf.format(fecha_hasta.getTime()));

        // Ask for permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            askPermissions();
        }

        // The launcher is registered during onCreate. The tip dialog shown just above only uses it
        // from clickAccept, after a user tap, by which time this assignment has run. On denial,
        // the app's system settings page opens so the permission can be granted there.
        permWriteExternalStorageLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (!isGranted) {
                        DebugLog.log("PermissionResult=> Denied");

                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package",getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
        );

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; then an open picker is closed and forgotten, and only
        // when no picker is recorded is finish called.
        super.onBackPressed();
        if (dobPicker!=null) {
            dobPicker.close();
            dobPicker = null;
        } else {
            finish();
        }

    }

    public void cerrar(View view) {
        finish();
    }

    /**
     * Highlights PDF, greys the other two format buttons, shows the four PDF section containers
     * and hides the csv and xls containers.
     */
    public void clickPDF(View view) {

        botonExportar.setText(String.format(getString(R.string.kexport),getString(R.string.kpdf)));

        ButtonStyleHolder bHolder1 = new ButtonStyleHolder(this,1);
        bHolder1.applyStyle(buttonPDF);

        ButtonStyleHolder bHolder2 = new ButtonStyleHolder(this,0);
        bHolder2.applyStyle(buttonCSV);
        bHolder2.applyStyle(buttonXLS);

        container_diario.setVisibility(View.VISIBLE);
        container_detalle.setVisibility(View.VISIBLE);
        container_resumido.setVisibility(View.VISIBLE);
        container_comidas.setVisibility(View.VISIBLE);
        container_csv.setVisibility(View.GONE);
        container_xls.setVisibility(View.GONE);

        listado="pdf";
    }

    /**
     * Same pattern as clickPDF, but only container_csv stays visible, so no PDF section can be
     * toggled.
     */
    public void clickCSV(View view) {

        botonExportar.setText(String.format(getString(R.string.kexport),getString(R.string.kcsv)));

        ButtonStyleHolder bHolder1 = new ButtonStyleHolder(this,1);
        bHolder1.applyStyle(buttonCSV);

        ButtonStyleHolder bHolder2 = new ButtonStyleHolder(this,0);
        bHolder2.applyStyle(buttonPDF);
        bHolder2.applyStyle(buttonXLS);

        container_diario.setVisibility(View.GONE);
        container_detalle.setVisibility(View.GONE);
        container_resumido.setVisibility(View.GONE);
        container_comidas.setVisibility(View.GONE);
        container_csv.setVisibility(View.VISIBLE);
        container_xls.setVisibility(View.GONE);

        listado="csv";
    }

    /**
     * Same pattern again, with only container_xls visible.
     */
    public void clickXLS(View view) {

        botonExportar.setText(String.format(getString(R.string.kexport),getString(R.string.kxls)));

        ButtonStyleHolder bHolder1 = new ButtonStyleHolder(this,1);
        bHolder1.applyStyle(buttonXLS);

        ButtonStyleHolder bHolder2 = new ButtonStyleHolder(this,0);
        bHolder2.applyStyle(buttonCSV);
        bHolder2.applyStyle(buttonPDF);

        container_diario.setVisibility(View.GONE);
        container_detalle.setVisibility(View.GONE);
        container_resumido.setVisibility(View.GONE);
        container_comidas.setVisibility(View.GONE);
        container_csv.setVisibility(View.GONE);
        container_xls.setVisibility(View.VISIBLE);

        listado="xls";
    }

    /**
     * Each preset handler highlights its own button and greys the other three; the custom date row
     * is hidden because clickExport recomputes the bounds for presets.
     */
    public void click2weeks(View view) {

        ButtonStyleHolder bHolder1 = new ButtonStyleHolder(this,1);
        bHolder1.applyStyle(click2weeks);

        ButtonStyleHolder bHolder2 = new ButtonStyleHolder(this,0);
        bHolder2.applyStyle(click1month);
        bHolder2.applyStyle(click3months);
        bHolder2.applyStyle(clickSelectDates);

        fechas.setVisibility(View.GONE);
        tiempo = "2weeks";
    }

    public void click1month(View view) {

        ButtonStyleHolder bHolder1 = new ButtonStyleHolder(this,1);
        bHolder1.applyStyle(click1month);

        ButtonStyleHolder bHolder2 = new ButtonStyleHolder(this,0);
        bHolder2.applyStyle(click2weeks);
        bHolder2.applyStyle(click3months);
        bHolder2.applyStyle(clickSelectDates);

        fechas.setVisibility(View.GONE);
        tiempo = "1month";
    }

    public void click3months(View view) {

        ButtonStyleHolder bHolder1 = new ButtonStyleHolder(this,1);
        bHolder1.applyStyle(click3months);

        ButtonStyleHolder bHolder2 = new ButtonStyleHolder(this,0);
        bHolder2.applyStyle(click1month);
        bHolder2.applyStyle(click2weeks);
        bHolder2.applyStyle(clickSelectDates);

        fechas.setVisibility(View.GONE);
        tiempo="3months";
    }

    /**
     * Shows the desde/hasta row so the pickers can set the bounds that clickExport will use
     * unchanged.
     */
    public void clickSelectDates(View view) {

        ButtonStyleHolder bHolder1 = new ButtonStyleHolder(this,1);
        bHolder1.applyStyle(clickSelectDates);

        ButtonStyleHolder bHolder2 = new ButtonStyleHolder(this,0);
        bHolder2.applyStyle(click1month);
        bHolder2.applyStyle(click3months);
        bHolder2.applyStyle(click2weeks);

        fechas.setVisibility(View.VISIBLE);
        tiempo="selectdates";
    }

    /**
     * Opens a day, month and year picker that starts at the current start bound and cannot go past
     * the present moment.
     */
    public void clickDesde(View view) {
        dobPicker = new SingleDateAndTimePickerDialog.Builder(this)
                .displayHours(false)
                .displayMinutes(false)
                .displayDays(false)
                .displayMonth(true)
                .displayYears(true)
                .displayDaysOfMonth(true)
                .title(getString(R.string.from))
                .titleTextColor(Color.WHITE)
                .defaultDate(fecha_desde.getTime())
                .maxDateRange(new Date())
                .mainColor(ContextCompat.getColor(this,R.color.general_blue))
                .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                    }
                })
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {
                        DebugLog.log("desde fecha");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // A picked start is accepted only if it lies strictly before fecha_hasta;
                        // otherwise it is ignored and the button keeps its old label.
                        if (fecha_hasta.after(calendar)) {
                            DebugLog.log("la fecha es correcta");
                            fecha_desde.setTime(date);
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                            desde.setText(sdf.format(fecha_desde.getTime()));
                        }
                    }
                });
        dobPicker.display();
    }

    public void clickHasta(View view) {
        // Mirror of clickDesde for the end bound, starting from fecha_hasta.
        dobPicker = new SingleDateAndTimePickerDialog.Builder(this)
                .displayHours(false)
                .displayMinutes(false)
                .displayDays(false)
                .displayMonth(true)
                .displayYears(true)
                .displayDaysOfMonth(true)
                .title(getString(R.string.to))
                .titleTextColor(Color.WHITE)
                .defaultDate(fecha_hasta.getTime())
                .maxDateRange(new Date())
                .mainColor(ContextCompat.getColor(this,R.color.general_blue))
                .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                    }
                })
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // A picked end is accepted only if it lies strictly after fecha_desde;
                        // otherwise it is ignored.
                        if (fecha_desde.before(calendar)) {
                            fecha_hasta.setTime(date);
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                            hasta.setText(sdf.format(fecha_hasta.getTime()));
                        }
                    }
                });
        dobPicker.display();
    }

    /**
     * Converts the current format, section and range state into the four strings sent by
     * generatePDFAPI.
     */
    public void clickExport(View view) {

        // For csv and xls, formato stays "0"; any other listado value empties it.
        String formato = "0";
        switch (listado) {
            case "pdf":
                // Each section whose tag ends in 1 appends its module number, in the fixed order
                // detalle 2, resumido 4, comidas 3, diario 1. With detalle and diario selected,
                // "2,1," becomes "2,1" once the trailing comma is dropped.
                String modulos = "";
                if (detalle.getTag().toString().equals("11")) {
                    modulos+="2,";
                }
                if (resumido.getTag().toString().equals("21")) {
                    modulos+="4,";
                }
                if (comidas.getTag().toString().equals("31")) {
                    modulos+="3,";
                }
                if (diario.getTag().toString().equals("41")) {
                    modulos+="1,";
                }
                // With no section selected, the export stops here, with no request and no message.
                if (modulos.equals("")) {
                    return;
                } else {
                    formato=modulos.substring(0,modulos.length()-1);
                }

                break;
            case "csv":
                break;
            case "xls":
                break;
            default:
                formato = "";
                break;
        }

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");

        // Presets recompute the bounds from now. The start keeps the current time of day, but only
        // yyyyMMdd is sent, so that has no effect. On day 20 of a month, "2weeks" gives day 6;
        // "1month" steps the month back, and Calendar clamps the day to the shorter month's last
        // day when needed.
        switch (tiempo) {
            case "2weeks":
                fecha_desde=Calendar.getInstance();
                fecha_desde.add(Calendar.DAY_OF_MONTH,-14);

                fecha_hasta=Calendar.getInstance();
                fecha_hasta.set(Calendar.HOUR_OF_DAY, 0);
                fecha_hasta.set(Calendar.MINUTE,0);
                fecha_hasta.set(Calendar.SECOND,0);
                fecha_hasta.set(Calendar.MILLISECOND,0);
                break;
            case "1month":
                fecha_desde=Calendar.getInstance();
                fecha_desde.add(Calendar.MONTH,-1);

                fecha_hasta=Calendar.getInstance();
                fecha_hasta.set(Calendar.HOUR_OF_DAY, 0);
                fecha_hasta.set(Calendar.MINUTE,0);
                fecha_hasta.set(Calendar.SECOND,0);
                fecha_hasta.set(Calendar.MILLISECOND,0);
                break;
            case "3months":
                fecha_desde=Calendar.getInstance();
                fecha_desde.add(Calendar.MONTH,-3);

                fecha_hasta=Calendar.getInstance();
                fecha_hasta.set(Calendar.HOUR_OF_DAY, 0);
                fecha_hasta.set(Calendar.MINUTE,0);
                fecha_hasta.set(Calendar.SECOND,0);
                fecha_hasta.set(Calendar.MILLISECOND,0);

                break;
            // Custom bounds from the pickers are used as they stand.
            case "selectdates":
                break;
        }

        // Both bounds go out as eight-digit yyyyMMdd strings.
        String desde = sdf2.format(fecha_desde.getTime());
        String hasta = sdf2.format(fecha_hasta.getTime());

        DebugLog.log("desde: "+desde);
        DebugLog.log("hasta: "+hasta);

        // The order of the arguments matters: listado arrives in generatePDFAPI's formato
        // parameter and the module string arrives in its modulos parameter.
        generatePDFAPI(desde, hasta, listado, formato);
    }

    /**
     * Sends the export request and handles the downloaded body; formato here holds "pdf", "csv" or
     * "xls", and modulos holds the comma list or "0".
     */
    private void generatePDFAPI(final String desde, final String hasta, final String formato, final String modulos) {

        // App-specific external directory; every output path below is built under it.
        final File root = getExternalFilesDir(null);

        // The connectivity check runs before the progress dialog is created, so an offline attempt
        // only shows the alert and leaves no spinner behind.
        if (!Utils.isOnline(ReportsActivity.this)) {
            AlertDialog alertDialog = new AlertDialog.Builder(ReportsActivity.this).create();
            alertDialog.setMessage(getString(R.string.error_no_internet));
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.accept),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
            return;
        }
        // The timestamp has minute precision and forms the base of the output file name.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy_HH-mm");
        final String filename = sdf.format(new java.util.Date());

        String codeLanguage = Utils.getCodeLanguage(ReportsActivity.this.getBaseContext());

        // A non-cancelable spinner that only the LiveData observer below dismisses.
        loading = new ProgressDialog(this);
        loading.setTitle(getString(R.string.wait_pls));
        loading.setIndeterminate(true);
        loading.setCancelable(false);
        loading.show();

        // Request body: device_id, format (pdf, csv or xls), date_min and date_max in yyyyMMdd,
        // and modules (for example "2,1", or "0" for csv and xls).
        HashMap<String,String> data = new HashMap<>();
        data.put("device_id",mUser.getUuid());
        data.put("format",formato);
        data.put("date_min",desde);
        data.put("date_max",hasta);
        data.put("modules",modulos);

        // The endpoint path carries the language code, as in "/<lang>/1/export". The third
        // argument joins all four values, for example desde + "pdf" + "2,1" + hasta.
        LiveData<Response> liveData =  viewModel.generateReport("/" + codeLanguage + "/1/export",data,desde+formato+modulos+hasta);
        // The observer is bound to this activity's lifecycle. A null response skips all file work
        // but still reaches the spinner dismissal at the end.
        liveData.observe(this, response -> {
            if (response!=null) {
                DebugLog.log("Descargado correctamente!!!!");
                final String folder;
                // Only "pdf" uses the PDF folder; both csv and xls are written to the CSV folder.
                if (formato.equals("pdf")) { folder = "PDF"; }
                    else {folder = "CSV";}
                String path = root.getAbsolutePath() + "/lorlemex/"+folder;
                File file = new File(path);

                // A failure to create the folder is not handled here; the FileOutputStream below
                // would then throw and be logged as ERROR 1.
                if (!file.exists()) { // en caso de que no exista el directorio
                    if (file.mkdirs()) { // Crear directorio
                        DebugLog.log("Directorio creado en "+file.getAbsolutePath());
                    }
                }

                DebugLog.log("Descargado en "+file.getAbsolutePath());

                final String cual = folder;
                final String file_path = root.getAbsolutePath() + "/lorlemex/"+cual+"/";

                // The file name is "SD-", then the timestamp, then the format as extension, for
                // example SD-<dd-MM-yyyy_HH-mm>.csv.
                final String filename2 = "SD-"+filename+"."+formato;

                File newcon = new File(file_path+filename2);

                // The response body is streamed and copied in 1024-byte chunks until read returns
                // -1.
                InputStream in = response.body().byteStream();
                try (BufferedInputStream input = new BufferedInputStream(in)) {

                    try (OutputStream output = new FileOutputStream(newcon)) {

                        byte[] data1 = new byte[1024];
                        int count;

                        while ((count = input.read(data1)) != -1) {
                            output.write(data1, 0, count);
                        }

                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        // The streams are closed before the viewer or share intent starts, so the
                        // file is complete by then; the later automatic close by
                        // try-with-resources does nothing further.
                        input.close();
                        // This branches on the listado field rather than the formato parameter;
                        // here both hold the same value. The PDF path is rebuilt from the same
                        // pieces as newcon's path.
                        if (listado.equals("pdf")) {
                            DebugLog.log("Lanzar visualizador PDF");

                            Intent openPDF = new Intent(ReportsActivity.this, PDFViewer.class);
                            openPDF.putExtra("pdf", root.getAbsolutePath() + "/lorlemex/PDF"+ "/SD-" + filename + ".pdf");
                            startActivity(openPDF);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // FileProvider only returns a URI when a provider with this authority,
                            // covering this directory, is declared for the app.
                            Uri uri = FileProvider.getUriForFile(
                                    ReportsActivity.this,
                                    "com.lorlemex.android",
                                    newcon);

                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            // The MIME type is built from the format, giving "application/csv" or
                            // "application/xls".
                            intent.setType("application/"+ formato);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
                            intent.putExtra(Intent.EXTRA_TEXT, "");

                            // If no installed app can receive the share, a toast is shown instead
                            // of failing.
                            try {
                                startActivity(Intent.createChooser(intent, getString(R.string.share)));
                            }
                            catch (ActivityNotFoundException ex) {
                                Toast.makeText(ReportsActivity.this, getString(R.string.no_pdf_application), Toast.LENGTH_LONG).show();
                            }
                        }


                    } catch (Exception e) {
                        DebugLog.log("ERROR 1: " + e.toString());
                    }

                } catch (Exception e) {
                    DebugLog.log("ERROR 2: " + e.toString());
                }

            }

            // This runs for both null and non-null responses, so the spinner closes either way.
            if (loading.isShowing()) {
                loading.dismiss();
            }
        });

    }

    /**
     * The tapped image's tag is parsed as an integer and forwarded as the "report" extra; a
     * non-numeric tag makes Integer.valueOf throw NumberFormatException.
     */
    public void clickViewInfo(View view) {

        int report = Integer.valueOf(((ImageView) view).getTag().toString());

        Intent intent = new Intent(ReportsActivity.this,ReportsInfo.class);
        intent.putExtra("report",report);
        startActivity(intent);
        overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
    }

    /**
     * Toggles one section: it flips the tag's selection flag, swaps the image to its selected or
     * unselected drawable, and bounces that section's container.
     */
    public void didTapPlayButton(View view) {
        final ImageView imagen = (ImageView) view;

        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        // For example, tag "20" becomes "21" and shows resumido_selected, while tag "21" becomes
        // "20" and shows resumido_unselected.
        String bloque = imagen.getTag().toString().substring(0,1);

        if (imagen.getTag().toString().substring(1,2).equals("0")) {
            imagen.setTag(bloque+"1");
            if (bloque.equals("1")) {
                imagen.setImageResource(R.drawable.detalle_selected);
            }
            if (bloque.equals("2")) {
                imagen.setImageResource(R.drawable.resumido_selected);
            }
            if (bloque.equals("3")) {
                imagen.setImageResource(R.drawable.patrones_selected);
            }
            if (bloque.equals("4")) {
                imagen.setImageResource(R.drawable.days_selected);
            }
        } else {
            imagen.setTag(bloque+"0");
            if (bloque.equals("1")) {
                imagen.setImageResource(R.drawable.detalle_unselected);
            }
            if (bloque.equals("2")) {
                imagen.setImageResource(R.drawable.resumido_unselected);
            }
            if (bloque.equals("3")) {
                imagen.setImageResource(R.drawable.patrones_unselected);
            }
            if (bloque.equals("4")) {
                imagen.setImageResource(R.drawable.days_unselected);
            }
        }

        myAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        // Block 3 maps to container_comidas and block 4 to container_diario, matching the module
        // numbers used in clickExport.
        if (bloque.equals("1")) {
            container_detalle.startAnimation(myAnim);
        }
        if (bloque.equals("2")) {
            container_resumido.startAnimation(myAnim);
        }
        if (bloque.equals("3")) {
            container_comidas.startAnimation(myAnim);
        }
        if (bloque.equals("4")) {
            container_diario.startAnimation(myAnim);
        }
    }

    /**
     * Bounce easing: 1 - e^(-t/amplitude)·cos(frequency·t). It starts at 0 when t is 0 and swings
     * around 1 with shrinking swings.
     */
    class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        /**
         * With amplitude 0.2 and frequency 20, at t = 1 the decay term is about 0.0067 and cos(20)
         * is about 0.41, so the result is about 0.997, almost settled.
         */
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    /* ------------------------------------------------------------------
     * FUNCIONALIDADES EXTERNAS
     * ------------------------------------------------------------------    */

    private Dialog dialogPermissions;
    /**
     * onRequestPermissionsResult only reacts to results carrying this code.
     */
    private final int STORAGE_REQUEST_CODE = 111;
    private ActivityResultLauncher<String> permWriteExternalStorageLauncher;

    /**
     * The tip is shown only while WRITE_EXTERNAL_STORAGE is not granted. It is full screen and
     * non-cancelable, so it stays until clickAccept dismisses it.
     */
    public void askPermissions() {
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            dialogPermissions = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialogPermissions.setContentView(R.layout.tip_access_files);
            dialogPermissions.setCancelable(false);
            dialogPermissions.show();
        }
    }

    /**
     * This expects askPermissions to have created dialogPermissions; it then hands over to the
     * system permission request through the launcher.
     */
    public void clickAccept(View view) {
        dialogPermissions.dismiss();
        permWriteExternalStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Make sure it's our original storage request
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denied entry opens the app's settings page and stops the loop; only otherwise
        // is the all-granted message logged.
        if (requestCode == STORAGE_REQUEST_CODE) {
            for (int result: grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    DebugLog.log("PermissionResult=> Denied");

                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    return;
                }
            }
            DebugLog.log("PermissionResult=> All Permissions Granted");
        }
    }

    /**
     * A small contract for copying a resolved look onto a view of type V.
     */
    public interface StyleHolder<V extends View> {
        void applyStyle(V toStyle);
    }

    /**
     * Resolves a background drawable and a text color once from a style, then applies them to any
     * number of buttons. tipo 1 gives the light-blue (selected) look; any other value gives light
     * grey.
     */
    public class ButtonStyleHolder implements StyleHolder<Button> {
        private final Drawable background;
        private final ColorStateList textColor;

        public ButtonStyleHolder(Context context, int tipo) {
            TypedArray appearance;
            appearance = context.obtainStyledAttributes(R.style.ButtonLightGrey, R.styleable.ButtonStyleHolder);
            if (tipo==1) {
                // The grey attribute array is recycled before it is replaced, so only one
                // TypedArray is held at a time.
                appearance.recycle();
                appearance = context.obtainStyledAttributes(R.style.ButtonLightBlue, R.styleable.ButtonStyleHolder);
            }
            // These read the attributes at positions 2 and 1 of the typed array through getIndex,
            // and the array is recycled once both values are held.
            background = appearance.getDrawable(appearance.getIndex(2));
            textColor = appearance.getColorStateList(appearance.getIndex(1));
            appearance.recycle();
        }

        @Override public void applyStyle(Button toStyle) {
            toStyle.setBackground(background);
            toStyle.setTextColor(textColor);
        }
    }


}
