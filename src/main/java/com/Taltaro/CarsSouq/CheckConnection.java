package com.Taltaro.CarsSouq;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells AddCars and Search whether the device has a connected network.
 */
public class CheckConnection {
	public Boolean checkNow(Context context) {
		ConnectivityManager manager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=manager.getActiveNetworkInfo();
		return info!=null&&info.isConnected();
	}
}
