// Stand-in for AndEngine's SoundFactory: makes a Sound from an asset, and a missing asset fails.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
	{
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath))
		{
			return new Sound(sAssetBasePath + pAssetPath);
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
	}
}
