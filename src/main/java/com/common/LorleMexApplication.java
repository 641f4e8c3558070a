package com.common;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.database.LorleMexDatabase;

import unnamed.AnalyticsManager;
import unnamed.ApiClient;
import unnamed.CrashReporting;
import unnamed.DataManager;

/**
 * MultiDexApplication as the base lets the app run with more than one dex file on older platforms.
 */
public class LorleMexApplication extends MultiDexApplication {
	@Override
	public void onCreate() {
		// Crash reporting is set up before analytics, so it is already active while analytics
		// initialise.
		super.onCreate();

		/* Crear el reporter para lanzar los log de errores (crash, no crítico) */
		CrashReporting.with(this, new Crashlytics());
		/* Crear el reporter para lanzar los log de anécdotas */
		CrashReporting.with(this, new Answers(), new Crashlytics());

		AnalyticsManager.getInstance().init(this, "YOUR_ANALYTICS_API_KEY").start(this);
	}

	/*
	 * IoC: Manual DI
	 */
	public LorleMexDatabase getDatabase() {
		// Manual dependency wiring. The repository is built from whatever these two getters
		// return.
		return LorleMexDatabase.getInstance(this);
	}

	public ApiClient getHelper() {
		return ApiClient.getInstance(this);
	}

	public DataManager getRepository() {
		return DataManager.getInstance(getDatabase(), getHelper());
	}
}
