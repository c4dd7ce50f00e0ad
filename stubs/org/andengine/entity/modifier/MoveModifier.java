// Stand-in for AndEngine's MoveModifier: moves an entity's x and y together.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public class MoveModifier extends EntityModifier
{
	private final float mFromX, mFromY, mToX, mToY;

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, EaseLinear pEaseFunction)
	{
		// The span runs from 0 to 1: the share of the way, applied to x and y alike.
		super(pDuration, 0, 1, null, pEaseFunction);
		mFromX = pFromX;
		mFromY = pFromY;
		mToX = pToX;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue)
	{
		pItem.setPosition(value(mFromX, mToX, pValue), value(mFromY, mToY, pValue));
	}
}
