/*
 * Hosts a carbohydrate calculator that works in two directions: from a carbohydrate target to the
 * grams of food needed, and from grams of food to its carbohydrate content. Three numeric fields
 * are filled through a number picker whose callback, onDialogNumberSet, writes "value unit" text
 * that the calculations later split at the first space. The profile config sets carbMode and
 * ratio, which decide whether amounts are grams of carbohydrate or servings. A food picked from
 * the food list fills the per-100 g carbohydrate field and adds the food's name to the result
 * dialog. The options menu can also start an external barcode scanner.
 */
package com.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.database.model.ConfigMinimal;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.lorlemex.android.R;
import com.ui.viewmodel.ProfileViewModel;
import com.ui.views.SDEditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.CalculationResultDialog;
import unnamed.AppUtils;
import unnamed.LiveDataObserver;
import unnamed.w;

public class CalculadoraActivity extends GAnalyticsActivity implements NumberPickerDialogFragment.NumberPickerDialogHandler {
    @BindView(R.id.etHidratos)
    SDEditText etHidratos;
    @BindView(R.id.etTotalGramos)
    SDEditText etTotalGramos;
    @BindView(R.id.etTotalCarbo)
    SDEditText etTotalCarbo;
    @BindView(R.id.btn_alimento)
    Button buttonAlimento;
    /**
     * 0 means amounts are entered as carbohydrate, 1 means servings; the calculations multiply or
     * divide by ratio only when it is 1.
     */
    private int carbMode;
    /**
     * Carbohydrate per serving: in serving mode, servings times ratio gives carbohydrate.
     */
    private int ratio;
    /**
     * Name of the food chosen from the list, or null when none has been chosen; it adds a food
     * line to the result dialogs.
     */
    private String foodTitle = null;
    /**
     * Numeric part of the carbohydrate field, set by calculateGrams and reused in the result text.
     */
    private String carbValue = null;
    /**
     * Numeric part of the grams field, set by calculateCarbs and reused in the result text.
     */
    private String gramsText = null;
    /**
     * Static, so these values are shared by every instance of the activity; onActivityResult
     * resets units before each result.
     */
    private static int units = 0;
    private static float foodWeight = 0.0f;
    @BindView(R.id.toolbar)
    Toolbar mActionBarToolbar;
    /**
     * Intent.setPackage, looked up by reflection once when the class loads; it stays null when the
     * lookup fails, and setScanPackage then does nothing.
     */
    public static final Method setPackageMethod;

