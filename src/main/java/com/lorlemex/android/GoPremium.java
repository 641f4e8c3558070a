/*
 * Offers and shows a premium subscription, choosing the status screen or the upgrade offer from
 * the screen extra in onCreate. The offer binds Google Play's in-app billing service;
 * BillingConnection stores the binder in billingService and calls checkSubscriptions.
 * checkSubscriptions records an iatoken preference for a premium item or, when no purchase list
 * arrives, asks the server's register/status and lets StatusCallback store the returned token.
 * onActivityResult records a fresh purchase locally and reports it signed to register/premium.
 * onDestroy unbinds only while billingService is set.
 */
package com.lorlemex.android;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.dataframework.a_2;
import com.android.dataframework.b;
import com.loopj.android.http.RequestParams;
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.lorlemex.android.utils.TokenCodec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GoPremium extends GAnalyticsActivity {
	
	/**
	 * Set in onServiceConnected and cleared in onServiceDisconnected; BuyClickListener and
	 * onDestroy test it for null before use.
	 */
	com.android.a.a.a_2 billingService;
	/**
	 * Created once in the constructor so the same object reaches bindService and unbindService, as
	 * Android needs for unbinding.
	 */
	ServiceConnection serviceConnection;
	/**
	 * onActivityResult handles only results carrying this request code.
	 */
	private final int REQUEST_CODE_BUY = 11111;
	/**
	 * Loaded in onCreate; the strings it gives for username and apikey go with both server
	 * requests.
	 */
	b user;
	
	public GoPremium() {
		serviceConnection = new BillingConnection(this);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Defaults to the upgrade offer; only the exact value premium selects the status screen.
        String screen = "upgrade";
        Bundle extras = getIntent().getExtras();
        if (extras != null)
			screen = extras.getString("screen");
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Init DB
        try {
            a_2.b().a(this, "com.lorlemex.android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        user = a_2.b().b("user", "", "");
        
        if (screen.equals("premium")) {
        	setContentView(R.layout.premium);
        	showPremiumStatus();
        } else {
	        setContentView(R.layout.upgrade);
	        showUpgradeOffer();
        }
  	}
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingService != null)
            unbindService(serviceConnection);
        a_2.b().a();
    }
    
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	if (requestCode == REQUEST_CODE_BUY) {
    		int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

	        // The purchase JSON's productId decides the work: only premium is recorded and sent,
	        // any other sku is just logged.
	        if (resultCode == RESULT_OK) {
	            try {
	                JSONObject jo = new JSONObject(purchaseData);
	                String sku = jo.getString("productId");
	                if (sku.equals("premium")) {
	                	// Store the premium token with the purchase time
	                	long time = AppPrefs.currentTime();
	                	// The token text joins YES, the purchase time twice and 0 with |;
	                	// showPremiumStatus later reads the second field as the start. An encoding
	                	// error is printed and the server call still goes ahead.
	                	TokenCodec tc = new TokenCodec();
            			try {
	                		AppPrefs.putString(this, "iatoken", 
	                			TokenCodec.asString(tc.encode("YES|"+String.valueOf(time)+"|"+String.valueOf(time)+"|0"))
	                    	);
            			} catch (Exception e) {
            				e.printStackTrace();
            			}
            			
            			// For sku premium and time 1234 the salt is premium1234GooglePlay,
            			// matching the sku, time and type parameters sent with it.
            			final String salt = sku+String.valueOf(time)+"GooglePlay";
	                	String url = "register/premium";
	                	RequestParams params = new RequestParams();
	                	params.put("sku", sku);
	                	params.put("time", String.valueOf(time));
	                	params.put("type", "GooglePlay");
	                	params.put("username", user.b("username"));
	                	ApiClient client = new ApiClient(user.b("username"), user.b("apikey"), null, this);
	                	client.postSigned(url, params, null, salt, new RegisterPremiumCallback(this));
	                }
	                AppLog.log("You have bought the " + sku + ". Excellent choice,  adventurer!");
	            }
	            catch (JSONException e) {
	            	AppLog.log("Failed to parse purchase data.");
	                e.printStackTrace();
	            }
	        }
    	}
    	
	}
    
    
    /**
     * Decodes iatoken and reads its second |-separated field as seconds, multiplied by 1000 for
     * Date; a decode failure sets the status to NO. The date is formatted dd-MM-yyyy in the
     * default time zone and shown in premiumstart.
     */
    private void showPremiumStatus(){
    	// Get status
    	String status;
	    TokenCodec tc = new TokenCodec();
	    try {
	    	status = new String(tc.decode(AppPrefs.getString(this, "iatoken")));
	    } catch (Exception e) {
	    	status = "NO";
			e.printStackTrace();
		}
	       
	    String parameters[] = status.split("\\|");
	    // Get sub status
	    String from = parameters[1];
	    long artime = AppPrefs.parseLong(from);
	    long unixSeconds = artime;
	    Date date = new Date(unixSeconds*1000L); // *1000 is to convert seconds to milliseconds
	    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy"); // the format of your date
	    String formattedDate = sdf.format(date);
	    System.out.println(formattedDate);
	    
		((TextView)findViewById(R.id.premiumstart)).setText(getString(R.string.premiumstart) + " " + formattedDate);
    }
    
    
    
    private void showUpgradeOffer(){

    	// The store package is set because bindService needs an explicit intent; BIND_AUTO_CREATE
    	// starts the service if needed, and the binder arrives later in BillingConnection, not
    	// here.
    	bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), serviceConnection, Context.BIND_AUTO_CREATE);

    	TextView buy = (TextView)findViewById(R.id.buytext);
    	buy.setShadowLayer(1, 0.0f, 0.0f, 0xFF000000);
    	
    	ImageView buyg = (ImageView)findViewById(R.id.buy);
    	Animation pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
    	buyg.startAnimation(pulse);
    	
    	buyg.setOnClickListener(new BuyClickListener(this));
    }
    
    
    
    
    /**
     * Asks the bound service for subs purchases and reads the reply Bundle: RESPONSE_CODE must be
     * 0, then the item, data and signature lists are walked together by index, so they must be of
     * equal length. Each premium item sets btnPremium to the support text and stores a token whose
     * second field is the receipt text.
     */
    final void checkSubscriptions() {
        // Stays true while no purchase list was received
        boolean locked = true;
     
        try {
            Bundle purchases = billingService.a(3, "com.lorlemex.android", "subs", null);
            if (purchases != null && purchases.getInt("RESPONSE_CODE") == 0) {
                final ArrayList<String> purchaseList = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                final ArrayList<String> receiptList = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                final ArrayList<String> signatureList = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                // Any non-empty list clears locked, even one without a premium item, so the server
                // is not asked; a RemoteException clears it too.
                if (receiptList.size() > 0) {
                    for (int i = 0; i < receiptList.size(); ++i) {
                        final String receipt = receiptList.get(i);
                        final String signature = signatureList.get(i);
                        final String purchase = purchaseList.get(i);
                        AppLog.log("purchaseData: " + receipt);
                        AppLog.log("signature: " + signature);
                        AppLog.log("sku: " + purchase);
                        if (purchase.equals("premium")) {
                            // User is subscribed
                            TokenCodec tc = new TokenCodec();
	            			try {
		            			((Button)findViewById(R.id.btnPremium)).setText(R.string.support);
		                		AppPrefs.putString(this, "iatoken", 
		                			TokenCodec.asString(tc.encode("YES|"+receipt+"|"+String.valueOf(AppPrefs.currentTime())+"|0"))
		                    	);
	            			} catch (Exception e) {
	            				e.printStackTrace();
	            			}
                        } 
                    }
                    locked = false;
                } else {
                    AppLog.log("No hay subscripciones activas");
                }
            } else {
                AppLog.log("No hay subscripciones activas");
            }
        }
        catch (RemoteException e) {
            e.printStackTrace();
            locked = false;
        } 
	    // The time string goes both into the params and as the third argument of post, and
	    // StatusCallback stores whatever iatoken comes back.
	    if (locked) {
	    	String time = String.valueOf(AppPrefs.currentTime());
        	RequestParams params = new RequestParams();
        	params.put("time", time);
        	params.put("username", user.b("username"));
        	ApiClient client = new ApiClient(user.b("username"), user.b("apikey"), null, this);
        	client.post("register/status", params, time, new StatusCallback(this));
	    }
	    
    }
    

	/** Keeps the store's billing service while bound and asks it for the subscriptions. */
	static class BillingConnection implements ServiceConnection {
		/**
		 * Held so the callbacks can set the activity's billingService and run checkSubscriptions
		 * on it.
		 */
		private final GoPremium activity;

		BillingConnection(GoPremium activity) {
			this.activity = activity;
		}

		@Override
		public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
			// billingService must be assigned before checkSubscriptions, which uses it straight
			// away.
			activity.billingService = com.android.a.a.a_2.b(service);
			activity.checkSubscriptions();
		}

		@Override
		public void onServiceDisconnected(android.content.ComponentName name) {
			// After a disconnect the null value makes buy clicks do nothing and keeps onDestroy
			// from unbinding.
			activity.billingService = null;
		}
	}

	/** Asks the store again; without its billing service nothing can be bought. */
	static class BuyClickListener implements android.view.View.OnClickListener {
		private final GoPremium activity;

		BuyClickListener(GoPremium activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			if (activity.billingService != null) {
				activity.checkSubscriptions();
			}
		}
	}

	/** The server's answer to a purchase record: only logged. */
	static class RegisterPremiumCallback extends com.loopj.android.http.TextHttpResponseHandler {
		RegisterPremiumCallback(GoPremium activity) {
		}

		@Override
		public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
			AppLog.log("register/premium: " + response);
		}

		@Override
		public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable error) {
			AppLog.log("register/premium failed: " + statusCode);
		}
	}

	/** The server's subscription status: kept as it comes, as the premium token. */
	static class StatusCallback extends com.loopj.android.http.TextHttpResponseHandler {
		private final GoPremium activity;

		StatusCallback(GoPremium activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
			try {
				// optString yields an empty string when the key is missing, so such a reply leaves
				// the stored token unchanged; a non-JSON reply is only logged.
				String token = new JSONObject(response).optString("iatoken");
				if (token.length() > 0) {
					AppPrefs.putString(activity, "iatoken", token);
				}
			} catch (JSONException e) {
				AppLog.log("register/status: " + e);
			}
		}

		@Override
		public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable error) {
			AppLog.log("register/status failed: " + statusCode);
		}
	}
}
