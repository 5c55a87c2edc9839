package com.veldemex.saxophone;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * First screen, with one button that opens the instrument.
 */
public class MenuScreen extends ScreenAdapter {

	private MainClass mainClass;

	private Stage stage;
	private Texture buttonTexture;

	public MenuScreen(MainClass mainClass) {
		// Runs before the application exists, so nothing of Gdx is touched here
		this.mainClass = mainClass;
	}

	@Override
	public void show() {
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();

		stage = new Stage(new ScreenViewport());

		buttonTexture = new Texture(Gdx.files.internal("dark_gray_button.png"));

		TextButtonStyle textButtonStyle = new TextButtonStyle();
		textButtonStyle.up = new TextureRegionDrawable(buttonTexture);
		textButtonStyle.font = mainClass.font;

		TextButton playButton = new TextButton("Play", textButtonStyle);

		// A fifth of the width and of the height, centered
		playButton.setSize(width / 5f, height / 5f);
		playButton.setPosition((width - playButton.getWidth()) / 2,
				(height - playButton.getHeight()) / 2);

		playButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				mainClass.setScreen(mainClass.gameScreen);
			}
		});

		stage.addActor(playButton);

		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	/**
	 * Releases only what this screen made; the font belongs to MainClass.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		buttonTexture.dispose();
	}

}
