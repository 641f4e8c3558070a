/*
 * Registers, with the Android backup service, the "lorlemex" and "com.google.android.gcm"
 * preference files and the insulina.db database file, each under its own key. onBackup and
 * onRestore hand work to BackupAgentHelper while holding backupLock, so they never run at the same
 * time as other code that synchronizes on that object.
 */
package com.lorlemex.android;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import com.lorlemex.android.utils.AppLog;

import java.io.IOException;

public class BackupGoogleAgent extends BackupAgentHelper {
	/**
	 * Public and static so other code can hold it while changing the files this agent copies.
	 */
	public static final Object[] backupLock = new Object[] { };
	
	// An arbitrary string used within the BackupHelper implementation to
	// identify each helper agent.
	static final String PREFS_BACKUP_KEY = "lorlemex_prefs";
	static final String GCM_BACKUP_KEY = "gcm_prefs";
	static final String DATABASE_BACKUP_KEY = "insulina_db";

	@Override
	public void onCreate() {

		// Backup de las preferencias
		SharedPreferencesBackupHelper prefsHelper = new SharedPreferencesBackupHelper(this, "lorlemex");
		addHelper(PREFS_BACKUP_KEY, prefsHelper);

		// Backup de las preferencias de Google
		SharedPreferencesBackupHelper gcmHelper = new SharedPreferencesBackupHelper(this, "com.google.android.gcm");
		addHelper(GCM_BACKUP_KEY, gcmHelper);
		
		// FileBackupHelper paths are relative to the app's files directory, so "../databases"
		// reaches the database folder.
		FileBackupHelper dbs = new FileBackupHelper(this, "../databases/insulina.db");
		addHelper(DATABASE_BACKUP_KEY, dbs);
		
		AppLog.log("Backup: onCreate");
	}

	@Override
	public void onBackup(ParcelFileDescriptor oldState, 
			BackupDataOutput data,
			ParcelFileDescriptor newState) throws IOException {

		// The whole helper pass runs while holding the lock, and onRestore holds it the same way.
		synchronized (backupLock) {
			AppLog.log("Backup: onBackup");
			super.onBackup(oldState, data, newState);
		}
	}

	@Override
	public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {

		synchronized (backupLock) {
			AppLog.log("Backup: onRestore");
			super.onRestore(data, appVersionCode, newState);
		}
	}
}
