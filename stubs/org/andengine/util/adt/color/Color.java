// Stand-in for AndEngine's Color: red, green and blue from 0 to 1.
package org.andengine.util.adt.color;

public class Color
{
	public static final Color BLACK = new Color(0, 0, 0);

	private final float mRed, mGreen, mBlue;

	public Color(float pRed, float pGreen, float pBlue)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
