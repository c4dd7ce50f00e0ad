package com.ralvitix.chain.manager;

import com.ralvitix.chain.base.BaseScene;
import com.ralvitix.chain.scene.GameScene;
import com.ralvitix.chain.scene.LoadingScene;
import com.ralvitix.chain.scene.MainMenuScene;

import java.util.function.Supplier;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.activity.BaseGameActivity.OnCreateSceneCallback;

/**
 * Knows the current scene and moves between the menu and the game through the loading scene.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType
	{
		SCENE_MENU,
		SCENE_LOADING
	}

	private BaseScene loadingScene;
	private BaseScene currentScene;

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	public void createMenuScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		currentScene = create(new MainMenuScene());
		loadingScene = create(new LoadingScene());
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	public void loadGameScene(Engine pEngine)
	{
		load(pEngine, () ->
		{
			ResourcesManager.getInstance().loadGameResources();
			return new GameScene();
		});
	}

	public void loadBackMenuFromGame(Engine pEngine)
	{
		load(pEngine, MainMenuScene::new);
	}

	/**
	 * Disposes the scene that is left and shows the loading scene, which stays on the engine for a
	 * tick or more while the next scene is made and set.
	 */
	private void load(final Engine pEngine, final Supplier<BaseScene> nextScene)
	{
		currentScene.disposeScene();
		setScene(pEngine, loadingScene);
		pEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				pEngine.unregisterUpdateHandler(pTimerHandler);
				setScene(pEngine, create(nextScene.get()));
			}
		}));
	}

	private void setScene(Engine pEngine, BaseScene scene)
	{
		currentScene = scene;
		pEngine.setScene(scene);
	}

	private static BaseScene create(BaseScene scene)
	{
		scene.createScene();
		return scene;
	}
}
