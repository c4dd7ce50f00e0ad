// Stand-in for Google Mobile Ads' InterstitialAd. The ad service is not rebuilt: every load
// answers as an ad network with nothing to serve, with no fill, so no ad ever loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener mAdListener;
	private String mAdUnitId;

	public InterstitialAd(Context pContext)
	{
		// The ad service would show its ad over this context; nothing is shown here.
	}

	public void setAdUnitId(String pAdUnitId)
	{
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(AdListener pAdListener)
	{
		mAdListener = pAdListener;
	}

	public void loadAd(AdRequest pAdRequest)
	{
		mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}

	/** No load ever fills, so no ad is ever loaded. */
	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
		throw new IllegalStateException("No ad has loaded for " + mAdUnitId);
	}
}
