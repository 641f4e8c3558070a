/*
 * Carbohydrate calculator screen with two modes, picked by two toggle buttons. In the first mode
 * it takes a food's carbohydrates per 100 g and an eaten weight, and returns grams of carbohydrate
 * or servings. In the second it takes a wanted carbohydrate amount and returns the weight to eat.
 * The user's unit choice and grams-per-serving ratio come from a ProfileViewModel config that the
 * screen observes, and only then does initControls set up the picker fields. Results from both
 * number pickers come back through onDialogNumberSet, which routes them by reference code, reads
 * the shared mode flag and the stored per-100 g value, and fills the result card.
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

public class CalculadoraManualActivity extends GAnalyticsActivity implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    private final static int DIALOG_BARCODE = 100;
    private static final String SEPARATOR = " ";

    /**
     * Carbohydrate grams per 100 g of food, set by the manual field's picker; 0 means not entered
     * yet and makes either calculation show a warning instead of a result.
     */
    private float carbohidratos = 0;
    private String alimento = "";
    private int mRatioServing = 0;
    /**
     * Calculation mode: 0 turns a weight into carbohydrates (set by calcularPeso), 1 turns
     * carbohydrates into a weight (set by calcularCarbohidratos); starts at 0.
     */
    private int calculo = 0;
    private boolean mIsMexico = false;

    @BindView(R.id.total)
    SDEditText total;
    @BindView(R.id.carbohidratos)
    SDEditText manual;
    @BindView(R.id.resultado)
    TextView resultado;

    @BindView(R.id.calcularCarbohidratos)
    Button calcularCarbohidratos;
    @BindView(R.id.calcularPeso)
    Button calcularPeso;

    private int mUnitsCh; // 0 = gramos; 1 = raciones

    /**
     * Reference codes given to each SDEditText; onDialogNumberSet switches on these same values to
     * tell which field a picker result belongs to.
     */
    static final int MANUALCH_SDEDIT = 10000;
    static final int TOTALCH_SDEDIT = 10001;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_calculadora_2);

        // Must follow setContentView, because the binding looks views up by id in the layout that
        // has just been inflated.
        ButterKnife.bind(this);

        //Se obtienen datos de configuracion del usuario
        ProfileViewModel viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // The callback may run again whenever the config changes; each run re-reads the units and
        // ratio and reapplies initControls, so the fields are not configured until the first
        // config arrives.
        viewModel.getConfigMinimal().observe(this, new Observer<ConfigMinimal>() {
            @Override
            public void onChanged(ConfigMinimal config) {
                CalculadoraManualActivity.this.mUnitsCh = config.getCh();
                CalculadoraManualActivity.this.mRatioServing = config.getRatioserving();
                CalculadoraManualActivity.this.mIsMexico = config.getPais().equals("MX");
                initControls();
            }
        });
    }

    protected void initControls() {

        // Picker limits: the eaten total allows up to 500 with one decimal, and the per-100 g
        // value is capped at 100.
        total.setMax(500);
        total.setDecimal(1);
        total.setReference(TOTALCH_SDEDIT);
        total.setFragmentManager(getSupportFragmentManager());

        manual.setMax(100);
        manual.setDecimal(1);
        manual.setReference(MANUALCH_SDEDIT);
        manual.setFragmentManager(getSupportFragmentManager());

        if (mUnitsCh == 0)
            calcularPeso.setText(R.string.grams);
        else
            calcularPeso.setText(R.string.servings);
    }

    public void volver(View v) {
        finish();
    }

    @OnClick(R.id.calcularPeso)
    public void calcularPeso() {
        // Clears total because a value typed in the other mode may be in other units; the limit of
        // 500 is restored because the carbohydrate mode may have lowered it.
        calculo = 0;

        calcularCarbohidratos.setBackground(getResources().getDrawable(R.drawable.button_white_disabled_square_right));
        calcularPeso.setBackground(getResources().getDrawable(R.drawable.button_blue_enabled_square_left));

        calcularCarbohidratos.setTextColor(Color.parseColor("#969696"));
        calcularPeso.setTextColor(Color.parseColor("#499dcc"));

        total.setText("");
        total.setHint(getString(R.string.grams));
        TextView cuantoComeras = ((TextView) findViewById(R.id.cuantoComeras));
        cuantoComeras.setText(getString(R.string.k_chcalc_how_many_gr));
        total.setMax(500);
    }

    @OnClick(R.id.calcularCarbohidratos)
    public void calcularCarbohidratos(View v) {

        // In servings units the prompt and hint ask for servings, so the later formula multiplies
        // by the ratio to get grams.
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
        }

        // Scales the limit from grams to this mode's input, e.g. ratio 10 gives 500 / 10 = 50
        // (integer division, so ratio 12 gives 41); the check skips a zero ratio, leaving the
        // previous limit.
        if (mRatioServing > 0)
            total.setMax(500 / mRatioServing);
    }

    public void messageAlert(String titulo, String message) {
        Utils.showAlertMessage(message, this);
    }

    /**
     * Builds and shows a dialog whose positive button opens a market search URI; an
     * ActivityNotFoundException is caught, so the tap then does nothing.
     */
    private static AlertDialog showDownloadDialog(final Activity activity, CharSequence stringTitle,
                                                  CharSequence stringMessage, CharSequence stringButtonYes, CharSequence stringButtonNo) {

        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(activity);
        downloadDialog.setTitle(stringTitle);
        downloadDialog.setMessage(stringMessage);
        downloadDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Uri uri = Uri.parse("market://search?q=pname:" + "com.google.zxing.client.android");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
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

    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {

        float numero;

        switch (reference) {
            case MANUALCH_SDEDIT:
                // A new per-100 g value makes any earlier result stale, so the total is cleared
                // and the result card hidden.
                carbohidratos = (float) fullNumber;
                manual.setText(carbohidratos + getString(R.string.k_chcalc_100g));
                total.setText("");
                findViewById(R.id.resultadoCard).setVisibility(View.GONE);
                break;
            case TOTALCH_SDEDIT:
                DebugLog.log("Calculo: " + calculo);

                if (calculo == 0) {
                    // The weight is shown before validation, so it stays in the field even when a
                    // warning follows.
                    total.setText(String.valueOf(fullNumber) + SEPARATOR + getString(R.string.grams));
                    // Checks run in order: the missing per-100 g value is reported first, then a
                    // zero weight.
                    if (carbohidratos == 0)
                        messageAlert(getString(R.string.warning), getString(R.string.calc_hidratos100gr));
                    else if (fullNumber == 0)
                        messageAlert(getString(R.string.warning), getString(R.string.calc_pesoconsumir));
                    else {
                        // Example: 20 g per 100 g and 150 g eaten gives 20 × 150 / 100 = 30 g; in
                        // servings units with ratio 10 this becomes 3 servings.
                        numero = (float) ((carbohidratos * fullNumber) / 100);
                        if (mUnitsCh == 1) numero = numero / mRatioServing;
                        // A result that is not positive shows nothing and leaves the card as it
                        // was.
                        if (numero > 0) {
                            if (mUnitsCh == 0)
                                resultado.setText(Html.fromHtml("<b>" + fullNumber + "&nbsp;" + getString(R.string.grams)
                                        + "</b>&nbsp;" + alimento + "&nbsp;" + getString(R.string.are) + "&nbsp;<b>"
                                        + Utils.roundOffTo1DecPlaces(numero) + " " + getString(R.string.carbohydrates) + "</b>"));
                            else
                                resultado.setText(Html.fromHtml("<b>" + fullNumber + "&nbsp;" + getString(R.string.grams)
                                        + "</b>&nbsp;" + alimento + "&nbsp;" + getString(R.string.are) + "&nbsp;<b>"
                                        + Utils.roundOffTo1DecPlaces(numero) + " " + getString(R.string.servings) + "</b>"));
                            findViewById(R.id.resultadoCard).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A zero target shows no warning and no result, and total is only written once
                    // a positive weight has been found.
                    if (carbohidratos == 0)
                        messageAlert(getString(R.string.warning), getString(R.string.calc_hidratos100gr));
                    else if (fullNumber == 0) ;
                    else {
                        double cantidad = fullNumber;
                        if (mUnitsCh == 1)
                            cantidad = mRatioServing * fullNumber;
                        // Example: a target of 30 g at 20 g per 100 g gives 30 × 100 / 20 = 150 g;
                        // 3 servings with ratio 10 become 30 g first and give the same 150 g.
                        numero = (float) ((cantidad * 100) / carbohidratos);
                        if (numero > 0) {
                            if (mUnitsCh == 0) {
                                total.setText(String.valueOf(fullNumber) + SEPARATOR + getString(R.string.grams));
                                resultado.setText(Html.fromHtml(getString(R.string.to_ingest)
                                        + "&nbsp;<b>" + fullNumber + "&nbsp;" + getString(R.string.grams) + "</b>&nbsp;"
                                        + getString(R.string.should_eat) + "&nbsp;<b>" + Utils.roundOffTo1DecPlaces(numero)
                                        + "&nbsp;" + getString(R.string.grams) + "</b>&nbsp;" + alimento));
                            } else {
                                total.setText(String.valueOf(fullNumber) + SEPARATOR + getString(R.string.servings));
                                resultado.setText(Html.fromHtml(getString(R.string.to_ingest)
                                        + "&nbsp;<b>" + fullNumber + "&nbsp;" + getString(R.string.servings) + "</b>&nbsp;"
                                        + getString(R.string.should_eat) + "&nbsp;<b>" + Utils.roundOffTo1DecPlaces(numero)
                                        + "&nbsp;" + getString(R.string.grams) + "</b>&nbsp;" + alimento));
                            }
                            findViewById(R.id.resultadoCard).setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
