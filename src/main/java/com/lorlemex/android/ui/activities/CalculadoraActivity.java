/*
 * Entry screen of the carbohydrate calculator, with two buttons that lead either to a manual
 * calculator or to a food list. The food list is started for a result, and when it returns result
 * code 1, its extras are copied into a start of the per-food calculator. An options item with id
 * 100 starts an external barcode scan, which reflection restricts to the scanner's package. If no
 * activity handles the scan intent, a dialog offers to download the scanner.
 */
package com.lorlemex.android.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CalculadoraActivity extends GAnalyticsActivity {

    /**
     * The method is looked up once by reflection and is null when Intent has no
     * setPackage(String), in which case setPackage below does nothing.
     */
    public static final Method PACKAGE_SETTER;

    /**
     * A dialog to download barcode
     */
    private final static int DIALOG_BARCODE = 100;

    static {
        Method setter;
        try {
            setter = Intent.class.getMethod("setPackage", String.class);
        } catch (NoSuchMethodException ignored) {
            setter = null;
        }
        PACKAGE_SETTER = setter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Ponemos como vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_calculadora_1);
        setTitle(getString(R.string.calculator_title),
                (Toolbar) findViewById(R.id.toolbar));

        //Butterknife
        ButterKnife.bind(this);

        // Color.rgb packs the three channels as 0xFF87C4E7, a light blue.
        int colorPrincipal = Color.rgb(135, 196, 231);
        // The window may have no view with android.R.id.title, so the lookup can return null and
        // the recolouring is skipped.
        final View vecindario = getWindow().findViewById(android.R.id.title);
        if (vecindario != null) {
            final ViewParent parent = vecindario.getParent();
            // The colour goes on the title's parent container, not on the title view itself.
            if (parent != null && parent instanceof View) {
                ((View) parent).setBackgroundColor(colorPrincipal);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated here, but returning true still treats the menu as created.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        if (item.getItemId() == 100) {
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            // When setPackage is available, the intent is limited to the scanner's package so that
            // no other app answers it.
            setPackage(intent);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("SCAN_MODE", "PRODUCT_MODE");

            try {
                // The scan uses request code 0, and its result reaches onActivityResult, which
                // acts only on result code 1.
                startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed activity handles the scan action.
                showDownloadDialog(this,
                        getString(R.string.barcode_title),
                        getString(R.string.barcode_install),
                        getString(R.string.yes),
                        getString(R.string.no));
            }
        }
        return true;
    }

    @OnClick(R.id.btn_alimento)
    public void food() {
        goToFoodList();
    }

    @OnClick(R.id.btn_hidratos)
    public void carbs() {
        Intent intent = new Intent(this, CalculadoraManualActivity.class);
        startActivity(intent);
    }

    private void goToFoodList() {
        Intent intent = new Intent(this, ListadoAlimentosActivity.class);
        intent.putExtra("ARRIVING_FROM", "Calculadora");
        // The list is started with request code 1, and ARRIVING_FROM marks this screen as the
        // caller.
        startActivityForResult(intent, 1);
    }

    /**
     * Resultados de onActivityResult:
     * 1 : Caso de cualquier producto
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The branch tests resultCode, not requestCode, so any started activity that returns 1
        // triggers it, while a standard RESULT_OK (-1) does not.
        if (resultCode == 1) {
            Intent calculadoraProducto = new Intent(this, CalculadoraAlimentoActivity.class);
            DebugLog.log("hidratos alimento: " + intent.getFloatExtra("hidratos", 0));
            // Each extra is copied as a string under the same key, except "title", which is
            // renamed to "alimento".
            calculadoraProducto.putExtra("hidratos", intent.getStringExtra("hidratos"));
            calculadoraProducto.putExtra("alimento", intent.getStringExtra("title"));
            calculadoraProducto.putExtra("equivalencia1unidad", intent.getStringExtra("equivalencia1unidad"));
            calculadoraProducto.putExtra("equivalencia", intent.getStringExtra("equivalencia"));
            calculadoraProducto.putExtra("gramos1unidad", intent.getStringExtra("gramos1unidad"));
            startActivity(calculadoraProducto);
        }
    }

    public void volver(View view) {
        this.finish();
    }

    public void messageAlert(String titulo, String alerta) {
        Utils.showAlertMessage(alerta, this);
    }

    /**
     * Returns a dialog that is already showing. The yes button opens a store search for the
     * scanner package, and the no button only dismisses the dialog.
     */
    private static AlertDialog showDownloadDialog(final Activity activity, CharSequence stringTitle,
                                                  CharSequence stringMessage, CharSequence stringButtonYes, CharSequence stringButtonNo) {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(activity);
        downloadDialog.setTitle(stringTitle);
        downloadDialog.setMessage(stringMessage);
        downloadDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Uri uri = Uri.parse("market://search?q=pname:com.google.zxing.client.android");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // If no app handles the market URI, the exception is swallowed and the tap has
                    // no effect.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // Hmm, market is not installed
                }
            }
        });
        downloadDialog.setNegativeButton(stringButtonNo, new DialogInterface.OnClickListener() {
            // The listener is empty because the dialog dismisses itself after any button tap.
            public void onClick(DialogInterface dialog, int i) {
            }
        });
        return downloadDialog.show();
    }

    /**
     * Wraps the reflective call and swallows any invocation error, which leaves the intent without
     * a package restriction.
     */
    private static void setPackage(Intent intent) {
        if (PACKAGE_SETTER != null) {
            try {
                PACKAGE_SETTER.invoke(intent, "com.google.zxing.client.android");
            } catch (InvocationTargetException | IllegalAccessException re) {
                // Ignored
            }
        }
    }

}
