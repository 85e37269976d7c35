// Stand-in for the legacy AdMob SDK (no registry serves it). There is no ad network here: a load
// answers later on the main thread, and fails unless a test has made an ad available.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private static int availableAds = 0;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable answer = this::answer;
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId, boolean shortTimeout) {
	}

	/** For tests only: the next load receives an ad. */
	public static void makeAdAvailable() {
		availableAds++;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** One load at a time: a new load replaces a pending one. */
	public void loadAd(AdRequest request) {
		stopLoading();
		handler.post(answer);
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			ready = false;
			if (listener != null)
				listener.onPresentScreen(this);
		}
	}

	public void stopLoading() {
		handler.removeCallbacks(answer);
	}

	private void answer() {
		ready = availableAds > 0;
		if (ready)
			availableAds--;
		if (listener == null)
			return;
		if (ready)
			listener.onReceiveAd(this);
		else
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NETWORK_ERROR);
	}
}
