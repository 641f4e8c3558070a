/*
 * Lets the user edit the time and carbohydrate amount of six daily meal slots, all held in one
 * Config row read from the app database. loadData fills the time and amount views from Config, and
 * Config's ch value decides whether amounts show as whole grams or as servings. Tapping a time
 * opens an hour-minute picker, and the chosen time is checked against the neighbouring slots
 * before it is written to the view and to Config. Tapping an amount opens a number picker whose
 * result comes back through onDialogNumberSet. Edits only change the in-memory Config until
 * guardarComida sends it through BolusViewModel and closes the screen.
 */
package com.lorlemex.android.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.viewmodel.BolusViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Calendar;
import java.util.Date;

/**
 * Hilt_ComidasActivity is the generated base that AndroidEntryPoint needs; the interface lets the
 * number picker deliver its result to onDialogNumberSet.
 */
@AndroidEntryPoint
public class ComidasActivity extends Hilt_ComidasActivity implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    /**
     * Unit labels indexed by Config's ch value: index 0 labels gram amounts and index 1 labels
     * servings, as onDialogNumberSet uses them.
     */
    private String[] hidratos;
    /**
     * Holds the slot tag (0-5) of the time being edited, because the picker listener receives only
     * a Date. It stays -1 until the first tap, and -1 matches no case in the listener.
     */
    private int currentTime = -1;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    private LorleMexDatabase mDatabase;
    /**
     * Both pickers write into this object in place; in this class only guardarComida sends it
     * anywhere.
     */
    private Config mConfig;
    private User mUser;
    private BolusViewModel mBolusViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comidas);
        ButterKnife.bind(this);
        setTitle(getString(R.string.kmeal_slots), mToolbar);

        // The application context must be a LorleMexApplication, or this cast throws.
        mDatabase = ((LorleMexApplication) getApplicationContext()).database;
        mConfig = mDatabase.configDao().getConfiguration();
        mUser = mDatabase.userDao().getUsuario();

        // This must run before loadData, which indexes this array with the ch value.
        hidratos = getResources().getStringArray(R.array.hidratos_array);

        loadData();
        mBolusViewModel = ViewModelProviders.of(this).get(BolusViewModel.class);

    }

    private void loadData() {
        ((TextView) this.findViewById(R.id.desayunoHora)).setText(mConfig.getDesayuno_hora());
        ((TextView) this.findViewById(R.id.almuerzoHora)).setText(mConfig.getAlmuerzo_hora());
        ((TextView) this.findViewById(R.id.comidaHora)).setText(mConfig.getComida_hora());
        ((TextView) this.findViewById(R.id.meriendaHora)).setText(mConfig.getMerienda_hora());
        ((TextView) this.findViewById(R.id.cenaHora)).setText(mConfig.getCena_hora());
        ((TextView) this.findViewById(R.id.recenaHora)).setText(mConfig.getRecena_hora());

        // Stored amounts are treated as grams. When ch is 0 they are shown with no decimals, so
        // 45.0 shows as "45". Otherwise they are divided into servings, so 45 g at a ratio of 10
        // shows as 4.5.
        if (mConfig.getCh() == 0) {
            ((TextView) findViewById(R.id.desayuno)).setText(String.format("%.0f", mConfig.getDesayuno_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.almuerzo)).setText(String.format("%.0f", mConfig.getAlmuerzo_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.comida)).setText(String.format("%.0f", mConfig.getComida_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.merienda)).setText(String.format("%.0f", mConfig.getMerienda_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.cena)).setText(String.format("%.0f", mConfig.getCena_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.recena)).setText(String.format("%.0f", mConfig.getRecena_ch()) + " " + hidratos[mConfig.getCh()]);
        } else {
            ((TextView) findViewById(R.id.desayuno)).setText(convertToServings(mConfig.getDesayuno_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.almuerzo)).setText(convertToServings(mConfig.getAlmuerzo_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.comida)).setText(convertToServings(mConfig.getComida_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.merienda)).setText(convertToServings(mConfig.getMerienda_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.cena)).setText(convertToServings(mConfig.getCena_ch()) + " " + hidratos[mConfig.getCh()]);
            ((TextView) findViewById(R.id.recena)).setText(convertToServings(mConfig.getRecena_ch()) + " " + hidratos[mConfig.getCh()]);
        }
    }

    public void guardarComida(View v) {
        saveConfigHttp();
    }


    public void clickValor(View v) {
        // The view tag gives the slot number 0-5 in the order desayuno to recena. It goes to the
        // picker as its reference and returns unchanged in onDialogNumberSet. A missing or
        // non-numeric tag throws here.
        int reference = Integer.valueOf(v.getTag().toString());
        int ch = mConfig.getCh();
        // The upper limit is 30 when ch is 1 (servings) and 150 otherwise (grams).
        int maxValue = mConfig.getCh() == 1 ? 30 : 150;
        NumberPickerBuilder npb = new NumberPickerBuilder()
                .setMaxNumber(maxValue)
                .setMinNumber(0)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(hidratos[ch])
                .setDecimalVisibility(ch)
                .setReference(reference);
        npb.show();
    }

    public void clickHora(View v) {
        // The slot is kept in a field so that the anonymous listener below can read it once a time
        // is chosen.
        currentTime = Integer.valueOf(v.getTag().toString());

        new SingleDateAndTimePickerDialog.Builder(this)
                .displayHours(true)
                .displayMinutes(true)
                .displayDays(false)
                .displayMonth(false)
                .displayYears(false)
                .displayDaysOfMonth(false)
                .title(getString(R.string.final_hour))
                .titleTextColor(Color.WHITE)
                .mainColor(ContextCompat.getColor(this, R.color.general_blue))
                .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker singleDateAndTimePicker) {
                    }
                })
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {

                        Calendar c = Calendar.getInstance();
                        c.setTime(date);

                        // The neighbour checks compare these strings with compareTo. That matches
                        // clock order only while every slot text has the same fixed-width form, so
                        // "09:30" sorts before "13:00".
                        String time = Utils.pad(c.get(Calendar.HOUR_OF_DAY)) + ":" + Utils.pad(c.get(Calendar.MINUTE));

                        String comp1 = "";
                        String comp2 = "";
                        // 0 = valid, 1 = not before the next meal, 2 = not after the previous meal
                        int flag = 0;

                        // A slot must lie strictly between the previous and next slots as
                        // currently shown on screen. With desayuno at 08:00 and comida at 14:00,
                        // 11:00 is accepted for almuerzo, 14:00 sets flag 1 and 08:00 sets flag 2.
                        // The lower-bound check runs second, so flag ends as 2 when both checks
                        // fail.
                        switch (currentTime) {
                            case 0:
                                comp1 = ((TextView) findViewById(R.id.almuerzoHora)).getText().toString();
                                // desayuno has no earlier slot. It is rejected when equal to or
                                // later than almuerzoHora.
                                if (time.compareTo(comp1) >= 0) flag = 1;
                                if (flag == 0) {
                                    ((TextView) findViewById(R.id.desayunoHora)).setText(time);
                                    // Config is updated only after the time passes validation, so
                                    // the view and Config stay in step.
                                    mConfig.setDesayuno_hora(time);
                                }
                                break;
                            case 1:
                                comp1 = ((TextView) findViewById(R.id.desayunoHora)).getText().toString();
                                comp2 = ((TextView) findViewById(R.id.comidaHora)).getText().toString();
                                if (time.compareTo(comp2) >= 0) flag = 1;
                                if (time.compareTo(comp1) <= 0) flag = 2;
                                if (flag == 0) {
                                    ((TextView) findViewById(R.id.almuerzoHora)).setText(time);
                                    mConfig.setAlmuerzo_hora(time);
                                }
                                break;
                            case 2:
                                comp1 = ((TextView) findViewById(R.id.almuerzoHora)).getText().toString();
                                comp2 = ((TextView) findViewById(R.id.meriendaHora)).getText().toString();
                                if (time.compareTo(comp2) >= 0) flag = 1;
                                if (time.compareTo(comp1) <= 0) flag = 2;
                                if (flag == 0) {
                                    ((TextView) findViewById(R.id.comidaHora)).setText(time);
                                    mConfig.setComida_hora(time);
                                }
                                break;
                            case 3:
                                comp1 = ((TextView) findViewById(R.id.comidaHora)).getText().toString();
                                comp2 = ((TextView) findViewById(R.id.cenaHora)).getText().toString();
                                if (time.compareTo(comp2) >= 0) flag = 1;
                                if (time.compareTo(comp1) <= 0) flag = 2;
                                if (flag == 0) {
                                    ((TextView) findViewById(R.id.meriendaHora)).setText(time);
                                    mConfig.setMerienda_hora(time);
                                }
                                break;
                            case 4:
                                comp1 = ((TextView) findViewById(R.id.meriendaHora)).getText().toString();
                                comp2 = ((TextView) findViewById(R.id.recenaHora)).getText().toString();
                                if (time.compareTo(comp2) >= 0) flag = 1;
                                if (time.compareTo(comp1) <= 0) flag = 2;
                                if (flag == 0) {
                                    ((TextView) findViewById(R.id.cenaHora)).setText(time);
                                    mConfig.setCena_hora(time);
                                }
                                break;
                            // recena has no later slot, so only its lower bound is checked.
                            case 5:
                                comp1 = ((TextView) findViewById(R.id.cenaHora)).getText().toString();
                                if (time.compareTo(comp1) <= 0) flag = 2;
                                if (flag == 0) {
                                    ((TextView) findViewById(R.id.recenaHora)).setText(time);
                                    mConfig.setRecena_hora(time);
                                }
                                break;
                        }

                        // A rejected time leaves both the view and Config unchanged, and only this
                        // toast reports it.
                        if (flag == 1) {
                            Toast.makeText(ComidasActivity.this, "La hora no puede ser superior a la siguiente comida", Toast.LENGTH_LONG).show();
                        }
                        if (flag == 2) {
                            Toast.makeText(ComidasActivity.this, "La hora no puede ser inferior a la anterior comida", Toast.LENGTH_LONG).show();
                        }
                    }
                }).display();
    }

    /**
     * Stores the picked amount for the slot named by reference. For ch 0 the label shows the
     * integer part, number, while Config gets fullNumber. Otherwise the label shows servings as
     * entered and Config gets grams: 2.5 servings at a ratio of 10 stores 25.
     */
    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative,
                                  double fullNumber) {
        int ch = mConfig.getCh();
        String value;
        float fullnumber = (float) fullNumber;
        if (ch == 0) {
            value = String.valueOf(number) + " " + hidratos[0];
        } else {
            value = String.valueOf(fullNumber) + " " + hidratos[1];
            fullnumber = convertToGrams(fullnumber);
        }

        switch (reference) {
            case 0:
                ((Button) findViewById(R.id.desayuno)).setText(value);
                mConfig.setDesayuno_ch(fullnumber);
                break;
            case 1:
                ((Button) findViewById(R.id.almuerzo)).setText(value);
                mConfig.setAlmuerzo_ch(fullnumber);
                break;
            case 2:
                ((Button) findViewById(R.id.comida)).setText(value);
                mConfig.setComida_ch(fullnumber);
                break;
            case 3:
                ((Button) findViewById(R.id.merienda)).setText(value);
                mConfig.setMerienda_ch(fullnumber);
                break;
            case 4:
                ((Button) findViewById(R.id.cena)).setText(value);
                mConfig.setCena_ch(fullnumber);
                break;
            case 5:
                ((Button) findViewById(R.id.recena)).setText(value);
                mConfig.setRecena_ch(fullnumber);
                break;
            // An unknown reference is ignored, and nothing is stored.
            default:
                break;
        }
    }

    /**
     * Sends the in-memory Config and closes the screen on the first value the returned observable
     * emits, whatever that value holds. It needs mBolusViewModel, which onCreate creates.
     */
    public void saveConfigHttp() {
        mBolusViewModel
                .sendConfig(mConfig)
                .observe(ComidasActivity.this, booleanResource -> finish());
    }

    /**
     * Multiplies servings by Config's grams-per-serving ratio and rounds with Utils.round at 0
     * places, so 1.5 servings at a ratio of 12 gives 18.
     */
    private float convertToGrams(float serving) {
        return Utils.round(serving * mConfig.getRatioserving(), 0);
    }

    /**
     * Reverses convertToGrams for display and passes the quotient to Utils.round at 2 places. A
     * ratio of 0 gives Infinity or NaN from the float division instead of throwing.
     */
    private String convertToServings(float grams) {
        return String.valueOf(Utils.round((grams / mConfig.getRatioserving()), 2));
    }
}
