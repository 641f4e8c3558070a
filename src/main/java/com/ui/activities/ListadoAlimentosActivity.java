/*
 * Lists the user's foods, lets the user search them, and fills the list from a server food
 * database. When the view model delivers an empty list, or the refresh menu is used, a dialog
 * offers database sources. The chosen source index plus one is downloaded as a zip to external
 * storage. ImportFoodsTask then unpacks it into numbered JSON page files and saves each page
 * through the view model, showing progress as it goes. Tapping a food either returns it to a
 * calculator caller or opens it for editing. Deleting a food asks for confirmation, posts the
 * deletion to the server and then removes the food locally. selectedIndex is shared between the
 * source dialogs and the permission callback so that a download can resume once storage access is
 * granted.
 */
package com.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.database.model.Alimento;
import com.database.model.User;
import com.lorlemex.android.R;
import com.ui.adapters.AlimentosAdapter;
import com.ui.viewmodel.ListadoAlimentosViewModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AlimentoListener;
import unnamed.AppLogger;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.LiveDataObserver;
import unnamed.PermissionHelper;
import unnamed.ViewModelSource;
import unnamed.ZipExtractor;

public class ListadoAlimentosActivity extends GAnalyticsActivity implements AlimentoListener {
    /**
     * Both views are filled by ButterKnife.bind in onCreate, which must run after setContentView.
     */
    @BindView(R.id.toolbar) Toolbar mActionBarToolbar;
    @BindView(R.id.list) RecyclerView mList;

    /**
     * Stays null until the view model's user LiveData first delivers. Deleting and downloading
     * both read the user's uuid, username and API key from it.
     */
    private User user;

    /**
     * Read from the ARRIVING_FROM extra. It decides whether a tapped food is returned to the
     * caller, opened for editing, or ignored.
     */
    private String arrivingFrom = null;
    private AlimentosAdapter adapter;
    private ListadoAlimentosViewModel viewModel;
    /**
     * A local copy of the most recently delivered food list. The adapter receives its items
     * separately.
     */
    private List<Alimento> alimentos = new ArrayList<>();
    /**
     * Never changed in this class, so getFoods is always requested with an empty query. Searching
     * is done by the adapter's filter instead.
     */
    private String query = "";
    /**
     * Matched in onRequestPermissionsResult to tell this storage request apart from others.
     */
    private final int storagePermissionRequestCode = 111;
    /**
     * The zero-based position chosen in the source dialog. The server source id is this plus one,
     * so the first entry downloads src 1. It is kept in a field so that a permission grant can
     * repeat the same download.
     */
    private int selectedIndex;
    SwipeRefreshLayout swipeRefresh;


    @Override
    public void onCreate(Bundle sis) {
        super.onCreate(sis);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.listadoalimentos);
        ButterKnife.bind(this);

