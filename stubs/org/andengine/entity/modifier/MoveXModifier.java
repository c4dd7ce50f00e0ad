// Stand-in for AndEngine's MoveXModifier: moves an entity's x.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Every ease given moves x linearly in this stub, unlike AndEngine.
 */
public class MoveXModifier extends EntityModifier
{
	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pEntityModifierListener, EaseLinear pEaseFunction)
	{
		super(pDuration, pFromX, pToX, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue)
	{
		pItem.setX(pValue);
	}
}
