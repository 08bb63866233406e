/*
 * Loads every listing stored in the Parse class "Save" and shows it in a list. onCreate requests a
 * banner ad, then starts the background task. The task shows a dialog, runs the query off the main
 * thread, and turns each result into a Cars object. When it finishes it either attaches a
 * ListAdapter over those Cars or shows a toast with the reason. The up arrow closes the screen.
 */
package com.Taltaro.CarsSouq;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.Pelvovex.CarsSouq.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class Search extends ActionBarActivity{
	private List<ParseObject> ob;
	private ProgressDialog mProgressDialog;
	private ListAdapter adapter;
	private ListView listview;
	/**
	 * Replaced by a fresh list each time the task runs; the adapter is handed this list.
	 */
	private List<Cars> carsearch=null;
	private AdView mAdview;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_search);
	//adview
	mAdview=(AdView) findViewById(R.id.adView);
	AdRequest adRequest=new AdRequest.Builder().build();
	mAdview.loadAd(adRequest);
	// Ad events go to ToastAdListener, which takes no action on any of them.
	mAdview.setAdListener(new  ToastAdListener(this));
	// The query starts on every creation of the activity, so a rotation or reopening fetches the
	// whole table again.
	new RemoteDataTask().execute();
	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	 return super.onCreateOptionsMenu(menu);
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	if(item.getItemId()==android.R.id.home){
		finish();
	}
	return true;

}
private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
	private ParseException error;
    
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Create a progressdialog
		mProgressDialog = new ProgressDialog(Search.this);
		// Set progressdialog title
		mProgressDialog.setTitle(R.string.searchp);
		// Set progressdialog message
		mProgressDialog.setMessage("Loading");
		mProgressDialog.setIndeterminate(true);
		// Show progressdialog
		mProgressDialog.show();
		 
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Create the array
		carsearch = new ArrayList<Cars>();
		try {
			// Locate the class table named "Save" in Parse
			ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
					"Save");

			// find blocks this worker thread until the server replies; no constraint is set, so
			// every record it returns becomes a row.
			ob = query.find();
			for (ParseObject listing : ob) {
				Cars car = new Cars();
				// Each value is cast to String, matching how AddCars stores every field, cost and
				// kilo included.
				car.setName((String) listing.get("name"));
				car.setModel((String) listing.get("model"));
				car.setCost((String) listing.get("cost"));
				car.setKilo((String) listing.get("kilo"));
				car.setAddress((String) listing.get("address"));
				car.setEmail((String) listing.get("email"));
				car.setPhone((String) listing.get("phone"));
				car.setOption((String) listing.get("option"));
				car.setSale((String) listing.get("sale"));
				carsearch.add(car);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			// Only find throws ParseException here, and it does so before the loop runs, so on
			// failure carsearch stays empty and error decides the outcome.
			error=e;
		}
		return null;
	}


	@Override
	protected void onPostExecute(Void result) {
		// Close the progressdialog
		mProgressDialog.dismiss();
		// The list is attached only when checkNow reports a connection and the query succeeded.
		// Otherwise a toast appears and the fetched rows are not shown.
		CheckConnection check=new CheckConnection();
		Boolean conn=check.checkNow(getApplicationContext());
		if(conn&&error==null){
		// Locate the listview
		listview=(ListView) findViewById(R.id.listView1);
		// Pass the results into ListAdapter
		adapter=new ListAdapter( Search.this,carsearch);
		// Set the adapter to the ListView
		listview.setAdapter(adapter);
		}
		else{
			// When conn is true this branch is reached only with error set, so its message is
			// shown; without a connection the connection string is shown.
			Toast.makeText(Search.this, conn?error.getMessage():getString(R.string.connection), Toast.LENGTH_LONG).show();
		}
	}
}
}
