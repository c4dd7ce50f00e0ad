// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region takes its size from
// the PNG asset it is made from, and a missing asset fails. Nothing is uploaded to a GPU.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(Context pContext, String pAssetPath)
	{
		return createTiledFromAsset(pContext, pAssetPath, 1, 1);
	}

	public static ITiledTextureRegion createTiledFromAsset(Context pContext, String pAssetPath, int pTileColumns, int pTileRows)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath))
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
		return new TiledTextureRegion(options.outWidth / (float) pTileColumns, options.outHeight / (float) pTileRows, pTileColumns * pTileRows);
	}
}
