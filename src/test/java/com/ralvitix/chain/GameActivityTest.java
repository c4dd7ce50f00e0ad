/*
 * Checks start-up end to end: four seconds of looper time after launch, the engine shows the main
 * menu with its five touch areas registered.
 */
package com.ralvitix.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvitix.chain.scene.Driver;
import com.ralvitix.chain.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	@Test
	public void startsToTheMainMenuWithItsTouchAreas()
	{
		Driver.launch(4);
		assertTrue(Driver.scene() instanceof MainMenuScene);
		assertEquals(5, Driver.scene().getTouchAreas().size());
	}
}
