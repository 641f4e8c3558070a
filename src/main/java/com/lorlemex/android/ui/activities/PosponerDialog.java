/*
 * An AlertDialog showing the recordatorio layout with three buttons. A click on any of them
 * reaches one handler, and only the posponer button has an effect: it cancels the dialog.
 */
package com.lorlemex.android.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorlemex.android.R;

class PosponerDialog extends AlertDialog
        implements DialogInterface.OnClickListener, View.OnClickListener {
    
    private Button hacerahora;
    private Button posponer;
    private Button omitir;

    public PosponerDialog(Context context){
        // The content view is set in the constructor, so the layout is in place before onCreate
        // looks up the buttons.
        super(context,android.R.style.Theme_Dialog);
        setContentView(R.layout.recordatorio);
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        hacerahora = findViewById(R.id.hacerahora);
        posponer = findViewById(R.id.posponer);
        omitir= findViewById(R.id.omitircontrol);
        hacerahora.setOnClickListener(this);
        posponer.setOnClickListener(this);
        omitir.setOnClickListener(this);
    }
    
    /**
     * Shared by all three buttons. Clicks on hacerahora and omitircontrol fall through and leave
     * the dialog open.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.posponer)
            cancel();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Not used
    }
}
