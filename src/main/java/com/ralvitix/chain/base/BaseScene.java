package com.ralvitix.chain.base;

import com.ralvitix.chain.GameActivity;
import com.ralvitix.chain.manager.ResourcesManager;
import com.ralvitix.chain.manager.SceneManager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A scene of the game, with what every scene uses at hand. SceneManager calls createScene once the
 * subclass is built, so that the subclass's field initialisers have already run.
 */
public abstract class BaseScene extends Scene
{
	protected ResourcesManager resourcesManager = ResourcesManager.getInstance();
	protected Engine engine = resourcesManager.engine;
	protected GameActivity activity = resourcesManager.activity;
	protected VertexBufferObjectManager vbom = resourcesManager.vbom;
	protected Camera camera = resourcesManager.camera;

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();
}
