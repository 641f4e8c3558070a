package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.lorlemex.android.R;

/**
 * Shows the suggested bolus (its total, the carbohydrate and correction doses and the active
 * insulin) and asks the user to accept it.
 */
public class InsulinConfirmDialog {

    private final AlertDialog dialog;

    public InsulinConfirmDialog(Context context, String insulin, String carbDose, String correctionDose,
                                String activeInsulin, ConfirmCallback callback) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(insulin)
                .setMessage(carbDose + "\n" + correctionDose + "\n" + activeInsulin)
                .setPositiveButton(R.string.accept, (d, which) -> callback.onConfirmed())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
