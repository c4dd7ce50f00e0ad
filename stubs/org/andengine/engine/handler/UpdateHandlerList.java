// Stand-in for AndEngine's UpdateHandlerList: handlers added or removed during a tick do not break it.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler
{
	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(this))
		{
			if (contains(handler))
			{
				handler.onUpdate(pSecondsElapsed);
			}
		}
	}
}
