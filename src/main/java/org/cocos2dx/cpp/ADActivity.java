/*
 * Shows a full-screen interstitial ad in its own activity and closes when the ad is dismissed,
 * when loading fails too many times, or when the user presses back or taps the layout. onCreate
 * starts a load and calls showAd. onReceiveAd shows the ad as soon as it arrives, while
 * onFailedToReceiveAd retries until AD_Error_Max_Count failures in a row. The back, tap and
 * dismiss exits clear the ad's listener before finishing, so late callbacks do not reach the
 * closing activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import com.ixralio.fingercar.R;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;

public class ADActivity  extends Activity implements AdListener,OnClickListener{
	
	// 广告位id
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	/**
	 * Counts consecutive load failures for the current ad. It is reset to zero after a show or
	 * when giving up. Any value above zero tells showAd that a retry chain is already running.
	 */
	private int AD_current_count = 0;					
	/**
	 * With 3, the first and second failures each trigger a new request, and the third finishes the
	 * activity.
	 */
	private static int AD_Error_Max_Count = 3;			
	
	private InterstitialAd interstitialAd;
	
	
	/**
     * Called when the activity is first created.
     * 
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_admob);
		// The listener is set before loadAd so the receive and failure callbacks for this load
		// reach the activity.
		interstitialAd = new InterstitialAd(ADActivity.this, AD_UNIT_ID, false);
		interstitialAd.setAdListener(this);
		
		AD_current_count = 0;
		AdRequest adRequest = new AdRequest();
        interstitialAd.loadAd(adRequest);
        
        
      //layout不会获得Click事件 ，添加代码 
        View myView=findViewById(R.id.layout); 
        // Tapping anywhere on the root layout closes the activity through onClick.
        myView.setOnClickListener(this); 
        // Runs right after the load request. If the ad is not ready yet, it asks again, and
        // display then relies on onReceiveAd.
        showAd();
    }

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// interstitialAd is set to null after this, so a second back or a tap before destroy
			// skips it; clearing the listener first keeps callbacks from arriving.
			if(interstitialAd != null){
				interstitialAd.stopLoading();
				interstitialAd.setAdListener(null);
				interstitialAd = null;
			}
			finish();
			return false;
		}else {
			return super.onKeyDown(keyCode, event);
		}
		
	}
	
	public void showAd(){
		Log.e("test" , "SucFailInterstitial ShowAd");
		if(interstitialAd.isReady()){
			Log.e("test" , "SucFailInterstitial isReady");
			interstitialAd.show();
			AD_current_count = 0;
		}else {
			// A nonzero failure count means onFailedToReceiveAd has already issued a retry, so no
			// second request is started here.
			if(AD_current_count > 0)
				return ;

			Log.e("test" , "SucFailInterstitial is Not Ready");
    		AdRequest adRequest = new AdRequest();
            interstitialAd.loadAd(adRequest);
		}
		Log.e("test" , "SucFailInterstitial Show end");
	}
	
	public void onDismissScreen(Ad ad){
		Log.e("test", "SucFailInterstitial onDismissScreen");
		
		interstitialAd.stopLoading();
		interstitialAd.setAdListener(null);
		interstitialAd = null;
		finish();
	}
	
	public void onFailedToReceiveAd(Ad ad, ErrorCode errorCode){
		Log.e("test" , "SucFailInterstitial onFailedToReceiveAd1");
		// Callbacks for any ad object other than the one held here are ignored.
		if(interstitialAd == ad){
			AD_current_count ++ ;
			Log.e("test" , "SucFailInterstitial onFailedToReceiveAd2");
			Log.e("test" , "SucFailInterstitial AD_current_count = " + AD_current_count);
			if(AD_current_count >= AD_Error_Max_Count){
				Log.e("test" , "SucFailInterstitial Max return ");
				interstitialAd.stopLoading();
				AD_current_count = 0;
				finish();
				return;
			}
			Log.e("test" , "SucFailInterstitial retry ");
    		AdRequest adRequest = new AdRequest();
            interstitialAd.loadAd(adRequest);
		}
	}
	
	public void onLeaveApplication(Ad ad){
		Log.e("test", "SucFailInterstitial onLeaveApplication");
	}
	
	public void onPresentScreen(Ad ad){
		Log.e("test", "SucFailInterstitial onPresentScreen");
	}
	
	public void onReceiveAd(Ad ad){
		Log.e("test", "SucFailInterstitial onReceiveAd1");
		if(ad == interstitialAd){
			Log.e("test" , "SucFailInterstitial onReceiveAd2");
			
			if(interstitialAd.isReady()){
				interstitialAd.show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) 
		{
			// Only the root layout id is handled; clicks from any other view do nothing.
			case R.id.layout:
				Log.e("test", "RewardInterstitial onDismissScreen");	
				if(interstitialAd != null){
					interstitialAd.stopLoading();
					interstitialAd.setAdListener(null);
					interstitialAd = null;
				}
				finish();
				break;
		}
	}
}
