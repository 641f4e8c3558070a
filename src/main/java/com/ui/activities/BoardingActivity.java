/*
 * Runs a five-page onboarding pager that the user moves through only with button handlers, because
 * the pager swallows swipes. onCreate marks onboarding as incomplete. It then waits for the view
 * model's user and, nested inside that, its config before building the pager, so initPager and the
 * page adapter rely on both being set. The public View handlers record the user's choices in
 * fields and in the shared config, then refresh the visible page's fragment, and onPageSelected
 * re-applies those fields whenever a page comes into view. Onboarding ends through startBolus,
 * which waits for BolusActivity's result, or through finalizar. Both save the config and clear the
 * incomplete flag.
 */
package com.ui.activities;

import com.lorlemex.android.ui.activities.HomeActivity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.R;
import com.ui.fragments.BoardingPageFragment;
import com.ui.viewmodel.ProfileViewModel;

import unnamed.AnalyticsManager;
import unnamed.EventTracker;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class BoardingActivity extends FragmentActivity {

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private User user;
    private Config config;

    /**
     * Set by applyCountry. On the last page it is combined with usesRapidInsulin to choose the
     * good-job message.
     */
    private boolean isUs;

    private ProfileViewModel profileViewModel;

    private String firstName = "";
    /**
     * Holds the tag of the chosen type button. The default "0" means nothing was chosen, and
     * clickNext skips tracking in that case because 0 - 1 = -1.
     */
    private String type = "0";

    private Fragment currentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.boarding);

        // Cleared only in startBolus and finalizar, so leaving onboarding any other way leaves
        // this flag true.
        AppUtils.setBoolean(this, "boarding_incomplete", true);

        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // The config is observed only after a user arrives, so initPager runs once both have
        // emitted. It reads the user's first name, and the adapter hands the config to every page.
        profileViewModel.getUser().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleUser((User) o);
            }

            public void handleUser(@Nullable User user) {
                BoardingActivity.this.user = user;

                profileViewModel.getConfig().observe(BoardingActivity.this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        handleConfig((Config) o);
                    }

                    public void handleConfig(@Nullable Config config) {
                        BoardingActivity.this.config = config;
                        BoardingActivity.this.initPager();
                    }
                });
            }
        });
    }

    private void initPager() {
        // Requires a non-null user from the observer chain.
        firstName = user.getFirstname();

        viewPager = (ViewPager) findViewById(R.id.pager);
        // Returning true consumes every touch, so pages cannot be swiped and only setCurrentItem
        // changes the page.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        pagerAdapter = new BoardingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                DebugLog.log("Position: " + position);
                // instantiateItem returns the fragment the adapter already holds for this
                // position, or creates one, so setup is applied to the page being shown.
                BoardingPageFragment fragment = ((BoardingPageFragment) viewPager.getAdapter().instantiateItem(viewPager, position));

                // The cases cover positions 0 to 4, which match the adapter's count of 5.
                switch (position) {
                    case 0:
                        fragment.setupWelcomePage(firstName);
                        break;
                    case 1:
                        fragment.highlightButtons(type);
                        break;
                    case 2:
                        fragment.setupTherapySwitches(type);
                        break;
                    case 3:
                        fragment.setupHalfButtons(kgUnit, glucoseUnit, carbUnit);
                        break;
                    case 4:
                        // The message flag is true for a US user or when usesRapidInsulin holds,
                        // so it needs config to be loaded.
                        fragment.showGoodJobMessage(firstName, isUs || usesRapidInsulin());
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
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == 0)
                super.onBackPressed();
            if (viewPager.getCurrentItem() == 4) {
                finalizar(null);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        }
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * The match is exact and case-sensitive against "US". Every country sets
     * profile_not_configured. Non-US countries also set bolus_not_configured, which BolusActivity
     * reads to seed default timeslots when none exist.
     */
    public void applyCountry(String country) {
        this.isUs = country.equals("US");

        AppUtils.setBoolean(this, "profile_not_configured", true);
        if (!isUs) {
            AppUtils.setBoolean(this, "bolus_not_configured", true);
            AppUtils.setBoolean(this, "bolus_dialog_message", true);
        }
    }

    public boolean isUs() {
        return this.isUs;
    }

    public boolean usesRapidInsulin() {
        return config.getUse_rapida() == 0;
    }

    /**
     * Pages 0 and 3 send fixed tracking events. Page 1 maps the stored type to an array entry at
     * index type - 1, so tag "2" reads entry 1. Every page then advances by one.
     */
    public void clickNext(View v) {
        DebugLog.log("currentItem: " + viewPager.getCurrentItem());
        /*         * Amplitude tracking         */
        switch (viewPager.getCurrentItem()) {
            case 0:
                AnalyticsManager.getInstance().track("Onboarding.Began");
                break;
            case 3:
                AnalyticsManager.getInstance().track("Onboarding.Units");
                AnalyticsManager.getInstance().track("Onboarding.Done");
                break;
        }

        if (viewPager.getCurrentItem() == 1) {
            // checks TYPE
            int type = Integer.parseInt(this.type) - 1;
            if (type != -1) {
                String[] typesForAmplitude = getResources().getStringArray(R.array.diabetestypes_array_amplitude);
                String typeForAmplitude = typesForAmplitude[type];
                EventTracker.track("Onboarding.Type", "Diabetes Type", typeForAmplitude);
            }
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    /* Almacena en this.type la eleccion de tipo de diabetes del usuario. */
    public void selectType(View v) {
        // The same tag string goes to the field, the fragment highlight and, parsed as an int, the
        // config. A non-numeric tag would throw NumberFormatException at the parse.
        DebugLog.log("Type: " + v.getTag());
        this.type = v.getTag().toString();
        ((BoardingPageFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).highlightButtons(v.getTag().toString());
        config.setType(Integer.parseInt(this.type));
    }

    /**
     * These defaults are what page 3 shows until the user picks a unit.
     */
    private Boolean kgUnit = true;
    private Boolean glucoseUnit = true;
    private Boolean carbUnit = false;

    /**
     * The first character of the tag chooses the unit group, and the exact "a" variant sets it
     * true. For example, "2b" gives glucoseUnit = false and leaves the other two unchanged. The
     * page and the config are then refreshed, with each unit written as 1 or 0.
     */
    public void selectMeasurements(View v) {
        DebugLog.log("Type: " + v.getTag());
        if (v.getTag().toString().substring(0, 1).equals("1")) {
            if (v.getTag().toString().toString().equals("1a")) {
                kgUnit = true;
            } else {
                kgUnit = false;
            }
        }
        if (v.getTag().toString().substring(0, 1).equals("2")) {
            if (v.getTag().toString().toString().equals("2a")) {
                glucoseUnit = true;
            } else {
                glucoseUnit = false;
            }
        }
        if (v.getTag().toString().substring(0, 1).equals("3")) {
            if (v.getTag().toString().toString().equals("3a")) {
                carbUnit = true;
            } else {
                carbUnit = false;
            }
        }
        ((BoardingPageFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).setupHalfButtons(kgUnit, glucoseUnit, carbUnit);
        config.setKgs(kgUnit ? 1 : 0);
        config.setGlucosa(glucoseUnit ? 1 : 0);
        config.setCh(carbUnit ? 1 : 0);
    }

    /**
     * Saves the config and opens the bolus setup, waiting for its result
     *
     * @param v caller
     */
    public void startBolus(View v) {
        EventTracker.track("Onboarding.Next", "Action", "BC Setup");

        // Saves the config and clears the flag before launching, so both are done even if the
        // bolus setup is abandoned. Request code 1999 is matched in onActivityResult.
        profileViewModel.saveConfig(config);
        AppUtils.setBoolean(this, "boarding_incomplete", false);
        startActivityForResult(new Intent(this, BolusActivity.class), 1999);
    }

    /**
     * Saves changes and stops the boarding activity
     *
     * @param v caller
     */
    public void finalizar(View v) {
        AppUtils.setBoolean(this, "boarding_incomplete", false);

        // v is null when called from onBackPressed, so the skip event is tracked only for a real
        // button press.
        if (v != null) {
            EventTracker.track("Onboarding.Next", "Action", "Omitir");
        }
        profileViewModel.saveConfig(config);
        goHome();
    }

    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes onboarding from the back stack, so back from home does not return
        // here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.log("onActivityResult");

        // Only RESULT_OK, which BolusActivity sets after its confirmation, leaves for home. Any
        // other result keeps the user on the current onboarding page.
        if (requestCode == 1999 && resultCode == RESULT_OK) {
            goHome();
        }
    }

    class BoardingPagerAdapter extends FragmentStatePagerAdapter {

        public BoardingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page receives its position, plus firstName and config as they are when the
            // adapter creates it.
            return BoardingPageFragment.newInstance(position, firstName, config);
        }

        @Override
        public int getCount() {
            return 5;
        }
    }
}
