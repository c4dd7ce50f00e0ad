package com.ralvitix.chain.scene;

import com.ralvitix.chain.GameActivity;
import com.ralvitix.chain.manager.ResourcesManager;

import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as a player would: launches it, lets time pass on the main looper and taps an
 * entity at its place on screen.
 */
public class Driver
{
	public static GameActivity launch(float seconds)
	{
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		pass(seconds);
		return activity;
	}

	public static void pass(float seconds)
	{
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	public static Scene scene()
	{
		return ResourcesManager.getInstance().engine.getScene();
	}

	public static void tap(Entity entity)
	{
		float[] point = entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		scene().onSceneTouchEvent(TouchEvent.obtain(point[0], point[1], TouchEvent.ACTION_DOWN, 0, null));
		scene().onSceneTouchEvent(TouchEvent.obtain(point[0], point[1], TouchEvent.ACTION_UP, 0, null));
	}
}
