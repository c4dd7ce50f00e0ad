// Stand-in for AndEngine's GLState: the GL state that the draw pass sets; nothing is drawn.
package org.andengine.opengl.util;

public class GLState
{
	private boolean mDitherEnabled;

	public void enableDither()
	{
		mDitherEnabled = true;
	}

	public void disableDither()
	{
		mDitherEnabled = false;
	}
}
