/*
 * A translucent full-screen dialog with yes and no buttons. Each choice dismisses the dialog first
 * and then notifies the optional listener. Tapping the background, pressing back or touching
 * outside only dismisses it, without any callback.
 */
package com.obveria.trainingsdk.legacy;

import android.app.Dialog;
import android.content.Context;

import com.obveria.trainingsdk.databinding.TrainingsdkDialogFinishBinding;

public class FinishDialog extends Dialog {
    private FinishDialogListener finishDialogListener;

    public FinishDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        TrainingsdkDialogFinishBinding dialogFinishBinding = TrainingsdkDialogFinishBinding.inflate(getLayoutInflater());
        // A background tap closes the dialog without reporting a choice.
        dialogFinishBinding.fondoDialogInfo.setOnClickListener(view -> {
            dismiss();
        });
        dialogFinishBinding.btnSi.setOnClickListener(view -> {
            dismiss();
            // The listener is optional; without one, the buttons just close the dialog.
            if (finishDialogListener != null) {
                finishDialogListener.onPositiveButtonClicked();
            }
        });
        dialogFinishBinding.btnNo.setOnClickListener(view -> {
            dismiss();
            if (finishDialogListener != null) {
                finishDialogListener.onNegativeButtonClicked();
            }
        });
        setContentView(dialogFinishBinding.getRoot());
        // Cancelling by back or by an outside touch notifies no listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setFinishDialogListener(FinishDialogListener finishDialogListener) {
        this.finishDialogListener = finishDialogListener;
    }

    public interface FinishDialogListener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();
    }
}
