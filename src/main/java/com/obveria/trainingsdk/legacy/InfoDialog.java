/*
 * A translucent full-screen dialog that closes on a tap on either its outer container or its
 * content.
 */
package com.obveria.trainingsdk.legacy;

import android.app.Dialog;
import android.content.Context;

import com.obveria.trainingsdk.databinding.TrainingsdkDialogInfoBinding;

public class InfoDialog extends Dialog {
    public InfoDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        TrainingsdkDialogInfoBinding dialogInfoBinding = TrainingsdkDialogInfoBinding.inflate(getLayoutInflater());
        // Both the container and the content dismiss, so a tap anywhere that reaches either closes
        // the dialog.
        dialogInfoBinding.dialogInfo.setOnClickListener(view -> {
            dismiss();
        });
        dialogInfoBinding.lnContent.setOnClickListener(view -> {
            dismiss();
        });
        setContentView(dialogInfoBinding.getRoot());
    }
}
