/*
 * Shows the professional the user is linked to, using the Circle passed in the "doctor" extra, and
 * lets the user unlink or open the chat. onCreate reads the circle, loads the center's logo
 * through Picasso when a URL is present, and starts observing the user. disconnect needs that
 * user, so taps before it arrives do nothing. A confirmed unlink sends the circle's doctor code
 * through the view model, then finishes on status 200 or toasts a message for other codes.
 */
package com.lorlemex.android.ui.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Centro;
import com.lorlemex.android.database.model.Circle;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.ui.viewmodel.HealthViewModel;
import com.squareup.picasso.Picasso;

public class HealthProfessionalConnectedActivity extends GAnalyticsActivity {

    @BindView(R.id.textView44)
    TextView mHospitalTextView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.imageView26)
    ImageView logo;

    @BindView(R.id.disconnect_button)
    TextView disconnect_button;

    @BindView(R.id.bubble_chat)
    TextView mBubbleChat;

    @BindView(R.id.chat_desc)
    TextView chatDesc;

    private Circle mCircle;

    private HealthViewModel mHealthViewModel;

    private User mUser;

    private Centro mCentro;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_profesional_connected);

        ButterKnife.bind(this);

        ((LorleMexApplication) getApplicationContext()).getDatabase().configDao().getConfiguration();

        mHealthViewModel = ViewModelProviders.of(this).get(HealthViewModel.class);

        // Required extra: the code below calls get_id, getName and getDoctor on it without a null
        // check, so callers must pass a Circle under "doctor".
        mCircle = (Circle) getIntent().getSerializableExtra("doctor");

        mCentro = mHealthViewModel.getMRepository().getCentro();

        // The remote logo wins when the center has a non-empty image URL. Otherwise the bundled
        // logo is set only for circle id 1111, and other circles keep the layout's default image.
        if(mCentro != null && mCentro.getImgURL() != null && !mCentro.getImgURL().equals("")){
            Picasso.get().load(mCentro.getImgURL()).into(logo);
        }else{
            if(mCircle.get_id()==1111){
                logo.setImageResource(R.drawable.logo_cuidate);
            }
        }

        mHospitalTextView.setText(String.format(getString(R.string.connected_message), mCircle.getName()));

        // The toolbar binding is optional, so the title is set only when the layout contains one.
        if (mToolbar != null) {
            setTitle(getString(R.string.opt_health_professional), mToolbar);
        }

        // mUser stays null until the LiveData delivers. A disconnect tap before then does
        // nothing.
        mHealthViewModel.getMUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                HealthProfessionalConnectedActivity.this.mUser = user;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the "bubble_chat" int preference, 0 if unset, on every resume so the badge is
        // refreshed each time the screen returns to the front.
        mBubbleChat.setText(String.valueOf(Utils.getIntPreference(this, "bubble_chat", 0)));

    }

    @OnClick(R.id.disconnect_button)
    public void disconnect() {

        if (mUser == null) {
            return;
        }
        // show confirmation dialog box

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(getString(R.string.warning)).
                setMessage(getString(R.string.k_unlink_confirmation))
                .setCancelable(false).setPositiveButton(R.string.yes, (di, i) -> {
            // unlink
                    unRegisterHealhtCareProfessional(mCircle.getDoctor());
                }
        ).setNegativeButton(R.string.no, (di, i) -> di.dismiss());


        AlertDialog ok = alertDialog.create();
        ok.show();

    }

    /**
     * The progress dialog is local to each call, so the observer below always closes the dialog of
     * its own unlink request.
     */
    private void unRegisterHealhtCareProfessional(final String invite) {

        final ProgressDialog mDialog = new ProgressDialog(this);
        mDialog.setTitle(R.string.wait_pls);
        mDialog.setMessage(getString(R.string.wait_pls));
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);
        mDialog.show();

        mHealthViewModel.unRegisterHealhtCareProfessional(invite, mUser).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer statusCode) {

                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                // 200 means unlinked and closes the screen; 400, 401 and 404 map to their own
                // strings, and any other code to errorsync.
                if(statusCode == 200){

                    HealthProfessionalConnectedActivity.this.finish();

                } else if (statusCode == 400) {

                    Toast.makeText(HealthProfessionalConnectedActivity.this, R.string.code400, Toast.LENGTH_SHORT).show();

                } else if (statusCode == 401) {

                    Toast.makeText(HealthProfessionalConnectedActivity.this, R.string.code401, Toast.LENGTH_SHORT).show();

                } else if (statusCode == 404) {

                    Toast.makeText(HealthProfessionalConnectedActivity.this, R.string.code404, Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(HealthProfessionalConnectedActivity.this, R.string.errorsync, Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    /**
     * Opens TeamsActivity with the same circle as its "doctor" extra and closes this screen.
     */
    public void clickGoChat(View v) {
        Intent chatIntent = new Intent(this, TeamsActivity.class);
        chatIntent.putExtra("doctor",mCircle);
        startActivity(chatIntent);
        finish();
    }

}
