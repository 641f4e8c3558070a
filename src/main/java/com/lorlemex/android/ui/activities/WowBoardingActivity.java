/*
 * Runs a thirteen-page onboarding wizard in a ViewPager that ignores swipes and moves only through
 * layout-bound button handlers, the back dispatcher and server results. Each page selection stores
 * the step index in preferences, so the wizard resumes there, and stores that page's fragment in
 * frag1, which the choice handlers then update. Email registration and login, and Google sign-in
 * checked against the tokeninfo endpoint, go through ProfileViewModel. A finished login, or a
 * registration whose data is "N", starts a remote sync that schedules HomeActivity and exits the
 * process. The email and Google entry buttons first require the terms dialog to be accepted once,
 * and unit defaults are written into Config from an asset keyed by the device country.
 */
package com.lorlemex.android.ui.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.jk.simple.SimpleAuthResult;
import com.jk.simple.SimpleAuthResultCallback;
import com.jk.simple.SimpleSession;
import com.jk.simple.idp.IdpType;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.common.utils.UtilsNew;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.model.Resource;
import com.lorlemex.android.ui.fragments.WowBoardingPageFragment;
import com.lorlemex.android.ui.viewmodel.ProfileViewModel;

import in.aabhasjindal.otptextview.OtpTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the wizard pages and holds the shared state their buttons rely on: the current page
 * fragment, the register-or-login flag and the open date picker.
 */
public class WowBoardingActivity extends GAnalyticsActivity {

    /**
     * Page indices run from 0 to 12, which is why clickNext stops advancing at 12.
     */
    private static final int NUM_PAGES = 13;
    /**
     * Request code matched in onRequestPermissionsResult; only results carrying this code create
     * the storage folders.
     */
    private final int STORAGE_REQUEST_CODE = 111;
    /**
     * Shared by doLoguin, registerUser and synchronizeUser; each observes a LiveData it returns
     * and branches on the LOADING, FINISH and ERROR statuses.
     */
    private ProfileViewModel mProfileViewModel;
    /**
     * Read from the application database in onCreate and given country and unit values in
     * loadData, then passed to registerUser; loadData skips all unit seeding when it is null.
     */
    private Config mConfig;
    /**
     * Progress dialog replaced by both showLoading and synchronizeUser; the FINISH and ERROR
     * branches dismiss whichever instance the field holds at that moment.
     */
    private ProgressDialog mDialog;
    /**
     * Fragment of the page last selected, assigned only in onPageSelected; the button handlers and
     * the form readers use its rootView and update methods, so they act on whatever page is
     * showing.
     */
    private WowBoardingPageFragment frag1;
    /**
     * The pager widget, which handles animation between the wizard steps.
     */
    private ViewPager mPager;
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;
    /**
     * Reused by showDOB both as the picker's starting date and as the source of the day, month and
     * year of the chosen date.
     */
    private Calendar dob;

    /**
     * Non-null only while the birth-date picker is open: showDOB sets it and the picker listener
     * or handleCustomBack clears it, so the back button closes the picker before it changes pages.
     */
    private SingleDateAndTimePickerDialog.Builder dobPicker;
    /**
     * Set by checkCountry; the onCreate local of the same name shadows it and does not write it.
     */
    private String country;
    private AlertDialog alertDialogTerms;
    /**
     * Chooses register (true) or login (false) for the Google flow in onLoginCallback, and whether
     * an HTTP 400 is shown as an existing account; pages 9 and 11 and the email entry buttons set
     * it.
     */
    private Boolean nuevoRegistro = true;
    /**
     * Email carried from a failed registration to the login page; onPageSelected passes it to page
     * 12 through updateEmail.
     */
    private String mCurrentEmail = "";
    /**
     * Tracks the terms checkbox; Terminos resets it to false each time the dialog opens, so an
     * earlier tick never carries over.
     */
    private Boolean visto;
    /**
     * Filled from the tokeninfo response during Google sign-in; if a key is missing the earlier
     * value, initially empty, is kept.
     */
    private String firstname = "", lastname = "", picture = "", LoginType = "";
    private OtpTextView codigo;

    public WowBoardingActivity() {
        visto = false;
    }

