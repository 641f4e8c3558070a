/*
 * A card of five buttons that works as a 1-to-5 bar level picker. Pressing button n colours
 * buttons 1 through n with the app colour, leaves the rest grey, stores n-1 and notifies the
 * listener. All five click handlers follow the same order: reset every button to grey, colour the
 * prefix, update optSelected, then call onBarSelectedChanged if a listener is set. setSelection
 * reuses the matching handler, so restoring a value from code also fires the listener.
 */
package com.obveria.trainingsdk.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.databinding.TrainingsdkViewBarsSelectorBinding;

public class BarsSelectorView extends CardView {

    /**
     * Index meaning no bar is chosen; the values stored by clicks range from 0 to 4.
     */
    public static final int NOTHING_SELECTED = -1;

    /**
     * Receives the 0-based index of the highest lit bar after each click or setSelection call.
     */
    public interface OnBarChangeListener {
        void onBarSelectedChanged(int barSelected);
    }

    /**
     * Filled from the binding in initialize: hard1Opt through hard5Opt map to indexes 0 through 4.
     */
    CustomButton hardOption;
    CustomButton hardOption2;
    CustomButton hardOption3;
    CustomButton hardOption4;
    CustomButton hardOption5;

    /**
     * Null until setBarChangeListener is called; every handler checks for null, so clicks before
     * then only update colours and optSelected.
     */
    private OnBarChangeListener onBarChangeListener;
    private int optSelected = NOTHING_SELECTED;

    /**
     * Only the two-argument constructor is defined, so creating the view from code needs an
     * AttributeSet argument.
     */
    public BarsSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void setBarChangeListener(OnBarChangeListener barChangeListener) {
        this.onBarChangeListener = barChangeListener;
    }

    private void initialize(Context c) {
        // Attaching to this card makes the layout's views its children; the binding is kept only
        // long enough to copy out the five buttons.
        TrainingsdkViewBarsSelectorBinding binding = TrainingsdkViewBarsSelectorBinding
                .inflate(LayoutInflater.from(c), this, true);

        hardOption = binding.hard1Opt;
        hardOption.setOnClickListener(v -> {onHardClicked();});
        hardOption2 = binding.hard2Opt;
        hardOption2.setOnClickListener(v -> {onHard2Clicked();});
        hardOption3 = binding.hard3Opt;
        hardOption3.setOnClickListener(v -> {onHard3Clicked();});
        hardOption4 = binding.hard4Opt;
        hardOption4.setOnClickListener(v -> {onHard4Clicked();});
        hardOption5 = binding.hard5Opt;
        hardOption5.setOnClickListener(v -> {onHard5Clicked();});

        // Starts with every bar grey, which matches optSelected's initial NOTHING_SELECTED.
        setButtonsUnselected();
    }

    /**
     * Runs before each handler colours its prefix, so switching from five bars to two turns bars
     * three to five grey again.
     */
    private void setButtonsUnselected(){
        hardOption.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        hardOption2.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        hardOption3.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        hardOption4.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        hardOption5.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
    }
    public void onHardClicked(){
        setButtonsUnselected();
        hardOption.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        optSelected = 0;
        if(onBarChangeListener != null){
            onBarChangeListener.onBarSelectedChanged(optSelected);
        }
    }
    public void onHard2Clicked(){
        setButtonsUnselected();
        hardOption.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption2.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        optSelected = 1;
        if(onBarChangeListener != null){
            onBarChangeListener.onBarSelectedChanged(optSelected);
        }

    }
    /**
     * Lights buttons 1 to 3 and reports index 2. Pressing the same button twice sends the
     * notification again, since nothing compares the new value with the old one.
     */
    public void onHard3Clicked(){
        setButtonsUnselected();
        hardOption.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption2.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption3.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        optSelected = 2;
        if(onBarChangeListener != null){
            onBarChangeListener.onBarSelectedChanged(optSelected);
        }

    }

    public void onHard4Clicked(){
        setButtonsUnselected();
        hardOption.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption2.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption3.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption4.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        optSelected = 3;
        if(onBarChangeListener != null){
            onBarChangeListener.onBarSelectedChanged(optSelected);
        }

    }
    public void onHard5Clicked(){
        setButtonsUnselected();
        hardOption.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption2.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption3.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption4.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        hardOption5.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
        optSelected = 4;
        if(onBarChangeListener != null){
            onBarChangeListener.onBarSelectedChanged(optSelected);
        }
    }

    /**
     * Stores the value, then calls the matching handler, which stores it again and notifies the
     * listener. A value outside 0 to 4, including NOTHING_SELECTED, matches no case: it is stored,
     * but the colours stay as they were and no listener is called. For example, setSelection(-1)
     * after three bars were lit leaves them lit while getOptionSelected returns -1.
     */
    public void setSelection(int optSelected) {
        this.optSelected = optSelected;
        switch (optSelected){
            case 0: onHardClicked();
                break;
            case 1: onHard2Clicked();
                break;
            case 2: onHard3Clicked();
                break;
            case 3: onHard4Clicked();
                break;
            case 4: onHard5Clicked();
                break;
        }
    }

    public int getOptionSelected() {
        return optSelected;
    }

}
