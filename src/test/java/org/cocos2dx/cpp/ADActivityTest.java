/*
 * Drives ADActivity through Robolectric and checks its behaviour from window flags, view
 * visibility, finishing state and messages logged under the tag "test". Each case builds a fresh
 * activity through start, after optionally making one ad available to the next load. Log counts
 * show how often each ad callback ran.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.ads.InterstitialAd;
import com.ixralio.fingercar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ADActivityTest {
	/**
	 * Pass true so exactly one later load succeeds; makeAdAvailable adds one to a static count
	 * that each successful load uses up.
	 */
	private static ADActivity start(boolean adAvailable) {
		if (adAvailable)
			InterstitialAd.makeAdAvailable();
		return Robolectric.buildActivity(ADActivity.class).setup().get();
	}

	private static long logged(String msg) {
		// Counts exact matches, so tests check how many times a callback logged, not merely
		// whether it did.
		return ShadowLog.getLogsForTag("test").stream().filter(log -> log.msg.equals(msg)).count();
	}

	@Test
	public void showsTheArrivingAdFullScreen() {
		ADActivity activity = start(true);

		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.findViewById(R.id.layout).isShown());
		assertEquals(1, logged("SucFailInterstitial onPresentScreen"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void finishesOnTheThirdFailedLoad() {
		ADActivity activity = start(false);

		assertTrue(activity.isFinishing());
		// With no ad available, the activity is expected to keep loading until the third failure
		// and then finish without presenting anything.
		assertEquals(3, logged("SucFailInterstitial onFailedToReceiveAd2"));
		assertEquals(0, logged("SucFailInterstitial onPresentScreen"));
	}

	@Test
	public void dismissBackKeyAndTapEachFinish() {
		ADActivity dismissed = start(true);
		dismissed.onDismissScreen(null);
		assertTrue(dismissed.isFinishing());

		ADActivity backed = start(true);
		backed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(backed.isFinishing());
		// A second back or a tap before the finishing screen is destroyed.
		backed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		backed.findViewById(R.id.layout).performClick();

		ADActivity tapped = start(true);
		tapped.findViewById(R.id.layout).performClick();
		assertTrue(tapped.isFinishing());
	}
}
