/*
 * Runs a nine-page, button-driven setup flow for time-slot targets, FSI values and ratios, with a
 * read-only page that opens when calculation is already enabled. onCreate loads the stored Config
 * and Tramo rows into three static lists of TramosHorarios, and gives any list left empty a single
 * whole-day default slot. The slot editors, the number-picker callback and updateTramos then
 * change those lists and mConfig in place. Each page selection stores the shown
 * WowBolusPageFragment in frag1, and every later redraw goes through it. Leaving or saving
 * flattens the lists into Tramo rows, checks them with Utils.checkTramos, replaces the stored rows
 * and config, and sends the config through BolusViewModel.
 */
package com.lorlemex.android.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.database.dao.ConfigDao;
import com.lorlemex.android.database.dao.TramoDao;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.model.NetworkState;
import com.lorlemex.android.model.Resource;
import com.lorlemex.android.ui.fragments.WowBolusPageFragment;
import com.lorlemex.android.ui.viewmodel.BolusViewModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WowBolusActivity extends GAnalyticsActivity
        implements NumberPickerDialogFragment.NumberPickerDialogHandler {
    /**
     * Slot lists edited by the pages: targets, FSI and ratios. Because they are static they belong
     * to the class rather than to one activity instance, so onCreate clears and refills them each
     * time before any page reads them.
     */
    public static ArrayList<TramosHorarios> mTramosObjetivos = new ArrayList<>();
    public static ArrayList<TramosHorarios> mTramosFSI = new ArrayList<>();
    public static ArrayList<TramosHorarios> mTramosRatio = new ArrayList<>();

    public static int NOT_CONFIGURED = 0;
    public static int NOT_AUTOMATIC = 1;
    public static int AUTOMATIC = 2;

    /**
     * Page indices 0 to 8 are hard-coded in navigation, onPageSelected and the slot editors: 3
     * holds targets, 4 FSI, 5 ratios, 6 the summary of all three lists, 7 is shown by clickGuardar
     * and 8 is the read-only page.
     */
    private static final int NUM_PAGES = 9;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private ConfigDao mConfigDao;
    private TramoDao mTramoDao;
    private LorleMexDatabase mDatabase;
    /**
     * Unit labels from R.array.glucosa_array, indexed by mConfig.getGlucosa() for picker labels
     * and FSI button text.
     */
    private String[] glucosa;
    /**
     * Reused calendar that receives each time picked in addTramo.
     */
    private Calendar hora;
    private Config mConfig;
    private User mUser;
    private BolusViewModel mBolusViewModel;
    /**
     * Fragment of the most recently selected page, set only in onPageSelected; the slot editors
     * and picker callbacks redraw through it.
     */
    private WowBolusPageFragment frag1;
    /**
     * Set by setDBConfig and cleared by saveConfigHttp; the exit paths read it to choose between
     * the unsaved-changes dialog and finishing straight away.
     */
    private boolean cambiosPendientesConfig = false;
    /**
     * Button that opened the latest number picker. onDialogNumberSet writes the chosen value into
     * its text and, for slot values, reads the slot index back from its tag.
     */
    private Button currentButton = null;
    /**
     * True when the Tramo table held at least one row at onCreate.
     */
    private Boolean alreadyConfigured = false;
    /**
     * Last FSI derived from the total dose in onDialogNumberSet. updateTramos copies it into the
     * single FSI slot, so it stays 0 until a dose has been picked.
     */
    private float calculatedFSI = 0;
    private float calculatedRatio = 0;
    private float calculatedTarget = 120;
    /**
     * Total dose from the picker. In automatic modes clickNext refuses to leave page 2 while it is
     * 0 or less, and page 2 rebuilds the slots from it whenever it is positive.
     */
    private float insulinaTotal = 0;
    private int mCalculo = 0; // No-calcular por defecto
    /**
     * Kept in a field so the close and contact buttons inside the help view can dismiss the dialog
     * that holds them.
     */
    private AlertDialog alertDialogAyuda;

    /**
     * Reference codes given to each NumberPickerBuilder and matched in onDialogNumberSet, so the
     * callback can tell which value a picked number belongs to.
     */
    static final int OBJETIVO_BPICKER = 10001;
    static final int FSI_BPICKER = 10002;
    static final int RATIO_BPICKER = 10003;
    static final int DURATION_BPICKER = 10004;
    static final int TOTAL_DOSE_BPICKER = 10005;
    static final int OBJETIVO_FINAL_BPICKER = 10006;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bolus);

        // The database comes from the application object. The DAO calls below return their results
        // directly, on this thread.
        mDatabase = ((LorleMexApplication) getApplicationContext()).database;

        mConfigDao = mDatabase.configDao();
        mTramoDao = mDatabase.tramoDao();

        // mConfig is loaded once and then edited in memory; it reaches storage only through
        // saveConfigHttp.
        mConfig = mConfigDao.getConfiguration();

        // Copy of the calculate flag at creation. Above 0 the pager opens on read-only page 8, and
        // going back from page 1 leaves the activity.
        mCalculo = mConfig.getCalcular();

        mBolusViewModel = ViewModelProviders.of(this).get(BolusViewModel.class);

        glucosa = getResources().getStringArray(R.array.glucosa_array);

        hora = Calendar.getInstance();

        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
        // Quitamos el touch
        mPager.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch, so swiping cannot change pages; only the button
            // handlers in this class move mPager.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // FragmentStatePagerAdapter builds each page from its position and the current mConfig.
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);

        // This jump to read-only page 8 happens before the page listener is attached, so it does
        // not run that listener or set frag1.
        if(mCalculo > 0)
            mPager.setCurrentItem(8, false);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                DebugLog.log("Position: "+position);
                // instantiateItem returns the fragment the adapter already holds for this
                // position, or creates it, which gives a direct reference for the updates below.
                frag1 = (WowBolusPageFragment) mPager.getAdapter().instantiateItem(mPager,position);

                // Each case pushes shared state into the page just shown: page 1 gets the saved
                // mode, page 2 the dose, pages 3 to 5 one slot list with type code 1, 2 or 3, page
                // 6 all three lists in their scroll views, and page 8 the calculate flag.
                switch (position){
                    case 1:
                        frag1.updateButtonBolusConfig(Utils.getIntPreference(WowBolusActivity.this, "wow_bolus_question"));
                        break;
                    case 2:
                        // With a positive dose, every visit to page 2 rebuilds all three lists
                        // through updateTramos, which drops slot edits made on pages 3 to 5.
                        if(insulinaTotal>0) {
                            updateTramos(insulinaTotal);
                        }
                        frag1.updateTotalDose(Utils.getIntPreference(WowBolusActivity.this, "wow_bolus_question"), insulinaTotal);
                        break;
                    case 3:
                        frag1.updateObjetivos(mTramosObjetivos, 1);
                        break;
                    case 4:
                        frag1.updateObjetivos(mTramosFSI, 2);
                        break;
                    case 5:
                        frag1.updateObjetivos(mTramosRatio, 3);
                        break;
                    case 6:
                        frag1.updateScroll((LinearLayout) frag1.rootView.findViewById(R.id.scrollObjetivos), mTramosObjetivos, 1);
                        frag1.updateScroll((LinearLayout) frag1.rootView.findViewById(R.id.scrollFSI), mTramosFSI, 2);
                        frag1.updateScroll((LinearLayout) frag1.rootView.findViewById(R.id.scrollRatios), mTramosRatio, 3);
                        break;
                    case 8:
                        DebugLog.log("Calcular: "+mCalculo);
                        frag1.updateSoloLectura(mCalculo);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Defaults reused by the loop below; each target row overwrites them before they are used.
        float value = 100;
        float final_value = 120;

        mBolusViewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // When the view model reports no user, an empty User is created, kept in mUser and
                // handed to insertUser.
                if (user == null) {
                    DebugLog.log("USER NO existe");
                    mUser = new User();
                    mBolusViewModel.insertUser(mUser);
                } else {
                    mUser = user;
                    DebugLog.log("USER existe "+mUser.getUuid());
                }
            }
        });



        // A Tramo row may carry a target, an FSI and a ratio at once. Each nonzero value adds a
        // slot to the matching list, so one row can feed up to three lists, and cO, cF and cR
        // count the slots added to each list.
        List<Tramo> tramos = mTramoDao.getTramosSync();

        DebugLog.log("TRAMOS SIZE:"+tramos.size());

        // Cleared first because the static lists may still hold slots from an earlier instance.
        mTramosObjetivos.clear();
        mTramosFSI.clear();
        mTramosRatio.clear();

        alreadyConfigured = (tramos.size() > 0)?true:false;

        int cO = 0, cF = 0, cR = 0;

        for (Tramo datos : tramos) {
            TramosHorarios t;

            if (datos.getTarget() != 0 ) {
                cO++;

                // When getGlucosa() is 1 the display values go through Utils.convertmmol, while
                // valorDatabase keeps the stored number. A target_final of 0 or less falls back to
                // the target, so a row with target 110 and no final value shows and stores 110 to
                // 110.
                if(mConfig.getGlucosa()!=1){
                    value = datos.getTarget();
                    final_value = datos.getTarget();
                    if(datos.getTarget_final()>0) final_value = datos.getTarget_final();
                }else{
                    value = Utils.convertmmol(datos.getTarget());
                    final_value = Utils.convertmmol(datos.getTarget());
                    if(datos.getTarget_final()>0) final_value = Utils.convertmmol(datos.getTarget_final());
                }

                t = new TramosHorarios( datos.getInicio(), datos.getFinal_(), value, final_value);
                t.setValorDatabase( datos.getTarget() );
                if(datos.getTarget_final()>0)
                    t.setValorDatabaseFinal( datos.getTarget_final() );
                else
                    t.setValorDatabaseFinal( datos.getTarget() );

                mTramosObjetivos.add(t);
            }

            if (datos.getFsi() != 0) {
                cF++;

                if(mConfig.getGlucosa()!=1){
                    value = datos.getFsi();
                }else{
                    value = Utils.convertmmol(datos.getFsi());
                }

                t = new TramosHorarios( datos.getInicio(), datos.getFinal_(), value );
                t.setValorDatabase( datos.getFsi() );

                mTramosFSI.add(t);
            }

            if (datos.getRatio_rapida()!= 0) {
                cR++;

                value = datos.getRatio_rapida();
                // When getCh() is 0, the displayed ratio is getRatioserving() divided by the
                // stored value, which reverses the division onDialogNumberSet applies before
                // saving. DecimalFormat follows the default locale and may write a comma, so the
                // comma is swapped for a dot before Float.valueOf parses it. For example, 10 over
                // a stored 4 gives "2.50" and then 2.5.
                if(mConfig.getCh()==0) {
                    DecimalFormat df = new DecimalFormat("##.00");
                    value = Float.valueOf(df.format(mConfig.getRatioserving()/value).replace(",","."));
                }

                t = new TramosHorarios( datos.getInicio(), datos.getFinal_(), value);
                t.setValorDatabase( datos.getRatio_rapida() );

                mTramosRatio.add(t);
            }
        }

        // Inicialización

        if(!alreadyConfigured || cO == 0){
            // A list with no loaded slots gets one whole-day slot from "00:00" to "00:00", so
            // every editor page opens with a slot to edit. Targets default to stored values 100
            // and 120, converted for display when getGlucosa() is 1; FSI and ratio default to 0.
            mTramosObjetivos.clear();

            TramosHorarios t = new TramosHorarios( "00:00", "00:00", 100, 120);
            // Guardamos el valor correspondiente a la database para poder procesarlo
            if(mConfig.getGlucosa() == 1) {
                t.setTarget(Utils.convertmmol(100));
                t.setTarget_final(Utils.convertmmol(120));
            }

            t.setValorDatabase( 100 );
            t.setValorDatabaseFinal( 120 );
            mTramosObjetivos.add(t);
        }

        if(!alreadyConfigured || cF == 0){
            mTramosFSI.clear();
            TramosHorarios t = new TramosHorarios( "00:00", "00:00", 0);
            // Guardamos el valor correspondiente a la database para poder procesarlo
            t.setValorDatabase( 0 );

            mTramosFSI.add(t);
        }

        if( !alreadyConfigured || cR == 0){
            mTramosRatio.clear();
            TramosHorarios t = new TramosHorarios( "00:00", "00:00", 0);
            // Guardamos el valor correspondiente a la database para poder procesarlo
            t.setValorDatabase( 0 );

            mTramosRatio.add(t);
        }


    }

    @Override
    public void onBackPressed() {
        DebugLog.log("paso por el onBackPressed");

        // Back follows the forward flow in reverse. In read-only mode page 1, reached through
        // configurar, exits, prompting first when changes are pending. Pages 0 and 8 exit the same
        // way, with page 0 using the default back handling. Page 6 returns to page 2 when
        // getUse_mixta() is 2, undoing clickNext's jump past pages 3 to 5. Any other page steps
        // back one.
        if(mPager != null) {
            if(mCalculo > 0 && mPager.getCurrentItem() == 1) {

                if(cambiosPendientesConfig) {
                    pendingChanges();
                }
                else {
                    // El usuario quiere cancelar
                    finish();
                }

            }
            else {
                if (mPager.getCurrentItem() == 0) {
                    if (cambiosPendientesConfig) {
                        pendingChanges();
                    }
                    else
                        super.onBackPressed();
                } else {
                    if (mPager.getCurrentItem() == 6 && mConfig.getUse_mixta() == 2)
                        mPager.setCurrentItem(2, false);
                    else if (mPager.getCurrentItem() == 8) {
                        if(cambiosPendientesConfig) {
                            pendingChanges();
                        }
                        else {
                            // El usuario quiere cancelar
                            finish();
                        }
                    }
                    else {
                        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                        // Stepping back from page 7 lands on page 6; when the wow_b_insulin
                        // preference is 2, that page is skipped too and the pager moves to page 5.
                        if (mPager.getCurrentItem() == 6 && Utils.getIntPreference(WowBolusActivity.this, "wow_b_insulin") == 2) {
                            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks whether to save before leaving. "Yes" checks and saves but keeps the activity open;
     * "No" finishes without writing anything.
     */
    private void pendingChanges(){
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(WowBolusActivity.this)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.quit)
                .setMessage(R.string.unsaved)
                .setPositiveButton(R.string.yes,new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        // Comprobamos la integridad de los datos
                        ArrayList<Tramo> tramosCheck = new ArrayList<Tramo>();
                        // Flattens the three lists into Tramo rows that each hold one kind of
                        // value, plus the breakfast rapid duration and type from mConfig. A target
                        // whose final value is below its start is raised first, so 130 and 120
                        // become 130 and 130, and this change is also written back into the shared
                        // slot.
                        for(int i=0; i<mTramosObjetivos.size();i++) {

                            if(mTramosObjetivos.get(i).getValorDatabase() > mTramosObjetivos.get(i).getValorDatabaseFinal())
                                mTramosObjetivos.get(i).setValorDatabaseFinal(mTramosObjetivos.get(i).getValorDatabase());

                            Tramo t = new Tramo();
                            t.setTarget(mTramosObjetivos.get(i).getValorDatabase());
                            t.setTarget_final(mTramosObjetivos.get(i).getValorDatabaseFinal());
                            t.setInicio(mTramosObjetivos.get(i).getInicio());
                            t.setFinal_(mTramosObjetivos.get(i).getFinal_());
                            t.setDuracion_rapida(mConfig.getDesayuno_rapida_time());
                            t.setRapida(mConfig.getDesayuno_rapida_tipo());
                            tramosCheck.add(t);
                        }

                        for(int i=0; i<mTramosFSI.size();i++) {
                            Tramo t = new Tramo();
                            t.setFsi(mTramosFSI.get(i).getValorDatabase());
                            t.setInicio(mTramosFSI.get(i).getInicio());
                            t.setFinal_(mTramosFSI.get(i).getFinal_());
                            t.setDuracion_rapida(mConfig.getDesayuno_rapida_time());
                            t.setRapida(mConfig.getDesayuno_rapida_tipo());
                            tramosCheck.add(t);
                        }

                        for(int i=0; i<mTramosRatio.size();i++) {
                            Tramo t = new Tramo();
                            t.setRatio_rapida(mTramosRatio.get(i).getValorDatabase());
                            t.setInicio(mTramosRatio.get(i).getInicio());
                            t.setFinal_(mTramosRatio.get(i).getFinal_());
                            t.setDuracion_rapida(mConfig.getDesayuno_rapida_time());
                            t.setRapida(mConfig.getDesayuno_rapida_tipo());
                            tramosCheck.add(t);
                        }

                        // Only a list accepted by Utils.checkTramos is saved; otherwise an error
                        // dialog appears and nothing is stored.
                        if(Utils.checkTramos(tramosCheck)) {
                            saveConfigHttp();
                        }
                        else {
                            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(WowBolusActivity.this).setMessage(R.string.kbolus_error).setPositiveButton(R.string.accept, null);
                            dialog.show();
                        }
                    }
                })
                .setNegativeButton(R.string.no,new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        finish();
                    }
                });
        dialog.show();
    }

    /**
     * Jumps to page 1 without animation, skipping the intro page; this is the way from the
     * read-only page into editing.
     */
    public void configurar(View v){
        DebugLog.log("currentItem: "+mPager.getCurrentItem());
        mPager.setCurrentItem(1,false);
    }

    /**
     * Moves forward according to the mode stored in the wow_bolus_question preference by
     * bolusConfig, where 0 means manual entry and higher values mean slots derived from the dose.
     */
    public void clickNext(View v){
        DebugLog.log("currentItem: "+mPager.getCurrentItem());
        final int paginaActual = mPager.getCurrentItem();
        if(paginaActual == 1){
            if(Utils.getIntPreference(WowBolusActivity.this, "wow_bolus_question") > 0) {
                // Recomendamos al usuario las opciones que tiene al cambiar a bolo automático/mixto
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Above 0 the explanatory dialog cannot be cancelled, so pressing OK is the only
                // way to reach the next page.
                builder.setMessage(getString(R.string.kbolus_conf_values_auto_info))
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                mPager.setCurrentItem(paginaActual+1);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
            else{
                mPager.setCurrentItem(paginaActual+1);
            }
        }
        else if(paginaActual == 2){
            // Above 0 a dose is required, because updateTramos derives all three lists from it.
            // With a dose the flow jumps straight to summary page 6, past the manual editors on
            // pages 3 to 5.
            if(Utils.getIntPreference(WowBolusActivity.this, "wow_bolus_question") > 0) {
                // Sin dosis total no se puede continuar
                if(insulinaTotal<=0){
                    // Shows the error and reopens the dose picker on the page's totalInsulina
                    // button.
                    Toast.makeText(WowBolusActivity.this, R.string.kbolus_dose_error, Toast.LENGTH_LONG).show();
                    clicktotalInsulina((Button)frag1.rootView.findViewById(R.id.totalInsulina));
                }
                else
                    mPager.setCurrentItem(6, false);
            }
            else{
                mPager.setCurrentItem(paginaActual+1);
            }
        }
        else if(paginaActual < 7){
            // Pages 0 and 3 to 6 simply advance one page.
            mPager.setCurrentItem(paginaActual+1);
        }
        else{
            // Page 7 and above end the flow: the save prompt when changes are pending, otherwise
            // finish.
            if(cambiosPendientesConfig) {
                pendingChanges();
            }
            else {
                // El usuario quiere cancelar
                finish();
            }
        }
    }

    /**
     * Checks the same flat list as pendingChanges, then shows page 7 and saves. An invalid list
     * only shows the error dialog, and the pager stays where it is.
     */
    public void clickGuardar(View v){
        int paginaActual = mPager.getCurrentItem();

        // Comprobamos la integridad de los datos
        ArrayList<Tramo> tramosCheck = new ArrayList<Tramo>();
        // Raising a lower final target here also changes the shared slot, as in pendingChanges.
        for(int i=0; i<mTramosObjetivos.size();i++) {

            if(mTramosObjetivos.get(i).getValorDatabase() > mTramosObjetivos.get(i).getValorDatabaseFinal())
                mTramosObjetivos.get(i).setValorDatabaseFinal(mTramosObjetivos.get(i).getValorDatabase());

            Tramo t = new Tramo();
            t.setTarget(mTramosObjetivos.get(i).getValorDatabase());
            t.setTarget_final(mTramosObjetivos.get(i).getValorDatabaseFinal());
            t.setInicio(mTramosObjetivos.get(i).getInicio());
            t.setFinal_(mTramosObjetivos.get(i).getFinal_());
            t.setDuracion_rapida(mConfig.getDesayuno_rapida_time());
            t.setRapida(mConfig.getDesayuno_rapida_tipo());
            tramosCheck.add(t);
        }

        for(int i=0; i<mTramosFSI.size();i++) {
            Tramo t = new Tramo();
            t.setFsi(mTramosFSI.get(i).getValorDatabase());
            t.setInicio(mTramosFSI.get(i).getInicio());
            t.setFinal_(mTramosFSI.get(i).getFinal_());
            t.setDuracion_rapida(mConfig.getDesayuno_rapida_time());
            t.setRapida(mConfig.getDesayuno_rapida_tipo());
            tramosCheck.add(t);
        }

        for(int i=0; i<mTramosRatio.size();i++) {
            Tramo t = new Tramo();
            t.setRatio_rapida(mTramosRatio.get(i).getValorDatabase());
            t.setInicio(mTramosRatio.get(i).getInicio());
            t.setFinal_(mTramosRatio.get(i).getFinal_());
            t.setDuracion_rapida(mConfig.getDesayuno_rapida_time());
            t.setRapida(mConfig.getDesayuno_rapida_tipo());
            tramosCheck.add(t);
        }

        if(Utils.checkTramos(tramosCheck)){
            mPager.setCurrentItem(7);
            saveConfigHttp();
        }
        else{
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(WowBolusActivity.this).setMessage(R.string.kbolus_error).setPositiveButton(R.string.accept, null);
            dialog.show();
        }

    }

    /**
     * Reads the Switch state into the calculate flag. setDBConfig only marks the change as
     * pending; it is stored on the next save.
     */
    public void clickCalcular(View v){
        if(((Switch)v).isChecked()){
            mConfig.setCalcular(1);
        }else {
            mConfig.setCalcular((0));
        }
        setDBConfig(mConfig);
    }

    /**
     * Rebuilds and re-checks the flat list itself, so callers that skipped the check are covered
     * as well.
     */
    public void saveConfigHttp(){
        try {
            // Guardamos los tramos, pero antes comprobamos que son correctos
            // Comprobamos la integridad de los datos
            ArrayList<Tramo> tramosCheck = new ArrayList<Tramo>();
            for(int i=0; i<mTramosObjetivos.size();i++) {

                if(mTramosObjetivos.get(i).getValorDatabase() > mTramosObjetivos.get(i).getValorDatabaseFinal())
                    mTramosObjetivos.get(i).setValorDatabaseFinal(mTramosObjetivos.get(i).getValorDatabase());

                Tramo t = new Tramo();
                t.setTarget(mTramosObjetivos.get(i).getValorDatabase());
                t.setTarget_final(mTramosObjetivos.get(i).getValorDatabaseFinal());
                t.setInicio(mTramosObjetivos.get(i).getInicio());
                t.setFinal_(mTramosObjetivos.get(i).getFinal_());
                t.setDuracion_rapida(mConfig.getDesayuno_rapida_time());
                t.setRapida(mConfig.getDesayuno_rapida_tipo());
                tramosCheck.add(t);
            }

            for(int i=0; i<mTramosFSI.size();i++) {
                Tramo t = new Tramo();
                t.setFsi(mTramosFSI.get(i).getValorDatabase());
                t.setInicio(mTramosFSI.get(i).getInicio());
                t.setFinal_(mTramosFSI.get(i).getFinal_());
                t.setDuracion_rapida(mConfig.getDesayuno_rapida_time());
                t.setRapida(mConfig.getDesayuno_rapida_tipo());
                tramosCheck.add(t);
            }

            for(int i=0; i<mTramosRatio.size();i++) {
                Tramo t = new Tramo();
                t.setRatio_rapida(mTramosRatio.get(i).getValorDatabase());
                t.setInicio(mTramosRatio.get(i).getInicio());
                t.setFinal_(mTramosRatio.get(i).getFinal_());
                t.setDuracion_rapida(mConfig.getDesayuno_rapida_time());
                t.setRapida(mConfig.getDesayuno_rapida_tipo());
                tramosCheck.add(t);
            }

            if(Utils.checkTramos(tramosCheck)) {
                // Existing rows are deleted before the new list is saved, so the table ends up
                // holding exactly this list. When the check fails the stored rows stay as they
                // were, but the config below is still written.
                mTramoDao.deleteTramos();
                mBolusViewModel.saveTramos(tramosCheck);
            }

            mBolusViewModel.insertConfig(mConfig);
            // The pending flag is cleared as soon as the local writes are issued, before the
            // result of the send is known.
            cambiosPendientesConfig = false;


            // The send's LiveData is observed for the activity's lifetime. A FINISH carrying
            // false, or an ERROR, sets sync_pending to "Y" and stores the config again, so the
            // local copy records the failed send.
            mBolusViewModel.sendConfig(mConfig).observe(this, new Observer<Resource<Boolean>>() {
                @Override
                public void onChanged(Resource<Boolean> statusManager) {
                    if ((statusManager.getStatus() == NetworkState.FINISH && statusManager.getData() == false) || statusManager.getStatus() == NetworkState.ERROR) {
                        cambiosPendientesConfig = false;
                        mConfig.setSync_pending("Y");
                        mBolusViewModel.insertConfig(mConfig);
                    }
                }
            });
        }catch(Exception e){

        }
    }

    /**
     * Sends the add button of pages 3, 4 and 5 to the target, FSI or ratio list; on any other page
     * it does nothing.
     */
    public void addTramo(View v){
        if(mPager.getCurrentItem() == 3){
            addTramo(mTramosObjetivos, v);
        }
        if(mPager.getCurrentItem() == 4){
            addTramo(mTramosFSI, v);
        }
        if(mPager.getCurrentItem() == 5){
            addTramo(mTramosRatio, v);
        }
    }

    /**
     * Picks a time and uses it to split the tapped slot or move its boundaries; the row's
     * LinearLayout tag holds the slot's index in mTramosEdit. Times are "HH:mm" strings compared
     * with String.compareTo, which orders them correctly only when both sides share that two-digit
     * form, as the "00:00" defaults do.
     */
    private void addTramo(ArrayList<TramosHorarios> mTramosEdit, View v){

        LinearLayout l = (LinearLayout)v.getParent();
        final int posicion = Integer.valueOf(l.getTag().toString());
        DebugLog.log("posicion del linearlayout " + l.getTag().toString());

        SingleDateAndTimePickerDialog.Builder builder = new SingleDateAndTimePickerDialog.Builder(this);

        if(posicion < mTramosEdit.size() - 1) {
            Calendar comienzo = Calendar.getInstance();
            Calendar final_ = Calendar.getInstance();

            TramosHorarios t = mTramosEdit.get(posicion);
            String inicio = t.getInicio();
            comienzo.set( Calendar.HOUR_OF_DAY, t.getHora( inicio ));
            comienzo.set( Calendar.MINUTE,  t.getMinutos( inicio ) + 1) ;
            comienzo.set( Calendar.SECOND, 0 );
            comienzo.set( Calendar.MILLISECOND, 0 );

            String fin = mTramosEdit.get(posicion + 1).getFinal_();
            final_.set( Calendar.HOUR_OF_DAY, t.getHora( fin ) );
            final_.set( Calendar.MINUTE,  t.getMinutos( fin ) - 1 );
            final_.set( Calendar.SECOND, 0 );
            final_.set( Calendar.MILLISECOND, 0 );

            Date minDate = comienzo.getTime();
            long minLong = minDate.getTime();

            Date maxDate = final_.getTime();
            long maxLong = maxDate.getTime();
        }

        // Only the hour and minute wheels are shown; the day of the picked date plays no part,
        // since only HOUR_OF_DAY and MINUTE are read back.
        builder.displayHours(true)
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
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                    }
                })
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {
                        hora.setTime(date);
                        // hmActual is the picked time as hour:minute built through Utils.pad.
                        // Every successful path redraws the page with type code current page minus
                        // 2, giving 1, 2 or 3 for pages 3, 4 and 5, matching onPageSelected.
                        String hmActual = Utils.pad(hora.get(Calendar.HOUR_OF_DAY)) + ":" + Utils.pad( hora.get(Calendar.MINUTE ));

                        TramosHorarios t = mTramosEdit.get(posicion);

                        // Comprobamos que no sea la hora mayor que la del final del siguiente
                        if(posicion == mTramosEdit.size()-2){
                            // When the tapped slot is second to last, its end and the last slot's
                            // start move together. With 00:00-08:00 and 08:00-00:00 at index 0,
                            // picking 10:00 (after the 00:00 start) gives 00:00-10:00 and
                            // 10:00-00:00.
                            DebugLog.log("penultimo tramo");
                            // El siguiente será el final
                            TramosHorarios f = mTramosEdit.get(posicion+1);
                            // La hora de inicio del primero debe ser menor que la final del segundo
                            if(hmActual.compareTo(t.horaInicio) < 0 && hmActual.compareTo(f.horaFinal) > 0 ){
                                // Refused because the time is before this slot's start and also
                                // after the last slot's end.
                                Toast.makeText(WowBolusActivity.this, R.string.kslot_val_err_3, Toast.LENGTH_LONG).show();
                                return;
                            }
                            else{
                                if(hmActual.compareTo(t.horaInicio) > 0 ){
                                    // El final de este y el inicio del final son iguales a la hora seleccionada
                                    t.setFinal_(hmActual);
                                    f.setInicio(hmActual);

                                    // Actualizamos los tramos
                                    frag1.updateObjetivos(mTramosEdit, mPager.getCurrentItem()-2);

                                    return;

                                }
                                // El inicio del tramo final es menor que la nueva hora
                                else if(hmActual.compareTo(f.horaInicio) > 0 ){
                                    // El final de este y el inicio del final son iguales a la hora
                                    t.setFinal_(hmActual);
                                    f.setInicio(hmActual);

                                    // Actualizamos los tramos
                                    frag1.updateObjetivos(mTramosEdit, mPager.getCurrentItem()-2);

                                    return;
                                }
                                // El final del tramo final es mayor que la nueva hora
                                else if(hmActual.compareTo(f.horaFinal) < 0 ){
                                    // El final de este y el inicio del final son iguales a la hora
                                    t.setFinal_(hmActual);
                                    f.setInicio(hmActual);

                                    // Actualizamos los tramos
                                    frag1.updateObjetivos(mTramosEdit, mPager.getCurrentItem()-2);

                                    return;
                                }
                            }
                        }

                        // el valor de la hora es mayor que el final del siguiente tramo
                        if(posicion < mTramosEdit.size()-1) {
                            // For any other slot that has a successor, a time later than the
                            // successor's end is refused. With 00:00-08:00, 08:00-12:00 and
                            // 12:00-00:00 at index 0, picking 13:00 is past 12:00 and is rejected.
                            TramosHorarios tSiguiente = mTramosEdit.get(posicion + 1);
                            if( hmActual.compareTo( tSiguiente.getFinal_() )  > 0){
                                Toast.makeText(WowBolusActivity.this, R.string.kslot_val_err_3, Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        // Comprobamos si ha seleccionado la hora final actual
                        if(hmActual.compareTo(t.getFinal_()) == 0) return;

                        // La nueva hora es mayor que la inicial y menor que la final mover el final
                        if(hmActual.compareTo(t.getInicio()) > 0) {
                            // A time inside the slot splits it: a new slot from the picked time to
                            // the old end, with the same value and stored value, is inserted after
                            // it, and this slot now ends at the picked time. For example,
                            // 08:00-12:00 with 10:00 becomes 08:00-10:00 and 10:00-12:00. The
                            // page-specific getters all read the same valor, so each branch copies
                            // the same field.
                            if(hmActual.compareTo(t.getFinal_()) < 0 ) {
                                // Creamos nuevo tramo uniendo el inicio y el final de este nuevo
                                TramosHorarios tNuevo = new TramosHorarios();
                                tNuevo.setInicio(hmActual);
                                tNuevo.setFinal_(t.getFinal_());
                                if(mPager.getCurrentItem() == 3) {
                                    tNuevo.setTarget(t.getTarget());
                                    tNuevo.setValorDatabase(t.getValorDatabase());
                                }
                                if(mPager.getCurrentItem() == 4) {
                                    tNuevo.setTarget(t.getFsi());
                                    tNuevo.setValorDatabase(t.getValorDatabase());
                                }
                                if(mPager.getCurrentItem() == 5) {
                                    tNuevo.setTarget(t.getRatio_rapida());
                                    tNuevo.setValorDatabase(t.getValorDatabase());
                                }
                                mTramosEdit.add( posicion + 1, tNuevo);

                                // Modificamos el actual
                                t.setFinal_(hmActual);
                                mTramosEdit.set(posicion, t);
                            }

                            // El final de este tramo es menor que el nuevo
                            if(hmActual.compareTo(t.getFinal_()) > 0 ) {
                                // El nuevo tramo es el anterior pero al final será el actual
                                if (posicion == mTramosEdit.size() - 1) {
                                    // On the last slot, a time after its end also splits it. The
                                    // single whole-day slot 00:00-00:00 with 08:00 becomes
                                    // 00:00-08:00 and 08:00-00:00, because "08:00" sorts after the
                                    // "00:00" end.
                                    TramosHorarios tNuevo = new TramosHorarios("", "", 0);
                                    tNuevo.setInicio(hmActual);
                                    tNuevo.setFinal_(t.getFinal_());
                                    if(mPager.getCurrentItem() == 3) {
                                        tNuevo.setTarget(t.getTarget());
                                        tNuevo.setValorDatabase(t.getValorDatabase());
                                    }
                                    if(mPager.getCurrentItem() == 4) {
                                        tNuevo.setTarget(t.getFsi());
                                        tNuevo.setValorDatabase(t.getValorDatabase());
                                    }
                                    if(mPager.getCurrentItem() == 5) {
                                        tNuevo.setTarget(t.getRatio_rapida());
                                        tNuevo.setValorDatabase(t.getValorDatabase());
                                    }
                                    mTramosEdit.add(posicion + 1, tNuevo);

                                    // Modificamos el actual
                                    t.setFinal_(hmActual);
                                    mTramosEdit.set(posicion, t);

                                } else {
                                    // El final de este tramo es el inicio del siguiente
                                    t.setFinal_(hmActual);
                                    // Otherwise the shared boundary moves. With 00:00-08:00,
                                    // 08:00-16:00 and 16:00-00:00 at index 0, picking 10:00 makes
                                    // the first slot end and the second start at 10:00.
                                    mTramosEdit.set(posicion, t);

                                    TramosHorarios p = mTramosEdit.get(posicion + 1);
                                    p.setInicio(hmActual);

                                    mTramosEdit.set( posicion + 1, p);
                                }
                            }
                        }
                        // Si estoy en el ultimo tramo debo coger el primero para hacer comprobaciones
                        else{
                            // A time at or before this slot's start is accepted only on the last
                            // slot, and only while it is before the first slot's end; the first
                            // slot then starts there and the last one ends there, wrapping past
                            // midnight. For example, a last slot 18:00-00:00 and a first slot
                            // ending 08:00 with 06:00 picked gives 06:00-08:00 and 18:00-06:00.
                            // Any other slot shows an error.
                            if(posicion == mTramosEdit.size()-1){
                                TramosHorarios p = mTramosEdit.get(0);
                                if(hmActual.compareTo(p.getFinal_()) < 0) {
                                    // Modificamos el primero
                                    p.setInicio(hmActual);
                                    mTramosEdit.set(0, p);

                                    // Modificamos el actual
                                    t.setFinal_(hmActual);
                                    mTramosEdit.set(posicion, t);
                                }
                                else {
                                    Toast.makeText(WowBolusActivity.this, R.string.kslot_val_err_5, Toast.LENGTH_LONG).show();
                                }
                            }
                            else{
                                Toast.makeText(WowBolusActivity.this, R.string.kslot_val_err_4, Toast.LENGTH_LONG).show();
                            }
                        }
                        // Actualizamos los tramos
                        frag1.updateObjetivos(mTramosEdit, mPager.getCurrentItem()-2);

                    }
                }).display();
    }

    /**
     * Sends the delete button of pages 3, 4 and 5 to the matching list; on any other page it does
     * nothing.
     */
    public void deleteTramo(View v){
        if(mPager.getCurrentItem() == 3){
            deleteTramo(mTramosObjetivos, v);
        }
        if(mPager.getCurrentItem() == 4){
            deleteTramo(mTramosFSI, v);
        }
        if(mPager.getCurrentItem() == 5){
            deleteTramo(mTramosRatio, v);
        }
    }

    /**
     * Removes the tapped slot and joins its neighbours so the remaining slots still chain from one
     * to the next. The index comes from the row's LinearLayout tag.
     */
    private void deleteTramo(ArrayList<TramosHorarios> mTramosEdit, View v){

        DebugLog.log("Borrar tramo objetivo");

        LinearLayout l = (LinearLayout)v.getParent();
        final int posicion = Integer.valueOf(l.getTag().toString());
        DebugLog.log("posicion del linearlayout " + l.getTag().toString());
        DebugLog.log("size del array " + mTramosEdit.size());
        // With two slots the one left will cover the whole day; the reset after removal sets both
        // of its ends.
        if(mTramosEdit.size() == 2) {
            TramosHorarios t = mTramosEdit.get(0);
            t.setFinal_("00:00");
            mTramosEdit.set(0, t);
        }
        else if(mTramosEdit.size() > 2) {
            // Si estoy en el ultimo tramo debo cambiar el inicio del primero
            if(posicion == mTramosEdit.size()-1){

                // Removing the last slot makes the one before it end where the first one starts.
                // From 00:00-08:00, 08:00-14:00 and 14:00-00:00, the middle slot then ends at
                // 00:00.
                TramosHorarios t = mTramosEdit.get(0);
                TramosHorarios u = mTramosEdit.get(posicion-1);
                u.setFinal_(t.getInicio());
                mTramosEdit.set(posicion-1, u);

            }
            else if(posicion < mTramosEdit.size()-1){

                // Removing an inner segment: the following one now starts where the previous one
                // ended. The first segment's previous one is the last.
                TramosHorarios t = mTramosEdit.get(posicion == 0 ? mTramosEdit.size()-1 : posicion-1);
                // Example: deleting 08:00-14:00 from 00:00-08:00, 08:00-14:00 and 14:00-00:00
                // makes the last slot start at 08:00.
                TramosHorarios u = mTramosEdit.get(posicion+1);
                u.setInicio(t.getFinal_());
                mTramosEdit.set(posicion+1, u);

            }
            else{
                TramosHorarios t = mTramosEdit.get(posicion-1);
                t.setFinal_("00:00");
                mTramosEdit.set(posicion-1, t);
            }
        }

        // The removal comes after the neighbours are adjusted, because those reads use indices
        // that shift once the slot is gone.
        mTramosEdit.remove(posicion);

        // A single remaining slot is reset to span the whole day, "00:00" to "00:00".
        if(mTramosEdit.size() == 1) {
            TramosHorarios t = mTramosEdit.get(0);
            t.setInicio("00:00");
            t.setFinal_("00:00");
            mTramosEdit.set(0, t);
        }
        frag1.updateObjetivos(mTramosEdit, mPager.getCurrentItem()-2);

    }

    /**
     * Opens the picker for the tapped value button on pages 3, 4 or 5 and keeps the button for
     * onDialogNumberSet. On page 3 it reacts only while the button's tag reads "0". The helper
     * then replaces the tag with the row index as an Integer, which onDialogNumberSet casts back.
     */
    public void clickValor(View v){
        DebugLog.log("Click en valor button");

        currentButton = (Button)v;
        if(mPager.getCurrentItem() == 3 && currentButton.getTag().toString().equals("0")){
            clickObjetivo(mTramosObjetivos, v);
        }
        if(mPager.getCurrentItem() == 4){
            clickFSI(mTramosFSI, v);
        }
        if(mPager.getCurrentItem() == 5){
            clickRatio(mTramosRatio, v);
        }
    }

    /**
     * Opens the target picker for a target slot's end value, whatever the current page.
     */
    public void clickValorFinal(View v){
        DebugLog.log("Click en valor button");

        currentButton = (Button)v;
        clickObjetivoFinal(mTramosObjetivos, v);
    }

    /**
     * Target picker: 70 to 200 by default, or 3 to 9 when getGlucosa() is 1, labelled from the
     * glucosa array.
     */
    private void clickObjetivo(ArrayList<TramosHorarios> mTramosEdit, View v){
        LinearLayout l = (LinearLayout)v.getParent();
        int posicion = Integer.valueOf(l.getTag().toString());
        currentButton.setTag(posicion);
        DebugLog.log("OBJETIVO - posicion del linearlayout " + l.getTag().toString() );

        int maxObjetivo, minObjetivo;
        int mTipodato;

        mTipodato = mConfig.getGlucosa();
        maxObjetivo = 200;
        minObjetivo = 70;
        if(mTipodato == 1) {
            maxObjetivo = 9;
            minObjetivo = 3;
        }

        new NumberPickerBuilder()
                .setMaxNumber(maxObjetivo)
                .setMinNumber(minObjetivo)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(glucosa[mTipodato])
                .setDecimalVisibility(mTipodato)
                .setReference(OBJETIVO_BPICKER)
                .show();
    }

    /**
     * Same range and label as clickObjetivo, but tagged OBJETIVO_FINAL_BPICKER so the result goes
     * to the slot's end value.
     */
    private void clickObjetivoFinal(ArrayList<TramosHorarios> mTramosEdit, View v){
        LinearLayout l = (LinearLayout)v.getParent();
        int posicion = Integer.valueOf(l.getTag().toString());
        currentButton.setTag(posicion);
        DebugLog.log("OBJETIVO - posicion del linearlayout " + l.getTag().toString() );

        int maxObjetivo, minObjetivo;
        int mTipodato;

        mTipodato = mConfig.getGlucosa();
        maxObjetivo = 200;
        minObjetivo = 70;
        if(mTipodato == 1) {
            maxObjetivo = 9;
            minObjetivo = 3;
        }

        new NumberPickerBuilder()
                .setMaxNumber(maxObjetivo)
                .setMinNumber(minObjetivo)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(glucosa[mTipodato])
                .setDecimalVisibility(mTipodato)
                .setReference(OBJETIVO_FINAL_BPICKER)
                .show();
    }

    /**
     * FSI picker from 1 to 500 with no label; the unit is added to the button text once a value
     * comes back.
     */
    private void clickFSI(ArrayList<TramosHorarios> mTramosEdit, View v){
        LinearLayout l = (LinearLayout)v.getParent();
        int posicion = Integer.valueOf(l.getTag().toString());
        currentButton.setTag(posicion);
        DebugLog.log("FSI - posicion del linearlayout " + l.getTag().toString() );

        new NumberPickerBuilder()
                .setMaxNumber(500)
                .setMinNumber(1)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText("")
                .setDecimalVisibility(1)
                .setReference(FSI_BPICKER)
                .show();
    }

    /**
     * Ratio picker from 0 up to 50 when getCh() is 1, otherwise up to 200.
     */
    private void clickRatio(ArrayList<TramosHorarios> mTramosEdit, View v){
        LinearLayout l = (LinearLayout)v.getParent();
        int posicion = Integer.valueOf(l.getTag().toString());
        currentButton.setTag(posicion);
        DebugLog.log("RATIO - posicion del linearlayout " + l.getTag().toString() );

        int mTipodato;

        mTipodato = mConfig.getCh();
        int maximo = (mTipodato == 1)?50:200;

        new NumberPickerBuilder()
                .setMaxNumber(maximo)
                .setMinNumber(0)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText("")
                .setDecimalVisibility(1)
                .setReference(RATIO_BPICKER)
                .show();
    }

    /**
     * Total dose picker from 1 to 240 units; clickNext also opens it when the dose is missing.
     */
    public void clicktotalInsulina(View v){
        currentButton = (Button)v;

        new NumberPickerBuilder()
                .setMaxNumber(240)
                .setMinNumber(1)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(getString(R.string.units))
                .setDecimalVisibility(1)
                .setReference(TOTAL_DOSE_BPICKER)
                .show();
    }


    /**
     * On the first finish, tracked by the tramos_comidas preference, offers to continue to
     * ComidasActivity. Both answers set the preference, so the question appears only once, and
     * either way this activity finishes.
     */
    public void finalizar(View v) {
        if(!Utils.getBooleanPreference(this,"tramos_comidas")){
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(WowBolusActivity.this)
                    .setMessage(R.string.kbolus_meals_popup)
                    .setPositiveButton(R.string.yes,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Utils.saveBooleanPreference(WowBolusActivity.this,"tramos_comidas",true);
                            Intent intento = new Intent(WowBolusActivity.this, ComidasActivity.class);
                            startActivity(intento);
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.not_now,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Utils.saveBooleanPreference(WowBolusActivity.this,"tramos_comidas",true);
                            finish();
                        }
                    });
            dialog.show();
        }
        else{
            finish();
        }
    }

    /**
     * Back button on the pages. Unlike onBackPressed it does nothing on page 0 and steps back from
     * page 8 instead of leaving. In read-only mode page 1 exits, prompting first when changes are
     * pending.
     */
    public void goBack(View v) {
        if(mCalculo > 0 && mPager.getCurrentItem() == 1) {

            if(cambiosPendientesConfig) {
                pendingChanges();
            }
            else {
                // El usuario quiere cancelar
                finish();
            }

        }
        else {
            // Returns to page 2 when getUse_mixta() is 2, matching clickNext's jump past pages 3
            // to 5.
            if (mPager.getCurrentItem() == 6 && mConfig.getUse_mixta() == 2)
                mPager.setCurrentItem(2, false);
            else if (mPager.getCurrentItem() > 0) {
                mPager.setCurrentItem(mPager.getCurrentItem() - 1);
            }
        }
    }

    /**
     * Leaves without the save prompt, even when changes are pending.
     */
    public void closeBolusButton(View view) {
        finish();
    }

    /**
     * Stores the mode from the tapped button's tag in the wow_bolus_question preference, which
     * later drives clickNext and pages 1 and 2. Each listed choice turns calculation on. Choice 0
     * sets use_mixta to 1, and choices 1 and 2 set it to 2, which also makes back from page 6
     * return to page 2. Any other tag leaves mConfig unchanged but still marks it pending.
     */
    public void bolusConfig(View desbloquearButton) {
        int selection = Integer.valueOf(desbloquearButton.getTag().toString());

        Utils.saveIntPreference(this,"wow_bolus_question",selection);

        switch (selection){
            case 0:
                // No inicializado nada van a probar
                mConfig.setUse_mixta(1);
                mConfig.setCalcular(1);
                break;
            case 1:
                // Bolo Automático
                mConfig.setUse_mixta(2);
                mConfig.setCalcular(1);
                break;
            case 2:
                // Bolo mixto
                mConfig.setUse_mixta(2);
                mConfig.setCalcular(1);
                break;
            default:
                break;
        }

        setDBConfig(mConfig);
        frag1.updateButtonBolusConfig(selection);
    }

    /**
     * Writes nothing to the database: it only swaps in the config and marks it pending, and
     * saveConfigHttp performs the actual write.
     */
    public void setDBConfig(Config config){
        DebugLog.log("Apuntar cambios pendientes");
        cambiosPendientesConfig = true;
        this.mConfig = config;
    }

    /**
     * Rebuilds all three lists from the given dose, but only when getUse_mixta() is 2 and the
     * value is positive; this discards manual slot edits.
     */
    public void updateRatioServing(float valor) {
        // Si han hecho cambios recalculamos los tramos a partir de la dosis total
        if(mConfig.getUse_mixta() == 2){
            if(valor > 0)
                // Calculamos horarios
                updateTramos(valor);
        }
    }

    /**
     * Duration picker from 2 to 8 hours; onDialogNumberSet applies the result to all six meal
     * durations.
     */
    public void onClickHorasRapida(View v){
        currentButton = (Button)v;

        new NumberPickerBuilder()
                .setMinNumber(2)
                .setFragmentManager(getSupportFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(getString(R.string.duration))
                .setDecimalVisibility(1)
                .setMaxNumber(8)
                .setReference(DURATION_BPICKER)
                .show();
    }

    /**
     * Shows help for the topic in the view's tag, 1 to 6. Any other tag leaves popup empty, and no
     * dialog opens.
     */
    public void clickAyuda(View v) {

        int posicion = Integer.valueOf(v.getTag().toString());
        DebugLog.log("Click en valor button " + posicion);

        String header = "", popup = "";

        switch (posicion){
            case 1:
                header = getString(R.string.kbolus_total_dose);
                popup = getString(R.string.kbolus_p2_popup_dose);
                break;
            case 2:
                header = getString(R.string.kbolus_total_dose);
                popup = getString(R.string.kbolus_p2_popup_insulin);
                break;
            case 3:
                header = getString(R.string.units);
                popup = getString(R.string.kbolus_p2_popup_units);
                break;
            case 4:
                header = getString(R.string.glucose_objective);
                popup = getString(R.string.kbolus_p3_popup_goals);
                break;
            case 5:
                header = getString(R.string.kbolus_isf);
                popup = getString(R.string.kbolus_p4_popup_isf);
                break;
            case 6:
                // Topic 6 depends on getCh(): when it is not 0, the text gets getRatioserving()
                // filled in through String.format.
                if(mConfig.getCh() == 0) {
                    header = getString(R.string.kbolus_p5_ratio_title_1);
                    popup = getString(R.string.kbolus_p5_popup_1);
                }
                else {
                    header = getString(R.string.kbolus_p5_ratio_title_2);
                    popup = String.format(getString(R.string.kbolus_p5_popup_2), String.valueOf(mConfig.getRatioserving()));
                }
                break;
        }

        if(!popup.equals("")) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent because the AlertDialog attaches it through setView.
            View dialogView = inflater.inflate(R.layout.wow_bolus_ayuda, null);
            dialogBuilder.setView(dialogView);

            ((ImageView) dialogView.findViewById(R.id.close_popup)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogAyuda.dismiss();
                }
            });

            ((Button) dialogView.findViewById(R.id.ayuda_contact)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogAyuda.dismiss();
                    startActivity(new Intent(WowBolusActivity.this, SupportActivity.class));
                }
            });


            TextView title = (TextView) dialogView.findViewById(R.id.ayuda_titulo);
            title.setText(header);

            TextView descripcion = (TextView) dialogView.findViewById(R.id.ayuda_descripcion);
            descripcion.setText(popup);

            alertDialogAyuda = dialogBuilder.create();
            alertDialogAyuda.show();
        }
    }

    /**
     * Receives every number picker result and routes it by reference. Slot values go to the slot
     * whose index is in currentButton's tag, which keeps both a display value and valorDatabase.
     * Non-positive numbers are ignored for slot values but not for the dose or the duration.
     */
    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
        int position;
        switch (reference) {
            case OBJETIVO_BPICKER:
                DebugLog.log("Nuevo objetivo "+fullNumber);
                if(fullNumber>0) {
                    position = (int) currentButton.getTag();
                    TramosHorarios t = mTramosObjetivos.get(position);
                    DecimalFormat df = new DecimalFormat("#");
                    // When getGlucosa() is 1, the stored value goes through Utils.convertmgdl and
                    // the text keeps up to two decimals. Otherwise the number is stored as it is
                    // and shown with none, so 105.0 shows "105".
                    if(mConfig.getGlucosa()==1) {
                        t.setValorDatabase(Utils.convertmgdl((float) fullNumber));
                        df = new DecimalFormat("0.0#");
                    }else{
                        t.setValorDatabase((float) fullNumber);
                    }
                    // Nos aseguramos de tener una separación correcta
                    String valor = df.format(fullNumber);

                    currentButton.setText(valor);
                    t.setTarget((float) fullNumber);
                    mTramosObjetivos.set(position,t);
                }
                break;

            // Same as OBJETIVO_BPICKER, but for the slot's end value: valor_final and
            // valorDatabaseFinal.
            case OBJETIVO_FINAL_BPICKER:
                DebugLog.log("Nuevo objetivo final "+fullNumber);
                if(fullNumber>0) {
                    position = (int) currentButton.getTag();
                    TramosHorarios t = mTramosObjetivos.get(position);
                    DecimalFormat df = new DecimalFormat("#");
                    if(mConfig.getGlucosa()==1) {
                        t.setValorDatabaseFinal(Utils.convertmgdl((float) fullNumber));
                        df = new DecimalFormat("0.0#");
                    }else{
                        t.setValorDatabaseFinal((float) fullNumber);
                    }
                    // Nos aseguramos de tener una separación correcta
                    String valor = df.format(fullNumber);

                    currentButton.setText(valor);
                    t.setTarget_final((float) fullNumber);
                    mTramosObjetivos.set(position,t);
                }
                break;

            case FSI_BPICKER:
                DebugLog.log("Nuevo FSI "+fullNumber);
                if(fullNumber>0) {
                    position = (int) currentButton.getTag();
                    TramosHorarios t = mTramosFSI.get(position);

                    DecimalFormat df = new DecimalFormat("#");
                    // Converted like targets; the button text also gets the unit label from the
                    // glucosa array.
                    if(mConfig.getGlucosa()==1) {
                        t.setValorDatabase(Utils.convertmgdl((float) fullNumber));
                        df = new DecimalFormat("0.0#");
                    }else{
                        t.setValorDatabase((float) fullNumber);
                    }

                    String valor = df.format(fullNumber);
                    valor = valor + " " + glucosa[mConfig.getGlucosa()];
                    currentButton.setText(String.valueOf(valor));
                    t.setFsi((float) fullNumber);
                    mTramosFSI.set(position,t);
                }
                break;

            case RATIO_BPICKER:
                DebugLog.log("Nuevo ratio "+fullNumber);
                if(fullNumber>0) {
                    position = (int) currentButton.getTag();
                    TramosHorarios t = mTramosRatio.get(position);
                    // When getCh() is 0, the stored value is the integer part of getRatioserving()
                    // divided by the picked number, so 10 and 4 store 2.5. Otherwise the picked
                    // number is stored directly. The display value stays the picked number either
                    // way.
                    t.setValorDatabase(   (mConfig.getCh()==0)?(float)mConfig.getRatioserving().intValue()/(float)fullNumber:(float)fullNumber   );
                    t.setRatio_rapida((float) fullNumber);

                    if(mConfig.getCh() == 0) {
                        currentButton.setText(String.valueOf(fullNumber) + " " + getString(R.string.grams));
                    }
                    else {
                        currentButton.setText(String.valueOf(fullNumber) + " " + getString(R.string.units));
                    }

                    mTramosRatio.set(position,t);
                }
                break;

            case TOTAL_DOSE_BPICKER:
                DebugLog.log("Total insulina "+fullNumber);

                insulinaTotal = (float)fullNumber;
                // FSI is 1800 divided by the dose, rounded by Utils.round to 2 places: a dose of
                // 40 gives 45.0.
                calculatedFSI = Utils.round(1800/(float)fullNumber, 2);

                // With insulin_decimal 1 the text shows the full value; otherwise it shows only
                // the integer part, so 32.5 shows "32".
                if(mConfig.getInsulin_decimal() == 1)
                    currentButton.setText(String.valueOf(fullNumber) + " " + getString(R.string.units));
                else
                    currentButton.setText(String.valueOf(number) + " " + getString(R.string.units));

                // Saved to the total_day_dose preference; then all three lists are rebuilt from
                // the dose, replacing earlier slot edits.
                Utils.saveFloatPreference(WowBolusActivity.this,"total_day_dose", insulinaTotal);
                updateTramos((float)fullNumber);
                break;

            case DURATION_BPICKER:
                DebugLog.log("Nuevo ratio "+fullNumber);

                currentButton.setText(String.valueOf(fullNumber) + " " + getString(R.string.horas));

                // Every meal duration gets the same value; the rows built at save time use the
                // breakfast one.
                mConfig.setDesayuno_rapida_time((float)fullNumber);
                mConfig.setAlmuerzo_rapida_time((float)fullNumber);
                mConfig.setComida_rapida_time((float)fullNumber);
                mConfig.setMerienda_rapida_time((float)fullNumber);
                mConfig.setCena_rapida_time((float)fullNumber);
                mConfig.setRecena_rapida_time((float)fullNumber);
                setDBConfig(mConfig);
                break;

            default:

                break;
        }
    }



    /**
     * Replaces all three lists with one whole-day slot each, derived from the dose and mConfig.
     */
    private void updateTramos(float dose) {
        // The gram ratio is 450 over the dose, rounded to 2 places, so a dose of 30 gives 15.0.
        // The servings figure is getRatioserving() over that, so 10 gives about 0.667.
        float calculatedRatioGrams = Utils.round(450/dose,2);
        float calculatedRatioServings = mConfig.getRatioserving()/calculatedRatioGrams;

        // When getCh() is 0 the displayed ratio is the gram figure. Otherwise it is
        // getRatioserving() times the dose over 450, rounded, so 10 times 30 over 450 gives 0.67.
        if(mConfig.getCh() == 0) {
            calculatedRatio = calculatedRatioGrams;
        }
        else {
            calculatedRatio = Utils.round(mConfig.getRatioserving()*dose/450,2);
        }

        DebugLog.log("calculatedRatioGrams: "+calculatedRatioGrams);
        DebugLog.log("calculatedRatioServings: "+calculatedRatioServings);
        DebugLog.log("calculatedRatio: "+calculatedRatio);

        mTramosObjetivos.clear();
        mTramosFSI.clear();
        mTramosRatio.clear();

        // The list was just cleared, so the default target slot with stored values 100 to 120 is
        // always rebuilt here.
        if(mTramosObjetivos.size() == 0){
            TramosHorarios t = new TramosHorarios();
            if(mConfig.getGlucosa()==0) {
                t.setTarget(100);
                t.setTarget_final(120);
            } else {
                t.setTarget(Utils.convertmmol(100));
                t.setTarget_final(Utils.convertmmol(120));
            }
            t.setValorDatabase(100);
            t.setValorDatabaseFinal(120);
            t.setInicio("00:00");
            t.setFinal_("00:00");
            mTramosObjetivos.add(t);
        }
        // The FSI slot takes calculatedFSI as last set by the dose picker, or 0 if no dose was
        // picked yet. For display it goes through Utils.convertmmol whenever getGlucosa() is not
        // 0.
        TramosHorarios t = new TramosHorarios();
        if(mConfig.getGlucosa()==0) {
            t.setFsi(calculatedFSI);
        } else {
            t.setFsi(Utils.convertmmol(calculatedFSI));
        }
        t.setValorDatabase(calculatedFSI);
        t.setInicio("00:00");
        t.setFinal_("00:00");
        mTramosFSI.add(t);

        // The ratio slot stores the servings figure as valorDatabase whatever getCh() is, while
        // its display value follows the branch above.
        t = new TramosHorarios();
        t.setValorDatabase(calculatedRatioServings);
        t.setRatio_rapida(calculatedRatio);
        t.setInicio("00:00");
        t.setFinal_("00:00");
        mTramosRatio.add(t);
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * One time slot: start and end as "HH:mm" strings (the defaults use "00:00" to "00:00" for the
     * whole day), a display value and the value written to the database. valor is shared: the
     * target, FSI and ratio accessors all read and write it, and its meaning depends on the list
     * that holds the slot. valor_final and valorDatabaseFinal are used only by target slots.
     */
    public static class TramosHorarios {

        private String horaInicio = "00:00";
        private String horaFinal = "00:00";
        private float valor = 0;
        private float valor_final = 0;
        /**
         * Number written to Tramo rows on save. It can differ from valor, for example when the
         * display value went through Utils.convertmmol or a ratio was divided into
         * getRatioserving().
         */
        private float valorDatabase;
        private float valorDatabaseFinal;

        TramosHorarios(String inicio, String fin, float valorTarget) {
            horaInicio = inicio;
            horaFinal = fin;
            valor = valorTarget;
        }

        /**
         * Non-positive values are ignored, which leaves the field at 0.
         */
        TramosHorarios(String inicio, String fin, float valorTarget, float valorFinal) {
            horaInicio = inicio;
            horaFinal = fin;
            if(valorTarget>0)
                valor = valorTarget;
            if(valorFinal>0)
                valor_final = valorFinal;
        }

        TramosHorarios() {
            horaInicio = "00:00";
            horaFinal = "00:00";
            valor = 0;
        }

        /**
         * Parses the given string as "H:m" and returns HOUR_OF_DAY, so "08:30" gives 8; text that
         * cannot be parsed gives -1.
         */
        public int getHora(String string){
            Date dateRepresentation = null;
            int hora = -1;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("H:m");
                dateRepresentation = sdf.parse(string);
                Calendar cal = Calendar.getInstance();
                cal.setTime(dateRepresentation);
                hora = cal.get(Calendar.HOUR_OF_DAY) ;
            }catch (ParseException ex){}
            return hora;
        }

        /**
         * Same parse, returning MINUTE instead: 30 for "08:30", or -1 on failure.
         */
        public int getMinutos(String string){
            Date dateRepresentation = null;
            int minutos = -1;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("H:m");
                dateRepresentation = sdf.parse(string);
                Calendar cal = Calendar.getInstance();
                cal.setTime(dateRepresentation);
                minutos = cal.get(Calendar.MINUTE) ;
            }catch (ParseException ex){}
            return minutos;
        }

        public void setValorDatabase(float val) { this.valorDatabase = val; }

        public void setValorDatabaseFinal(float val) { this.valorDatabaseFinal = val; }

        public void setFsi(float fsi) { this.valor = fsi; }

        public void setRatio_rapida(float ratio_rapida) { this.valor = ratio_rapida; }

        public void setTarget(float target) { this.valor = target; }

        public void setTarget_final(float target_final) { this.valor_final = target_final; }

        public void setInicio(String inicio) {  this.horaInicio = inicio; }

        public void setFinal_(String final_) {  this.horaFinal = final_; }

        public String getInicio() { return this.horaInicio ; }

        public String getFinal_() { return this.horaFinal ; }

        public float getRatio_rapida() { return this.valor ; }

        public float getTarget() { return this.valor ; }

        public float getTarget_final() { return this.valor_final ; }

        public float getFsi() { return this.valor ; }

        public float getValorDatabase() { return this.valorDatabase ; }

        public float getValorDatabaseFinal() { return this.valorDatabaseFinal ; }

    }

    /**
     * Supplies WowBolusPageFragment pages by index; each page gets mConfig as it stands when the
     * fragment is created.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return WowBolusPageFragment.create(position, mConfig);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
