/*
 * Runs a seven-page bolus setup pager and persists the result through BolusViewModel. onCreate
 * observes the config and, inside that, the stored Tramo list. When the list is empty and
 * bolus_not_configured is set, default timeslots are saved and no pager is built on that emission;
 * otherwise tramoList is refilled and the pager is built once. The user is observed separately and
 * must be loaded before saveData or uploadPreferences, which both read it. The config, tramoList
 * and the static meals list are shared state that the public methods change. saveData writes
 * everything back and shows a confirmation, and that confirmation returns RESULT_OK to the caller.
 */
package com.ui.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.R;
import com.ui.fragments.BolusComidasFragment;
import com.ui.fragments.BolusStep0Fragment;
import com.ui.fragments.BolusStep1Fragment;
import com.ui.fragments.BolusSummaryFragment;
import com.ui.fragments.BolusTramosFragment;
import com.ui.viewmodel.BolusViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.MealEntry;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.AnalyticsManager;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ApiClient;

public class BolusActivity extends FragmentActivity {

    private Config config;
    private User user;
    /**
     * Holds the edited copy given to setTramos and saved by saveData. tramoList instead holds the
     * rows loaded from storage, which saveData deletes.
     */
    private List<Tramo> tramos;

    private ViewPager viewPager;
    /**
     * Static and rebuilt by buildMeals on every config emission. saveData reads it by index, so it
     * must hold exactly six entries in buildMeals' order.
     */
    public static ArrayList<MealEntry> meals;

    private ProgressDialog progressDialog;
    private PagerAdapter pagerAdapter;
    public ArrayList<Tramo> tramoList = new ArrayList<>();

