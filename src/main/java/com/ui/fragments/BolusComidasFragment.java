/*
 * Lets the user review a list of meals and set a time, a carb amount and insulin units for each,
 * while keeping a set of selected meal positions. showMeals installs the list and preselects
 * entries with units; each picker opener records its row in selectedPosition2, and the callbacks
 * write the result into that meal and refresh its row. Next advances BolusActivity only when every
 * selected meal has units other than "0.0".
 */
package com.ui.fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.lorlemex.android.R;
import com.ui.activities.BolusActivity;
import com.ui.adapters.ComidasBolusAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AnalyticsManager;
import unnamed.AppUtils;
import unnamed.MealEntry;
import unnamed.PickerCallbacks;

public class BolusComidasFragment extends BolusTramosFragment implements PickerCallbacks {

    @BindView(R.id.textView_desc_2)
    TextView textViewDesc2;
    @BindView(R.id.layout_reminder)
    LinearLayout layoutReminder;
    @BindView(R.id.next_button)
    Button nextButton;
    private ComidasBolusAdapter adapter2;
    private DividerItemDecoration mealsDivider;
    /**
     * These codes tell onDialogNumberSet which picker returned, so they must differ.
     */
    private final int carbsRequestCode = 10000;
    private final int unitsRequestCode = 100011;
    /**
     * Row of the picker last opened; set by each opener and read by the callbacks.
     */
    private int selectedPosition2;
    private int mealType;
    /**
     * Static, so the list is shared by every instance of this fragment.
     */
    static ArrayList<MealEntry> meals;

