/*
 * Lists the stored foods, lets the user search, edit or delete them, and fills the list by
 * downloading a chosen food database. A user emission from the view model triggers loadData, which
 * observes the food list. An empty list leads to startDownload, either for the intent's database
 * id or, through selectDatabase, for a choice from a dialog. A server status outside 400, 401, 404
 * and 500 runs importDatabaseTask, which unpacks the archive and saves each JSON chunk through the
 * view model. When opened with "Calculadora", a tap returns the food's values as the activity
 * result.
 */
package com.lorlemex.android.ui.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.common.utils.ZipUtil;
import com.lorlemex.android.database.model.Alimento;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.interfaces.OnAlimentoClickListener;
import com.lorlemex.android.ui.adapters.AlimentosAdapter;
import com.lorlemex.android.ui.viewmodel.ListadoAlimentosViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListadoAlimentosActivity extends GAnalyticsActivity implements OnAlimentoClickListener {

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.rowEquivalencia)
    TextView rowEquivalencia;
    @BindView(R.id.toolbar)
    Toolbar mActionBarToolbar;
    /**
     * Looked up in loadData with findViewById rather than bound by ButterKnife.
     */
    SwipeRefreshLayout contentView;

    /**
     * Taken from the ARRIVING_FROM extra. onAlimentoClick returns a result only for "Calculadora",
     * opens the editor only when it is null, and otherwise ignores taps.
     */
    private String arriving_from = null;

    private AlimentosAdapter mAdapter;
    private ListadoAlimentosViewModel mListadoModel;
    private User mUser;
    /**
     * Index of the last item picked in selectDatabase. The download source sent is always this
     * plus one, so it stays 0 (source 1) until a pick is made.
     */
    private int mItem;

    /**
     * Copy of the latest food list emission, which lets the refresh action tell whether anything
     * is stored.
     */
    private List<Alimento> mAlimentos = new ArrayList<>();
    /**
     * Passed unchanged to getAlimentos; nothing in this class assigns it, so the query is always
     * made with the empty string.
     */
    private String mSearchAlimento = "";
    private final int STORAGE_REQUEST_CODE = 111;
    /**
     * Database id from the intent (0 when the extra is absent, as Bundle.getInt defaults to 0). It
     * is used for one download and then reset to 0.
     */
    private int dataBaseId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.listadoalimentos);
        ButterKnife.bind(this);

        setTitle(getString(R.string.food_list), mActionBarToolbar);

        // The equivalence row is shown when either country flag is stored as true; selectDatabase
        // and the delete actions reset both flags.
        if (Utils.getBooleanPreference(LorleMexApplication.getAppContext(), "is_mexico") ||
            Utils.getBooleanPreference(LorleMexApplication.getAppContext(), "is_colombia")){
            rowEquivalencia.setVisibility(View.VISIBLE);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            arriving_from = extras.getString("ARRIVING_FROM");
            dataBaseId = extras.getInt("database");
        }

        mListadoModel = ViewModelProviders.of(this).get(ListadoAlimentosViewModel.class);
        // Each user emission stores the user and runs loadData again. startDownload reads mUser's
        // uuid, so it must be set before loadData can reach a download.
        mListadoModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(final User user) {
                mUser = user;
                loadData();
            }
        });
    }

    /**
     * Builds a fresh adapter and subscribes to the food list for the current search text.
     */
    private void loadData() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new AlimentosAdapter(new ArrayList<>(), this);
        mList.setAdapter(mAdapter);

        mListadoModel.getAlimentos(mSearchAlimento).observe(this, new Observer<List<Alimento>>() {
            @Override
            public void onChanged(List<Alimento> alimentos) {
                mAlimentos.clear();
                mAlimentos.addAll(alimentos);

                // Example: the intent carries database 3 and storage is empty. The first empty
                // emission downloads source 3 and resets the id to 0, so a later empty emission
                // opens the chooser instead.
                if (alimentos.size() > 0) {
                    mAdapter.updateAlimentos(alimentos);
                } else {
                    if (dataBaseId == 0)
                        selectDatabase();
                    else{
                        startDownload(dataBaseId);
                        dataBaseId = 0;
                    }
                }
            }
        });

        // Pull-to-refresh does nothing here, the refresh indicator is cancelled right away
        contentView = findViewById(R.id.contentView);
        contentView.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (contentView.isRefreshing()) {
                        contentView.setRefreshing(false);
                    }
                }
            }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && data != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtras(data);
            setResult(1, returnIntent);
        }

        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.listadoalimentos, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Both submitting and each keystroke filter the adapter in place; the view model is not
        // queried again.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                mAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.filter(newText);
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_new:
                Intent intent = new Intent(this, AlimentosActivity.class);
                intent.putExtra("ARRIVING_FROM", "ListadoAlimentos_Nuevo");
                // Request code 2 is not checked in onActivityResult, so this screen just finishes
                // when the new-food screen returns.
                startActivityForResult(intent, 2);

                return true;
            case R.id.action_delete:
                // Removes every stored food and clears both country flags. An empty emission that
                // follows then takes the empty-list branch in loadData.
                mListadoModel.deleteAlimentos();
                Utils.saveBooleanPreference(this, "is_mexico", false);
                Utils.saveBooleanPreference(this, "is_colombia", false);

                return true;
            case R.id.action_refresh:
                // Reset first so an empty-list emission also leads to the chooser rather than a
                // re-download of the intent's id. With foods stored, that emission opens the
                // chooser; it is opened here only when there are none to delete.
                dataBaseId = 0;
                mListadoModel.deleteAlimentos();
                if (mAlimentos.isEmpty()) selectDatabase();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks for confirmation, then deletes one food through the view model behind a non-cancellable
     * progress dialog.
     */
    private void deleteRecord(final Alimento alimento) {
        new AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(R.string.delete)
            .setMessage(R.string.really_delete_alimento)
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final ProgressDialog mDialog = new ProgressDialog(ListadoAlimentosActivity.this);
                    mDialog.setTitle(R.string.wait_pls);
                    mDialog.setMessage(getString(R.string.savingdata));
                    mDialog.setIndeterminate(true);
                    mDialog.setCancelable(false);
                    mDialog.show();

                    // The key passed to deleteFood joins getGuid, getEan, getTitle, getPeso and
                    // getHidratos with no separator.
                    String url = alimento.getGuid() + alimento.getEan() + alimento.getTitle() + String.valueOf(alimento.getPeso()) + String.valueOf(alimento.getHidratos());

                    mListadoModel.deleteFood(url, alimento).observe(ListadoAlimentosActivity.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            mDialog.dismiss();

                            // On true the screen closes after the toast; on false it stays open
                            // with the failure toast.
                            if(aBoolean) {
                                Toast.makeText(ListadoAlimentosActivity.this, R.string.save_ok, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(ListadoAlimentosActivity.this, R.string.save_web_ko, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            })
            .setNegativeButton(R.string.no, null).show();

    }

    /**
     * itemCode is sent as the "src" value. When offline, the only button closes the screen, so no
     * download is tried.
     */
    private void startDownload(int itemCode) {

        if(!Utils.isOnline(this)) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(getString(R.string.warning));
            dialog.setMessage(getString(R.string.error_no_internet));
            dialog.setButton(Dialog.BUTTON_NEUTRAL, getString(R.string.accept),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
            dialog.show();
        } else {
            HashMap<String, String> data = new HashMap<>();
            data.put("src", String.valueOf(itemCode));
            data.put("device_id", mUser.getUuid());

            mListadoModel.downloadFood(data, "food/download").observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer statusCode) {
                    // 400, 401, 404 and 500 each get a toast and no import. Any other code, such
                    // as 200, starts the import task.
                    if (statusCode == 400)
                        Toast.makeText(ListadoAlimentosActivity.this, R.string.code400, Toast.LENGTH_SHORT).show();
                    else if (statusCode == 401)
                        Toast.makeText(ListadoAlimentosActivity.this, R.string.code401, Toast.LENGTH_SHORT).show();
                    else if (statusCode == 404)
                        Toast.makeText(ListadoAlimentosActivity.this, R.string.code404, Toast.LENGTH_SHORT).show();
                    else if (statusCode == 500)
                        Toast.makeText(ListadoAlimentosActivity.this, R.string.errorsync, Toast.LENGTH_SHORT).show();
                    else {
                        new importDatabaseTask().execute();
                    }
                }
            });
        }
    }

    /**
     * Returns true from doInBackground when an exception stopped the import. onPostExecute then
     * shows an error toast.
     */
    private class importDatabaseTask extends AsyncTask<Void, Integer, Boolean> {

        private ProgressDialog dialogSynchronization;

        @Override
        protected void onPreExecute() {
            // onPreExecute already runs on the UI thread, so runOnUiThread runs this at once and
            // the dialog exists before any progress update.
            runOnUiThread(new Runnable() {
                public void run() {
                    dialogSynchronization = new ProgressDialog(ListadoAlimentosActivity.this);
                    dialogSynchronization.setCancelable(false);
                    dialogSynchronization.setTitle(R.string.wait_pls);
                    dialogSynchronization.setMessage(getString(R.string.clouddiabetes_sync));
                    dialogSynchronization.setIndeterminate(false);
                    dialogSynchronization.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialogSynchronization.show();
                }
            });
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            boolean error = false;
            String part = "food";

            File externalFilesDir = getExternalFilesDir(null);
            // Archive path: <external files dir>/lorlemex/downloads/food.sdz. It unpacks
            // into the same folder.
            File file = new File(externalFilesDir.getAbsolutePath() + "/lorlemex/downloads/" + part + ".sdz");
            // With no archive the method returns false, so no error toast is shown.
            if (file.exists()) {
                DebugLog.log("Zip existe, se ha descargado ok");

                try {
                    ZipUtil unzip = new ZipUtil(file.getAbsolutePath());
                    unzip.unZip(externalFilesDir.getAbsolutePath() + "/lorlemex/downloads/");

                    // Chunks are read as food_0.dat, food_1.dat and so on until the first missing
                    // index. A gap ends the import, and any later chunks are left unread.
                    File fileData = new File(externalFilesDir.getAbsolutePath() + "/lorlemex/downloads/" + part + "_" + String.valueOf(0) + ".dat");
                    int chunk = 0;
                    // Counts items across all chunks, so progress reflects the whole import and
                    // not the current chunk.
                    int head = 0;
                    while (fileData.exists()) {
                        String jsonData = "";
                        FileInputStream fileZip = new FileInputStream(fileData);
                        try {
                            FileChannel fc = fileZip.getChannel();
                            // Maps the whole chunk read-only and decodes it with the platform
                            // default charset before parsing.
                            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                            jsonData = Charset.defaultCharset().decode(bb).toString();
                        } finally {
                            fileZip.close();
                        }

                        JSONObject jsonResponse = new JSONObject(jsonData);
                        // Each chunk must hold "total" and "result". A missing "total" or bad JSON
                        // leaves the loop through the outer catch and marks the import as failed.
                        int total = jsonResponse.getInt("total");
                        List<Alimento> dataList = new ArrayList<>();

                        try {
                            JSONArray jsonContent = jsonResponse.getJSONArray("result");

                            for (int i = 0; i < jsonContent.length(); i++) {
                                JSONObject data = jsonContent.getJSONObject(i);
                                dataList.add(new Alimento(data));
                                head += 1;
                                //Works from 0 to 100
                                publishProgress(Math.round(head * 100/total));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Saved one chunk at a time, so an error in a later chunk leaves the
                        // earlier chunks stored.
                        mListadoModel.saveAlimentos(dataList);

                        // Each chunk file is deleted once saved, so a rerun does not import it
                        // again.
                        fileData.delete();
                        fileData = new File(externalFilesDir.getAbsolutePath() + "/lorlemex/downloads/" + part + "_" + String.valueOf(++chunk) + ".dat");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    error = true;
                }

                // The archive is deleted after both success and failure.
                file.delete();
            } else
                DebugLog.log("No existe el archivo de alimentos");

            return error;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The isShowing guard skips updates once the dialog has been dismissed.
            if (dialogSynchronization.isShowing())
                dialogSynchronization.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(final Boolean error) {
            if (dialogSynchronization.isShowing()) {
                // The error toast is shown only while the dialog is still up.
                if (error)
                    Toast.makeText(ListadoAlimentosActivity.this, R.string.importLocalError, Toast.LENGTH_SHORT).show();
                dialogSynchronization.dismiss();
            }
        }
    }

    @Override
    public void onAlimentoClick(Alimento alimento) {
        if (arriving_from != null && arriving_from.equals("Calculadora")) {

            DebugLog.log("hidratos alimento: " + alimento.getHidratos());

            // A food whose getHidratos value is not above 0 returns nothing and the screen stays
            // open.
            if (alimento.getHidratos() > 0) {
                Bundle returnBundle = new Bundle();
                returnBundle.putString("title", alimento.getTitle());
                returnBundle.putString("peso", String.valueOf(alimento.getPeso()));
                returnBundle.putString("hidratos", String.valueOf(alimento.getHidratos()));
                returnBundle.putString("unidades", String.valueOf(alimento.getUnidades()));
                returnBundle.putString("gramos1unidad", String.valueOf(alimento.getGramos1unidad()));
                returnBundle.putString("equivalencia", alimento.getCategoria());
                // This key is filled from getPeso, the same value as "peso".
                returnBundle.putString("equivalencia1unidad", String.valueOf(alimento.getPeso()));

                Intent returnIntent = new Intent();
                returnIntent.putExtras(returnBundle);
                setResult(1, returnIntent);
                finish();
            }
        } else {
            // Foods with an empty guid cannot be opened for editing.
            if (arriving_from == null && !alimento.getGuid().equals("")) {
                //Call to modify the food
                Intent intent = new Intent(this, AlimentosActivity.class);
                intent.putExtra("ARRIVING_FROM", "ListadoAlimentos_Editar");
                intent.putExtra("alimento", alimento);

                // Whatever the editor returns, onActivityResult closes this list.
                startActivityForResult(intent, 5);
            }
        }
    }

    @Override
    public void onAlimentoLongClick(Alimento alimento) {
        deleteRecord(alimento);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == STORAGE_REQUEST_CODE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Retries the download for the last chooser pick once storage permission is
                // granted.
                startDownload(mItem + 1);
            }
        }
    }

    /**
     * Clears both country flags before offering the choice, so they stay false if the user
     * cancels.
     */
    private void selectDatabase() {
        Utils.saveBooleanPreference(this, "is_mexico", false);
        Utils.saveBooleanPreference(this, "is_colombia", false);
        String[] items = getResources().getStringArray(R.array.DBFoodArray);

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);

        // Not cancellable, so only the cancel button or a pick closes the dialog; cancelling
        // leaves the list empty.
        builderSingle.setTitle(R.string.selectDBFood).setCancelable(false)
            .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    Utils.saveBooleanPreference(ListadoAlimentosActivity.this, "is_mexico", false);
                    Utils.saveBooleanPreference(ListadoAlimentosActivity.this, "is_colombia", false);

                    // Only indexes 4 and 6 set a flag; every other pick leaves both false.
                    if (item == 4)
                        Utils.saveBooleanPreference(ListadoAlimentosActivity.this, "is_mexico", true);
                    else if (item == 6)
                        Utils.saveBooleanPreference(ListadoAlimentosActivity.this, "is_colombia", true);

                    mItem = item;

                    // Example: picking index 2 stores mItem 2 and downloads source 3.
                    startDownload(mItem + 1);
                }
            })
            .show();
    }
}
