/*
 * Shows a static loading screen: a pale green background with a centred black "Loading..." label
 * at 0.7 scale, drawn with the shared font. Back presses do nothing, dispose releases nothing, and
 * the scene reports itself as SCENE_LOADING.
 */
package com.ralvitix.chain.scene;

import com.ralvitix.chain.base.BaseScene;
import com.ralvitix.chain.manager.SceneManager.SceneType;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class LoadingScene extends BaseScene {

	Text text1;
	
	@Override
	public void createScene() {		
				
		setBackground(new Background(new Color(0.84f, 1.0f, 0.74f)));
		
		text1 = new Text(camera.getCenterX(), camera.getCenterY(), resourcesManager.font, "Loading...", vbom);
		text1.setColor(Color.BLACK);
		text1.setScale(0.7f);
		
		attachChild(text1);
				
	}

	@Override
	public void onBackKeyPressed() {
		
		
	}

	@Override
	public SceneType getSceneType() {
		
		return SceneType.SCENE_LOADING ;
	}

	@Override
	public void disposeScene() {
		
		
	}



}