    /**
     * Stores only the page number under the base class key; meals arrive later through showMeals.
     */
    public static BolusComidasFragment newInstance2(int page) {
        BolusComidasFragment myFragment = new BolusComidasFragment();

        Bundle args = new Bundle();
        args.putInt(BolusTramosFragment.pageKey, page);
        myFragment.setArguments(args);

        return myFragment;
    }
    public void showMeals( ArrayList<MealEntry> m, Integer mealType){
        textViewDesc2.setVisibility(View.VISIBLE);
        layoutReminder.setVisibility(View.VISIBLE);
        meals = m;
        adapter2 = new ComidasBolusAdapter(meals, this, mealType, getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        // Removing the old divider keeps repeated showMeals calls from stacking them.
        if (mealsDivider != null) {
            recyclerView.removeItemDecoration(mealsDivider);
        }
        mealsDivider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(mealsDivider);
        recyclerView.setAdapter(adapter2);
        this.mealType = mealType;
        //Select Meals
        for (int i=0; i< meals.size(); i++){
            // Selects each meal whose units are not "0.0"; the isMealSelected check avoids
            // duplicates on repeated calls.
            if (!meals.get(i).getLenta().equals("0.0") && !isMealSelected(i)) {
                selectedIndices.add(i);
            }
        }

    }


    @Override
    public void openCarbsPicker(int position) {
        this.selectedPosition2 = position;
        // The label is indexed by mealType, so it must be a valid index of hidratos_array.
        final String hidratos_array [] =  getResources().getStringArray(R.array.hidratos_array);
        NumberPickerBuilder npb = new NumberPickerBuilder()
                .setMinNumber(0)
                .setFragmentManager(getFragmentManager())
                .addNumberPickerDialogHandler(this)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(hidratos_array[mealType])
                .setReference(carbsRequestCode);

        // Type 0 takes whole numbers 0 to 120; other types take one decimal up to 12, scaled by
        // ten when stored.
        if (mealType == 0){
            npb.setDecimalVisibility(View.INVISIBLE);
            npb.setMaxNumber(120);
        }else{
            npb.setDecimalVisibility(View.VISIBLE).setDecimalPlaces(1);
            npb.setMaxNumber(12);
        }
        npb.show();

    }

    @Override
    public void openTimePicker(int position) {
        this.selectedPosition2 = position;
        Calendar mcurrentTime = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        Calendar selectedTime = Calendar.getInstance();
        try {
            // Prefills from the meal's HH:mm time, falling back to the current time if it does not
            // parse; both dialogs use 24-hour mode.
            selectedTime.setTime(formatter.parse(meals.get(selectedPosition2).getTime()));
            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), timeSetListener, selectedTime.get(Calendar.HOUR_OF_DAY), selectedTime.get(Calendar.MINUTE), true);
            mTimePicker.show();
        } catch (ParseException e) {
            e.printStackTrace();
            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), timeSetListener, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), true);
            mTimePicker.show();
        }

    }

    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
            // Joins the padded hour and minute with a colon, the shape openTimePicker parses back.
            meals.get(selectedPosition2).setTime(AppUtils.pad(selectedHour)+":"+AppUtils.pad(selectedMinute));
            adapter2.notifyItemChanged(selectedPosition2);
        }
    };

    @Override
    public void openUnitsPicker(int position) {
        this.selectedPosition2 = position;
        NumberPickerBuilder npb = new NumberPickerBuilder()
                .setMinNumber(0)
                .setFragmentManager(getFragmentManager())
                .addNumberPickerDialogHandler(this)
                .setStyleResId(R.style.BetterPickersDialogFragment)
                .setLabelText(getString(R.string.units))
                .setReference(unitsRequestCode);

        // Units take one decimal from 0 to 140.
        npb.setDecimalVisibility(View.VISIBLE).setDecimalPlaces(1);
        npb.setMaxNumber(140);
        npb.show();
    }

    private ArrayList<Integer> selectedIndices = new ArrayList<>();

    @Override
    public void setMealSelected(int position, boolean isSelected) {
        // Only true for an unselected position adds it; every other call, including true for an
        // already selected one, removes the position if present and resets its units to "0.0".
        if (isSelected == true && !isMealSelected(position)) {
            selectedIndices.add(position);
        } else {
            if (isMealSelected(position)){
                int index = selectedIndices.indexOf(position);
                selectedIndices.remove(index);
            }
            meals.get(position).setLenta("0.0");
        }
    }

    private boolean isMealSelected(int position) {
        boolean positionSelected = false;
        for (int i = 0; i < selectedIndices.size(); i++) {
            if (selectedIndices.get(i).intValue() == position) {
                positionSelected = true;
                break;
            }
        }
        return positionSelected;
    }

    @Override
    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
        switch (reference) {
            case unitsRequestCode:
                // String.valueOf of a double keeps a decimal part, so 0 becomes "0.0", the unset
                // sentinel, and 4.5 becomes "4.5"; zero also drops the meal from the selection.
                meals.get(selectedPosition2).setLenta(String.valueOf(fullNumber));
                if (fullNumber == 0 && isMealSelected(selectedPosition2)){
                    selectedIndices.remove(selectedIndices.indexOf(selectedPosition2));
                }
                break;
            case carbsRequestCode:
                if (mealType == 0){
                    meals.get(selectedPosition2).setCarbs((float) fullNumber);
                }else{
                    // Example: 4.5 entered for a non-zero mealType is stored as 45.0.
                    meals.get(selectedPosition2).setCarbs((float) fullNumber*10.0F);
                }
                break;
        }
        adapter2.notifyItemChanged(selectedPosition2);

    }

    /**
     * Reached through the binding's click listener on next_button; shows an alert instead of
     * advancing while a selected meal has no units.
     */
    @OnClick
    public void onNextButtonClick(){
        if ( updateStepViews() ) {
            ((BolusActivity)getActivity()).nextPage();
            AnalyticsManager.getInstance().trackEvent("BCSetup.AddedMeals");
        }else {
            AppUtils.showAlert(getString(R.string.long_insulin_alert), getActivity());

        }
    }

    /**
     * Requires every selected meal to have units other than "0.0"; an empty selection passes
     * because 0 equals 0.
     */
    private boolean updateStepViews() {
        int mealsSelected = 0;
        for (int i = 0; i < selectedIndices.size(); i++) {
            if (!meals.get(selectedIndices.get(i)).getLenta().equals("0.0"))
                mealsSelected++;
        }
        return mealsSelected == selectedIndices.size();
    }
}
