package com.obveria.trainingsdk.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.databinding.TrainingsdkViewLikeSelectorBinding;

/**
 * A two-button like/dislike selector. Tapping a button greys both, highlights the chosen one in
 * the app colour, records it and reports it to the listener. Selection state is an int: -1 for
 * none, 1 for like, 0 for dislike.
 */
public class LikeSelectorView extends LinearLayout {
    private static final String TAG = "LikeSelectorView";
    private static final int NOTHING_SELECTED = -1;
    private static final int LIKE = 1;
    private static final int DISLIKE = 0;
    /**
     * Starts as NOTHING_SELECTED and is reset to it by setButtonsUnselected.
     */
    private int option = -1;
    private OnChangeLikeSelectorListener changeLikeSelectorListener;
    public CustomButton likeBtn;
    public CustomButton dislikeBtn;

    public LikeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TrainingsdkViewLikeSelectorBinding viewLikeSelectorBinding = TrainingsdkViewLikeSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        likeBtn = viewLikeSelectorBinding.likeOption;
        dislikeBtn = viewLikeSelectorBinding.dislikeOption;
        // The listener is called without a check, so it must be set before the user can tap.
        viewLikeSelectorBinding.likeOption.setOnClickListener(view -> {
            setButtonsUnselected();
            likeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
            option = LIKE;
            changeLikeSelectorListener.onLikeChanged(LIKE);
        });

        viewLikeSelectorBinding.dislikeOption.setOnClickListener(view -> {
            setButtonsUnselected();
            dislikeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
            option = DISLIKE;
            changeLikeSelectorListener.onLikeChanged(DISLIKE);
        });

        // The initial state shows both buttons grey with nothing selected.
        setButtonsUnselected();
        setElevation(0);
    }

    public void setLikeChangeListener(OnChangeLikeSelectorListener changeLikeSelectorListener) {
        this.changeLikeSelectorListener = changeLikeSelectorListener;
    }

    public void setButtonsUnselected() {
        // Resets the stored option as well as the colours.
        likeBtn.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        dislikeBtn.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        option = NOTHING_SELECTED;
    }

    public int getOptionSelected() {
        return option;
    }

    public void setOptionSelected(int option) {
        // Only the chosen button is coloured, and the other keeps its current colour. Any value
        // other than 0 or 1 is stored without recolouring, and the listener is not called.
        switch (option) {
            case LIKE:
                likeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
                break;
            case DISLIKE:
                dislikeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.training_colorApp));
                break;
        }
        this.option = option;
    }

    public interface OnChangeLikeSelectorListener {
        void onLikeChanged(int v);
    }
}
