/*
 * A translucent, non-cancellable dialog that shows a session's calories and duration taken from a
 * Ratings object, each next to an icon glyph. Back and outside touches are ignored, and the dialog
 * never dismisses itself. A tap on the content, the background or the container calls the
 * listener's onCloseDialog, and closing is left to that listener. The title is set separately
 * after construction.
 */
package com.obveria.trainingsdk.legacy;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.databinding.TrainingsdkDialogRatingBinding;
import com.obveria.trainingsdk.legacy.api.model.Ratings;

public class RatingDialog extends Dialog {


    private RatingDialogListener ratingDialogListener;

    public RatingDialog(Context context, Ratings ratings) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        TrainingsdkDialogRatingBinding dialogRatingBinding = TrainingsdkDialogRatingBinding.inflate(getLayoutInflater());
        setContentView(dialogRatingBinding.getRoot());
        // Back and outside touches do nothing, so the listener must exist for the dialog to be
        // closed by a tap.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        dialogRatingBinding.icKal.setText(Utils.fromHtml("&#xe921"));
        // Values are shown as given, e.g. calories 250 becomes "250 Kcal".
        dialogRatingBinding.tvKcal.setText(String.format("%s Kcal", ratings.getCalories()));


        dialogRatingBinding.icMin.setText(Utils.fromHtml("&#xe920"));
        dialogRatingBinding.tvMin.setText(String.format("%s Min", ratings.getDuration()));

        // All three tap targets report the same close request; without a listener, tapping has no
        // effect.
        dialogRatingBinding.lnContent.setOnClickListener(v -> {
            if (ratingDialogListener != null) {
                ratingDialogListener.onCloseDialog();
            }
        });

        dialogRatingBinding.fondoDialogInfo.setOnClickListener(v -> {
            if (ratingDialogListener != null) {
                ratingDialogListener.onCloseDialog();
            }
        });

        dialogRatingBinding.dialogInfo.setOnClickListener(v -> {
            if (ratingDialogListener != null) {
                ratingDialogListener.onCloseDialog();
            }
        });

    }


    public void setTitle(String title) {
        // The content view is set in the constructor, so the title view can be found here.
        TextView tvTitle = findViewById(R.id.tv_titulo);
        tvTitle.setText(title);
    }

    public void setRatingDialogListener(RatingDialogListener ratingDialogListener) {
        this.ratingDialogListener = ratingDialogListener;
    }

    public interface RatingDialogListener {
        void onCloseDialog();

        void onSharedButtonClicked();
    }


}
