/*
 * Builds one page of an onboarding pager from a page index, a user name and a Config passed in the
 * fragment arguments. onCreate restores those values, and onCreateView inflates the layout for the
 * index; the welcome page also wires a looping background video and a country picker. The other
 * public methods restyle or wire views inside rootView and are called from outside, so each works
 * only after onCreateView has inflated a layout holding its ids. Choices made on the pages are
 * written into Config and handed back to the host, which is cast to BoardingActivity throughout.
 */
package com.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.R;
import com.ui.activities.BoardingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import com.lorlemex.android.common.utils.DebugLog;
import unnamed.EventTracker;

public class BoardingPageFragment extends Fragment  {
    /**
     * Read from the arguments in onCreate; the country dialog and the therapy next button change
     * it and pass it back through setConfig.
     */
    private Config config;

    /**
     * Packs the page index, name and Config into the arguments bundle so they survive fragment
     * re-creation; the keys must match the ones read in onCreate.
     */
    public static BoardingPageFragment newInstance(int pageNumber, String name, Config config) {
        BoardingPageFragment myFragment = new BoardingPageFragment();

        Bundle args = new Bundle();
        args.putInt("page", pageNumber);
        args.putString("name", name);
        args.putSerializable("config", config);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        pageIndex = getArguments().getInt("page");
        userName = getArguments().getString("name");
        this.config = (Config) getArguments().getSerializable("config");
    }

    /**
     * These initializers run at construction, before onCreate overwrites them with the argument
     * values.
     */
    int pageIndex= 0;
    String userName="";
    /**
     * Root of the inflated page; every helper looks its views up here, so it must be set before
     * any of them runs.
     */
    ViewGroup rootView=null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.log("PageNumber: "+pageIndex);
        // The welcome page is wired right after inflation because setupWelcomePage reads rootView.
        if (pageIndex==0){
            rootView = (ViewGroup) inflater.inflate(
                    R.layout.onboarding_1, container, false);
            setupWelcomePage(userName);
        }
        if (pageIndex==1)
            rootView = (ViewGroup) inflater.inflate(
                    R.layout.onboarding_2, container, false);
        if (pageIndex==2)
            rootView = (ViewGroup) inflater.inflate(
                    R.layout.onboarding_3, container, false);
        if (pageIndex==3)
            rootView = (ViewGroup) inflater.inflate(
                    R.layout.onboarding_4, container, false);
        // Page 4 chooses between two layouts by asking the host activity. An index outside 0 to 4
        // inflates nothing and returns whatever rootView already holds.
        if (pageIndex==4)
            if(((BoardingActivity)getActivity()).isUs() || ((BoardingActivity)getActivity()).usesRapidInsulin()) {
                rootView = (ViewGroup) inflater.inflate(
                        R.layout.onboarding_5_usa, container, false);
            }else{
                rootView = (ViewGroup) inflater.inflate(
                        R.layout.onboarding_5, container, false);
            }

