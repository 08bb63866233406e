/*
 * Initializes Parse once per app process, before any activity saves or queries listings.
 */
package com.Taltaro.CarsSouq;

import android.app.Application;

import com.parse.Parse;

public class Server extends Application{
	public void onCreate() {
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
		super.onCreate();
	}
}
