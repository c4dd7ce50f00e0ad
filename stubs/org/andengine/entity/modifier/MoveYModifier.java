// Stand-in for AndEngine's MoveYModifier: moves an entity's y.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Both constructors move y linearly whatever ease is given, unlike AndEngine.
 */
public class MoveYModifier extends EntityModifier
{
	public MoveYModifier(float pDuration, float pFromY, float pToY, EaseLinear pEaseFunction)
	{
		super(pDuration, pFromY, pToY, null, pEaseFunction);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEntityModifierListener pEntityModifierListener, EaseLinear pEaseFunction)
	{
		super(pDuration, pFromY, pToY, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue)
	{
		pItem.setY(pValue);
	}
}
