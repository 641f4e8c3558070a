/*
 * Builds a translucent message dialog from a view binding, with a title, a message, an optional
 * header image, expandable secondary text and two buttons. The constructor wires every view.
 * Tapping any text or container closes the dialog, the see-more label swaps itself for the
 * secondary text, and each button closes the dialog before calling its optional listener. Callers
 * then fill in content and visibility through the setters. Call setMessageSecondary before
 * setMoreInfo, because setMoreInfo picks its label from the secondary text already shown.
 */
package com.obveria.trainingsdk.legacy.core;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.databinding.TrainingsdkDialogBinding;

public class CustomDialog extends Dialog {
    TextView titleView;
    TextView messageView;
    TextView tvMoreInfo;
    TextView tvSeeMore;
    LinearLayout lnMoreInfo;
    LinearLayout lnInfo;
    TextView negativeButton;
    TextView positiveButton;
    ImageView headerImage;
    private PositiveListener positiveListener;
    private NegativeListener negativeListener;

    public interface PositiveListener {
        void onPositiveButtonClicked();
    }

    public interface NegativeListener {
        void onNegativeButtonClicked();
    }

    public CustomDialog(Context context) {
        // The translucent no-title platform theme leaves all visible chrome to the bound layout.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        TrainingsdkDialogBinding binding = TrainingsdkDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titleView = binding.tvTitulo;
        titleView. setOnClickListener(view -> dismiss());
        messageView = binding.tvMensaje; messageView. setOnClickListener(view -> dismiss());
        headerImage = binding.imCabecera; headerImage. setOnClickListener(view -> dismiss());
        lnInfo = binding.lnInformacion; lnInfo. setOnClickListener(view -> dismiss());
        lnMoreInfo = binding.lnMoreInfo; lnMoreInfo. setOnClickListener(view -> dismiss());
        // Tapping see-more reveals the secondary text in place and does not close the dialog.
        // tvMoreInfo is only read when the label is clicked, which is after it is assigned below.
        tvSeeMore = binding.tvSeeMore; tvSeeMore. setOnClickListener(view -> {
            tvSeeMore.setVisibility(View.GONE);
            tvMoreInfo.setVisibility(View.VISIBLE);
        });
        tvMoreInfo = binding.tvMoreInfo; tvMoreInfo. setOnClickListener(view -> dismiss());
        negativeButton = binding.negativeButton;
        negativeButton.setOnClickListener(
                view -> {
                    // The dialog is dismissed before the listener is notified. With no listener
                    // set, the button only closes it.
                    dismiss();
                    if (negativeListener != null) {
                        negativeListener.onNegativeButtonClicked();
                    }
                }
        );
        positiveButton = binding.positiveButton;
        positiveButton.setOnClickListener(
                view -> {
                    dismiss();
                    if (positiveListener != null) {
                        positiveListener.onPositiveButtonClicked();
                    }
                }
        );
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        SpannableString messageSpannable = new SpannableString(message);
        messageView.setText(messageSpannable);
    }
    public void setMessage(Spanned message) {
        messageView.setText(message);
    }
    /**
     * The label depends on tvMoreInfo's current text. A value starting with "http" gives the
     * know-more string, and anything else, including empty text, gives see-more.
     */
    public void setMoreInfo(boolean visible) {
        lnMoreInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (tvMoreInfo.getText().toString().startsWith("http")) {
            tvSeeMore.setText(getContext().getString(R.string.training_know_more));
        } else {
            tvSeeMore.setText(getContext().getString(R.string.training_see_more));
        }
    }
    public void setMessageSecondary(String message) {
        SpannableString messageSpannable = new SpannableString(message);
        tvMoreInfo.setText(messageSpannable);
    }
    public void setMessageSecondary(Spanned message) {
        tvMoreInfo.setText(message);
    }
    /**
     * Takes a drawable resource id and also makes the header visible.
     */
    public void setImage(int resource) {
        headerImage.setImageResource(resource);
        headerImage.setVisibility(View.VISIBLE);
    }

    public void setOnPositiveButtonClicked(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setOnNegativeButtonClicked(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * Visibility uses GONE, so a hidden button takes no layout space.
     */
    public void setPositiveButton(boolean visible) {
        positiveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNegativeButton(boolean visible) {
        negativeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
