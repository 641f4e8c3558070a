/*
 * Hosts a three-tab profile editor whose pages come from a TreatmentContract adapter, then
 * validates, stores and uploads the profile config. Config and User arrive from a ProfileViewModel
 * and from callers of setUser and setConfig. Tab and pager stay in step through listeners in both
 * directions, and each tab change or save press logs an analytics event for the current page.
 * saveProfile checks three required config values: if any is missing, it marks the matching views
 * red and returns to the first page. On success it stores through the view model, sets two saved
 * flags, starts a background upload and closes.
 */
package com.ui.activities;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.R;
import com.ui.fragments.GlucosaRangesFragment;
import com.ui.fragments.TreatmentFragment;
import com.ui.fragments.UnitsFragment;
import com.ui.fragments.YourDiabetesFragment;
import com.ui.viewmodel.ProfileViewModel;

import java.io.IOException;

import unnamed.AnalyticsManager;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import androidx.lifecycle.Observer;
import unnamed.TreatmentContract;
import androidx.lifecycle.ViewModelProviders;

public class ProfileActivity extends GAnalyticsActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.lorlemex.android.R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(com.lorlemex.android.R.id.pager)
    ViewPager mViewPager;

    private ProfileViewModel viewModel;

    private User user;
    private Config config;
    /**
     * Only setUser and setConfig set this flag. Values delivered by the view model observers leave
     * it false, so loaded data alone never triggers the exit prompt.
     */
    private boolean hasUnsavedChanges = false;

    private TreatmentContract pagerAdapter;

    /**
     * Kept in a field so onPause can dismiss it if it is still showing.
     */
    private ProgressDialog savingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // bind must follow setContentView, because it looks up ids in the layout that call
        // inflates.
        ButterKnife.bind(this);
        setTitle(getString(R.string.opt_config), mToolbar);

        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // Until each observer fires, config and user are null. saveProfile returns early until
        // both have arrived, and syncToServer runs only after a successful save.
        viewModel.getConfig().observe(this, new Observer<Config>() {
            @Override
            public void onChanged(@Nullable Config config) {
                ProfileActivity.this.config = config;
            }
        });

        viewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                ProfileActivity.this.user = user;
            }
        });

        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.profile)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.your_diabetes)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.settings)));
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter is sized from the tab count at this moment, so all three addTab calls must
        // come first.
        pagerAdapter = new TreatmentContract(getSupportFragmentManager(), mTabLayout.getTabCount());
        mViewPager.setAdapter(pagerAdapter);
        // This listener moves the tabs when the pager is swiped; the tab listener below moves the
        // pager when a tab is tapped.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Positions 0 to 2 follow the order of the addTab calls; any other position logs
                // nothing.
                switch (tab.getPosition()) {
                    case 0:
                        AnalyticsManager.getInstance().trackEvent("Profile.Profile");
                        break;
                    case 1:
                        AnalyticsManager.getInstance().trackEvent("Profile.YourDiabetes");
                        break;
                    case 2:
                        AnalyticsManager.getInstance().trackEvent("Profile.Settings");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The binding class attaches this handler to saveButton. The event depends on the page
     * showing, and it is logged before validation. For example, pressing save on page 2 logs
     * "Profile.SettingsSaved" even when saveProfile then rejects the data.
     */
    @OnClick
    public void onClickSave(){
        switch (mViewPager.getCurrentItem()) {
            case 0:
                AnalyticsManager.getInstance().trackEvent("Profile.Saved");
                break;
            case 1:
                AnalyticsManager.getInstance().trackEvent("Profile.YourDiabetesSaved");
                break;
            case 2:
                AnalyticsManager.getInstance().trackEvent("Profile.SettingsSaved");
                break;
        }
        saveProfile();
    }

    /**
     * Replaces the user and marks the edits as unsaved, so a later back press goes through the
     * confirmation dialog.
     */
    public void setUser(User user) {
        this.user = user;
        hasUnsavedChanges = true;
    }

    public void setConfig(Config config) {
        this.config = config;
        hasUnsavedChanges = true;
    }

    public void saveProfile() {
        // Returns silently, with no toast, until both config and user have been supplied.
        if (config == null || user == null) {
            return;
        }
        Boolean errors = false;
        // These views belong to the pages and are found only if they are attached. Each is colored
        // only when found, but the error flag is set either way.
        TextView dob = findViewById(R.id.date_birth_tv);
        TextView tv;
        Button btn;

        btn = findViewById(R.id.debut_button);

        // 0 marks an unset debut or date of birth, and -1 an unset gender. For example, a config
        // with dob 0 and gender 1 turns only the date red and shows the requiredfields toast.
        if (config.getDebut() == 0) {

            if (btn != null) {
                btn.setTextColor(Color.RED);
            }
            errors = true;
        }
        if (config.getDob() == 0) {

            if (dob != null) {
                dob.setTextColor(Color.RED);
            }
            errors = true;
        }
        if (config.getSexo() == -1) {
            tv = findViewById(R.id.gender_tv);
            if (tv != null) {
                tv.setTextColor(Color.RED);
            }
            errors = true;
        }

        if (!errors) {
            long now = AppUtils.getCurrentTime();

            // The dialog is dismissed within this same method; onPause also dismisses it if it is
            // still showing.
            savingDialog = new ProgressDialog(this);
            savingDialog.setTitle(getString(R.string.wait_pls));
            savingDialog.setMessage(getString(R.string.savingdata));
            savingDialog.setIndeterminate(true);
            savingDialog.setCancelable(false);
            savingDialog.show();
            // Stamps the config with the current time and the user's name and sets sync_pending to
            // "Y" before storing. The stored config stays marked pending until syncToServer gets a
            // 200 and sets it to "N".
            config.setUpdated(now);
            config.setUsername(user.getUsername());
            config.setSync_pending("Y");

            viewModel.updateConfigWithUser(config, user);

            AppUtils.clearData(this);

            AppUtils.saveBoolean(this, "config_new", true);

            AppUtils.saveBoolean(this, "profile_not_configured", false);
            savingDialog.dismiss();

            // The upload thread starts before finish and reads this activity's config and user
            // fields after the activity has closed.
            syncInBackground();
            finish();

        } else {
            // On failure, switches to page 0 when another page is showing, then shows the
            // required-fields toast.
            if (mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0);
            }
            Toast.makeText(this, R.string.requiredfields, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs syncToServer on a plain new thread. No handle to it is kept, so it cannot be stopped.
     */
    public void syncInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                syncToServer();
            }
        }).start();
    }

    /**
     * The request id joins four config values as text. For integer values 5, 7, 70 and 180 it
     * becomes "5770180".
     */
    public void syncToServer() {
        String id = "";
        id = id + config.getDebut() + config.getDob() + config.getPeso() + config.getAltura();

        // The client is built from the user's uuid and api key and the config's username, with the
        // fourth argument null.
        ApiClient client = new ApiClient(user.getUuid(), config.getUsername(), user.getApikey(), null, this);
        client.sendRequest("preferences", null, config, id, new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {}

            @Override
            public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                // Only status 200 marks the config as synced and stores it again; any other code
                // leaves it pending.
                if (response.code() == 200) {
                    config.setSync_pending("N");
                    viewModel.saveConfig(config);
                }
            }
        });
    }

    /**
     * On page 1 the fragment is checked against four types in order. The first three are notified
     * and the activity stays open. YourDiabetesFragment goes to confirmExit, and a fragment of any
     * other type makes the back press do nothing. Every other page goes straight to confirmExit.
     */
    @Override
    public void onBackPressed() {
        if (mViewPager.getCurrentItem() == 1) {
            if (pagerAdapter.getItem(1) instanceof TreatmentFragment) {
                TreatmentFragment fragment = (TreatmentFragment) pagerAdapter.getItem(1);
                fragment.notifyCallback();
            } else if (pagerAdapter.getItem(1) instanceof GlucosaRangesFragment) {
                GlucosaRangesFragment fragment = (GlucosaRangesFragment) pagerAdapter.getItem(1);
                fragment.notifyListener();
            } else if (pagerAdapter.getItem(1) instanceof UnitsFragment) {
                UnitsFragment fragment = (UnitsFragment) pagerAdapter.getItem(1);
                fragment.notifyNavigationListener();
            } else if (pagerAdapter.getItem(1) instanceof YourDiabetesFragment) {
                confirmExit();
            }
        } else {
            confirmExit();
        }
    }

     private void confirmExit() {
        if (hasUnsavedChanges) { // si hay cambios comprobamos si se quiere salir sin guardar
            // "Yes" calls saveProfile, which closes the activity only when validation passes; "No"
            // leaves without saving.
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.icon)
                    .setTitle(R.string.quit)
                    .setMessage(R.string.unsaved)
                    .setPositiveButton(R.string.yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    saveProfile();
                                }
                            })
                    .setNegativeButton(R.string.no,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Dismissing the progress dialog here keeps it from outliving the activity's window if a
        // pause comes while it is showing.
        super.onPause();
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

}
