/*
 * Speaks one text string per start request through TextToSpeech, then stops itself. onCreate
 * begins engine setup, which finishes asynchronously. onStartCommand stores the text and language
 * from the intent and speaks at once only if the engine is ready. Otherwise onInit picks a locale
 * from the stored language, registers a listener that stops the service when speech finishes or
 * fails, and speaks the stored text.
 */
package com.common.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;

import com.lorlemex.android.common.utils.DebugLog;

public class SpeechService extends Service implements TextToSpeech.OnInitListener {
	private TextToSpeech tts;
	private String text = "";
	private String language = "";
	private Handler handler;
	/**
	 * Set only after onInit accepted the locale. Until then onStartCommand just stores the text,
	 * and onInit speaks the latest text stored.
	 */
	private boolean ready;

	@Override
	public void onCreate() {
		super.onCreate();
		DebugLog.log("SpeechService onCreate");
		tts = new TextToSpeech(getApplicationContext(), this);
		handler = new Handler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DebugLog.log("SpeechService onStartCommand");

		handler.removeCallbacksAndMessages(null);

		text = intent.getStringExtra("text");
		language = intent.getStringExtra("language");

		DebugLog.log("text: " + text);
		DebugLog.log("language: " + language);

		if (ready){
			DebugLog.log("TTS ya inicializado");
			speak();
		}

		// The system does not recreate the service after killing it; only a new start request runs
		// it again.
		return Service.START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		DebugLog.log("SpeechService onDestroy");
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		DebugLog.log("SpeechService onInit");
		if (status == TextToSpeech.SUCCESS) {
			int result = -1;

			// Codes are matched exactly. "nl" and any code not listed, such as "en", both fall
			// through to Locale.US.
			if (language.equals("ca")) {
				result = this.tts.setLanguage(new Locale("ca", "ES"));
			} else if (language.equals("es")) {
				result = this.tts.setLanguage(new Locale("es", "ES"));
			} else if (language.equals("fr")) {
				result = this.tts.setLanguage(Locale.FRENCH);
			} else if (language.equals("gl")) {
				result = this.tts.setLanguage(new Locale("glg"));
			} else if (language.equals("de")) {
				result = this.tts.setLanguage(Locale.GERMAN);
			} else if (language.equals("it")) {
				result = this.tts.setLanguage(Locale.ITALIAN);
			} else if (language.equals("pt")) {
				result = this.tts.setLanguage(new Locale("por"));
			} else if (language.equals("nl")) {
				result = this.tts.setLanguage(Locale.US);
			} else if (language.equals("eu")) {
				result = this.tts.setLanguage(new Locale("eus"));
			} else {
				result = this.tts.setLanguage(Locale.US);
			}

			tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
				@Override
				public void onStart (String utteranceId) {

				}

				@Override
				public void onDone (String utteranceId) {
					// Stopping after one utterance ends the service. The next start request
					// recreates it and waits for a fresh onInit.
					SpeechService.this.stopSelf();
				}

				@Override
				public void onError (String utteranceId) {
					SpeechService.this.stopSelf();
				}
			});

			DebugLog.log("result: " + result);

			// Speaks only if voice data for the locale is available. Otherwise the service stops
			// itself.
			if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
				speak();
				ready = true;
			} else {
				stopSelf();
			}
		} else {
			stopSelf();
		}
	}


	private void speak() {
		if (tts != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				DebugLog.log("empieza a hablar 21");
				// The id is the same for every utterance from this service instance.
				String utteranceId = this.hashCode() + "sd";
				DebugLog.log(text + " / " + utteranceId);
				// QUEUE_FLUSH drops any speech still playing, so a new request cuts off the
				// previous one.
				tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
			} else {
				DebugLog.log("empieza a hablar 20");
				HashMap<String, String> map = new HashMap<>();
				// Before API 21 the utterance id goes in the params map under the "utteranceId"
				// key. Without an id the progress listener gets no callbacks, and the service
				// would never stop itself.
				map.put("utteranceId", "vozlectura");
				DebugLog.log(text);
				tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service runs only through start requests.
		return null;
	}
}
