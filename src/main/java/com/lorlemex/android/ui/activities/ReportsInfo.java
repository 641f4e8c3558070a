/*
 * Shows a help screen for one report type, chosen by the integer extra "report". It sets that
 * report's title, description and illustration, then slides the illustration up into place. Views
 * are bound by ButterKnife right after setContentView, so the switch can use them. Back and the
 * cerrar handler both just finish the screen.
 */
package com.lorlemex.android.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.ObjectAnimator;
import com.lorlemex.android.R;

public class ReportsInfo extends GAnalyticsActivity {

    @BindView(R.id.report_name)
    TextView report_name;
    @BindView(R.id.mensaje)
    TextView mensaje;
    @BindView(R.id.report_image)
    ImageView report_image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reports_ayuda);
        ButterKnife.bind(this);
        // Extras are read without a null check, so the starting intent is expected to carry them.
        Bundle b = getIntent().getExtras();
        // Values 1 to 4, 6 and 7 each pick a report. Any other value, 5 included, matches no case
        // and changes nothing, leaving whatever the layout shows.
        switch(b.getInt("report")){
            case 1:
                report_name.setText(R.string.kpdf_opt_detail);
                mensaje.setText(R.string.kreport_info_desc_detail);
                report_image.setImageDrawable(getResources().getDrawable(R.drawable.detalle_info, getApplicationContext().getTheme()));
                break;
            case 2:
                report_name.setText(R.string.kpdf_opt_legacy);
                mensaje.setText(R.string.kreport_info_desc_legacy);
                report_image.setImageDrawable(getResources().getDrawable(R.drawable.legacy_info, getApplicationContext().getTheme()));
                break;
            case 3:
                report_name.setText(R.string.kpdf_opt_patterns);
                mensaje.setText(R.string.kreport_info_desc_patterns);
                report_image.setImageDrawable(getResources().getDrawable(R.drawable.vista_comidas, getApplicationContext().getTheme()));
                break;
            case 4:
                report_name.setText(R.string.kpdf_opt_days);
                mensaje.setText(R.string.kreport_info_desc_days);
                report_image.setImageDrawable(getResources().getDrawable(R.drawable.vista_por_dias, getApplicationContext().getTheme()));
                break;
            case 6:
                report_name.setText(R.string.kpdf_opt_csv);
                mensaje.setText(R.string.kreport_info_desc_csv);
                report_image.setImageDrawable(getResources().getDrawable(R.drawable.excel_info, getApplicationContext().getTheme()));
                break;
            // The XLS case reuses the excel_info image from the CSV case; only the title and
            // description differ.
            case 7:
                report_name.setText(R.string.kpdf_opt_xls);
                mensaje.setText(R.string.kreport_info_desc_xls);
                report_image.setImageDrawable(getResources().getDrawable(R.drawable.excel_info, getApplicationContext().getTheme()));
                break;
        }
        // Runs for every report value, including ones no case matched.
        doBounceAnimationVertical(report_image, 50);
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    /**
     * Public with a View parameter so it can serve as a click handler named in the layout; it
     * closes the screen just as Back does.
     */
    public void cerrar(View v){
        finish();
    }

    private void doBounceAnimationVertical(final View targetView, int delay) {
        // Animates translationY from 340 to 0 pixels, so the view starts 340 below its laid-out
        // spot and ends exactly in place. With the 50 ms delay passed in and the 700 ms duration,
        // it settles 750 ms after start.
        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 340, 0);
        bounceAnimator.setupEndValues();
        bounceAnimator.setStartDelay(delay);
        bounceAnimator.setDuration(700);

        bounceAnimator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
            }

        });
        bounceAnimator.start();
    }

}
