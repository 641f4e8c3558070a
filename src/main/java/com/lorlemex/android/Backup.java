/*
 * Makes, lists and restores copies of the app database in the lorlemex/backup folder on external
 * storage. onCreate lists that folder newest first with BackupFileComparator and keeps a
 * ten-character part of each file name in backupNames, which the restore dialog shows. The backup
 * button checkpoints the write-ahead log, copies insulina.db to a timestamped file, stores the
 * time under the "backup" preference and puts the new name first. Restore lists and sorts the
 * folder again and uses the picked position as an index into it, so both lists must keep the same
 * order. Both buttons use the copy helper.
 */
package com.lorlemex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Backup extends GAnalyticsActivity {
	protected static PendingIntent restartIntent = null;
	protected static Activity currentActivity = null;

	/**
	 * Names collected in onCreate, in the comparator's order, before they are copied into
	 * backupNames.
	 */
	private ArrayList backupFiles;
	int selectedIndex = 0;
	/**
	 * Stays null when the folder cannot be listed; RestoreClickListener checks for null or empty
	 * before showing the list.
	 */
	String[] backupNames;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        currentActivity = this;
        restartIntent = PendingIntent.getActivity(getBaseContext(), 0, new Intent(getIntent()), getIntent().getFlags());
        
		// Obtiene la carpeta en la que almacenar las cosas
        int numBackups = 0;
		File folder = new File(Environment.getExternalStorageDirectory(), "lorlemex/backup");
        // listFiles returns null when the folder is missing or is not a directory, which skips the
        // whole block.
        File[] backups = folder.listFiles();
        // Crea un comparador
        Comparator c = new BackupFileComparator(this);

        if(backups!=null) {

        	// Sorting here gives the same order as the restore dialog's fresh listing.
        	Arrays.sort(backups, c);
        
	        // Añade a la estructura de los backups disponibles
        	int i = 0;
	        backupFiles = new ArrayList();
	        for(i = 0; i<backups.length; i++) {
	        	// Only plain files are named; the substring needs a name of at least 16 characters
	        	// and takes characters 6 to 15, the yyyy-MM-dd part after the "backup" prefix.
	        	if(backups[i].isFile()) {        		
	        		// Aqui se cargan los backups en el orden correspondiente
					// Extrae los datos de la fecha y hora del backup
			        String backupName = backups[i].getName().substring(6, 16); 

					// Carga el valor
					backupFiles.add(backupName);
					numBackups++;
	        	}
	        }
        

    		// Inicializa las variables de los backups
    		this.backupNames = new String[numBackups];
			// The array is sized by the count of files, so it holds exactly the collected names.
			backupFiles.toArray(this.backupNames);
        }
        
        // Inicia cambiando el color que se muestra como cabecera de la interfaz
		Window window = getWindow();
        View view = window.findViewById(android.R.id.title);
        if (view != null) {
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof View) {
        	((View) parent).setBackgroundColor(Color.rgb(135, 196, 231));
        }
        }
        
        setContentView(R.layout.backup);		
				
        try {
        PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        //Name
        String appname = getString(R.string.app_name);
        //Version
		String appversion = pinfo.versionName;
        // The title becomes the app name, " v" and the package's versionName; when the package is
        // not found the title is not changed.
        setTitle(appname + " v"+appversion);
        } catch(PackageManager.NameNotFoundException nnfe) {
        	//ignore
        }
        
        // Determina la fecha del backup
        TextView backupDateTV = (TextView)findViewById(R.id.last_backup);
        backupDateTV.setText(R.string.no_backup);
        // Obtiene la fecha del backup de las preferencias de la aplicación
        Long lastBackupDate = AppPrefs.getLong(this, "backup");
        // A stored time above 0 replaces the no-backup text with dd/MM/yyyy HH:mm.
        if(lastBackupDate>0) {
        	backupDateTV.setText((new SimpleDateFormat("dd/MM/yyyy HH:mm")).format(lastBackupDate));
        }
		bindButtons();
	}	
	
	protected void bindButtons() {
		// Do backup
		Button backupButton = (Button)findViewById(R.id.do_backup);
		backupButton.setOnClickListener(new DoBackupClickListener(this));
		
		// Do restore
		Button restoreButton = (Button)findViewById(R.id.restore);
		restoreButton.setOnClickListener(new RestoreClickListener(this));
		
	}
	
	/**
	 * Not cancelable; only the accept button closes it.
	 */
	final void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(R.string.accept, new DismissAcceptListener(this));
		builder.setCancelable(false);
		builder.create().show();	
	}
	

	/** Newest backup first. */
	static class BackupFileComparator implements Comparator<File> {
		BackupFileComparator(Backup activity) {
		}

		@Override
		public int compare(File a, File b) {
			// Arguments swapped for descending order: a file modified at 200 comes before one
			// modified at 100.
			return Long.compare(b.lastModified(), a.lastModified());
		}
	}

	/** Copies the database to lorlemex/backup/backupYYYY-MM-DD_HHmmss.db and records the time. */
	static class DoBackupClickListener implements View.OnClickListener {
		private final Backup activity;

		DoBackupClickListener(Backup activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			File folder = new File(Environment.getExternalStorageDirectory(), "lorlemex/backup");
			folder.mkdirs();
			// The name is "backup" and the time as yyyy-MM-dd_HHmmss plus ".db", so characters 6
			// to 15 give its date part.
			File target = new File(folder, "backup" + new SimpleDateFormat("yyyy-MM-dd_HHmmss").format(new java.util.Date()) + ".db");
			try {
				// Room keeps the database in write-ahead mode: the log's rows go into the file before it is copied.
				android.database.Cursor checkpoint = ((LorleMexApplication) activity.getApplication()).database.query("PRAGMA wal_checkpoint(FULL)", null);
				checkpoint.moveToFirst();
				checkpoint.close();
				copy(activity.getDatabasePath("insulina.db"), target);
				// Stored only after the copy succeeds; an IOException skips this line and the ones
				// after it.
				AppPrefs.setLong(activity, "backup", System.currentTimeMillis());
				ArrayList<String> names = new ArrayList<String>();
				// The new name goes first, matching the newest-first order that restore uses to
				// map positions to files.
				names.add(target.getName().substring(6, 16));
				if (activity.backupNames != null) names.addAll(Arrays.asList(activity.backupNames));
				activity.backupNames = names.toArray(new String[0]);
				((TextView) activity.findViewById(R.id.last_backup)).setText(
						new SimpleDateFormat("dd/MM/yyyy HH:mm").format(System.currentTimeMillis()));
				activity.showMessage(activity.getString(R.string.app_name), target.getName());
			} catch (java.io.IOException e) {
				activity.showMessage(activity.getString(R.string.app_name), e.getMessage());
			}
		}
	}

	/** Lists the backups by date and copies the one picked over the database. */
	static class RestoreClickListener implements View.OnClickListener {
		private final Backup activity;

		RestoreClickListener(Backup activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (activity.backupNames == null || activity.backupNames.length == 0) {
				activity.showMessage(activity.getString(R.string.app_name), activity.getString(R.string.no_backup));
				return;
			}
			new AlertDialog.Builder(activity).setItems(activity.backupNames, new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(android.content.DialogInterface dialog, int which) {
					// The list is taken again and sorted the same way, so `which` points at the
					// file shown at that position.
					File[] backups = new File(Environment.getExternalStorageDirectory(), "lorlemex/backup").listFiles();
					Arrays.sort(backups, new BackupFileComparator(activity));
					try {
						// The open connections and their write-ahead log go before the copy replaces the file; the records reopen on it.
						((LorleMexApplication) activity.getApplication()).database.close();
						if (com.android.dataframework.a_2.a != null) com.android.dataframework.a_2.a.close();
						// deleteDatabase also removes the journal, -wal and -shm files, so no
						// stale log is applied to the copied file.
						android.database.sqlite.SQLiteDatabase.deleteDatabase(activity.getDatabasePath("insulina.db"));
						copy(backups[which], activity.getDatabasePath("insulina.db"));
						com.android.dataframework.a_2.b().a(activity, "com.lorlemex.android");
						com.android.dataframework.a_2.b().a();
						// Confirms with the name that was picked.
						activity.showMessage(activity.getString(R.string.app_name), activity.backupNames[which]);
					} catch (java.io.IOException e) {
						activity.showMessage(activity.getString(R.string.app_name), e.getMessage());
					}
				}
			}).show();
		}
	}

	static class DismissAcceptListener implements android.content.DialogInterface.OnClickListener {
		DismissAcceptListener(Backup activity) {
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	/**
	 * Streams the file in 8 KB blocks until read returns -1; the target is created or overwritten.
	 */
	static void copy(File from, File to) throws java.io.IOException {
		java.io.InputStream in = new java.io.FileInputStream(from);
		try {
			// Opened inside the first try, so the input is closed even when the target cannot be
			// opened.
			java.io.OutputStream out = new java.io.FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
