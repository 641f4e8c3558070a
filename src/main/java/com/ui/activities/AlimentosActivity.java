/*
 * Lets the user create or edit a food item through a portrait form with EAN, title, producer,
 * peso, hidratos and unidades fields, optionally filled from a scanned EAN-13 barcode. onCreate
 * gets a view model whose observers store the User and Config that the save and lookup paths read
 * later, and uses the "ARRIVING_FROM" extra to choose between editing a passed item and a blank
 * form. A scan first asks the view model for a stored food and, if there is none, fetches it from
 * the remote API. Saving validates the form, copies it into the shared alimento, stores it
 * locally, then creates or updates it remotely when a network is available.
 */
package com.ui.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.database.model.Alimento;
import com.database.model.Config;
import com.database.model.User;
import com.lorlemex.android.R;
import com.ui.viewmodel.AlimentoViewModel;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.LiveDataObserver;
import unnamed.PermissionHelper;
import unnamed.QrScanResult;
import unnamed.QrScanner;
import unnamed.ViewModelProviders;

public class AlimentosActivity extends GAnalyticsActivity {
    private Button btnGuardar;
    private Toolbar toolbar ;
    /**
     * The item being edited. For a new item it stays null until either the save click or a
     * successful remote lookup creates it, and both paths then fill this same instance.
     */
    private Alimento alimento;
    private String arrivingFrom = null;
    /**
     * Progress dialog for saving, created by saveAlimento and dismissed by whichever remote
     * callback or error path ends the save; the scan path uses its own local dialog.
     */
    private ProgressDialog pDialog;
    /**
     * User and config are set only by the view model observers. The save and lookup paths
     * dereference them without a null check, so they must have been delivered before the user
     * saves or scans.
     */
    private User user;
    private Config config;
    private AlimentoViewModel alimentoViewModel;
    public static final Method setPackageMethod;
    static {
        Method method = null;
        try {
            method = Intent.class.getMethod("setPackage", String.class);
        } catch (NoSuchMethodException e) {
            //OK, just call startActivity as usual.
        }
        setPackageMethod = method;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.alimentos);
        toolbar =  findViewById(R.id.toolbar);
            Window w = getWindow();
            // The window's title view may be missing. Its parent is tinted with a fixed colour
            // only when the view exists and its parent is a View.
            View view = w.findViewById(android.R.id.title);
            if (view != null)
            {
                ViewParent vp = view.getParent();
                if (vp != null && vp instanceof View)
                    ((View)vp).setBackgroundColor(Color.rgb(135,196,231));
            }
            alimentoViewModel = ViewModelProviders.of(this).get(AlimentoViewModel.class);
            // The two observers only store the delivered User and Config in fields; nothing else
            // in the form reacts to them.
            alimentoViewModel.getUserData().observe(this, new LiveDataObserver() {
                @Override
                public void onChanged(@Nullable Object data) {
                    setUser((User) data);
                }
                public void setUser(@Nullable User user) {
                    AlimentosActivity.this.user = user;
                }
            });
            alimentoViewModel.getConfigData().observe(this, new LiveDataObserver() {
                @Override
                public void onChanged(@Nullable Object data) {
                    setConfig((Config) data);
                }
                public void setConfig(@Nullable Config config) {
                    AlimentosActivity.this.config = config;
                }
            });

