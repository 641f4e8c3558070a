/*
 * Shows a grid of chart menu entries and opens the chart screen that matches the tapped entry; the
 * exercise entry goes to a fitness integration instead. onCreate locks the screen to portrait and
 * binds the views. It then subscribes to the profile user LiveData and keeps the latest value in
 * the user field. The grid click listener maps each adapter item, a string resource id, to a
 * target activity. startExerciseIntegration reads the cached user to choose between launching a
 * screen directly and showing a choice dialog.
 */
package com.ui.activities;

import com.lorlemex.android.ui.activities.GoogleFitActivity;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.database.model.User;
import com.beltafen.FitBitLogin;
import com.lorlemex.android.R;
import com.ui.activities.graficas.MPGlucosaComida;
import com.ui.activities.graficas.MPGlucosaMedia;
import com.ui.activities.graficas.MPGlucosaMedianaPercentil;
import com.ui.activities.graficas.MPHbA1cAnual;
import com.ui.activities.graficas.MPPeso;
import com.lorlemex.android.ui.activities.graficas.MPRangoGlucosa;
import com.ui.activities.graficas.MPTension;
import com.ui.viewmodel.ProfileViewModel;

import unnamed.ChartMenuAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class GraficasActivity extends GAnalyticsActivity {

	@BindView(R.id.toolbar) Toolbar mActionBarToolbar;
	@BindView(R.id.gridView1) GridView gridView;
	ChartMenuAdapter menuAdapter;
	/**
	 * The last user emitted by ProfileViewModel. It stays null until the first emission, and while
	 * null the exercise entry falls back to the chooser dialog.
	 */
	private User user;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.graficas);
		// Binding must come after setContentView so that the toolbar and grid already exist in the
		// inflated layout.
		ButterKnife.bind(GraficasActivity.this);
		setTitle(getString(R.string.charts), mActionBarToolbar);

		// The observer is tied to this activity's lifecycle, so updates arrive only while the
		// activity is active and stop after it is destroyed.
		ViewModelProviders.of(this).get(ProfileViewModel.class).getUser().observe(this
				, new Observer() {
			@Override
			public void onChanged(Object o) {
				onUserLoaded((User) o);
			}

			public void onUserLoaded(User user) {
				GraficasActivity.this.user = user;
			}
		});

		menuAdapter = new ChartMenuAdapter(this);
		gridView.setAdapter(menuAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
			                        long id) {

				// Each adapter item is a string resource id, which is why the switch compares it
				// against R.string constants. An id that matches no case does nothing.
				int menuItemId = (int) menuAdapter.getItem(position);
				switch (menuItemId) {
					case R.string.glucose_per_meal:
						startActivity(new Intent(GraficasActivity.this, MPGlucosaComida.class));
						break;
					case R.string.glucose_per_day:
						startActivity(new Intent(GraficasActivity.this, MPGlucosaMedianaPercentil.class));
						break;
					case R.string.glucose_avg_per_day:
						startActivity(new Intent(GraficasActivity.this, MPGlucosaMedia.class));
						break;
					case R.string.range_glucose:
						startActivity(new Intent(GraficasActivity.this, MPRangoGlucosa.class));
						break;
					case R.string.bloodpressure:
						startActivity(new Intent(GraficasActivity.this, MPTension.class));
						break;
					case R.string.weight:
						startActivity(new Intent(GraficasActivity.this, MPPeso.class));
						break;
					case R.string.estimated_HbA1C:
						startActivity(new Intent(GraficasActivity.this, MPHbA1cAnual.class));
						break;
					// Exercise opens no chart; where it goes depends on the integration value
					// saved on the user.
					case R.string.exercise:
						startExerciseIntegration();
						break;
				}

			}
		});
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	/**
	 * When user is null or holds a value other than 1 or 2, a dialog lets the user pick. Tapping
	 * either icon dismisses the dialog before launching, so the dialog does not stay behind the
	 * new screen.
	 */
	private void startExerciseIntegration() {

		// 1 = Google Fit, 2 = Fitbit; otherwise let the user pick one
		if (user != null && user.getEjercicio() == 1) {
			startActivity(new Intent(this, GoogleFitActivity.class));

		} else if (user != null && user.getEjercicio() == 2) {
			startActivity(new Intent(this, FitBitLogin.class));
		} else {

			// Inflated without a parent because the AlertDialog supplies its own container through
			// setView. The lint warning for this is suppressed.
			@SuppressLint("InflateParams")
			final View integration_dialog = LayoutInflater.from(this).inflate(
					R.layout.exercise_selection, null);

			// Created before the icon listeners so that their closures can dismiss it.
			final AlertDialog dialog = (new AlertDialog.Builder(this)).create();

			ImageView fitbit = (ImageView) integration_dialog.findViewById(R.id.fitbit);
			fitbit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent intent = new Intent(GraficasActivity.this,
							FitBitLogin.class);
					startActivity(intent);

				}
			});

			ImageView googlefit = (ImageView) integration_dialog.findViewById(R.id.googlefit);
			googlefit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent intent = new Intent(GraficasActivity.this,
							GoogleFitActivity.class);
					startActivity(intent);
				}
			});

			dialog.setTitle(R.string.enableintegration);
			dialog.setIcon(R.drawable.icon);
			dialog.setView(integration_dialog);
			dialog.show();

		}

	}
}
