// Stand-in for AndEngine's RotationModifier: turns an entity clockwise, in degrees.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public class RotationModifier extends EntityModifier
{
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation)
	{
		super(pDuration, pFromRotation, pToRotation, null, EaseLinear.getInstance());
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue)
	{
		pItem.setRotation(pValue);
	}
}
