/*
 * Robolectric tests that drive the AddCars form against a local Parse server. Each test fills the
 * form, presses save and waits for the toast that ends the attempt. Where needed, it then queries
 * the "Save" class to see what was stored. The tests cover a normal save, a blank field, a save
 * the server refuses through class permissions, and a device with no network.
 */
package com.Taltaro.CarsSouq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.Pelvovex.CarsSouq.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddCarsTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own AddCars, opened from
	 * the launcher button.
	 */
	private final AddCars add = TestHelpers.start(R.id.btnAdd, AddCars.class);

	private String fill(String phone) {
		// The nanoTime suffix makes each model unique, so a query by model finds only this test's
		// record.
		String model = "model-" + System.nanoTime();
		text(R.id.etModel).setText(model);
		text(R.id.etCost).setText("9000");
		text(R.id.etKilo).setText("120000");
		text(R.id.etAddress).setText("Main street");
		text(R.id.etPhone).setText(phone);
		text(R.id.etEmail).setText("a@b.c");
		((Spinner) add.findViewById(R.id.spnName)).setSelection(2);
		((Spinner) add.findViewById(R.id.spnModel)).setSelection(1);
		((Spinner) add.findViewById(R.id.spnSale)).setSelection(1);
		return model;
	}

	private EditText text(int id) {
		return (EditText) add.findViewById(id);
	}

	private String save() throws Exception {
		// A real phone number makes every field non-blank, so pressing save goes on to the
		// backend.
		String model = fill("555 1234");
		add.findViewById(R.id.btnSave).performClick();
		// The progress dialog must already be showing right after the click, before the backend
		// answers.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// The toast is the one signal that the attempt has finished, whether it succeeded, was
		// refused or found no network.
		TestHelpers.until(() -> ShadowToast.getTextOfLatestToast() != null);
		return model;
	}

	/** Sets who may do what on the backend's "Save" class; POST creates the class where it is missing. */
	private static int permissions(String method, String rights) throws Exception {
		// This is the schema endpoint of the local server; the master key lets the request change
		// class permissions.
		HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse/schemas/Save").openConnection();
		http.setRequestMethod(method);
		http.setDoOutput(true);
		http.setRequestProperty("X-Parse-Application-Id", "YOUR_PARSE_APPLICATION_ID");
		http.setRequestProperty("X-Parse-Master-Key", "LOCAL_MASTER_KEY");
		http.setRequestProperty("Content-Type", "application/json");
		http.getOutputStream().write(("{\"classLevelPermissions\":" + rights + "}").getBytes("UTF-8"));
		// Only the status code is returned; the response body is never read.
		return http.getResponseCode();
	}

	private List<ParseObject> stored(String... models) throws Exception {
		// Matches records whose model equals any of the given models; find blocks until the server
		// answers.
		return ParseQuery.getQuery("Save").whereContainedIn("model", Arrays.asList(models)).find();
	}

	@Test
	public void savesEachListingToTheBackendAndResetsTheForm() throws Exception {
		String first = save();
		assertEquals("has been saved", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.etModel).getText().toString());
		assertEquals(0, ((Spinner) add.findViewById(R.id.spnName)).getSelectedItemPosition());
		String second = save();
		// Saving runs in the background, so this polls until both records can be queried.
		TestHelpers.until(() -> stored(first, second).size() == 2);
		ParseObject saved = stored(first).get(0);
		// With the spinner positions set in fill (2, 1, 1), the stored values are "Nissan", "Half
		// option" and "For Rent".
		assertEquals("Nissan", saved.getString("name"));
		assertEquals("Half option", saved.getString("option"));
		assertEquals("For Rent", saved.getString("sale"));
		assertEquals("9000", saved.getString("cost"));
		assertEquals("120000", saved.getString("kilo"));
		assertEquals("Main street", saved.getString("address"));
		assertEquals("555 1234", saved.getString("phone"));
		assertEquals("a@b.c", saved.getString("email"));
	}

	@Test
	public void blankFieldShowsTheAlertAndSavesNothing() throws Exception {
		// A phone made only of a space counts as blank, which triggers the alert.
		String model = fill(" ");
		add.findViewById(R.id.btnSave).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		ShadowAlertDialog shadow = org.robolectric.Shadows.shadowOf(alert);
		assertEquals(add.getString(R.string.TitleAlert), shadow.getTitle().toString());
		assertEquals(add.getString(R.string.MessageAlert), shadow.getMessage().toString());
		assertEquals(add.getString(R.string.OkAlert), alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// No progress dialog means the save was stopped before any request was sent.
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertEquals(0, stored(model).size());
	}

	@Test
	public void refusedSaveIsNotReportedAsSavedAndKeepsTheEntries() throws Exception {
		// The result is ignored because this only creates the class when it is missing.
		permissions("POST", "{}");
		// Empty permissions deny create to everyone, so the app's save is refused.
		assertEquals(200, permissions("PUT", "{}"));
		try {
			String model = save();
			assertNotEquals("has been saved", ShadowToast.getTextOfLatestToast());
			assertEquals(model, text(R.id.etModel).getText().toString());
		} finally {
			// The finally block reopens every operation to everyone, so later tests can write and
			// delete listings again.
			permissions("PUT", "{\"find\":{\"*\":true},\"get\":{\"*\":true},\"count\":{\"*\":true},\"create\":{\"*\":true},"
					+ "\"update\":{\"*\":true},\"delete\":{\"*\":true},\"addField\":{\"*\":true},\"protectedFields\":{\"*\":[]}}");
		}
	}

	@Test
	public void offlineShowsTheConnectionToastAndKeepsTheEntries() throws Exception {
		// The network has to be removed before save() clicks the button.
		TestHelpers.offline();
		String model = save();
		assertEquals(add.getString(R.string.connection), ShadowToast.getTextOfLatestToast());
		assertEquals(model, text(R.id.etModel).getText().toString());
		// Position 2 is the one fill selected, which shows the form was not reset.
		assertEquals(2, ((Spinner) add.findViewById(R.id.spnName)).getSelectedItemPosition());
	}
}
