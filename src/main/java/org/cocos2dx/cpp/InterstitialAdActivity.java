/*
 * Loads an AppX interstitial ad when the activity is created and shows it when the user presses
 * the button on the interstitial layout. The activity finishes when loading fails, when the shown
 * ad is hidden, or when the button is pressed before the ad has loaded. The anonymous ad listener
 * and click handler both reach the activity through the activity field.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.baidu.appx.BDInterstitialAd;
import com.baidu.appx.BDInterstitialAd.InterstitialAdListener;
import com.ixralio.fingercar.R;

public class InterstitialAdActivity extends Activity {
	
	private static String TAG = "AppX_Interstitial";
	
	private BDInterstitialAd appxInterstitialAdView;
	
	private Button appxInterstitialBtn; // 跳转按钮
	
	/**
	 * Holds this activity for the anonymous listeners, where a bare this would refer to the
	 * listener object.
	 */
	private Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
        setContentView(R.layout.interstitial);
        
        activity = this;
        
        appxInterstitialAdView = new BDInterstitialAd(this, "YOUR_APP_KEY", "YOUR_AD_SLOT_ID");
        appxInterstitialAdView.setAdListener(new InterstitialAdListener() {
			// A successful load only logs here; the ad appears only after the button press.
			public void onAdvertisementDataDidLoadSuccess() {
				Log.e(TAG, "load success");
				
				
			}

			public void onAdvertisementDataDidLoadFailure() {
				Log.e(TAG, "load failure");
				
				activity.finish();
			}

			public void onAdvertisementViewDidShow() {
				Log.e(TAG, "on show");
				
				
			}

			public void onAdvertisementViewDidClick() {
				Log.e(TAG, "on click");
				
			}

			public void onAdvertisementViewDidHide() {
				Log.e(TAG, "on hide");
				
				activity.finish();
			}

			public void onAdvertisementViewWillStartNewIntent() {
				Log.e(TAG, "leave");
				
			}
		});
        appxInterstitialAdView.loadAd();
        appxInterstitialBtn = findViewById(R.id.appx_interstitial_btn);
		appxInterstitialBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// If the ad is not loaded, a new load is requested but the activity still finishes
				// at once, so the user leaves without seeing an ad.
				if (appxInterstitialAdView.isLoaded()) {
					appxInterstitialAdView.showAd();
				} else {
					Log.i(TAG, "AppX Interstitial Ad is not ready");
					appxInterstitialAdView.loadAd();
					activity.finish();
				}
			}
		});

    }
}
