/*
 * Lets the user create or edit one stored food. onCreate reads the launching extras to choose edit
 * mode, which loads the record into the form, or new mode. The scan menu item starts a barcode
 * scanner, and its result fills the form from a matching local row or from a server lookup. The
 * save button copies the form into foodRecord and calls saveFood. When sync is allowed, uploadFood
 * sends or updates the food and its callback closes the activity with result 1; otherwise the
 * button handler does. The static editingFoodId, set in onCreate, decides between send and update.
 */
package com.lorlemex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Alimentos extends GAnalyticsActivity {	

	/**
	 * Read from the "config" table in onCreate; its "pais" value goes into the server lookup
	 * parameters and into the lookup key.
	 */
	com.android.dataframework.b configRecord;
	/**
	 * Its "username" and "apikey" values build every ApiClient here, and "username" is also sent
	 * as the "user" parameter.
	 */
	com.android.dataframework.b userRecord;
	/**
	 * Set by loadFood in edit mode, or created by SaveFoodClickListener on the first save, so it
	 * is non-null before saveFood and uploadFood read it.
	 */
	com.android.dataframework.b foodRecord;
	
	/**
	 * Created in saveFood, then dismissed either by SaveFoodClickListener when sync is off or by
	 * SaveFoodCallback.done, so saveFood must run first.
	 */
	ProgressDialog progressDialog;
    
	private String arrivingFrom = null;
	
	/**
	 * Static, so all instances share it and it outlives the activity; -1 means a new food. A
	 * launch with no extras, or with another ARRIVING_FROM value, leaves it as the last instance
	 * set it.
	 */
	static long editingFoodId = -1;
	
	private Button saveButton;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.alimentos);

        // Inicia cambiando el color que se muestra como cabecera de la interfaz
        Window window = getWindow();
        // The window may have no title view, in which case no header colour is set.
        View view = window.findViewById(android.R.id.title);
        if (view != null) {
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof View) {
        ((View) parent).setBackgroundColor(Color.rgb(135, 196, 231));
        }
        }
        
		// A failure here is only printed, and the record lookups below still run.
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

	    
        // With no extras, neither branch runs and the form stays as the layout defines it.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
        	arrivingFrom = bundle.getString("ARRIVING_FROM");

        	// Se usa el ID de la base de datos local
			if(arrivingFrom.equals("ListadoAlimentos_Editar")) {
	        	// This is the local database id; loadFood returns at once for 0.
	        	editingFoodId = bundle.getLong("ID");
				setTitle(getString(R.string.edit_food));
				loadFood(editingFoodId);
			}
			
			if(arrivingFrom.equals("ListadoAlimentos_Nuevo")) {
				setTitle(getString(R.string.new_food));
				// Resetting it makes uploadFood take the send path instead of update.
				editingFoodId = -1;
			}        	
        }
        
        bindSaveButton();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		com.android.dataframework.a_2.b().a();
	}
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 100 is the value onOptionsItemSelected checks for the scan action.
		menu.add(0,100,1,R.string.scan).setIcon(R.drawable.barcode);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==100) {
			// The scanner is asked for product codes; if no installed app answers this action, the
			// catch offers to install it.
			Intent intent = new Intent(SCAN_ACTION);
			setScannerPackage(intent);
		    intent.addCategory(Intent.CATEGORY_DEFAULT);
		    intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
		    try {
		        // Request code 0 is the one onActivityResult handles.
		        startActivityForResult(intent, 0);
		    } catch (ActivityNotFoundException e) {
		    	buildConfirmDialog(this,
		    			getString(R.string.barcode_title),
		    			getString(R.string.barcode_install),
		    			getString(R.string.yes),getString(R.string.no));
		    }
		}
		
		// Comprueba si lo que se ha presionado es el botón ir atrás
		if (item.getItemId() == android.R.id.home) {
			// Finaliza la actividad
            finish();
        }
		// Returns true for every item, so every selection counts as handled.
		return true;
	}

	private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
	/**
	 * The positive button opens the scanner's store page, and a device with no app for market
	 * links gets nothing; the negative button only closes the dialog.
	 */
	private static AlertDialog buildConfirmDialog(final Activity activity,
			CharSequence title,
			CharSequence message,
			CharSequence okButRun,
			CharSequence cancelButRun) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(okButRun, new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(android.content.DialogInterface dialog, int which) {
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.google.zxing.client.android")));
				} catch (ActivityNotFoundException e) {
					// No store app to open the scanner's page
				}
			}
		});
		builder.setNegativeButton(cancelButRun, new DismissOnClickListener());
		return builder.show();
	}
	
	 // Establece el lector que se va a usar 
	private static void setScannerPackage(Intent intent) {
	        // When Intent has no setPackage method the intent stays implicit, so any app that
	        // answers the scan action can take it.
	        if (setPackageMethod != null) {
	        	try {
					setPackageMethod.invoke(intent, "com.google.zxing.client.android");
				} catch (InvocationTargetException ite) {
					// Ignore
				} catch (IllegalAccessException ie) {
					// Ignore
				}
	        }
	}
	
    /**
     * Looked up once, when the class loads; it is null if Intent lacks setPackage(String).
     */
    public static final Method setPackageMethod;
    static {
    	Method methodLocal = null;
        try {
        	methodLocal = Intent.class.getMethod("setPackage", String.class);
        } catch (NoSuchMethodException nsme) {
        }
        setPackageMethod = methodLocal;
    }
    
    // Bindings
	protected void bindSaveButton() {
		saveButton = (Button)findViewById(R.id.btnGuardarAlimento);
		saveButton.setOnClickListener(new SaveFoodClickListener(this));
	}
	
	/**
	 * Only request code 0 with RESULT_OK is handled, and only EAN_13 codes are used; any other
	 * format leaves the form unchanged.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent){
		if (requestCode == 0){
			if (resultCode == RESULT_OK) {
				// Recoge el formato del código de barras y su contenido
				String contents = intent.getStringExtra("SCAN_RESULT");
			    String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
			    
			    EditText etEan = (EditText)findViewById(R.id.etEAN);
			    if (format.equalsIgnoreCase("EAN_13")) {
			    	// Recupera los datos del servidor
			    	ProgressDialog pd = ProgressDialog.show(this, "", getString(R.string.recoveringinfo), true);
			    	String result = null;
							    	
			    	// Intenta recuperar si existe el alimento en la base de datos local
			    	com.android.dataframework.b food = com.android.dataframework.a_2.b().b("alimentos", "ean = " + DatabaseUtils.sqlEscapeString(contents.toString()), null);
			    	// A local match fills the form and the server is not asked.
			    	if(food!=null) {
			    		// Actualiza los campos con el resultado obtenido
						((EditText)findViewById(R.id.etTitle)).setText(food.b("title"));
						((EditText)findViewById(R.id.etFabricante)).setText(food.b("producer"));
						((EditText)findViewById(R.id.etPesoTotal)).setText(food.b("peso"));
						((EditText)findViewById(R.id.etHidratos)).setText(food.b("hidratos"));
						((EditText)findViewById(R.id.etUnidades)).setText(food.b("unidades"));			    		
			    	} else {
			    		// Lo pregunta al servidor
					    ApiClient apiClient = new ApiClient(
					    		userRecord.b("username"), 
					    		userRecord.b("apikey"), 
					    		getString(R.string.recoveringinfo),this);
					    
					    // The server gets the user name, the country from config and the scanned
					    // code as "guid".
					    RequestParams params = new RequestParams();
					    params.put("user", userRecord.b("username"));
					    params.put("pais",configRecord.b("pais"));
					    params.put("guid", contents.toString());
					    
					    // The third argument joins code and country, e.g. code 1234567890128 with
					    // pais ES gives "1234567890128ES".
					    apiClient.fetch(
					    		"food", 
					    		params, 
					    		contents.toString()+configRecord.b("pais"), 
					    		new FoodLookupCallback(this,apiClient));
					    
					    if (result != null) {
					    try {
					    	JSONObject j = new JSONObject(result);
					    	JSONArray key_js = j.names();
					    	JSONArray val_js = j.toJSONArray(key_js);
	
					    	for(int i=0;i<val_js.length();i++) {
					    		if(key_js.getString(i).equalsIgnoreCase("title")) {					    			
					    			((EditText)findViewById(R.id.etTitle)).setText(val_js.getString(i));
					    		} else {
					    			if(key_js.getString(i).equalsIgnoreCase("producer")) {
					    				((EditText)findViewById(R.id.etFabricante)).setText(val_js.getString(i));
					    			} else {
					    				if(key_js.getString(i).equalsIgnoreCase("peso")) {
					    					((EditText)findViewById(R.id.etPesoTotal)).setText(val_js.getString(i));
					    				} else {
					    					if(key_js.getString(i).equalsIgnoreCase("hidratos")) {
									    		((EditText)findViewById(R.id.etHidratos)).setText(val_js.getString(i));
					    					} else {
					    						if(key_js.getString(i).equalsIgnoreCase("unidades")) {
										    		((EditText)findViewById(R.id.etUnidades)).setText(val_js.getString(i));					    							
					    						}
					    					}
					    				}
					    			}
					    		}
					    	}
					    	
					    } catch(JSONException e) {
					    	Toast.makeText(getApplicationContext(), 
					    			R.string.dataerror,
					    			Toast.LENGTH_SHORT).show();
					    }
					    }
			    	}

			    	// Esconde el indicador de progreso
			    	pd.dismiss();

			    	// The scanned code goes into the EAN field after either lookup path.
			    	etEan.setText(contents);
		    	}
			}
		}
	}

	// Se invoca desde el botón aceptar, coloca un diálogo hasta que se completa el guardado en la base
	// de datos local y el servidor
	final Integer saveFood() {
			
		// Muestra el diálogo de progreso	
		progressDialog = new ProgressDialog(this);
				
		// Indeterminate and not cancelable, so the user cannot close it; only
		// SaveFoodClickListener or SaveFoodCallback.done dismiss it.
		progressDialog.setTitle(getString(R.string.wait_pls));
		progressDialog.setMessage(getString(R.string.savingdata));
		
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
		
		// Guarda los valores actualizados
		foodRecord.h();
		
		// Sólo se actualiza el registro en el servidor cuando se permite la sincronización
		if(AppPrefs.isSyncAllowed(this)) {
			// Runs after the record's h() call, and its callbacks dismiss the dialog and finish
			// the activity.
			this.uploadFood();
		}
		
		// The value is 0 on every path.
		int result = 0;
		return result;
	}
	
	private void loadFood(long id) {
		// With id 0 foodRecord stays null, and the save button then creates a new record.
		if(id==0) {
			return;
		}
		
	    // Se carga el registro del alimento
	    foodRecord = new com.android.dataframework.b("alimentos",id);
	    
	    if(foodRecord!=null) {	    
	    	// Obtiene referencias hacia los campos de texto
	    	
	    	EditText etEan = (EditText)findViewById(R.id.etEAN);
	    			
	    	EditText etPesoTotal = (EditText)findViewById(R.id.etPesoTotal);
	    	EditText etTitle = (EditText)findViewById(R.id.etTitle);
	    	EditText etFabricante = (EditText)findViewById(R.id.etFabricante);
	    	EditText etHidratos = (EditText)findViewById(R.id.etHidratos);	    	
	    	EditText etUnidades = (EditText)findViewById(R.id.etUnidades);
	    	
			etEan.setText(foodRecord.b("ean"));
			// Foods whose producer is "lorlemex" hide the EAN and producer rows.
			if(foodRecord.b("producer").equals("lorlemex")) {
				((LinearLayout)findViewById(R.id.llEAN)).setVisibility(View.GONE); 
				((LinearLayout)findViewById(R.id.llFabricante)).setVisibility(View.GONE); 				
			}
			// Each field is filled from the column of the same meaning, e.g. "peso" into the total
			// weight field.
			etPesoTotal.setText(foodRecord.b("peso"));
			etTitle.setText(foodRecord.b("title"));
			etFabricante.setText(foodRecord.b("producer"));
			etHidratos.setText(foodRecord.b("hidratos"));
			etUnidades.setText(foodRecord.b("unidades"));
	    }
	}
	
	/**
	 * Not cancelable; the accept button has no listener, so pressing it only closes the dialog.
	 */
	public void showMessage(String title, String message) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(R.string.accept,null);
		builder.setCancelable(false);
		builder.create().show();
	}
	
	public void uploadFood() {
		
		AppLog.log("Entra en saveHTTP");
	
		// Define API a llamar y el metodo
	    ApiClient apiClient = new ApiClient(userRecord.b("username"), userRecord.b("apikey"), null, this);
	    
	    RequestParams params = new RequestParams();
	    params.put("user", userRecord.b("username"));
	    
		// Si es un alimento nuevo se envía, si no se actualiza
		if(editingFoodId==-1){
			// A new food is hashed from ean, title, peso and hidratos joined, e.g. 123, Pan, 100,
			// 50 gives "123Pan10050"; the update hash puts the stored guid in front.
			String hash = foodRecord.b("ean") + foodRecord.b("title") + foodRecord.b("peso") + foodRecord.b("hidratos");
			// Which call is made depends only on editingFoodId being -1.
			apiClient.send("food", params, foodRecord, hash, new SaveFoodCallback(this));
		} else {
			// Se actualiza le registro
			String hash = foodRecord.b("guid") + foodRecord.b("ean") + foodRecord.b("title") + foodRecord.b("peso") + foodRecord.b("hidratos");
			apiClient.update("food", params, foodRecord, hash, new UpdateFoodCallback(this));			
		}		
	}
	

	/**
	 * Closes the activity given to the constructor when its dialog button is pressed.
	 */
	static class FinishOnClickListener implements android.content.DialogInterface.OnClickListener {
		private final Activity activity;

		FinishOnClickListener(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			activity.finish();
		}
	}

	/**
	 * Used as the negative button of buildConfirmDialog.
	 */
	static class DismissOnClickListener implements android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	/** Takes the form into the food record and saves it; the list reloads on result 1. */
	static class SaveFoodClickListener implements View.OnClickListener {
		private final Alimentos activity;

		SaveFoodClickListener(Alimentos activity) {
			this.activity = activity;
		}

		/**
		 * Returns the trimmed text of the EditText with this id, so a field of spaces counts as
		 * empty.
		 */
		private String text(int id) {
			return ((EditText) activity.findViewById(id)).getText().toString().trim();
		}

		@Override
		public void onClick(View v) {
			// Only the title is required; an empty title sets an error on the field and nothing is
			// saved.
			if (text(R.id.etTitle).length() == 0) {
				((EditText) activity.findViewById(R.id.etTitle)).setError(activity.getString(R.string.mandatoryfield));
				return;
			}
			if (activity.foodRecord == null) {
				activity.foodRecord = new com.android.dataframework.b("alimentos");
			}
			activity.foodRecord.a("ean", text(R.id.etEAN));
			activity.foodRecord.a("title", text(R.id.etTitle));
			activity.foodRecord.a("producer", text(R.id.etFabricante));
			activity.foodRecord.a("peso", text(R.id.etPesoTotal));
			activity.foodRecord.a("hidratos", text(R.id.etHidratos));
			activity.foodRecord.a("unidades", text(R.id.etUnidades));
			// Marked pending before saving; only SaveFoodCallback.onSuccess sets it back to "N".
			activity.foodRecord.a("sync_pending", "Y");
			activity.saveFood();
			// With sync off no callback will follow, so this branch closes the dialog and the
			// activity itself.
			if (!AppPrefs.isSyncAllowed(activity)) {
				activity.progressDialog.dismiss();
				activity.setResult(1);
				activity.finish();
			}
		}
	}

	/** Fills the form with the food the server knows by this code. */
	static class FoodLookupCallback extends com.loopj.android.http.TextHttpResponseHandler {
		private final Alimentos activity;
		private final ApiClient apiClient;

		FoodLookupCallback(Alimentos activity, ApiClient apiClient) {
			this.activity = activity;
			this.apiClient = apiClient;
		}

		@Override
		public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
			// Dismissed before parsing, so it is closed on both the success and the failure path.
			apiClient.dismiss();
			try {
				// optString gives an empty string for a missing key, so absent values clear their
				// fields.
				JSONObject food = new JSONObject(response);
				((EditText) activity.findViewById(R.id.etTitle)).setText(food.optString("title"));
				((EditText) activity.findViewById(R.id.etFabricante)).setText(food.optString("producer"));
				((EditText) activity.findViewById(R.id.etPesoTotal)).setText(food.optString("peso"));
				((EditText) activity.findViewById(R.id.etHidratos)).setText(food.optString("hidratos"));
				((EditText) activity.findViewById(R.id.etUnidades)).setText(food.optString("unidades"));
			} catch (JSONException e) {
				// A reply that is not a JSON object is handled like a failed request and shows the
				// warning.
				onFailure(statusCode, headers, response, e);
			}
		}

		@Override
		public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable error) {
			apiClient.dismiss();
			activity.showMessage(activity.getString(R.string.warning), activity.getString(R.string.recoveringinfo));
		}
	}

	/** The server's answer to a new food: its guid is kept and the record is in sync. */
	static class SaveFoodCallback extends com.loopj.android.http.TextHttpResponseHandler {
		private final Alimentos activity;

		SaveFoodCallback(Alimentos activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
			try {
				// A missing "guid" key stores an empty string; a reply that cannot be parsed only
				// logs, and the guid stays as it was.
				activity.foodRecord.a("guid", new JSONObject(response).optString("guid"));
			} catch (JSONException e) {
				AppLog.log("food guid: " + e);
			}
			// The record leaves the pending state and is passed to h() only on a successful reply.
			activity.foodRecord.a("sync_pending", "N");
			activity.foodRecord.h();
			done();
		}

		@Override
		public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable error) {
			// On failure the record keeps sync_pending "Y", and the activity still closes with
			// result 1.
			done();
		}

		void done() {
			// Closes the dialog that saveFood created before leaving.
			activity.progressDialog.dismiss();
			activity.setResult(1);
			activity.finish();
		}
	}

	/** The server's answer to an edited food. */
	static class UpdateFoodCallback extends SaveFoodCallback {
		/**
		 * Inherits all handling, so an update reply also writes the reply's guid, or an empty
		 * string when the key is absent.
		 */
		UpdateFoodCallback(Alimentos activity) {
			super(activity);
		}
	}
}