        return rootView;
    }

    public void setupWelcomePage(String mUserName){
        ((TextView)rootView.findViewById(R.id.hola)).setText(getString(R.string.salutation, mUserName));
        // Builds an android.resource URI from the package name and the raw resource id so
        // VideoView can play the bundled clip.
        Uri uri = Uri.parse("android.resource://" + getContext().getPackageName()+'/'+ R.raw.chicas_hablando_com_wv);
        videoView = (VideoView)rootView.findViewById(R.id.bgVideoView);
        videoView.setVideoURI(uri);
        // Playback starts only once the media is prepared, and looping keeps it running while the
        // page is shown.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Auto start of video
                mp.setLooping(true);
                videoView.setZOrderOnTop(false);

                videoView.start();

                // The background colour is cleared only after an 800 ms pause that follows
                // start(); an interrupt just prints the trace and continues.
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                videoView.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        // Captured by the dialog callback below, which enables startButton and reveals
        // proceedTextView once a country is picked.
        final Button countryButton =((Button)rootView.findViewById(R.id.countryButton));
        final Button startButton = ((Button)rootView.findViewById(R.id.button_start));
        final TextView proceedTextView = ((TextView)rootView.findViewById(R.id.proceed_textView));

        countryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Country code of the current resource configuration, used to preselect the
                // device's own country.
                String country = getActivity().getResources().getConfiguration().locale.getCountry();

                String country2 = "";

                // Collects distinct, non-blank display names of the available locales, skipping
                // the numeric region codes 150 and 001. Names are rendered in the default locale,
                // so the list language follows the device.
                final ArrayList<String> countries = new ArrayList<>();
                for (Locale locale : Locale.getAvailableLocales()) {
                    String country3 = locale.getDisplayCountry();
                    if (country3.trim().length() > 0 && !countries.contains(country3)
                        && !locale.getCountry().equals("150")
                       && !locale.getCountry().equals("001"))
                    countries.add(country3);

                    // country2 ends as the display name of the last locale whose code equals the
                    // device's, or stays empty if none match.
                    country2 = country.equals(locale.getCountry())?locale.getDisplayCountry():country2;
                }
                Collections.sort(countries);

                // Stays 0, the first sorted name, when country2 is empty or absent. Example:
                // device code ES in an English default locale gives country2 Spain and checkedItem
                // its sorted position.
                int checkedItem = 0;
                for (int i=0; i< countries.size(); i++){
                    if (countries.get(i).equals(country2))
                        checkedItem = i;
                }

                AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.country);
                // A selection is applied at once; nothing later undoes it.
                builder.setSingleChoiceItems(countries.toArray(new String[countries.size()]), checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String selectedCountry = countries.get(which);
                        countryButton.setText(selectedCountry);
                        startButton.setEnabled(true);
                        proceedTextView.setVisibility(View.VISIBLE);
                        // Maps the chosen name back to a code by rescanning locales; every locale
                        // of that country matches, so setConfig and applyCountry run once per
                        // match, each with the same code.
                        for (Locale locale : Locale.getAvailableLocales()) {
                            String country = locale.getDisplayCountry();
                            if (country.equals(selectedCountry)){
                                config.setPais(locale.getCountry());
                                ((BoardingActivity)getActivity()).setConfig(config);
                                ((BoardingActivity)getActivity()).applyCountry(locale.getCountry());
                            }
                        }

                    }
                });
                // A null listener makes Accept only close the dialog, since the choice was already
                // applied.
                builder.setPositiveButton(R.string.accept, null);
                builder.show();
            }
        });

    }
    /**
     * A field so the prepared-listener callback reaches the same VideoView.
     */
    private VideoView videoView;

    /**
     * Resets all four option buttons to the white drawable with blue text, then gives the one
     * named by sel ("1" to "4") the blue drawable and white text. Any sel other than "0" also
     * enables and highlights button9, so "5" leaves all four white yet still enables it.
     */
    public void highlightButtons(String sel) {
        Drawable buttonDrawableBlue = getResources().getDrawable(R.drawable.button_rounded_corners);
        Drawable buttonDrawableWhite = getResources().getDrawable(R.drawable.button_white_rounded_corners);
        Button button1 = (Button)rootView.findViewById(R.id.button1);
        Button button2 = (Button)rootView.findViewById(R.id.button2);
        Button button3 = (Button)rootView.findViewById(R.id.button3);
        Button button4 = (Button)rootView.findViewById(R.id.button4);
        setButtonBackground(button1,buttonDrawableWhite);
        button1.setTextColor(Color.parseColor("#66b9e8"));
        setButtonBackground(button2,buttonDrawableWhite);
        button2.setTextColor(Color.parseColor("#66b9e8"));
        setButtonBackground(button3,buttonDrawableWhite);
        button3.setTextColor(Color.parseColor("#66b9e8"));
        setButtonBackground(button4,buttonDrawableWhite);
        button4.setTextColor(Color.parseColor("#66b9e8"));

        if (sel.equals("1")){
            setButtonBackground(button1,buttonDrawableBlue);
            button1.setTextColor(Color.parseColor("#ffffff"));
        }
        if (sel.equals("2")){
            setButtonBackground(button2,buttonDrawableBlue);
            button2.setTextColor(Color.parseColor("#ffffff"));
        }
        if (sel.equals("3")){
            setButtonBackground(button3,buttonDrawableBlue);
            button3.setTextColor(Color.parseColor("#ffffff"));
        }
        if (sel.equals("4")){
            setButtonBackground(button4,buttonDrawableBlue);
            button4.setTextColor(Color.parseColor("#ffffff"));
        }
        if (!sel.equals("0")){
            ((Button)rootView.findViewById(R.id.button9)).setEnabled(true);
            setButtonBackground((Button)rootView.findViewById(R.id.button9),buttonDrawableBlue);
            ((Button)rootView.findViewById(R.id.button9)).setTextColor(Color.WHITE);
        }
    }

    /**
     * Each flag drives a half-button pair (1a/1b, 2a/2b, 3a/3b): true makes the left half blue
     * with a leading checkmark and the right gray, false does the mirror image. Both halves are
     * restyled in every branch.
     */
    public void setupHalfButtons(boolean checked1, boolean checked2, boolean checked3){
        Drawable leftHalfDrawableBlue = getResources().getDrawable(R.drawable.half_left_blue_button_rounded_corners);
        Drawable leftHalfDrawableGray= getResources().getDrawable(R.drawable.half_left_gray_button_rounded_corners);
        Drawable rightHalfDrawableBlue = getResources().getDrawable(R.drawable.half_right_blue_button_rounded_corners);
        Drawable rightHalfDrawableGray= getResources().getDrawable(R.drawable.half_right_gray_button_rounded_corners);
        // 20 dp converted to pixels, e.g. 40 px at density 2.0. setPadding replaces all four
        // sides, so the other sides become 0.
        int padding = (int) ( 20 * getResources().getDisplayMetrics().density);

        if (checked1){
            setButtonBackground((Button) rootView.findViewById(R.id.button1a), leftHalfDrawableBlue);
            setButtonBackground((Button)rootView.findViewById(R.id.button1b),rightHalfDrawableGray);
            ((Button)rootView.findViewById(R.id.button1a)).setTextColor(Color.WHITE);
            ((Button)rootView.findViewById(R.id.button1b)).setTextColor(Color.parseColor("#969696"));
            ((Button)rootView.findViewById(R.id.button1a)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);
            ((Button)rootView.findViewById(R.id.button1a)).setPadding(padding,0,0,0);
            ((Button)rootView.findViewById(R.id.button1b)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            setButtonBackground((Button)rootView.findViewById(R.id.button1b), rightHalfDrawableBlue);
            setButtonBackground((Button)rootView.findViewById(R.id.button1a),leftHalfDrawableGray);
            ((Button)rootView.findViewById(R.id.button1b)).setTextColor(Color.WHITE);
            ((Button)rootView.findViewById(R.id.button1a)).setTextColor(Color.parseColor("#969696"));
            ((Button)rootView.findViewById(R.id.button1b)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkmark, 0);
            ((Button)rootView.findViewById(R.id.button1a)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((Button)rootView.findViewById(R.id.button1b)).setPadding(0,0,padding,0);
        }

        if (checked2){
            setButtonBackground((Button)rootView.findViewById(R.id.button2a), leftHalfDrawableBlue);
            setButtonBackground((Button)rootView.findViewById(R.id.button2b),rightHalfDrawableGray);
            ((Button)rootView.findViewById(R.id.button2a)).setTextColor(Color.WHITE);
            ((Button)rootView.findViewById(R.id.button2b)).setTextColor(Color.parseColor("#969696"));
            ((Button)rootView.findViewById(R.id.button2a)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);
            ((Button)rootView.findViewById(R.id.button2a)).setPadding(padding,0,0,0);
            ((Button)rootView.findViewById(R.id.button2b)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            setButtonBackground((Button)rootView.findViewById(R.id.button2b),rightHalfDrawableBlue);
            setButtonBackground((Button)rootView.findViewById(R.id.button2a),leftHalfDrawableGray);
            ((Button)rootView.findViewById(R.id.button2b)).setTextColor(Color.WHITE);
            ((Button)rootView.findViewById(R.id.button2a)).setTextColor(Color.parseColor("#969696"));
            ((Button)rootView.findViewById(R.id.button2b)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkmark, 0);
            ((Button)rootView.findViewById(R.id.button2a)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((Button)rootView.findViewById(R.id.button2b)).setPadding(0,0,padding,0);
        }

        if (checked3){
            setButtonBackground((Button)rootView.findViewById(R.id.button3a),leftHalfDrawableBlue);
            setButtonBackground((Button)rootView.findViewById(R.id.button3b),rightHalfDrawableGray);
            ((Button)rootView.findViewById(R.id.button3a)).setTextColor(Color.WHITE);
            ((Button)rootView.findViewById(R.id.button3b)).setTextColor(Color.parseColor("#969696"));
            ((Button)rootView.findViewById(R.id.button3a)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);
            ((Button)rootView.findViewById(R.id.button3a)).setPadding(padding,0,0,0);
            ((Button)rootView.findViewById(R.id.button3b)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            setButtonBackground((Button)rootView.findViewById(R.id.button3b), rightHalfDrawableBlue);
            setButtonBackground((Button)rootView.findViewById(R.id.button3a),leftHalfDrawableGray);
            ((Button)rootView.findViewById(R.id.button3b)).setTextColor(Color.WHITE);
            ((Button)rootView.findViewById(R.id.button3a)).setTextColor(Color.parseColor("#969696"));
            ((Button)rootView.findViewById(R.id.button3a)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((Button)rootView.findViewById(R.id.button3b)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.checkmark, 0);
            ((Button)rootView.findViewById(R.id.button3b)).setPadding(0,0,padding,0);
        }
    }

    /**
     * Therapy "2" shows weight and pressure and hides the pump switch; any other id does the
     * reverse. The next button then saves every switch into Config.
     */
    public void setupTherapySwitches(final String therapyId){
        final Switch insulinSwitch = (Switch) rootView.findViewById(R.id.switch_insuline);
        final Switch pillsSwitch = (Switch) rootView.findViewById(R.id.switch_pills);
        final Switch weightSwitch = (Switch)rootView.findViewById(R.id.switch_weight);
        final Switch pressureSwitch = (Switch)rootView.findViewById(R.id.switch_pressure);
        final Switch pumpSwitch = (Switch)rootView.findViewById(R.id.switch_pump);
        weightSwitch.setVisibility(therapyId.equals("2")?View.VISIBLE:View.GONE);
        pressureSwitch.setVisibility(therapyId.equals("2")?View.VISIBLE:View.GONE);
        if (therapyId.equals("2")){
            pumpSwitch.setVisibility(View.GONE);
        }else{
            pumpSwitch.setVisibility(View.VISIBLE);
        }

        ((Button)rootView.findViewById(R.id.next_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each switch is stored as 1 or 0; hidden switches are still read, so one checked
                // before hiding still writes 1.
                config.setUse_rapida(insulinSwitch.isChecked()?1:0);
                config.setUse_pastilla(pillsSwitch.isChecked()?1:0);
                config.setUse_weight(weightSwitch.isChecked()?1:0);
                config.setUse_pressure(pressureSwitch.isChecked()?1:0);
                config.setBomba(pumpSwitch.isChecked()?1:0);
                ((BoardingActivity) getActivity()).setConfig(config);
                ((BoardingActivity)getActivity()).clickNext(view);

                //send all switch statuses
                ArrayList<String> values = new ArrayList<>();
                // Labels of the checked switches in fixed order, e.g. insulin and pump checked
                // gives [Insuline, Pump].
                if (insulinSwitch.isChecked()) values.add("Insuline");
                if (pillsSwitch.isChecked()) values.add("Pills");
                if (weightSwitch.isChecked()) values.add("Weight");
                if (pressureSwitch.isChecked()) values.add("Blood Pressure");
                if (pumpSwitch.isChecked()) values.add("Pump");


                // The event label depends on the therapy id; the category string is sent exactly
                // as written, leading space included.
                if (therapyId.equals("2")) {
                    EventTracker.trackEvent(" Onboarding.Therapy", "Therapy Options T2", values);
                } else {
                    EventTracker.trackEvent(" Onboarding.Therapy", "Therapy Options T1", values);
                }
            }
        });
    }

    /**
     * A missing view or drawable leaves the button untouched instead of throwing.
     */
    private void setButtonBackground(Button button, Drawable drawable) {
        if(button != null && drawable != null) {
            button.setBackground(drawable);
        }
    }

    /**
     * Refills the greeting view with one of two formatted strings, both given userName, so the
     * layout must contain that id.
     */
    public void showGoodJobMessage(String userName, boolean success) {

        int message = success?R.string.good_job: R.string.good_job_almost;
        ((TextView)rootView.findViewById(R.id.hola)).setText(getString(message, userName));
    }
}
