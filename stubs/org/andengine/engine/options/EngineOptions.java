// Stand-in for AndEngine's EngineOptions: the camera, and whether the engine gets a SoundManager.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions
{
	private final Camera mCamera;
	private boolean mNeedsSound;

	public EngineOptions(Camera pCamera)
	{
		mCamera = pCamera;
	}

	public EngineOptions setNeedsSound(boolean pNeedsSound)
	{
		mNeedsSound = pNeedsSound;
		return this;
	}

	public boolean needsSound()
	{
		return mNeedsSound;
	}

	public Camera getCamera()
	{
		return mCamera;
	}
}
