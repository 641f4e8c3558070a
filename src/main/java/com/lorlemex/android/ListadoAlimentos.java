/*
 * Shows a searchable list of foods from the "alimentos" table and lets the user add, edit, delete
 * or download foods. Every reload follows the same path: close the static cursor, then start a
 * LoadFoodTask. Its background step calls filterByTitle to replace that cursor, and its UI step
 * binds the cursor to the ListView. If the count of stored foods is not positive at start, a
 * picker of food databases opens instead. The chosen index goes to downloadFood, which either
 * sends the user to profile editing or requests "food/download" and hands the reply to
 * DownloadFoodResponseHandler. Adding and editing open Alimentos for a result.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;

import com.android.dataframework.a_2;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.lorlemex.android.ui.activities.ProfileEditionActivity;

public class ListadoAlimentos extends GAnalyticsActivity implements SearchView.OnQueryTextListener{	
	String arrivingFrom = null;	
	com.android.dataframework.b userRecord;
	private ListView listView;
	private SearchView searchView;
	
    /**
     * Static, so it is shared by every instance and by the nested static classes. filterByTitle
     * writes it and LoadFoodTask returns it. Each caller closes the previous cursor before a
     * reload, and onDestroy closes the last one.
     */
    static Cursor cursor = null;
    private com.android.dataframework.b configRecord;
    
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);	
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.listadoalimentos_list);

        // Tints the parent of the window's built-in title view. The null and instanceof checks
        // leave the layout alone when there is no such title or its parent is not a View.
        View titleView = getWindow().findViewById(android.R.id.title);
        if (titleView != null) {
            ViewParent parent = titleView.getParent();
            if (parent != null && (parent instanceof View)) {
                View parentView = (View)parent;
                parentView.setBackgroundColor(Color.rgb(135, 196, 231));
            }
        }

	    this.setTitle(getString(R.string.food_list));
		
		Bundle extras = getIntent().getExtras();
		if(extras != null)
			arrivingFrom = extras.getString("ARRIVING_FROM");
		   
		// A failure here is only printed; the record lookups below still run.
		try {
			a_2.b().a(this, "com.lorlemex.android");
		}catch(Exception e){
			e.printStackTrace();
		}
		    
		userRecord = a_2.b().b("user", "", "");    
	    configRecord = a_2.b().b("config", "", "");
	    	    
    	listView = (ListView) findViewById(R.id.list);
		// A long press asks to delete the row, using the id the adapter reports for that position.
		// Returning true consumes the press, so it is not also handled as a tap.
		listView.setOnItemLongClickListener(new OnItemLongClickListener() {		
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				deleteFood(listView.getAdapter().getItemId(position));				
				return true;			
			}
		});

		// A tap opens Alimentos in edit mode with the row id and request code 1. onActivityResult
		// reloads only when the result code is 1, whatever the request code.
		listView.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent myIntent = new Intent(ListadoAlimentos.this, Alimentos.class);
		        myIntent.putExtra("ARRIVING_FROM", "ListadoAlimentos_Editar");
		        myIntent.putExtra("ID", id);
		        startActivityForResult(myIntent, 1);
			}
		});
		// A positive count starts the list load. Zero or less shows the DBFoodArray picker instead
		// of an empty list, and the picked index goes to downloadFood.
		long count = a_2.b().a("alimentos", "");
		if(count > 0)
    		new LoadFoodTask(this).execute(""); 
		else{
			final String[] items = getResources().getStringArray(R.array.DBFoodArray);
			AlertDialog dialog = new AlertDialog.Builder(ListadoAlimentos.this)
	        	.setTitle(R.string.selectDBFood)
                .setItems(items, new DialogInterface.OnClickListener() {
                	@Override
					public void onClick(DialogInterface dialog, int id) {
						downloadFood(id);
					}
				}).show();
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();		  
		a_2.b().a();
		if(cursor!=null)
			cursor.close();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Only result code 1 triggers a reload; any other result, including a cancelled activity
	    // (0), keeps the current list.
	    if(resultCode==1){
	    	if(cursor!=null){
	    		cursor.close();					
			}
			new LoadFoodTask(ListadoAlimentos.this).execute("");
	    }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.listadoalimentos, menu);
		// The search item's action view must be an appcompat SearchView, because the cast fails
		// otherwise; this activity receives both its submit and its text-change events.
		searchView = (SearchView)MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
		searchView.setOnQueryTextListener(this);

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		boolean toret = true;
		switch(item.getItemId())
		{
			case android.R.id.home:{
				finish();
				break;
			}			
			case R.id.action_search:{
				// Expands the search field so typing can start at once.
				searchView.setIconified(false);
				break;
			}
			case R.id.action_refresh:{
				// Offers the same database picker as the empty-table case in onCreate.
				final String[] items = getResources().getStringArray(R.array.DBFoodArray);
				AlertDialog dialog = new AlertDialog.Builder(ListadoAlimentos.this)
		        	.setTitle(R.string.selectDBFood)
	                .setItems(items, new DialogInterface.OnClickListener() {
	                	@Override
						public void onClick(DialogInterface dialog, int id) {
							downloadFood(id);
						}
					}).show();
				break;
			}
			// Opens Alimentos for a new food with request code 2. The list still reloads only if
			// Alimentos returns result code 1.
			case R.id.action_new:{
				Intent myIntent = new Intent(ListadoAlimentos.this, Alimentos.class);
		        myIntent.putExtra("ARRIVING_FROM", "ListadoAlimentos_Nuevo");
		        startActivityForResult(myIntent, 2);
		        break;
			}
			default:{
				toret = super.onOptionsItemSelected(item);
				break;
			}
		}
	    return toret;
	}
	
	@Override
	public boolean onQueryTextSubmit(String newText) {
		if(cursor!=null){
    		cursor.close();					
		}
		new LoadFoodTask(ListadoAlimentos.this).execute(newText);
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
	    // Only clearing the field reloads the full list; other edits wait for a submit. Returning
	    // false leaves the default SearchView handling in place.
	    if (newText.equals("")) {
	    	if(cursor!=null)
	    		cursor.close();
	    	new LoadFoodTask(ListadoAlimentos.this).execute("");
	    }
		return false;
	}

	/**
	 * Runs on the LoadFoodTask worker thread. String.valueOf turns a null query into the text
	 * "null". Example: O'Neil becomes O''Neil, giving the filter title like '%O''Neil%', which is
	 * passed with "title" as the third argument. The returned value becomes the shared cursor.
	 */
	public void filterByTitle(String query) {
		// Quotes are doubled so the text stays inside the SQL string literal
		String escaped = String.valueOf(query).replace("'", "''");
		cursor = a_2.b().c("alimentos", "title like '%"+escaped+"%'", "title");
	}
	
	/**
	 * Nothing changes until the positive button is pressed; DeleteFoodListener then does the work.
	 * The negative button only closes the dialog.
	 */
	private void deleteFood(final long id){
		AlertDialog dialog = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)	
				.setTitle(R.string.delete)
				.setMessage(R.string.really_delete_alimento)
				.setPositiveButton(R.string.yes, new DeleteFoodListener(this, id))
				.setNegativeButton(R.string.no, null).show();
	}
	
	/**
	 * id is the index picked in DBFoodArray and is sent as src. If the user's apikey is
	 * "unregistered", no request is made and a dialog offers ProfileEditionActivity. Otherwise the
	 * request carries src and the device id, and ApiClient is built from the user's username and
	 * apikey.
	 */
	private void downloadFood(int id) {
		if(userRecord.b("apikey").equals("unregistered")){
			AlertDialog dialog = new AlertDialog.Builder(this).setIcon(R.drawable.icon)
	                .setTitle(R.string.warning)
	                .setMessage(R.string.foodlistconfigure)
	                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                    	Intent myIntent = new Intent(ListadoAlimentos.this, ProfileEditionActivity.class);
	            		    startActivity(myIntent);
	                    }
	                }).setNegativeButton(R.string.no, null).show();
		}			
		else{
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();	
	        params.put("src", String.valueOf(id));
			params.put("device_id", AppPrefs.getDeviceId(this));
			String[] allowedContentTypes = new String[] { "application/octet-stream", "application/json", "text/html" };
	        ApiClient mApiClient = new ApiClient(userRecord.b("username"), userRecord.b("apikey"), "", this);
	        mApiClient.request("food/download", params, "", new DownloadFoodResponseHandler(this, this, mApiClient));
		}
	}

	/** Loads the foods whose title holds the text (all for ""), by title, into the list. */
	static class LoadFoodTask extends android.os.AsyncTask<String, Void, Cursor> {
		private final ListadoAlimentos activity;

		LoadFoodTask(ListadoAlimentos activity) {
			this.activity = activity;
		}

		/**
		 * Runs off the UI thread and returns the static cursor after filterByTitle has set it.
		 * With no argument, the empty string matches every title.
		 */
		@Override
		protected Cursor doInBackground(String... query) {
			activity.filterByTitle(query.length > 0 ? query[0] : "");
			return cursor;
		}

		@Override
		protected void onPostExecute(Cursor result) {
			activity.listView.setAdapter(new android.widget.SimpleCursorAdapter(activity,
					android.R.layout.simple_list_item_2, result, new String[] {"title", "hidratos"},
					new int[] {android.R.id.text1, android.R.id.text2}, 0));
		}
	}

	/** Deletes the food and lists again. */
	static class DeleteFoodListener implements DialogInterface.OnClickListener {
		private final ListadoAlimentos activity;
		private final long id;

		DeleteFoodListener(ListadoAlimentos activity, long id) {
			this.activity = activity;
			this.id = id;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			new com.android.dataframework.b("alimentos", id).i();
			// Closes the old cursor before the reload replaces it.
			if(cursor!=null)
				cursor.close();
			new LoadFoodTask(activity).execute("");
		}
	}

	/** Stores the foods the server sends (a JSON array of records) and lists them. */
	static class DownloadFoodResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
		private final ListadoAlimentos activity;
		private final ApiClient apiClient;

		DownloadFoodResponseHandler(android.content.Context context, ListadoAlimentos activity, ApiClient apiClient) {
			this.activity = activity;
			this.apiClient = apiClient;
		}

		@Override
		public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
			// ApiClient is dismissed first on both the success and the failure paths.
			apiClient.dismiss();
			try {
				// The reply must parse as a JSON array. Each element is turned back into its JSON
				// text for a new alimentos record, one record per element, in array order. A parse
				// error is passed to onFailure, and the list is then not reloaded.
				org.json.JSONArray foods = new org.json.JSONArray(response);
				for (int i = 0; i < foods.length(); i++) {
					com.android.dataframework.b food = new com.android.dataframework.b("alimentos");
					food.j(foods.getJSONObject(i).toString());
					food.h();
				}
			} catch (org.json.JSONException e) {
				onFailure(statusCode, headers, response, e);
				return;
			}
			if(cursor!=null)
				cursor.close();
			new LoadFoodTask(activity).execute("");
		}

		@Override
		public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable error) {
			apiClient.dismiss();
			new AlertDialog.Builder(activity).setTitle(R.string.warning)
					.setMessage(String.valueOf(error)).setPositiveButton(R.string.accept, null).show();
		}
	}
}
