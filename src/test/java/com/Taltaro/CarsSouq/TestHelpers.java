/*
 * Opens screens the way a user would, waits on background work, and cuts the network for the
 * tests.
 */
package com.Taltaro.CarsSouq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Test helpers: opening a screen from the launcher, waiting, and taking the network away. */
final class TestHelpers {
	static <T extends Activity> T start(int button, Class<T> screen) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Going through the launcher button means the test uses the intent the button itself
		// builds.
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void until(Callable<Boolean> done) throws Exception {
		// Each wait gets a 20-second deadline before the test fails as timed out.
		long end = System.currentTimeMillis() + 20000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Idling the main looper runs callbacks posted from background work; the sleep gives
			// background threads time to answer.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	static void offline() {
		// With no active network info, CheckConnection.checkNow returns false.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}
}
