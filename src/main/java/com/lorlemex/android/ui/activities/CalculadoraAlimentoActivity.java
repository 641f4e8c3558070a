/*
 * Converts between a food's weight and its carbohydrate content. The food's name, carbohydrates
 * per 100 g and regional unit data come from the launching Intent's extras. The user's unit
 * setting (grams or servings) and grams of carbohydrate per serving come from a ProfileViewModel
 * LiveData. When that data arrives, the picker field and labels are set up. Two toggle buttons set
 * the `calculo` mode. Each value confirmed in the number picker reaches `onDialogNumberSet`, which
 * computes the result in the current mode and shows it in the result card.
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
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.ConfigMinimal;
import com.lorlemex.android.ui.viewmodel.ProfileViewModel;
import com.lorlemex.android.ui.views.SDEditText;

public class CalculadoraAlimentoActivity extends GAnalyticsActivity
        implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    private final static String SEPARATOR = " ";
    private static final int DIALOG_BARCODE = 100;
    /**
     * Carbohydrate grams per 100 g of the food, parsed from the "hidratos" extra; zero blocks both
     * calculations with a warning.
     */
    private float carbohidratos = 0;
    private String alimento = "";
    /**
     * Carbohydrate unit setting from the profile: 0 means grams. Labels treat any other value as
     * servings, while the arithmetic converts only when it equals 1.
     */
    private int mUnitsCh;
    /**
     * Grams of carbohydrate in one serving; used as the divisor and multiplier between grams and
     * servings.
     */
    private int mRatioServing = 0;
    /**
     * Calculation mode: 0 turns an eaten weight into carbohydrates, 1 turns a carbohydrate amount
     * into a weight to eat; it starts in mode 0.
     */
    private int calculo = 0;
    private boolean mIsMexico = false;
    private boolean mIsColombia = false;
    /**
     * Carbohydrate grams in one regional equivalence unit, shown after "1 " plus the
     * `equivalencia` unit name.
     */
    private float equivalencia1unidad = 0;
    /**
     * Grams of food in one regional equivalence unit, used to express an eaten weight as a count
     * of units.
     */
    private float gramos1unidad = 0;

    @BindView(R.id.total)
    SDEditText total;
    @BindView(R.id.totalCarbs)
    TextView totalCarbs;
    @BindView(R.id.nombre)
    TextView nombre;
    @BindView(R.id.resultado)
    TextView resultado;
    @BindView(R.id.resultadomx)
    TextView resultadomx;
    @BindView(R.id.calcularCarbohidratos)
    Button calcularCarbohidratos;
    @BindView(R.id.calcularPeso)
    Button calcularPeso;

    private String equivalencia = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_calculadora_3);
        // Binding must happen before any bound view is touched, since the extras block below
        // writes to `nombre` and `totalCarbs`.
        ButterKnife.bind(this);
        mIsMexico = Utils.getBooleanPreference(this, "is_mexico");
        mIsColombia = Utils.getBooleanPreference(this, "is_colombia");
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            alimento = extras.getString("alimento");
            // `Float.valueOf` throws `NumberFormatException` when an extra holds text that is not
            // a number; a missing key falls back to "0".
            carbohidratos = Float.valueOf(extras.getString("hidratos", "0"));
            equivalencia1unidad = Float.valueOf(extras.getString("equivalencia1unidad", "0"));
            equivalencia = extras.getString("equivalencia");
            gramos1unidad = Float.valueOf(extras.getString("gramos1unidad", "0"));

            DebugLog.log("hidratos alimento " + carbohidratos);
            DebugLog.log("equivalencia1unidad alimento " + equivalencia1unidad);
            DebugLog.log("equivalencia alimento " + equivalencia);
            DebugLog.log("gramos1unidad alimento " + gramos1unidad);


            nombre.setText(alimento);
            // Outside the Mexico and Colombia settings only the per-100 g figure is shown; in
            // those regions the carbohydrates of one equivalence unit are appended.
            if (!mIsMexico && !mIsColombia) {
                totalCarbs.setText(String.valueOf(carbohidratos) + getString(R.string.k_chcalc_100g));
            } else {
                totalCarbs.setText(String.valueOf(carbohidratos) + getString(R.string.k_chcalc_100g) + ", " + "1 " + equivalencia +
                        " " + equivalencia1unidad + getString(R.string.carb));
            }

        }

        // las unidades y la racion se leen de la configuracion antes de preparar los controles
        ProfileViewModel profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        profileViewModel.getConfigMinimal().observe(this, new Observer<ConfigMinimal>() {
            @Override
            public void onChanged(ConfigMinimal configMinimal) {
                // LiveData can deliver more than once, so `initControls` runs again on each
                // profile change and relabels the weight button for the current units.
                mUnitsCh = configMinimal.getCh();
                mRatioServing = configMinimal.getRatioserving();


                initControls();
            }
        });

    }

    protected void initControls() {

        total.setMax(500);
        total.setDecimal(1);
        // The reference tag comes back in `onDialogNumberSet` and is how the confirmed number is
        // routed to this field.
        total.setReference(TOTALCH_SDEDIT);

        total.setFragmentManager(getSupportFragmentManager());
        // The weight button reads grams or servings to match the carbohydrate unit setting.
        if (mUnitsCh == 0) {
            calcularPeso.setText(R.string.grams);
        } else {
            calcularPeso.setText(R.string.servings);
        }
    }


    public void volver(View v) {
        finish();
    }


    @OnClick(R.id.calcularPeso)
    public void calcularPeso() {
        // Mode 0 is the weight-to-carbohydrates direction; the button colours mark it as selected
        // and the other button as inactive.
        calculo = 0;
        calcularCarbohidratos.setBackground(getResources().getDrawable(R.drawable.button_white_disabled_square_right));
        calcularPeso.setBackground(getResources().getDrawable(R.drawable.button_blue_enabled_square_left));
        calcularCarbohidratos.setTextColor(Color.parseColor("#969696"));
        calcularPeso.setTextColor(Color.parseColor("#499dcc"));
        total.setText("");
        total.setHint(getString(R.string.grams));
        ((TextView) findViewById(R.id.cuantoComeras)).setText(getString(R.string.k_chcalc_how_many_gr));
        // Restores the 500 limit, because switching to carbohydrate mode in servings may have
        // lowered it.
        total.setMax(500);
    }


    @OnClick(R.id.calcularCarbohidratos)
    public void calcularCarbohidratos(View v) {
        // Mode 1 is the carbohydrates-to-weight direction. Prompt and hint follow the unit setting
        // so the user types carbohydrate grams or servings.
        calculo = 1;
        calcularCarbohidratos.setBackground(getResources().getDrawable(R.drawable.button_blue_enabled_square_right));
        calcularPeso.setBackground(getResources().getDrawable(R.drawable.button_white_disabled_square_left));
        calcularCarbohidratos.setTextColor(Color.parseColor("#499dcc"));
        calcularPeso.setTextColor(Color.parseColor("#969696"));
        total.setText("");

        if (mUnitsCh == 0) {
            ((TextView) findViewById(R.id.cuantoComeras)).setText(getString(R.string.k_chcalc_how_many_carbs));
            total.setHint(getString(R.string.grams));
        } else {
            ((TextView) findViewById(R.id.cuantoComeras)).setText(getString(R.string.k_chcalc_how_many_servings));
            total.setHint(getString(R.string.servings));
            // The limit stays at 500 g of carbohydrate expressed in servings, using integer
            // division. For example, a ratio of 10 gives a maximum of 50; a ratio of 0 keeps the
            // limit as it was.
            if (mRatioServing > 0)
                total.setMax(500 / mRatioServing);
        }
    }

    public void messageAlert(String titulo, String mensaje) {
        // Passes the message to `Utils.showAlertMessage` with this activity as context.
        Utils.showAlertMessage(mensaje,this);

    }

    /**
     * Show an alert dialog asking the user whether he would like to download the
     * Barcode Scanner application.
     * @param activity The parent activity.
     */
    private static AlertDialog showDownloadDialog(
            final Activity activity,
            CharSequence stringTitle,
            CharSequence stringMessage,
            CharSequence stringButtonYes,
            CharSequence stringButtonNo) {
        // Builds and shows a two-button dialog. Yes starts an ACTION_VIEW intent for a market
        // search and swallows `ActivityNotFoundException` when nothing can handle it; No just
        // dismisses.
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(activity);
        downloadDialog.setTitle(stringTitle);
        downloadDialog.setMessage(stringMessage);
        downloadDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Uri uri = Uri.parse("market://search?q=pname:com.google.zxing.client.android");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Hmm, market is not installed
                }
            }
        });
        downloadDialog.setNegativeButton(stringButtonNo, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        return downloadDialog.show();
    }

    /**
     * Tag handed to the `total` field in `initControls` and matched in `onDialogNumberSet`.
     */
    static final int TOTALCH_SDEDIT = 10001;

    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {

        SDEditText auxeditText = null;
        switch (reference) {
            case TOTALCH_SDEDIT:
                auxeditText = total;
                break;
        }


        DebugLog.log("Calculo: " + calculo);


        // calculo los carbohidratos a partir de los gramos que se van a comer
        if (calculo == 0) {
            // The entered weight is written to the field before validation, so it stays visible
            // even when a warning below stops the calculation.
            auxeditText.setText(String.valueOf(fullNumber) + " " + getString(R.string.grams));

            if (carbohidratos == 0) {
                messageAlert(getString(R.string.warning), getString(R.string.calc_hidratos100gr));
                return;
            }

            if (fullNumber == 0) {
                messageAlert(getString(R.string.warning), getString(R.string.calc_pesoconsumir));
                return;
            }


            // Scales per-100 g carbohydrates to the eaten weight. For example, 20 g per 100 g and
            // 150 g eaten gives 30 g.
            float chtotal = (float) (carbohidratos * fullNumber / 100);


            // With servings selected the total is divided by the serving ratio. For example, 30 g
            // with a ratio of 10 gives 3 servings; in grams it is divided by 1 and stays the same.
            int auxunidad = mUnitsCh == 1 ? mRatioServing : 1;
            chtotal /= auxunidad;

            // The result card is revealed only for a positive total.
            if (chtotal > 0) {
                if (mUnitsCh == 0) {
                    resultado.setText(Html.fromHtml("<b>" + fullNumber + "&nbsp;" + getString(R.string.grams) + "</b>&nbsp;" + this.alimento + "&nbsp;"
                            + getString(R.string.are) + "&nbsp;<b>" +
                            Utils.roundOffTo1DecPlaces(chtotal)
                            + " " + getString(R.string.carbohydrates) + "</b>"));
                } else {
                    resultado.setText(Html.fromHtml("<b>" + fullNumber + "&nbsp;" + getString(R.string.grams) + "</b>&nbsp;" + this.alimento + "&nbsp;"
                            + getString(R.string.are) + "&nbsp;<b>" +
                            Utils.roundOffTo1DecPlaces(chtotal)
                            + " " + getString(R.string.servings) + "</b>"));
                }

                if (mIsMexico || mIsColombia) {
                    // Expresses the eaten weight in regional units. For example, 150 g with 50 g
                    // per unit shows 3.0 of the unit named by `equivalencia`.
                    resultadomx.setText(Html.fromHtml("<b>" + getString(R.string.equivalencia) + "</b>&nbsp;" +  Utils.roundOffTo1DecPlaces((float) (fullNumber / gramos1unidad))
                            + "&nbsp;" + equivalencia + "</b>"));

                }
                findViewById(R.id.resultadoCard).setVisibility(View.VISIBLE);
            }

        }

        // calculo que gramos se deben comer segun los carbohidratos del plato
        else {


            if (carbohidratos == 0) {
                messageAlert(getString(R.string.warning), getString(R.string.calc_hidratos100gr));
                return;
            }

            // Unlike weight mode, a zero amount here ends without a warning and leaves the field
            // text unchanged.
            if (fullNumber == 0) {
                return;
            }

            // Converts the entered amount to carbohydrate grams, then to food weight. For example,
            // 3 servings at a ratio of 10 is 30 g; at 20 g per 100 g that means 30 × 100 / 20 =
            // 150 g to eat.
            double unidades = (mUnitsCh == 1) ? mRatioServing * fullNumber : fullNumber;
            float weight = (float) (unidades * 100.0 / carbohidratos);


            if (weight > 0) {

                if (mUnitsCh == 0) {
                    // The field text is only updated once a positive weight has been computed,
                    // with the unit word matching the setting.
                    auxeditText.setText(String.valueOf(fullNumber) + " " + getString(R.string.grams));
                    resultado.setText(Html.fromHtml(getString(R.string.to_ingest) + "&nbsp;<b>" + fullNumber + "&nbsp;" + getString(R.string.grams) + "</b>&nbsp;" + getString(R.string.should_eat) + "&nbsp;<b>" + Utils.roundOffTo1DecPlaces(weight)
                            + "&nbsp;" + getString(R.string.grams) + "</b>&nbsp;" + this.alimento));
                } else {
                    auxeditText.setText(String.valueOf(fullNumber) + " " + getString(R.string.servings));
                    resultado.setText(Html.fromHtml(getString(R.string.to_ingest) + "&nbsp;<b>" + fullNumber + "&nbsp;" + getString(R.string.servings) + "</b>&nbsp;" + getString(R.string.should_eat) + "&nbsp;<b>" + Utils.roundOffTo1DecPlaces(weight)
                            + "&nbsp;" + getString(R.string.grams) + "</b>&nbsp;" + this.alimento));
                }


                // Here only the Mexico setting adds the equivalence line. It divides carbohydrate
                // grams by carbohydrates per unit; for example, 30 g at 15 g per unit gives 2.0
                // units.
                if (mIsMexico) {
                    resultadomx.setText(Html.fromHtml("<b>" + getString(R.string.equivalencia) + "</b>&nbsp;" + Utils.roundOffTo1DecPlaces((float) (unidades / equivalencia1unidad))
                            + "&nbsp;" + equivalencia + "</b>"));

                }
                findViewById(R.id.resultadoCard).setVisibility(View.VISIBLE);
            }
        }


    }


}
