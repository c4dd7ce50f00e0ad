// Stand-in for AndEngine's TimerHandler: calls back once when its seconds have passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Fires only once; AndEngine's own TimerHandler can also auto-reset and be reset.
 */
public class TimerHandler implements IUpdateHandler
{
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback)
	{
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		if (!mTimerCallbackTriggered)
		{
			mSecondsPassed += pSecondsElapsed;
			if (mSecondsPassed >= mTimerSeconds)
			{
				mTimerCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}
}
