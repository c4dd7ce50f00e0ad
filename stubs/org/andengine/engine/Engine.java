// Stand-in for AndEngine's Engine: ticks on the main looper's clock, runs what was queued for the
// update thread, its update handlers and then the current scene. There is no renderer: the draw
// pass only sets GL state.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class Engine
{
	private static final long TICK_MILLIS = 16;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final GLState mGLState = new GLState();
	private final Camera mCamera;
	private final SoundManager mSoundManager;
	private Scene mScene;
	private long mLastTickMillis;
	/**
	 * Unlike AndEngine, which updates on a thread of its own, this stub ticks on the main looper
	 * every 16 ms, so tests advance it by idling that looper.
	 */
	private final Runnable mTick = new Runnable()
	{
		@Override
		public void run()
		{
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - mLastTickMillis) / 1000f;
			mLastTickMillis = now;
			final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
			for (Runnable runnable : runnables)
			{
				runnable.run();
			}
			mUpdateHandlers.onUpdate(seconds);
			// No null check here, unlike AndEngine, which skips the scene update while no scene is
			// set.
			mScene.onUpdate(seconds);
			mScene.onDraw(mGLState, mCamera);
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions)
	{
		mCamera = pEngineOptions.getCamera();
		mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	public void start()
	{
		mLastTickMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLIS);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs the runnable at the start of the next tick, before any handler or entity updates. */
	public void runOnUpdateThread(Runnable pRunnable)
	{
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void setScene(Scene pScene)
	{
		mScene = pScene;
	}

	public Scene getScene()
	{
		return mScene;
	}

	public Camera getCamera()
	{
		return mCamera;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager()
	{
		if (mSoundManager == null)
		{
			throw new IllegalStateException("To enable the SoundManager, set needsSound in the EngineOptions.");
		}
		return mSoundManager;
	}
}
