/*
 * Shows the launcher layout and wires its two buttons. Each button starts one screen with an
 * explicit intent that carries no extras, so AddCars and Search always open fresh.
 */
package com.Taltaro.CarsSouq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.Pelvovex.CarsSouq.R;

/**
 * The launcher screen: opens AddCars or Search.
 */
public class MainActivity extends ActionBarActivity{
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout has to be set before findViewById, or both button lookups would return null.
	setContentView(R.layout.activity_main);
	findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// MainActivity.this is needed here because a plain this would be the listener.
			startActivity(new Intent(MainActivity.this, AddCars.class));
		}
	});
	findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			startActivity(new Intent(MainActivity.this, Search.class));
		}
	});
}
}