            // With no extras the form opens blank and untitled. With "ListadoAlimentos_Editar" the
            // serialized Alimento is taken from the extras and shown in the form; with
            // "ListadoAlimentos_Nuevo" only the title is set.
            Bundle extrasAlimento = getIntent().getExtras();
            if (extrasAlimento != null) {
                arrivingFrom = extrasAlimento.getString("ARRIVING_FROM");
                if(arrivingFrom.equals("ListadoAlimentos_Editar")) {
                    alimento = (Alimento) extrasAlimento.getSerializable("alimento");
                    setTitle(this.getString(R.string.edit_food),toolbar);
                    populateForm(alimento);
                }
                if(arrivingFrom.equals("ListadoAlimentos_Nuevo")) {
                    setTitle(this.getString(R.string.new_food),toolbar);
                }
            }
        // The save listener is attached in every case, after any form population.
        setupSaveButton();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.alimentos, menu);
          return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_barcode) {
            // From API 23 (SDK_INT above 22) camera access is a runtime permission, so it is
            // checked before scanning; older versions open the scanner directly.
            if (Build.VERSION.SDK_INT > 22) {
                checkCameraPermission();
            }else{
                openBarcodeScanner();
            }
        }
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Returns true for every item, so ids not handled here are still reported as consumed.
        return true;
    }
    public void openBarcodeScanner() {
        // The scan result comes back through onActivityResult, where QrScanner.parseResult turns
        // it into a QrScanResult.
        QrScanner qrScanner = new QrScanner(AlimentosActivity.this);
        qrScanner.setScanType(QrScanner.BARCODE_TYPE);
        qrScanner.setBeepEnabled(true);
        qrScanner.setOrientationLocked(true);
        qrScanner.setBulkMode(true);
        qrScanner.initiateScan();
    }
    protected void setupSaveButton()   {
        btnGuardar = findViewById(R.id.btnGuardarAlimento);
        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etEAN = (EditText) findViewById(R.id.etEAN);
                EditText etPesoTotal = (EditText) findViewById(R.id.etPesoTotal);
                EditText etTitle = (EditText) findViewById(R.id.etTitle);
                EditText etFabricante = (EditText) findViewById(R.id.etFabricante);
                EditText etHidratos = (EditText) findViewById(R.id.etHidratos);
                EditText etUnidades = (EditText) findViewById(R.id.etUnidades);
                // Required fields are checked in the order title, hidratos, peso. The first empty
                // one shows a warning and gets focus, and nothing is saved.
                if (etTitle.getText().length() == 0) {
                    showAlertDialog(AlimentosActivity.this.getString(R.string.warning),AlimentosActivity.this.getString(R.string.alimentonombre));
                    etTitle.requestFocus();
                } else if (etHidratos.getText().length() == 0) {
                    showAlertDialog(AlimentosActivity.this.getString(R.string.warning),AlimentosActivity.this.getString(R.string.calc_hidratos100gr));
                    etHidratos.requestFocus();
                } else if (etPesoTotal.getText().length() == 0) {
                    showAlertDialog(AlimentosActivity.this.getString(R.string.warning),AlimentosActivity.this.getString(R.string.pesototalalimento));
                    etPesoTotal.requestFocus();
                } else {
                    // An empty units field is set to 1 on screen before it is parsed.
                    if (etUnidades.getText().length()==0) {etUnidades.setText("1");}
                    Long created = System.currentTimeMillis();
                    // Only a new item gets a creation time and the config's country. An item being
                    // edited, or one created by a remote lookup, keeps both and only has the form
                    // fields and the updated time overwritten.
                    if (alimento == null) {
                        alimento = new Alimento();
                        alimento.setCreated(created);
                        alimento.setPais(config.getPais());
                    }
                    alimento.setUser(user.getUsername());
                    alimento.setEan(etEAN.getText().toString());
                    alimento.setTitle(etTitle.getText().toString());
                    alimento.setProducer(etFabricante.getText().toString());
                    alimento.setPeso(AppUtils.parseNumber(etPesoTotal.getText().toString()));
                    alimento.setHidratos(AppUtils.parseNumber(etHidratos.getText().toString()));
                    alimento.setUnidades(AppUtils.parseInteger(etUnidades.getText().toString()));
                    alimento.setUpdated(created);
                    saveAlimento();
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseResult returns null for results that did not come from the scanner, and those are
        // passed on to the superclass.
        QrScanResult qrScanResult = QrScanner.parseResult(requestCode, resultCode, intent);
        if (qrScanResult != null) {
            if (qrScanResult.getContents() != null) {
              // The code and its format are read from the raw intent extras, not from
              // qrScanResult.
              String contenidoEan = intent.getStringExtra("SCAN_RESULT");
            String formatoEan = intent.getStringExtra("SCAN_RESULT_FORMAT");
            EditText etEAN = (EditText) findViewById(R.id.etEAN);
                // Only EAN_13 codes start a lookup; any other format leaves the EAN field as it
                // was.
                if (formatoEan.equalsIgnoreCase("EAN_13")) {
                    ProgressDialog pDialog=ProgressDialog.show(this,"",AlimentosActivity.this.getString(R.string.recoveringinfo),true);
                    // The observer hands whatever the view model finds to loadFood together with
                    // the scanned code, so a null result leads to the remote fetch.
                    alimentoViewModel.findFood(contenidoEan.toString()).observe(this, new LiveDataObserver() {
                        @Override
                        public void onChanged(@Nullable Object data) {
                            onFoodLoaded((Alimento) data);
                        }

                        public void onFoodLoaded(@Nullable Alimento alimento) {
                            loadFood(alimento,contenidoEan);
                        }
                    });

                    pDialog.dismiss();
                    // The EAN field gets the scanned code whatever the lookup returns and
                    // independently of when loadFood runs.
                    etEAN.setText(contenidoEan);

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
    /**
     * Fills the form from a stored match. Without one it queries the remote "food" resource with
     * the user, the config country and the code as guid.
     */
    private void loadFood(Alimento alimento, String contenidoEan) {
        if (alimento!=null) {
            ((EditText) findViewById(R.id.etTitle)).setText(alimento.getTitle());
            ((EditText) findViewById(R.id.etFabricante)).setText(alimento.getProducer());
            ((EditText) findViewById(R.id.etPesoTotal)).setText(String.valueOf(alimento.getPeso()));
            ((EditText) findViewById(R.id.etHidratos)).setText(String.valueOf(alimento.getHidratos()));
            ((EditText) findViewById(R.id.etUnidades)).setText(String.valueOf(alimento.getUnidades()));
        } else {
            ApiClient apiClient = new ApiClient(user.getUuid(),user.getUsername(), user.getApikey(), this.getString(R.string.recoveringinfo),this);
            HashMap<String,String> params = new HashMap<String,String>();
            params.put("user", user.getUsername());
            params.put("pais", config.getPais());
            params.put("guid", contenidoEan.toString());
            // The third argument joins code and country with no separator, for example code "123"
            // and pais "X" give "123X".
            apiClient.fetch("food", params, contenidoEan.toString()+config.getPais(), new HttpCallback() {
                @Override
                public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                    int responseCode = response.getCode();
                    String responseString = response.getBody().text();
                    AppLogger.log("onResponse(): "+responseString);
                    // Only a successful HTTP 200 fills the form; any other reply just closes the
                    // dialog. The body is read on the callback thread, and views are touched only
                    // inside runOnUiThread.
                    if (response.isSuccessful() && responseCode == 200) {
                        AppLogger.log("onSuccess: " + response.toString());
                    AlimentosActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                JSONObject foodJSON = new JSONObject(responseString);
                                String foodGuid = foodJSON.getString("guid");
                                ((EditText) findViewById(R.id.etTitle)).setText(foodJSON.getString("title"));
                                ((EditText) findViewById(R.id.etFabricante)).setText(foodJSON.getString("producer"));
                                ((EditText) findViewById(R.id.etPesoTotal)).setText(foodJSON.getString("peso"));
                                ((EditText) findViewById(R.id.etHidratos)).setText(foodJSON.getString("hidratos"));
                                ((EditText) findViewById(R.id.etUnidades)).setText(foodJSON.getString("unidades"));
                                // A remote match creates the item if none exists yet so the server
                                // guid can be kept. The later save click then reuses this
                                // instance, keeping its creation time and country.
                                if (AlimentosActivity.this.alimento == null) {
                                    AlimentosActivity.this.alimento = new Alimento();
                                    AlimentosActivity.this.alimento.setCreated(System.currentTimeMillis());
                                    AlimentosActivity.this.alimento.setPais(config.getPais());
                                }
                                // Whether the remote save creates or updates still depends on
                                // get_id(), not on this guid.
                                AlimentosActivity.this.alimento.setGuid(foodGuid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Dismissed after the JSON has been applied or has failed to parse, so
                            // a malformed reply still closes the dialog.
                            apiClient.progressDialog.dismiss();
                        }
                    });
                    } else {
                        AlimentosActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                apiClient.progressDialog.dismiss();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(HttpCall call, IOException e) {
                    // Unlike the response branches, failure dismisses the dialog directly on the
                    // callback thread.
                    apiClient.progressDialog.dismiss();
                }
            });

            if (0!=0) {
                try {
                    JSONObject jObject = new JSONObject((String) null);
                    JSONArray keys = jObject.names();
                    JSONArray values = jObject.toJSONArray(keys);
                    int position = 0;
                    while (position < values.length()) {
                        if (keys.getString(position).equalsIgnoreCase("title")) {
                            ((EditText) findViewById(R.id.etTitle)).setText(values.getString(position));
                        } else if (keys.getString(position).equalsIgnoreCase("producer")) {
                            ((EditText) findViewById(R.id.etFabricante)).setText(values.getString(position));
                        } else if (keys.getString(position).equalsIgnoreCase("peso")) {
                            ((EditText) findViewById(R.id.etPesoTotal)).setText(values.getString(position));
                        } else if (keys.getString(position).equalsIgnoreCase("hidratos")) {
                            ((EditText) findViewById(R.id.etHidratos)).setText(values.getString(position));
                        } else if (keys.getString(position).equalsIgnoreCase("unidades")) {
                            ((EditText) findViewById(R.id.etUnidades)).setText(values.getString(position));
                        }
                        position++;
                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), R.string.dataerror, Toast.LENGTH_SHORT).show();
                }
            }}
    }
        private Integer saveAlimento() {
            // The dialog cannot be cancelled by the user; offline it closes at once, else the
            // remote callbacks or the JSON error path dismiss it.
            this.pDialog = new ProgressDialog(this);
            this.pDialog.setTitle(getString(R.string.wait_pls));
            this.pDialog.setMessage(getString(R.string.savingdata));
            this.pDialog.setIndeterminate(true);
            this.pDialog.setCancelable(false);
            this.pDialog.show();
            // The returned id is always 0; the result of the local save is not read back.
            Integer alimentoId = 0;
            // The local save happens before the network check, so the item is stored on the device
            // even if the remote save later fails.
            alimentoViewModel.saveFood(alimento);
        //Local save done, now for the web
        if (AppUtils.isNetworkAvailable(AlimentosActivity.this)) {
            try {
                // When online the activity stays open here; the callbacks in saveRemote decide
                // whether it finishes.
                saveRemote();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (this.pDialog.isShowing()) this.pDialog.dismiss();
                }

            } else {
                // Offline, the activity finishes right after the local save, with no message
                // shown.
                this.pDialog.dismiss();
                finish();
            }
            return alimentoId;
        }
        /**
         * Does nothing for null. Otherwise it fills every field, turning numbers into text with
         * String.valueOf, so a value of 12.5 shows as "12.5".
         */
        private void populateForm(Alimento alimento) {
        if (alimento != null) {
            EditText etEAN = findViewById(R.id.etEAN);
            EditText etPesoTotal = findViewById(R.id.etPesoTotal);
            EditText etTitle = findViewById(R.id.etTitle);
            EditText etFabricante = findViewById(R.id.etFabricante);
            EditText etHidratos = findViewById(R.id.etHidratos);
            EditText etUnidades = findViewById(R.id.etUnidades);
            etEAN.setText(alimento.getEan());
            // Items whose producer is "lorlemex", in any letter case, hide the EAN and
            // producer rows.
            if (alimento.getProducer().toLowerCase().equals("lorlemex")) {
                LinearLayout llEAN = findViewById(R.id.llEAN);
                llEAN.setVisibility(View.GONE);
                LinearLayout llFabricante = findViewById(R.id.llFabricante);
                llFabricante.setVisibility(View.GONE);
            }
            // The text fields are filled even when their rows are hidden, so a later save still
            // copies their current values.
            etPesoTotal.setText(String.valueOf(alimento.getPeso()));
            etTitle.setText(alimento.getTitle());
            etFabricante.setText(alimento.getProducer());
            etHidratos.setText(String.valueOf(alimento.getHidratos()));
            etUnidades.setText(String.valueOf(alimento.getUnidades()));
        }
    }
    /**
     * Shows a dialog that cannot be cancelled by back or an outside tap; the accept button has a
     * null listener, which just closes it.
     */
    public void showAlertDialog(String title,String msg) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder
                        (AlimentosActivity.this);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(R.string.accept, null);

        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * An item whose get_id() is 0 is sent with create and must get 201; any other id is sent with
     * update and must get 200. Each outcome closes pDialog and shows a toast, and only success
     * finishes the activity.
     */
    public void saveRemote() throws JSONException{
        AppLogger.log("Entra en saveHTTP");
        ApiClient apiClient = new ApiClient(user.getUuid(),user.getUsername(), user.getApikey(), null, AlimentosActivity.this);
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("user", user.getUsername());
        if (alimento.get_id()==0) {
            // The checksum joins the fields with no separators, for example EAN "1", title "Pan",
            // peso "100.0" and hidratos "50.0" give "1Pan100.050.0".
            String checksum = alimento.getEan() + alimento.getTitle() + String.valueOf(alimento.getPeso()) + String.valueOf(alimento.getHidratos());
            apiClient.create("food", params, alimento, checksum, new HttpCallback() {
                @Override
                public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                    int responseCode = response.getCode();
                    String responseString = response.getBody().text();
                    AppLogger.log("onResponse(): "+responseString);
                    if (response.isSuccessful() && response.getCode() == 201) {
                        try {
                            // On 201 the server guid is stored on the item and the item is saved
                            // locally again so the stored record carries it. A parse error skips
                            // this but is still followed by the success toast and finish.
                            JSONObject jObject = new JSONObject(responseString);
                            String result = jObject.getString("code");
                            String foodGUID = jObject.getString("guid");
                            alimento.setGuid(foodGUID);
                            alimentoViewModel.saveFood(alimento);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dialog and toast must run on the UI thread because this callback runs on
                        // another thread.
                        AlimentosActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (AlimentosActivity.this.pDialog.isShowing())
                                    AlimentosActivity.this.pDialog.dismiss();
                                Toast.makeText(AlimentosActivity.this, R.string.save_ok, Toast.LENGTH_SHORT).show();
                            }
                        });
                        // finish() is called from the callback thread right after posting the UI
                        // work, not inside the Runnable.
                        AlimentosActivity.this.finish();
                    } else {
                        // Any other code keeps the activity open with the form intact and only
                        // shows the failure toast.
                        AlimentosActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (AlimentosActivity.this.pDialog.isShowing())
                                    AlimentosActivity.this.pDialog.dismiss();
                                Toast.makeText(AlimentosActivity.this, R.string.save_web_ko, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    AlimentosActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(AlimentosActivity.this, R.string.save_web_ko, Toast.LENGTH_SHORT).show();
                            if (AlimentosActivity.this.pDialog.isShowing()) AlimentosActivity.this.pDialog.dismiss();
                        }
                    });
                }
            });
        } else {
            // The update checksum puts the guid first, so guid "g" before the same fields gives
            // "g1Pan100.050.0".
            String checksum = alimento.getGuid() + alimento.getEan() + alimento.getTitle() + String.valueOf(alimento.getPeso()) + String.valueOf(alimento.getHidratos());
            apiClient.update("food", params, alimento, checksum, new HttpCallback() {
                @Override
                public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                    int responseCode = response.getCode();
                    String responseString = response.getBody().text();
                    AppLogger.log("onResponse(): "+responseString);
                    if (response.isSuccessful() && response.getCode() == 200) {
                        AlimentosActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(AlimentosActivity.this, R.string.save_ok, Toast.LENGTH_SHORT).show();
                                AlimentosActivity.this.pDialog.dismiss();
                            }
                        });
                        // Only a successful 200 finishes the activity; other replies and failures
                        // leave the form open.
                        AlimentosActivity.this.finish();
                    } else {
                        AlimentosActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(AlimentosActivity.this, R.string.save_web_ko, Toast.LENGTH_SHORT).show();
                                AlimentosActivity.this.pDialog.dismiss();
                            }
                        });
                    }
                }
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    // A transport failure keeps the activity open and shows the same failure toast
                    // as a rejected reply.
                    AlimentosActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(AlimentosActivity.this, R.string.save_web_ko, Toast.LENGTH_SHORT).show();
                            if (AlimentosActivity.this.pDialog.isShowing()) AlimentosActivity.this.pDialog.dismiss();
                        }
                    });

                }
            });

        }

    }
    /**
     * Request code 111 ties this request to onRequestPermissionsResult. When the permission is
     * already held, the scanner opens at once.
     */
    public void checkCameraPermission() {
        PermissionHelper permissionHelper = new PermissionHelper();
        // Checking the permissions
        if (!permissionHelper.hasPermission(this, "android.permission.CAMERA")) {
            // Requesting the permission
            permissionHelper.requestPermission(this, "android.permission.CAMERA", 111);
        }else{
            openBarcodeScanner();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 111 is the camera permission request
        if (requestCode == 111) {
            // Checking the grant
            if (grantResults.length == 0) return;
            // The request here asks only for the camera, so every entry must be granted before the
            // scanner opens.
            for (int grantResult : grantResults) {
                // Any denial stops here. An empty grantResults array means the request was
                // interrupted, so the scanner does not open.
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    AppLogger.log("PermissionResult=> Denied");
                    Toast.makeText(AlimentosActivity.this, R.string.permisions, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Reached only when no entry was denied.
            AppLogger.log("PermissionResult=> All Permissions Granted");
                openBarcodeScanner();

        }
    }
}
