/*
 * Starts AuthenticationActivity for a result as soon as it is created. When that activity returns
 * OK with a "USERID" extra, the id is stored and a background task exchanges the static request
 * token for an access token. The static service and request token are filled by
 * AuthenticationActivity, so the exchange depends on that activity having run first.
 */
package com.cyroren;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.lorlemex.android.R;

import org.scribe.model.Token;
import org.scribe.model.Verifier;
import org.scribe.oauth.OAuthService;

public class MainActivity extends FragmentActivity {

	public static OAuthService service;
	
	public static Token requestToken;
	
	/**
	 * Ties the result in onActivityResult to the launch made in launchAuthenticationActivity.
	 */
	private final int requestCode = 9119;
	
	String tokenSecret;
	String token;
	Token accessToken;
	String userId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cyroren); 
		startAuthFlow();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.requestCode) {
        	if (resultCode == RESULT_OK) {
        		Bundle bundle = intent.getExtras();
        		if (bundle != null) {
        			userId = bundle.getString("USERID");
        			// This field holds a single AsyncTask, and an AsyncTask can be executed only
        			// once, so the exchange runs once per activity instance.
        			accessTokenTask.execute((Object) null);
				}
			}
		}
	}

	AsyncTask<Object, Object, Object> accessTokenTask = new AsyncTask<Object, Object, Object>() {

		@Override
		protected Object doInBackground(Object... params) {
			try {
				// Runs in doInBackground because the exchange is a network call; the token and
				// secret are copied into fields for later use.
				accessToken = service.getAccessToken(requestToken, new Verifier(""));
				tokenSecret = accessToken.getSecret();
				token = accessToken.getToken();
			} catch (RuntimeException e) {
				// exchange failures leave the token fields unset
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
		}

	};
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
    /**
     * Catches exceptions from the launch so that onCreate still completes.
     */
    private void startAuthFlow() { 
            try { 
                    launchAuthenticationActivity(); 
            } catch (Exception e) { 
                    // launch failures are ignored
            }
    } 
    
   
    private void launchAuthenticationActivity() {
        Intent i = new Intent(this, AuthenticationActivity.class); 
        startActivityForResult(i, requestCode); 
    }
	
}
