/*
 * Collects a professional's name and email and asks the server, through the view model, to invite
 * them on the user's behalf. The user arrives asynchronously from the view model's LiveData into
 * mUser, which invite reads to build the request map. The Resource status drives the screen.
 * LOADING shows the progress dialog, FINISH closes it and then finishes on 200 or shows a message
 * picked by status code, and ERROR shows a general error. In each case the dialog's button closes
 * the activity.
 */
package com.lorlemex.android.ui.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.UtilsNew;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.model.Resource;
import com.lorlemex.android.ui.viewmodel.HealthViewModel;

import java.util.HashMap;

public class HealthProfessionalInvite extends GAnalyticsActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private User mUser;

    private HealthViewModel mHealthViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_invite);

        ButterKnife.bind(this);

        setTitle(getString(R.string.opt_health_professional), mToolbar);

        mHealthViewModel = ViewModelProviders.of(this).get(HealthViewModel.class);

        mHealthViewModel.getMUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                HealthProfessionalInvite.this.mUser = user;

            }
        });

    }

    /**
     * Click handler set in the layout. An invalid email puts an error on the field and nothing is
     * sent. mUser must be loaded by then, because its username and uuid go into the request
     * without a null check.
     */
    public void invite(View v) {

        final String name = ((TextView) findViewById(R.id.nombre)).getText().toString();
        String email = ((TextView) findViewById(R.id.correo)).getText().toString();

        // validate email
        if (UtilsNew.isValidEmail(email)) {

            final ProgressDialog mDialog = new ProgressDialog(this);
            mDialog.setTitle(R.string.wait_pls);
            mDialog.setMessage(getString(R.string.wait_pls));
            mDialog.setIndeterminate(true);
            mDialog.setCancelable(false);
            mDialog.show();

            // Request keys: username and device_id come from the user, name and email from the
            // form; the email is also passed separately to inviteProfessional.
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("username", mUser.getUsername());
            mHashMap.put("device_id", mUser.getUuid());
            mHashMap.put("name", name);
            mHashMap.put("email", email);

            mHealthViewModel.inviteProfessional(mHashMap, email).observe(this, new Observer<Resource<Integer>>() {
                @Override

                public void onChanged(Resource<Integer> integerResource) {

                    switch (integerResource.getStatus()) {
                        case LOADING:
                            mDialog.show();
                            break;

                        case FINISH:

                            mDialog.dismiss();

                            // getData is unboxed to int here, so a FINISH resource has to carry a
                            // non-null code.
                            int response = integerResource.getData();

                            if (response == 200) {

                                finish();

                            } else{

                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(HealthProfessionalInvite.this);
                                // A code not listed below, for example 500, leaves msg empty, and
                                // the dialog then shows only the Accept button.
                                String msg = "";

                                // 420 gives the general error, 206 and 400 a pending invite, and
                                // 202 and 226 an invite already sent; these are separate ifs, but
                                // no code matches more than one.
                                if(response == 420)
                                    msg = getString(R.string.general_error);

                                if(response == 206 || response == 400)
                                    msg = getString(R.string.doctor_invite_pending);

                                if(response == 202 || response == 226)
                                    msg = getString(R.string.doctor_invite_sent);

                                alertDialog.setMessage(msg)
                                        .setCancelable(false).setNegativeButton(R.string.accept, (di, i) -> {
                                    // Accepting closes both the dialog and the activity, whatever
                                    // the message was.
                                    di.dismiss();
                                    HealthProfessionalInvite.this.finish();
                                }
                                );

                                AlertDialog ok = alertDialog.create();
                                ok.show();

                            }

                            break;

                        case ERROR:

                            mDialog.dismiss();

                            // show error message
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(HealthProfessionalInvite.this);

                            alertDialog.setMessage(
                                            HealthProfessionalInvite.this.getString(R.string.general_error))
                                    .setCancelable(false).setNegativeButton(R.string.accept, (di, i) -> {
                                        di.dismiss();
                                        HealthProfessionalInvite.this.finish();
                                    }
                            );

                            AlertDialog ok = alertDialog.create();
                            ok.show();

                            break;
                    }

                }
            });

        } else {
            ((TextView) findViewById(R.id.correo)).setError(getString(R.string.error_msg_invalid_email));
        }

    }

}
