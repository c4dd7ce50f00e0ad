// Stand-in for AndEngine's DelayModifier: only waits, then calls its listener.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public class DelayModifier extends EntityModifier
{
	public DelayModifier(float pDuration, IEntityModifierListener pEntityModifierListener)
	{
		super(pDuration, 0, 0, pEntityModifierListener, EaseLinear.getInstance());
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue)
	{
		// A delay changes nothing on the entity.
	}
}
