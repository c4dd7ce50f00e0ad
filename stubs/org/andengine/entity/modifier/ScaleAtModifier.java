// Stand-in for AndEngine's ScaleAtModifier: scales an entity about the given relative centre.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Scales linearly whatever ease is given, unlike AndEngine's curved eases.
 */
public class ScaleAtModifier extends ScaleModifier
{
	private final float mScaleCenterX, mScaleCenterY;

	public ScaleAtModifier(float pDuration, float pFromScale, float pToScale, float pScaleCenterX, float pScaleCenterY, EaseLinear pEaseFunction)
	{
		super(pDuration, pFromScale, pToScale, pEaseFunction);
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue)
	{
		pItem.setScaleCenter(mScaleCenterX, mScaleCenterY);
		super.onSetValue(pItem, pValue);
	}
}
