/*
 * Drives InterstitialAdActivity through Robolectric and checks whether it shows or finishes, using
 * logs under "AppX_Interstitial". Tests press the activity's button and close the shown ad to
 * mimic a user.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.baidu.appx.BDInterstitialAd;
import com.ixralio.fingercar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdActivityTest {
	/**
	 * Passing true lets exactly one later load succeed, since makeAdAvailable adds one to a count
	 * that a successful load uses up.
	 */
	private static InterstitialAdActivity start(boolean adAvailable) {
		if (adAvailable)
			BDInterstitialAd.makeAdAvailable();
		return Robolectric.buildActivity(InterstitialAdActivity.class).setup().get();
	}

	private static long logged(String msg) {
		return ShadowLog.getLogsForTag("AppX_Interstitial").stream().filter(log -> log.msg.equals(msg)).count();
	}

	@Test
	public void buttonShowsTheLoadedAdFullScreen() {
		InterstitialAdActivity activity = start(true);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		activity.findViewById(R.id.appx_interstitial_btn).performClick();

		assertEquals(1, logged("on show"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void failedLoadHideAndButtonBeforeLoadEachFinish() {
		assertTrue(start(false).isFinishing());

		InterstitialAdActivity hidden = start(true);
		hidden.findViewById(R.id.appx_interstitial_btn).performClick();
		// Showing the ad alone must not finish the activity; only hiding it should.
		assertFalse(hidden.isFinishing());
		// Calls the shown ad's hide callback as if a user closed it.
		BDInterstitialAd.closeShownAd();
		assertTrue(hidden.isFinishing());

		// Only create() runs, so the button is pressed before a load has reported success, and the
		// activity must still finish.
		InterstitialAdActivity early = Robolectric.buildActivity(InterstitialAdActivity.class).create().get();
		early.findViewById(R.id.appx_interstitial_btn).performClick();
		assertTrue(early.isFinishing());
	}
}
