/*
 * Shows one page of a multi-page onboarding flow, inflating one of thirteen layouts chosen by the
 * page number given to create, and offers public update methods that reflect the user's answers on
 * that page. Most update methods store the answer as an int preference under a wow_b_ key, then
 * reveal and recolor views found in rootView. They have visible effect only after onCreateView has
 * run on a page whose layout holds those ids. updateScreen reads the stored answers back to hide
 * sections and choose a welcome text, so it depends on earlier updates, including
 * updateButtonInsulin resetting wow_b_meal. Every update method catches and ignores any exception,
 * so a call on the wrong page or before the view exists does nothing visible.
 */
package com.lorlemex.android.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;

import in.aabhasjindal.otptextview.OtpTextView;

public class WowBoardingPageFragment extends Fragment {

    /**
     * Key of the arguments bundle entry that create writes and onCreate reads.
     */
    public static final String ARG_PAGE = "page";
    private ImageView woman;
    private ImageView man;
    /**
     * Root of the inflated page layout, and the only place the update methods look for views.
     * Until onCreateView assigns it, every update hits a NullPointerException that its catch
     * swallows.
     */
    public ViewGroup rootView = null;
    private OtpTextView codigo;

    /**
     * The initial 1 is replaced in onCreate by the argument value. Bundle.getInt returns 0 when
     * the key is absent, which selects page 0.
     */
    int mPageNumber = 1;

