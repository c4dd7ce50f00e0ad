/*
 * Builds and runs the animated main menu: a logo, layered hills, four plates that each hold a
 * button and a label, and a chameleon sprite. Each of these starts away from its final place and
 * is slid in by chains of delay and move modifiers. The buttons stay dead until the intro chain
 * ends and registers their touch areas. Pressing Play removes those areas again and runs the
 * reverse chain, whose last move asks the scene manager to load the game scene. The sound and
 * theme choices are read from and written to the default shared preferences under "isSound" and
 * "intTheme".
 */
package com.ralvitix.chain.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.ralvitix.chain.base.BaseScene;
import com.ralvitix.chain.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticIn;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class MainMenuScene extends BaseScene {

	//Sprite participation
	AnimatedSprite aniChamelion;
	/**
	 * Button sprites, each attached as a child of its plate so it moves with that plate; aniTheme
	 * and aniChamelion are kept on the same tile index.
	 */
	AnimatedSprite aniPlay, aniHelp, aniSound, aniTheme;
	
	Sprite hill1,hill2,hill3,hill4,hill5,logo,menuplate1, menuplate2, menuplate3, menuplate4;
	Text menuText1,menuText2,menuText3,menuText4;
	
	//Instance participotion
	boolean isSound = false;
	/**
	 * True only from the end of the intro chain until restoreAnimationSet1 starts;
	 * onBackKeyPressed uses it to decide whether to exit.
	 */
	boolean isBack = false;
	
	@Override
	public void createScene() {
		
		// Order matters: createMenuHills must run before createChamelion, which copies aniTheme's
		// tile, and before checkMusicSound, which sets aniSound's tile.
		createBackground();
		createlogo();
		createMenuHills();
		
		createChamelion();
		checkMusicSound();
		
		animateSet1();		
		
		// Binds each touch to the area that got the action down, so the button that saw the press
		// also gets the release that drives its timer logic.
		setTouchAreaBindingOnActionDownEnabled(true);

	}
	
	private void createBackground() {
			setBackground(new Background(new Color(0.84f, 1.0f, 0.74f)));
	}
	private void checkMusicSound() {
		// Defaults to true when the key is absent; the isSound field then tracks this value and is
		// flipped by the sound button. Tile 1 means on, tile 2 off.
		isSound = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getBoolean("isSound", true);
		if(isSound){
			aniSound.setCurrentTileIndex(1);
		}else{
			aniSound.setCurrentTileIndex(2);
		}
	}
	private void unregistertouchareaSet1() {
		// Called when Play is pressed, so that no button or the chameleon reacts while the outro
		// plays.
		unregisterTouchArea(aniChamelion);
		unregisterTouchArea(aniPlay);
		unregisterTouchArea(aniSound);
		unregisterTouchArea(aniTheme);
		unregisterTouchArea(aniHelp);
	}
	
	private void unregistertouchareaSet2() {
		
	}
	
	private void registertouchareaSet1() {
		// Called only at the end of the intro chain, so nothing responds to touch before all four
		// plates have started rising.
		registerTouchArea(aniChamelion);
		registerTouchArea(aniPlay);
		registerTouchArea(aniSound);
		registerTouchArea(aniTheme);
		registerTouchArea(aniHelp);
	}
	
	private void registertouchareaSet2() {
		
	}
	private void restoreAnimationSet1() {
		
		isBack = false;
		
		// Reverses the intro's +200. The offset is taken from the Y at the moment the modifier is
		// built, so a plate ends at its start position only if its rise had finished.
		menuplate4.registerEntityModifier(new MoveYModifier(1f,menuplate4.getY(),menuplate4.getY()-200,EaseStrongIn.getInstance()));
		
		// Outro timeline from this call: menuplate4 drops at once, menuplate1 at 0.5 s, menuplate2
		// and menuplate3 together at 1 s. The chameleon and logo leave at 1.5 s, and the logo's
		// move ends at 2.5 s. Each delay is registered on the scene, so they count down in
		// parallel.
		registerEntityModifier(new DelayModifier(0.5f, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

				menuplate1.registerEntityModifier(new MoveYModifier(1f,menuplate1.getY(),menuplate1.getY()-200,EaseStrongIn.getInstance()));
			}
		}));
		
		registerEntityModifier(new DelayModifier(1f, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

				menuplate2.registerEntityModifier(new MoveYModifier(1f,menuplate2.getY(),menuplate2.getY()-200,new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
				},EaseStrongIn.getInstance()));
			}
		}));
		
		registerEntityModifier(new DelayModifier(1f, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

				menuplate3.registerEntityModifier(new MoveYModifier(1f,menuplate3.getY(),menuplate3.getY()-200, new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
				},EaseStrongIn.getInstance()));
			}
		}));
		
		registerEntityModifier(new DelayModifier(1.5f, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// -115 and 960 are the start Ys used in createChamelion and createlogo, so both
				// sprites return to where they began.
				aniChamelion.registerEntityModifier(new MoveYModifier(1f, aniChamelion.getY(), -115f, EaseElasticIn.getInstance()));
				
				logo.registerEntityModifier(new MoveYModifier(1f,logo.getY(),960f, new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						
						// Last step of the outro: the game scene is only requested once the logo
						// has finished leaving.
						SceneManager.getInstance().loadGameScene(engine);
						
					}
				},EaseBounceIn.getInstance()));
			}
		}));
	}
	
	private void animateSet1() {
		
		// Intro timeline from createScene: at 1 s the chameleon and logo start moving, and at 1.5
		// s menuplate4 rises. The nested delays then start counting from 1.5 s, so menuplate1
		// moves at 2.0 s, menuplate2 at 2.5 s and menuplate3 at 3.0 s.
		registerEntityModifier(new DelayModifier(1f,new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
				// The chameleon goes from -115 to 45 over 1.5 s. At the same moment the logo drops
				// from 960 to 720 over 1 s.
				aniChamelion.registerEntityModifier(new MoveYModifier(1.5f,aniChamelion.getY(),45f,new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
				},EaseElasticOut.getInstance()));
				
				logo.registerEntityModifier(new MoveYModifier(1f,logo.getY(),720f,new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
				},EaseBounceOut.getInstance()));
				
				registerEntityModifier(new DelayModifier(0.5f, new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						// Each plate rises 200 from its created Y: menuplate4 280→480, menuplate1
						// 230→430, menuplate2 110→310, menuplate3 60→260.
						menuplate4.registerEntityModifier(new MoveYModifier(1f,menuplate4.getY(),menuplate4.getY()+200,EaseStrongOut.getInstance()));
						
						registerEntityModifier(new DelayModifier(0.5f, new IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

								menuplate1.registerEntityModifier(new MoveYModifier(1f,menuplate1.getY(),menuplate1.getY()+200,EaseStrongOut.getInstance()));
							}
						}));
						
						registerEntityModifier(new DelayModifier(1f, new IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

								menuplate2.registerEntityModifier(new MoveYModifier(1f,menuplate2.getY(),menuplate2.getY()+200,EaseStrongOut.getInstance()));
							}
						}));
						
						registerEntityModifier(new DelayModifier(1.5f, new IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

								menuplate3.registerEntityModifier(new MoveYModifier(1f,menuplate3.getY(),menuplate3.getY()+200,EaseStrongOut.getInstance()));
								// Buttons become touchable at 3.0 s, while menuplate3's 1 s rise
								// runs on until 4.0 s.
								registertouchareaSet1();
								isBack = true;
							}
						}));
					}
				}));
			}
		}));
	}
	
	private void createChamelion() {

		// Starts at y -115 and is raised to 45 by the intro; its tile index is the current theme.
		aniChamelion = new AnimatedSprite(120, -115,resourcesManager.chamelionm_region,vbom)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.isActionDown())
				{
					// Advances the same 0→1→2→0 cycle as the theme button, keyed off aniTheme's
					// current tile, and stores it in intTheme the same way.
					if(aniTheme.getCurrentTileIndex()==0){
						aniTheme.setCurrentTileIndex(1);
						aniChamelion.setCurrentTileIndex(1);
						PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putInt("intTheme", 1).commit();
					}else
					if(aniTheme.getCurrentTileIndex()==1){
						aniTheme.setCurrentTileIndex(2);
						aniChamelion.setCurrentTileIndex(2);
						PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putInt("intTheme", 2).commit();
					}else{
						aniTheme.setCurrentTileIndex(0);
						aniChamelion.setCurrentTileIndex(0);
						PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putInt("intTheme", 0).commit();
					}					
				}
				if(pSceneTouchEvent.isActionUp())
				{}
				// Returning true marks every event on the chameleon as handled, not only action
				// down.
				return true;
			}
		};
		// aniTheme already shows the stored theme, since createMenuHills runs first.
		aniChamelion.setCurrentTileIndex(aniTheme.getCurrentTileIndex());
		attachChild(aniChamelion);
		
	}
	
	private void createlogo() {
		// Starts at y 960, is brought to 720 by the intro and sent back to 960 by the outro.
		logo = new Sprite(camera.getCenterX(),960,resourcesManager.logo_region,vbom);
		attachChild(logo);
	}
	
	private void createMenuHills() {
		hill1 = new Sprite(camera.getCenterX(),435,resourcesManager.hill1_region,vbom);
		attachChild(hill1);
		
		// Children draw in attach order, and each plate is attached after one hill and before the
		// next. So each plate is drawn in front of the hill before it and behind the one after it.
		menuplate4 = new Sprite(90,280,resourcesManager.menuplate_region,vbom);
		attachChild(menuplate4);
		
		// The X is half the plate's width, which centres the button on its plate; coordinates are
		// relative to the plate because it is the parent.
		aniHelp = new AnimatedSprite(menuplate4.getWidth()/2,185,resourcesManager.menuitem_region,vbom)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown())
				{		
					// Press-in: over 0.5 s the scale goes from 1 to 0.8 about the button's centre;
					// the release timer below springs it back.
					this.registerEntityModifier(new ScaleAtModifier(0.5f, 1f, 0.8f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
				}
				
				if(pSceneTouchEvent.isActionUp())
				{
					
					// Waits 0.5 s, the length of the press-in, before springing back and acting on
					// the release.
					engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							// The handler removes itself in its own callback, so it fires once;
							// each release registers a fresh timer.
							engine.unregisterUpdateHandler(pTimerHandler);
							
							aniHelp.registerEntityModifier(new ScaleAtModifier(0.5f, 0.8f, 1.0f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
							
							// The timer runs on the engine's update thread, and Android dialogs
							// must be built on the UI thread, so the dialog is posted there.
							activity.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									try {
										
										// OK has an empty listener, so the dialog's default button
										// handling closes it; any exception while building or
										// showing it is caught and dropped.
										new AlertDialog.Builder(activity)
										.setIcon(android.R.drawable.ic_dialog_alert)
										.setTitle("How To Play?")
										.setMessage("The objective of game is to take control of the board by eliminating your opponents' candy." +
												" \n\nPlayers take it in turns to place their candy in a cell. Once a cell has reached complete candy the candy explode into the surrounding cells adding an extra candy and claiming the cell for the player. A player may only place their candy in a blank cell or a cell that contains candy of their own colour. As soon as a player looses all their candy they are out of the game.")
										.setPositiveButton("OK",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog,
															int which) {}
												}).show();
									} catch (Exception e) {}
								}
							});
							
						}
					}));								
					
				}
				return true;
			}
		};
		aniHelp.setCurrentTileIndex(0);
		menuplate4.attachChild(aniHelp);
		
		menuText4 = new Text(menuplate4.getWidth()/2,105,resourcesManager.font,"Help",vbom);
		menuText4.setColor(new Color(0.6f, 0.6f, 0.6f));
		menuText4.setScale(0.5f);
		menuplate4.attachChild(menuText4);
		
		hill2 = new Sprite(camera.getCenterX(),350,resourcesManager.hill2_region,vbom);
		attachChild(hill2);
		
		menuplate1 = new Sprite(camera.getCenterX()+60,230,resourcesManager.menuplate_region,vbom);
		attachChild(menuplate1);
		
		aniPlay = new AnimatedSprite(menuplate1.getWidth()/2,185,resourcesManager.menuitem_region,vbom)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown())
				{	
					// Disarms every button, this one included, as soon as Play is pressed. isBack
					// is cleared later, when restoreAnimationSet1 runs 0.5 s after the release.
					unregistertouchareaSet1();
					unregistertouchareaSet2();
					this.registerEntityModifier(new ScaleAtModifier(0.5f, 1f, 0.8f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
				}
				
				if(pSceneTouchEvent.isActionUp())
				{
					
					engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							engine.unregisterUpdateHandler(pTimerHandler);
							aniPlay.registerEntityModifier(new ScaleAtModifier(0.5f, 0.8f, 1.0f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
							
							// Starts the outro, which ends by loading the game scene.
							restoreAnimationSet1();
						}
					}));								
					
				}
				return true;
			}
		};
		// Play shows tile 4 of the shared menuitem_region and Help shows tile 0; Sound's tile is
		// set later by checkMusicSound.
		aniPlay.setCurrentTileIndex(4);
		menuplate1.attachChild(aniPlay);
		
		menuText1 = new Text(menuplate1.getWidth()/2,105,resourcesManager.font,"Multiplayer",vbom);
		menuText1.setColor(new Color(0.6f, 0.6f, 0.6f));
		menuText1.setScale(0.4f);
		menuplate1.attachChild(menuText1);
		
		hill3 = new Sprite(camera.getCenterX(),290,resourcesManager.hill3_region,vbom);
		attachChild(hill3);
		
		menuplate2 = new Sprite(165,110,resourcesManager.menuplate_region,vbom);
		attachChild(menuplate2);
		
		// Uses menuplate1's width while attached to menuplate2. Every plate is built from
		// menuplate_region, so the centred X comes out the same.
		aniSound = new AnimatedSprite(menuplate1.getWidth()/2,185,resourcesManager.menuitem_region,vbom)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown())
				{		
					this.registerEntityModifier(new ScaleAtModifier(0.5f, 1f, 0.8f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
				}
				
				if(pSceneTouchEvent.isActionUp())
				{
					
					engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							engine.unregisterUpdateHandler(pTimerHandler);
							
							aniSound.registerEntityModifier(new ScaleAtModifier(0.5f, 0.8f, 1.0f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
							
							// Toggles the sound state: on (tile 1) becomes off (tile 2) and the
							// other way round. The field, the tile and the stored preference are
							// changed together, and commit writes before it returns.
							if(isSound){
								aniSound.setCurrentTileIndex(2);
								isSound = false;
								PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putBoolean("isSound", false).commit();
							}
							else{
								aniSound.setCurrentTileIndex(1);
								isSound = true;
								PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putBoolean("isSound", true).commit();
							}
							
						}
					}));								
					
				}
				return true;
			}
		};
		menuplate2.attachChild(aniSound);
		
		menuText2 = new Text(menuplate2.getWidth()/2,105,resourcesManager.font,"Sound",vbom);
		menuText2.setColor(new Color(0.6f, 0.6f, 0.6f));
		menuText2.setScale(0.5f);
		menuplate2.attachChild(menuText2);			
		
		hill4 = new Sprite(camera.getCenterX(),230,resourcesManager.hill4_region,vbom);
		attachChild(hill4);
		
		menuplate3 = new Sprite(390,60,resourcesManager.menuplate_region,vbom);
		attachChild(menuplate3);
		
		// The X again comes from menuplate1's width, which matches menuplate3's since both use
		// menuplate_region.
		aniTheme = new AnimatedSprite(menuplate1.getWidth()/2,185,resourcesManager.themecircle_region,vbom)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.isActionDown())
				{
					
					// Cycles 0→1→2→0. Any tile other than 0 or 1 falls to the else branch and
					// wraps to 0, and the chameleon copies the new tile.
					if(aniTheme.getCurrentTileIndex()==0){
						aniTheme.setCurrentTileIndex(1);
						aniChamelion.setCurrentTileIndex(1);
						PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putInt("intTheme", 1).commit();
					}else
					if(aniTheme.getCurrentTileIndex()==1){
						aniTheme.setCurrentTileIndex(2);
						aniChamelion.setCurrentTileIndex(2);
						PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putInt("intTheme", 2).commit();
					}else{
						aniTheme.setCurrentTileIndex(0);
						aniChamelion.setCurrentTileIndex(0);
						PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putInt("intTheme", 0).commit();
					}					
				}
				if(pSceneTouchEvent.isActionUp())
				{}
				return true;
			}
		};
		// Defaults to 0 when never stored. The values 0 and 1 map directly; anything else, for
		// example a stored 5 or -1, shows tile 2.
		int intTheme = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getInt("intTheme", 0);
		
		if(intTheme==0){
			aniTheme.setCurrentTileIndex(0);					
		}else if(intTheme==1){
			aniTheme.setCurrentTileIndex(1);
		}else{
			aniTheme.setCurrentTileIndex(2);
		}
		
		menuplate3.attachChild(aniTheme);
		
		menuText3 = new Text(menuplate3.getWidth()/2,105,resourcesManager.font,"Theme",vbom);
		menuText3.setColor(new Color(0.6f, 0.6f, 0.6f));
		menuText3.setScale(0.5f);
		menuplate3.attachChild(menuText3);			
		
		// Endless rocking: 3 s turning from 0° to 360°, then 3 s back to 0°, a 6 s cycle that
		// repeats.
		aniTheme.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(3f, 0f, 360f),new RotationModifier(3f, 360f, 0f))));
		
		hill5 = new Sprite(camera.getCenterX(),130,resourcesManager.hill5_region,vbom);
		attachChild(hill5);
		
	}
	
	@Override
	public void onBackKeyPressed() {
		// Back presses during either animation are ignored. Between the end of the intro and the
		// Play press, the process exits.
		if(isBack){
			System.exit(0);
		}
	}
	@Override
	public SceneManager.SceneType getSceneType() {
		
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		
		
	}


}
