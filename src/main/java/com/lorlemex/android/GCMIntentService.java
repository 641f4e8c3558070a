/*
 * Receives GCM push messages and turns each one into local work. onMessage reads the PAYLOAD,
 * ACTION and CONTENT extras and tests the payload against a series of separate if blocks. Those
 * blocks look up stored rows, set the pending_sync preference, start a SyncTask, launch a video
 * call or post a notification. Every notification goes through showNotification, which picks a
 * large icon from the id range and opens DialogActivity when tapped. compareVersions is used only
 * by the newversion block, a new registration id goes out as a broadcast, and errors become a
 * toast on the main thread.
 */
package com.lorlemex.android;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import android.util.Log;
import android.widget.Toast;

import com.android.dataframework.a_2;
import com.android.dataframework.b;
import com.google.android.gcm.GCMBaseIntentService;
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.opentok.VideoCall;
import com.lorlemex.android.ui.activities.DialogActivity;
import com.lorlemex.android.utils.Notifier;
import com.lorlemex.android.utils.SyncTask;

public class GCMIntentService extends GCMBaseIntentService {

    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }

    /**
     * The id is only broadcast under the registration_id extra, for a receiver registered for this
     * action to pick up; nothing is stored here.
     */
    @Override
    protected void onRegistered(Context context, String registrationId) {
        // Notify the registered BroadcastReceiver
        Intent intent = new Intent("com.lorlemex.android.gcm_client.ON_REGISTERED");
        intent.putExtra("registration_id", registrationId);
        context.sendBroadcast(intent);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i("samplecare", "onUnregistered: " + registrationId);
    }

    @SuppressWarnings("unused")
	@Override
	protected void onMessage(Context context, Intent intent) {
		// Open the database
		try {
            a_2.b().a(context, "com.lorlemex.android");
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Every block below branches on these three strings; depending on the payload, CONTENT
		// carries a guid, message text, a version or a call token.
		String payload = intent.getStringExtra("PAYLOAD");
		String action = intent.getStringExtra("ACTION");
		String content = intent.getStringExtra("CONTENT");
		AppLog.log("GCM onMessage received Payload: "+payload+" Action: "+action+" Content: "+content);
		
		// For an agenda delete, CONTENT is the event guid; the row is built only when the lookup
		// cursor has rows, and the log line is written only when the call on that row returns
		// true.
		if (payload.equals("agenda")) {
			if (action.equals("delete")) {
				Cursor cursor = a_2.b().a(
							"SELECT _id FROM agenda WHERE guid = '"+content+"'",
                            (String[])null);
				if (cursor != null && cursor.getCount() > 0) {
					b row = new b("agenda",cursor.getLong(cursor.getColumnIndex("_id")));
					if (row !=null && row.i())
						AppLog.log("Evento borrado "+content);
				} 
				cursor.close();
			} else if (action.equals("update")) {
				
			} else if (action.equals("new")) {
				
			}
		}
		
		// Any control message marks a sync as pending first, so even a delete leaves the flag set;
		// every action other than delete starts a SyncTask instead of editing the row here.
		if (payload.equals("control")) {
		    
		    // Set the sync pending flag
		    AppPrefs.putString(context, "pending_sync", "Y");
		    
			if (action.equals("delete")) {
				Cursor cursor = a_2.b().a(
							"SELECT _id FROM controles WHERE guid = '"+content+"'",
                            (String[])null);
				if (cursor != null && cursor.getCount() > 0) {
					b row = new b("controles",cursor.getLong(cursor.getColumnIndex("_id")));
					if (row !=null && row.i())
						AppLog.log("Control borrado "+content);
				} 
				cursor.close();
			} else {
				AppLog.log("A\u00f1adir o actualizar control");
				new SyncTask(context, false, true).start();
			}
		}
		
		if (payload.equals("force") && action.equals("sync")) {
			new SyncTask(context, false, true).start();
		}
		
		// Ids 10, 15, 20 and so on keep each kind apart, so a new doctor alert replaces only the
		// previous doctor alert in the status bar.
		if (payload.equals("doctor") && action.equals("alert")) {
			showNotification(context, getString(R.string.newMessage), getString(R.string.DrNewmsg), content, 10);
			new Notifier(context).show("SampleCare", getString(R.string.DrNewmsg) + ": " + content);
		}
		
		if (payload.equals("call") && action.equals("web")) {
			showNotification(context, getString(R.string.videocall), getString(R.string.drvideocall), getString(R.string.drvideocall), 15);
			new Notifier(context).show("SampleCare", getString(R.string.videocall) + ": " + getString(R.string.drvideocall));
		}
		
        // Matches any payload whose first nine characters are videocall. The tenth character is
        // skipped and the rest becomes the doctor extra: "videocall_42" gives "42", while a bare
        // "videocall" gives "" because Math.min caps the index at the length. ACTION carries the
        // session and CONTENT the token.
        if (payload.length() > 8 && payload.substring(0, 9).equals("videocall")) {
            showNotification(context, getString(R.string.videocall), getString(R.string.drvideocall), getString(R.string.drvideocall), 16);
            Intent videocall = new Intent(this, VideoCall.class);
            videocall.putExtra("session", action);
            videocall.putExtra("token", content);
            videocall.putExtra("doctor", payload.substring(Math.min(10, payload.length())));
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service,
            // which has no task of its own.
            videocall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(videocall);
        }
        
		if (payload.equals("message") && action.equals("alert")) {
			showNotification(context, getString(R.string.newMessage), getString(R.string.WebNewmsg), content, 20);
			new Notifier(context).show("SampleCare", getString(R.string.WebNewmsg)+ ": " + content);
		}
		
		// Content doctor and user pick notification ids 30 and 31, but the flag and the SyncTask
		// run for every config message, whatever its action or content.
		if (payload.equals("config")) {
		    
		    // Set the sync pending flag
            AppPrefs.putString(context, "pending_sync", "Y");
		    
			if (action.equals("update") && content.equals("doctor")) {
				showNotification(context, getString(R.string.newConfig), getString(R.string.newCfgUpdate), getString(R.string.DrUpdateConfig), 30);
				new Notifier(context).show("SampleCare", getString(R.string.newCfgUpdate) + ". " + getString(R.string.DrUpdateConfig));
			} 			
			if (action.equals("update") && content.equals("user")) {
				showNotification(context, getString(R.string.newConfig), getString(R.string.newCfgUpdate), getString(R.string.newCfgUpdate), 31);
				new Notifier(context).show("SampleCare", getString(R.string.newCfgUpdate) + ". " + getString(R.string.newCfgUpdate));
			}
            new SyncTask(context, false, true).start();
		}
		
		// Runs only when ACTION equals the link id kept in AppPrefs; the blank check stops an
		// empty action from matching an empty stored id.
		if (payload.equals("unlink") && !action.trim().equals("") && AppPrefs.getLinkId(context).equals(action)) {
			showNotification(context, getString(R.string.clouddiabetes), getString(R.string.webUnlink), getString(R.string.webUnlinkMsg), 40);
			new Notifier(context).show("SampleCare", getString(R.string.webUnlink) + " " + getString(R.string.webUnlinkMsg));
			// Unlink app from web
            b row = a_2.b().b("user", "", "");
            row.a("email", "");
            row.a("username", "");
            row.a("code", "");
            row.a("domain", "");
            row.a("partner", "");
            row.a("apikey", "unregistered");
            row.h();
            // Mark all controls and config as pending sync
            a_2.b().a("UPDATE controles SET sync_pending = 'Y';", (String[])null);
            a_2.b().a("UPDATE config SET sync_pending = 'Y';", (String[])null);
		}
		
		// The local version is written as versionName.versionCode, so name 2.3 with code 41 gives
		// 2.3.41, and a CONTENT of 2.3.42 compares greater and raises notification 50. If the
		// package lookup fails, the local string is ".0".
		if (payload.equals("newversion")) {
			
			String versionName = ""; int versionCode = 0;
			try { 
				versionName = getPackageManager().getPackageInfo("com.lorlemex.android", 0).versionName;
				versionCode = getPackageManager().getPackageInfo("com.lorlemex.android", 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) { }
			
			if (compareVersions(content, versionName+"."+String.valueOf(versionCode)) > 0) {
				showNotification(context, getString(R.string.updatetitle), getString(R.string.updatetitle)+" "+content, getString(R.string.updatetitle)+" "+content, 50);
				new Notifier(context).show("SampleCare", getString(R.string.updatetitle));
			}
		}
	}
	
	
	/**
	 * Compares dot-separated versions part by part and returns the first nonzero difference, so
	 * only the sign matters. Two all-digit parts lose leading zeros, keeping a final zero, and the
	 * longer one wins, so "1.10" beats "1.9" and "1.02" equals "1.2" without parsing numbers that
	 * could overflow. Other pairs, including a missing part read as "", compare as strings, so
	 * "1.0" ranks above "1".
	 */
	private static int compareVersions(String a, String b) {
		String[] pa = a.split("\\."), pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String x = i < pa.length ? pa[i] : "";
			String y = i < pb.length ? pb[i] : "";
			int c;
			if (x.matches("\\d+") && y.matches("\\d+")) {
				x = x.replaceFirst("^0+(?=\\d)", "");
				y = y.replaceFirst("^0+(?=\\d)", "");
				c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
			} else {
				c = x.compareTo(y);
			}
			if (c != 0) return c;
		}
		return 0;
	}
	
	/**
	 * The id doubles as the kind: below 10 and 30 to 49 get the config icon, 10 to 19 the doctor
	 * icon, 20 to 29 the message icon, 50 and above none. notify with a reused id replaces the
	 * earlier notification.
	 */
	private void showNotification(Context context, String title, String subject, String details, int notificationId) {
		long when = System.currentTimeMillis();
		
		@SuppressWarnings("deprecation")
		NotificationCompat.WearableExtender style = new NotificationCompat.WearableExtender().setHintHideIcon(true);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
				.setLights(255, 300, 1500)
				.setSmallIcon(R.drawable.ic_stat_sd)
				.setWhen(when)
				.setDefaults(19)
				.setContentTitle(title)
				.setContentText(subject)
				.extend(style);
		
		// Set the bitmap icon
		if (notificationId <10) 
			builder.setLargeIcon(((BitmapDrawable)context.getResources().getDrawable(R.drawable.noti_config)).getBitmap());
		if (notificationId >=10 && notificationId <20) 
			builder.setLargeIcon(((BitmapDrawable)context.getResources().getDrawable(R.drawable.noti_doctor)).getBitmap());
		if (notificationId >=20 && notificationId <30) 
			builder.setLargeIcon(((BitmapDrawable)context.getResources().getDrawable(R.drawable.noti_mensaje)).getBitmap());
		if (notificationId >=30 && notificationId <50) 
			builder.setLargeIcon(((BitmapDrawable)context.getResources().getDrawable(R.drawable.noti_config)).getBitmap());
 	
		Intent notificationIntent = new Intent(this, DialogActivity.class);
		notificationIntent.setData(Uri.parse(details));
		notificationIntent.putExtra("CONTENT", details);
		notificationIntent.putExtra("NOTIFICATION", notificationId);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // addParentStack places the manifest-declared parents of DialogActivity beneath it, so
        // Back from the opened dialog goes through them.
        stackBuilder.addParentStack(notificationIntent.getComponent());
        stackBuilder.addNextIntent(notificationIntent);
		
		// FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent;
		// FLAG_IMMUTABLE stops whoever fires it from filling in the Intent.
		PendingIntent intent = stackBuilder.getPendingIntent(0, 
		    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		 
		builder.setContentIntent(intent);
	
		NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(notificationId, builder.build());		
	}
	
	@Override
	protected void onError(Context context, String errorMessage) {
		// GCM callbacks run on the service's worker thread, which has no Looper for a Toast, so
		// the toast is posted to the main looper.
		new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show());

	}
}