    /**
     * Puts the page number in the arguments bundle, which the framework restores when it
     * re-creates the fragment through the empty constructor. onCreate then reads the number back.
     */
    public static WowBoardingPageFragment create(int pageNumber) {
        WowBoardingPageFragment fragment = new WowBoardingPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs this empty constructor to re-instantiate the fragment. Building the
     * fragment here directly, without create, leaves getArguments null, so onCreate throws.
     */
    public WowBoardingPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.log("PageNumber: " + mPageNumber);
        // Page numbers do not map to layouts in order: 0 and 1 use wow_boarding_1 and _2, 2 to 6
        // use wow_boarding_4 to _8, 7 uses wow_boarding_3, and 8 to 12 use wow_boarding_9 to _13.
        // Any other number inflates nothing and returns rootView as it is, null on a fresh
        // instance.
        if (mPageNumber == 0) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_1, container, false);
        }
        if (mPageNumber == 1) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_2, container, false);
        }

        if(mPageNumber == 2) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_4, container, false);
        }
        if(mPageNumber == 3) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_5, container, false);
        }
        if(mPageNumber == 4) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_6, container, false);
        }
        if(mPageNumber == 5) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_7, container, false);
        }
        if(mPageNumber == 6) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_8, container, false);
        }
        if(mPageNumber == 7) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_3, container, false);
        }
        if (mPageNumber == 8) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_9, container, false);
        }
        if (mPageNumber == 9) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_10, container, false);
        }
        if (mPageNumber == 10) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_11, container, false);
        }
        if (mPageNumber == 11) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_12, container, false);
        }
        if (mPageNumber == 12) {
            rootView = (ViewGroup) inflater.inflate(R.layout.wow_boarding_13, container, false);
        }

        return rootView;
    }

    /**
     * Stores the choice under wow_b_sex and swaps the drawables on the two image buttons so the
     * chosen one gets its drawable with the blue suffix. Tag 1 marks the selected button and tag 0
     * the other; for example, val 2 gives man tag 0 and woman tag 1. Values other than 1 and 2 are
     * still saved and still reveal buttonSex, but the images stay as they were.
     */
    public void updateButtonSex(int val) {

        try {

            man = rootView.findViewById(R.id.manButton);
            woman = rootView.findViewById(R.id.womanButton);

            // The preference is written before the visibility change, so it persists even when
            // buttonSex is missing from this page and the next line throws.
            Utils.saveIntPreference(getContext(), "wow_b_sex", val);

            rootView.findViewById(R.id.buttonSex).setVisibility(View.VISIBLE);

            switch (val) {
                case 1:
                    man.setTag(1);
                    woman.setTag(0);
                    man.setImageResource(com.lorlemex.android.R.drawable.onboardingmanblue);
                    woman.setImageResource(com.lorlemex.android.R.drawable.onboardingwoman);
                    break;
                case 2:
                    man.setTag(0);
                    woman.setTag(1);
                    man.setImageResource(com.lorlemex.android.R.drawable.onboardingman);
                    woman.setImageResource(com.lorlemex.android.R.drawable.onboardingwomanblue);
                    break;
            }
        } catch (Exception e) {}
    }
    /**
     * Reveals buttonPills, stores wow_b_pills, and colors the yes/no labels: the chosen label gets
     * the hex color parsed by Color.parseColor and the other gets the wow_boarding_gris resource.
     * Any val other than 1 counts as no. The visibility change comes before the save, so if
     * buttonPills is absent from this layout, nothing is stored.
     */
    public void updateButtonPills(int val) {

        try {

            rootView.findViewById(R.id.buttonPills).setVisibility(View.VISIBLE);

            Utils.saveIntPreference(getContext(), "wow_b_pills", val);

            if (val == 1) {
                ((TextView) rootView.findViewById(R.id.pillsYes)).setTextColor(Color.parseColor("#33b5e5"));
                ((TextView) rootView.findViewById(R.id.pillsNo)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
            } else {
                ((TextView) rootView.findViewById(R.id.pillsYes)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.pillsNo)).setTextColor(Color.parseColor("#33b5e5"));
            }
        } catch (Exception e) {}
    }

    /**
     * Same yes/no pattern as updateButtonPills, stored under wow_b_insulin, with one extra effect
     * on the no branch.
     */
    public void updateButtonInsulin(int val) {


        try {

            rootView.findViewById(R.id.buttonInsulin).setVisibility(View.VISIBLE);

            Utils.saveIntPreference(getContext(), "wow_b_insulin", val);

            if (val == 1) {
                ((TextView) rootView.findViewById(R.id.insulinYes)).setTextColor(Color.parseColor("#33b5e5"));
                ((TextView) rootView.findViewById(R.id.insulinNo)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
            } else {
                ((TextView) rootView.findViewById(R.id.insulinYes)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.insulinNo)).setTextColor(Color.parseColor("#33b5e5"));
                // Answering no here forces wow_b_meal to 0, so updateScreen later hides
                // layout_insulina even if the meal question was answered yes before.
                Utils.saveIntPreference(getContext(), "wow_b_meal", 0);
            }
        } catch (Exception e) {}
    }

    /**
     * Same yes/no pattern for wow_b_meal. updateScreen leaves layout_insulina untouched only when
     * this preference is exactly 1.
     */
    public void updateButtonMeal(int val) {

        try {

            rootView.findViewById(R.id.buttonMeal).setVisibility(View.VISIBLE);

            Utils.saveIntPreference(getContext(), "wow_b_meal", val);

            if (val == 1) {
                ((TextView) rootView.findViewById(R.id.mealYes)).setTextColor(Color.parseColor("#33b5e5"));
                ((TextView) rootView.findViewById(R.id.mealNo)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
            } else {
                ((TextView) rootView.findViewById(R.id.mealYes)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.mealNo)).setTextColor(Color.parseColor("#33b5e5"));
            }
        } catch (Exception e) {}
    }

    /**
     * Highlights exactly one of seven labels and sets the other six to wow_boarding_gris. The
     * mapping does not follow the order of the views: 1 is type1, 2 type2, 3 typegest, 4 type15, 5
     * notsure, 6 mody, 7 secondary. Values outside 1 to 7 are saved and reveal buttonType but
     * recolor nothing, so the previous highlight remains.
     */
    public void updateType(int val) {

        try {
            rootView.findViewById(R.id.buttonType).setVisibility(View.VISIBLE);

            // updateScreen hides layout_carbs when this stored value is 2 or 5.
            Utils.saveIntPreference(getContext(), "wow_b_type", val);

            if (val == 1) {
                ((TextView) rootView.findViewById(R.id.type1)).setTextColor(Color.parseColor("#33b5e5"));
                ((TextView) rootView.findViewById(R.id.type2)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type15)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.typegest)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.notsure)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.mody)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.secondary)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
            }
            if (val == 2) {
                ((TextView) rootView.findViewById(R.id.type1)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type2)).setTextColor(Color.parseColor("#33b5e5"));
                ((TextView) rootView.findViewById(R.id.type15)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.typegest)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.notsure)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.mody)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.secondary)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
            }
            if (val == 4) {
                ((TextView) rootView.findViewById(R.id.type1)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type2)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type15)).setTextColor(Color.parseColor("#33b5e5"));
                ((TextView) rootView.findViewById(R.id.typegest)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.notsure)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.mody)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.secondary)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
            }

            if (val == 3) {
                ((TextView) rootView.findViewById(R.id.type1)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type2)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type15)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.typegest)).setTextColor(Color.parseColor("#33b5e5"));
                ((TextView) rootView.findViewById(R.id.notsure)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.mody)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.secondary)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
            }
            if (val == 5) {
                ((TextView) rootView.findViewById(R.id.type1)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type2)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type15)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.typegest)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.notsure)).setTextColor(Color.parseColor("#33b5e5"));
                ((TextView) rootView.findViewById(R.id.mody)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.secondary)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
            }
            if(val == 6) {
                ((TextView) rootView.findViewById(R.id.type1)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type2)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type15)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.typegest)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.notsure)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.secondary)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.mody)).setTextColor(Color.parseColor("#33b5e5"));
            }
            if (val == 7) {
                ((TextView) rootView.findViewById(R.id.type1)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type2)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.type15)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.typegest)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.notsure)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
                ((TextView) rootView.findViewById(R.id.secondary)).setTextColor(Color.parseColor("#33b5e5"));
                ((TextView) rootView.findViewById(R.id.mody)).setTextColor(ContextCompat.getColor(getContext(), R.color.wow_boarding_gris));
            }
        } catch (Exception e) {}
    }

    /**
     * Puts the given text in dob and reveals buttonDOB once the text is non-empty. An empty string
     * does not hide a button that is already shown, and nothing is written to preferences.
     */
    public void updateDOB(String val) {
        try {
            ((TextView) rootView.findViewById(R.id.dob)).setText(val);
            if (val.length() > 0) {
                rootView.findViewById(R.id.buttonDOB).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {}
    }

    /**
     * Sets up the summary page from the stored answers. It only ever sets GONE and never VISIBLE,
     * so a section hidden by an earlier call stays hidden for this view.
     */
    public void updateScreen() {
        try {
            // Hidden unless wow_b_pills is exactly 1; a missing or 0 value hides it.
            if (Utils.getIntPreference(getContext(), "wow_b_pills") != 1) rootView.findViewById(R.id.layout_recordatorio).setVisibility(View.GONE);
            if (Utils.getIntPreference(getContext(), "wow_b_meal") != 1) rootView.findViewById(R.id.layout_insulina).setVisibility(View.GONE);
            // For example, wow_b_type 5 (the notsure label in updateType) hides layout_carbs,
            // while 4 (type15) keeps it.
            if (Utils.getIntPreference(getContext(), "wow_b_type") == 2 || Utils.getIntPreference(getContext(), "wow_b_type") == 5) rootView.findViewById(R.id.layout_carbs).setVisibility(View.GONE);

            // Any value other than 1, including 2, selects the wow_scr9_welcomewoman string.
            if (Utils.getIntPreference(getContext(), "wow_b_sex") == 1) {
                ((TextView) rootView.findViewById(R.id.welcome)).setText(R.string.wow_scr9_welcomeman);
            } else {
                ((TextView) rootView.findViewById(R.id.welcome)).setText(R.string.wow_scr9_welcomewoman);
            }
        } catch (Exception e) {}
    }

    /**
     * Sets the loginEmail text only. Like the other updates, it has no effect if this page's
     * layout lacks that view.
     */
    public void updateEmail(String email) {
        try {
            ((TextView) rootView.findViewById(R.id.loginEmail)).setText(email);
        } catch (Exception e) {}
    }

}
