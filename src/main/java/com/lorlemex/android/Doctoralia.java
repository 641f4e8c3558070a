/*
 * Lets the user pick a country, province, city and speciality from list dialogs and browse doctors
 * on a ViewFlipper whose children are successive pages. Each picker shows a list of names, and its
 * listener stores the id at the same row index from the matching id list. Tapping a doctor
 * advances pageIndex and flips forward. The back key and the home button step back one page at a
 * time, and leave the screen only from page 0. refreshList is first called 500 ms after onCreate.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import java.util.ArrayList;
import java.util.List;

public class Doctoralia extends GAnalyticsActivity  {
	/**
	 * Names and ids are parallel lists: row i of a dialog maps to element i of the matching *Ids
	 * list, so both lists must be filled in the same order and to the same length.
	 */
	List	countries = new ArrayList();
	List	countryIds = new ArrayList();
	List 	specialities = new ArrayList();
	List 	specialityIds = new ArrayList();
	List 	provinces = new ArrayList();
	List 	provinceIds = new ArrayList();
	List 	cities = new ArrayList();
	List 	cityIds = new ArrayList();
	List 	doctorIds = new ArrayList();
	/**
	 * Each selection holds the chosen id converted to a string, and stays empty until a choice is
	 * made.
	 */
	String	selectedCountry = "";
	String	selectedProvince = "";
	String	selectedCity = "";
	String 	selectedSpeciality = "";
	
	private ListView doctorList;
	/**
	 * Read by viewProfile and callDoctor respectively.
	 */
	private String profileUrl = "";
	private String phoneNumber ="";
	
	String selectedDoctor = "";
	/**
	 * Index of the ViewFlipper child on screen, where 0 is the first page. The doctor tap
	 * increments it, and back or home decrements it.
	 */
	private int pageIndex = 0;

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.doctoralia);
        
        doctorList = (ListView)findViewById(R.id.list);
        doctorList.setDivider(null); 
        doctorList.setDividerHeight(0);
        doctorList.setOnItemClickListener(new DoctorItemClickListener(this));
       
        this.setTitle("Doctoralia");
        
        // The Handler is bound to the main thread, so refreshList runs on it 500 ms after the
        // layout is set.
        final Handler handler = new Handler();
	    handler.postDelayed(new DelayedLoadRunnable(this), 500);
	}
    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	final void clearResults() {
		
	}
	
	final void showLoading() {

    }

	final void hideLoading() {

	}
	
	/**
	 * Open the dialer with the doctor's phone number
	 */
	public void callDoctor(View v) {
		Intent callIntent = new Intent(Intent.ACTION_DIAL);
		// A "+" is prefixed, so phoneNumber is expected without one; "34911222333" gives
		// tel:+34911222333. ACTION_DIAL only fills in the dialer and places no call.
		callIntent.setData(Uri.parse("tel:+"+ this.phoneNumber));
		startActivity(callIntent);
	}
	
	/**
	 * Open the doctor's profile in the browser
	 */
	public void viewProfile(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.profileUrl)));
	}

	/**
	 * Show the map
	 */
	public void viewMap(View v) {
		((LinearLayout)findViewById(R.id.datosLayout)).setVisibility(View.GONE);
    	((LinearLayout)findViewById(R.id.mapaLayout)).setVisibility(View.VISIBLE);
    	
    	((ToggleButton)findViewById(R.id.viewData)).setChecked(false);
    	((ToggleButton)findViewById(R.id.viewMap)).setChecked(true);
	}

	/**
	 * View the details of the doctor
	 */
	public void viewData(View v) {
		((LinearLayout)findViewById(R.id.mapaLayout)).setVisibility(View.GONE);
    	((LinearLayout)findViewById(R.id.datosLayout)).setVisibility(View.VISIBLE);
    	
    	((ToggleButton)findViewById(R.id.viewData)).setChecked(true);
    	((ToggleButton)findViewById(R.id.viewMap)).setChecked(false);
	}

	/**
	 * toArray into an array of the list's size yields the CharSequence[] that setItems needs, with
	 * rows in list order so row indexes line up with countryIds.
	 */
	public void SelectCountry(View v) {
		String[] CountryArray = new String[countries.size()];
		new AlertDialog.Builder(this).setTitle(R.string.selectcountry)
                .setItems((CharSequence[]) countries.toArray(CountryArray), new CountryPickListener(this)).show();
	}
	
	
	/**
	 * Handle back press
	 */
	@Override
	public void onBackPressed() {
		// Steps back one page with push-down animations, the reverse of the push-up used when
		// moving forward. The title is reset once page 0 is reached again.
		if (this.pageIndex > 0) {
			this.pageIndex--;
				
			ViewFlipper vf = (ViewFlipper) findViewById(R.id.intro_loading);
			
			vf.setInAnimation(this, R.anim.push_down_in);
			vf.setOutAnimation(this, R.anim.push_down_out);
			vf.setDisplayedChild(this.pageIndex);

			if (this.pageIndex == 0) {
				this.setTitle("Doctoralia");
			}
		} else {
		    super.onBackPressed();
		}
	}


	
	/**
	 * Handle push on the Title
	 */ 
 	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		    case android.R.id.home:
		        // Same one-page step as the back key. On page 0 the event goes to the superclass.
		        if (this.pageIndex > 0) {
					this.pageIndex--;
					
					ViewFlipper vf = (ViewFlipper) findViewById(R.id.intro_loading);
					
					vf.setInAnimation(this, R.anim.push_down_in);
					vf.setOutAnimation(this, R.anim.push_down_out);
					vf.setDisplayedChild(this.pageIndex);
		
					if (this.pageIndex == 0) {
						this.setTitle("Doctoralia");
					}
					
					return true;
				} else {
					return super.onOptionsItemSelected(item);
				}

		    default:
		        return super.onOptionsItemSelected(item);
		}
	}
 	
	//
 	// Button calls
 	//
	public void SelectProvince(View v) {
		// Rows follow the order of provinces, matching provinceIds by index.
		String[] ProvinceArray = new String[provinces.size()];
		new AlertDialog.Builder(this).setTitle(R.string.selectspeciality)
                .setItems((CharSequence[]) provinces.toArray(ProvinceArray), new ProvincePickListener(this)).show();
	}
	
	public void SelectCity(View v) {
		// Rows follow the order of cities, matching cityIds by index.
		String[] CityArray = new String[cities.size()];
		new AlertDialog.Builder(this).setTitle(R.string.selectcity)
                .setItems((CharSequence[]) cities.toArray(CityArray), new CityPickListener(this)).show();
	}
		
	public void SelectSpeciality(View v) {
		// Rows follow the order of specialities, matching specialityIds by index.
		String[] specialityArray = new String[specialities.size()];
		new AlertDialog.Builder(this).setTitle(R.string.selectspeciality)
                .setItems((CharSequence[]) specialities.toArray(specialityArray), new SpecialityPickListener(this)).show();
	}
		
	public void ViewDoctors(View v) {
		loadDoctors();
	}

	private void loadDoctors() {
		

	}
	
	final void refreshList() {
		
	}
	
	final void showError(String error){
		
	}

	/** Keeps the country picked. */
	static class CountryPickListener implements android.content.DialogInterface.OnClickListener {
		private final Doctoralia activity;

		CountryPickListener(Doctoralia activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			// which is the tapped row, used as the index into the parallel id list.
			activity.selectedCountry = String.valueOf(activity.countryIds.get(which));
		}
	}

	/** Keeps the province picked. */
	static class ProvincePickListener implements android.content.DialogInterface.OnClickListener {
		private final Doctoralia activity;

		ProvincePickListener(Doctoralia activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			activity.selectedProvince = String.valueOf(activity.provinceIds.get(which));
		}
	}

	/** Keeps the city picked. */
	static class CityPickListener implements android.content.DialogInterface.OnClickListener {
		private final Doctoralia activity;

		CityPickListener(Doctoralia activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			activity.selectedCity = String.valueOf(activity.cityIds.get(which));
		}
	}

	/** Keeps the speciality picked. */
	static class SpecialityPickListener implements android.content.DialogInterface.OnClickListener {
		private final Doctoralia activity;

		SpecialityPickListener(Doctoralia activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			activity.selectedSpeciality = String.valueOf(activity.specialityIds.get(which));
		}
	}

	/** Keeps the doctor tapped and shows the next page. */
	static class DoctorItemClickListener implements android.widget.AdapterView.OnItemClickListener {
		private final Doctoralia activity;

		DoctorItemClickListener(Doctoralia activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
			// position indexes doctorIds, so that list must be in the same order as the rows of
			// the list view.
			activity.selectedDoctor = String.valueOf(activity.doctorIds.get(position));
			activity.pageIndex++;
			ViewFlipper vf = (ViewFlipper) activity.findViewById(R.id.intro_loading);
			vf.setInAnimation(activity, R.anim.push_up_in);
			vf.setOutAnimation(activity, R.anim.push_up_out);
			// Shows the child at the new pageIndex, using push-up animations for forward moves.
			vf.setDisplayedChild(activity.pageIndex);
		}
	}

	/** The first load of the screen. */
	static class DelayedLoadRunnable implements Runnable {
		private final Doctoralia activity;

		DelayedLoadRunnable(Doctoralia activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.refreshList();
		}
	}
}
