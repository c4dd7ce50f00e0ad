// Stand-in for AndEngine's Entity, anchor-centre API: x,y is the anchor point (by default the
// centre) in the parent's space, whose origin is the parent's bottom-left corner. Rotation is
// clockwise in degrees about the centre. Modifiers and children update every tick.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

import java.util.ArrayList;
import java.util.Comparator;

public class Entity implements IEntity
{
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private Entity mParent;
	private float mX, mY;
	private final float mWidth, mHeight;
	private float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	private float mScaleCenterX = 0.5f, mScaleCenterY = 0.5f;
	private float mScale = 1, mRotation, mAlpha = 1;
	private Color mColor;
	private boolean mVisible = true, mDisposed;
	private int mZIndex;
	private Object mUserData;

	public Entity(float pX, float pY, float pWidth, float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * A child that already has a parent is attached again here with no check and stays in the old
	 * parent's list; AndEngine throws an IllegalStateException instead.
	 */
	public void attachChild(Entity pEntity)
	{
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public void sortChildren()
	{
		mChildren.sort(Comparator.comparingInt((Entity entity) -> entity.mZIndex));
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier)
	{
		mEntityModifiers.add(pEntityModifier);
	}

	public void detachSelf()
	{
		if (mParent != null)
		{
			mParent.mChildren.remove(this);
			mParent = null;
		}
	}

	public void onUpdate(float pSecondsElapsed)
	{
		if (!mDisposed)
		{
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed)
	{
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers))
		{
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished())
			{
				mEntityModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren))
		{
			child.onUpdate(pSecondsElapsed);
		}
	}

	public void onDraw(GLState pGLState, Camera pCamera)
	{
		if (mVisible && !mDisposed)
		{
			// Only preDraw runs here, with no transforms and no draw or postDraw, so nothing is
			// drawn; AndEngine's onDraw applies the entity's transformations and draws it.
			preDraw(pGLState, pCamera);
			for (Entity child : new ArrayList<Entity>(mChildren))
			{
				child.onDraw(pGLState, pCamera);
			}
		}
	}

	/** Sets up the GL state for this entity: dithering is off unless a subclass turns it on. */
	protected void preDraw(GLState pGLState, Camera pCamera)
	{
		pGLState.disableDither();
	}

	/** Called for a touch inside this entity once it is a scene's touch area. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		return false;
	}

	public boolean contains(float pSceneX, float pSceneY)
	{
		final float[] local = convertSceneCoordinatesToLocalCoordinates(pSceneX, pSceneY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/**
	 * This method and the scene-to-local conversion each return a new array here; AndEngine's
	 * return one shared array that the next call overwrites.
	 */
	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY)
	{
		final float[] parent = transform(pX - mScaleCenterX * mWidth, pY - mScaleCenterY * mHeight, mScale, -mRotation);
		parent[0] += mScaleCenterX * mWidth + mX - mAnchorCenterX * mWidth;
		parent[1] += mScaleCenterY * mHeight + mY - mAnchorCenterY * mHeight;
		return mParent == null ? parent : mParent.convertLocalCoordinatesToSceneCoordinates(parent[0], parent[1]);
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY)
	{
		final float[] parent = mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		final float[] local = transform(parent[0] - mX + mAnchorCenterX * mWidth - mScaleCenterX * mWidth, parent[1] - mY + mAnchorCenterY * mHeight - mScaleCenterY * mHeight, 1 / mScale, mRotation);
		local[0] += mScaleCenterX * mWidth;
		local[1] += mScaleCenterY * mHeight;
		return local;
	}

	/** Rotates by the given degrees, counter-clockwise, then scales a point about the origin. */
	private static float[] transform(float pX, float pY, float pScale, float pDegrees)
	{
		final double radians = Math.toRadians(pDegrees);
		final double cos = Math.cos(radians), sin = Math.sin(radians);
		return new float[] { (float) ((pX * cos - pY * sin) * pScale), (float) ((pX * sin + pY * cos) * pScale) };
	}

	@Override
	public float getX()
	{
		return mX;
	}

	@Override
	public float getY()
	{
		return mY;
	}

	@Override
	public void setX(float pX)
	{
		mX = pX;
	}

	@Override
	public void setY(float pY)
	{
		mY = pY;
	}

	@Override
	public void setPosition(float pX, float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY)
	{
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	@Override
	public void setScale(float pScale)
	{
		mScale = pScale;
	}

	@Override
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY)
	{
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	public void setRotation(float pRotation)
	{
		mRotation = pRotation;
	}

	public void setAlpha(float pAlpha)
	{
		mAlpha = pAlpha;
	}

	/**
	 * This stub keeps the given Color object itself; AndEngine copies its values into the entity's
	 * own colour.
	 */
	public void setColor(Color pColor)
	{
		mColor = pColor;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	@Override
	public void setVisible(boolean pVisible)
	{
		mVisible = pVisible;
	}

	public void setZIndex(int pZIndex)
	{
		mZIndex = pZIndex;
	}

	public Object getUserData()
	{
		return mUserData;
	}

	public void setUserData(Object pUserData)
	{
		mUserData = pUserData;
	}

	/** A disposed entity is neither updated nor drawn. */
	@Override
	public void dispose()
	{
		mDisposed = true;
	}
}