    static {
        Method method;
        try {
            method = Intent.class.getMethod("setPackage", String.class);
        } catch (NoSuchMethodException e) {
            method = null;
        }
        setPackageMethod = method;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is the portrait orientation constant, so the calculator stays in portrait.
        setRequestedOrientation(1);
        setContentView(R.layout.calculadora);
        ButterKnife.bind(this);
        // 17 is the centre gravity constant.
        this.etHidratos.setGravity(17);
        this.setTitle(this.getString(R.string.calculator_title), mActionBarToolbar);

        View title;
        ViewParent toolbar;
        title = getWindow().findViewById(android.R.id.title);

        // If the window has a title view, its parent gets a fixed background colour; without a
        // title view nothing is tinted.
        if (title != null) {
            toolbar = title.getParent();
            if ((toolbar != null) && (toolbar instanceof View))
                ((View) toolbar).setBackgroundColor(Color.rgb(135, 196, 231));
        }

        // The inputs are set up only when the profile config arrives, not earlier in onCreate.
        // Each config delivered stores carbMode and ratio and then runs configureInputs again, so
        // the carbohydrate hint follows the current mode.
        w.a(this).a(ProfileViewModel.class).getConfigMinimal().a(this, new LiveDataObserver() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyProfile((ConfigMinimal) o);
            }

            public void applyProfile(@Nullable ConfigMinimal configuracion) {
                carbMode = configuracion.getCh();
                ratio = configuracion.getRatioserving();
                configureInputs();
            }
        });

    }

    public void onDestroy() {
        super.onDestroy();

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Returns true for every item. Home closes the screen. Item 100 starts a barcode scan with
     * request code 0, and its result also arrives in onActivityResult.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == 100) {
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            // Pins the intent to the scanner's package when setPackage is available.
            setScanPackage(intent);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("SCAN_MODE", "PRODUCT_MODE");

            try {
                startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException e) {
                showBarcodeDialog(this, getString(R.string.barcode_title), getString(R.string.barcode_install), getString(R.string.yes), getString(R.string.no));
            }
        }
        return true;
    }

    /**
     * Each field gets a maximum of 5000, one decimal place and a reference code. The codes 10000,
     * 10001 and 10002 are the same ones onDialogNumberSet switches on to find which field the
     * picker filled.
     */
    protected void configureInputs() {
        this.etTotalGramos.setMax(5000);
        this.etTotalGramos.setDecimal(1);
        this.etTotalGramos.setReference(10000);
        this.etTotalGramos.setFragmentManager(this.getSupportFragmentManager());

        this.etTotalCarbo.setMax(5000);
        this.etTotalCarbo.setDecimal(1);
        this.etTotalCarbo.setReference(10001);
        this.etTotalCarbo.setFragmentManager(this.getSupportFragmentManager());
        this.etTotalCarbo.setHint(this.carbMode == 0 ? this.getString(R.string.ch) : this.getString(R.string.servings));

        this.etHidratos.setMax(5000);
        this.etHidratos.setDecimal(1);
        this.etHidratos.setReference(10002);
        this.etHidratos.setFragmentManager(this.getSupportFragmentManager());
    }

    /**
     * calculateGrams returns 0 after showing its own warning whenever input is missing or invalid,
     * so a 0 result means no dialog. carbValue, set during that call, supplies the text of the
     * carbohydrate line.
     */
    @OnClick({R.id.btnCalcularPeso})
    public void calculoPesoAconsumir()
    {
        float gramos = calculateGrams();
        if (gramos != 0.0F) {
            String carbText;
            if (this.carbMode == 0) {
                carbText = String.format(this.getString(R.string.calculator_carb), carbValue);
            } else {
                carbText = String.format(this.getString(R.string.calculator_servings), carbValue);
            }
            String gramosText = String.format(this.getString(R.string.calculator_gr), String.valueOf(gramos));
            String foodText = this.foodTitle == null ? null : String.format(this.getString(R.string.calculator_food), this.foodTitle);
            // The final argument is true here and false in calcularcarboHidratos.
            CalculationResultDialog alert = new CalculationResultDialog(this, carbText, gramosText, foodText, true);
            alert.show();
        }

    }

    /**
     * Mirror of calculoPesoAconsumir: calculateCarbs returns 0 on invalid input, and on success it
     * has already stored gramsText for the grams line.
     */
    @OnClick({R.id.btnCalcularHidratos})
    public void calcularcarboHidratos(){
        float carbos;
        String foodText;
        String gramosText;
        String carbText;

        carbos = this.calculateCarbs();
        if ((double)carbos != 0.0D) {
            // With no food chosen, a fixed string takes the place of the food line.
            if (this.foodTitle == null) {
                foodText = this.getString(R.string.are);
            } else {
                foodText = String.format(this.getString(R.string.calculator_food_ch), this.foodTitle);
            }

            gramosText = String.format(this.getString(R.string.calculator_gr), this.gramsText);
            if (this.carbMode == 0) {
                carbText = String.format(this.getString(R.string.calculator_carb), String.valueOf(carbos));
            } else {
                carbText = String.format(this.getString(R.string.calculator_servings), String.valueOf(carbos));
            }
            CalculationResultDialog alert = new CalculationResultDialog(this, carbText, gramosText, foodText, false);
            alert.show();
        }
    }

    /**
     * The button's text serves as its state. While it shows the "select food" label, a tap opens
     * the food list. While it shows a food's name, a tap restores the label and the drop-down
     * icon.
     */
    @OnClick({R.id.btn_alimento})
    public void selectDeleteFood() {
        if (this.buttonAlimento.getText().toString().equals(this.getString(R.string.select_food))) {
            this.openFoodList();

        } else {
            this.buttonAlimento.setText(getString(R.string.select_food));
            this.buttonAlimento.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
        }
    }

    private void openFoodList() {
        Intent intent = new Intent(this, ListadoAlimentosActivity.class);
        intent.putExtra("ARRIVING_FROM", "Calculadora");
        // Request code 1. onActivityResult acts on the result code, not on this request code.
        this.startActivityForResult(intent, 1);
    }

    /**
     * Only result code 1 from the food list is handled. It shows the delete icon on the button,
     * puts the food's carbohydrate per 100 g and its name into the fields, stores the weight and
     * unit extras, and moves focus to the carbohydrate field for the next input.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every result, so units stays 0 unless this result supplies a value.
        units = 0;

        if (resultCode == 1) {
            this.buttonAlimento.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_delete, 0);
            this.etHidratos.setText(data.getCharSequenceExtra("hidratos"));
            this.foodTitle = (String) data.getCharSequenceExtra("title");
            this.buttonAlimento.setText(this.foodTitle);
            foodWeight = Float.valueOf((String) data.getCharSequenceExtra("peso"));
            units = Integer.valueOf((String) data.getCharSequenceExtra("unidades"));
            this.etTotalCarbo.requestFocus();
        }
    }

    /**
     * Returns the grams of food that hold the requested carbohydrate, or 0 after a warning.
     * Example in carbohydrate mode: 30 carbohydrate at 60 per 100 g gives 30 * 100 / 60 = 50.0. In
     * serving mode with ratio 10, 3 servings become 30 and give the same 50.0.
     */
    protected float calculateGrams() {

        float iCarboConsumir = 0;
        float gramos100;
        float resultado;
        float calculoCarbo;

        if (this.etHidratos.getText().length() == 0) {
            this.showMessage(this.getString(R.string.warning), this.getString(R.string.calc_hidratos100gr));
            this.etHidratos.requestFocus();
            return 0.0F;
        }

        if (this.etTotalCarbo.getText().length() == 0) {
            this.showMessage(this.getString(R.string.warning), this.getString(R.string.calc_CHconsumir));
            this.etTotalCarbo.requestFocus();
            return 0.0F;
        }

        // The field text has the form "value unit", as written by onDialogNumberSet, so the text
        // before the first space is the number; "30.0 carb" gives "30.0".
        this.carbValue = this.etTotalCarbo.getText().toString().substring(0, this.etTotalCarbo.getText().toString().indexOf(" "));
        iCarboConsumir = Float.parseFloat(this.carbValue);
        // The per-100 g field is written with an empty unit and ends in a space; Float.parseFloat
        // ignores leading and trailing whitespace.
        gramos100 = Float.parseFloat(this.etHidratos.getText().toString());
        // Checked before dividing by it below.
        if (gramos100 == 0.0F) {
            this.showMessage(this.getString(R.string.warning), this.getString(R.string.calc_hidratos100gr));
            this.etHidratos.requestFocus();
            return 0.0F;
        }

        // Any amount under 1 is rejected with a warning and gives 0.
        if (iCarboConsumir < 1.0F) {
            this.showMessage(this.getString(R.string.warning), this.getString(R.string.valid_value));
            this.etTotalCarbo.requestFocus();
            resultado = 0.0F;

        } else {
            if (this.carbMode == 1) {
                calculoCarbo = iCarboConsumir * this.ratio;
            } else {
                calculoCarbo = iCarboConsumir;
            }
            // grams needed = carbs * 100 / carbs per 100 g, rounded to two decimals
            resultado = (float) Math.round(calculoCarbo * 100.0F / gramos100 * 100.0F) / 100.0F;
        }
        return resultado;
    }



    /**
     * Returns the carbohydrate in a given weight of food, or 0 after a warning. Example: 150 g at
     * 20 per 100 g gives 150 * 20 / 100 = 30.0. In serving mode with ratio 10 that becomes 3.0.
     * Rounding to two decimals turns 40 g at 33.3 per 100 g into 13.32.
     */
    protected float calculateCarbs() {

        float resultado;
        float pesoConsumir;
        float hidratos100gr;

        resultado = 0.0F;

        if (this.etHidratos.getText().length() == 0) {
            this.showMessage(this.getString(R.string.warning), this.getString(R.string.calc_hidratos100gr));
            this.etHidratos.requestFocus();
            return resultado;
        }

        if (this.etTotalGramos.getText().length() == 0) {
            this.showMessage(this.getString(R.string.warning), this.getString(R.string.calc_pesoconsumir));
            this.etTotalGramos.requestFocus();
            return resultado;
        }

        // Same "value unit" split as in calculateGrams, applied to the grams field.
        this.gramsText = this.etTotalGramos.getText().toString().substring(0, this.etTotalGramos.getText().toString().indexOf(" "));
        pesoConsumir = Float.parseFloat(this.gramsText);
        hidratos100gr = Float.parseFloat(this.etHidratos.getText().toString());
        if (pesoConsumir < 1.0f) {
            this.showMessage(this.getString(R.string.warning), this.getString(R.string.valid_value));
            this.etTotalGramos.requestFocus();
            return resultado;
        }

        resultado = pesoConsumir * hidratos100gr / 100.0f;
        if (this.carbMode == 1) {
            int ratio = this.ratio;
            // Turns carbohydrate into servings.
            resultado /= (float)ratio;
        }

        resultado = (float)Math.round(resultado * 100.0f) / 100.0f;
        return resultado;
    }

    public void showMessage(String title, String message) {
        AppUtils.showMessage(message, this);
    }

    /**
     * The positive button opens a store search for the scanner's package; if no app handles that
     * link, the tap does nothing. The negative button only closes the dialog. Returns the dialog
     * that is shown.
     */
    private static AlertDialog showBarcodeDialog(Activity activity, CharSequence title, CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(activity);
        downloadDialog.setTitle(title);
        downloadDialog.setMessage(message);
        downloadDialog.setPositiveButton( R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                String packageName = "com.google.zxing.client.android";
                Uri uri = Uri.parse("market://search?q=pname:" + packageName);
                Intent intent = new Intent("android.intent.action.VIEW", uri);

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }

            }
        });
        downloadDialog.setNegativeButton(buttonNo, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        return downloadDialog.show();
    }

    /**
     * Reflection failures are caught and ignored, and the intent is then left without a package.
     */
    private static void setScanPackage(Intent intent) {
        if (setPackageMethod != null) {
            try {
                setPackageMethod.invoke(intent, "com.google.zxing.client.android");
            } catch (InvocationTargetException | IllegalAccessException e) {
            }
        }

    }

    /**
     * Number picker callback. The reference code says which field to fill. The text is the integer
     * part when the third argument is 0, otherwise the full value, then a space and the unit.
     */
    @Override
    public void onDialogNumberSet(int datega, int mmfInt, double DoubleInt, boolean isNegative, double valor)
    {
        String unidades = "";
        SDEditText et = null;

        switch(datega) {
            case 10000:
                et = this.etTotalGramos;
                unidades = this.getString(R.string.grams);
                break;
            case 10001:
                et = this.etTotalCarbo;
                if (this.carbMode == 0) {
                    // In carbohydrate mode the unit is this fixed word rather than a string
                    // resource.
                    unidades = "carb";
                } else {
                    unidades = this.getString(R.string.servings);
                }
                break;
            // Typing carbohydrate per 100 g by hand detaches any chosen food: the button goes back
            // to the "select food" label and icon.
            case 10002:
                et = this.etHidratos;
                if (!this.buttonAlimento.getText().equals(this.getString(R.string.select_food))) {
                    this.buttonAlimento.setText(this.getString(R.string.select_food));
                    this.buttonAlimento.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
                }
        }

        // A code outside the three known ones leaves et null, and no field changes.
        if (et != null) {
            if (DoubleInt == 0.0D) {
                et.setText(String.valueOf(mmfInt) + " " + unidades);
            } else {
                et.setText(String.valueOf(valor) + " " + unidades);
            }

        }
    }
}
