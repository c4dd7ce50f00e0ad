// Stand-in for AndEngine's ScaleModifier: scales an entity about its scale centre.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Always scales linearly here, whatever ease is given, unlike AndEngine.
 */
public class ScaleModifier extends EntityModifier
{
	public ScaleModifier(float pDuration, float pFromScale, float pToScale)
	{
		super(pDuration, pFromScale, pToScale, null, EaseLinear.getInstance());
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, EaseLinear pEaseFunction)
	{
		super(pDuration, pFromScale, pToScale, null, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue)
	{
		pItem.setScale(pValue);
	}
}
