/*
 * Edits or creates a food record with EAN, name, producer, total weight, carbohydrates and units.
 * The form is filled by hand, from a record passed in the launching intent, or from a barcode
 * scan. An EAN_13 scan first looks the code up through the view model. When nothing is stored
 * there, it asks the view model for API data keyed by the code plus the configured country. Saving
 * checks the required fields, copies the form into mAlimento, stores it through the view model
 * and, when online, also sends it to the server by one of two calls chosen by the record's id. The
 * user and config arrive asynchronously from LiveData observers and are read when saving or
 * looking up.
 */
package com.lorlemex.android.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Alimento;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.repository.FoodRepository;
import com.lorlemex.android.ui.viewmodel.AlimentoViewModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class AlimentosActivity extends GAnalyticsActivity {
    /**
     * Only onRequestPermissionsResult compares against this code; results with other codes are
     * only passed to the superclass there.
     */
    private final static int CAMERA_REQUEST_CODE = 111;
    private AlimentoViewModel mAlimentoViewModel;
    /**
     * Holds the ARRIVING_FROM extra. ListadoAlimentos_Editar loads a passed record, and
     * ListadoAlimentos_Nuevo starts with an empty form.
     */
    private String arriving_from = null;
    private ActivityResultLauncher<String> permCameraReqLauncher;
    /**
     * Null until an edit extra supplies a record or the save button builds a new one; later saves
     * in the same activity reuse and overwrite that object.
     */
    private Alimento mAlimento;
    private Toolbar mToolbar;
    private User mUser;
    private Config mConfig;
    private Button btnGuardarAlimento;
    /**
     * A field rather than a local so that guardar, its catch block and the server callbacks in
     * saveHTTP can all dismiss the same dialog.
     */
    private ProgressDialog loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.alimentos);

        mToolbar = findViewById(R.id.toolbar);
        // When the window has a platform title view, its parent gets a light blue background;
        // without one nothing is tinted.
        View window_title = getWindow().findViewById(android.R.id.title);
        if (window_title != null) {
            ViewParent parent = window_title.getParent();
            if ((parent != null) && (parent instanceof View)) {
                View view = (View) parent;
                view.setBackgroundColor(Color.rgb(135, 196, 231));
            }
        }

        // Both observers use this activity as lifecycle owner, so mUser and mConfig stay null
        // until the LiveData first delivers a value.
        mAlimentoViewModel = ViewModelProviders.of(AlimentosActivity.this).get(AlimentoViewModel.class);
        mAlimentoViewModel.getUser().observe(AlimentosActivity.this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                mUser = user;
            }
        });

        mAlimentoViewModel.getConfig().observe(AlimentosActivity.this, new Observer<com.lorlemex.android.database.model.Config>() {
            @Override
            public void onChanged(com.lorlemex.android.database.model.Config config) {
                mConfig = config;
            }
        });

        //Recuperamos los extras, para ver si venimos a editar o crear nuevo:
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            arriving_from = extras.getString("ARRIVING_FROM");
            // The two recognised values choose edit or new mode; any other value leaves the
            // toolbar title untouched and the form empty.
            if (arriving_from.equals("ListadoAlimentos_Editar")) {
                // mAlimento must be assigned before cargarAlimento runs, because that method reads
                // every field from mAlimento and uses its argument only for the null check.
                mAlimento = (Alimento)extras.getSerializable("alimento");

                setTitle(getString(R.string.edit_food), mToolbar);
                cargarAlimento(mAlimento);
            }

            if (arriving_from.equals("ListadoAlimentos_Nuevo")) {
                setTitle(getString(R.string.new_food), mToolbar);
            }
        }

        // initControls only attaches the save listener, so running it after cargarAlimento keeps
        // the prefilled text.
        initControls();

        // Registered during onCreate, before the activity starts, as registerForActivityResult
        // requires. A grant starts the scanner at once, and a denial only shows a toast.
        permCameraReqLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.RequestPermission(),
                        isGranted -> {
                            if (isGranted) {
                                startScanner();
                            } else {
                                Toast.makeText(AlimentosActivity.this, "Permiso de cámara denegado", Toast.LENGTH_SHORT).show();
                            }
                        }
                );

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.alimentos, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pulsa menú de la lente del código de barras!
        if (item.getItemId() == R.id.action_barcode) {
            //1.- Primero, he de pedir permisos de cámara en ejecución:
            askPermissions();
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so items other than the barcode and home buttons are also
        // reported as consumed.
        return true;
    }

    /**
     * Starts the ZXing scan screen restricted to product barcode formats, with beep, locked
     * orientation and image capture. Its result returns through onActivityResult.
     */
    public void startScanner() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.PRODUCT_CODE_TYPES);
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setBarcodeImageEnabled(true);
        intentIntegrator.initiateScan();
    }

    protected void initControls() {
        //////////////////////////////////
        // Botón de Guardar Alimento:
        //////////////////////////////////
        btnGuardarAlimento = (Button) findViewById(R.id.btnGuardarAlimento);
        btnGuardarAlimento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etEan = (EditText) findViewById(R.id.etEAN);
                EditText etPesoTotal = (EditText) findViewById(R.id.etPesoTotal);
                EditText etTitle = (EditText) findViewById(R.id.etTitle);
                EditText etFabricante = (EditText) findViewById(R.id.etFabricante);
                EditText etHidratos = (EditText) findViewById(R.id.etHidratos);
                EditText etUnidades = (EditText) findViewById(R.id.etUnidades);

                // Checks name, then carbohydrates, then total weight. The first empty one shows an
                // alert, turns its mandatory marker red and takes focus, so one click reports only
                // one missing field.
                if (etTitle.getText().length() == 0) {
                    messageAlert(getString(R.string.warning), getString(R.string.alimentonombre));
                    ((TextView) findViewById(R.id.name_obligatorio)).setTextColor(Color.RED);
                    etTitle.requestFocus();
                    return;
                }
                else if (etHidratos.getText().length() == 0) {
                    messageAlert(getString(R.string.warning), getString(R.string.calc_hidratos100gr));
                    ((TextView) findViewById(R.id.carbs_obligatorio)).setTextColor(Color.RED);
                    etHidratos.requestFocus();
                    return;
                }
                else if (etPesoTotal.getText().length() == 0) {
                    messageAlert(getString(R.string.warning), getString(R.string.pesototalalimento));
                    ((TextView) findViewById(R.id.peso_obligatorio)).setTextColor(Color.RED);
                    etPesoTotal.requestFocus();
                    return;
                }

                // Units are optional: an empty field is saved as 1 unit.
                if (etUnidades.getText().length() == 0) {
                    etUnidades.setText("1");
                }

                ((TextView) findViewById(R.id.carbs_obligatorio)).setTextColor(Color.LTGRAY);
                ((TextView) findViewById(R.id.name_obligatorio)).setTextColor(Color.LTGRAY);
                ((TextView) findViewById(R.id.peso_obligatorio)).setTextColor(Color.LTGRAY);

                // One timestamp serves as both created and updated time for a new record, so the
                // two match exactly.
                Long now = System.currentTimeMillis();

                // Created time and country are set only when a record is new; on edits they keep
                // their old values while the user and all form fields are overwritten.
                if (mAlimento==null) {
                    mAlimento = new Alimento();
                    mAlimento.setCreated(now);
                    mAlimento.setPais(mConfig.getPais());
                }

                mAlimento.setUser(mUser.getUsername());
                mAlimento.setEan(etEan.getText().toString());
                mAlimento.setTitle(etTitle.getText().toString());
                mAlimento.setProducer(etFabricante.getText().toString());
                mAlimento.setPeso(Utils.toFloat(etPesoTotal.getText().toString()));
                mAlimento.setHidratos(Utils.toFloat(etHidratos.getText().toString()));
                mAlimento.setUnidades(Utils.toInt(etUnidades.getText().toString()));
                mAlimento.setUpdated(now);

                guardar();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to the superclass. A cancelled scan has null contents and changes nothing.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                final String contents = data.getStringExtra("SCAN_RESULT");
                String format = data.getStringExtra("SCAN_RESULT_FORMAT");

                EditText etEan = (EditText) findViewById(R.id.etEAN);

                // Only EAN_13 codes trigger a lookup and fill the EAN field; other product
                // formats, such as an EAN_8 code, leave the form unchanged.
                if (format.equalsIgnoreCase("EAN_13")) {
                    ProgressDialog loading = ProgressDialog.show(this,"",getString(R.string.recoveringinfo),true);
                    // loadAlimento runs on every emission of this lookup, each time with the same
                    // scanned code.
                    mAlimentoViewModel.getAlimentoPorEan(contents.toString()).observe(AlimentosActivity.this, new Observer<Alimento>() {
                        @Override
                        public void onChanged(Alimento alimentoGuardado) {
                            loadAlimento(alimentoGuardado, contents);
                        }
                    });
                    loading.dismiss();
                    etEan.setText(contents);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * When the code is stored locally, the form is filled from that record. Otherwise the API is
     * queried. Only the API path copies a GUID, and only into a record that already exists in
     * mAlimento.
     */
    private void loadAlimento(Alimento alimentoGuardado, String contents) {
        if (alimentoGuardado != null) {
            ((EditText) findViewById(R.id.etTitle)).setText(alimentoGuardado.getTitle());
            ((EditText) findViewById(R.id.etFabricante)).setText(alimentoGuardado.getProducer());
            ((EditText) findViewById(R.id.etPesoTotal)).setText(String.valueOf(alimentoGuardado.getPeso()));
            ((EditText) findViewById(R.id.etHidratos)).setText(String.valueOf(alimentoGuardado.getHidratos()));
            ((EditText) findViewById(R.id.etUnidades)).setText(String.valueOf(alimentoGuardado.getUnidades()));
        } else {
            // Hash = ean + config.getPais()
            String hash = contents.toString() + mConfig.getPais();
            // For a scanned code 1234 and country ES, the key passed with the code is 1234ES;
            // mConfig must have been delivered by this point.
            mAlimentoViewModel.getFoodFromApi(contents.toString(), hash).observe(AlimentosActivity.this, new Observer<FoodRepository.AlimentoApi>() {
                @Override
                public void onChanged(FoodRepository.AlimentoApi alimentoApi) {
                    // A null API answer leaves the form exactly as it was.
                    if (alimentoApi != null) {
                        ((EditText) findViewById(R.id.etTitle)).setText(alimentoApi.getTitle());
                        ((EditText) findViewById(R.id.etFabricante)).setText(alimentoApi.getProducer());
                        ((EditText) findViewById(R.id.etPesoTotal)).setText(String.valueOf(alimentoApi.getPeso()));
                        ((EditText) findViewById(R.id.etHidratos)).setText(String.valueOf(alimentoApi.getHidratos()));
                        ((EditText) findViewById(R.id.etUnidades)).setText(String.valueOf(alimentoApi.getUnidades()));
                        if (mAlimento != null) mAlimento.setGuid(alimentoApi.getGuid());
                    }
                }
            });
        }
    }

    /**
     * Shows a non-cancelable progress dialog, saves locally, and saves to the server only when
     * online. Offline the dialog closes at once; otherwise the server callback or a JSONException
     * closes it. The returned value is always 0.
     */
    private Integer guardar() {
        loading = new ProgressDialog(this);
        loading.setTitle(getString(R.string.wait_pls));
        loading.setMessage(getString(R.string.savingdata));
        loading.setIndeterminate(true);
        loading.setCancelable(false);
        loading.show();

        Integer resp = 0;

        // The local save happens before the connectivity check, so the record is stored on the
        // device even when the server save is skipped or fails.
        mAlimentoViewModel.saveAlimento(mAlimento);
        if (Utils.isOnline(this)) {
            try {
                saveHTTP();
            } catch (JSONException e) {
                e.printStackTrace();
                if( loading.isShowing() ) {
                    loading.dismiss();
                }
            }
        } else {
            loading.dismiss();
        }

        return resp;
    }

    /**
     * Fills the six fields from mAlimento. A null argument leaves the form empty.
     */
    private void cargarAlimento(Alimento alimento) {
        if (alimento != null) {
            EditText etEan = (EditText) findViewById(R.id.etEAN);
            EditText etPesoTotal = (EditText) findViewById(R.id.etPesoTotal);
            EditText etTitle = (EditText) findViewById(R.id.etTitle);
            EditText etFabricante = (EditText) findViewById(R.id.etFabricante);
            EditText etHidratos = (EditText) findViewById(R.id.etHidratos);
            EditText etUnidades = (EditText) findViewById(R.id.etUnidades);

            etEan.setText(mAlimento.getEan());
            // A producer of "lorlemex", in any letter case, hides the EAN and producer rows.
            if (mAlimento.getProducer().toLowerCase().equals("lorlemex")) {
                ((LinearLayout)findViewById(R.id.llEAN)).setVisibility(View.GONE);
                ((LinearLayout)findViewById(R.id.llFabricante)).setVisibility(View.GONE);
            }
            // Numbers are shown through String.valueOf, so a stored weight of 250 appears as
            // 250.0.
            etPesoTotal.setText(String.valueOf(mAlimento.getPeso()));
            etTitle.setText(mAlimento.getTitle());
            etFabricante.setText(mAlimento.getProducer());
            etHidratos.setText(String.valueOf(mAlimento.getHidratos()));
            etUnidades.setText(String.valueOf(mAlimento.getUnidades()));
        }
    }

    /**
     * Shows a non-cancelable alert whose only button closes it, so the user has to tap accept to
     * continue.
     */
    public void messageAlert(String titulo, String mensaje) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(mensaje );
        dialog.setTitle(titulo);
        dialog.setPositiveButton(R.string.accept, null);
        dialog.setCancelable(false);
        dialog.create().show();
    }

    public void saveHTTP() throws JSONException {
        com.lorlemex.android.common.utils.DebugLog.log("Entra en saveHTTP");
        Map<String, String> params = new HashMap<String, String>();
        params.put("user", mUser.getUsername());

        // An id of 0 takes the saveAlimentoHttp path. Any other id takes putAlimentoHttp, whose
        // hash also starts with the GUID.
        if (mAlimento.get_id() == 0) {
            // Concatenates without separators: EAN 123, title Pan, weight 100.0 and carbohydrates
            // 50.0 give 123Pan100.050.0.
            String hash = mAlimento.getEan() + mAlimento.getTitle()+String.valueOf(mAlimento.getPeso())+String.valueOf(mAlimento.getHidratos());
            mAlimentoViewModel.saveAlimentoHttp(hash, mAlimento).observe(AlimentosActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // The Boolean picks the success or web-failure toast. Either way the shared
                    // dialog is closed if it is still showing.
                    int res = aBoolean ? R.string.save_ok : R.string.save_web_ko;

                    Toast.makeText(AlimentosActivity.this, res, Toast.LENGTH_SHORT).show();

                    if( loading.isShowing() ) {
                        loading.dismiss();
                    }
                }
            });
        } else {
            // Same concatenation as the new-record hash with the GUID in front; a GUID of g1 and
            // the values above give g1123Pan100.050.0.
            String hash = mAlimento.getGuid() + mAlimento.getEan() + mAlimento.getTitle() + String.valueOf(mAlimento.getPeso()) + String.valueOf(mAlimento.getHidratos());

            mAlimentoViewModel.putAlimentoHttp(hash, mAlimento).observe(AlimentosActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Same handling as the new-record branch: the toast follows the result, and
                    // the dialog closes in both cases.
                    int res = aBoolean ? R.string.save_ok : R.string.save_web_ko;

                    Toast.makeText(AlimentosActivity.this, res, Toast.LENGTH_SHORT).show();

                    if( loading.isShowing() ) {
                        loading.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Runs guardar off the main thread and then closes its own dialog. It shows a success toast
     * only when the result equals 1, passes the result to setResult and finishes the activity.
     */
    private class saveData extends AsyncTask<Void, Void, Integer> {
        private final ProgressDialog dialog = new ProgressDialog(AlimentosActivity.this);
        @Override
        protected void onPreExecute() {
            dialog.setMessage(getString(R.string.savingdata));
            dialog.show();
        }

        @Override
        protected void onPostExecute(final Integer success) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            if (success==1) {
                Toast.makeText(getApplicationContext(), R.string.save_ok, Toast.LENGTH_SHORT).show();
            }

            Intent intent = new Intent();
            setResult(success, intent);
            finish();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return guardar();
        }
    }


    /**
     * Scans right away when the camera permission is already held; otherwise the launcher asks,
     * and its callback starts the scanner on a grant.
     */
    public void askPermissions(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            // Requesting the permission
            permCameraReqLauncher.launch(Manifest.permission.CAMERA);
        }
        else {
            startScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry stops with a toast. The scanner starts only when no entry is denied,
        // which also holds for an empty grantResults array.
        if (requestCode == CAMERA_REQUEST_CODE) {
            for (int results : grantResults) {
                if (results == PackageManager.PERMISSION_DENIED) {
                    com.lorlemex.android.common.utils.DebugLog.log("PermissionResult=> Denied");
                    Toast.makeText(AlimentosActivity.this, R.string.permisions,Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            com.lorlemex.android.common.utils.DebugLog.log("PermissionResult=> " + "All Permissions Granted");
            startScanner();
        }
    }

}
