// Stand-in for AndEngine's ITiledTextureRegion: an image cut into tiles of one size.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion
{
	int getTileCount();
}
