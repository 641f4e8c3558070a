/*
 * Activity that shows the menu layout and speaks a greeting once TextToSpeech reports success. A
 * new engine is created, and the old one shut down, on every onResume. The engine is stopped in
 * onPause and shut down and cleared in onDestroy, so the greeting repeats after each resume.
 */
package com.lorlemex.android.utils;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.lorlemex.android.R;

public class TextSpeech extends Activity implements TextToSpeech.OnInitListener {
 
    TextToSpeech tts;
    boolean ready=false; 
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         
        setContentView(R.layout.menu);
        ready = true;
        // The engine is only created in onResume
        if (tts != null) {
            // On first creation tts is still null here, because onResume runs after onCreate.
            tts.speak("Welcome again, Alex", TextToSpeech.QUEUE_FLUSH, null);
        }
    }
 
    @Override
    public void onPause() {
        super.onPause();
        // Exceptions from stopping the engine are ignored.
        try {
            if (tts != null) {
                tts.stop();
                ready = false;
            }
        } catch (Exception e) { }
    }
 
    @Override
    public void onResume() {
        super.onResume();
        if (tts != null) {
            tts.shutdown();
        }
        // Built on the application context; onInit arrives asynchronously, after this returns.
        tts = new TextToSpeech(this.getApplicationContext(), this);
    }
 
    @Override
    public void onDestroy() {
        super.onDestroy();
 
        try {
            if (tts != null) {
                tts.shutdown();
                tts = null;
            }
        } catch (Exception e) { }
    }
 	
    @Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) { 
		    ready = true;
		    // QUEUE_FLUSH drops anything still queued before speaking.
		    tts.speak("Hello Sam Rivers " 
		            + "How are you " 
		             + "How is going your job", TextToSpeech.QUEUE_FLUSH, null);
		} 
	} 
}
