/*
 * Screen for editing one day's exercise record. onCreate reads a "fecha" extra in yyyyMMdd form
 * and loads the matching Ejercicio through EjercicioViewModel. It then shows the date, the aerobic
 * duration, the done switch and the strength tip, and highlights the stored aerobic activity.
 * Seven click handlers each highlight one activity icon and store its code in ejercicio_id.
 * clickGuardar writes that code and the switch state into the loaded record, saves it through the
 * view model, and then calls guardarEjercicio. guardarEjercicio sends the same values with
 * putActivity and closes the screen once the returned LiveData reports true.
 */
package com.lorlemex.android.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.database.model.Ejercicio;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.fragments.EjercicioPageFragment;
import com.lorlemex.android.ui.viewmodel.EjercicioViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class EjercicioEditar extends GAnalyticsActivity {
    private EjercicioViewModel mEjercicioViewModel;
    /**
     * This user is read once in onCreate. Only its username is used, as a field of the upload
     * parameters.
     */
    private User mUser;

    @BindView(R.id.fecha) TextView mFecha;
    @BindView(R.id.duracion) TextView mDuracion;
    @BindView(R.id.realizado) Switch mRealizado;

    @BindView(R.id.tip_fuerza) LinearLayout mTipFuerza;

    @BindView(R.id.caminar) ImageView mCaminar;
    @BindView(R.id.bicicleta) ImageView mBicicleta;
    @BindView(R.id.running) ImageView mRunning;
    @BindView(R.id.natacion) ImageView mNatacion;
    @BindView(R.id.bailar) ImageView mBailar;
    @BindView(R.id.meditacion) ImageView mMeditacion;
    @BindView(R.id.otro) ImageView mOtro;

    @BindView(R.id.caminar_title) TextView mCaminar_title;
    @BindView(R.id.bicicleta_title) TextView mBicicleta_title;
    @BindView(R.id.running_title) TextView mRunning_title;
    @BindView(R.id.natacion_title) TextView mNatacion_title;
    @BindView(R.id.bailar_title) TextView mBailar_title;
    @BindView(R.id.meditacion_title) TextView mMeditacion_title;
    @BindView(R.id.otro_title) TextView mOtro_title;

    /**
     * The code that is saved and sent as the activity. It starts as "WALK" because onCreate's
     * default branch does not assign it, so any stored value that matches no case is saved back as
     * WALK.
     */
    private String ejercicio_id = "WALK";
    private EjercicioPageFragment frag1;

    /**
     * Set in onCreate. clickGuardar and guardarEjercicio dereference it without a check, so they
     * rely on onCreate having found a record.
     */
    private Ejercicio ejercicio = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ejercicio_editar);
        ButterKnife.bind(this);

        // The user is fetched synchronously from the application-wide database rather than through
        // the view model.
        mUser = ((LorleMexApplication) getApplicationContext()).getDatabase().userDao().getUsuario();

        mEjercicioViewModel = ViewModelProviders.of(this).get(EjercicioViewModel.class);

        // A missing or empty "fecha" extra makes the activity finish. finish() does not return
        // from onCreate, so the lines below still run.
        String dia_fecha = getIntent().getExtras().getString("fecha", "");
        if (dia_fecha.equals(""))
            finish();

        // The raw yyyyMMdd string is also the key the view model uses to find the day's record.
        ejercicio = mEjercicioViewModel.getEjercicio(dia_fecha);
        if (ejercicio != null) {
            try {
                // SimpleDateFormat without a Locale uses the device's default locale, so the month
                // abbreviation follows the system language.
                Date d = new SimpleDateFormat("yyyyMMdd").parse(dia_fecha);
                mFecha.setText(new SimpleDateFormat("d MMM yyyy").format(d));

                // cal holds midnight at the start of the given day. Today's midnight has already
                // passed, so today stays editable. Any later day's midnight is still ahead, so the
                // done switch is disabled and future days cannot be marked as done.
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);

                if (cal.after(Calendar.getInstance())) {
                    mRealizado.setEnabled(false);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Shows the stored aerobic minutes followed by the localized "min" string.
            mDuracion.setText(ejercicio.getAerobico_duracion() + " " +  getString(R.string.min));
            // realizado is stored as an int, and only the value 1 counts as done.
            if (ejercicio.getRealizado() == 1) {
                mRealizado.setChecked(true);
            } else {
                mRealizado.setChecked(false);
            }

            // The strength tip only becomes visible when fuerza is positive. Otherwise it keeps
            // the visibility set in the layout.
            if (ejercicio.getFuerza() > 0) {
                mTipFuerza.setVisibility(View.VISIBLE);
            }

            // Only the matching icon and title are switched to their selected look, with the
            // selected drawable and the #85BD9D text color. All the others keep their layout
            // defaults. Each case also copies the code into ejercicio_id so that saving without a
            // new tap keeps the stored activity.
            switch (ejercicio.getEjercicio_aerobico()) {
                case "CYCLING":
                    mBicicleta.setImageResource(R.drawable.bicicleta_ok);
                    mBicicleta_title.setTextColor(Color.parseColor("#85BD9D"));
                    ejercicio_id = "CYCLING";
                    break;
                case "RUN":
                    mRunning.setImageResource(R.drawable.running_ok);
                    mRunning_title.setTextColor(Color.parseColor("#85BD9D"));
                    ejercicio_id = "RUN";
                    break;
                case "SWIMMING":
                    mNatacion.setImageResource(R.drawable.natacion_ok);
                    mNatacion_title.setTextColor(Color.parseColor("#85BD9D"));
                    ejercicio_id = "SWIMMING";
                    break;
                case "DANCE":
                    mBailar.setImageResource(R.drawable.bailar_ok);
                    mBailar_title.setTextColor(Color.parseColor("#85BD9D"));
                    ejercicio_id = "DANCE";
                    break;
                case "MEDITATION":
                    mMeditacion.setImageResource(R.drawable.exercise_meditation_selected);
                    mMeditacion_title.setTextColor(Color.parseColor("#85BD9D"));
                    ejercicio_id = "MEDITATION";
                    break;
                case "OTHER":
                    mOtro.setImageResource(R.drawable.otros_ok);
                    mOtro_title.setTextColor(Color.parseColor("#85BD9D"));
                    ejercicio_id = "OTHER";
                    break;
                default:
                    mCaminar.setImageResource(R.drawable.caminar_ok);
                    mCaminar_title.setTextColor(Color.parseColor("#85BD9D"));
                    break;
            }
        } else {
            finish();
        }
    }

    /**
     * Back closes the screen without saving, so any changed selection or switch state is lost.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Closes the screen without saving, the same as back.
     */
    public void cerrar(View v) {
        finish();
    }

    /**
     * Steps run in this order: update the in-memory record, save it through the view model, then
     * upload. The screen closes only when the upload reports success, not after the save.
     */
    public void clickGuardar(View v) {
        ejercicio.setEjercicio_aerobico(ejercicio_id);
        ejercicio.setRealizado(mRealizado.isChecked() ? 1 : 0);

        mEjercicioViewModel.saveDiaEjercicio(ejercicio);

        guardarEjercicio();
    }

    /**
     * Every selection handler sets all seven icons and titles explicitly, so exactly one stays
     * highlighted whatever was selected before. Adding an activity type means changing every
     * handler and onCreate's switch as well.
     */
    @OnClick(R.id.caminar)
    public void clickCaminar() {
        mCaminar.setImageResource(R.drawable.caminar_ok);
        mBicicleta.setImageResource(R.drawable.bicicleta);
        mRunning.setImageResource(R.drawable.running);
        mNatacion.setImageResource(R.drawable.natacion);
        mBailar.setImageResource(R.drawable.bailar);
        mOtro.setImageResource(R.drawable.otros);
        mMeditacion.setImageResource(R.drawable.exercise_meditation_unselected);

        mCaminar_title.setTextColor(Color.parseColor("#85BD9D"));
        mBicicleta_title.setTextColor(Color.parseColor("#888888"));
        mRunning_title.setTextColor(Color.parseColor("#888888"));
        mNatacion_title.setTextColor(Color.parseColor("#888888"));
        mBailar_title.setTextColor(Color.parseColor("#888888"));
        mMeditacion_title.setTextColor(Color.parseColor("#888888"));
        mOtro_title.setTextColor(Color.parseColor("#888888"));

        ejercicio_id = "WALK";
    }

    /**
     * Same pattern as clickCaminar: the bicycle icon is highlighted, and "CYCLING" becomes the
     * code to save.
     */
    @OnClick(R.id.bicicleta)
    public void clickBicicleta() {
        mCaminar.setImageResource(R.drawable.caminar);
        mBicicleta.setImageResource(R.drawable.bicicleta_ok);
        mRunning.setImageResource(R.drawable.running);
        mNatacion.setImageResource(R.drawable.natacion);
        mBailar.setImageResource(R.drawable.bailar);
        mOtro.setImageResource(R.drawable.otros);
        mMeditacion.setImageResource(R.drawable.exercise_meditation_unselected);

        mCaminar_title.setTextColor(Color.parseColor("#888888"));
        mBicicleta_title.setTextColor(Color.parseColor("#85BD9D"));
        mRunning_title.setTextColor(Color.parseColor("#888888"));
        mNatacion_title.setTextColor(Color.parseColor("#888888"));
        mBailar_title.setTextColor(Color.parseColor("#888888"));
        mMeditacion_title.setTextColor(Color.parseColor("#888888"));
        mOtro_title.setTextColor(Color.parseColor("#888888"));

        ejercicio_id = "CYCLING";
    }

    /**
     * Highlights running and stores "RUN".
     */
    @OnClick(R.id.running)
    public void clickRunning() {
        mCaminar.setImageResource(R.drawable.caminar);
        mBicicleta.setImageResource(R.drawable.bicicleta);
        mRunning.setImageResource(R.drawable.running_ok);
        mNatacion.setImageResource(R.drawable.natacion);
        mBailar.setImageResource(R.drawable.bailar);
        mOtro.setImageResource(R.drawable.otros);
        mMeditacion.setImageResource(R.drawable.exercise_meditation_unselected);

        mCaminar_title.setTextColor(Color.parseColor("#888888"));
        mBicicleta_title.setTextColor(Color.parseColor("#888888"));
        mRunning_title.setTextColor(Color.parseColor("#85BD9D"));
        mNatacion_title.setTextColor(Color.parseColor("#888888"));
        mBailar_title.setTextColor(Color.parseColor("#888888"));
        mMeditacion_title.setTextColor(Color.parseColor("#888888"));
        mOtro_title.setTextColor(Color.parseColor("#888888"));

        ejercicio_id = "RUN";
    }

    /**
     * Highlights swimming and stores "SWIMMING".
     */
    @OnClick(R.id.natacion)
    public void clickNatacion() {
        mCaminar.setImageResource(R.drawable.caminar);
        mBicicleta.setImageResource(R.drawable.bicicleta);
        mRunning.setImageResource(R.drawable.running);
        mNatacion.setImageResource(R.drawable.natacion_ok);
        mBailar.setImageResource(R.drawable.bailar);
        mOtro.setImageResource(R.drawable.otros);
        mMeditacion.setImageResource(R.drawable.exercise_meditation_unselected);

        mCaminar_title.setTextColor(Color.parseColor("#888888"));
        mBicicleta_title.setTextColor(Color.parseColor("#888888"));
        mRunning_title.setTextColor(Color.parseColor("#888888"));
        mNatacion_title.setTextColor(Color.parseColor("#85BD9D"));
        mBailar_title.setTextColor(Color.parseColor("#888888"));
        mMeditacion_title.setTextColor(Color.parseColor("#888888"));
        mOtro_title.setTextColor(Color.parseColor("#888888"));

        ejercicio_id = "SWIMMING";
    }

    /**
     * Highlights dancing and stores "DANCE".
     */
    @OnClick(R.id.bailar)
    public void clickBailar() {
        mCaminar.setImageResource(R.drawable.caminar);
        mBicicleta.setImageResource(R.drawable.bicicleta);
        mRunning.setImageResource(R.drawable.running);
        mNatacion.setImageResource(R.drawable.natacion);
        mBailar.setImageResource(R.drawable.bailar_ok);
        mOtro.setImageResource(R.drawable.otros);
        mMeditacion.setImageResource(R.drawable.exercise_meditation_unselected);

        mCaminar_title.setTextColor(Color.parseColor("#888888"));
        mBicicleta_title.setTextColor(Color.parseColor("#888888"));
        mRunning_title.setTextColor(Color.parseColor("#888888"));
        mNatacion_title.setTextColor(Color.parseColor("#888888"));
        mBailar_title.setTextColor(Color.parseColor("#85BD9D"));
        mMeditacion_title.setTextColor(Color.parseColor("#888888"));
        mOtro_title.setTextColor(Color.parseColor("#888888"));

        ejercicio_id = "DANCE";
    }

    /**
     * Meditation uses the exercise_meditation_selected/unselected drawables instead of the
     * plain/_ok pair used by the other activities.
     */
    @OnClick(R.id.meditacion)
    public void clickMeditacion() {
        mCaminar.setImageResource(R.drawable.caminar);
        mBicicleta.setImageResource(R.drawable.bicicleta);
        mRunning.setImageResource(R.drawable.running);
        mNatacion.setImageResource(R.drawable.natacion);
        mBailar.setImageResource(R.drawable.bailar);
        mMeditacion.setImageResource(R.drawable.exercise_meditation_selected);
        mOtro.setImageResource(R.drawable.otros);

        mCaminar_title.setTextColor(Color.parseColor("#888888"));
        mBicicleta_title.setTextColor(Color.parseColor("#888888"));
        mRunning_title.setTextColor(Color.parseColor("#888888"));
        mNatacion_title.setTextColor(Color.parseColor("#888888"));
        mBailar_title.setTextColor(Color.parseColor("#888888"));
        mMeditacion_title.setTextColor(Color.parseColor("#85BD9D"));
        mOtro_title.setTextColor(Color.parseColor("#888888"));

        ejercicio_id = "MEDITATION";
    }

    /**
     * Highlights the "other" option and stores "OTHER".
     */
    @OnClick(R.id.otro)
    public void clickOtro() {
        mCaminar.setImageResource(R.drawable.caminar);
        mBicicleta.setImageResource(R.drawable.bicicleta);
        mRunning.setImageResource(R.drawable.running);
        mNatacion.setImageResource(R.drawable.natacion);
        mBailar.setImageResource(R.drawable.bailar);
        mOtro.setImageResource(R.drawable.otros_ok);
        mMeditacion.setImageResource(R.drawable.exercise_meditation_unselected);

        mCaminar_title.setTextColor(Color.parseColor("#888888"));
        mBicicleta_title.setTextColor(Color.parseColor("#888888"));
        mRunning_title.setTextColor(Color.parseColor("#888888"));
        mNatacion_title.setTextColor(Color.parseColor("#888888"));
        mBailar_title.setTextColor(Color.parseColor("#888888"));
        mMeditacion_title.setTextColor(Color.parseColor("#888888"));
        mOtro_title.setTextColor(Color.parseColor("#85BD9D"));

        ejercicio_id = "OTHER";
    }

    /**
     * Builds the upload body from the current selection and switch state, not from the record. The
     * values still match the record because clickGuardar has just written them into it.
     */
    private void guardarEjercicio() {
        HashMap<String, String> params = new HashMap<>();
        params.put("actividad", ejercicio_id);
        params.put("realizado", mRealizado.isChecked() ? "1" : "0");
        params.put("id_calendario", String.valueOf(ejercicio.getGuid()));
        params.put("username", mUser.getUsername());

        // The work name joins the activity code, the done flag and the record guid with no
        // separator. For example, RUN marked done with guid 42 gives "RUN142". Repeating the same
        // choice for the same record produces the same name.
        String uniqueWorkName = ejercicio_id + (!mRealizado.isChecked() ? "0" : "1") + String.valueOf(ejercicio.getGuid());
        LiveData<Boolean> sendOk = mEjercicioViewModel.putActivity(params, uniqueWorkName);

        // The observer is tied to this activity's lifecycle. If the LiveData emits false or never
        // emits, the screen stays open.
        sendOk.observe(EjercicioEditar.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean)
                    finish();
            }
        });
    }
}
