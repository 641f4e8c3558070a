/*
 * Drives one page of a multi-step setup run by BolusActivity, where the user edits a list of time
 * slots (Tramo rows): page 2 sets slot times and glucose targets, page 3 sensitivity factors, page
 * 4 carb ratios, and page 5 only changes the header and step icons. The page number comes from the
 * fragment arguments, and the list arrives later through setTramos. The adapter reports row taps
 * back through the TramoListener methods, which record selectedPosition and open a number or time
 * picker. The picker callbacks then write into the row at that position. The next button validates
 * the list before asking BolusActivity for the next page.
 */
package com.ui.fragments;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.database.model.Tramo;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerBuilder;
import com.doomonafireball.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.lorlemex.android.R;
import com.ui.activities.BolusActivity;
import com.ui.adapters.TramosBolusAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AnalyticsManager;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;
import unnamed.TramoListener;

public class BolusTramosFragment extends Fragment implements
        NumberPickerDialogFragment.NumberPickerDialogHandler, TramoListener {

    /**
     * Argument key for the page number; newInstance writes it and onCreateView reads it into
     * stepType, falling back to 2 when the key is absent.
     */
    public static String pageKey = "page_key";

    /**
     * These codes tell onDialogNumberSet() which picker sent a result, so the three must stay distinct.
     */
    final private int targetRequestCode = 20000;
    final private int fsiRequestCode = 20001;
    final private int ratioRequestCode = 20002;

    /**
     * Built anew on each setTramos call over the list held in tramos, and every change this
     * fragment makes to that list is followed by a notify call on it.
     */
    TramosBolusAdapter adapter;
    public ArrayList<Tramo> tramos;

    /**
     * Rows removed through onDeleteClicked, collected so that page 2 can hand them to
     * BolusActivity.setTramos when moving on.
     */
    private List<Tramo> deletedTramos = new ArrayList<>();

    /**
     * Row index set by the most recent adapter callback; the picker result handlers read it later,
     * so it must still point at the same row when a picker returns.
     */
    private int selectedPosition;

    /**
     * Page number from 2 to 5 that selects the header text, the step icons, which picker opens and
     * which field validation checks.
     */
    private int stepType;
    /**
     * Glucose unit passed in with the list; onValueClicked treats 1 as mmol/L and any other value
     * as mg/dL.
     */
    private int glucoseUnit;
    /**
     * Text for the first slot gap or overlap found; findTimeSlotProblem sets it and
     * onClickNextStep shows it.
     */
    private String slotError = "";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_desc)
    TextView textViewDesc;
    @BindView(R.id.steptwo)
    ImageView stepTwo;
    @BindView(R.id.stepthree)
    ImageView stepThree;
    @BindView(R.id.stepfour)
    ImageView stepFour;
    @BindView(R.id.stepfive)
    ImageView stepFive;
    @BindView(R.id.moreOptionsButton)
    Button moreOptionsButton;

    public static BolusTramosFragment newInstance(int pageNumber) {
        BolusTramosFragment fragment = new BolusTramosFragment();
        Bundle args = new Bundle();
        args.putInt(pageKey, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public BolusTramosFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup modes = (ViewGroup) inflater.inflate(R.layout.fragment_tramos_bolus, container, false);
        ButterKnife.bind(this, modes);
        Bundle args = getArguments();
        if (args != null) {
            // Without the key the page defaults to 2.
            stepType = args.getInt(pageKey, 2);
        }
        // The views are bound just above, so updateStepViews can use them.
        updateStepViews();

        return modes;
    }

    private void updateStepViews() {
        int descTextId = 0;
        int headerTextId = 0;
        int stepTwoImageId = 0;
        int stepThreeImageId = 0;
        int stepFourImageId = 0;
        int stepFiveImageId = 0;
        // Each page marks earlier steps with the check icon, its own step in blue and later steps
        // in grey. For page 4, steps two and three get the check, four is blue and five is grey.
        // Only page 2 shows the button that adds slots.
        switch (stepType) {
            case 2:
                moreOptionsButton.setVisibility(View.VISIBLE);
                stepTwoImageId = R.drawable.treatmentscreen_circulo_azul;
                stepThreeImageId = R.drawable.treatmentscreen_circulo_gris;
                stepFourImageId = R.drawable.treatmentscreen_circulo_gris;
                stepFiveImageId = R.drawable.treatmentscreen_circulo_gris;
                descTextId = R.string.glucose_objective_desc;
                headerTextId = R.string.glucose_objective;
                break;
            case 3:
                moreOptionsButton.setVisibility(View.GONE);
                stepTwoImageId = R.drawable.treatmentscreen_circulo_azul_check;
                stepThreeImageId = R.drawable.treatmentscreen_circulo_azul;
                stepFourImageId = R.drawable.treatmentscreen_circulo_gris;
                stepFiveImageId = R.drawable.treatmentscreen_circulo_gris;
                descTextId = R.string.insuline_sensitivity_factor_desc;
                headerTextId = R.string.insuline_sensitivity_factor;
                break;
            case 4:
                moreOptionsButton.setVisibility(View.GONE);
                stepTwoImageId = R.drawable.treatmentscreen_circulo_azul_check;
                stepThreeImageId = R.drawable.treatmentscreen_circulo_azul_check;
                stepFourImageId = R.drawable.treatmentscreen_circulo_azul;
                stepFiveImageId = R.drawable.treatmentscreen_circulo_gris;
                descTextId = R.string.carbs_insulin_ratio_desc;
                headerTextId = R.string.carbs_insulin_ratio;
                break;
            case 5:
                moreOptionsButton.setVisibility(View.GONE);
                stepTwoImageId = R.drawable.treatmentscreen_circulo_azul_check;
                stepThreeImageId = R.drawable.treatmentscreen_circulo_azul_check;
                stepFourImageId = R.drawable.treatmentscreen_circulo_azul_check;
                stepFiveImageId = R.drawable.treatmentscreen_circulo_azul;
                descTextId = R.string.carbs_meal_desc_1;
                headerTextId = R.string.carbs_in_each_meal;
                break;
        }
        textViewTitle.setText(getActivity().getString(headerTextId));
        textViewDesc.setText(getActivity().getString(descTextId));
        stepTwo.setImageResource(stepTwoImageId);
        stepThree.setImageResource(stepThreeImageId);
        stepFour.setImageResource(stepFourImageId);
        stepFive.setImageResource(stepFiveImageId);
    }

    /**
     * Needs the views bound in onCreateView, because it configures recyclerView directly. The
     * divider is added only when none exists yet, so repeated calls do not stack dividers.
     */
    public void setTramos(ArrayList<Tramo> tramos, int glucoseUnit) {
        DebugLog.log("SET TRAMOS");
        this.tramos = tramos;
        this.glucoseUnit = glucoseUnit;
        adapter = new TramosBolusAdapter(tramos, getActivity(), this, stepType);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // When the user starts dragging the list, whatever view holds focus loses it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    View v = getActivity().getCurrentFocus();
                    if (v != null) {
                        v.clearFocus();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Appends a slot from 07:00 to 10:00 with target 120 and scrolls to it; nothing is added while
     * tramos is still null.
     */
    @OnClick(R.id.moreOptionsButton)
    public void onClickMoreTramos() {
        Tramo t = new Tramo();
        t.setTramo(getString(R.string.timeslotdesc));
        t.setInicio("07:00");
        t.setFinal_("10:00");
        t.setTarget(120.0f);
        if (tramos != null) {
            tramos.add(t);
            adapter.notifyItemInserted(tramos.size()-1);
            recyclerView.scrollToPosition(tramos.size()-1);
        }
    }


    /**
     * Starts a chained pair of time pickers: the start time first, after which initialTimeListener
     * opens the end-time picker for the same row.
     */
    @Override
    public void onTimeClicked(int position) {
        selectedPosition = position;
        showTimePicker(initialTimeListener, tramos.get(position).getInicio(), R.string.initial_hour);
    }

    @Override
    public void onValueClicked(int position) {
        selectedPosition = position;
        // Page 2 opens a target picker, page 3 a sensitivity picker and page 4 a ratio picker;
        // page 5 opens nothing. Each picker is tagged with its request code so onDialogNumberSet
        // knows which field to write.
        switch (stepType) {
            case 2:
                double defaultValue = 180;
                double minValue = 70;
                boolean useDecimals = false;
                // For mmol/L the mg/dL bounds are divided by 18.0182 and decimals are turned on:
                // 70 becomes about 3.89 and 180 about 9.99, which the int casts below turn into a
                // range of 3 to 9.
                if (glucoseUnit == 1) { //mmols
                    minValue = minValue/18.0182;
                    defaultValue = defaultValue/18.0182;
                    useDecimals = true;
                }
                new NumberPickerBuilder()
                        .setMinNumber((int) minValue)
                        .setFragmentManager(getFragmentManager())
                        .addNumberPickerDialogHandler(this)
                        .setStyleResId(R.style.BetterPickersDialogFragment)
                        .setLabelText(getString(R.string.objetivoglucemico))
                        .setDecimalVisibility(useDecimals ? View.VISIBLE : View.INVISIBLE).setDecimalPlaces(1)
                        .setMaxNumber((int) defaultValue)
                        .setReference(targetRequestCode).show();
                break;
            case 3:
                new NumberPickerBuilder()
                        .setMinNumber(3)
                        .setFragmentManager(getFragmentManager())
                        .setStyleResId(R.style.BetterPickersDialogFragment)
                        .addNumberPickerDialogHandler(this)
                        .setLabelText(getString(R.string.isfshort))
                        .setDecimalVisibility(View.VISIBLE).setDecimalPlaces(1)
                        .setMaxNumber(200)
                        .setReference(fsiRequestCode).show();
                break;
            case 4:
                new NumberPickerBuilder()
                        .setMinNumber(0)
                        .setFragmentManager(getFragmentManager())
                        .addNumberPickerDialogHandler(this)
                        .setStyleResId(R.style.BetterPickersDialogFragment)
                        .setLabelText(getString(R.string.ratio))
                        .setDecimalVisibility(View.VISIBLE).setDecimalPlaces(1)
                        .setMaxNumber(14)
                        .setReference(ratioRequestCode).show();
                break;
        }

    }

    @Override
    public void onNameChanged(int position, String text) {
        // Writes the name into the row without notifying the adapter.
        selectedPosition = position;
        tramos.get(selectedPosition).setTramo(text);
    }

    @Override
    public void onDeleteClicked(final int position) {
        // Asks for confirmation first; only on yes is the row copied into deletedTramos and
        // removed from the list.
        new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.icon)
                .setTitle(R.string.delete)
                .setMessage(R.string.delete_time_slot)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deletedTramos.add(tramos.get(position));
                        tramos.remove(position);
                        adapter.notifyItemRemoved(position);
                        // Rebinds the rows that moved up after the removal.
                        adapter.notifyItemRangeChanged(position, tramos.size());
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onDialogNumberSet(int requestCode, int bigNumber, double decimalNumber, boolean isNegative, double fullNumber) {
        // Writes the picked value, cast to float, into the field of the row at selectedPosition.
        switch (requestCode) {
            case targetRequestCode:
                tramos.get(selectedPosition).setTarget((float) fullNumber);
                break;
            case fsiRequestCode:
                // When every row still holds zero for this field and the first row is being set,
                // the value fills every row: with three zero rows, picking 40 on row 0 sets all
                // three to 40. After that, each edit changes only its own row.
                if (allValuesZero() && selectedPosition==0) {
                    for (Tramo tramo:tramos){
                        tramo.setFsi((float) fullNumber);
                    }
                } else {
                    tramos.get(selectedPosition).setFsi((float) fullNumber);
                }
                break;
            case ratioRequestCode:
                if (allValuesZero() && selectedPosition==0) {
                    for (Tramo tramo:tramos){
                        tramo.setRatio_rapida((float) fullNumber);
                    }
                } else {
                    tramos.get(selectedPosition).setRatio_rapida((float) fullNumber);
                }
                break;
        }
        // Refreshes every row, because the fill above can change all of them.
        adapter.notifyDataSetChanged();
    }

    /**
     * Page 3 checks fsi and page 4 checks ratio; any other page, or an empty list, returns true.
     */
    private boolean allValuesZero(){
        boolean result = true;
        switch (stepType){
            case 3:
                for (Tramo tramo:tramos){
                    if (tramo.getFsi()!=0.0f){
                        result = false;
                    }
                }
                break;
            case 4:
                for (Tramo tramo:tramos){
                    if (tramo.getRatio_rapida()!=0.0f){
                        result = false;
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Second picker of the pair; writes the end time and then refreshes the rows.
     */
    final TimePickerDialog.OnTimeSetListener finalTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            tramos.get(selectedPosition).setFinal_(formatTime(hourOfDay, minute));
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * First picker of the pair; writes the start time, then opens the end-time picker seeded with
     * the row's current end time. The rows are refreshed only after the end time is set.
     */
    final TimePickerDialog.OnTimeSetListener initialTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            tramos.get(selectedPosition).setInicio(formatTime(hourOfDay, minute));
            showTimePicker(finalTimeListener,
                    tramos.get(selectedPosition).getFinal_(), R.string.final_hour);
        }
    };

    /**
     * Opens a 24-hour picker seeded from an "HH:mm" string; if the string cannot be parsed, the
     * picker starts at the current time instead.
     */
    private void showTimePicker(TimePickerDialog.OnTimeSetListener listener,
                                            String timestr, int titleStringId) {
        final Calendar now = Calendar.getInstance();
        TimePickerDialog timePickerDialog;

            SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm");
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(dateFormatter.parse(timestr));
                timePickerDialog = new TimePickerDialog(getActivity(), listener,
                        cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
            } catch (ParseException e) {
                e.printStackTrace();
                timePickerDialog = new TimePickerDialog(getActivity(), listener,
                        now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
            }
        timePickerDialog.setTitle(getActivity().getString(titleStringId));
        timePickerDialog.show();

    }

    // Rounds the minutes down to the quarter hour
    private String formatTime(int hour, int minute) {
        // For minute 37 the chain picks 30, while the hour is passed on unchanged.
        int min = minute < 15 ? 0 : minute < 30 ? 15 : minute < 45 ? 30 : minute < 60 ? 45 : minute;
        return AppUtils.padTwoDigits(hour) + ":" + AppUtils.padTwoDigits(min);
    }

    /**
     * Page 2 needs at least one slot, times that chain with no gap or overlap, and a non-zero
     * target in each row. Only then does it pass deletedTramos to BolusActivity and move on. Its
     * analytics event is logged whether or not validation passed.
     */
    @OnClick(R.id.next_button)
    public void onClickNextStep() {
        switch (stepType) {
            case 2:
                if (tramos == null || tramos.size() <= 0) {
                    AppUtils.showMessage(getString(R.string.at_least_one_timeslot), getActivity());
                } else {
                    boolean slotProblems = hasTimeSlotProblems();
                    // validateTramoValues runs only when the times are fine and shows its own
                    // message when it fails, so at most one error message appears.
                    if (!slotProblems && validateTramoValues()) {
                        ((BolusActivity) getActivity()).setTramos(deletedTramos);
                        ((BolusActivity) getActivity()).nextPage();
                    } else if (slotProblems) {
                        AppUtils.showMessage(getString(R.string.timeslots_error_configuration) + "\n" + slotError, getActivity());
                    }
                }
                AnalyticsManager.getInstance().logEvent("BCSetup.AddedGoals");
                break;
            // Pages 3 and 4 only require a non-zero field in each row; page 5 does nothing on this
            // button.
            case 3:
            case 4:
                if (validateTramoValues()){
                    ((BolusActivity) getActivity()).nextPage();
                }
                if (stepType==3){
                    AnalyticsManager.getInstance().logEvent("BCSetup.AddedISF");
                } else if (stepType==4){
                    AnalyticsManager.getInstance().logEvent("BCSetup.AddedRatio");
                }
                break;
        }
    }

    /**
     * Returns false if any row has zero in the field for this page, and in that case shows one
     * message. A null list passes with no message.
     */
    private boolean validateTramoValues(){
        boolean result = true;
        if (tramos!=null) {
            for (Tramo tramo : tramos) {
                switch (stepType) {
                    case 2:
                        if (tramo.getTarget()==0){
                            result = false;
                        }
                        break;
                    case 3:
                        if (tramo.getFsi()==0){
                            result = false;
                        }
                        break;
                    case 4:
                        if (tramo.getRatio_rapida()==0){
                            result = false;
                        }
                        break;
                }
            }
            if (!result){
                AppUtils.showMessage(getString(R.string.fill_all_data_message), getActivity());
            }
        }
        return result;
    }

    /**
     * Turns each row into a pair of parsed start and end values, sorts the pairs by end value and
     * checks that they chain. The list must not be empty, because findTimeSlotProblem reads its
     * first element.
     */
    private boolean hasTimeSlotProblems() {
        ArrayList<int[]> converted = new ArrayList<>();
        for (Tramo tramo : tramos) {
            converted.add(new int[]{AppUtils.parseTime(tramo.getInicio()), AppUtils.parseTime(tramo.getFinal_())});
        }

        Collections.sort(converted, new Comparator<int[]>() {
            @Override
            public int compare(int[] tramo1, int[] tramo2) {
                return compareEnds(tramo1, tramo2);
            }

            public int compareEnds(int[] one, int[] other) {
                // Subtracts the end values, element 1 of each pair.
                return (one[one.length - 1] - other[other.length - 1]);
            }

        });
        return findTimeSlotProblem(converted);
    }

    /**
     * Returns true when a problem is found, after writing its text to slotError. Each pair's end
     * must equal the next pair's start, and the first mismatch stops the scan. A mismatch counts
     * as a gap when the end comes before the next start, and as an overlap otherwise. For a < b <
     * c, the sorted pairs [c,a], [a,b], [b,c] pass every check.
     */
    private boolean findTimeSlotProblem(ArrayList<int[]> converted) {
        boolean result = true;
        //check for overlapping/gaps
        for (int i = 1; i < converted.size(); i++) {
            if (converted.get(i-1)[1] != converted.get(i)[0]) {
                if (converted.get(i - 1)[1] < converted.get(i)[0]) {
                    slotError = String.format(getString(R.string.error_time_slot_gap),
                            AppUtils.formatTimeValue(converted.get(i - 1)[1]), AppUtils.formatTimeValue(converted.get(i)[0]));
                } else {
                    slotError = String.format(getString(R.string.error_time_slot_overlap),
                            AppUtils.formatTimeValue((converted.get(i)[0])), AppUtils.formatTimeValue(converted.get(i - 1)[1]));

                }
                return result;
            }
        }
        // Wrap-around check, comparing the last end with the first start: a first start later than
        // the last end counts as a gap, an earlier one as an overlap. A single slot passes only
        // when its start equals its end.
        if(converted.get(0)[0] != converted.get(converted.size()-1)[1]){
            if (converted.get(0)[0] > converted.get(converted.size()-1)[1]) {
                slotError = String.format(getString(R.string.error_time_slot_gap),
                        AppUtils.formatTimeValue(converted.get(converted.size()-1)[1]), AppUtils.formatTimeValue(converted.get(0)[0]));
            } else {
                slotError = String.format(getString(R.string.error_time_slot_overlap),
                        AppUtils.formatTimeValue(converted.get(0)[0]), AppUtils.formatTimeValue(converted.get(converted.size()-1)[1]));
            }
        } else {
            // Reached only when the slots chain fully and also close the loop.
            result = false;
        }
          return result;
    }
}
