/*
 * Receives ad lifecycle callbacks for the banner in Search and keeps the context it was given;
 * every callback, including each error code in onAdFailedToLoad, ends without doing anything.
 */
package com.Taltaro.CarsSouq;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ToastAdListener extends AdListener{
	private Context mContext;
	
	public ToastAdListener(Context context) {
		mContext=context;
	}
	@Override
	public void onAdLoaded() {
	
		
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Each known code and the default case break straight out, so no error is reported.
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onAdOpened() {	
	}
	@Override
	public void onAdClosed() {

		
	}
	@Override
	public void onAdLeftApplication() {

	}

}
