/*
 * Checks that each launcher button opens its screen, that the opened screen has its main view, and
 * that pressing the home (up) item finishes it.
 */
package com.Taltaro.CarsSouq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.Pelvovex.CarsSouq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void buttonsOpenEachScreenAndUpFinishesIt() {
		back(TestHelpers.start(R.id.btnAdd, AddCars.class), R.id.btnSave);
		back(TestHelpers.start(R.id.btnSearch, Search.class), R.id.listView1);
	}

	private void back(Activity opened, int view) {
		assertNotNull(opened.findViewById(view));
		// clickMenuItem returns true only if the activity handled the item.
		assertTrue(shadowOf(opened).clickMenuItem(android.R.id.home));
		assertTrue(opened.isFinishing());
	}
}
