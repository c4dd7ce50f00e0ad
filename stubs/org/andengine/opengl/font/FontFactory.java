// Stand-in for AndEngine's FontFactory: makes a Font from a typeface that the device has.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class FontFactory
{
	public static Font create(Typeface pTypeface, float pSize)
	{
		return new Font(pTypeface, pSize);
	}
}
