// Stand-in for AndEngine's duration-based entity modifiers: runs for its duration and calls its
// listener when it starts and when it finishes, with the entity then exactly at the target value.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public abstract class EntityModifier implements IEntityModifier
{
	private final float mDuration, mFromValue, mToValue;
	private final IEntityModifierListener mEntityModifierListener;
	private final EaseLinear mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(float pDuration, float pFromValue, float pToValue, IEntityModifierListener pEntityModifierListener, EaseLinear pEaseFunction)
	{
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEntityModifierListener = pEntityModifierListener;
		mEaseFunction = pEaseFunction;
	}

	/** Sets the entity to the value this far from the start value to the end value. */
	protected abstract void onSetValue(IEntity pItem, float pValue);

	protected static float value(float pFrom, float pTo, float pPercentage)
	{
		return pFrom * (1 - pPercentage) + pTo * pPercentage;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem)
	{
		if (mFinished)
		{
			return 0;
		}
		if (!mStarted)
		{
			mStarted = true;
			if (mEntityModifierListener != null)
			{
				mEntityModifierListener.onModifierStarted(this, pItem);
			}
		}
		final float remaining = mDuration - mSecondsElapsed;
		mFinished = pSecondsElapsed >= remaining;
		mSecondsElapsed = mFinished ? mDuration : mSecondsElapsed + pSecondsElapsed;
		onSetValue(pItem, value(mFromValue, mToValue, mFinished ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration)));
		if (mFinished && mEntityModifierListener != null)
		{
			mEntityModifierListener.onModifierFinished(this, pItem);
		}
		return Math.min(pSecondsElapsed, remaining);
	}

	@Override
	public boolean isFinished()
	{
		return mFinished;
	}

	@Override
	public void reset()
	{
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
