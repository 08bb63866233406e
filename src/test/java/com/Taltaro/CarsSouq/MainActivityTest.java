package com.Taltaro.CarsSouq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.Pelvovex.CarsSouq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void buttonsOpenEachScreenAndUpFinishesIt() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		check(main, R.id.btnAdd, AddCars.class, R.id.btnSave);
		check(main, R.id.btnSearch, Search.class, R.id.listView1);
	}

	private void check(MainActivity main, int button, Class<? extends Activity> screen, int view) {
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
		assertNotNull(opened.findViewById(view));
		assertTrue(shadowOf(opened).clickMenuItem(android.R.id.home));
		assertTrue(opened.isFinishing());
	}
}
