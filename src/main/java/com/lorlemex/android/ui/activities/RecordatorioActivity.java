/*
 * Handles a reminder launch in one of two ways, chosen by the "reminder" extra. When it is 1, the
 * activity cancels a notification, schedules the Reminder broadcast again five minutes later and
 * finishes at once. Otherwise it observes the config and the user from NewControlViewModel. The
 * config value starts vibration and possibly a looping alarm sound. The user value builds a screen
 * shown over the lock screen, whose three buttons open NewLogActivity, simply close, or record a
 * skipped control through the view model. onDestroy releases the player and stops vibration.
 */
package com.lorlemex.android.ui.activities;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.receivers.Reminder;
import com.lorlemex.android.ui.viewmodel.NewControlViewModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RecordatorioActivity extends GAnalyticsActivity {
    /**
     * An index into categories_array, read from the "comida" extra and 0 when that extra is
     * absent. It is also passed to NewLogActivity and stored on a skipped control.
     */
    int ingesta;
    private Config mConfig;
    private User mUser;
    private NewControlViewModel mProfileViewModel;
    /**
     * The player and the vibrator are created only in playSound and released or cancelled in
     * onDestroy.
     */
    private MediaPlayer mMediaPlayer = null;
    private Vibrator vibrator = null;
    /**
     * The buttons cancel NOTIFICATION_ID, while the snooze path cancels idNotification.
     */
    private static final int NOTIFICATION_ID = 100;
    /**
     * Request code of the snooze alarm's PendingIntent. Reusing it with FLAG_CANCEL_CURRENT
     * cancels a PendingIntent created earlier here, so only the newest one can fire.
     */
    private static final int REMINDER_ID = 11111;
    private static final int idNotification = 11110;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so an intent without extras takes the
        // full-screen path with sound enabled.
        int reminder = 0;
        nosound = 0;
        ingesta = 0;
        Bundle extras;
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
            if (extras != null){
                reminder = extras.getInt("reminder");
                ingesta = extras.getInt("comida");
                nosound = extras.getInt("nosound");
            }
        }
        if(reminder==1) {
            DebugLog.log("Reminder: Postponer mas tarde");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(idNotification);
            final AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            final Intent intentAlarm = new Intent(this, Reminder.class);
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, REMINDER_ID, intentAlarm, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            // 1000 * 60 * 5 = 300000 ms, which is five minutes from now. RTC_WAKEUP wakes the
            // device at that wall-clock time. On newer API levels the system may deliver a set
            // alarm late.
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60 * 5, pendingIntent);
            finish();
        }
        else{
            mProfileViewModel = ViewModelProviders.of(this).get(NewControlViewModel.class);
            // playSound reads mConfig, so it runs from this observer, and each new config value
            // runs it again.
            mProfileViewModel.getConfig().observe(this, new Observer<Config>() {
                @Override
                public void onChanged(@Nullable final Config config) {
                    mConfig = config;
                    playSound(RecordatorioActivity.this, getAlarmUri());
                }
            });
            // The layout is built only after a user value arrives, because the omitir path needs
            // mUser. Each new user value runs setData again and rebuilds the screen.
            mProfileViewModel.getUser().observe(this, new Observer<User>() {
                @Override
                public void onChanged(@Nullable final User user) {
                    mUser = user;
                    setData();
                }
            });
        }
    }

    private void setData(){
        Window window = getWindow();
        // Adding these flag constants equals OR-ing them, because each is a separate bit. Using
        // the same value as the mask sets exactly these three flags, so the screen turns on and
        // the activity shows over the keyguard.
        window.setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD + WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON + WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD + WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON + WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        DebugLog.log("Recordatorio, llega la comida: " + ingesta);
        setContentView(R.layout.recordatorio);
        Button hacerahora = (Button) findViewById(R.id.hacerahora);
        hacerahora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(NOTIFICATION_ID);
                // Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK. The
                // extras carry the origin tag and the category index.
                Intent myIntent = new Intent(getBaseContext(), NewLogActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myIntent.putExtra("ARRIVING_FROM", "ControlOlvidado");
                myIntent.putExtra("comida", ingesta);
                getApplication().startActivity(myIntent);
                finish();
            }
        });
        // posponer only closes: it cancels the notification and finishes without scheduling
        // another alarm.
        Button posponer = (Button) findViewById(R.id.posponer);
        posponer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(NOTIFICATION_ID);
                finish();
            }
        });
        Button omitir = (Button) findViewById(R.id.omitircontrol);
        omitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(NOTIFICATION_ID);
                omitirControl();
                finish();
            }
        });
        TextView tvcomida = (TextView) findViewById(R.id.comida);
        // Comida indexes the array directly, so ingesta must lie within its bounds.
        tvcomida.setText(Comida(ingesta));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception thrown while releasing the player or stopping vibration is ignored.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
        catch (Exception e){
            // Nothing to do
        }
    }

    /**
     * Returning false for Back without calling super skips the Activity default for Back, so the
     * screen is left through its buttons.
     */
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set from the "nosound" extra. Any nonzero value makes playSound do nothing.
     */
    int nosound;

    /**
     * Records a skipped control for the current moment and sends it through the view model. fecha
     * is the year followed by the month and the day, each passed through Utils.pad. The month is
     * Calendar.MONTH + 1 because Calendar numbers months from 0.
     */
    private void omitirControl() {
        final SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm");
        final Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        final String fecha = calendar.get(Calendar.YEAR) +
                Utils.pad(calendar.get(Calendar.MONTH) + 1) +
                Utils.pad(calendar.get(Calendar.DAY_OF_MONTH));
        final Long ut = Utils.unixTime();

        final Control control = new Control();

        control.setChora(horaFormat.format(date));
        control.setCfecha(fecha);
        control.setComentarios(getString(R.string.controlomitido));
        control.setIngesta(ingesta);
        // -1 is stored in place of a reading.
        control.setGlucosa(-1.0F);
        control.setSemana(calendar.get(Calendar.WEEK_OF_YEAR));
        control.setMes(calendar.get(Calendar.MONTH) + 1);
        control.setYear(calendar.get(Calendar.YEAR));
        // setData runs only from the user observer, so mUser has been assigned by the time this
        // button exists.
        control.setUser(mUser.getUsername());
        // hora is the offset of date from the value getTimeStampFromBeginingDay returns, and that
        // value is stored as fecha, so fecha + hora equals date.getTime().
        control.setHora((date.getTime() - Utils.getTimeStampFromBeginingDay(date.getTime())));
        control.setFecha(Utils.getTimeStampFromBeginingDay(date.getTime()));
        control.setUpdated(ut);
        control.setCreated(ut);
        control.setGuid("");
        mProfileViewModel.sendControlHTTP(control, null);

        finish();
    }

    private String Comida(Integer ingesta){
        return getResources().getStringArray(R.array.categories_array)[ingesta];
    }

    /**
     * Does nothing when nosound is nonzero. Alarma 0 gives a repeating vibration and a looping
     * sound on the alarm stream. Alarma 1 gives a shorter repeating vibration with no sound. Any
     * other value gives neither. Each pattern starts with a 0 ms delay, then alternates on and off
     * times in ms. Repeat index 0 loops the whole pattern.
     */
    private void playSound(Context context, Uri alert) {
        if(nosound==0) {
            if (mConfig.getAlarma() == 0) {
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                long[] pattern = {0, 100, 1000, 300, 200, 100, 500, 200, 100};
                vibrator.vibrate(pattern, 0);

                // A previous player is released before it is replaced, because the config can be
                // delivered more than once.
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                mMediaPlayer = new MediaPlayer();
                try {
                    mMediaPlayer.setDataSource(context, alert);
                    final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // When the alarm volume is 0, the player gets a data source but is never
                    // prepared or started. onDestroy still releases it.
                    if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                        mMediaPlayer.prepare();
                        mMediaPlayer.setLooping(true);
                        mMediaPlayer.start();
                    }
                } catch (IOException e) {
                    System.out.println("OOPS");
                }
            }
            if (mConfig.getAlarma() == 1) {
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                long[] pattern2 = {0, 100, 300, 100, 300, 100, 300, 100, 300};
                vibrator.vibrate(pattern2, 0);
            }
        }
    }

    /**
     * Tries the default alarm sound, then the default notification sound, then the default
     * ringtone, moving on only when the earlier lookup returns null.
     */
    private Uri getAlarmUri() {
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (alert == null) {
            alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (alert == null) {
                alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            }
        }

        return alert;
    }
}
