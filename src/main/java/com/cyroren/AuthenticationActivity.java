/*
 * Runs an OAuth 1.0 sign-in inside a WebView. It builds the scribe service into MainActivity's
 * static field and fetches a request token on a background thread. The authorization page is then
 * loaded on the UI thread. Each finished page URL is scanned for a userid parameter; once one
 * appears, the id goes back to the caller as the "USERID" extra with RESULT_OK and the activity
 * finishes.
 */
package com.cyroren;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlemex.android.R;

import org.scribe.builder.ServiceBuilder;

import unnamed.WithingsApi;

@SuppressLint("SetJavaScriptEnabled")
public class AuthenticationActivity extends Activity {
	final String providerName = "CYROREN";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cyroren_authentication); 
		   
        final WebView webView = (WebView) findViewById(R.id.wvAuthorise); 
        webView.getSettings().setJavaScriptEnabled(true); 
        // The client sends every finished page, redirects included, to extractUserId.
        webView.setWebViewClient(new AuthWebViewClient(webView)); 
        
        // Kept static so MainActivity can reuse the same service for the access-token exchange
        // after this activity has finished.
        MainActivity.service = new ServiceBuilder()
		.provider(WithingsApi.class)
		.apiKey(WithingsApi.getApiKey())
		.apiSecret(WithingsApi.getApiSecret())
		.build();
                

        // The token request is a blocking network call, so it runs off the UI thread; webView.post
        // moves the URL load back onto the UI thread.
        new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				final String authorizationUrl;
				try {
					MainActivity.requestToken = MainActivity.service.getRequestToken();
					authorizationUrl = MainActivity.service.getAuthorizationUrl(MainActivity.requestToken); 
				} catch (Exception e) {
					Log.e(providerName, "Could not obtain request token", e);
					// On failure the WebView stays empty and the activity does not finish, so no
					// result is returned.
					return;
				}
		        webView.post(new Runnable() {
					
					@Override
					public void run() {
				        webView.loadUrl(authorizationUrl);
					}
				});
			}
		}).start();
               
                
                
	}
	
	private void extractUserId(String url){
		try {
			final String USERID = "userid=";  
	    	// The value after the marker up to the next parameter is kept, e.g. "...?userid=42&x=1" yields "42".
	    	int begIndex = url.indexOf(USERID); 
	    	// A URL without the marker changes nothing, and the activity waits for the next page.
	    	if (begIndex != -1){ 
	    		int endIndex = url.indexOf('&', begIndex);
	    		String userId = endIndex == -1 ? url.substring(begIndex + USERID.length())
	    				: url.substring(begIndex + USERID.length(), endIndex); 
	    		Intent i = new Intent();
	    		i.putExtra("USERID", userId);
	    		setResult(RESULT_OK, i);
	    		finish();
			} 
		} catch (Exception e) {
			String message = e.getMessage();
			Log.e(providerName, message); 
			
		}
	}
	
	class AuthWebViewClient extends WebViewClient { 
		WebView webView;
		AuthWebViewClient(WebView w){
			webView = w;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) { 
			extractUserId(url);
		} 
	}
	
}
