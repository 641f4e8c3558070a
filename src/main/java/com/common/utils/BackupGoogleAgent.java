/*
 * Registers backup helpers for two shared-preferences files and one database file, then runs each
 * backup and restore inside a shared static lock. The framework calls onCreate before onBackup or
 * onRestore, so the helpers are in place when those two methods hand off to the helper base class.
 * Other code can synchronize on the same public LOCK so its file writes never overlap a backup or
 * restore.
 */
package com.common.utils;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import com.lorlemex.android.common.utils.DebugLog;

public class BackupGoogleAgent extends BackupAgentHelper {
	/**
	 * An empty array used only as a monitor object; its contents are never read.
	 */
	public static final Object[] LOCK = new Object[0];

	@Override
	public void onCreate() {
		addHelper("lorlemex_prefs", new SharedPreferencesBackupHelper(this, "lorlemex"));
		addHelper("gcm_prefs", new SharedPreferencesBackupHelper(this, "com.google.android.gcm"));
		// FileBackupHelper resolves names relative to the app's files directory, so the leading
		// ".." steps up to the sibling databases folder.
		addHelper("insulina_db", new FileBackupHelper(this, "../databases/insulina.db"));
		DebugLog.log("Backup: onCreate");
	}

	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
						 ParcelFileDescriptor newState) throws IOException {
		synchronized (LOCK) {
			DebugLog.log("Backup: onBackup");
			super.onBackup(oldState, data, newState);
		}
	}

	@Override
	public void onRestore(BackupDataInput data, int appVersionCode,
						  ParcelFileDescriptor newState) throws IOException {
		synchronized (LOCK) {
			DebugLog.log("Backup: onRestore");
			super.onRestore(data, appVersionCode, newState);
		}
	}
}
