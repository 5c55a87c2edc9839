/*
 * Starts the application on the menu screen and owns the two shared fonts that both screens use.
 */
package com.veldemex.saxophone;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class MainClass extends Game {

	public BitmapFont font, listFont;

	/**
	 * Set by GameScreen.show(); gameScreen's resources only exist after that.
	 */
	public boolean gameScreenShown = false;

	public MenuScreen menuScreen = new MenuScreen(this);

	public GameScreen gameScreen = new GameScreen(this);

	@Override
	public void create() {
		// Created once here, before the first screen shows; GameScreen.dispose() releases them.
		font = new BitmapFont();
		listFont = new BitmapFont();

		setScreen(menuScreen);
	}

	@Override
	public void dispose() {
		super.dispose();

		menuScreen.dispose();

		// Skipped until the game screen has been shown, since dispose() there releases objects
		// that show() creates.
		if (gameScreenShown) {
			gameScreen.dispose();
		}
	}

}
