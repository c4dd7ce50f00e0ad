// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, handing
// the time left over by one to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier
{
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers)
	{
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem)
	{
		float remaining = pSecondsElapsed;
		while (remaining > 0 && !isFinished())
		{
			remaining -= mEntityModifiers[mCurrentIndex].onUpdate(remaining, pItem);
			if (mEntityModifiers[mCurrentIndex].isFinished())
			{
				mCurrentIndex++;
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public boolean isFinished()
	{
		return mCurrentIndex == mEntityModifiers.length;
	}

	@Override
	public void reset()
	{
		mCurrentIndex = 0;
		for (IEntityModifier entityModifier : mEntityModifiers)
		{
			entityModifier.reset();
		}
	}
}
