// Stand-in for AndEngine's Background: the colour that a scene is cleared to.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background
{
	private final Color mColor;

	public Background(Color pColor)
	{
		mColor = pColor;
	}
}
