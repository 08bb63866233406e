/*
 * Robolectric tests for Search against a local Parse server. Before each test every "Save" record
 * is deleted. Each test then stores its own listings and opens Search from the launcher. The tests
 * wait for the list adapter, find each listing's row by its model text, and compare every field.
 * They also follow a row click into Item, and check that Search shows no list when offline.
 */
package com.Taltaro.CarsSouq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Pelvovex.CarsSouq.R;
import com.google.android.gms.ads.AdView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * FIELDS and KEYS are parallel: view FIELDS[i] must show the value stored under KEYS[i].
	 */
	private static final int[] FIELDS = {R.id.txtname, R.id.txtmodel, R.id.txtcost, R.id.txtkilo,
			R.id.txtaddress, R.id.txtemail, R.id.txtphone, R.id.txtoption, R.id.txtsale};
	private static final String[] KEYS = {"name", "model", "cost", "kilo", "address", "email", "phone", "option", "sale"};

	/** A query answers 100 records at most by default: older test listings go first. */
	@Before
	public void clearListings() throws Exception {
		for (ParseObject listing : ParseQuery.getQuery("Save").setLimit(1000).find()) {
			listing.delete();
		}
	}

	private ParseObject listing(String name) throws Exception {
		ParseObject listing = new ParseObject("Save");
		for (String key : KEYS) {
			// The name key gets the plain name and every other key gets key-name. For example,
			// "car-5a" gives a model of "model-car-5a", so each listing's model is unique.
			listing.put(key, key.equals("name") ? name : key + "-" + name);
		}
		listing.save();
		return listing;
	}

	private ListView open(Search search) throws Exception {
		// Search shows the progress dialog as soon as it opens, before the query returns.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		ListView list = (ListView) search.findViewById(R.id.listView1);
		// The adapter is set only once the query has answered, so this polls until it appears.
		TestHelpers.until(() -> list.getAdapter() != null);
		return list;
	}

	/** The row that ListAdapter builds for the listing, checked field by field. */
	private View row(ListView list, ParseObject listing) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Passing a null convertView makes the adapter build a fresh row for each position.
			View row = list.getAdapter().getView(i, null, list);
			// The row is found by its model text, so the test does not depend on the order the
			// query returns.
			if (listing.getString("model").equals(text(row, R.id.txtmodel))) {
				check(row, listing);
				return row;
			}
		}
		throw new AssertionError("no row for " + listing.getString("model"));
	}

	private static void check(View view, ParseObject listing) {
		for (int i = 0; i < FIELDS.length; i++) {
			assertEquals(listing.getString(KEYS[i]), text(view, FIELDS[i]));
		}
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void listsEverySavedListingInItsRow() throws Exception {
		String name = "car-" + System.nanoTime();
		ParseObject first = listing(name + "a"), second = listing(name + "b");
		Search search = TestHelpers.start(R.id.btnSearch, Search.class);
		// The ad view must already carry a ToastAdListener when Search is created.
		assertTrue(((AdView) search.findViewById(R.id.adView)).getAdListener() instanceof ToastAdListener);
		ListView list = open(search);
		row(list, first);
		row(list, second);
	}

	@Test
	public void rowClickOpensItemWhoseUpArrowLeadsBackToSearch() throws Exception {
		String name = "car-" + System.nanoTime();
		listing(name + "a");
		ParseObject second = listing(name + "b");
		Search search = TestHelpers.start(R.id.btnSearch, Search.class);
		row(open(search), second).performClick();
		// The click only records the intent, so Item is built from it by hand.
		Intent intent = shadowOf(search).getNextStartedActivity();
		assertEquals(Item.class.getName(), intent.getComponent().getClassName());
		Item item = Robolectric.buildActivity(Item.class, intent).setup().get();
		// Item must show the same nine values as the row that opened it.
		check(item.getWindow().getDecorView(), second);
		// The host navigates up to the declared parent; Robolectric does not start it itself.
		assertTrue(shadowOf(item).clickMenuItem(android.R.id.home));
		Intent up = item.getSupportParentActivityIntent();
		assertEquals(Search.class.getName(), up.getComponent().getClassName());
	}

	@Test
	public void offlineShowsTheConnectionToastAndNoList() throws Exception {
		TestHelpers.offline();
		Search search = TestHelpers.start(R.id.btnSearch, Search.class);
		TestHelpers.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(search.getString(R.string.connection), ShadowToast.getTextOfLatestToast());
		// Offline, no query runs, so the list never gets an adapter.
		assertNull(((ListView) search.findViewById(R.id.listView1)).getAdapter());
	}
}
