/*
 * Shows the full details of one listing on its own screen. onCreate reads eleven string extras
 * from the starting intent, finds the matching TextViews in the item layout and copies each value
 * into its view. ListAdapter is the caller shown sending these keys, and the up arrow is enabled
 * in the action bar.
 */
package com.Taltaro.CarsSouq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.Pelvovex.CarsSouq.R;

public class Item extends ActionBarActivity{
private TextView txtcarname,txtcarmodel,txtcost,txtkilo,txtaddress,txtemail,txtphone,txtsale;
private TextView txtoption,txtline,txtline2;
private String carname,carmodel,cost,kilo,address,email,phone,option,sale;
private String line,line2;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.item);
	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	 // The keys must match those ListAdapter puts into the intent; a key that was never put yields
	 // null, and that null is passed to its TextView.
	 Intent i=getIntent();
	 carname=i.getStringExtra("name");
	 carmodel=i.getStringExtra("model");
	 cost=i.getStringExtra("cost");
	 kilo=i.getStringExtra("kilo");
	 address=i.getStringExtra("address");
	 phone=i.getStringExtra("phone");
	 email=i.getStringExtra("email");
	 sale=i.getStringExtra("sale");
	 option=i.getStringExtra("option");
	 line=i.getStringExtra("line");
	 line2=i.getStringExtra("line2");
	 
	 // Locate the TextViews
	 txtcarname = (TextView) findViewById(R.id.txtname);
     txtcarmodel = (TextView) findViewById(R.id.txtmodel);
     txtcost = (TextView) findViewById(R.id.txtcost);
     txtaddress=(TextView) findViewById(R.id.txtaddress);
     txtkilo=(TextView) findViewById(R.id.txtkilo);
     txtemail=(TextView) findViewById(R.id.txtemail);
     txtphone=(TextView) findViewById(R.id.txtphone);
     txtsale=(TextView) findViewById(R.id.txtsale);
     txtoption=(TextView) findViewById(R.id.txtoption);
     txtline=(TextView) findViewById(R.id.txtline);
     txtline2=(TextView) findViewById(R.id.txtline2);

     // Set results to the TextViews
     txtcarname.setText(carname);
     txtcarmodel.setText(carmodel);
     txtcost.setText(cost);
     txtkilo.setText(kilo);
     txtaddress.setText(address);
     txtemail.setText(email);
     txtphone.setText(phone);
     txtsale.setText(sale);
     txtoption.setText(option);
     txtline.setText(line);
     txtline2.setText(line2);

}
}