    /**
     * Mirrors calcular == 1 from the last config emission. setCalculate compares against it to
     * detect a change, and page 0 is created with it.
     */
    private boolean calculate;
    private BolusViewModel viewModel;
    /**
     * Kept so that its observers can be removed before the config re-emits and the list is
     * observed again. Without this, each config change would add another list handler.
     */
    private LiveData<List<Tramo>> tramosData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boarding);

        viewModel = ViewModelProviders.of(this).get(BolusViewModel.class);
        viewModel.getConfig().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleConfig((Config) o);
            }

            public void handleConfig(@Nullable Config config) {
                BolusActivity.this.config = config;
                calculate = BolusActivity.this.config.getCalcular() == 1;
                buildMeals();

                // Removes the observers left by the previous config emission before subscribing
                // again.
                if (tramosData != null) tramosData.removeObservers(BolusActivity.this);
                tramosData = viewModel.getTramos();
                tramosData.observe(BolusActivity.this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        handleTramos((List) o);
                    }

                    public void handleTramos(List<Tramo> tramos) {

                        DebugLog.log("TRAMOS SIZE:" + tramos.size());

                        // Seeds default timeslots only when nothing is stored and the onboarding
                        // flag asks for it. The pager is not built on this emission.
                        if (tramos.size() == 0 && AppUtils.getBoolean(BolusActivity.this, "bolus_not_configured")) {
                            DebugLog.log("FillDefaultTramos");

                            viewModel.saveTramos(getResources().getStringArray(R.array.default_timeslots));
                        } else {
                            // Clearing and refilling keeps the same list object that pages receive
                            // from onPageSelected.
                            tramoList.clear();
                            tramoList.addAll(tramos);
                            setupPager();
                        }
                    }
                });
            }
        });
        viewModel.getUser().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleUser((User) o);
            }

            public void handleUser(User user) {
                BolusActivity.this.user = user;
            }
        });
    }

    private void setupPager() {
        // Guards against rebuilding the adapter on later emissions. Those emissions only refresh
        // tramoList.
        if (pagerAdapter != null) {
            return;
        }
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Consumes every touch so pages change only through nextPage, goBack and back presses.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        pagerAdapter = new BolusPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                DebugLog.log("Position: " + position);
                switch (position) {
                    case 1:
                        // Page 1 takes its initial values from the first Tramo and from the
                        // breakfast lenta settings. It is skipped when no Tramo exists.
                        if (tramoList != null && tramoList.size() != 0) {
                            ((BolusStep1Fragment) viewPager.getAdapter().instantiateItem(viewPager, position)).setTramos(tramoList);
                            ((BolusStep1Fragment) viewPager.getAdapter().instantiateItem(viewPager, position)).setInitialValues(tramoList.get(0).getDuracion_rapida(), tramoList.get(0).getRapida(), config.getDesayuno_lenta_time(), config.getDesayuno_lenta_tipo());
                        }
                        break;
                    case 2:
                    // Pages 2 to 4 share one fragment type, each created with its own position in
                    // getItem.
                    case 3:
                    case 4:
                        ((BolusTramosFragment) viewPager.getAdapter().instantiateItem(viewPager, position)).setTramos(tramoList, config.getGlucosa());
                        break;
                    case 5:
                        ((BolusComidasFragment) viewPager.getAdapter().instantiateItem(viewPager, position)).showMeals(meals,config.getCh());
                        break;
                    case 6:
                        ((BolusSummaryFragment) viewPager.getAdapter().instantiateItem(viewPager, position)).showSummary(tramoList, config.getDesayuno_lenta_time(), config.getDesayuno_lenta_tipo());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Page 0 exits with default back handling, and every later page steps back one. goBack
        // does the same but calls finish on page 0.
        if (viewPager.getCurrentItem() == 0)
            super.onBackPressed();
        else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    public void setCalculate(boolean calculate) {
        // Acts only on a real change and only once config is loaded. It then stores the flag as 1
        // or 0, saves locally and uploads on a background thread.
        if (this.calculate != calculate && config != null) {
            this.config.setCalcular(calculate ? 1 : 0);

            viewModel.saveConfig(config);
            syncInBackground();
        }
    }

    public void setTramos(List<Tramo> tramos) {
        // Copying means later changes to the caller's list do not alter what saveData stores.
        this.tramos = new ArrayList<>(tramos);
    }

    /**
     * Applies one type and one time to all six meals.
     */
    public void setLentaDefaults(int type, Float time) {
        config.setDesayuno_lenta_tipo(type);
        config.setAlmuerzo_lenta_tipo(type);
        config.setComida_lenta_tipo(type);
        config.setMerienda_lenta_tipo(type);
        config.setCena_lenta_tipo(type);
        config.setRecena_lenta_tipo(type);

        config.setDesayuno_lenta_time(time);
        config.setAlmuerzo_lenta_time(time);
        config.setComida_lenta_time(time);
        config.setMerienda_lenta_time(time);
        config.setCena_lenta_time(time);
        config.setRecena_lenta_time(time);
    }

    public void clickNext(View v) {
        AnalyticsManager.getInstance().track("BCSetup.Initiated");
        nextPage();
    }

    /**
     * The order breakfast through recena fixes indexes 0 to 5 for saveData. Lenta is stored as
     * text and parsed back there, so 12.5f becomes "12.5" and then 12.5 again.
     */
    private void buildMeals() {
        meals = new ArrayList<>();

        MealEntry meal = new MealEntry(getString(R.string.desayuno), config.getDesayuno_ch(), config.getDesayuno_hora(), config.getDesayuno_obligatorio(), String.valueOf(config.getDesayuno_lenta()));
        meals.add(meal);

        meal = new MealEntry(getString(R.string.almuerzo), config.getAlmuerzo_ch(), config.getAlmuerzo_hora(), config.getAlmuerzo_obligatorio(), String.valueOf(config.getAlmuerzo_lenta()));
        meals.add(meal);

        meal = new MealEntry(getString(R.string.comida), config.getComida_ch(), config.getComida_hora(), config.getComida_obligatorio(), String.valueOf(config.getComida_lenta()));
        meals.add(meal);

        meal = new MealEntry(getString(R.string.merienda), config.getMerienda_ch(), config.getMerienda_hora(), config.getMerienda_obligatorio(), String.valueOf(config.getMerienda_lenta()));
        meals.add(meal);

        meal = new MealEntry(getString(R.string.cena), config.getCena_ch(), config.getCena_hora(), config.getCena_obligatorio(), String.valueOf(config.getCena_lenta()));
        meals.add(meal);

        meal = new MealEntry(getString(R.string.recena), config.getRecena_ch(), config.getRecena_hora(), config.getRecena_obligatorio(), String.valueOf(config.getRecena_lenta()));
        meals.add(meal);
    }

    public void nextPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public void goBack(View v) {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            finish();
        }
    }

    /**
     * Copies the six meals back into config, deletes the previously loaded Tramo rows and saves
     * the edited ones if setTramos was called. It then stamps the config, saves it and shows the
     * confirmation. The user must be loaded, because its username is written here.
     */
    public void saveData() {
        config.setDesayuno_ch(meals.get(0).getCarbs());
        config.setAlmuerzo_ch(meals.get(1).getCarbs());
        config.setComida_ch(meals.get(2).getCarbs());
        config.setMerienda_ch(meals.get(3).getCarbs());
        config.setCena_ch(meals.get(4).getCarbs());
        config.setRecena_ch(meals.get(5).getCarbs());

        config.setDesayuno_hora(meals.get(0).getTime());
        config.setAlmuerzo_hora(meals.get(1).getTime());
        config.setComida_hora(meals.get(2).getTime());
        config.setMerienda_hora(meals.get(3).getTime());
        config.setCena_hora(meals.get(4).getTime());
        config.setRecena_hora(meals.get(5).getTime());

        config.setDesayuno_obligatorio(meals.get(0).getObligatorio());
        config.setAlmuerzo_obligatorio(meals.get(1).getObligatorio());
        config.setComida_obligatorio(meals.get(2).getObligatorio());
        config.setMerienda_obligatorio(meals.get(3).getObligatorio());
        config.setCena_obligatorio(meals.get(4).getObligatorio());
        config.setRecena_obligatorio(meals.get(5).getObligatorio());

        // Float.valueOf throws NumberFormatException if a meal's lenta text is not numeric.
        config.setDesayuno_lenta(Float.valueOf(meals.get(0).getLenta()));
        config.setAlmuerzo_lenta(Float.valueOf(meals.get(1).getLenta()));
        config.setComida_lenta(Float.valueOf(meals.get(2).getLenta()));
        config.setMerienda_lenta(Float.valueOf(meals.get(3).getLenta()));
        config.setCena_lenta(Float.valueOf(meals.get(4).getLenta()));
        config.setRecena_lenta(Float.valueOf(meals.get(5).getLenta()));

        for (Tramo t : tramoList) {
            viewModel.deleteTramo(t);
        }

        long timeInMilis = AppUtils.getTimestamp();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.wait_pls));
        progressDialog.setMessage(getString(R.string.savingdata));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        config.setUpdated(timeInMilis);//Not new, but updated.
        config.setUsername(user.getUsername());
        // Marked not pending because the config is also saved together with the user at the end.
        config.setSync_pending("N");

        if (tramos != null) {
            for (Tramo t : tramos) {
                viewModel.saveTramo(t);
            }
        }

        viewModel.saveConfig(config);
        AppUtils.saveChanges(this);

        AppUtils.setBoolean(this, "config_new", true);
        progressDialog.dismiss();
        showConfirmation();

        // Runs after the confirmation dialog is already showing.
        viewModel.saveConfigWithUser(config, user);
    }

    /**
     * Starts a plain thread so the network post happens away from the main thread.
     */
    public void syncInBackground() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                uploadPreferences();
            }
        });
        t.start();
    }

    private void uploadPreferences() {
        // Config. Cuando llegue la respuesta, guardo changes.
        String firma;
        String temp = "";
        // The leading empty string forces text concatenation, in the order debut, dob, peso,
        // altura. For example, values 1 and 2 give "12", not 3.
        temp = "" + config.getDebut() + config.getDob() + config.getPeso() + config.getAltura();
        firma = temp;

        // Needs user to be loaded. The failure path marks the config as pending and saves it.
        new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), null, this).post("preferences", null, config, firma, new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // Marked so the upload can be retried later
                config.setSync_pending("Y");
                viewModel.saveConfig(config);
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                // Any status other than 200 leaves the config untouched and not marked pending.
                if (response.getStatusCode() == 200) {
                    // Guarda y listo.
                    viewModel.saveConfig(config);
                }
            }
        });
    }


    /**
     * Confirms to the user the saving of bolus settings
     */
    private void showConfirmation() {
        // Cleared so later visits load the stored timeslots instead of seeding defaults.
        AppUtils.setBoolean(this, "bolus_not_configured", false);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        Button button = (Button) view.findViewById(R.id.accept_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                AnalyticsManager.getInstance().track("BCSetup.Accepted");

                // RESULT_OK is the result that BoardingActivity waits for under request code 1999.
                setResult(RESULT_OK);
                finish();
            }
        });

        dialog.setView(view);
        dialog.show();
    }

    class BolusPagerAdapter extends FragmentStatePagerAdapter {

        public BolusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 6 return null. getCount keeps the pager within that range.
            Fragment fragment = null;

            switch (position) {
                case 0:
                    // Page 0 receives the calculate value held at the moment the adapter creates
                    // it.
                    fragment = BolusStep0Fragment.newInstance(calculate);
                    break;
                case 1:
                    fragment = BolusStep1Fragment.newInstance();
                    break;
                case 2:
                case 3:
                case 4:
                    fragment = BolusTramosFragment.newInstance(position);
                    break;
                case 5:
                    fragment = BolusComidasFragment.newInstance2(position);
                    break;
                case 6:
                    fragment = new BolusSummaryFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 7;
        }
    }
}