        setTitle(getString(R.string.food_list), mActionBarToolbar);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            arrivingFrom = bundle.getString("ARRIVING_FROM");
        }

        // The view model is obtained through ViewModelSource, which scopes it to this activity.
        viewModel = ViewModelSource.of(this).get(ListadoAlimentosViewModel.class);

        viewModel.getUser().observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(Object user) {
                loadUser((User) user);
            }

            public void loadUser(User user) {
                ListadoAlimentosActivity.this.user = user;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Starts empty. The food observer fills it, and the activity receives tap and
        // delete-request callbacks through AlimentoListener.
        adapter = new AlimentosAdapter(new ArrayList<>(), this);

        mList.setAdapter(adapter);

        viewModel.getFoods(query).observe(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object foods) {
                showFoods((List<Alimento>) foods);
            }

            public void showFoods(@Nullable List<Alimento> foods) {
                alimentos.clear();
                alimentos.addAll(foods);

                // An empty food list triggers the source picker instead of showing an empty
                // screen. For example, choosing the third entry (which = 2) downloads src 3.
                if (foods.size() > 0) {
                    adapter.replaceItems(foods);
                } else {
                    String[] DBFoodArray = getResources().getStringArray(R.array.DBFoodArray);
                    new AlertDialog.Builder(ListadoAlimentosActivity.this)
                            .setTitle(R.string.selectDBFood)
                            .setItems(DBFoodArray, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ListadoAlimentosActivity.this.selectedIndex = which;
                                    downloadFoods(selectedIndex+1);
                                }
                            }).show();
                }
            }
        });

        // Looked up directly rather than bound, after ButterKnife.bind.
        swipeRefresh = findViewById(R.id.contentView);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only hides the spinner again; no data is reloaded.
                if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.listadoalimentos, menu);

        // Both submit and each keystroke filter the adapter's items. Returning true marks the
        // event as handled so the SearchView takes no default action.
        SearchView sv = (SearchView) menu.findItem(R.id.action_search).getActionView();
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                adapter.filter(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.filter(s);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Assumed handled unless the item falls to the default branch, which defers to the
        // superclass.
        boolean handled = true;

        switch(item.getItemId()) {
            case android.R.id.home:
                finish(); break;
            case R.id.action_new:
                // Opens the food editor in create mode with request code 2. onActivityResult only
                // forwards to the superclass, so the result is not used here.
                Intent i = new Intent(this, AlimentosActivity.class);
                i.putExtra("ARRIVING_FROM", "ListadoAlimentos_Nuevo");
                startActivityForResult(i, 2);
                break;
            case R.id.action_delete:
                viewModel.syncFoods();
                break;
            case R.id.action_refresh: // Downloads DB foods
                // Shows the same source picker as the empty-list case. The choice is stored in
                // selectedIndex before the download starts.
                String[] DBFoodArray = getResources().getStringArray(R.array.DBFoodArray);
                new AlertDialog.Builder(this)
                        .setTitle(R.string.selectDBFood)
                        .setItems(DBFoodArray, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectedIndex = which;
                                downloadFoods(which+1);
                            }
                        }).show();
                break;
            default:
                handled = super.onOptionsItemSelected(item); break;
        }
        return handled;
    }

    /**
     * Asks for confirmation, then posts the food to food/delete using the current user's
     * credentials. Every response removes the food from local storage through the view model. A
     * status of 200 also shows a toast and closes this screen. A network failure only dismisses
     * the progress dialog and keeps the food.
     */
    private void deleteAlimento(final Alimento alimento) {
        new AlertDialog.Builder(ListadoAlimentosActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.delete)
                .setMessage(R.string.really_delete_alimento)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ApiClient apiClient = new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), getString(R.string.savingdata), ListadoAlimentosActivity.this);

                        // A string built by concatenating guid, EAN, title, weight and
                        // carbohydrates, in that order. It is passed to post together with the
                        // food, so changing any of these fields changes it.
                        String str = alimento.getGuid() + alimento.getEan() + alimento.getTitle() + String.valueOf(alimento.getPeso()) + String.valueOf(alimento.getHidratos());

                        apiClient.post("food/delete", null, alimento, str, new HttpCallback() {
                            @Override
                            public void onFailure(HttpCall call, IOException e) {
                                // The ApiClient's progressDialog is touched only on the UI thread,
                                // both here and on success.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() { if (apiClient.progressDialog.isShowing()) apiClient.progressDialog.dismiss(); }
                                });
                            }

                            @Override
                            public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                                int httpcode = response.code();
                                AppLogger.log("onResponse(): " + response.body().string());

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (apiClient.progressDialog.isShowing()) apiClient.progressDialog.dismiss();
                                    }
                                });

                                AppLogger.log("onSuccess: " + response.toString());
                                // Only an exact 200 counts as success here. Any other successful
                                // 2xx code takes the empty else branch.
                                if (response.isSuccessful() && response.code() == 200) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(ListadoAlimentosActivity.this, R.string.save_ok, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // Closes the list activity itself after a confirmed server
                                    // deletion.
                                    finish();
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                }

                                // Reached after any HTTP response, including rejected ones, so the
                                // local food is removed even when the server status is not 200. It
                                // runs on the callback's thread.
                                viewModel.deleteFood(alimento);
                            }
                        });

                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * src is one-based. Without write access to external storage, this only requests the
     * permission and returns; onRequestPermissionsResult calls back here with selectedIndex + 1
     * once access is granted.
     */
    private void downloadFoods(final int src) {

        PermissionHelper permissionHelper = new PermissionHelper();
        if (!permissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, storagePermissionRequestCode);
        } else {

            // The server receives the source number and the user's uuid as device_id.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("src", String.valueOf(src));
            params.put("device_id", user.getUuid());

            final ApiClient apiClient = new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), "", this);

            apiClient.get("food/download", params, "", new HttpCallback() {
                @Override
                public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                    final int httpcode = response.code();
                    if (response.isSuccessful()) {
                        File sdcard = Environment.getExternalStorageDirectory();
                        // The archive always goes to the same path, overwriting any earlier
                        // download. ImportFoodsTask reads and deletes that exact path, so the two
                        // must stay in sync.
                        File zipFile = new File(sdcard.getAbsolutePath() + "/lorlemex/downloads/food.sdz");

                        InputStream input = new BufferedInputStream(response.body().byteStream());
                        try {
                            OutputStream output = new FileOutputStream(zipFile);
                            try {
                                // Copies the body in 1024-byte chunks until read() returns -1. The
                                // nested finally closes the output and then the input, even if the
                                // copy fails.
                                byte[] data = new byte[1024];
                                long total = 0;
                                int count;
                                while ((count = input.read(data)) != -1) {
                                    total += count;
                                    output.write(data, 0, count);
                                }

                                output.flush();
                            } finally {
                                try { output.close(); } finally { input.close(); }
                            }
                        } catch (IOException e) {
                            // On a write or read error the client is released and the exception is
                            // rethrown, so the import task is never started for a partial file.
                            input.close();
                            apiClient.release();
                            throw e;
                        }

                        // Starts only after the zip has been fully written and closed. It is
                        // launched from the HTTP callback rather than from the UI code.
                        new ImportFoodsTask().execute();
                    } else {
                        // A non-success status is shown as a toast: 400, 401 and 404 each have
                        // their own message, and any other code shows the generic sync error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (httpcode == 400) Toast.makeText(ListadoAlimentosActivity.this, R.string.code400, Toast.LENGTH_SHORT).show();
                                else if (httpcode == 401) Toast.makeText(ListadoAlimentosActivity.this, R.string.code401, Toast.LENGTH_SHORT).show();
                                else if (httpcode == 404) Toast.makeText(ListadoAlimentosActivity.this, R.string.code404, Toast.LENGTH_SHORT).show();
                                else Toast.makeText(ListadoAlimentosActivity.this, R.string.errorsync, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    // The client is released after both the success and error paths. On a failed
                    // copy it was already released in the catch block before the rethrow.
                    apiClient.release();
                }

                @Override
                public void onFailure(HttpCall call, IOException e) {
                    apiClient.release();
                }
            });
        }
    }

    /**
     * Only the exact value "Calculadora" returns the food to the caller. With no ARRIVING_FROM, a
     * food opens in the editor only if its guid is non-empty. Any other value ignores the tap.
     */
    @Override
    public void onAlimentoSelected(Alimento alimento) {
        // Si viene desde la Calculadora devuelve el alimento
        if (arrivingFrom != null && arrivingFrom.equals("Calculadora")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", alimento.getTitle());
            bundle.putString("peso", String.valueOf(alimento.getPeso()));
            // Every value is passed as a String, so the caller must parse peso, hidratos and
            // unidades back.
            bundle.putString("hidratos", String.valueOf(alimento.getHidratos()));
            bundle.putString("unidades", String.valueOf(alimento.getUnidades()));

            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The result code is 1 (Activity.RESULT_FIRST_USER), not RESULT_OK, so the caller has
            // to test for 1.
            setResult(1, intent);
            finish();
            // Si no viene desde la Calculadora y el alimento es editable se edita
        } else if (arrivingFrom == null && !alimento.getGuid().equals("")) {
            Intent intent = new Intent(ListadoAlimentosActivity.this, AlimentosActivity.class);
            intent.putExtra("ARRIVING_FROM", "ListadoAlimentos_Editar");
            intent.putExtra("alimento", alimento);
            // Opens the editor in edit mode with request code 1 and passes the food as an extra.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onAlimentoDeleteRequested(Alimento alimento) {
        deleteAlimento(alimento);
    }

    /**
     * Imports the downloaded archive off the UI thread. The work runs in this order: the dialog is
     * set up, the archive is unzipped, each page file is parsed and saved in turn, and finally the
     * dialog is dismissed.
     */
    class ImportFoodsTask extends AsyncTask<Void, Integer, Boolean> {
        private ProgressDialog progressDialog;

        public ImportFoodsTask() {
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on whatever thread calls execute, here the HTTP callback thread.
            // That thread gets a looper if it has none, and the dialog itself is built on the UI
            // thread.
            if (Looper.myLooper() == null) Looper.prepare();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(ListadoAlimentosActivity.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setTitle(R.string.wait_pls);
                    progressDialog.setMessage(getString(R.string.clouddiabetes_sync));
                    progressDialog.setIndeterminate(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.show();
                }
            });
        }

        @Override
        protected Boolean doInBackground(Void... args) {
            // Becomes true only when the outer catch fires. A missing archive returns false
            // without any message.
            Boolean hasError = false;
            File sdcard = Environment.getExternalStorageDirectory();

            File zipFile = new File(sdcard.getAbsolutePath() + "/lorlemex/downloads/food.sdz");
            if (zipFile.exists()) {
                AppLogger.log("Zip existe, se ha descargado ok");

                try {
                    ZipExtractor unzipper = new ZipExtractor(zipFile.getAbsolutePath());
                    // Extracts into the downloads folder, which is expected to hold page files
                    // named food_0.dat, food_1.dat and so on. The loop below stops at the first
                    // missing number.
                    unzipper.extract(sdcard.getAbsolutePath() + "/lorlemex/downloads/");

                    int page = 0;
                    int total = 0;
                    int processing = 0;
                    File file = new File(sdcard.getAbsolutePath() + "/lorlemex/downloads/" + "food_" + String.valueOf(page) + ".dat");
                    JSONObject jObject;
                    while (file.exists()) {

                        FileInputStream stream = new FileInputStream(file);
                        String jString = null;
                        try {
                            FileChannel fc = stream.getChannel();
                            // The whole page file is memory-mapped read-only and decoded with the
                            // platform default charset.
                            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                            jString = Charset.defaultCharset().decode(bb).toString();
                        } finally {
                            stream.close();
                        }

                        jObject = new JSONObject(jString);
                        // total is read again from each page, while processing keeps counting
                        // across all pages. If a page reports total 0 and still has results, the
                        // division throws ArithmeticException, which the outer catch turns into
                        // hasError.
                        total = jObject.getInt("total");
                        List<Alimento> foods = new ArrayList<>();

                        try {
                            JSONArray jArray = jObject.getJSONArray("result");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject element = jArray.getJSONObject(i);
                                foods.add(i, new Alimento(element));
                                processing++;

                                // The integer division truncates before Math.round sees the value.
                                // For example, processing 1 of total 3 gives 100 / 3 = 33, and 125
                                // of 250 gives 50.
                                int progreso = Math.round(processing * 100 / total);
                                publishProgress(progreso);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Saved one page at a time, so earlier pages stay stored even if a later
                        // page fails.
                        viewModel.saveFoods(foods);

                        // The page is deleted once saved, and the next number is tried. Pages that
                        // were deleted are not imported again on a rerun.
                        file.delete();
                        page++;
                        file = new File(sdcard.getAbsolutePath() + "/lorlemex/downloads/" + "food_" + String.valueOf(page) + ".dat");
                    }

                } catch (Exception e) {
                    // A zip, file or top-level JSON error ends the loop at the current page and
                    // shows the failure message. The archive is still deleted below.
                    e.printStackTrace();
                    hasError = true;
                }

                // The archive is removed whether or not extraction or parsing failed, so a retry
                // needs a new download.
                zipFile.delete();

            } else {
                AppLogger.log("No existe el archivo de alimentos");
            }

            return hasError;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Progress is applied only while the dialog is showing.
            if (progressDialog.isShowing()) {
                progressDialog.setProgress(progress[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean hasError) {
            // The import error toast appears only if the dialog is still on screen, and the dialog
            // is then dismissed whether or not there was an error.
            if (progressDialog.isShowing()) {
                if (hasError) {
                    Toast.makeText(ListadoAlimentosActivity.this, R.string.importLocalError, Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storagePermissionRequestCode) {
            // When access is granted, the download is repeated with the source chosen before the
            // request. A denial, or an empty grant result, does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFoods(selectedIndex + 1);
            }
        }
    }
}
