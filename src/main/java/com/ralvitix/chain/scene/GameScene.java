/*
 * Runs a two-player chain-reaction board of 5 columns by 7 rows. createScene builds the
 * background, the chameleon turn indicator, the grid of touchable cells, a hidden win window and
 * the slide-out menu and exit buttons, then slides the board in and applies the sound preference.
 * A tap raises the tapped cell's level for the side to move, but only on an empty cell or one it
 * owns. A tap on a full cell calls splitPlayerPink or splitPlayerBlue: these send drops toward the
 * neighbours listed in arrDirection and, after the drops' travel time, hand each neighbour to
 * checkSidesPink or checkSidesBlue. Those raise and take over the neighbour, bursting it in turn
 * when already full, so chains spread through nested delayed callbacks. After each neighbour
 * update the board is scanned, and once the other side owns no cell, gameOver shows the
 * interstitial if loaded and plays the win animation.
 */
package com.ralvitix.chain.scene;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralvitix.chain.base.BaseScene;
import com.ralvitix.chain.manager.SceneManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticIn;
import org.andengine.util.modifier.ease.EaseElasticInOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	final int COLUMNS = 5, ROWS = 7;
	/**
	 * Used both as the travel time of burst drops and as the delay before neighbours are updated,
	 * so neighbour changes appear as the drops finish moving.
	 */
	final float DURATION_DROP_VALUE = 0.7f;
	final EaseLinear EASE_JELLY_SLIDE = EaseLinear.getInstance();
	Sprite backSplash,gameFrame;
	int currentTileNo;
	Text textCongrads;
	ArrayList<Rectangle> arrCells;
	/**
	 * Centre of cell 0 in gameFrame's local coordinates. Columns step +82 in x and rows step -82
	 * in y (TILE_DIMENSION plus TILE_PADDING); cell 12 is row 2, column 2, at x 75+164=239, y
	 * 555-164=391.
	 */
	final float InitialX = 75;
	final float InitialY = 555;
	final float TILE_DIMENSION = 80;
	final float TILE_PADDING = 2;
	/**
	 * Placement cursor used only while createGrid builds the cells.
	 */
	float tempX,tempY;
	AnimatedSprite dummyAni,drop1,drop2,drop3,drop4;
	IEntity dummyEntity;
	ArrayList<AnimatedSprite> arrJelly;
	ArrayList<AnimatedSprite> arrDrops;
	/**
	 * Level of each cell: 0 empty, then 1, 2 and -1 for full. A tap or an arriving drop moves it 0
	 * to 1 to 2 to -1, and one more bursts it back to 0.
	 */
	ArrayList<Integer> arrJellyState;
	/**
	 * Owner of each cell: -1 none, 0 for the side drawn with player tiles 3 to 5 (the Blue
	 * methods), 1 for the side drawn with tiles 0 to 2 (the Pink methods).
	 */
	ArrayList<Integer> arrJellyPlayer;
	/**
	 * One direction code per cell index, filled in innitialize; it lists only the neighbours that
	 * exist, so edge cells never address an index outside 0 to 34.
	 */
	ArrayList<String> arrDirection;
	ITiledTextureRegion texturePlayer,textureDrop;
	/**
	 * Whose turn it is: false lets owner 1 (the Pink side) move, true lets owner 0 (the Blue side)
	 * move. It starts false, so the Pink side moves first.
	 */
	boolean isPlayer = false;
	/**
	 * Set by the board scan once the losing side owns no cell; while it is true, checkSidesPink
	 * and checkSidesBlue do nothing.
	 */
	boolean isFinished = false;
	/**
	 * Held while the menu sticks and the chameleon slide, and from gameOver on; onBackKeyPressed
	 * and the board's menu retraction ignore input while it is set.
	 */
	boolean isLock = false;
	boolean isSound = false;
	/**
	 * Raised by a burst and cleared when its delayed neighbour update has run; while it is set, a
	 * tap on a full cell is refused.
	 */
	boolean isAnimate = false;
	boolean isadLoaded = false;
	AnimatedSprite aniChamelion,aniChamelionheart1,aniChamelionheart2;
	AnimatedSprite aniChamelionEye1,aniChamelionEye2;
	AnimatedSprite aniLollypopPink,aniLollypopBlue;
	AnimatedSprite aniBtnMenu,aniBtnExit;
	AnimatedSprite aniBtnCompleteMenu,aniBtnCompleteExit;
	Sprite spriteStickMenu,spriteStickExit,spriteStickMenu1,spriteStickExit1;
	Sprite windowComplete;
	AnimatedSprite aniTextPlayer;
	int dropsPosition;
	int globalJellyNum;
	int globalJellyNum1;
	int globalJellyNum2;
	/**
	 * Static, so every GameScene shares one ad and one request; createScene replaces both each
	 * time it runs.
	 */
	public static InterstitialAd interstitial;
	public static AdRequest adRequest;

	public GameScene()
	{
		super();

	}
	private void createBackground()
	{
		// The background sprite enables dithering in the GL state before each draw.
		backSplash = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.gameback_region, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(backSplash);
	}

	@Override
	public void createScene()
	{
		// The ad objects are created and loaded on the Android UI thread. Any exception is
		// swallowed, so an ad failure never stops the scene from being built.
		activity.runOnUiThread(new Runnable() { //run method for UI thread
			@Override
			public void run() {

				try {
					interstitial = new InterstitialAd(activity);
					interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
					adRequest = new AdRequest.Builder().build();


					interstitial.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							super.onAdLoaded();

							// Only records that an ad arrived; gameOver checks the ad itself with
							// isLoaded before showing it.
							if(!isadLoaded)
							{
								isadLoaded = true;
							}

						}

						@Override
						public void onAdFailedToLoad(int i) {
							super.onAdFailedToLoad(i);

						}

						@Override
						public void onAdClosed() {

						}
					});
					// Starts loading in the background; nothing waits for the result.
					interstitial.loadAd(adRequest);
				} catch (Exception e) {


				}


			}
		});
		// The order matters. createChamelion must run before createGrid, because it chooses
		// texturePlayer and textureDrop, which the cell jellies and the burst drops use.
		// innitialize fills the per-cell lists before any cell can be touched.
		createBackground();
		innitialize();
		createChamelion();
		createGrid();
		createCompleteWindow();
		createExitButtons();
		// Runs after every child is attached, so the z-indices take effect: gameFrame 100,
		// chameleon 1000, win window 1001.
		sortChildren();
		animateAll();
		checkMusicSound();
	}


	/**
	 * Reads the "isSound" preference, true when absent. Sound is muted by setting all five volumes
	 * to 0 rather than by skipping play calls, so the play calls elsewhere need no check.
	 */
	private void checkMusicSound() 
	{
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		isSound = preference.getBoolean("isSound", true);
		if(isSound)
		{
			resourcesManager.sndBreak1.setVolume(0.5f);
			resourcesManager.sndBreak2.setVolume(0.5f);
			resourcesManager.sndBreak3.setVolume(0.5f);
			resourcesManager.sndBreak4.setVolume(0.5f);
			resourcesManager.sndComplete.setVolume(0.5f);
		}
		else
		{
			resourcesManager.sndBreak1.setVolume(0f);
			resourcesManager.sndBreak2.setVolume(0f);
			resourcesManager.sndBreak3.setVolume(0f);
			resourcesManager.sndBreak4.setVolume(0f);
			resourcesManager.sndComplete.setVolume(0f);
		}

	}
	/**
	 * Builds the pause pair of menu and exit buttons, each riding on a stick that starts at y
	 * -130; onBackStart raises the sticks and onBackEnd lowers them again.
	 */
	private void createExitButtons()
	{
		spriteStickMenu1 = new Sprite(180f, -130f, resourcesManager.stick_region, vbom);
		spriteStickExit1 = new Sprite(80f, -130f, resourcesManager.stick_region, vbom);
		// Pressing shrinks the button to 0.8; releasing starts a 0.5 s timer that restores the
		// size and then returns to the menu. The timer unregisters itself, so it fires once.
		aniBtnMenu = new AnimatedSprite(8, 170f, resourcesManager.roundbtn_region, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					registerEntityModifier(new ScaleAtModifier(0.5f, 1f, 0.8f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
				}
				if(pSceneTouchEvent.isActionUp())
				{
					engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
					{
						@Override
						public void onTimePassed(TimerHandler pTimerHandler)
						{
							engine.unregisterUpdateHandler(pTimerHandler);
							aniBtnMenu.registerEntityModifier(new ScaleAtModifier(0.5f, 0.8f, 1f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
							SceneManager.getInstance().loadBackMenuFromGame(engine);
						}
					}));
				}
				return true;
			}
		};
		// Both buttons share one tiled region: tile 0 is the menu face, tile 1 the exit face.
		aniBtnMenu.setCurrentTileIndex(0);
		aniBtnExit = new AnimatedSprite(8, 170f, resourcesManager.roundbtn_region, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					registerEntityModifier(new ScaleAtModifier(0.5f, 1f, 0.8f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
				}
				if(pSceneTouchEvent.isActionUp())
				{
					engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
					{
						@Override
						public void onTimePassed(TimerHandler pTimerHandler)
						{
							engine.unregisterUpdateHandler(pTimerHandler);
							aniBtnExit.registerEntityModifier(new ScaleAtModifier(0.5f, 0.8f, 1f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
							// Ends the whole process after the 0.5 s release delay.
							System.exit(0);
						}
					}));
				}
				return true;
			}
		};
		aniBtnExit.setCurrentTileIndex(1);
		spriteStickExit1.attachChild(aniBtnExit);
		spriteStickMenu1.attachChild(aniBtnMenu);
		attachChild(spriteStickExit1);
		attachChild(spriteStickMenu1);
		// Without registration the engine never delivers touches to these buttons.
		registerTouchArea(aniBtnExit);
		registerTouchArea(aniBtnMenu);

	}
	/**
	 * After a 1 s delay on the scene, slides gameFrame over 1 s from one screen width right of
	 * centre, where createGrid places it, to the camera centre.
	 */
	private void animateAll()
	{
		registerEntityModifier(new DelayModifier(1, new IEntityModifierListener()
		{		
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				gameFrame.registerEntityModifier(new MoveXModifier(1, camera.getCenterX()+camera.getWidth(),camera.getCenterX(), new IEntityModifierListener()
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
					{

					}
				},EaseStrongOut.getInstance()));
			}
		}));
	}
	/**
	 * Builds the win window at y -190 with the winner text and its own menu and exit buttons. It
	 * stays there until gameOver raises it by 380 to y 190. The button sticks are children of the
	 * window, so their positions are window-local.
	 */
	private void createCompleteWindow()
	{
		windowComplete = new Sprite(camera.getCenterX(), -190f, resourcesManager.complete_region, vbom);
		aniTextPlayer = new AnimatedSprite(130f, 140f, resourcesManager.textplayer_region, vbom);
		spriteStickMenu = new Sprite(480f, -130f, resourcesManager.stick_region, vbom);
		spriteStickExit = new Sprite(380f, -120f, resourcesManager.stick_region, vbom);
		// Same press-and-release handling as the pause buttons: shrink on press, then 0.5 s later
		// restore and go back to the menu.
		aniBtnCompleteMenu = new AnimatedSprite(8, 170f, resourcesManager.roundbtn_region, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					registerEntityModifier(new ScaleAtModifier(0.5f, 1f, 0.8f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
				}
				if(pSceneTouchEvent.isActionUp())
				{
					engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
					{
						@Override
						public void onTimePassed(TimerHandler pTimerHandler)
						{
							engine.unregisterUpdateHandler(pTimerHandler);
							aniBtnCompleteMenu.registerEntityModifier(new ScaleAtModifier(0.5f, 0.8f, 1f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
							SceneManager.getInstance().loadBackMenuFromGame(engine);
						}
					}));
				}
				return true;
			}
		};
		aniBtnCompleteMenu.setCurrentTileIndex(0);
		// Exit button of the win window; on release it waits 0.5 s, then ends the process.
		aniBtnCompleteExit = new AnimatedSprite(8, 170f, resourcesManager.roundbtn_region, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					registerEntityModifier(new ScaleAtModifier(0.5f, 1f, 0.8f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
				}
				if(pSceneTouchEvent.isActionUp())
				{
					engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
					{
						@Override
						public void onTimePassed(TimerHandler pTimerHandler)
						{
							engine.unregisterUpdateHandler(pTimerHandler);
							aniBtnCompleteExit.registerEntityModifier(new ScaleAtModifier(0.5f, 0.8f, 1f, 0.5f, 0.5f, EaseElasticOut.getInstance()));
							System.exit(0);
						}
					}));
				}
				return true;
			}
		};
		aniBtnCompleteExit.setCurrentTileIndex(1);
		windowComplete.setZIndex(1001);
		spriteStickMenu.attachChild(aniBtnCompleteMenu);
		spriteStickMenu.setAnchorCenter(0.5f, 0.5f);
		// Both sticks are tilted 330 degrees about their centres, set by the anchor line before
		// each rotation.
		spriteStickMenu.setRotation(330f);
		spriteStickExit.attachChild(aniBtnCompleteExit);
		spriteStickExit.setAnchorCenter(0.5f, 0.5f);
		spriteStickExit.setRotation(330f);
		windowComplete.attachChild(spriteStickMenu);
		windowComplete.attachChild(spriteStickExit);
		windowComplete.attachChild(aniTextPlayer);
		attachChild(windowComplete);
		registerTouchArea(aniBtnCompleteExit);
		registerTouchArea(aniBtnCompleteMenu);
	}
	/**
	 * The "intTheme" preference (0 when absent) picks the chameleon tile and the jelly and drop
	 * textures. Value 0 picks set 0, value 1 picks set 1, and any other value picks set 2.
	 */
	private void createChamelion()
	{
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		int intTheme = preference.getInt("intTheme", 0);
		aniChamelion = new AnimatedSprite(130f, 45f, resourcesManager.chamelion_region, vbom);
		// Drawn above the board, whose frame has z-index 100.
		aniChamelion.setZIndex(1000);
		if(intTheme == 0)
		{
			aniChamelion.setCurrentTileIndex(0);
			texturePlayer = resourcesManager.jellychange_region;
			textureDrop = resourcesManager.jellydrop_region;
		}	
		else if(intTheme == 1)
		{
			aniChamelion.setCurrentTileIndex(1);
			texturePlayer = resourcesManager.jellychange1_region;
			textureDrop = resourcesManager.jellydrop1_region;
		}
		else
		{
			aniChamelion.setCurrentTileIndex(2);
			texturePlayer = resourcesManager.jellychange2_region;
			textureDrop = resourcesManager.jellydrop2_region;
		}
		// The eyes are player-texture sprites at 0.6 scale showing tile 2. The cell touch handler
		// switches them between tile 2 and tile 5, the full-cell tiles of the two sides, to show
		// which side moves next.
		aniChamelionEye1 = new AnimatedSprite(35f, 173f, texturePlayer, vbom);
		aniChamelionEye1.setScale(0.6f);
		aniChamelionEye1.setCurrentTileIndex(2);
		aniChamelion.attachChild(aniChamelionEye1);
		aniChamelionEye2 = new AnimatedSprite(135f, 175f, texturePlayer, vbom);
		aniChamelionEye2.setScale(0.6f);
		aniChamelionEye2.setCurrentTileIndex(2);
		aniChamelion.attachChild(aniChamelionEye2);
		// The hearts use drop tile 8 and stay hidden until gameOver shows them and picks tile 8 or
		// 9 by winner.
		aniChamelionheart1 = new AnimatedSprite(35f, 173f, textureDrop, vbom);
		aniChamelionheart1.setCurrentTileIndex(8);
		aniChamelionheart1.setVisible(false);
		aniChamelion.attachChild(aniChamelionheart1);
		aniChamelionheart2 = new AnimatedSprite(140f, 175f, textureDrop, vbom);
		aniChamelionheart2.setCurrentTileIndex(8);
		aniChamelionheart2.setVisible(false);
		aniChamelion.attachChild(aniChamelionheart2);
		attachChild(aniChamelion);
	}
	/**
	 * Attaches two sprites from the lollypop region, tiles 0 and 1, directly to the scene.
	 */
	private void createLollypop()
	{
		aniLollypopPink = new AnimatedSprite(90f, 60f, resourcesManager.lollypop_region, vbom);
		aniLollypopPink.setCurrentTileIndex(0);
		aniLollypopBlue = new AnimatedSprite(170f, 20f, resourcesManager.lollypop_region, vbom);
		aniLollypopBlue.setCurrentTileIndex(1);
		attachChild(aniLollypopPink);
		attachChild(aniLollypopBlue);
	}
	/**
	 * Puts 35 entries in each per-cell list: every level 0 (empty) and every owner -1 (none).
	 */
	private void innitialize()
	{
		arrJellyState = new ArrayList<Integer>();
		for (int i = 0; i < COLUMNS*ROWS; i++)
		{
			arrJellyState.add(i, 0);
		}
		arrJellyPlayer = new ArrayList<Integer>();
		for (int i = 0; i < COLUMNS*ROWS; i++)
		{
			arrJellyPlayer.add(i, -1);
		}
		arrDrops = new  ArrayList<AnimatedSprite>();
		// Sets -1 as the starting value of dropsPosition.
		dropsPosition = -1;
		// directions in which a full cell splits: D = down, L = left, T = top, R = right
		arrDirection = new ArrayList<String>(Arrays.asList(
				"DR","DLR","DLR","DLR","DL",
				"DTR","DLTR","DLTR","DLTR","DLT",
				"DTR","DLTR","DLTR","DLTR","DLT",
				"DTR","DLTR","DLTR","DLTR","DLT",
				"DTR","DLTR","DLTR","DLTR","DLT",
				"DTR","DLTR","DLTR","DLTR","DLT",
				"TR","LTR","LTR","LTR","LT"
				));
	}
	/**
	 * Builds the cells row by row, left to right, so the list position and the index stored in
	 * each cell both equal row * COLUMNS + column. Each cell holds one hidden jelly sprite.
	 */
	private void createGrid()
	{

		// Starts one screen width right of centre and 85 above it; animateAll slides it in.
		gameFrame = new Sprite(camera.getCenterX()+camera.getWidth(), camera.getCenterY()+85, resourcesManager.gameframe_region, vbom);
		gameFrame.setZIndex(100);
		arrCells = new ArrayList<Rectangle>();
		arrJelly = new ArrayList<AnimatedSprite>();
		currentTileNo = 0;
		tempX = InitialX;
		tempY = InitialY;
		for(int i =0;i<ROWS;i++)
		{

			for (int j=0;j<COLUMNS;j++)
			{
				// Each cell is a touch target that applies one move for the side whose turn it is.
				arrCells.add(currentTileNo,new Rectangle(tempX, tempY, TILE_DIMENSION, TILE_DIMENSION, vbom)
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
					{
						if(pSceneTouchEvent.isActionDown())
						{
							// If the menu is out (the chameleon rests at -115, where onBackStart
							// leaves it) and no slide holds the lock, a tap on the board starts
							// retracting the menu. The tap is still handled as a move below.
							if(aniChamelion.getY()==-115f && !isLock)
							{
								isLock = true;
								onBackEnd();
							}
							// The Blue side (owner 0) moves here, only on an empty cell or one it
							// already owns. A tap on a cell owned by the side not moving matches
							// neither branch, so nothing changes and the turn stays.
							if(isPlayer && (arrJellyPlayer.get((Integer)this.getUserData()) == -1 || arrJellyPlayer.get((Integer)this.getUserData()) == 0))
							{
								arrJelly.get((Integer)this.getUserData()).setVisible(true);
								arrJellyPlayer.set((Integer)this.getUserData(), 0);
								// Levels 0, 1 and 2 each step up once, showing tiles 3, 4 and 5
								// and replaying the scale-in.
								if (arrJellyState.get((Integer)this.getUserData()) == 0)
								{
									animate_jelly((Integer)this.getUserData());
									arrJelly.get((Integer)this.getUserData()).setCurrentTileIndex(3);
									arrJellyState.set((Integer)this.getUserData(),1);
									resourcesManager.sndBreak1.play();
								}
								else if (arrJellyState.get((Integer)this.getUserData()) == 1)
								{
									animate_jelly((Integer)this.getUserData());
									arrJelly.get((Integer)this.getUserData()).setCurrentTileIndex(4);
									arrJellyState.set((Integer)this.getUserData(),2);
									resourcesManager.sndBreak2.play();
								}
								else if (arrJellyState.get((Integer)this.getUserData()) == 2)
								{
									animate_jelly((Integer)this.getUserData());
									arrJelly.get((Integer)this.getUserData()).setCurrentTileIndex(5);
									arrJellyState.set((Integer)this.getUserData(),-1);
									resourcesManager.sndBreak3.play();
								}
								else if (arrJellyState.get((Integer)this.getUserData()) == -1 && !isAnimate)
								{
									// A full cell bursts: it becomes empty and unowned before
									// splitPlayerBlue spreads its level to the neighbours.
									arrJelly.get((Integer)this.getUserData()).setVisible(false);
									arrJellyState.set((Integer)this.getUserData(),0);
									arrJellyPlayer.set((Integer)this.getUserData(), -1);
									splitPlayerBlue((Integer)this.getUserData());
								}
								else
								{
									// A full cell can't burst while a burst is pending, and the
									// turn stays.
									return true;
								}
								// Hands the turn to the Pink side; the eyes show tile 2, that
								// side's full tile.
								aniChamelionEye1.setCurrentTileIndex(2);
								aniChamelionEye2.setCurrentTileIndex(2);
								isPlayer=false;
							}
							else if (!isPlayer && (arrJellyPlayer.get((Integer)this.getUserData()) == -1 || arrJellyPlayer.get((Integer)this.getUserData()) == 1))
							{
								arrJelly.get((Integer)this.getUserData()).setVisible(true);
								arrJellyPlayer.set((Integer)this.getUserData(), 1);
								if (arrJellyState.get((Integer)this.getUserData()) == 0)
								{
									animate_jelly((Integer)this.getUserData());	
									arrJelly.get((Integer)this.getUserData()).setCurrentTileIndex(0);
									arrJellyState.set((Integer)this.getUserData(),1);	
									resourcesManager.sndBreak1.play();
								}
								else if (arrJellyState.get((Integer)this.getUserData()) == 1)
								{
									animate_jelly((Integer)this.getUserData());
									arrJelly.get((Integer)this.getUserData()).setCurrentTileIndex(1);
									arrJellyState.set((Integer)this.getUserData(),2);
									resourcesManager.sndBreak2.play();
								}
								else if (arrJellyState.get((Integer)this.getUserData()) == 2)
								{
									animate_jelly((Integer)this.getUserData());
									arrJelly.get((Integer)this.getUserData()).setCurrentTileIndex(2);
									arrJellyState.set((Integer)this.getUserData(),-1);
									resourcesManager.sndBreak3.play();
								}
								else if (arrJellyState.get((Integer)this.getUserData()) == -1 && !isAnimate)
								{
									arrJelly.get((Integer)this.getUserData()).setVisible(false);
									arrJellyState.set((Integer)this.getUserData(),0);
									arrJellyPlayer.set((Integer)this.getUserData(), -1);
									globalJellyNum2 = (Integer) this.getUserData();
									splitPlayerPink((Integer)this.getUserData());
								}
								else
								{
									return true;
								}
								// Hands the turn to the Blue side; the eyes show tile 5.
								aniChamelionEye1.setCurrentTileIndex(5);
								aniChamelionEye2.setCurrentTileIndex(5);
								isPlayer=true;
							}
						}
						if(pSceneTouchEvent.isActionUp())
						{

						}
						return true;
					}
				}
						);
				// The stored index is how the shared handler code finds this cell's entries in
				// every per-cell list.
				arrCells.get(currentTileNo).setUserData(currentTileNo);
				// The jelly sits at (40, 40), the centre of the 80 by 80 cell, and stays hidden
				// until the cell is first filled.
				arrJelly.add(currentTileNo, new AnimatedSprite(40f, 40f, texturePlayer, vbom));
				arrCells.get(currentTileNo).attachChild(arrJelly.get(currentTileNo));
				arrJelly.get(currentTileNo).setVisible(false);
				arrJelly.get(currentTileNo).setZIndex(1000);
				// Alpha 0 hides the rectangle itself, but it still receives touches.
				arrCells.get(currentTileNo).setAlpha(0);
				// Cells are children of gameFrame, so they slide in with it and their coordinates
				// are frame-local.
				gameFrame.attachChild(arrCells.get(currentTileNo));
				registerTouchArea(arrCells.get(currentTileNo));
				currentTileNo ++;
				tempX = tempX + TILE_DIMENSION + TILE_PADDING;
			}
			// The next row starts 82 lower in y, back at the left column.
			tempY = tempY - TILE_DIMENSION -TILE_PADDING;
			tempX = InitialX;
		}
		attachChild(gameFrame);

	}
	//===============================================================
	// ANIMATE JELLY
	//===============================================================
	private void animate_jelly(int objectNo)
	{
		// Scales the jelly from 0 to 1 over 2 s with an elastic ease. Each level change calls it
		// again.
		arrJelly.get(objectNo).registerEntityModifier(new ScaleModifier(2f, 0, 1, EaseElasticOut.getInstance()));
	}
	/**
	 * A landed drop leaves its cell on the next update, since it lands while its cell updates
	 * its children.
	 */
	private void detachLater(final IEntity pDrop)
	{
		engine.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				pDrop.detachSelf();
			}
		});
	}
	//===============================================================
	// CHECK SIDES
	//===============================================================
	private void splitPlayerPink(final int blockNo)
	{
		// Blocks further taps on full cells until the delayed neighbour update below has run. Each
		// letter of the cell's code gets a drop: D moves -80 in y, L -80 in x, T +80 in y, R +80
		// in x. Pink drops use drop tiles 0 to 3.
		isAnimate = true;
		resourcesManager.sndBreak4.play();
		// The six codes listed here are exactly those that contain D; the next three tests select
		// the codes containing L, T and R in the same way.
		if(arrDirection.get(blockNo).equals("DR") || arrDirection.get(blockNo).equals("DLR") || arrDirection.get(blockNo).equals("DL") || arrDirection.get(blockNo).equals("DTR") || arrDirection.get(blockNo).equals("DLTR") || arrDirection.get(blockNo).equals("DLT") )
		{
			// drop1 to drop4 are overwritten by every burst. Each landing listener works on its
			// own pItem, so overlapping bursts do not disturb each other.
			drop1 = new AnimatedSprite(40f, 40f, textureDrop, vbom);
			drop1.setCurrentTileIndex(0);
			arrCells.get(blockNo).attachChild(drop1);
			// The drop travels 80 in cell-local space, ending near the neighbour's centre 82 away.
			// It is hidden, detached and disposed when it lands.
			drop1.registerEntityModifier(new MoveYModifier(DURATION_DROP_VALUE, drop1.getY(), drop1.getY()-TILE_DIMENSION,new IEntityModifierListener()
			{					
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
				{
					pItem.setVisible(false);
					detachLater(pItem);
					pItem.dispose();					
				}
			},EASE_JELLY_SLIDE));
		}
		if(arrDirection.get(blockNo).equals("DLR") || arrDirection.get(blockNo).equals("DL") || arrDirection.get(blockNo).equals("DLTR") || arrDirection.get(blockNo).equals("DLT") || arrDirection.get(blockNo).equals("LTR") || arrDirection.get(blockNo).equals("LT"))
		{
			drop2 = new AnimatedSprite(40f, 40f, textureDrop, vbom);
			drop2.setCurrentTileIndex(1);
			arrCells.get(blockNo).attachChild(drop2);
			drop2.registerEntityModifier(new MoveXModifier(DURATION_DROP_VALUE, drop2.getX(), drop2.getX()-TILE_DIMENSION,new IEntityModifierListener()
			{					
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
				{
					pItem.setVisible(false);
					detachLater(pItem);
					pItem.dispose();		
				}
			},EASE_JELLY_SLIDE));
		}
		if(arrDirection.get(blockNo).equals("DTR") || arrDirection.get(blockNo).equals("DLTR") || arrDirection.get(blockNo).equals("DLT") || arrDirection.get(blockNo).equals("TR") || arrDirection.get(blockNo).equals("LTR") || arrDirection.get(blockNo).equals("LT"))
		{
			drop3 = new AnimatedSprite(40f, 40f, textureDrop, vbom);
			drop3.setCurrentTileIndex(2);
			arrCells.get(blockNo).attachChild(drop3);
			drop3.registerEntityModifier(new MoveYModifier(DURATION_DROP_VALUE, drop3.getY(), drop3.getY()+TILE_DIMENSION,new IEntityModifierListener()
			{					
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
				{
					pItem.setVisible(false);
					detachLater(pItem);
					pItem.dispose();
				}
			},EASE_JELLY_SLIDE));
		}
		if(arrDirection.get(blockNo).equals("DR") || arrDirection.get(blockNo).equals("DLR") || arrDirection.get(blockNo).equals("DTR") || arrDirection.get(blockNo).equals("DLTR") || arrDirection.get(blockNo).equals("TR") || arrDirection.get(blockNo).equals("LTR"))
		{
			drop4 = new AnimatedSprite(40f, 40f, textureDrop, vbom);
			drop4.setCurrentTileIndex(3);
			arrCells.get(blockNo).attachChild(drop4);
			drop4.registerEntityModifier(new MoveXModifier(DURATION_DROP_VALUE, drop4.getX(), drop4.getX()+TILE_DIMENSION,new IEntityModifierListener()
			{					
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
				{
					pItem.setVisible(false);
					detachLater(pItem);
					pItem.dispose();
					System.out.println(arrDirection.get(blockNo));
				}
			},EASE_JELLY_SLIDE));
		}
		// A separate scene-level delay of the same length as the drops' travel; when it ends, each
		// neighbour named by the code is bumped.
		registerEntityModifier(new DelayModifier(DURATION_DROP_VALUE, new IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
			{}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				// Offsets follow the direction code: +1 right, -1 left, +COLUMNS (one row) down,
				// -COLUMNS top.
				if(arrDirection.get(blockNo).equals("DR"))// down - right
				{
					checkSidesPink(blockNo+1);
					checkSidesPink(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DLR"))// left - down - right
				{
					checkSidesPink(blockNo-1);
					checkSidesPink(blockNo+1);
					checkSidesPink(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DL"))// down -left
				{
					System.out.println("From DL");
					checkSidesPink(blockNo-1);
					checkSidesPink(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DTR"))// top - right - down
				{
					checkSidesPink(blockNo+1);
					checkSidesPink(blockNo-COLUMNS);
					checkSidesPink(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DLTR"))// left - top - right - down
				{
					checkSidesPink(blockNo-1);
					checkSidesPink(blockNo+1);
					checkSidesPink(blockNo-COLUMNS);
					checkSidesPink(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DLT"))// left - top- down
				{
					checkSidesPink(blockNo-1);
					checkSidesPink(blockNo-COLUMNS);
					checkSidesPink(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("TR"))// top - right
				{
					checkSidesPink(blockNo+1);
					checkSidesPink(blockNo-COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("LTR"))// right - top - left
				{
					checkSidesPink(blockNo-1);
					checkSidesPink(blockNo+1);
					checkSidesPink(blockNo-COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("LT"))// left - top
				{
					checkSidesPink(blockNo-1);
					checkSidesPink(blockNo-COLUMNS);
				}
				// Clears the pending-burst flag once the neighbours have been handed on.
				isAnimate = false;
			}
		}));
	}

	/**
	 * Same as splitPlayerPink, but uses drop tiles 4 to 7 and passes neighbours to checkSidesBlue.
	 * With code "DR", cell 0 bumps cells 1 and 5; with "DLTR", cell 12 bumps 11, 13, 7 and 17.
	 */
	private void splitPlayerBlue(final int blockNo)
	{
		isAnimate = true;
		resourcesManager.sndBreak4.play();
		if(arrDirection.get(blockNo).equals("DR") || arrDirection.get(blockNo).equals("DLR") || arrDirection.get(blockNo).equals("DL") || arrDirection.get(blockNo).equals("DTR") || arrDirection.get(blockNo).equals("DLTR") || arrDirection.get(blockNo).equals("DLT") )
		{
			drop1 = new AnimatedSprite(40f, 40f, textureDrop, vbom);
			drop1.setCurrentTileIndex(4);
			arrCells.get(blockNo).attachChild(drop1);
			drop1.registerEntityModifier(new MoveYModifier(DURATION_DROP_VALUE, drop1.getY(), drop1.getY()-TILE_DIMENSION,new IEntityModifierListener()
			{					
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
				{
					pItem.setVisible(false);
					detachLater(pItem);
					pItem.dispose();					
				}
			},EASE_JELLY_SLIDE));
		}
		if(arrDirection.get(blockNo).equals("DLR") || arrDirection.get(blockNo).equals("DL") || arrDirection.get(blockNo).equals("DLTR") || arrDirection.get(blockNo).equals("DLT") || arrDirection.get(blockNo).equals("LTR") || arrDirection.get(blockNo).equals("LT"))
		{
			drop2 = new AnimatedSprite(40f, 40f, textureDrop, vbom);
			drop2.setCurrentTileIndex(5);
			arrCells.get(blockNo).attachChild(drop2);
			drop2.registerEntityModifier(new MoveXModifier(DURATION_DROP_VALUE, drop2.getX(), drop2.getX()-TILE_DIMENSION,new IEntityModifierListener()
			{					
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
				{
					pItem.setVisible(false);
					detachLater(pItem);
					pItem.dispose();		
				}
			},EASE_JELLY_SLIDE));
		}
		if(arrDirection.get(blockNo).equals("DTR") || arrDirection.get(blockNo).equals("DLTR") || arrDirection.get(blockNo).equals("DLT") || arrDirection.get(blockNo).equals("TR") || arrDirection.get(blockNo).equals("LTR") || arrDirection.get(blockNo).equals("LT"))
		{
			drop3 = new AnimatedSprite(40f, 40f, textureDrop, vbom);
			drop3.setCurrentTileIndex(6);
			arrCells.get(blockNo).attachChild(drop3);
			drop3.registerEntityModifier(new MoveYModifier(DURATION_DROP_VALUE, drop3.getY(), drop3.getY()+TILE_DIMENSION,new IEntityModifierListener()
			{					
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
				{
					pItem.setVisible(false);
					detachLater(pItem);
					pItem.dispose();
				}
			},EASE_JELLY_SLIDE));
		}
		if(arrDirection.get(blockNo).equals("DR") || arrDirection.get(blockNo).equals("DLR") || arrDirection.get(blockNo).equals("DTR") || arrDirection.get(blockNo).equals("DLTR") || arrDirection.get(blockNo).equals("TR") || arrDirection.get(blockNo).equals("LTR"))
		{
			drop4 = new AnimatedSprite(40f, 40f, textureDrop, vbom);
			drop4.setCurrentTileIndex(7);
			arrCells.get(blockNo).attachChild(drop4);
			drop4.registerEntityModifier(new MoveXModifier(DURATION_DROP_VALUE, drop4.getX(), drop4.getX()+TILE_DIMENSION,new IEntityModifierListener()
			{					
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
				{
					pItem.setVisible(false);
					detachLater(pItem);
					pItem.dispose();
					System.out.println(arrDirection.get(blockNo));
				}
			},EASE_JELLY_SLIDE));
		}
		registerEntityModifier(new DelayModifier(DURATION_DROP_VALUE, new IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
			{}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				if(arrDirection.get(blockNo).equals("DR"))// down - right
				{
					checkSidesBlue(blockNo+1);
					checkSidesBlue(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DLR"))// left - down - right
				{
					checkSidesBlue(blockNo-1);
					checkSidesBlue(blockNo+1);
					checkSidesBlue(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DL"))// down -left
				{
					System.out.println("From DL");
					checkSidesBlue(blockNo-1);
					checkSidesBlue(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DTR"))// top - right - down
				{
					checkSidesBlue(blockNo+1);
					checkSidesBlue(blockNo-COLUMNS);
					checkSidesBlue(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DLTR"))// left - top - right - down
				{
					checkSidesBlue(blockNo-1);
					checkSidesBlue(blockNo+1);
					checkSidesBlue(blockNo-COLUMNS);
					checkSidesBlue(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("DLT"))// left - top- down
				{
					checkSidesBlue(blockNo-1);
					checkSidesBlue(blockNo-COLUMNS);
					checkSidesBlue(blockNo+COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("TR"))// top - right
				{
					checkSidesBlue(blockNo+1);
					checkSidesBlue(blockNo-COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("LTR"))// right - top - left
				{
					checkSidesBlue(blockNo-1);
					checkSidesBlue(blockNo+1);
					checkSidesBlue(blockNo-COLUMNS);
				}
				else if(arrDirection.get(blockNo).equals("LT"))// left - top
				{
					checkSidesBlue(blockNo-1);
					checkSidesBlue(blockNo-COLUMNS);
				}
				isAnimate = false;
			}
		}));
	}
	/**
	 * Raises the neighbour by one level and gives it to owner 1 whatever its previous owner, so
	 * bursts capture the opponent's cells. A full neighbour becomes empty and bursts through
	 * splitPlayerPink, which schedules the next wave after another drop delay. After each bump the
	 * whole board is scanned for Blue cells.
	 */
	private void checkSidesPink(final int position)
	{
		if (!isFinished)
		{
			                             		if (arrJellyState.get(position) == 0)
			                                    {
			                                        arrJelly.get(position).setCurrentTileIndex(0);
													arrJelly.get(position).setVisible(true);
			                                        arrJellyState.set(position, 1);
													arrJellyPlayer.set(position, 1);
			                                        animate_jelly(position);
			                                    }
			                                    else if(arrJellyState.get(position) == 1)
			                                    {
			                                        arrJelly.get(position).setCurrentTileIndex(1);
			                                        arrJellyState.set(position, 2);
														arrJellyPlayer.set(position, 1);
			                                        animate_jelly(position);
			                                    }
			                                    else if (arrJellyState.get(position) == 2)
			                                    {
			                                        arrJelly.get(position).setCurrentTileIndex(2);
			                                        arrJellyState.set(position, -1);
														arrJellyPlayer.set(position, 1);
			                                        animate_jelly(position);
			                                    }
			                                    else if(arrJellyState.get(position) == -1)
			                                    {
			                                        // A full neighbour bursts in turn; this is how
			                                        // chains spread.
			                                        arrJelly.get(position).setVisible(false);
			                                        arrJellyState.set(position, 0);
													arrJellyPlayer.set(position, -1);
			                                        splitPlayerPink(position);
			                                    }
			
			
			// isFinished ends true only when no cell has owner 0. With 35 cells the loop runs at
			// least once, so the flag is always written.
			for (int i=0;i<COLUMNS*ROWS;i++)
			{
				if (arrJellyPlayer.get(i) == 0)
				{
					isFinished = false;
					break;
				}
				else
				{
					isFinished = true;
				}
			}
			// The Blue side owns nothing, so owner 1 wins as "player1".
			if (isFinished)
			{
				gameOver("player1");
			}
		}
	}
	
	/**
	 * Mirror of checkSidesPink: the neighbour goes to owner 0 with tiles 3 to 5, full neighbours
	 * burst through splitPlayerBlue, and the Pink side losing its last cell makes owner 0 the
	 * winner as "player2".
	 */
	private void checkSidesBlue(final int position)
	{
		if (!isFinished)
		{
			               if (arrJellyState.get(position) == 0)
							{
								arrJelly.get(position).setCurrentTileIndex(3);
								arrJelly.get(position).setVisible(true);
								arrJellyState.set(position, 1);
								arrJellyPlayer.set(position, 0);
								animate_jelly(position);
							}
							else if(arrJellyState.get(position) == 1)
							{
								arrJelly.get(position).setCurrentTileIndex(4);
								arrJellyState.set(position, 2);
								arrJellyPlayer.set(position, 0);
								animate_jelly(position);
							}
							else if (arrJellyState.get(position) == 2)
							{
								arrJelly.get(position).setCurrentTileIndex(5);
								arrJellyState.set(position, -1);
								arrJellyPlayer.set(position, 0);
								animate_jelly(position);
							}
							else if(arrJellyState.get(position) == -1)
							{
								arrJelly.get(position).setVisible(false);
								arrJellyState.set(position, 0);
								arrJellyPlayer.set(position, -1);
								splitPlayerBlue(position);
							}		
			
			for (int i=0;i<COLUMNS*ROWS;i++)
			{
				if (arrJellyPlayer.get(i) == 1)
				{
					isFinished = false;
					break;
				}
				else
				{
					isFinished = true;
				}
			}
			if (isFinished)
			{
				gameOver("player2");
			}
		}
	}
	/**
	 * Shows the ad on the UI thread, sets the lock, plays the completion sound and picks the
	 * winner text. It then runs a chain of animations: the chameleon drops 160, the window rises
	 * 380, then the chameleon reappears beside the window with pulsing hearts while the window's
	 * buttons swing in.
	 */
	private void gameOver(final String player)
	{
		activity.runOnUiThread(new Runnable() { //run method for UI thread
			@Override
			public void run() {
				try {
					// Shows the ad only if it finished loading; any exception is swallowed so the
					// win animation still runs.
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				} catch (Exception e) {

				}
			}
		});
		// From here on the back key and the board's menu retraction do nothing.
		isLock = true;
		resourcesManager.sndComplete.play();
		if(player.equals("player1"))
		{
			// Text tile 0 names owner 1 ("player1"); tile 1 names the other side.
			aniTextPlayer.setCurrentTileIndex(0);
		}
		else
		{
			aniTextPlayer.setCurrentTileIndex(1);
		}
		// Starts only after the drop of 160 over 1.5 s; each later step starts in the previous
		// one's finish listener.
		aniChamelion.registerEntityModifier(new MoveYModifier(1.5f, aniChamelion.getY(),aniChamelion.getY()-160, new IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				// Moves the window from -190 to 190, where its buttons become reachable.
				windowComplete.registerEntityModifier(new MoveYModifier(1.5f, windowComplete.getY(),windowComplete.getY()+380, new IEntityModifierListener()
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
					{
						// The chameleon jumps to (360, 250) with its eyes hidden and its hearts
						// shown in the winner's tile.
						aniChamelion.setPosition(360f, 250f);
						aniChamelionEye1.setVisible(false);
						aniChamelionEye2.setVisible(false);
						if(player.equals("player1"))
						{
							aniChamelionheart1.setCurrentTileIndex(8);
							aniChamelionheart2.setCurrentTileIndex(8);
						}
						else
						{
							aniChamelionheart1.setCurrentTileIndex(9);
							aniChamelionheart2.setCurrentTileIndex(9);
						}
						aniChamelionheart1.setVisible(true);
						aniChamelionheart2.setVisible(true);
						// The menu stick moves from (480, -130) to (430, 60) in the window's
						// coordinates; 0.5 s later the exit stick moves from (380, -120) to (330,
						// 10).
						spriteStickMenu.registerEntityModifier(new MoveModifier(1f, 480f, -130f, 430f, 60f, EaseStrongOut.getInstance()));
						registerEntityModifier(new DelayModifier(0.5f, new IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
						spriteStickExit.registerEntityModifier(new MoveModifier(1f, 380f, -120f, 330f, 10f, EaseStrongOut.getInstance()));
							}
						}));
				// Raises the chameleon from its new y of 250 to 410. The hearts start pulsing when
				// this move begins.
				aniChamelion.registerEntityModifier(new MoveYModifier(1.5f, aniChamelion.getY(),410, new IEntityModifierListener()
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
					{
						// Each heart loops forever between scale 0.5 and 1, taking 1 s each way.
						aniChamelionheart1.registerEntityModifier(new LoopEntityModifier(
				                new SequenceEntityModifier(
				                        new ScaleModifier(1f, 0.5f, 1), 
				                        new ScaleModifier(1f, 1, 0.5f)
				                        ))
						);
						aniChamelionheart2.registerEntityModifier(new LoopEntityModifier(
				                new SequenceEntityModifier(
				                        new ScaleModifier(1f, 0.5f, 1), 
				                        new ScaleModifier(1f, 1, 0.5f)
				                        ))
					);
	
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){}
				},EaseElasticOut.getInstance()));					
			}
				}, EaseStrongOut.getInstance()));
			}
		}, EaseElasticIn.getInstance()));
	}
	//===============================================================
	// ANIMATE OBJECT
	//===============================================================
	private void animate_sprite(int first, int last,final int jelly_no)		
	{			
		// Scales the jelly in over 0.5 s, then plays frames first to last once with the durations
		// in arr. It also records the jelly index in globalJellyNum.
		arrJelly.get(jelly_no).registerEntityModifier(new ScaleModifier(0.5f, 0, 1,EaseElasticInOut.getInstance()));
		long[] arr = new long[last-first+1];
		for(int i=0;i<last-first;i++)
		{
			arr[i] = 100;
		}
		globalJellyNum = jelly_no;
		arrJelly.get(jelly_no).animate(arr, first, last, false,new IAnimationListener()
		{			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount){}
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,int pInitialLoopCount){}			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,int pNewFrameIndex){}			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {}
		});
	}	
	/**
	 * Opens the pause menu: the chameleon rises from 45 to -115 over 1 s, then the menu stick
	 * moves up from -130 to 30. After 0.3 s more, the exit stick moves up from -130 to 0.
	 */
	private void onBackStart()
	{
		aniChamelion.registerEntityModifier(new MoveYModifier(1f, 45f,-115f, new IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				spriteStickMenu1.registerEntityModifier(new MoveYModifier(1f, -130f,30f,EaseStrongOut.getInstance()));
				registerEntityModifier(new DelayModifier(0.3f, new IEntityModifierListener()
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
					{
						spriteStickExit1.registerEntityModifier(new MoveYModifier(1f, -130f,0f,new IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
							{
								// The lock taken by the caller is released only when the last
								// stick arrives, so a second back press cannot start overlapping
								// slides.
								isLock = false;
							}
						},EaseStrongOut.getInstance()));
					}
				}));
			}
		},EaseElasticIn.getInstance()));

	}
	/**
	 * Reverses onBackStart: the exit stick drops first, then after 0.3 s the menu stick drops, and
	 * finally the chameleon returns from -115 to 45 before the lock is released.
	 */
	private void onBackEnd()
	{
		spriteStickExit1.registerEntityModifier(new MoveYModifier(1f, 0f,-130f,EaseStrongIn.getInstance()));
		registerEntityModifier(new DelayModifier(0.3f, new IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				spriteStickMenu1.registerEntityModifier(new MoveYModifier(1f, 30f,-130f, new IEntityModifierListener()
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
					{
						aniChamelion.registerEntityModifier(new MoveYModifier(1f, -115f,45f, new IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
							{
								isLock = false;
							}
						},EaseElasticOut.getInstance()));
					}
				},EaseStrongIn.getInstance()));
			}
		}));

	}
	@Override
	public void onBackKeyPressed()
	{
		// Slides only when no slide or game-over animation holds the lock. The chameleon's y picks
		// the direction: 45 is its resting place (set in createChamelion and at the end of
		// onBackEnd), and -115 is where onBackStart leaves it.
		if (!isLock)
		{
			isLock = true;
			if(aniChamelion.getY() == 45f)
			{
				onBackStart();
			}
			else if(aniChamelion.getY() == -115f)
			{
				onBackEnd();
			}
		}


	}
	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		
	}
}
