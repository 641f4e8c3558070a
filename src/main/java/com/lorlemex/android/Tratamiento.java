/*
 * Lets the user edit one meal's treatment: carbohydrate amount, reminder time and alarm flag, and
 * the kind, units and duration for the rapida, lenta and mixta insulin sections and for pills. All
 * of this state lives in the database field, which is rebuilt from the "dbconfig" extra. onCreate
 * fills the screen from it. The click handlers then open number pickers, single-choice dialogs or
 * a time picker, and each callback passes the new value to database.a under this meal's key and
 * updates its label at once. foodIndex, from the "comida" extra, selects the key for this meal in
 * each AppPrefs key array. Only the save action sends the result of database.j() back with
 * RESULT_OK.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Besides being the screen, the activity handles every number picker it opens. Each picker is
 * tagged with one of the request constants below, so onDialogNumberSet can tell which field the
 * number is for.
 */
public class Tratamiento extends GAnalyticsActivity
        implements com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment.NumberPickerDialogHandler {

    /**
     * These values are constant variables (final with literal initializers), which the switch in
     * onDialogNumberSet needs for its case labels. They must stay distinct, or two pickers would
     * write the same field.
     */
    private final int carbohidratosRequest = 10000;
    private final int rapidaDuracionRequest = 10001;
    private final int rapidaUnidadesRequest = 10002;
    private final int lentaDuracionRequest = 10003;
    private final int lentaUnidadesRequest = 10004;
    private final int mixtaDuracionRequest = 10005;
    private final int mixtaUnidadesRequest = 10006;
    private final int pastillasUnidadesRequest = 10007;
    /**
     * Meal position from the "comida" extra. It picks the title from categories_array and indexes
     * every AppPrefs key array, so it must be a valid index into all of them.
     */
    int foodIndex = 0;
    /**
     * Built by the field initializer, so it holds this activity from construction and serves both
     * TimePickerDialog paths in alarmaClick.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = new AlarmTimeSetListener(this);
    /**
     * Set in onCreate and read again by save; the static nested listeners reach it through their
     * activity reference.
     */
    com.android.dataframework.b database;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.tratamiento);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
           
        // A failure here is only printed; the activity goes on to build the database field anyway.
        try {
			com.android.dataframework.DataFramework.b().a(this, "com.lorlemex.android");
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        // The launching intent must carry both the "comida" and "dbconfig" extras; there is no
        // fallback meal or config.
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        foodIndex = extras.getInt("comida");
        AppLog.log(extras.getString("dbconfig"));

        // The "dbconfig" string is handed to j, and save sends j() back under the same key, so the
        // caller gets the string round-tripped with any edits.
        database = new com.android.dataframework.b("config");
        database.j(extras.getString("dbconfig"));

        this.setTitle(this.getResources().getStringArray(R.array.categories_array)[foodIndex]);

        String str[] = this.getResources().getStringArray(R.array.hidratos_array);
        // The "ch" entry picks how carbohydrates are shown. At 0 the stored number is floored and
        // labelled with str[0]; otherwise it is divided by 10 and labelled with str[1], undoing
        // the times-ten value onDialogNumberSet stores in that mode. For example, a stored 15.0
        // becomes 1.5 and "0.00##" formats it as "1.50"; in the other mode a stored 45.0 shows as
        // "45".
        if (database.a("ch") == 0) {
            int value = (int) Math.floor(database.e(AppPrefs.carbohidratos[foodIndex]));
            setTextView(R.id.carbohidratos, value + " " + str[0]);
        }
        else {
            DecimalFormat f = new DecimalFormat("0.00##");
            float value = database.e(AppPrefs.carbohidratos[foodIndex]) / 10.0F;
            setTextView(R.id.carbohidratos, f.format(value) + " " + str[1]);
        }

        // The checkbox only reflects the loaded flag here; its state is written back solely in
        // save.
        CheckBox cb = (CheckBox) findViewById(R.id.cbalarma);
        if (database.a(AppPrefs.alarmaCheck[foodIndex]) == 1)
            cb.setChecked(true);
        // The shown reminder text is what alarmaClick later parses with the HH:mm pattern.
        setTextView(R.id.alarma, database.b(AppPrefs.alarmaHora[foodIndex]));

        // Units and durations of zero or less leave the layout's own text in place rather than
        // showing a zero.
        if (database.e(AppPrefs.rapidaUnidades[foodIndex]) > 0)
            setTextView(R.id.insulinarapidaunidades, database.b(AppPrefs.rapidaUnidades[foodIndex]) + " " +
                    this.getString(R.string.unidades));
        if (database.e(AppPrefs.rapidaDuracion[foodIndex]) > 0)
            setTextView(R.id.insulinarapidaduration, database.b(AppPrefs.rapidaDuracion[foodIndex]) + " " +
                    this.getString(R.string.horas));
        if (database.a(AppPrefs.rapidaCodigo[foodIndex]) > 0) { // hay datos
            String insulins[] = this.getResources().getStringArray(R.array.insulins_array);
            String insulinsCode[] = this.getResources().getStringArray(R.array.insulins_array_code);
            // A stored code missing from the code array makes labelForInsulinCode return "", which
            // blanks the name.
            String name = labelForInsulinCode(insulinsCode, insulins, database.a(AppPrefs.rapidaCodigo[foodIndex]));
            setTextView(R.id.insulinarapida, name);
        }

        if (database.e(AppPrefs.lentaUnidades[foodIndex]) > 0)
            setTextView(R.id.insulinalentaunidades, database.b(AppPrefs.lentaUnidades[foodIndex]) + " " +
                    this.getString(R.string.unidades));
        if (database.e(AppPrefs.lentaDuracion[foodIndex]) > 0)
            setTextView(R.id.insulinalentaduration, database.b(AppPrefs.lentaDuracion[foodIndex]) + " " +
                    this.getString(R.string.horas));
        if (database.a(AppPrefs.lentaCodigo[foodIndex]) > 0) { // hay datos
            String insulins[] = this.getResources().getStringArray(R.array.insulins_array);
            String insulinsCode[] = this.getResources().getStringArray(R.array.insulins_array_code);
            String name = labelForInsulinCode(insulinsCode, insulins, database.a(AppPrefs.lentaCodigo[foodIndex]));
            setTextView(R.id.insulinalenta, name);
        }

        if (database.e(AppPrefs.mixtaUnidades[foodIndex]) > 0)
            setTextView(R.id.insulinamixtaunidades, database.b(AppPrefs.mixtaUnidades[foodIndex]) + " " +
                    this.getString(R.string.unidades));
        if (database.e(AppPrefs.mixtaDuracion[foodIndex]) > 0)
            setTextView(R.id.insulinamixtaduration, database.b(AppPrefs.mixtaDuracion[foodIndex]) + " " +
                    this.getString(R.string.horas));
        if (database.a(AppPrefs.mixtaCodigo[foodIndex]) > 0) { // hay datos
            String insulins[] = this.getResources().getStringArray(R.array.insulins_array);
            String insulinsCode[] = this.getResources().getStringArray(R.array.insulins_array_code);
            String name = labelForInsulinCode(insulinsCode, insulins, database.a(AppPrefs.mixtaCodigo[foodIndex]));
            setTextView(R.id.insulinamixta, name);
        }
        if (database.e(AppPrefs.pastillasUnidades[foodIndex]) > 0)
            setTextView(R.id.pastillasunidades, database.b(AppPrefs.pastillasUnidades[foodIndex]) + " " +
                    this.getString(R.string.unidades));
        if (database.a(AppPrefs.pastillasCodigo[foodIndex]) > 0) { // hay datos
            // Pills use their own label and code arrays, which must line up by position just like
            // the insulin pair.
            String insulins[] = this.getResources().getStringArray(R.array.pills_array);
            String insulinsCode[] = this.getResources().getStringArray(R.array.pills_array_code);
            String name = labelForInsulinCode(insulinsCode, insulins, database.a(AppPrefs.pastillasCodigo[foodIndex]));
            setTextView(R.id.pastillas, name);
        }

        // Hide the sections of treatments the user does not use
        if (database.a("use_rapida") == 0) {
        	 // The values for hidden sections are still loaded above; hiding only changes what is
        	 // visible.
        	 LinearLayout ly = (LinearLayout) findViewById(R.id.tituloRapida);
        	 ly.setVisibility(View.GONE);
        }
        if (database.a("use_lenta") == 0) { 
        	 LinearLayout ly = (LinearLayout) findViewById(R.id.tituloLenta);
        	 ly.setVisibility(View.GONE);
        }
        if (database.a("use_mixta") == 0) {
        	 LinearLayout ly = (LinearLayout) findViewById(R.id.tituloMixta);
        	 ly.setVisibility(View.GONE);
        }
        if (database.a("use_pastilla") == 0) {
        	 LinearLayout ly = (LinearLayout) findViewById(R.id.tituloPastillas);
        	 ly.setVisibility(View.GONE);
        }
    }

    /**
     * The "ch" value also indexes hidratos_array for the label, so it must be a valid index there.
     * The two modes differ in the maximum, 120 or 12, and in the decimal setting passed to the
     * builder. The result arrives in onDialogNumberSet under carbohydratosRequest.
     */
    public void enterCarbohidratos(View v) {
        String str[] = this.getResources().getStringArray(R.array.hidratos_array);
        com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder builder = new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder().setMinNumber(0).
                setFragmentManager(getSupportFragmentManager()).
                setStyleResId(R.style.BetterPickersDialogFragment).
                setLabelText(str[database.a("ch")]).
                setReference(carbohidratosRequest);
        if (database.a("ch") == 0) {
            builder.setDecimalVisibility(0);
            builder.setMaxNumber(120);
        }
        else {
            builder.setDecimalVisibility(1);
            builder.setMaxNumber(12);
        }
        builder.show();
    }

    /**
     * The dialog lists insulins_array and pre-checks the stored code's position. Each tap is
     * stored right away by the listener, and the accept button, having no listener, only closes
     * the dialog.
     */
    public void selectTypeRapida(View v) {
        String insulins[] = this.getResources().getStringArray(R.array.insulins_array);
        String insulinsCode[] = this.getResources().getStringArray(R.array.insulins_array_code);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.insulina_rapida);

        // current is a position in insulins_array_code. It matches the listed insulins_array entry
        // only if both resources keep the same order.
        int current = indexOfInsulinCode(insulinsCode, database.a(AppPrefs.rapidaCodigo[foodIndex]));
        builder.setSingleChoiceItems(R.array.insulins_array,  
        							 current,  
        							 new RapidaInsulinChoiceListener(this, insulins, insulinsCode)).setPositiveButton(R.string.accept, null);
        builder.show();
    }

    /**
     * Units picker for rapida, 0 to 100; the value comes back through onDialogNumberSet under
     * rapidaUnidadesRequest.
     */
    public void rapidaUnidades(View v) {
        com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder builder = new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder().setMinNumber(0).
                setMaxNumber(100).
                setDecimalVisibility(1).
                setFragmentManager(getSupportFragmentManager()).
                setStyleResId(R.style.BetterPickersDialogFragment).
                setLabelText(this.getString(R.string.unidades)).
                setReference(rapidaUnidadesRequest);
        builder.show();
    }

    /**
     * Duration picker, 0 to 48, labelled with R.string.hora; onDialogNumberSet keeps only its
     * integer part.
     */
    public void rapidaDuracion(View v) {
        com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder builder = new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder().setMinNumber(0).
                setMaxNumber(48).
                setDecimalVisibility(0).
                setFragmentManager(getSupportFragmentManager()).
                setStyleResId(R.style.BetterPickersDialogFragment).
                setLabelText(this.getString(R.string.hora)).
                setReference(rapidaDuracionRequest);
        builder.show();
    }

    /**
     * Same flow as selectTypeRapida, but reads and stores the lenta code and sets the
     * insulinalenta label.
     */
    public void selectTypeLenta(View v) {
        String insulins[] = this.getResources().getStringArray(R.array.insulins_array);
        String insulinsCode[] = this.getResources().getStringArray(R.array.insulins_array_code);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.insulina_lenta);

        int current = indexOfInsulinCode(insulinsCode, database.a(AppPrefs.lentaCodigo[foodIndex]));
        builder.setSingleChoiceItems(R.array.insulins_array,
                						current,
                						new LentaInsulinChoiceListener(this, insulins, insulinsCode)).setPositiveButton(R.string.accept, null);
        builder.show();
    }

    /**
     * Units picker for lenta, 0 to 100, answered under lentaUnidadesRequest.
     */
    public void lentaUnidades(View v) {
        com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder builder = new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder().
                setMinNumber(0).
                setMaxNumber(100).
                setDecimalVisibility(1).
                setFragmentManager(getSupportFragmentManager()).
                setStyleResId(R.style.BetterPickersDialogFragment).
                setLabelText(this.getString(R.string.unidades)).setReference(lentaUnidadesRequest);
        builder.show();
    }

    /**
     * Duration picker for lenta, 0 to 48, answered under lentaDuracionRequest.
     */
    public void lentaDuracion(View v) {
        com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder builder = new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder().setMinNumber(0).
                setMaxNumber(48).
                setDecimalVisibility(0).
                setFragmentManager(getSupportFragmentManager()).
                setStyleResId(R.style.BetterPickersDialogFragment).
                setLabelText(this.getString(R.string.hora)).setReference(lentaDuracionRequest);
        builder.show();
    }

    /**
     * Same flow as selectTypeRapida for the mixta code and the insulinamixta label.
     */
    public void selectTypeMixta(View v) {
        String insulins[] = this.getResources().getStringArray(R.array.insulins_array);
        String insulinsCode[] = this.getResources().getStringArray(R.array.insulins_array_code);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.insulina_mixta);

        int current = indexOfInsulinCode(insulinsCode, database.a(AppPrefs.mixtaCodigo[foodIndex]));
        builder.setSingleChoiceItems(R.array.insulins_array,
        							current,
        							new MixtaInsulinChoiceListener(this, insulins, insulinsCode)).setPositiveButton(R.string.accept, null);

        builder.show();
    }

    /**
     * Units picker for mixta, 0 to 100, answered under mixtaUnidadesRequest.
     */
    public void mixtaUnidades(View v) {
        com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder builder = new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder().
                setMinNumber(0).
                setMaxNumber(100).
                setDecimalVisibility(1).
                setFragmentManager(getSupportFragmentManager()).
                setStyleResId(R.style.BetterPickersDialogFragment).
                setLabelText(this.getString(R.string.unidades)).setReference(mixtaUnidadesRequest);
        builder.show();
    }

    /**
     * Duration picker for mixta, 0 to 48, answered under mixtaDuracionRequest.
     */
    public void mixtaDuracion(View v) {
        com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder builder = new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder().setMinNumber(0).
                setMaxNumber(48).
                setDecimalVisibility(0).
                setFragmentManager(getSupportFragmentManager()).
                setStyleResId(R.style.BetterPickersDialogFragment).
                setLabelText(this.getString(R.string.hora)).setReference(mixtaDuracionRequest);
        builder.show();
    }

    /**
     * Same single-choice flow over pills_array and pills_array_code. The listed resource and the
     * labels passed to the listener are the same array, so which indexes both.
     */
    public void selectTypePastillas(View v) {
        String insulins[] = this.getResources().getStringArray(R.array.pills_array);
        String insulinsCode[] = this.getResources().getStringArray(R.array.pills_array_code);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.pills);

        int current = indexOfInsulinCode(insulinsCode, database.a(AppPrefs.pastillasCodigo[foodIndex]));
        builder.setSingleChoiceItems(R.array.pills_array,
        							current,  
        							new PastillasChoiceListener(this, insulins, insulinsCode)).setPositiveButton(R.string.accept, null);
        builder.show();
    }

    /**
     * Units picker for pills, 0 to 100; unlike the insulin sections there is no duration picker.
     */
    public void pastillasUnidades(View v) {
        com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder builder = new com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder().setMinNumber(0).
                setMaxNumber(100).
                setDecimalVisibility(1).
                setFragmentManager(getSupportFragmentManager()).
                setStyleResId(R.style.BetterPickersDialogFragment).
                setLabelText(this.getString(R.string.unidades)).setReference(pastillasUnidadesRequest);
        builder.show();
    }

    /**
     * Opens a 24-hour time picker starting from the time shown in the alarma text. The lookup
     * starts at v, so v must be that view or contain it. If the text does not parse as HH:mm, for
     * example when it is empty, the ParseException is caught and the current time is used instead.
     * Either way, the chosen time goes to timeSetListener.
     */
    public void alarmaClick(View v) {
        TextView tv = (TextView) v.findViewById(R.id.alarma);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat inFormat = new SimpleDateFormat("HH:mm");
        Calendar timeCalendar = Calendar.getInstance();
        try {
            // Only the hour and minute of the parsed value are read.
            timeCalendar.setTime(inFormat.parse(tv.getText().toString()));
            TimePickerDialog tpd = new TimePickerDialog(this, timeSetListener,
                    timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), true);
            tpd.show();
        }
        catch (ParseException e) {
            e.printStackTrace();
            TimePickerDialog tpd = new TimePickerDialog(this, timeSetListener,
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
            tpd.show();
        }
    }

    /**
     * Dispatches a picker result by its reference. Unit fields store fullNumber, so 2.5 units
     * become the string "2.5", while duration fields store only number, the integer part. Labels
     * show number in every branch except the decimal carbohydrate mode. A reference not listed
     * falls through without effect.
     */
    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
        String str[] = this.getResources().getStringArray(R.array.hidratos_array);
        switch (reference) {
            case carbohidratosRequest:
                // At "ch" 0, entering 45 shows "45" and stores "45.0". Otherwise, entering 1.5
                // shows "1.5" and stores "15.0", which onCreate divides by 10 again.
                if (database.a("ch") == 0) {
                    setTextView(R.id.carbohidratos, number + " " + str[0]);
                    database.a(AppPrefs.carbohidratos[foodIndex], fullNumber + "");
                }
                else {
                    setTextView(R.id.carbohidratos, fullNumber + " " + str[1]);
                    database.a(AppPrefs.carbohidratos[foodIndex], (fullNumber * 10) + "");
                }
                break;
            case rapidaUnidadesRequest:
                database.a(AppPrefs.rapidaUnidades[foodIndex], fullNumber + "");
                setTextView(R.id.insulinarapidaunidades, number + " " + this.getString(R.string.unidades));
                break;
            case rapidaDuracionRequest:
                database.a(AppPrefs.rapidaDuracion[foodIndex], number + "");
                setTextView(R.id.insulinarapidaduration, number + " " + this.getString(R.string.horas));
                break;
            case lentaUnidadesRequest:
                database.a(AppPrefs.lentaUnidades[foodIndex], fullNumber + "");
                setTextView(R.id.insulinalentaunidades, number + " " + this.getString(R.string.unidades));
                break;
            case lentaDuracionRequest:
                database.a(AppPrefs.lentaDuracion[foodIndex], number + "");
                setTextView(R.id.insulinalentaduration, number + " " + this.getString(R.string.horas));
                break;
            case mixtaUnidadesRequest:
                database.a(AppPrefs.mixtaUnidades[foodIndex], fullNumber + "");
                setTextView(R.id.insulinamixtaunidades, number + " " + this.getString(R.string.unidades));
                break;
            case mixtaDuracionRequest:
                database.a(AppPrefs.mixtaDuracion[foodIndex], number + "");
                setTextView(R.id.insulinamixtaduration, number + " " + this.getString(R.string.horas));
                break;
            case pastillasUnidadesRequest:
                database.a(AppPrefs.pastillasUnidades[foodIndex], fullNumber + "");
                setTextView(R.id.pastillasunidades, number + " " + this.getString(R.string.unidades));
                break;
        }
    }


    /**
     * Reached only from the menu item with id 2. It copies the checkbox into this meal's alarm
     * flag, the one field not stored as it is edited. It then returns the j() string and the meal
     * index with RESULT_OK and closes.
     */
    private void save() {
        CheckBox cb = (CheckBox) findViewById(R.id.cbalarma);
        if (cb.isChecked())
            database.a(AppPrefs.alarmaCheck[foodIndex], 1);
        else
            database.a(AppPrefs.alarmaCheck[foodIndex], 0);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("dbconfig", database.j());
        returnIntent.putExtra("comida", foodIndex);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The id 2 given here must match the case in onOptionsItemSelected that calls save.
        androidx.core.view.MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 2, Menu.NONE, R.string.save).
        		setIcon(R.drawable.abc_ic_cab_done_holo_dark),
        		1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case 2:
                this.save();
                break;
            // Up closes without setResult, so the caller gets the default RESULT_CANCELED with no
            // extras, and the edits on this screen do not reach it.
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
    
    // Returns codesList.length when the code is not found
    private int indexOfInsulinCode(String[]codesList, int code) {
		int index;
		for (index = 0; index < codesList.length; index++) {
			AppLog.log("Insulin codes " + codesList[index] +" "+code);
			if (Integer.parseInt(codesList[index]) == code) {
				break;
			}
		}
		 AppLog.log("Corresponde a: " + index + " - ");
		return index;
	}
    
    /**
     * Same search as indexOfInsulinCode, then takes the label at the found position, so labels
     * must line up with codesList by position. An unknown code gives "".
     */
    private String labelForInsulinCode(String[]codesList, String[]labels, int code) {
		int index;
		String insulinLabel = "";
		for (index = 0; index < codesList.length; index++) {
			AppLog.log("Insulin codes " + codesList[index] +" "+code);
			if (Integer.parseInt(codesList[index]) == code) {
				break;
			}
		}
		if (index < codesList.length) insulinLabel = labels[index];
		 AppLog.log("Corresponde a: " + index + " - " + insulinLabel);
		return insulinLabel;
	}

    /** Shows and keeps the meal's reminder time (HH:mm). */
    static class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
        /**
         * The reference is held explicitly because the class is static. foodIndex is read on each
         * call, so the current meal's key is used.
         */
        private final Tratamiento activity;

        AlarmTimeSetListener(Tratamiento activity) {
            this.activity = activity;
        }

        @Override
        public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
            String time = AppPrefs.twoDigits(hourOfDay) + ":" + AppPrefs.twoDigits(minute);
            activity.database.a(AppPrefs.alarmaHora[activity.foodIndex], time);
            activity.setTextView(R.id.alarma, time);
        }
    }

    /** Keeps the code of the kind picked and shows its name. */
    static class RapidaInsulinChoiceListener implements android.content.DialogInterface.OnClickListener {
        private final Tratamiento activity;
        private final String[] labels;
        private final String[] codes;

        RapidaInsulinChoiceListener(Tratamiento activity, String[] labels, String[] codes) {
            this.activity = activity;
            this.labels = labels;
            this.codes = codes;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            activity.database.a(AppPrefs.rapidaCodigo[activity.foodIndex], Integer.parseInt(codes[which]));
            activity.setTextView(R.id.insulinarapida, labels[which]);
        }
    }

    /** Keeps the code of the kind picked and shows its name. */
    static class LentaInsulinChoiceListener implements android.content.DialogInterface.OnClickListener {
        private final Tratamiento activity;
        private final String[] labels;
        private final String[] codes;

        LentaInsulinChoiceListener(Tratamiento activity, String[] labels, String[] codes) {
            this.activity = activity;
            this.labels = labels;
            this.codes = codes;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            activity.database.a(AppPrefs.lentaCodigo[activity.foodIndex], Integer.parseInt(codes[which]));
            activity.setTextView(R.id.insulinalenta, labels[which]);
        }
    }

    /** Keeps the code of the kind picked and shows its name. */
    static class MixtaInsulinChoiceListener implements android.content.DialogInterface.OnClickListener {
        private final Tratamiento activity;
        private final String[] labels;
        private final String[] codes;

        MixtaInsulinChoiceListener(Tratamiento activity, String[] labels, String[] codes) {
            this.activity = activity;
            this.labels = labels;
            this.codes = codes;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            activity.database.a(AppPrefs.mixtaCodigo[activity.foodIndex], Integer.parseInt(codes[which]));
            activity.setTextView(R.id.insulinamixta, labels[which]);
        }
    }

    /** Keeps the code of the kind picked and shows its name. */
    static class PastillasChoiceListener implements android.content.DialogInterface.OnClickListener {
        private final Tratamiento activity;
        private final String[] labels;
        private final String[] codes;

        PastillasChoiceListener(Tratamiento activity, String[] labels, String[] codes) {
            this.activity = activity;
            this.labels = labels;
            this.codes = codes;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            activity.database.a(AppPrefs.pastillasCodigo[activity.foodIndex], Integer.parseInt(codes[which]));
            activity.setTextView(R.id.pastillas, labels[which]);
        }
    }
}
