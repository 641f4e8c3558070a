package com.lorlemex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.lorlemex.android.utils.SyncTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Account linking screen: shows the registration form or the linked account's details, depending
 * on the stored API key.
 */
public class AuthCloud extends GAnalyticsActivity {
	
		public ProgressDialog progressDialog = null;
			
		com.android.dataframework.b configRecord;
		com.android.dataframework.b userRecord;
		
		/**
		 * Static, so the latest instance and a PendingIntent that reopens it stay reachable from
		 * other code.
		 */
		protected static Activity currentActivity = null;
		protected static PendingIntent restartIntent = null;
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	        currentActivity = this;
	        // Built from a copy of the launching intent with its flags, so a restart brings back
	        // the same extras.
	        restartIntent = PendingIntent.getActivity(getBaseContext(), 0, new Intent(getIntent()), getIntent().getFlags()); 
	        
			// Inicia cambiando el color que se muestra como cabecera de la interfaz
			Window window = getWindow();
	        View view = window.findViewById(android.R.id.title);
	        if (view != null) {
	        ViewParent parent = view.getParent();
	        if (parent != null && parent instanceof View) {
	        	((View) parent).setBackgroundColor(Color.rgb(135, 196, 231));
	        }
	        }
	        
	        // Creates the lorlemex/logo folder on external storage if it is missing; the
	        // result of mkdirs is ignored.
	        File file = new File(Environment.getExternalStorageDirectory(), "lorlemex/logo");
	        if (!file.exists()) {
	        	file.mkdirs();
	    	}        

			try {
				// Inicializa la base de datos de registros por defecto
				com.android.dataframework.a_2.b().a(this, "com.lorlemex.android");			
				
			} catch(Exception e) {
				e.printStackTrace();
			}
		
			// Obtiene el registro de preferencias de usuario
			configRecord = com.android.dataframework.a_2.b().b("config","","");
			// Obtiene el registro de datos de usuario
			userRecord = com.android.dataframework.a_2.b().b("user","","");

