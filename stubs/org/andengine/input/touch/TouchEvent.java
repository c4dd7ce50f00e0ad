// Stand-in for AndEngine's TouchEvent: a touch at a point of the scene.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent
{
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;

	private final float mX, mY;
	private final int mAction;

	private TouchEvent(float pX, float pY, int pAction)
	{
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	/** Made as the engine makes one from a MotionEvent; the pointer and the MotionEvent are not kept. */
	public static TouchEvent obtain(float pX, float pY, int pAction, int pPointerID, MotionEvent pMotionEvent)
	{
		return new TouchEvent(pX, pY, pAction);
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}

	public boolean isActionDown()
	{
		return mAction == ACTION_DOWN;
	}

	public boolean isActionUp()
	{
		return mAction == ACTION_UP;
	}
}
