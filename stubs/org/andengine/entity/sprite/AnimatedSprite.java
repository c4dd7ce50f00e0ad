// Stand-in for AndEngine's AnimatedSprite: a sprite that shows one tile of a tiled region at a
// time, and can step through a range of tiles with a duration in milliseconds for each.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite
{
	public interface IAnimationListener
	{
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private final ITiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop, mAnimationRunning;
	private float mAnimationSeconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex()
	{
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pCurrentTileIndex)
	{
		if (pCurrentTileIndex < 0 || pCurrentTileIndex >= mTiledTextureRegion.getTileCount())
		{
			throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + mTiledTextureRegion.getTileCount());
		}
		mCurrentTileIndex = pCurrentTileIndex;
	}

	/**
	 * pLastTileIndex is ignored in this stub: the frames start at pFirstTileIndex, and there are
	 * as many as pFrameDurations has entries.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop, IAnimationListener pAnimationListener)
	{
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mAnimationSeconds = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
		// The listener is called here without a null check, so a null listener throws
		// NullPointerException, which AndEngine's AnimatedSprite does not.
		pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 0);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		if (mAnimationRunning)
		{
			mAnimationSeconds += pSecondsElapsed;
			long millis = (long) (mAnimationSeconds * 1000);
			int frame = 0;
			while (frame < mFrameDurations.length && millis >= mFrameDurations[frame])
			{
				millis -= mFrameDurations[frame++];
			}
			final boolean ended = frame == mFrameDurations.length;
			if (ended)
			{
				mAnimationSeconds = 0;
				frame = mLoop ? 0 : frame - 1;
			}
			final int oldTileIndex = mCurrentTileIndex;
			setCurrentTileIndex(mFirstTileIndex + frame);
			if (oldTileIndex != mCurrentTileIndex)
			{
				mAnimationListener.onAnimationFrameChanged(this, oldTileIndex - mFirstTileIndex, frame);
			}
			if (ended)
			{
				mAnimationRunning = mLoop;
				if (mLoop)
				{
					mAnimationListener.onAnimationLoopFinished(this, -1, -1);
				}
				else
				{
					mAnimationListener.onAnimationFinished(this);
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