			// Si el registro no existe o no tiene información (el API REST es nulo) muestra
			// la pantalla de registro
	    	if(userRecord==null || userRecord.b("apikey").equals("") || userRecord.b("apikey").equals("unregistered")) {		
	    		// Shown when there is no user record, the API key is empty, or the key is
	    		// "unregistered".
	    		setContentView(R.layout.authcloud);
	    	} else {
		        setContentView(R.layout.authcloud_registered);
		        
		        TextView email = (TextView) findViewById(R.id.email);
		        email.setText(userRecord.b("email"));
		        
		        // Obtiene de las preferencias la hora de la última sincronización
		        Long ultimaSinc = AppPrefs.getLong(this, "lastSync");
		        
		        // Obtiene la referencia al texto de última sincronización
		        TextView dateTV = ((TextView)findViewById(R.id.lastSync)); 
		        // 0 means the app has never synced; in that case syncType is set to 1.
		        if(ultimaSinc!=0) {
		        	// Se formatea la fecha de la última sincronización
		        	DateFormat.getLongDateFormat(getApplicationContext());
		        	String datePattern = "EEE, d MMMMM yyyy HH:mm";
		        	SimpleDateFormat userFormat = configRecord.a("fecha").intValue() == 0
		        			? new SimpleDateFormat(datePattern) : new SimpleDateFormat("EEE, d MMMMM yyyy h:mm a");
		        			
		        	// The shown text uses the pattern chosen in the user's preferences.
		        	SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
		        	dateTV.setText(userFormat.format(new Date(ultimaSinc)));
		        } else {
		        	// Nunca ha sincronizado con el servidor
		        	dateTV.setText(getString(R.string.never));
		        	
		        	// Guarda en las preferencias el tipo de sincronización
		        	AppPrefs.saveInt(this, "syncType", 1);
		        }
		        
		        String[] syncTypeValues = getResources().getStringArray(R.array.syncTypeArray);		        
	    	}
	    	// Por defecto se oculta el teclado
	    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}

		// Se captura el evento de destroy de la actividad y se cierra la base de datos
		@Override
		public void onDestroy() {

			super.onDestroy();
			com.android.dataframework.a_2.b().a();
			
		}
		
		// Dispara la actividad de desenlazar la cuenta, invoca a un diálogo de confirmación
		public void clickUnlink(final View view) {

			 new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)			
			 	.setTitle(R.string.warning)
				.setMessage(getString(R.string.deleteLinkTxt))
				.setPositiveButton(R.string.yes, new UnlinkConfirmListener(this))
				.setNegativeButton(R.string.no, new UnlinkCancelListener(this))
			 	.show();
			 
		}
		
		// Ejecuta la tarea asíncrona que se encarga de sincronizar con el servidor
		public void clickSynchro(final View view) {
			new SyncTask(this).execute();
		}
	
		// Método lanzado desde el botón aceptar
		public void clickAccept(final View view) {
		    
			//Variable para detectar si contiene error
			boolean haveErrors = false;
			RequestParams params = new RequestParams();
			
			// Comprueba el campo email
		    TextView emailView = (TextView) findViewById(R.id.email);
		    params.put("email", emailView.getText().toString());
		    // An email that is empty, blank, or not in address form blocks the request; the
		    // parameters are still filled but nothing is sent.
		    if (emailView.getText().toString().trim().length() == 0 ||
		    		!Patterns.EMAIL_ADDRESS.matcher(emailView.getText().toString()).matches()) {
		        	emailView.setError(getString(R.string.mandatoryfield));
		        	haveErrors = true;
		    }
		    // str builds the request hash from email, password and token in that order, then the
		    // device text.
		    String str = new StringBuilder().append("").append(emailView.getText().toString()).toString();
		    
		    // Comprueba el campo password		    
		    TextView pass = (TextView) findViewById(R.id.password);
		    params.put("pass", pass.getText().toString());
		    if (pass.getText().toString().trim().length() == 0) {
		        	pass.setError(getString(R.string.mandatoryfield));
		        	haveErrors = true;
		    }
		    str = new StringBuilder().append(str).append(pass.getText().toString()).toString();
		    
		    // Comprueba campo del token		    
		    TextView token = (TextView) findViewById(R.id.token);
		    // The token is not checked; an empty token is accepted and sent.
		    params.put("token", token.getText().toString());
		    str = new StringBuilder().append(str).append(token.getText().toString()).toString();
		    
		    // SI no hay errores 
		    if(!haveErrors) {
		    	
		    	// Crea un objeto para hacer el registro
			    ApiClient apiClient = new ApiClient("newuser", "register", getString(R.string.cloudRegister),this);

			    params.put("mobile", new StringBuilder().append(Build.MODEL).append(" ").append(Build.MANUFACTURER).append(" ").append(Build.PRODUCT).toString());
			    params.put("device",Build.MODEL);
			    params.put("device_manufacturer",Build.MANUFACTURER);
			    params.put("device_product",Build.PRODUCT);
			    
			    String token_gcm = AppPrefs.getGcmRegistrationId(this);
			    params.put("gcm", token_gcm);
			    params.put("os","Android");
			    apiClient.send("register", params, null ,
			    			new StringBuilder().append(str).append(Build.MODEL).append(" ").append(Build.MANUFACTURER).append(" ").append(Build.PRODUCT).toString(),
			    			new RegisterCallback(this,apiClient));
		    }
		    
		}
		

		/** The server's answer to the registration: it keeps the account and leaves the screen. */
		static class RegisterCallback extends com.loopj.android.http.TextHttpResponseHandler {
			private final AuthCloud activity;
			private final ApiClient apiClient;

			RegisterCallback(AuthCloud activity, ApiClient apiClient) {
				this.activity = activity;
				this.apiClient = apiClient;
			}

			@Override
			public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
				apiClient.dismiss();
				try {
					org.json.JSONObject json = new org.json.JSONObject(response);
					com.android.dataframework.b user = activity.userRecord != null ? activity.userRecord
							: new com.android.dataframework.b("user");
					user.a("username", json.getString("username"));
					user.a("apikey", json.getString("apikey"));
					user.a("email", ((TextView) activity.findViewById(R.id.email)).getText().toString());
					user.h();
					AppPrefs.putBoolean(activity, "first_run", true);
					activity.finish();
				} catch (org.json.JSONException e) {
					onFailure(statusCode, headers, response, e);
				}
			}

			@Override
			public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable error) {
				apiClient.dismiss();
				new AlertDialog.Builder(activity).setTitle(R.string.warning)
						.setMessage(response != null ? response : String.valueOf(error))
						.setPositiveButton(R.string.accept, null).show();
			}
		}

		/** Unlinking forgets the account here and marks every record for the next sync. */
		static class UnlinkConfirmListener implements android.content.DialogInterface.OnClickListener {
			private final AuthCloud activity;

			UnlinkConfirmListener(AuthCloud activity) {
				this.activity = activity;
			}

			@Override
			public void onClick(android.content.DialogInterface dialog, int which) {
				com.android.dataframework.b user = activity.userRecord;
				user.a("email", "");
				user.a("username", "");
				user.a("apikey", "unregistered");
				user.h();
				com.android.dataframework.a_2.b().a("UPDATE controles SET sync_pending = 'Y';", (String[]) null);
				com.android.dataframework.a_2.b().a("UPDATE config SET sync_pending = 'Y';", (String[]) null);
				activity.finish();
			}
		}

		static class UnlinkCancelListener implements android.content.DialogInterface.OnClickListener {
			UnlinkCancelListener(AuthCloud activity) {
			}

			@Override
			public void onClick(android.content.DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}
}
