/*
 * Hands AndEngine's start-up callbacks to the two managers in a fixed order: ResourcesManager is
 * bound to the engine and loads the menu assets before SceneManager builds the menu, and back
 * presses go to whichever scene is current.
 */
package com.ralvitix.chain;

import android.view.KeyEvent;

import com.ralvitix.chain.manager.ResourcesManager;
import com.ralvitix.chain.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity: a 480x800 portrait camera with sound, starting on the main menu.
 */
public class GameActivity extends BaseGameActivity
{
	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// Sound must be enabled here, since the game's sounds are later made through the engine's
		// SoundManager.
		return new EngineOptions(new Camera(0, 0, 480, 800)).setNeedsSound(true);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
	{
		ResourcesManager.prepareManager(this, mEngine);
		ResourcesManager.getInstance().loadMenuResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		SceneManager.getInstance().createMenuScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true without calling super keeps the activity's own back handling from
			// running.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
