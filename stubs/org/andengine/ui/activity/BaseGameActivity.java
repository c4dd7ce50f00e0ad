// Stand-in for AndEngine's BaseGameActivity: makes the Engine from the game's EngineOptions, runs
// the game's create callbacks, puts the scene on the engine and starts it. No surface is drawn.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity
{
	public interface OnCreateResourcesCallback
	{
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback
	{
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback
	{
		void onPopulateSceneFinished();
	}

	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onCreateResources(() -> onCreateScene(pScene -> onPopulateScene(pScene, () ->
		{
			mEngine.setScene(pScene);
			mEngine.start();
		})));
	}
}
