/*
 * Keeps one shared instance holding the engine objects every scene reads and the texture regions,
 * font and sounds they draw or play. prepareManager has to run before either load method, because
 * both read activity and engine from it; GameActivity calls it first while creating resources. The
 * menu set is loaded at start-up, and the game set only when SceneManager builds a game scene, so
 * the game fields stay null until then. Calling a load method again overwrites its fields.
 */
package com.ralvitix.chain.manager;

import android.graphics.Typeface;

import com.ralvitix.chain.GameActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The one holder of the engine, the activity and every texture region, font and sound that the
 * scenes read. Images come from assets/gfx and sounds from assets/sfx.
 */
public class ResourcesManager
{
	/**
	 * Made when the class loads, so getInstance never returns null, though the fields inside stay
	 * null until prepareManager runs.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * BaseScene copies these four into its own fields as a scene is constructed, so a scene built
	 * before prepareManager would hold nulls.
	 */
	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	public Font font;

	public ITextureRegion logo_region, hill1_region, hill2_region, hill3_region, hill4_region, hill5_region, menuplate_region;
	public ITiledTextureRegion menuitem_region, themecircle_region, chamelionm_region;

	public ITextureRegion gameback_region, gameframe_region, stick_region, complete_region;
	public ITiledTextureRegion roundbtn_region, textplayer_region, chamelion_region, lollypop_region;
	/**
	 * One variant of each jelly animation per theme; the menu tests expect theme 2 to use
	 * jellychange2 and jellydrop2.
	 */
	public ITiledTextureRegion jellychange_region, jellychange1_region, jellychange2_region;
	public ITiledTextureRegion jellydrop_region, jellydrop1_region, jellydrop2_region;
	/**
	 * Volumes are set later from the sound preference: the menu tests expect 0 when sound is off
	 * and 0.5 when on.
	 */
	public Sound sndBreak1, sndBreak2, sndBreak3, sndBreak4, sndComplete;

	public static ResourcesManager getInstance()
	{
		return INSTANCE;
	}

	public static void prepareManager(GameActivity activity, Engine engine)
	{
		getInstance().activity = activity;
		getInstance().engine = engine;
		// Camera and vertex buffer manager are taken from the engine once, so every scene shares
		// the same objects.
		getInstance().camera = engine.getCamera();
		getInstance().vbom = engine.getVertexBufferObjectManager();
	}

	public void loadMenuResources()
	{
		// The base path is static state on the factory, used by every later createFromAsset call,
		// so each load method sets it again instead of relying on the other.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		logo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "logo.png");
		hill1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "hill1.png");
		hill2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "hill2.png");
		hill3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "hill3.png");
		hill4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "hill4.png");
		hill5_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "hill5.png");
		menuplate_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "menuplate.png");
		// 5 columns by 1 row: the image is split into five equal frames side by side.
		menuitem_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "menuitem.png", 5, 1);
		themecircle_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "themecircle.png", 3, 1);
		chamelionm_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "chamelionm.png", 3, 1);
		font = FontFactory.create(Typeface.DEFAULT_BOLD, 60);
	}

	public void loadGameResources()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		gameback_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "gameback.png");
		gameframe_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "gameframe.png");
		stick_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "stick.png");
		complete_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "complete.png");
		roundbtn_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "roundbtn.png", 2, 1);
		textplayer_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "textplayer.png", 2, 1);
		chamelion_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "chamelion.png", 3, 1);
		lollypop_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "lollypop.png", 2, 1);
		jellychange_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "jellychange.png", 6, 1);
		jellychange1_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "jellychange1.png", 6, 1);
		jellychange2_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "jellychange2.png", 6, 1);
		jellydrop_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "jellydrop.png", 10, 1);
		jellydrop1_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "jellydrop1.png", 10, 1);
		jellydrop2_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity, "jellydrop2.png", 10, 1);
		// Making a sound needs the engine's SoundManager, which exists only because GameActivity
		// asked for sound; each path becomes base plus name, as in sfx/break1.wav.
		SoundFactory.setAssetBasePath("sfx/");
		sndBreak1 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "break1.wav");
		sndBreak2 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "break2.wav");
		sndBreak3 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "break3.wav");
		sndBreak4 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "break4.wav");
		sndComplete = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "complete.wav");
	}
}
