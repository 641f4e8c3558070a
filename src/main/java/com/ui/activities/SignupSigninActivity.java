/*
 * Runs a sign-up and sign-in screen that takes credentials from a form, from Facebook login or
 * from Google sign-in, and sends each of them through registerUser, which posts them to a backend
 * with ApiClient. The layout can switch between signup and signin, and isRegistering decides both
 * the validation rules and the endpoint. A 201 response fills the User observed from
 * ProfileViewModel and stores preferences. It then starts LoginSetupTask or opens
 * BoardingActivity, depending on the "new" field. loginType tells onActivityResult which provider
 * gets a result, and googleSignInRequested makes handleSignInResult ignore silent sign-in results
 * unless the Google button was pressed.
 */
package com.ui.activities;

import com.lorlemex.android.ui.activities.ForgotPasswordActivity;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.lorlemex.android.database.model.User;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.lorlemex.android.R;
import com.ui.viewmodel.ProfileViewModel;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import unnamed.AnalyticsManager;
import unnamed.EventTracker;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;
import unnamed.LoginSetupTask;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import unnamed.PermissionHelper;
import unnamed.ApiClient;

public class SignupSigninActivity extends GAnalyticsActivity implements
		GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Set only by googleLogin and facebookLogin; onActivityResult uses it to decide whether a
	 * result goes to Google handling, to the Facebook callbackManager, or to neither while it is
	 * still "none".
	 */
	private String loginType = "none";

	private GoogleApiClient googleApiClient;
	/**
	 * Mirrors the terms checkbox and is seeded from the "terms" preference in onCreate;
	 * onTermsAccepted does nothing while it is false.
	 */
	private boolean termsAccepted = false;

	/**
	 * A constant variable, so it can serve as the case label in onRequestPermissionsResult.
	 */
	private final int permissionRequestCode = 111;


	/**
	 * Receives forwarded activity results so the Facebook callback registered in onCreate can
	 * fire.
	 */
	private CallbackManager callbackManager;
	/**
	 * facebookLogin clicks this button in code, so other views can start the Facebook flow through
	 * it.
	 */
	private LoginButton facebookLoginButton;


	private String salt = "";
	/**
	 * Filled asynchronously by the ProfileViewModel observer; registerUser calls user.getUuid(),
	 * so a user must have been delivered before any submission.
	 */
	private User user;
	private AlertDialog termsDialog;

	/**
	 * Chooses the submitForm validation branch, the registerUser endpoint and the message shown on
	 * a 401 response.
	 */
	private Boolean isRegistering = true;
	/**
	 * Set true only in googleLogin; handleSignInResult returns early while it is false, so the
	 * silent sign-in run in every onStart registers nobody unless a sign-in was asked for.
	 */
	private boolean googleSignInRequested = false;
	private ProfileViewModel profileViewModel;


	/**
	 * Created lazily by showProgress and reused; it is hidden on resume and dismissed on stop.
	 */
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		/**
		 * For the window title's background
		 */
		View v = getWindow().findViewById(android.R.id.title);
		if (v != null) {
			ViewParent parent = v.getParent();
			if (parent != null && parent instanceof View) {
				((View) parent).setBackgroundColor(Color.rgb(135, 196, 231));
			}
		}
		// Loads the stored acceptance before the terms dialog can read it to seed its checkbox.
		termsAccepted = AppUtils.getBoolean(SignupSigninActivity.this, "terms");

		// The observer is bound to this activity's lifecycle and copies each emitted User into the
		// field that registerUser reads and fills.
		profileViewModel = ViewModelProviders.of(this)
											 .get(ProfileViewModel.class);
		profileViewModel.getUser().observe(this, new Observer<User>() {
			@Override
			public void onChanged(@Nullable User newuser) {
				setUser(newuser);
			}

			public void setUser(User user) {
				SignupSigninActivity.this.user = user;
			}
		});
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.signup);

		TextView textView = (TextView) findViewById(R.id.iniciaSesion);
		textView.setPaintFlags(textView.getPaintFlags()
			| Paint.UNDERLINE_TEXT_FLAG);

		TextView terms = (TextView) findViewById(R.id.terms);
		terms.setPaintFlags(textView.getPaintFlags()
			| Paint.UNDERLINE_TEXT_FLAG);

		// check permission STORAGE
		if (Build.VERSION.SDK_INT > 22) {
			checkStoragePermission();
		} else {
			AppUtils.createFolder(Environment.getExternalStorageDirectory().toString());
		}

		// The network country and locale are only logged for debugging, not sent.
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String countryCodeValue = tm.getNetworkCountryIso();
		DebugLog.log("Pais: " + countryCodeValue);
		DebugLog.log("locale: " + getResources().getConfiguration().locale.getCountry());
		getWindow().setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		/**
		 * Facebook Login get data
		 */
		callbackManager = CallbackManager.Factory.create();
		facebookLoginButton = (LoginButton) findViewById(R.id.login_fb_button);
		List<String> permissions = Arrays.asList("user_photos","email", "user_birthday", "public_profile");
		facebookLoginButton.setReadPermissions(permissions);
		facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {

				System.out.println("onSuccess");

				// Kept final so the Graph callback can pass it to registerUser as the servicetoken
				// field.
				final String accessToken = loginResult.getAccessToken().getToken();

				// create a new request for FB Graph API & specify a callback
				// that will be called on completion of the request
				GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
				 new GraphRequest.GraphJSONObjectCallback() {
					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
						DebugLog.log("LoginActivity " + response.toString());

						// get Faceboook ID
						try {
							// A null object means the Graph request returned no data; the method
							// leaves without a toast.
							if (object == null)
								return;

							String userFacebookId = object.getString("id");

							// get Profile Pic
							try {
								URL profile_pic = new URL(
									"http://graph.facebook.com/" + userFacebookId
										+ "/picture?type=large");
								DebugLog.log("profile_pic: " + profile_pic);
							} catch (MalformedURLException e) {
								e.printStackTrace();
							}
							// The display name is split on spaces into first and last names: "Ana
							// Maria Lopez" gives "Ana" and "Maria" and drops "Lopez", and a single
							// word gives an empty last name.
							String[] name = (object.getString("name")).split(" ");
							String email = object.getString("email");
							String gender = object.getString("gender");

							// Sends an empty tokenHsdj, so the endpoint gets no suffix, and uses a
							// generated password; whether this registers or logs in depends on the
							// current isRegistering.
							registerUser("", email, AppUtils.generatePassword(), "facebook",
								accessToken, name[0], name.length > 1 ? name[1] : "");

						} catch (JSONException e2) {
							// JSONObject.getString throws when a key is absent, for example when
							// the email permission was not granted, so a missing field lands here
							// and shows the general error.
							e2.printStackTrace();
							Toast.makeText(SignupSigninActivity.this,
								getString(R.string.general_error),
								Toast.LENGTH_SHORT).show();
						}

					}
				});

				Bundle parameters = new Bundle();
				// Limits the /me response to these fields, which the callback above reads.
				parameters.putString("fields", "id,name,email,gender, birthday");
				request.setParameters(parameters);
				request.executeAsync();
			}

			@Override
			public void onCancel() {
				System.out.println("onCancel");
			}

			@Override
			public void onError(FacebookException exception) {
				System.out.println("onError");
				Toast.makeText(SignupSigninActivity.this,
						getString(R.string.general_error), Toast.LENGTH_SHORT).show();
			}
		});

		// Configure sign-in to request the user's ID, email address, and basic
		// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
				GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
						getString(R.string.default_web_client_id)).requestEmail().build();

		// create an instance of GoogleAPIClient
		googleApiClient = new GoogleApiClient.Builder(this)
			.enableAutoManage(this, this)
			.addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

	}


	@Override
	public void onStart() {
		super.onStart();
		// Tries silent sign-in on every start. A cached result is handled at once; otherwise the
		// progress dialog stays up until the callback arrives.
		OptionalPendingResult<GoogleSignInResult> opr =
			Auth.GoogleSignInApi.silentSignIn(googleApiClient);
		if (opr.isDone()) {
			DebugLog.log("Got cached sign-in");
			GoogleSignInResult result = opr.get();
			handleSignInResult(result);
		} else {
			showProgress();
			opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
				@Override
				public void onResult(@NonNull GoogleSignInResult result) {
					hideProgress();

					handleSignInResult(result);
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideProgress();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}


	/**
	 * Checks and then clears the request flag, so each explicit Google request leads to at most
	 * one registration from this path.
	 */
	private void handleSignInResult(GoogleSignInResult result) {
		if (googleSignInRequested == false) {
			return;

		}
		googleSignInRequested = false;
		DebugLog.log("handleSignInResult:" + result.isSuccess());
		if (result.isSuccess()) {
			// Signed in successfully
			GoogleSignInAccount accoun = result.getSignInAccount();
			DebugLog.log("displayname: " + accoun.getDisplayName());
			DebugLog.log("email: " + accoun.getEmail());
			DebugLog.log("givenname: " + accoun.getGivenName());
			DebugLog.log("familyname: " + accoun.getFamilyName());
			DebugLog.log("account: " + accoun.getAccount());
			DebugLog.log("photo: " + accoun.getPhotoUrl());
			if (accoun != null) {
				// Email and given name are trimmed before they are sent; the family name is passed
				// unchanged.
				registerUser("", accoun.getEmail().trim(), AppUtils.generatePassword(),
							 "google", accoun.getIdToken(),
							 accoun.getGivenName().trim(), accoun.getFamilyName());
			}

		}
	}

	private void startGoogleSignIn() {
		Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
		// Request code 9001 is the one onActivityResult checks for when it reads the Google
		// result.
		startActivityForResult(signInIntent, 9001);
	}


	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// An unresolvable error has occurred and Google APIs (including
		// Sign-In) will not
		// be available.
		DebugLog.log("onConnectionFailed:" + connectionResult);
		Toast.makeText(this, "Google Play Services error.", Toast.LENGTH_SHORT) .show();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismiss, unlike the hide in hideProgress, removes the dialog window when the activity is
		// no longer visible.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void showProgress() {

		// Builds the dialog only once; later calls show the same instance again.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.wait_pls));
			progressDialog.setIndeterminate(true);
		}

		progressDialog.show();
	}

	private void hideProgress() {
		// Hide keeps the instance so showProgress can reuse it.
		if (progressDialog != null && progressDialog.isShowing()){
			progressDialog.hide();
		}
	}

	public void forgotPassword(View v) {
		Intent i = new Intent(this, ForgotPasswordActivity.class);
		startActivity(i);
	}

	public void clickAccept(View v) {
		submitForm();
	}

	/**
	 * Looks up the fields by id each time because IniciaSesion and Registrate replace the layout.
	 * Validation stops at the first failing field, so only one error is shown. For registering,
	 * the order is name, email and password emptiness, then email format, then password rules,
	 * then terms. Sign-in checks only emptiness and trims the password.
	 */
	private void submitForm() {

		TextView nombre = (TextView) findViewById(R.id.nombre);
		TextView password = (TextView) findViewById(R.id.password);
		TextView email = (TextView) findViewById(com.lorlemex.android.R.id.email);

		if (isRegistering) {
			if (nombre.getText().toString().trim().length() == 0) {
				nombre.setError(getString(R.string.mandatoryfield));
			} else if (email.getText().toString().trim().length() == 0) {
				email.setError(getString(R.string.mandatoryfield));
			} else if (password.getText().toString().trim().length() == 0) {
				password.setError(getString(R.string.mandatoryfield));
			} else if (!AppUtils.isValidEmail(email.getText().toString())) {
				email.setError(getString(R.string.error_email_alert));
			} else if (!AppUtils.isValidPassword(password.getText().toString())) {
				password.setError(getString(R.string.error_password_alert));
			} else if (AppUtils.getBoolean(SignupSigninActivity.this, "terms")) {
				registerUser("", email.getText().toString().trim(),
					password.getText().toString(), "none", "",
					nombre.getText().toString().trim(), "");
			} else {
				showTermsDialog();
			}
		} else {
			if (email.getText().toString().trim().length() == 0) {
				email.setError(getString(R.string.mandatoryfield));
			} else if (password.getText().toString().trim().length() == 0) {
				password.setError(getString(R.string.mandatoryfield));
			} else {
				registerUser("", email.getText().toString().trim(), password.getText().toString().trim(),
					"none", "", "", "");
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Clearing the flag here matters because onStart runs again after this result. Its silent
		// sign-in result then reaches handleSignInResult with the flag false and is ignored, so no
		// second registration is sent.
		if (loginType.equals("google")) {
			if (requestCode == 9001) {
				googleSignInRequested = false;
				GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
				if (result != null) {
					if (result.isSuccess()) {
						GoogleSignInAccount acct = result.getSignInAccount();
						registerUser("", acct.getEmail(), AppUtils.generatePassword(), "google", acct.getIdToken(),
									 acct.getGivenName(), acct.getFamilyName());
					}
				}
			}
		}


		// Facebook results are forwarded only when the Facebook button started the flow.
		if (loginType.equals("facebook")) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * Replaces the whole view tree with the signin layout; from now on submitForm takes the
	 * sign-in branch and registerUser posts to the login endpoint.
	 */
	public void IniciaSesion(View v) {
		setContentView(R.layout.signin);

		TextView sign = (TextView) findViewById(R.id.registrate);
		sign.setPaintFlags(sign.getPaintFlags()
			| Paint.UNDERLINE_TEXT_FLAG);
		isRegistering = false;

	}

	/**
	 * Restores the signup layout and re-applies the underlines, because setContentView builds
	 * fresh views without them.
	 */
	public void Registrate(View v) {
		setContentView(R.layout.signup);
		TextView textView = (TextView) findViewById(R.id.iniciaSesion);
		textView.setPaintFlags(textView.getPaintFlags()
			| Paint.UNDERLINE_TEXT_FLAG);
		TextView terms = (TextView) findViewById(R.id.terms);
		terms.setPaintFlags(textView.getPaintFlags()
			| Paint.UNDERLINE_TEXT_FLAG);
		isRegistering = true;

	}


	/**
	 * Builds the form map and a credential string, chooses the endpoint and posts asynchronously
	 * through ApiClient. The OkHttp callbacks run off the main thread, so toasts and dialog
	 * handling go through runOnUiThread.
	 */
	private void registerUser(final String tokenHsdj, final String pemail, final String ppassword,
							  final String source, final String token, final String name,
							  final String familyname) {

		final Map<String, String> request = new HashMap<>();
		request.put("email", pemail);
		request.put("pass", ppassword);
		request.put("token", tokenHsdj);
		request.put("servicetoken", token);
		request.put("firstname", name);
		request.put("lastname", familyname);
		request.put("locale", Locale.getDefault().getCountry());

		String creds = "" + pemail;
		creds += ppassword;
		creds += tokenHsdj;

		String urlTail;
		// Gives "register" when registering and "register/login" when signing in. A tokenHsdj of
		// "HSJD" adds "/hsjd", for example "register/login/hsjd".
		if (isRegistering) {
			urlTail = "register";
		} else {
			urlTail = "register/login";
		}
		if (tokenHsdj.equals("HSJD"))
			urlTail += "/hsjd";

		// Reads the uuid from the observed user, so this throws if the ViewModel has not yet
		// delivered one.
		final ApiClient apiClient = new ApiClient(
			user.getUuid(), "newuser", "register",
			getString(R.string.cloudRegister), SignupSigninActivity.this);

		request.put("mobile", Build.MODEL + " " + Build.MANUFACTURER + " " + Build.PRODUCT);
		request.put("device", Build.MODEL);
		request.put("device_manufacturer", Build.MANUFACTURER);
		request.put("device_product", Build.PRODUCT);
		// Sends the stored "token" preference, or an empty string when none is saved.
		request.put("firebase", PreferenceManager.getDefaultSharedPreferences(SignupSigninActivity.this).getString("token", ""));
		request.put("os", "Android");
		request.put("service", source);
		apiClient.post(urlTail, request,
				creds + (Build.MODEL + " " + Build.MANUFACTURER + " " + Build.PRODUCT),
				new Callback() {
			@Override public void onResponse(Call call, Response response) throws IOException {
				final int statusCode = response.code();
				// The body can be read only once, so it is stored here for parsing below.
				final String jsonVet = response.body().string();
				DebugLog.log("onResponseCode: " + response.code());
				// Only 201 counts as success; other 2xx codes fall to the error branch and show
				// the generic sync error.
				if (response.isSuccessful() && response.code() == 201) {
					JSONObject json;
					String nuevo = "N";
					try {
						json = new JSONObject(jsonVet);
						// Each field is read in its own try, so a missing key skips just that
						// field. If the body itself cannot be parsed, the outer catch leaves the
						// user unchanged and nuevo stays "N".
						try {
							user.setEmail(json.getString("email"));
						} catch (JSONException e) {
							e.printStackTrace();
						}

						try {
							user.setUsername(json.getString("username"));
						} catch (JSONException e) {
							e.printStackTrace();
						}

						try {
							user.setFirstname(json.getString("first_name"));
						} catch (JSONException e) {
							e.printStackTrace();
						}

						try {
							user.setLastname(json.getString("last_name"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						try {
							user.setCode(json.getString("token"));
							AppUtils.savePreference(SignupSigninActivity.this, "token",
								json.getString("token"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						try {
							user.setDomain(json.getString("domain"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						try {
							user.setPartner(json.getString("partner"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						try {
							user.setApikey(json.getString("apikey"));
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// Runs after all fields are copied, so the saved user has whatever the
						// response held.
						profileViewModel.saveUserRemote(user);

						// Without a "new" key, nuevo keeps its default "N" and the login path
						// below is taken.
						try {
							nuevo = json.getString("new");
						} catch (JSONException e) {
							e.printStackTrace();
						}

						try {
							json.getString("logo");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// These preferences are written even if parsing failed, using whatever
					// username the user already had.
					AppUtils.savePreference(SignupSigninActivity.this, "first_run", true);
					AppUtils.savePreference(SignupSigninActivity.this, "syncType", 1);
					AppUtils.savePreference(SignupSigninActivity.this, "username", user.getUsername());
					AnalyticsManager.getInstance().setUsername(user.getUsername());
					Crashlytics.getInstance();
					Crashlytics.setUserIdentifier(user.getUsername());
					Crashlytics.getInstance();
					Crashlytics.setUserEmail(user.getEmail());

					// "N" means an existing account: it saves the user data, logs a Login event
					// and starts LoginSetupTask on the UI thread. Any other value logs
					// Account.Created and opens BoardingActivity. Each of the sources "facebook",
					// "google" and "none" logs exactly one event, and any other source logs none.
					if (nuevo.equals("N")) {
						ApiClient.saveUserData(user, SignupSigninActivity.this);

						if (source.equals("facebook")) {
							EventTracker.logEvent("Login", "Account Type", "Facebook");
						}
						if (source.equals("google")) {
							EventTracker.logEvent("Login", "Account Type", "Google");
						}
						if (source.equals("none")) {
							EventTracker.logEvent("Login", "Account Type", "Main App");
						}
						AppUtils.savePreference(SignupSigninActivity.this, "config_new", true);

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								new LoginSetupTask(SignupSigninActivity.this, true, true, false, false)
													.start();
							}
						});
					} else {

						if (source.equals("facebook")) {
							EventTracker.logEvent("Account.Created", "Account Type", "Facebook");
						}
						if (source.equals("google")) {
							EventTracker.logEvent("Account.Created", "Account Type", "Google");
						}
						if (source.equals("none")) {
							EventTracker.logEvent("Account.Created", "Account Type", "Main App");
						}
						Intent i = new Intent(SignupSigninActivity.this, BoardingActivity.class);
						startActivity(i);
						finish();
					}

				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Maps 400, 401 and 404 to specific messages. A 401 during
							// registration is reported as an existing account; any other code gets
							// the generic sync error.
							if (statusCode == 400) {
								Toast.makeText(SignupSigninActivity.this, R.string.code400, Toast.LENGTH_SHORT).show();
							} else if (statusCode == 401) {
								if(isRegistering){
									Toast.makeText(SignupSigninActivity.this, R.string.alreadyexists, Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(SignupSigninActivity.this, R.string.code401, Toast.LENGTH_SHORT).show();
								}
							} else if (statusCode == 404) {
								Toast.makeText(SignupSigninActivity.this, R.string.err_login_401_404, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(SignupSigninActivity.this, R.string.errorsync, Toast.LENGTH_SHORT).show();
							}
					 }
					});
				}
				// Runs after both branches. It dismisses ApiClient's dialog only while the
				// activity is not finishing, so it never touches a window that is being torn down.
				runOnUiThread(new Runnable() {
					@Override public void run() {
					 if (apiClient.dialog != null && apiClient.dialog.isShowing()
						&& !SignupSigninActivity.this.isFinishing()) {
						apiClient.dialog.dismiss();
					 }
					}
				});
			}

			@Override
			public void onFailure(Call call, IOException e) {
				DebugLog.log("call " + call.toString() + " " + call.request().toString());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (apiClient.dialog!=null && apiClient.dialog.isShowing()
							&&!SignupSigninActivity.this.isFinishing()) {
							apiClient.dialog.dismiss(); };
						Toast.makeText(SignupSigninActivity.this,
							getString(R.string.general_error), Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	public void checkStoragePermission() {
		PermissionHelper permissionHelper = new PermissionHelper();
		// Creates the folder right away when storage access is already granted; otherwise it waits
		// for onRequestPermissionsResult.
		if (!permissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			permissionHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				permissionRequestCode);
		} else {
			AppUtils.createFolder(Environment.getExternalStorageDirectory().toString());
		}
	}

	@Override
	public void onRequestPermissionsResult(
		int requestCode, @NonNull String[] permissions,
		@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case permissionRequestCode: {
				// Any denied entry stops with a toast and no folder. An empty grantResults array
				// skips the loop and goes on to create the folder.
				for (int result : grantResults) {
					if (result == PackageManager.PERMISSION_DENIED) {
						DebugLog.log("PermissionResult=> Denied");
						Toast.makeText(this, R.string.permisions, Toast.LENGTH_SHORT).show();
						return;
					}
				}
				DebugLog.log("PermissionResult=> All Permissions Granted");
				AppUtils.createFolder(Environment.getExternalStorageDirectory().toString());
				break;
			}
			default:
				break;
		}
	}

	public void googleLogin(View v) {
		// The flag and loginType must be set before the intent starts, so onActivityResult and
		// handleSignInResult accept the result.
		googleSignInRequested = true;
		loginType = "google";
		startGoogleSignIn();
	}

	public void facebookLogin(View v) {
		// Setting loginType first lets onActivityResult forward the Facebook result to
		// callbackManager.
		loginType = "facebook";
		facebookLoginButton.performClick();
	}

	public void Terminos(View v) {
		showTermsDialog();
	}


	/**
	 * Proceeds only if the checkbox is checked. Saving "terms" makes submitForm's check pass this
	 * time instead of reopening the dialog. Unchecked, nothing happens and the dialog stays open.
	 */
	public void onTermsAccepted() {
		if (termsAccepted) {
			AppUtils.savePreference(SignupSigninActivity.this, "terms", true);
			termsDialog.dismiss();
			submitForm();
		}
	}

	private void showTermsDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.terminos, null);

		WebView web = (WebView) view.findViewById(R.id.webView1);

		// Spanish, Catalan, Basque and Galician load the Spanish disclaimer; every other language
		// gets the English one.
		String language = AppUtils.getLanguage(getBaseContext());
		if (language.equals("es") || language.equals("ca") || language.equals("eu") ||
			language.equals("gl")) {
			web.loadUrl("file:///android_asset/disclaimer_es.html");
		} else {
			web.loadUrl("file:///android_asset/disclaimer_en.html");
		}

		final CheckBox cbAccept = (CheckBox) view.findViewById(R.id.cbAccept);
		// Starts from the current acceptance, so a reopened dialog shows the last choice.
		cbAccept.setChecked(termsAccepted);
		builder.setTitle(null);
		// Not cancelable, so only the cancel and accept views close the dialog.
		builder.setCancelable(false);
		builder.setView(view);
		// Create the AlertDialog
		termsDialog = builder.create();
		termsDialog.show();

		cbAccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Records each checkbox toggle so onTermsAccepted reads the latest state.
				termsAccepted = cbAccept.isChecked();
			}
		});
		final TextView cancel = (TextView) view.findViewById(R.id.cancelText);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				termsDialog.dismiss();
			}
		});
		final TextView accept = (TextView) view.findViewById(R.id.accept);
		accept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onTermsAccepted();
			}
		});
	}
}
