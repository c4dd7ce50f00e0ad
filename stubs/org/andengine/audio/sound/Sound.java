// Stand-in for AndEngine's Sound. There is no audio device here: play() logs the sound and its
// volume under the tag "Sound" instead of playing it.
package org.andengine.audio.sound;

import android.util.Log;

public class Sound
{
	private final String mAssetPath;
	private float mVolume = 1;

	Sound(String pAssetPath)
	{
		mAssetPath = pAssetPath;
	}

	public float getVolume()
	{
		return mVolume;
	}

	public void setVolume(float pVolume)
	{
		mVolume = pVolume;
	}

	public void play()
	{
		Log.i("Sound", mAssetPath + " at volume " + mVolume);
	}
}
