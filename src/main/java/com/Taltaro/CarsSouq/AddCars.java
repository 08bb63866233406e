/*
 * Collects a car listing from a form and stores it as a record on the Parse server. onCreate binds
 * the views, fills the three spinners from the fixed arrays and wires the save button. A tap
 * checks that every text field is filled and only then starts the progress task. The task shows a
 * dialog, builds and saves a "Save" object on a worker thread, and on completion either clears the
 * form or shows a toast with the reason. The up arrow in the action bar closes the screen.
 */
package com.Taltaro.CarsSouq;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.Pelvovex.CarsSouq.R;
import com.google.android.gms.ads.AdView;
import com.parse.ParseException;
import com.parse.ParseObject;

public class AddCars  extends ActionBarActivity{

	/**
	 * Brand choices for spnName; the chosen text itself is what gets saved, and index 0 is the
	 * entry the form returns to after a successful save.
	 */
	private String name[]=new String[]{
			"Mitsubishi","Honda","Nissan","Subaru","Isuzu","Mazda","Daihatsu","Proton"
	,"Suzuki","Toyota","Lexus","Infinity","Hyundai","Kia","Chevrolet","Chylsler","Dodge"
	,"Ford","Ferrari","Hummer","Jeep","Mini Copper","Porsche","Audi","Marcedes","Bmw",
	"Skoda","Opel","Volkswagen","Gelly","Brilliance","Spranza","BYD","Alfa Romeo","Cadillac",
	"Citroen","Renault","Peugeot","Volvo","Seat","Lincoln","Land Rover","Lamboghini","Jaguar",
	"Lada","Fiat","Others"};
	/**
	 * Choices for spnOption, which the layout finds under the id spnModel.
	 */
	private String option[]=new String[]{
			"Full option","Half option"};
	/**
	 * Choices for spnSale; its selected text is stored under the key sale.
	 */
	private String sale[]=new String[]{"For Sale","For Rent"};
	private Spinner spnName,spnSale,spnOption;
	private  EditText etAddress,etCost,etEmail,etKilo,etModel,etPhone;
	private AdView mAdview;
	private Button btnSave;
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_add_cars);
	spnName=(Spinner) findViewById(R.id.spnName);
	spnSale=(Spinner) findViewById(R.id.spnSale);
	spnOption=(Spinner) findViewById(R.id.spnModel);
	etAddress=(EditText) findViewById(R.id.etAddress);
	etCost=(EditText) findViewById(R.id.etCost);
	etEmail=(EditText) findViewById(R.id.etEmail);
    etKilo=(EditText) findViewById(R.id.etKilo);
    etModel=(EditText) findViewById(R.id.etModel);
    etPhone=(EditText) findViewById(R.id.etPhone);
    btnSave=(Button) findViewById(R.id.btnSave);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	// Each adapter shows its array in dropdown rows, so the array order is the order of choices on
	// screen.
	ArrayAdapter<String>adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,name);
	spnName.setAdapter(adapter);
	
	ArrayAdapter<String>adapter2=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,option);
	spnOption.setAdapter(adapter2);
	
	ArrayAdapter<String>adapter3=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,sale);
	spnSale.setAdapter(adapter3);
	
	btnSave.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String sale=spnSale.getSelectedItem().toString().trim();
			String model=etModel.getText().toString().trim();
			String address=etAddress.getText().toString().trim();
			String cost=etCost.getText().toString().trim();
			String kilo=etKilo.getText().toString().trim();
			String email=etEmail.getText().toString().trim();
			String phone=etPhone.getText().toString().trim();
			// Any single empty value after trimming shows the alert and nothing is sent, so a
			// field holding only spaces counts as empty; the name and option spinners are not
			// checked here.
			if(address.isEmpty()||cost.isEmpty()||sale.isEmpty()||kilo.isEmpty()||model.isEmpty()||phone.isEmpty()||email.isEmpty()){
				AlertDialog.Builder builder=new AlertDialog.Builder(AddCars.this);
				builder.setTitle(R.string.TitleAlert);
				builder.setMessage(R.string.MessageAlert);
				// A null listener means OK only closes the dialog.
				builder.setPositiveButton(R.string.OkAlert, null);
				builder.show();
			}
			else{
				// Each tap that passes the check starts a new task, and so a new save.
				new progress().execute();
			}
		}
	});
	
	
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	 return super.onCreateOptionsMenu(menu);
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// Only the up arrow finishes the activity, but every item is reported as handled because true
	// is returned.
	if(item.getItemId()==android.R.id.home){
		finish();
	}
	return true;

}
/**
 * Runs one save: onPreExecute and onPostExecute on the main thread, doInBackground between them on
 * a worker thread. error stays null unless save throws, and onPostExecute reads it to pick success
 * or failure.
 */
public class progress extends AsyncTask<Void, Void, Void>{
	private ProgressDialog mprogress;
	private ParseException error;
         @Override
		protected void onPreExecute() {
        	 super.onPreExecute();
			mprogress=new ProgressDialog(AddCars.this);
			mprogress.setTitle(R.string.titlea);
			mprogress.setMessage("Save");
			mprogress.setIndeterminate(false);
			mprogress.show();
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is closed before the outcome is checked, so it goes away on both paths.
			mprogress.dismiss();
			// The form is cleared only when checkNow reports a connection and the server stored the
			// record. Otherwise the entries stay in place for another attempt.
			CheckConnection check=new CheckConnection();
			Boolean conn=check.checkNow(getApplicationContext());
			if(conn&&error==null){
				Toast.makeText(AddCars.this, "has been saved", Toast.LENGTH_LONG).show();
				etAddress.setText("");
				etCost.setText("");
				etKilo.setText("");
				etEmail.setText("");
				etModel.setText("");
				etPhone.setText("");
				spnName.setSelection(0);
				spnOption.setSelection(0);
				spnSale.setSelection(0);
			}
			else{
				// When conn is true this branch is reached only with error set, so its message is
				// shown; without a connection the connection string is shown instead.
				Toast.makeText(AddCars.this, conn?error.getMessage():getString(R.string.connection), Toast.LENGTH_LONG).show();
			}
				}
		@Override
		protected Void doInBackground(Void... params) {
			
		// The form is read again here rather than passed from the click, so the record holds what
		// the fields contain when the task runs.
		String name=spnName.getSelectedItem().toString().trim();
		String option=spnOption.getSelectedItem().toString().trim();
		String sale=spnSale.getSelectedItem().toString().trim();
		String model=etModel.getText().toString().trim();
		String address=etAddress.getText().toString().trim();
		String cost=etCost.getText().toString().trim();
		String kilo=etKilo.getText().toString().trim();
		String email=etEmail.getText().toString().trim();
		String phone=etPhone.getText().toString().trim();
		
			// These keys must match the ones Search reads from the "Save" class. Every value is
			// stored as a String, cost and kilo included. save blocks until the server answers, and
			// a refusal or failure is kept for onPostExecute.
			ParseObject  ob=new ParseObject("Save");
			ob.put("name", name);
			ob.put("option", option);
			ob.put("sale", sale);
			ob.put("model", model);
			ob.put("cost", cost);
			ob.put("kilo", kilo);
			ob.put("email", email);
			ob.put("phone", phone);
			ob.put("address", address);
			try {
				ob.save();
			} catch (ParseException e) {
				error=e;
			}

		// Nothing is passed to onPostExecute; the outcome travels through the error field.
		return null;
		}
	}
}
