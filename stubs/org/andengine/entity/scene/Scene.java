// Stand-in for AndEngine's Scene: the root entity, its background and its touch areas. A touch
// goes to the topmost (last registered) area that contains it, in that area's local coordinates.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity
{
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Entity mBoundTouchArea;
	private Background mBackground;

	public Scene()
	{
		super(0, 0, 0, 0);
	}

	public void setBackground(Background pBackground)
	{
		mBackground = pBackground;
	}

	public void registerTouchArea(Entity pTouchArea)
	{
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Entity pTouchArea)
	{
		mTouchAreas.remove(pTouchArea);
	}

	public List<Entity> getTouchAreas()
	{
		return mTouchAreas;
	}

	/** With binding, the later events of a touch go to the area that took its ACTION_DOWN. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pTouchAreaBindingOnActionDownEnabled)
	{
		mTouchAreaBindingOnActionDownEnabled = pTouchAreaBindingOnActionDownEnabled;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent)
	{
		if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown())
		{
			final Entity boundTouchArea = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp())
			{
				mBoundTouchArea = null;
			}
			return touch(boundTouchArea, pSceneTouchEvent);
		}
		final ArrayList<Entity> touchAreas = new ArrayList<Entity>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--)
		{
			final Entity touchArea = touchAreas.get(i);
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touch(touchArea, pSceneTouchEvent))
			{
				if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown())
				{
					mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touch(Entity pTouchArea, TouchEvent pSceneTouchEvent)
	{
		final float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
