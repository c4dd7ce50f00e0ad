// Stand-in for AndEngine's LoopEntityModifier: runs its modifier again and again, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Takes no loop count or listener, unlike AndEngine's, so it never finishes.
 */
public class LoopEntityModifier implements IEntityModifier
{
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier)
	{
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem)
	{
		float remaining = pSecondsElapsed;
		while (remaining > 0)
		{
			final float used = mEntityModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (mEntityModifier.isFinished())
			{
				mEntityModifier.reset();
			}
			if (used == 0)
			{
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished()
	{
		return false;
	}

	@Override
	public void reset()
	{
		mEntityModifier.reset();
	}
}
