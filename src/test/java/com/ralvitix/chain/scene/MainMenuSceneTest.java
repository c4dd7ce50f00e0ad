/*
 * Drives the main menu through its buttons and checks what each leaves behind: tile frames,
 * SharedPreferences values, volumes on the shared sounds and the textures a game scene picks. Most
 * tests wait four seconds after launch, past the intro during which taps are ignored. enterGame
 * jumps straight to a game through SceneManager, skipping the menu's exit animation.
 */
package com.ralvitix.chain.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvitix.chain.GameActivity;
import com.ralvitix.chain.manager.ResourcesManager;
import com.ralvitix.chain.manager.SceneManager;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSceneTest
{
	private final ResourcesManager resources = ResourcesManager.getInstance();

	private static MainMenuScene menu()
	{
		return (MainMenuScene) Driver.scene();
	}

	private static GameScene enterGame()
	{
		SceneManager.getInstance().loadGameScene(ResourcesManager.getInstance().engine);
		// 0.2 s covers the 0.1 s timer in SceneManager.load, after which the game scene is
		// current.
		Driver.pass(0.2f);
		return (GameScene) Driver.scene();
	}

	private void assertVolumes(float expected)
	{
		// These sounds exist only after a game has been entered, since loadGameResources makes
		// them.
		for (Sound sound : new Sound[] { resources.sndBreak1, resources.sndBreak2, resources.sndBreak3, resources.sndBreak4, resources.sndComplete })
		{
			assertEquals(expected, sound.getVolume(), 0);
		}
	}

	@Test
	public void aTapDuringTheIntroDoesNothing()
	{
		// Two seconds in, the intro is still running, so neither tap changes a frame or stores a
		// preference.
		GameActivity activity = Driver.launch(2);
		Driver.tap(menu().aniSound);
		Driver.tap(menu().aniTheme);
		Driver.pass(1);
		assertEquals(1, menu().aniSound.getCurrentTileIndex());
		assertEquals(0, menu().aniTheme.getCurrentTileIndex());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getAll().isEmpty());
	}

	@Test
	public void helpOpensTheRulesHalfASecondAfterRelease()
	{
		Driver.launch(4);
		Driver.tap(menu().aniHelp);
		Driver.pass(0.3f);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		Driver.pass(0.3f);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("How To Play?", shadowOf(dialog).getTitle());
	}

	@Test
	public void soundTogglesIsStoredAndSetsTheGameVolumes()
	{
		GameActivity activity = Driver.launch(4);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		assertEquals(1, menu().aniSound.getCurrentTileIndex());
		Driver.tap(menu().aniSound);
		Driver.pass(0.6f);
		assertEquals(2, menu().aniSound.getCurrentTileIndex());
		// Read with a default of true, so false proves the tap stored it.
		assertFalse(preferences.getBoolean("isSound", true));
		enterGame();
		// Sound off gives volume 0 on all five sounds; sound on gives 0.5.
		assertVolumes(0f);
		SceneManager.getInstance().loadBackMenuFromGame(resources.engine);
		Driver.pass(3.5f);
		assertEquals(2, menu().aniSound.getCurrentTileIndex());
		Driver.tap(menu().aniSound);
		Driver.pass(0.6f);
		assertEquals(1, menu().aniSound.getCurrentTileIndex());
		assertTrue(preferences.getBoolean("isSound", false));
		enterGame();
		assertVolumes(0.5f);
	}

	@Test
	public void themeCyclesAndTheGameUsesTheStoredSet()
	{
		GameActivity activity = Driver.launch(4);
		Driver.tap(menu().aniTheme);
		// Each tap on the theme circle or the chameleon advances the theme by one, both show the
		// same frame, and the value is stored as intTheme.
		assertEquals(1, menu().aniTheme.getCurrentTileIndex());
		assertEquals(1, menu().aniChamelion.getCurrentTileIndex());
		Driver.tap(menu().aniChamelion);
		assertEquals(2, menu().aniTheme.getCurrentTileIndex());
		assertEquals(2, menu().aniChamelion.getCurrentTileIndex());
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("intTheme", 0));
		GameScene game = enterGame();
		assertSame(resources.jellychange2_region, game.texturePlayer);
		assertSame(resources.jellydrop2_region, game.textureDrop);
		assertEquals(2, game.aniChamelion.getCurrentTileIndex());
	}

	@Test
	public void aStoredThemeBeyondOneShowsAndUsesTheThirdSet()
	{
		// 7 lies past the three frames, yet it shows frame 2 and picks the third texture set, as a
		// stored 2 would.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("intTheme", 7).commit();
		Driver.launch(4);
		assertEquals(2, menu().aniTheme.getCurrentTileIndex());
		GameScene game = enterGame();
		assertSame(resources.jellychange2_region, game.texturePlayer);
		assertSame(resources.jellydrop2_region, game.textureDrop);
		assertEquals(2, game.aniChamelion.getCurrentTileIndex());
	}

	@Test
	public void multiplayerPlaysTheExitThenLoadsTheGame()
	{
		Driver.launch(4);
		MainMenuScene menu = menu();
		float plate = menu.menuplate1.getY();
		Driver.tap(menu.aniPlay);
		// Touch areas are cleared the moment Play is tapped, so no item answers taps during the
		// exit.
		assertTrue(menu.getTouchAreas().isEmpty());
		Driver.pass(3);
		// After 3 s the plate has moved by -200 in y, the chameleon to -115 and the logo to 960,
		// and the loading scene is showing.
		assertEquals(plate - 200, menu.menuplate1.getY(), 0);
		assertEquals(-115f, menu.aniChamelion.getY(), 0);
		assertEquals(960f, menu.logo.getY(), 0);
		assertTrue(Driver.scene() instanceof LoadingScene);
		Driver.pass(0.2f);
		GameScene game = (GameScene) Driver.scene();
		// The game frame slides from x 720 to 240, the camera's centre, within 2.1 s.
		assertEquals(720f, game.gameFrame.getX(), 0);
		Driver.pass(2.1f);
		assertEquals(240f, game.gameFrame.getX(), 0);
	}
}
