// Stand-in for Google Mobile Ads' AdListener: an ad's events, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
		// Nothing by default, as in the ad service's own listener.
	}

	public void onAdFailedToLoad(int pErrorCode)
	{
		// Nothing by default, as in the ad service's own listener.
	}

	public void onAdClosed()
	{
		// Nothing by default, as in the ad service's own listener.
	}
}
