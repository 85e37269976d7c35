// Stand-in for Baidu's AppX ad SDK (no registry serves it). There is no ad network here: a load
// answers later on the main thread, and fails unless a test has made an ad available.
package com.baidu.appx;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class BDInterstitialAd {
	public interface InterstitialAdListener {
		void onAdvertisementDataDidLoadSuccess();

		void onAdvertisementDataDidLoadFailure();

		void onAdvertisementViewDidShow();

		void onAdvertisementViewDidClick();

		void onAdvertisementViewDidHide();

		void onAdvertisementViewWillStartNewIntent();
	}

	private static int availableAds = 0;
	private static BDInterstitialAd shownAd;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private InterstitialAdListener listener;
	private boolean loaded;

	public BDInterstitialAd(Activity activity, String appKey, String slotId) {
	}

	/** For tests only: the next load receives an ad. */
	public static void makeAdAvailable() {
		availableAds++;
	}

	/** For tests only: a person closes the shown ad. */
	public static void closeShownAd() {
		BDInterstitialAd ad = shownAd;
		shownAd = null;
		if (ad != null)
			ad.listener.onAdvertisementViewDidHide();
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		handler.post(() -> {
			loaded = availableAds > 0;
			if (loaded) {
				availableAds--;
				listener.onAdvertisementDataDidLoadSuccess();
			} else {
				listener.onAdvertisementDataDidLoadFailure();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void showAd() {
		if (loaded) {
			loaded = false;
			shownAd = this;
			listener.onAdvertisementViewDidShow();
		}
	}
}
