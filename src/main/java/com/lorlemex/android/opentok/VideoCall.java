/*
 * Runs one incoming video call as an activity: it rings, lets the user answer or reject, and then
 * connects to the OpenTok session named in the launching intent. Every connection goes through
 * sessionConnect, which stores a status in estado. onConnected reads that status and either sends
 * a reject or busy signal and leaves, or publishes the camera. Remote streams are queued in
 * mStreams and one is subscribed at a time; its view is attached when video data arrives and again
 * after pause, resume or a configuration change. A disconnect, a session error, or a timeout or
 * endcall signal each finish the activity.
 */
package com.lorlemex.android.opentok;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.User;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.ui.viewmodel.ProfileViewModel;
import com.lorlemex.android.ui.views.CircleImageView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Receives session, publisher, connection, subscriber-video and signal callbacks from the OpenTok
 * SDK; repository is injected through the Hilt base class during super.onCreate.
 */
@AndroidEntryPoint
public class VideoCall extends Hilt_VideoCall
        implements Session.SessionListener,
        PublisherKit.PublisherListener,
        Session.ConnectionListener,
        SubscriberKit.VideoListener,
        Session.SignalListener
{
    private static final String LOGTAG = "LorleMex";
    /**
     * Matched in onRequestPermissionsResult so only the camera and microphone request is handled
     * there.
     */
    private static final int VIDEO_MIC_REQUEST_CODE = 10000;
    /**
     * onConnected and onSignalReceived compare against the literal "videocall" rather than this
     * constant, so both must change together.
     */
    private static final String SIGNAL_TYPE_CALL="videocall";
    private static final String SIGNAL_END_CALL="endcall";

    /**
     * Session id and token come from the intent extras "session" and "token" and are used once,
     * when sessionConnect builds and connects the session.
     */
    private String Session;
    private String Token ;

    private Session mSession;
    private Publisher mPublisher;
    private Subscriber mSubscriber;
    /**
     * Holds every non-null stream received, so that when the watched stream drops the next one can
     * be subscribed.
     */
    private ArrayList<Stream> mStreams;

    private MediaPlayer mPlayer;
    /**
     * Kept so onDestroy can cancel a pending ring timeout.
     */
    private Timer mTimer;

    private LinearLayout botones;
    private RelativeLayout mPublisherViewContainer;
    private RelativeLayout mSubscriberViewContainer;
    private CircleImageView doctorImage;
    private ImageView logoImage;
    private TextView incoming;

    private User mUser;
    /**
     * True rings and waits for the user; false answers at once by clicking the answer button.
     */
    private boolean showCall;

    private FloatingActionButton answer;
    private FloatingActionButton reject;
    private ProgressBar mLoadingSub;


    /**
     * Created while the activity is constructed, so delayed posts run on the main thread, where
     * views may be touched.
     */
    protected Handler mHandler = new Handler();

    /**
     * The first onResume follows onCreate, when nothing has been paused yet, so it is skipped.
     */
    private boolean resumeHasRun = false;
    private int participantes = 1;
    /**
     * Set by sessionConnect to "reject", "busy" or "" (answer) and read by onConnected once the
     * connection is up.
     */
    private String estado = "";

    @Inject LorleMexRepository repository;

    /**
     * Busy and reject requests return early after starting a connection; the busy path sets no
     * layout at all, so no code after it may touch views. For example extras busy=true leads to
     * sessionConnect("busy"), then onConnected signals, disconnects and finishes. The intent must
     * carry extras, since getExtras() is dereferenced directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStreams = new ArrayList<Stream>();
        NotificationManager manager = (NotificationManager)this.getSystemService(NotificationManager.class);
        manager.cancel(2222);
        Intent intent = getIntent();
        Session = intent.getStringExtra("session");
        Token = intent.getStringExtra("token");

        boolean rejectCall;


        Bundle extras = getIntent().getExtras();
        showCall = extras.getBoolean("showcall", true);
        rejectCall = extras.getBoolean("rejectCall",false);
        if(extras.getBoolean("busy", false))
        {
            sessionConnect("busy");
            return;
        }

        if(rejectCall){
            setContentView(R.layout.loading_screen);
            sessionConnect("reject");
            return;
        }
        setContentView(R.layout.video_call);
        // API 27 and newer use the activity methods to show over the lock screen and wake the
        // display; older versions fall back to the window flags.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null)
                keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        answer = (FloatingActionButton) findViewById(R.id.answer);
        reject = (FloatingActionButton) findViewById(R.id.hangup);
        botones = (LinearLayout) findViewById(R.id.botones);
        Utils.initChannels(this);

        //no tengo el user, así que vamos a sacarlo
        ViewModelProviders.of(this).get(ProfileViewModel.class).getUser().
            observe(this, new Observer<User>() {
                @Override
                public void onChanged(@Nullable final User user) {
                    mUser = user;
                }
            });

        setTitle(getString(R.string.videocall));
        // Created before startVideoConference because checkAnswer may start it immediately.
        mPlayer = MediaPlayer.create(this, R.raw.officephone);
        mPlayer.setLooping(true);
        mPublisherViewContainer = (RelativeLayout)findViewById(R.id.publisherview);
        mSubscriberViewContainer = (RelativeLayout)findViewById(R.id.subscriberview);
        mLoadingSub = (ProgressBar) findViewById(R.id.loadingSpinner);
        doctorImage = (CircleImageView) findViewById(R.id.doctor);
        logoImage = (ImageView) findViewById(R.id.logo);
        incoming = (TextView) findViewById(R.id.textIncomingCall);

        // If permissions are already granted, ringing starts right here; otherwise it waits for
        // onRequestPermissionsResult.
        startVideoConference();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


    }
    /**
     * Starts ringing on the music stream and schedules a stop 25 000 ms later; if by then no
     * session was created (neither answered nor rejected), the activity finishes. The task runs on
     * the Timer thread, not the main thread.
     */
    private void checkAnswer(){
        if(showCall) {
            Log.d("Videocalling", "showCall:" + showCall);
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
            mPlayer.start();
            Timer timer = new Timer();
            mTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mPlayer.stop();
                    if(mSession==null)
                        finish();
                }
            }, 25 * 1000);
        }else{
            Log.d("Videocalling", "showCall:" + showCall);
            // performClick runs the answer button's click handling, so the call is taken without
            // user input.
            answer.performClick();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The subscriber view is removed first because a view that already has a parent cannot be
     * added again; reloadInterface re-adds it after 500 ms, sized to the new display.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(mSubscriber!=null) {
            mSubscriberViewContainer.removeView(mSubscriber.getView());
        }
        Log.d("Videocalling", "onConfigurationChanged:");
        reloadInterface();
    }

    /**
     * The subscriber view is detached here and re-attached by reloadInterface from onResume.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mSession != null) {
            mSession.onPause();

            if (mSubscriber!=null && mSubscriberViewContainer!=null) {
                mSubscriberViewContainer.removeView(mSubscriber.getView());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!resumeHasRun) {
            resumeHasRun = true;
            return;
        } else {
            if (mSession != null) {
                mSession.onResume();
            }
        }
        Log.d("Videocall", "onResumereloadInterface"  );
        reloadInterface();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a finishing activity disconnects, so a call survives going to the background.
        if (isFinishing()) {
            if (mSession != null) { //si se esta cerrando, cerramos la sesion
                mSession.disconnect();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps a pending ring timeout from calling stop on the player
        // released below.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        // Unlike hangup, this disconnects without sending an endcall signal to the other side.
        if(mSession!=null) mSession.disconnect();
        super.onBackPressed();
    }

    /**
     * With a session, the other side gets the endcall signal before disconnecting. Without one,
     * the ring stops, the reject text is shown and a session is opened only so onConnected can
     * send the reject signal and finish.
     */
    public void hangup(View view){

        if(mSession!=null){
            DebugLog.log("la session estaba activa, la cerramos");
            mSession.sendSignal(SIGNAL_TYPE_CALL, SIGNAL_END_CALL);
            mSession.disconnect();
            finish();
        }else{
            mPlayer.stop();
            incoming.setText(R.string.reject);
            botones.setVisibility(View.GONE);
            DebugLog.log("la session NO estaba activa, la CREAMOS y la MATAMOS");
            sessionConnect("reject");
        }
    }


    /**
     * The spinner stays visible until onVideoDataReceived hides it; sessionConnect("") makes
     * onConnected publish the camera.
     */
    public void answer(View view){
        view.setVisibility(View.INVISIBLE);
        doctorImage.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        incoming.setVisibility(View.GONE);
        mLoadingSub.setVisibility(ProgressBar.VISIBLE);

        if(mPlayer.isPlaying())
            mPlayer.stop();
        sessionConnect("");
    }

    /**
     * Re-attaches the subscriber after 500 ms; if no subscriber exists by then, nothing happens.
     */
    public void reloadInterface(){
        mHandler.postDelayed(new Runnable() { //volvemos a mostrar el video del suscriptor con retardo
            @Override
            public void run() {
                if (mSubscriber != null) {
                    attachSubscriberView(mSubscriber);
                }
            }
        }, 500);
    }

    /**
     * A session is built only once; later calls only overwrite estado, which onConnected reads.
     */
    private void sessionConnect(String status) {
        estado=status;
        if(mSession==null){
            mSession = new Session.Builder(this, "YOUR_OPENTOK_API_KEY", Session).build();
            mSession.setSessionListener(this);
            mSession.setSignalListener(this);
            mSession.connect(Token);
        }
    }

    @Override
    public void onConnected(Session session) {
        DebugLog.log("Connected to the session.");

        // Reject and busy both send a "videocall" signal with the SignalMessage text for estado,
        // then disconnect and finish; onDisconnected will also call finish.
        if(estado.equals("reject")){
            DebugLog.log("Enviamos fin de llamada (rechazada)");
            SignalMessage message = new SignalMessage(estado);
            mSession.sendSignal("videocall", message.getMessageText());
            mSession.disconnect();
            finish();
        }else if(estado.equals("busy")){
            DebugLog.log("Enviamos usuario ocupado");
            SignalMessage message = new SignalMessage(estado);
            mSession.sendSignal("videocall", message.getMessageText());
            mSession.disconnect();
            finish();
        }else{
            // The null check keeps a second onConnected from publishing a second camera stream.
            if (mPublisher == null) {
                mPublisher = new Publisher.Builder(this).build();
                mPublisher.setPublisherListener(this);
                mSession.publish(mPublisher);
            }
        }
    }

    /**
     * Stops video, detaches views, clears listeners and destroys publisher and subscriber, then
     * nulls all three fields so a later sessionConnect would build a fresh session.
     */
    @Override
    public void onDisconnected(Session session) {
        DebugLog.log("Disconnected from the session.");

        if (mPublisher != null  ) {
            mPublisher.setPublishVideo(false);
            if(mPublisher.getView()!=null && mPublisherViewContainer!=null)
                mPublisherViewContainer.removeView(mPublisher.getView());
            mPublisher.setPublisherListener(null);
            mPublisher.destroy();
        }
        if (mSubscriber != null ) {
            mSubscriber.setSubscribeToVideo(false);
            if(mSubscriber.getView()!=null && mSubscriberViewContainer!=null)
                mSubscriberViewContainer.removeView(mSubscriber.getView());
            mSubscriber.setSubscriberListener(null);
            mSubscriber.destroy();
        }

        mPublisher = null;
        mSubscriber = null;
        mSession = null;

        finish();

    }

    /**
     * Every stream is queued, but only the first is subscribed while no subscriber exists.
     */
    @Override
    public void onStreamReceived(Session session, Stream stream) {
        if(stream!=null) mStreams.add(stream);
        if (mSubscriber == null) {
            subscribeToStream(stream);
        }
    }

    /**
     * Nothing is removed from mStreams when no subscriber exists.
     */
    @Override
    public void onStreamDropped(Session session, Stream stream) {
        if (mSubscriber != null) {
            unsubscribeFromStream(stream);
        }
    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {

    }

    /**
     * The view is not attached here; onVideoDataReceived attaches it once frames arrive.
     */
    private void subscribeToStream(Stream stream) {
        mSubscriber = new Subscriber(this, stream);
        mSubscriber.setVideoListener(this);
        mSession.subscribe(mSubscriber);

    }

    /**
     * Example: streams [A, B] while watching A; A drops, leaving [B], and B is subscribed. If B
     * drops instead, the list becomes [A] and the current subscriber stays.
     */
    private void unsubscribeFromStream(Stream stream) {
        mStreams.remove(stream);
        if (mSubscriber.getStream().getStreamId().equals(stream.getStreamId())) {
            mSubscriberViewContainer.removeView(mSubscriber.getView());
            mSubscriber = null;
            if (!mStreams.isEmpty()) {
                subscribeToStream(mStreams.get(0));
            }
        }
    }

    /**
     * Sizes the view to the display width and height in pixels at call time, so re-attaching after
     * rotation uses the new size. The publisher is re-attached afterwards so it stays on top.
     */
    private void attachSubscriberView(Subscriber subscriber) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        mSubscriberViewContainer.addView(mSubscriber.getView(), layoutParams);
        subscriber.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE,
                BaseVideoRenderer.STYLE_VIDEO_FILL);
        if(mPublisher!=null)
            attachPublisherView(mPublisher);

    }

    /**
     * The publisher is shown as a 240 by 320 pixel preview; it is removed before being added
     * because a view can have only one parent, and the container's elevation of 100 keeps it above
     * the subscriber.
     */
    private void attachPublisherView(Publisher publisher) {
        mPublisher.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE,
                BaseVideoRenderer.STYLE_VIDEO_FILL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                240, 320);
        mPublisherViewContainer.removeView(mPublisher.getView());
        mPublisherViewContainer.addView(mPublisher.getView(), layoutParams);
        mPublisherViewContainer.setZ(100.0f);
    }

    /**
     * Any session error ends the activity.
     */
    @Override
    public void onError(Session session, OpentokError opentokError) {
        DebugLog.log("Session exception: " + opentokError.getMessage());
        finish();
    }

    /**
     * Publisher errors are only logged; the call continues.
     */
    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        DebugLog.log("Publisher exception: " + opentokError.getMessage());
    }

    @Override
    public void onVideoEnabled(SubscriberKit subscriberKit, String s) {

    }

    @Override
    public void onVideoDisableWarning(SubscriberKit subscriber) {

    }

    @Override
    public void onVideoDisableWarningLifted(SubscriberKit subscriber) {

    }

    @Override
    public void onVideoDisabled(SubscriberKit subscriber, String reason) {

    }

    public void onVideoDisabled(SubscriberKit subscriberKit) {
        Log.i(LOGTAG,
                "Video quality changed. It is disabled for the subscriber.");
    }


    //This method is called when video data are available
    public void onVideoDataReceived(SubscriberKit subscriber) {
        mLoadingSub.setVisibility(View.GONE);
        Log.d("Videocalling", "onVideoDataReceived"  );
        attachSubscriberView(mSubscriber);
    }

    /**
     * The count starts at 1 in its field and is only logged.
     */
    @Override
    public void onConnectionCreated(Session session, Connection connection) {
        participantes++;
        DebugLog.log("participantes: " + participantes);

    }

    @Override
    public void onConnectionDestroyed(Session session, Connection connection) {
        participantes--;
        DebugLog.log("participantes: " + participantes);
    }

    public void sendBusy(){
    }


    /**
     * For "videocall" signals, "timeout" turns the ringing into a missed-call notification and
     * finishes, while "endcall" stops ringing, disconnects and finishes.
     */
    @Override
    public void onSignalReceived(Session session, String type, String data, Connection connection){
        DebugLog.log("type: " + type);
        DebugLog.log("data: " + data);

        if(type!=null) {
            if (type.equals("videocall")) {
                if(data.equals("timeout")){
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // The missed-call notification reuses the call notification id, so it replaces
                    // the ringing one.
                    notificationManager.cancel(LorleMexApplication.NOTIFICATION_ID_CALL);
                    mPlayer.stop();
                    repository.getConfiguration();
                    String appName = getString(R.string.missedcall);
                    NotificationCompat.Builder builderNot = new NotificationCompat.Builder(this, "default");
                    builderNot.setContentTitle(getString(R.string.videocall))
                            .setContentText(appName)
                            .setSmallIcon(R.drawable.sd_white_ic);

                    // Dismissing the missed-call notification sends this intent to a service,
                    // carrying notification-id 4.
                    Intent intentd = new Intent("com.lorlemex.android.DISMISS");
                    intentd.putExtra("notification-id", 4);
                    // FLAG_IMMUTABLE is required for pending intents on Android 12 and newer.
                    PendingIntent ppend = PendingIntent.getService(this, 0, intentd, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builderNot.setDeleteIntent(ppend);
                    NotificationManagerCompat notificationManager1 = NotificationManagerCompat.from(this);
                    notificationManager1.notify(LorleMexApplication.NOTIFICATION_ID_CALL, builderNot.build());
                    finish();
                }
                if(data.equals("endcall")){
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(LorleMexApplication.NOTIFICATION_ID_CALL);
                    mPlayer.stop();
                    mSession.disconnect();
                    finish();
                }
            }
        }
    }

    public void startVideoConference() {

        askPermissions();
    }

    /**
     * Both camera and microphone are needed; only then is the answer button shown and checkAnswer
     * started.
     */
    public void askPermissions() {

        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (Utils.hasPermissions(this, perms)) {
            answer.show();
            checkAnswer();
        } else {
            ActivityCompat.requestPermissions(this, perms, VIDEO_MIC_REQUEST_CODE);
        }
    }

    /**
     * A single denied result opens the app's system settings page and returns without showing the
     * answer button or ringing; for example grantResults [GRANTED, DENIED] ends at the settings
     * page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == VIDEO_MIC_REQUEST_CODE) {
            for (int permission : grantResults) {
                if (permission == PackageManager.PERMISSION_DENIED) {
                    DebugLog.log("PermissionResult=> Denied");
                    // open the app settings so the permission can be allowed
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    return;
                }
            }
            DebugLog.log("PermissionResult=> All Permissions Granted");
            answer.show();
            checkAnswer();
        }
    }
}