    /**
     * Creation onCreate and initialization
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent pixel format is set on the window before the content view is inflated.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.boarding);
        // Starts as the current time; showDOB overwrites it before the picker is shown.
        dob = Calendar.getInstance();
        mProfileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // Must be loaded before loadData, which fills in its country and unit fields.
        mConfig = ((LorleMexApplication) getApplicationContext()).getDatabase().configDao().getConfiguration();
        // Registers the Google provider with SimpleSession so that googleSignIn can later call
        // SimpleSession.login for IdpType.GOOGLE.
        SimpleSession.setAuthProvider(
                IdpType.GOOGLE,
                "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
        );
        // Runs after setContentView because it looks up the pager view; it also sets the country
        // field through checkCountry.
        this.loadData();
        // This local country code only selects the language notice below and leaves the field of
        // the same name unchanged.
        String country = getResources().getConfiguration().locale.getCountry();
        DebugLog.log("pais actual " + country);

        //call to back pressed
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Every system back press is routed here, so back first closes an open date
                // picker, then walks the wizard pages, and exits only from page 0.
                handleCustomBack();
            }
        });

        // Each listed country code picks the enum constant of the same name, whose toString gives
        // the notice text; any other code, an empty one included, gives "" and no dialog.
        String mensaje;
        switch (country) {
            case "BG":
                mensaje = mensajes_paises.BG.toString();
                break;
            case "CZ":
                mensaje = mensajes_paises.CZ.toString();
                break;
            case "HR":
                mensaje = mensajes_paises.HR.toString();
                break;
            case "DK":
                mensaje = mensajes_paises.DK.toString();
                break;
            case "SK":
                mensaje = mensajes_paises.SK.toString();
                break;
            case "SI":
                mensaje = mensajes_paises.SI.toString();
                break;
            case "EE":
                mensaje = mensajes_paises.EE.toString();
                break;
            case "FI":
                mensaje = mensajes_paises.FI.toString();
                break;
            case "HU":
                mensaje = mensajes_paises.HU.toString();
                break;
            case "LV":
                mensaje = mensajes_paises.LV.toString();
                break;
            case "LT":
                mensaje = mensajes_paises.LT.toString();
                break;
            case "NL":
                mensaje = mensajes_paises.NL.toString();
                break;
            case "PL":
                mensaje = mensajes_paises.PL.toString();
                break;
            case "RO":
                mensaje = mensajes_paises.RO.toString();
                break;
            case "SE":
                mensaje = mensajes_paises.SE.toString();
                break;
            default:
                mensaje = "";
                break;
        }

        // The notice can only be closed with its accept button because cancelling by touch or back
        // is turned off.
        if (!mensaje.equals("")) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage(mensaje);
            builder.setPositiveButton(R.string.accept, null);
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     *  Comprobamos el país del dispositivo para asignarle las unidades por defecto.
     *
     */
    private void loadData() {
        // The country code comes from the current resource locale; loadData uses it as the key
        // into the units asset.
        String checkCountry = checkCountry();
        // Configuration Data
        if (mConfig != null) {
            // The country is set on Config even when the asset has no entry for it.
            mConfig.setPais(checkCountry);
            // The asset is a JSON object keyed by country code whose values carry integer fields
            // gl, w, h, ch and rs for the glucose, weight, height, carbohydrate and ratio-serving
            // settings.
            String jsonAssetResult = Utils.loadJSONFromAsset(this, "sd_country_units.json");
            JSONObject jsonAsset;
            try {
                jsonAsset = new JSONObject(jsonAssetResult);
                Map<String, Object> map = Utils.toMap(jsonAsset);
                // Countries without an entry keep the Config's existing unit values.
                if (map.get(mConfig.getPais()) != null) {
                    JSONObject country = new JSONObject(map.get(mConfig.getPais()).toString());
                    // Each field is cast straight to Integer; the catch below handles only
                    // JSONException, so a missing key is logged and later fields stay unset.
                    mConfig.setGlucosa((Integer) country.get("gl"));
                    mConfig.setKgs((Integer) country.get("w"));
                    mConfig.setCms((Integer) country.get("h"));
                    mConfig.setCh((Integer) country.get("ch"));
                    mConfig.setRatioserving((Integer) country.get("rs"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Instantiate a ViewPager and a PagerAdapter.
        mPager = findViewById(R.id.pager);
        // Consuming every touch blocks swiping, so the page changes only through setCurrentItem
        // calls in this class.
        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //deshabilitamos el movimiento de las paginas
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        // One adapter instance serves all thirteen pages; see ScreenSlidePagerAdapter.
        mPager.setAdapter(mPagerAdapter);

        // Runs for each page change made by the navigation methods and keeps frag1 and the saved
        // step in line with the visible page.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                DebugLog.log("Position: " + position);
                // Saving the step lets the pager reopen on the same page, because loadData reads
                // this key back at its end.
                Utils.saveIntPreference(WowBoardingActivity.this, "wow_boarding_step", position);
                // instantiateItem returns the adapter's fragment for this position, so frag1
                // always points to the page being shown before any of its buttons are pressed.
                frag1 = (WowBoardingPageFragment) mPager.getAdapter().instantiateItem(mPager, position);
                // Pages that show a stored choice read it back from preferences here so that
                // returning to a page shows what was chosen before.
                switch (position) {
                    case 0:
                        hideKeyboard();
                        break;

                    // Pre-fills the login page with the email kept by showError, for example the
                    // email from a registration that returned 400.
                    case 12:
                        frag1.updateEmail(mCurrentEmail);
                        break;
                    case 2:
                        // A stored value of 0 is treated as no choice yet, so the page keeps its
                        // default buttons; the same check is used for pages 3 to 6.
                        int sexType = Utils.getIntPreference(WowBoardingActivity.this, "wow_b_sex");
                        if (sexType != 0) {
                            frag1.updateButtonSex(sexType);
                        }
                        break;
                    case 3:
                        int pillsType = Utils.getIntPreference(WowBoardingActivity.this, "wow_b_pills");
                        if (pillsType != 0) {
                            frag1.updateButtonPills(pillsType);
                        }
                        break;
                    case 4:
                        int insulinType = Utils.getIntPreference(WowBoardingActivity.this, "wow_b_insulin");
                        if (insulinType != 0) {
                            frag1.updateButtonInsulin(insulinType);
                        }
                        break;
                    case 5:
                        int mealType = Utils.getIntPreference(WowBoardingActivity.this, "wow_b_meal");
                        if (mealType != 0) {
                            frag1.updateButtonMeal(mealType);
                       }
                        break;

                    case 6:
                        // Diabetes type codes 1 to 8 are those set by the type handlers further
                        // down.
                        int u = Utils.getIntPreference(WowBoardingActivity.this, "wow_b_type");
                        if (u != 0) {
                           frag1.updateType(u);
                       }
                       break;
                    case 7:
                       // The birth date is stored as epoch milliseconds; 0 or less means none was
                       // picked and the page is left untouched.
                       long dobTime = Utils.getLongPreference(WowBoardingActivity.this, "wow_b_dob");
                       if (dobTime > 0) {
                           SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
                           try {
                               // Produces the same "dd/MM/yyyy" plus age text that the showDOB
                               // listener builds; any formatting error is ignored and the page
                               // keeps its previous text.
                               String fecha = formatDate.format(dobTime);
                               int edad = Utils.getEdad(dobTime);
                               String edadText = Utils.Format(getString(R.string.wizard_edad), edad);
                               fecha = fecha + " " + edadText;

                               frag1.updateDOB(fecha);
                           } catch (Exception e) {

                           }

                       }
                        break;
                    case 8:
                       // Page 8 only refreshes its own view through updateScreen.
                       frag1.updateScreen();
                        break;

                    case 9:
                       // Reaching page 9 sets the flow to registration, and reaching page 11 sets
                       // it to login; a later Google sign-in follows whichever was set last.
                       nuevoRegistro = true;
                        break;

                    case 11:
                        nuevoRegistro = false;
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });

        // The pager starts on the saved step, so a restarted activity resumes the wizard where it
        // stopped.
        int currentItem = Utils.getIntPreference(WowBoardingActivity.this, "wow_boarding_step");
        mPager.setCurrentItem(currentItem);
        hideKeyboard();
    }

    /**
     * Sets the window's soft input mode to keep the keyboard hidden; called on page 0 and after
     * the pager is set up.
     */
    private void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Go back one page if possible, otherwise close the app
     */
    @SuppressWarnings("unused")
    public void handleCustomBack() {
        // An open date picker takes priority: the first back press only closes it and leaves the
        // page unchanged.
        if (dobPicker != null) {
            dobPicker.close();
            dobPicker = null;
        } else if (mPager != null) {
            // On the first page, back closes this activity and all activities below it in the same
            // task.
            if (mPager.getCurrentItem() == 0) {

                finishAffinity();

            } else {
                int current = mPager.getCurrentItem();

                // Steps back one page, with exceptions for the login and registration pages, and
                // skips page 5 when the insulin answer is 2.
                switch (current) {
                    // The page-11 login form goes straight back to the first page without
                    // animation rather than to page 10.
                    case 11:
                        mPager.setCurrentItem(0, false);
                        break;
                    // Pages 10 and 12 step back one page with a smooth scroll.
                    case 10:
                    case 12:
                        mPager.setCurrentItem(current - 1, true);
                        break;
                    // After stepping back one page, landing on page 5 with wow_b_insulin equal to
                    // 2 moves back once more; for example, back from page 6 with that answer ends
                    // on page 4.
                    default:
                        //decrementamos con el boton para atras
                        mPager.setCurrentItem(current - 1);
                        //saltamos la pagina 5 si no usa insulina
                        if (mPager.getCurrentItem() == 5 && Utils.getIntPreference(WowBoardingActivity.this, "wow_b_insulin") == 2) {
                            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Opens the password recovery screen on top of this one; the wizard state is left as is.
     */
    public void forgotPassword(@SuppressWarnings("unused") View v) {
        Intent sign = new Intent(this, ForgotPasswordActivity.class);
        startActivity(sign);
    }


    /**
     * Marks the email path and sets nuevoRegistro to true; without stored terms acceptance it
     * opens Terminos(1), whose accept button moves on one page, otherwise it moves on one page at
     * once.
     */
    public void loginEmail(@SuppressWarnings("unused") View v) {
        LoginType = "app";
        nuevoRegistro = true;
        // The "terms" flag is written only by the accept button of the Terminos dialog, so the
        // dialog appears until it has been accepted once.
        if (!Utils.getBooleanPreference(this, "terms")) {
            Terminos(1);
        } else {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        }
    }

    /**
     * Same as loginEmail but sets nuevoRegistro to false before moving on one page or opening the
     * terms dialog.
     */
    public void registerEmail(@SuppressWarnings("unused") View v) {
        LoginType = "app";
        nuevoRegistro = false;
        if (!Utils.getBooleanPreference(this, "terms")) {
            Terminos(1);
        } else {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        }
    }

    /**
     * Leaves nuevoRegistro as it is, so the Google result is sent to registerUser or doLoguin
     * according to the page or button that last set the flag.
     */
    public void loginGoogle(@SuppressWarnings("unused") View v) {
        LoginType = "google";
        if (!Utils.getBooleanPreference(this, "terms")) {
            Terminos(2);
        } else {
            googleSignIn();
        }
    }

    /**
     * Moves forward one page, never past index 12, and skips page 5 when wow_b_insulin is 2.
     */
    public void clickNext(@SuppressWarnings("unused") View v) {
         DebugLog.log("currentItem: " + mPager.getCurrentItem());
        if (mPager.getCurrentItem() < 12) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        }
        // Mirrors the skip in handleCustomBack: reaching page 5 with insulin answer 2 moves on
        // once more, so page 4 leads straight to page 6.
        if (mPager.getCurrentItem() == 5 && Utils.getIntPreference(WowBoardingActivity.this, "wow_b_insulin") == 2) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        }
        if (mPager.getCurrentItem() == 0) {
        }

    }

    /**
     * Stores the boarding_complete flag before the final forward move.
     */
    public void finishBoarding(@SuppressWarnings("unused") View v) {

        Utils.saveBooleanPreference(this, "boarding_complete", true);
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }

    /**
     * Jumps without animation to page 11, the login page that handleCustomBack sends back to page
     * 0.
     */
    public void alreadyRegistered(@SuppressWarnings("unused") View v) {
        mPager.setCurrentItem(11, false);
    }

    /************
     * Reg register
     ******************/

    public void createAccount(@SuppressWarnings("unused") View v) {

        // Marks registration so an HTTP 400 reply is shown as an existing account and offers the
        // login page.
        nuevoRegistro = true;

        // These views are looked up in the current page fragment, so this handler only works while
        // the registration page is the selected one.
        EditText perfilUserNameEdit = frag1.rootView.findViewById(R.id.name);
        EditText perfilUserPasswordEdit = frag1.rootView.findViewById(R.id.password);
        EditText perfilUserEmailEdit = frag1.rootView.findViewById(R.id.email);

        // The checks stop at the first failure and flag only that field: name, then email (empty
        // or invalid), then password empty.
        if (perfilUserNameEdit.getText().toString().trim().length() == 0) {
            perfilUserNameEdit.setError(getString(R.string.mandatoryfield));
            return;
        }

        if (perfilUserEmailEdit.getText().toString().trim().length() == 0 || !UtilsNew.isValidEmail(perfilUserEmailEdit.getText().toString())) {
            perfilUserEmailEdit.setError(getString(R.string.mandatoryfield));
            return;
        }

        if (perfilUserPasswordEdit.getText().toString().trim().length() == 0) {
            perfilUserPasswordEdit.setError(getString(R.string.mandatoryfield));
            return;
        }

        // Comprovar email i contrasenya correctes
        if (!UtilsNew.isValidEmail(perfilUserEmailEdit.getText().toString())) {
            perfilUserEmailEdit.setError(getString(R.string.error_email_alert));
        } else if (!Utils.checkPassword(perfilUserPasswordEdit.getText().toString())) {
            // The password rule lives in Utils.checkPassword; a rejected password shows
            // error_password_alert on that field and nothing is sent.
            perfilUserPasswordEdit.setError(getString(R.string.error_password_alert));
        } else {

            // The email and name are trimmed, the password is sent as typed, and idp_name "none"
            // with empty token and last name marks an email account.
            registerUser("", perfilUserEmailEdit.getText().toString().trim(),
                    perfilUserPasswordEdit.getText().toString(), "none", "",
                    perfilUserNameEdit.getText().toString().trim(), "");
            }
    }

    /**
     * Sets the flow to login so an HTTP 400 from the server is shown as a short toast instead of
     * the existing-account dialog.
     */
    public void loginAccount(@SuppressWarnings("unused") View v) {
        nuevoRegistro = false;

        // Reads the login page's own fields from frag1, so this handler works only while page 11
        // or 12 is the selected page.
        EditText loginPasswordEdit = frag1.rootView.findViewById(R.id.loginPassword);
        EditText loginNameEdit = frag1.rootView.findViewById(R.id.loginEmail);

        // An empty or invalid email shows the same mandatory-field error, and the password check
        // runs only after the email passes.
        if (loginNameEdit.getText().toString().trim().length() == 0 || !UtilsNew.isValidEmail(loginNameEdit.getText().toString())) {
            loginNameEdit.setError(getString(R.string.mandatoryfield));
            return;
        }

        if (loginPasswordEdit.getText().toString().trim().length() == 0) {
            loginPasswordEdit.setError(getString(R.string.mandatoryfield));
            return;
        }

        // Both email and password are trimmed here, and the empty identity-provider fields mark an
        // email login.
        doLoguin(loginNameEdit.getText().toString().trim(), loginPasswordEdit.getText().toString().trim(), "", "", "");
    }

    /**
     * Shared by the email login form and the Google flow; the Google flow passes "google" with the
     * access token and the derived password.
     */
    private void doLoguin(String email, String password, String idp_name, String idp_token, String push_token) {
        // The LiveData may emit several statuses; LOADING opens a dialog through showLoading, and
        // FINISH or ERROR closes it.
        mProfileViewModel.doLogin(email, password, idp_name, idp_token, push_token)
                .observe(this, result -> {
                    switch (result.getStatus()) {

                        case LOADING:
                            showLoading("");
                            break;
                        // A finished login goes straight into synchronizeUser, which ends by
                        // restarting into HomeActivity.
                        case FINISH:
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            synchronizeUser();
                            break;
                        // The empty second argument means a 400 here, when nuevoRegistro is true,
                        // leaves mCurrentEmail empty for the login page.
                        case ERROR:
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            if (result.getError() != null) {
                                showError(result.getError(), "");
                            }
                            break;
                    }
                });
    }

    /**
     * Maps the server status to a message: 400 depends on nuevoRegistro, 401 and 404 share one
     * message, 406 has its own and any other code gets the generic sync error.
     */
    private void showError(final Integer httpError, String dataLogIn) {
        // httpError is unboxed for each comparison, so callers pass it only after checking it is
        // not null.
        if (httpError == 400) {
            // During registration, 400 offers a login button that moves to page 12 with the email
            // pre-filled.
            if (nuevoRegistro) {
                String wowText = getString(R.string.wow_already_exists);
                // Copied into a final local so the click listener can still read it after
                // showError returns.
                final String mPreUserName = dataLogIn;
                new AlertDialog.Builder(this).setIcon(R.drawable.icon).setMessage(wowText)
                        .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Saved before the page change because onPageSelected for page 12
                                // reads it and passes it to updateEmail.
                                mCurrentEmail = mPreUserName;
                                mPager.setCurrentItem(12, false);
                            }
                        }).show();
            } else {
                // In the login flow, a 400 is only a short toast.
                Toast.makeText(this, R.string.code400, Toast.LENGTH_SHORT).show();
            }
        } else if (httpError == 401) {
            // 401 and 404 show the same login-failure message.
            new AlertDialog.Builder(this).setIcon(R.drawable.icon).setMessage(R.string.err_login_401_404)
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel Alert Dialog
                        }
                    }).show();
        } else if (httpError == 404) {
            new AlertDialog.Builder(this).setIcon(R.drawable.icon).setMessage(R.string.err_login_401_404)
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel Alert Dialog
                        }
                    }).show();
        } else if (httpError == 406) {
            // 406 has its own message.
            new AlertDialog.Builder(this).setIcon(R.drawable.icon).setMessage(R.string.err_login_406)
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel Alert Dialog
                        }
                    }).show();
        } else {
            // Any other status, including codes from the sync flow, falls back to the generic sync
            // error text.
            new AlertDialog.Builder(this).setIcon(R.drawable.icon).setMessage(R.string.errorsync)
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel Alert Dialog
                        }
                    }).show();
        }
    }

    /**
     * Sex codes passed to the page are 3 for other, 1 for man and 2 for woman; page 2 restores the
     * stored choice when it is not 0.
     */
    public void otherButton(@SuppressWarnings("unused") View v) {
        frag1.updateButtonSex(3);
    }

    public void manButton(@SuppressWarnings("unused") View v) {
        frag1.updateButtonSex(1);
    }

    public void womanButton(@SuppressWarnings("unused") View v) {
        frag1.updateButtonSex(2);
    }

    /**
     * Pill answers are 1 for yes and 2 for no.
     */
    public void pillsYes(@SuppressWarnings("unused") View v) {
        frag1.updateButtonPills(1);
    }

    public void pillsNo(@SuppressWarnings("unused") View v) {
        frag1.updateButtonPills(2);
    }

    /**
     * Insulin answers are 1 for yes and 2 for no; the value 2 makes clickNext and handleCustomBack
     * skip page 5.
     */
    public void insulinYes(@SuppressWarnings("unused") View v) {
        frag1.updateButtonInsulin(1);
    }

    public void insulinNo(@SuppressWarnings("unused") View v) {
        frag1.updateButtonInsulin(2);
    }

    /**
     * Meal answers are 1 for yes and 2 for no, in the same form as the pill and insulin answers.
     */
    public void mealYes(@SuppressWarnings("unused") View v) {
        frag1.updateButtonMeal(1);
    }

    public void mealNo(@SuppressWarnings("unused") View v) {
        frag1.updateButtonMeal(2);
    }

    /**
     * Type codes: type1 gives 1, type2 gives 2, typegest 3, type15 4, notsure 5, mody 6, secondary
     * 7 and prevention 8.
     */
    public void type1(@SuppressWarnings("unused") View v) {
        frag1.updateType(1);
    }

    public void type2(@SuppressWarnings("unused") View v) {
        frag1.updateType(2);
    }

    public void type15(@SuppressWarnings("unused") View v) {
        frag1.updateType(4);
    }

    public void typegest(@SuppressWarnings("unused") View v) {
        frag1.updateType(3);
    }

    public void mody(@SuppressWarnings("unused") View v) {
        frag1.updateType(6);
    }

    public void secondary(@SuppressWarnings("unused") View v) {
        frag1.updateType(7);
    }

    public void prevention(@SuppressWarnings("unused") View v) {
        frag1.updateType(8);
    }

    public void notsure(@SuppressWarnings("unused") View v) {
        frag1.updateType(5);
    }

    /**
     * On-screen back button: pages 10 and 12 step back one with animation, and any other page
     * jumps to page 0 without animation.
     */
    public void goBack(@SuppressWarnings("unused") View v) {

        int current = mPager.getCurrentItem();

        switch (current) {
            case 10:
            case 12:
                mPager.setCurrentItem(current - 1, true);
                break;
            default:
                mPager.setCurrentItem(0, false);
                break;
        }
    }

    /**
     * Opens a day-month-year picker, starting from the stored birth date or from a fixed default
     * when none is stored.
     */
    public void showDOB(@SuppressWarnings("unused") final View v) {
        // 0 means no birth date has been saved yet.
        long dobTime = Utils.getLongPreference(WowBoardingActivity.this, "wow_b_dob");
        if (dobTime == 0) {
            // Fixed epoch-millisecond default used as the starting date of the picker.
            dob.setTime(new Date(329875200000L));
        } else {
            Date dobDate = new Date(dobTime);
            dob.setTime(dobDate);

        }
        // Kept in the field so handleCustomBack can close the picker and knows it is open.
        dobPicker = new SingleDateAndTimePickerDialog.Builder(this);

        // Hours, minutes and weekday names are hidden, and the latest selectable date is the
        // current time.
        dobPicker.displayHours(false)
                .displayMinutes(false)
                .displayDays(false)
                .displayMonth(true)
                .displayYears(true)
                .displayDaysOfMonth(true)
                .title(this.getString(R.string.birthdate))
                .titleTextColor(Color.WHITE)
                .defaultDate(dob.getTime())
                .maxDateRange(new Date())
                .mainColor(Color.parseColor("#ff33b5e5"))
                .listener(date -> {
                    // Cleared first so back navigation acts on pages again once a date is picked.
                    dobPicker = null;
                    Date d = new Date();
                    // Later dates are ignored, so nothing is saved or shown for them.
                    if (date.getTime() <= d.getTime()) {
                        dob.setTime(date);
                        // Calendar.MONTH is zero-based, so March gives 2; the age call receives
                        // that value as is, while the display adds 1.
                        int year = dob.get(Calendar.YEAR);
                        int month = dob.get(Calendar.MONTH);
                        int day_of_month = dob.get(Calendar.DAY_OF_MONTH);
                        // The age comes from Utils.getEdad with day, month and year, and
                        // wizard_edad formats it after the date.
                        int edadcalculada = Utils.getEdad(day_of_month, month, year);
                        // Built by hand in day/month/year order to match the "dd/MM/yyyy" format
                        // used when page 7 restores the stored date.
                        String fecha = Utils.pad(day_of_month) + "/" + Utils.pad(month + 1) + "/" + year;
                        String edadText = Utils.Format(getString(R.string.wizard_edad), edadcalculada);
                        fecha = fecha + " " + edadText;
                        // The stored milliseconds are what page 7 and the next showDOB call read
                        // back.
                        Utils.saveLongPreference(WowBoardingActivity.this, "wow_b_dob", date.getTime());
                        frag1.updateDOB(fecha);
                    }
                }).display();
    }

    /*****************
     * Google services
     *******************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go on to SimpleSession so the Google sign-in started by googleSignIn can finish
        // and run its callback.
        super.onActivityResult(requestCode, resultCode, data);
        SimpleSession.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the registration with the current Config; a finished result either syncs the user or
     * closes the activity, and an error goes to showError with the email for the login offer.
     */
    private void registerUser(String preuser, final String email, String prepass, final String idp_name, String idp_token, String name, String lastname) {
        mProfileViewModel.registerUser(mConfig, preuser, email, prepass, idp_name, idp_token, name, lastname)
                .observe(this, result -> {
                    switch (result.getStatus()) {
                        case LOADING:
                            showLoading(getString(R.string.cloudRegister));
                            break;
                        case FINISH:
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }

                            // Data "N" leads to synchronizeUser and its restart; any other data
                            // just closes this activity.
                            if (result.getData().equals("N")) {
                                synchronizeUser();
                            } else {
                                finish();
                            }
                            break;
                        case ERROR:
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            // The email is passed so a 400 during registration can pre-fill the
                            // login page.
                            if (result.getError() != null) showError(result.getError(), email);
                            break;
                    }
                });
    }


    /**
     * Muestra un dialogo de progreso en el hilo principal
     *
     * @param mensaje texto del dialogo
     */
    public void showLoading(final String mensaje) {
        // Posted to the main looper so it can be called from any thread; mDialog is reassigned
        // only when the post runs, not at the call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mDialog = new ProgressDialog(WowBoardingActivity.this);
                mDialog.setTitle(R.string.wait_pls);
                mDialog.setMessage(mensaje);
                mDialog.setIndeterminate(true);
                mDialog.setCancelable(false);
                mDialog.show();
            }
        });
    }

    /**
     * Downloads the remote data and restarts the app into HomeActivity
     *
     */
    public void synchronizeUser() {
        // Sets config_new before the sync starts.
        Utils.saveBooleanPreference(WowBoardingActivity.this, "config_new", true);

        // Starts the remote CGM fetch alongside the data sync observed below.
        mProfileViewModel.getRemoteCgm();
        // Built here but shown only when the sync reports LOADING.
        mDialog = new ProgressDialog(this);
        mDialog.setTitle(R.string.wait_pls);
        mDialog.setMessage(getString(R.string.clouddiabetes_sync));
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);

        // component1 of the result is its status, switched on the same way as in the other
        // observers.
        mProfileViewModel.getRemoteData().observe(this, r -> {
            switch (r.component1()) {
                case LOADING:
                    // The dialog cannot be cancelled, so it stays up until FINISH or ERROR.
                    mDialog.show();
                    break;

                case FINISH:
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    // PendingIntent for HomeActivity that the alarm below fires;
                    // FLAG_CANCEL_CURRENT replaces any earlier one with the same id and
                    // FLAG_IMMUTABLE keeps it from being altered.
                    Intent mStartActivity = new Intent(WowBoardingActivity.this, HomeActivity.class);
                    int mPendingIntentId = 123456;
                    PendingIntent mPendingIntent = PendingIntent.getActivity(WowBoardingActivity.this, mPendingIntentId, mStartActivity,
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager mgr = (AlarmManager) WowBoardingActivity.this.getSystemService(Context.ALARM_SERVICE);
                    // The alarm fires about 1000 ms later in wall-clock time, which is after the
                    // process has exited.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
                    // Ends the process at once; HomeActivity appears only when the alarm fires.
                    System.exit(2);
                    break;

                case ERROR:
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // 400, 401 and 404 each show their own toast; other codes only close the
                    // dialog.
                    Integer responseCode = r.getError();
                    if (responseCode == 400) {
                        Toast.makeText(this, R.string.code400, Toast.LENGTH_SHORT).show();
                    } else if (responseCode == 401) {
                        Toast.makeText(this, R.string.code401, Toast.LENGTH_SHORT).show();
                    } else if (responseCode == 404) {
                        Toast.makeText(this, R.string.code404, Toast.LENGTH_SHORT).show();

                        // Only a 404 also writes "N" to pending_sync.
                        Utils.savePreference(WowBoardingActivity.this, "pending_sync", "N");
                    }
                    break;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Delegates to the superclass first; only a result for STORAGE_REQUEST_CODE is handled
        // here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == STORAGE_REQUEST_CODE) {
            // A single denial stops processing with a toast, so the folders are created only when
            // no result is a denial; an empty result array counts as all granted.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    DebugLog.log("PermissionResult=> Denied");
                    Toast.makeText(WowBoardingActivity.this, R.string.permisions, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Folders are created under this app's external files directory.
            DebugLog.log("PermissionResult=> All Permissions Granted");
            Utils.createFolders(getExternalFilesDir(null).toString());
        }
    }


    /***********
     * Google sign-in
     *******/


    private void onLoginCallback(SimpleAuthResult<Void> result) {
        // Receives the SimpleSession login result; only a successful Google login goes on to the
        // token check and account step.
        DebugLog.log("| " + result.getContents());

        if (result.isSuccess()) {

            // The access token is checked with the tokeninfo endpoint to get the profile names
            // before the account request is made.
            if (SimpleSession.getCurrentIdpType() == IdpType.GOOGLE) {
                DebugLog.log("| es un login google");
                // The token is sent as id_token and alt=json asks for a JSON reply.
                HashMap<String, String> params = new HashMap<>();
                params.put("alt", "json");
                params.put("id_token", SimpleSession.getAccessToken());
                // The callback runs on an OkHttp background thread, so anything that touches the
                // UI or the LiveData observers is posted to the main looper.
                Utils.generalGet(this, "https://www.googleapis.com/oauth2/v3/tokeninfo", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows the generic sync error and goes no further.
                        new Handler(Looper.getMainLooper()).post(() ->
                                Toast.makeText(WowBoardingActivity.this, R.string.errorsync, Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        int responseCode = response.code();
                        // Only a 200 reply goes on to parsing; any other code closes the response
                        // and ends here.
                        if (responseCode != 200) {
                            response.close();
                        }
                        if (response.isSuccessful()) {
                            if (responseCode == 200) {
                                String responseData = response.body().string();
                                DebugLog.log("onResponse(): " + responseData);
                                JSONObject jsonResponse = null;
                                try {
                                    // A parse error, or a missing given_name, family_name or
                                    // picture key, is only logged; the fields keep their old
                                    // values and the account step still runs.
                                    jsonResponse = new JSONObject(responseData);
                                    firstname = jsonResponse.getString("given_name");
                                    lastname = jsonResponse.getString("family_name");
                                    picture = jsonResponse.getString("picture");
                                    DebugLog.log("onResponse json country: " + country);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                // The Google account password is derived from the access token:
                                // the MD5 of the token between fixed prefix and suffix, cut to its
                                // first 10 characters.
                                final String pass = Utils.md5("Go!" + SimpleSession.getAccessToken() + "¡SD").substring(0, 10);
                                // Back on the main thread, because registerUser and doLoguin
                                // attach observers to this activity.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // true registers a new Google account with the profile
                                        // names, and false logs in with the derived password and
                                        // token.
                                        if (nuevoRegistro) {
                                            registerUser("", SimpleSession.getEmail(), pass, "google", SimpleSession.getAccessToken(), firstname, lastname);
                                        } else {
                                            doLoguin(SimpleSession.getEmail(), pass, "google", SimpleSession.getAccessToken(), "");
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
            // Logged for each successful login, also before the asynchronous token check has
            // answered.
            DebugLog.log("| " + ("Login correcto "));
            DebugLog.log("| " + SimpleSession.getEmail());
            DebugLog.log("| " + SimpleSession.getCurrentIdpType().name());
        } else {
            DebugLog.log("| " + ("Login Incorrecto "));
        }
    }

    /**
     * Starts the Google login through SimpleSession; the result returns through onActivityResult
     * and arrives at onLoginCallback.
     */
    private void googleSignIn() {
        SimpleSession.login(this, IdpType.GOOGLE, new SimpleAuthResultCallback<Void>() {
            @Override
            public void onResult(SimpleAuthResult<Void> result) {
                DebugLog.log("-------------> callback de google " + result.toString());
                onLoginCallback(result);
            }
        });

    }

    /*******************
     * Terms and Conditions
     ***************************/

    public void Terminos(final int tipo) {
        // tipo 1 moves on one page after acceptance and tipo 2 starts Google sign-in; any other
        // value only records acceptance.
        visto = false;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mailviewTerms = LayoutInflater.from(this).inflate(R.layout.terms_conditions, null);
        TextView terminos = mailviewTerms.findViewById(R.id.terms_textView);
        // Tapping the terms text opens the full terms in a second dialog over this one.
        terminos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTerms();
            }
        });

        CheckBox alertTermsCheck = mailviewTerms.findViewById(R.id.checkAccept);
        // The checkbox state is read only when the accept button is pressed.
        alertTermsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                visto = isChecked;
            }
        });

        builder.setView(mailviewTerms);
        // The acceptance flag is saved only when the box is ticked, so later loginEmail,
        // registerEmail and loginGoogle calls skip this dialog.
        builder.setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Without a tick only a toast is shown, and the flag and the page stay as they
                // were.
                if (visto) {
                    Utils.saveBooleanPreference(WowBoardingActivity.this, "terms", true);
                    alertDialogTerms.dismiss();
                    // The next step depends on which entry button opened the dialog.
                    if (tipo == 1) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    }
                    if (tipo == 2) {
                        LoginType = "google";
                        googleSignIn();
                    }
                } else {
                    Toast.makeText(WowBoardingActivity.this, R.string.must_accept_terms, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Cancel closes the dialog without saving anything, so the next entry button press shows
        // it again.
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // Kept in a field so the accept listener can dismiss it.
        alertDialogTerms = builder.create();
        alertDialogTerms.show();

    }

    /**
     * Shows the terms page in a WebView inside a dialog that only its own close button can
     * dismiss.
     */
    private void showTerms() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog_layout = getLayoutInflater().inflate(R.layout.terminos, null);
        //casting webview only once
        final WebView wv = dialog_layout.findViewById(R.id.webView1);
        //casting progressBar only once
        final ProgressBar loading = dialog_layout.findViewById(R.id.loading);
        // Spanish, Catalan, Basque and Galician language codes load the Spanish terms page, and
        // any other language loads the English one.
        String idioma = Utils.getCodeLanguage(getBaseContext());
        // While a page loads the spinner is shown and the WebView hidden, and they swap back when
        // it finishes, so no half-loaded page is shown.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading.setVisibility(View.VISIBLE);
                wv.setVisibility(View.GONE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility(View.GONE);
                wv.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load inside this same WebView rather than in an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        if (idioma.equals("es") || idioma.equals("ca") || idioma.equals("eu") || idioma.equals("gl")) {
            wv.loadUrl("https://www.legal-terms.example/es/legal?app-show=true");
        } else {
            wv.loadUrl("https://www.legal-terms.example/en/legal?app-show=true");

        }
        // Cancelling is off, so only the close button dismisses the dialog.
        builder.setTitle(null);
        builder.setCancelable(false);
        builder.setView(dialog_layout);
        final AlertDialog alertDialog = builder.create();
        Button cerrar;
        cerrar = dialog_layout.findViewById(R.id.accept_button);
        cerrar.setVisibility(View.VISIBLE);
        // The close button only dismisses the dialog and leaves the terms checkbox in Terminos as
        // it was.
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * Reads the country from the current resource locale and also stores it in the country field
     * that onLoginCallback logs.
     */
    public String checkCountry() {

        country = getResources().getConfiguration().locale.getCountry();

        return country;
    }

    /**
     * One constant per country code handled in onCreate; each overrides toString to return its own
     * fixed notice text, which onCreate shows in a dialog.
     */
    public enum mensajes_paises {

        /**
         * The constant name must match the locale country code, because onCreate maps each code to
         * the constant of the same name.
         */
        BG {
            @Override
            public String toString() {
                return "LorleMex не е наличен на вашия език. Ако не разбирате правилно английския език, препоръчваме да не използвате приложението";
            }
        },
        CZ {
            @Override
            public String toString() {
                return "LorleMex není k dispozici ve vašem jazyce. Pokud nerozumíte správně anglickému jazyku, doporučujeme aplikaci nepoužívat";
            }
        },
        HR {
            @Override
            public String toString() {
                return "LorleMex nije dostupan na vašem jeziku. Ako ne razumijete engleski jezik ispravno, preporučamo da ne koristite aplikaciju";
            }
        },
        DK {
            @Override
            public String toString() {
                return "LorleMex er ikke tilgængelig på dit sprog. Hvis du ikke har en korrekt forståelse af det engelske sprog, anbefaler vi, at du ikke bruger applikationen";
            }
        },
        SK {
            @Override
            public String toString() {
                return "LorleMex nie je k dispozícii vo vašom jazyku. Ak správne nerozumiete anglickému jazyku, odporúčame vám aplikáciu nepoužívať";
            }
        },
        SI {
            @Override
            public String toString() {
                return "LorleMex ni na voljo v vašem jeziku. Če ne razumete pravilno angleškega jezika, vam priporočamo, da aplikacije ne uporabljate";
            }
        },
        EE {
            @Override
            public String toString() {
                return "LorleMex pole teie keeles saadaval. Kui te inglise keelest õigesti aru ei saa, soovitame rakendust mitte kasutada";
            }
        },
        FI {
            @Override
            public String toString() {
                return "LorleMex ei ole saatavilla kielelläsi. Jos et ymmärrä englannin kieltä oikein, suosittelemme, että et käytä sovellusta";
            }
        },
        HU {
            @Override
            public String toString() {
                return "A LorleMex nem érhető el az Ön nyelvén. Ha nem érti megfelelően az angol nyelvet, javasoljuk, hogy ne használja az alkalmazást";
            }
        },
        LV {
            @Override
            public String toString() {
                return "LorleMex nav pieejams jūsu valodā. Ja jums nav pareizas angļu valodas izpratnes, mēs iesakām lietojumprogrammu neizmantot";
            }
        },
        LT {
            @Override
            public String toString() {
                return "LorleMex jūsų kalba nepasiekiamas. Jei nesuprantate anglų kalbos teisingai, rekomenduojame nenaudoti programos";
            }
        },
        NL {
            @Override
            public String toString() {
                return "LorleMex is niet beschikbaar in uw taal. Als u de Engelse taal niet correct begrijpt, raden we u aan de applicatie niet te gebruiken";
            }
        },
        PL {
            @Override
            public String toString() {
                return "Usługa LorleMex nie jest dostępna w Twoim języku. Jeśli nie rozumiesz poprawnie języka angielskiego, zalecamy nie korzystać z aplikacji";
            }
        },
        RO {
            @Override
            public String toString() {
                return "LorleMex nu este disponibil în limba dvs. Dacă nu înțelegeți corect limba engleză, vă recomandăm să nu utilizați aplicația";
            }
        },
        SE {
            @Override
            public String toString() {
                return "LorleMex är inte tillgängligt på ditt språk. Om du inte har en korrekt förståelse av det engelska språket rekommenderar vi att du inte använder applikationen";
            }
        }
    }

    /**
     * A simple pager adapter that represents screens of the wizard to the user, in
     * sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * FragmentStatePagerAdapter keeps only the state of pages that are off screen, so the
         * fragments are recreated when the user comes back to them.
         */
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built by WowBoardingPageFragment.create from its index alone, and the
            // fragment decides its layout from that index.
            return WowBoardingPageFragment.create(position);
        }

        @Override
        public int getCount() {
            // NUM_PAGES fixes the index range 0 to 12 that the navigation code in this class
            // relies on.
            return NUM_PAGES;
        }


    }
}
