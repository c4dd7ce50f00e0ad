/*
 * Plays the game scene through cell taps and back-key presses, then checks each cell's level and
 * owner lists and the sprites showing them. Before each test SceneManager loads a game and 2.5
 * seconds pass. Player 1 moves first, turns alternate with player 0, an owner of -1 marks an empty
 * cell, and set writes a starting board directly.
 */
package com.ralvitix.chain.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ralvitix.chain.GameActivity;
import com.ralvitix.chain.manager.ResourcesManager;
import com.ralvitix.chain.manager.SceneManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest
{
	private GameActivity activity;
	private GameScene game;

	@Before
	public void startGame()
	{
		activity = Driver.launch(0);
		// The switch waits on a 0.1 s timer behind the loading scene, so the scene must not be
		// read before time has passed.
		SceneManager.getInstance().loadGameScene(ResourcesManager.getInstance().engine);
		Driver.pass(2.5f);
		game = (GameScene) Driver.scene();
	}

	/**
	 * Cells are indexed row by row on a board five wide, so cell 12 has neighbours 7, 11, 13 and
	 * 17.
	 */
	private void tap(int... cells)
	{
		for (int cell : cells)
		{
			Driver.tap(game.arrCells.get(cell));
		}
	}

	private void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Puts a level and an owner straight on a cell, for the rules that start from a given board. */
	private void set(int cell, int level, int owner)
	{
		// Level -1 marks a full cell, which bursts on its owner's next tap.
		game.arrJellyState.set(cell, level);
		game.arrJellyPlayer.set(cell, owner);
	}

	private void assertCell(int cell, int level, int owner)
	{
		assertEquals("level of " + cell, level, (int) game.arrJellyState.get(cell));
		assertEquals("owner of " + cell, owner, (int) game.arrJellyPlayer.get(cell));
	}

	private List<Integer> cellsOf(int owner)
	{
		List<Integer> cells = new ArrayList<Integer>();
		for (int i = 0; i < game.arrJellyPlayer.size(); i++)
		{
			if (game.arrJellyPlayer.get(i) == owner)
			{
				cells.add(i);
			}
		}
		return cells;
	}

	@Test
	public void movesRaiseTheLevelShowTheOwnerAndPassTheTurn()
	{
		tap(12);
		assertCell(12, 1, 1);
		assertTrue(game.arrJelly.get(12).isVisible());
		assertEquals(0, game.arrJelly.get(12).getCurrentTileIndex());
		assertEquals(5, game.aniChamelionEye1.getCurrentTileIndex());
		tap(13);
		assertCell(13, 1, 0);
		// Level 1 is tile 0 or 3 and a full cell tile 2 or 5, for player 1 or player 0 in turn.
		assertEquals(3, game.arrJelly.get(13).getCurrentTileIndex());
		assertEquals(2, game.aniChamelionEye2.getCurrentTileIndex());
		tap(12, 13, 12, 13);
		assertCell(12, -1, 1);
		assertEquals(2, game.arrJelly.get(12).getCurrentTileIndex());
		assertCell(13, -1, 0);
		assertEquals(5, game.arrJelly.get(13).getCurrentTileIndex());
	}

	@Test
	public void aTapOnTheOtherSidesCellIsRefusedAndTheTurnStays()
	{
		// The second tap on 12 falls on player 0's turn and is refused, so player 0 still moves
		// next, as the tap on 13 shows.
		tap(12, 12);
		assertCell(12, 1, 1);
		assertEquals(5, game.aniChamelionEye1.getCurrentTileIndex());
		tap(13);
		assertCell(13, 1, 0);
	}

	@Test
	public void aFullCellBurstsIntoItsNeighboursAndTakesThem()
	{
		// Three taps fill 12, 13 gets two, 34 is player 0's spare move, then 12's fourth tap
		// bursts it.
		tap(12, 13, 12, 13, 12, 34, 12);
		assertCell(12, 0, -1);
		assertFalse(game.arrJelly.get(12).isVisible());
		assertCell(13, 2, 0);
		// The burst lands after a delay: at once 12 is empty and 13 untouched, and 0.75 s later
		// every neighbour of 12 is player 1's, 7 at level 1 and 13 now full.
		Driver.pass(0.75f);
		assertEquals(Arrays.asList(7, 11, 13, 17), cellsOf(1));
		assertCell(7, 1, 1);
		assertCell(13, -1, 1);
		assertEquals(2, game.arrJelly.get(13).getCurrentTileIndex());
		assertEquals(Arrays.asList(34), cellsOf(0));
		assertFalse(game.isFinished);
	}

	@Test
	public void burstsHitOnlyTheirNeighboursAndNeverAcrossARowsEnd()
	{
		set(4, -1, 1);
		set(20, -1, 0);
		// Cell 4 ends row 0 and cell 20 starts row 4, so their bursts reach only 3 and 9, and 15,
		// 21 and 25, never wrapping to 5 or 19.
		tap(4);
		Driver.pass(0.75f);
		assertEquals(Arrays.asList(3, 9), cellsOf(1));
		tap(20);
		Driver.pass(0.75f);
		assertEquals(Arrays.asList(15, 21, 25), cellsOf(0));
	}

	@Test
	public void aChainGoesOnThroughAFullNeighbourOneStepAtATime()
	{
		set(12, -1, 1);
		set(13, -1, 0);
		set(34, 1, 0);
		tap(12);
		Driver.pass(0.75f);
		assertEquals(Arrays.asList(7, 11, 17), cellsOf(1));
		// Captured full neighbour 13 bursts one step later, by 1.45 s in total, taking 8, 12, 14
		// and 18.
		Driver.pass(0.7f);
		assertEquals(Arrays.asList(7, 8, 11, 12, 14, 17, 18), cellsOf(1));
	}

	@Test
	public void aFullCellDoesNotBurstWhileABurstIsPendingAndTheTurnStays()
	{
		set(12, -1, 1);
		set(30, -1, 0);
		// 30 is tapped while 12's burst is pending, so it stays full and the turn does not pass;
		// after the burst the same tap empties 30.
		tap(12, 30);
		assertCell(30, -1, 0);
		assertEquals(5, game.aniChamelionEye1.getCurrentTileIndex());
		Driver.pass(0.75f);
		assertCell(30, -1, 0);
		assertCell(25, 0, -1);
		tap(30);
		assertCell(30, 0, -1);
	}

	@Test
	public void takingTheLastOpposingCellEndsTheGame()
	{
		ShadowLog.clear();
		tap(0, 1, 0, 1, 0, 1, 0);
		Driver.pass(0.75f);
		assertTrue(game.isFinished);
		assertEquals(0, game.aniTextPlayer.getCurrentTileIndex());
		assertEquals(1, ShadowLog.getLogsForTag("Sound").stream().filter(log -> log.msg.startsWith("sfx/complete.wav")).count());
		Driver.pass(0.75f);
		// 2 and 6 stay empty although cell 1 was captured while full: once the game is finished,
		// no chain follows.
		assertCell(2, 0, -1);
		assertCell(6, 0, -1);
		Driver.pass(5);
		assertEquals(190f, game.windowComplete.getY(), 0);
		assertFalse(game.aniChamelionEye1.isVisible());
		assertTrue(game.aniChamelionheart1.isVisible());
		assertEquals(8, game.aniChamelionheart2.getCurrentTileIndex());
		assertEquals(60f, game.spriteStickMenu.getY(), 0);
		assertEquals(10f, game.spriteStickExit.getY(), 0);
	}

	@Test
	public void theBackKeyOpensAndClosesTheSideMenuAndACellTapClosesIt()
	{
		back();
		Driver.pass(1.5f);
		back();
		Driver.pass(1);
		assertEquals(-115f, game.aniChamelion.getY(), 0);
		assertEquals(30f, game.spriteStickMenu1.getY(), 0);
		assertEquals(0f, game.spriteStickExit1.getY(), 0);
		back();
		Driver.pass(2.5f);
		assertEquals(45f, game.aniChamelion.getY(), 0);
		assertEquals(-130f, game.spriteStickMenu1.getY(), 0);
		back();
		Driver.pass(2.5f);
		tap(12);
		Driver.pass(2.5f);
		assertEquals(45f, game.aniChamelion.getY(), 0);
		assertCell(12, 1, 1);
	}

	@Test
	public void menuGoesBackThroughLoadingToANewMainMenu()
	{
		back();
		Driver.pass(2.5f);
		Driver.tap(game.aniBtnMenu);
		Driver.pass(0.55f);
		assertTrue(Driver.scene() instanceof LoadingScene);
		Driver.pass(0.2f);
		MainMenuScene menu = (MainMenuScene) Driver.scene();
		assertEquals(960f, menu.logo.getY(), 0);
		Driver.pass(3.5f);
		Driver.tap(menu.aniSound);
		Driver.pass(0.6f);
		assertEquals(2, menu.aniSound.getCurrentTileIndex());
	}
}
