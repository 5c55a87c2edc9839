/*
 * Shows a playable instrument screen: one sound button per note, three drop-down lists for layout,
 * background and octave count, and a faded background with the instrument picture drawn under the
 * buttons. show() builds everything in order: it loads saved settings, creates all fifteen buttons
 * and their sounds, builds the lists, then hides or shows the second-octave buttons and lays them
 * out. The fields row, col and padding act as a shared layout cursor that setButtonPosition
 * advances button by button, so buttons must be placed in index order after a reset to -1. Each
 * settings change is written back to the "settings" preferences through saveState().
 */
package com.veldemex.saxophone;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox.SelectBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.Date;

public class GameScreen implements Screen {

	private SpriteBatch batch;
	private Texture instrument;
	private float instrumentTextureRatio;
	private int finalInstrumentWidth;

	private final String currentInstrument = "Saxophone";

	private Stage stage;
	private Skin skin;

	private BitmapFont font;
	private BitmapFont listFont;

	/**
	 * Index 0 holds the draw mode list, 1 the background list and 2 the octave list; index 2 stays
	 * null when multiOctave is false.
	 */
	private SelectBox lists[] = new SelectBox[3];

	private Texture background;
	private int width, height;
	/**
	 * Filled by createAllButtons() in the same index order as soundsNames, and released one by one
	 * in dispose().
	 */
	private Sound soundsToDispose[] = new Sound[15];

	private MainClass mainClass;

	private Texture upTexture;
	private Texture downTexture;

	/**
	 * Index i plays soundsNames[i] and is labelled letters[i]; indices 8 to 14 form the second
	 * octave.
	 */
	private CustomTextButton customTextButtons[] = new CustomTextButton[15];

	/**
	 * Layout cursor: row is the y of the current row, col the x of the next button, padding the
	 * gap between buttons; -1 in row means the next placed button recomputes all three.
	 */
	private int row, col;
	private int padding;

	/**
	 * 0 is double line, 1 single line, 2 full screen, matching the order of drawModeItems.
	 */
	private int drawMode;
	private int selectedBackground;
	private int numberOfOctaves;

	/**
	 * How many buttons resetButtonsPositions() places: 8 for one octave, NUMBER_OF_SOUNDS for two.
	 */
	private int actualNumberOfSounds;

	private boolean soundCancelable;
	private boolean multiOctave;

	private final int NUMBER_OF_SOUNDS = 15;

	private final float VERTICAL_MARGIN_RATIO = 0.05f;
	private final float HORIZONTAL_MARGIN_RATIO = 0.09f;
	private final float SINGLE_LINE_HORIZONTAL_MARGIN_RATIO = 0.2f;
	private final float FULL_SCREEN_HORIZONTAL_MARGIN_RATIO = 0.13f;
	private final float BUTTON_SIZE_RATIO = 0.1f;
	private final float FULL_SCREEN_BUTTON_SIZE_RATIO = 0.2f;
	private final float FONT_SIZE_RATIO = 0.045f;
	private final float LIST_FONT_SIZE_RATIO = 0.13f;
	private final float INSTRUMENT_BOTTOM_OFFSET = 0.1f;

	private final int START_INTERVAL = 150;

	private int leftSpinnersOffset;

	private final String[] letters = { "C1", "D1", "E1", "F1", "G1", "A1",
			"B1", "C2", "D2", "E2", "F2", "G2", "A2", "B2", "C3" };
	private final String[] soundsNames = { "C4.ogg", "D4.ogg", "E4.ogg",
			"F4.ogg", "G4.ogg", "A4.ogg", "B4.ogg", "C5.ogg", "D5.ogg",
			"E5.ogg", "F5.ogg", "G5.ogg", "A5.ogg", "B5.ogg", "C6.ogg" };

	private final String[] drawModeItems = { "Double Line", "Single Line",
			"Full Screen" };
	private final String[] backgroundItems = { "Background 1", "Background 2" };
	private final String[] octaveItems = { "Single Octave", "Double Octave" };

	public GameScreen(MainClass mainClass) {
		row = -1;
		col = -1;
		padding = -1;
		drawMode = 0;
		selectedBackground = 0;
		numberOfOctaves = 1;
		actualNumberOfSounds = 8;
		soundCancelable = true;
		multiOctave = true;

		leftSpinnersOffset = 25;

		// mainClass provides the shared fonts
		this.mainClass = mainClass;
	}

	@Override
	public void dispose() {
		// All of these are created in show(), so this must only run after show().
		background.dispose();
		instrument.dispose();
		upTexture.dispose();
		downTexture.dispose();
		stage.dispose();
		skin.dispose();
		batch.dispose();
		font.dispose();
		listFont.dispose();

		for (Sound sound : soundsToDispose) {
			sound.dispose();
		}
	}

	private void removeActors() {
		Array<Actor> actors = stage.getActors();

		// Only the second-octave buttons, indices 8 to 14, are taken off the stage; the first
		// eight always stay.
		for (int i = 8; i < NUMBER_OF_SOUNDS; i++) {
			actors.get(actors.indexOf(customTextButtons[i], true)).remove();
		}
	}

	private void addActors() {
		for (int i = 8; i < NUMBER_OF_SOUNDS; i++) {
			stage.addActor(customTextButtons[i]);
		}
	}

	private void createAllButtons() {
		// Use a for cycle to create all the buttons because they must be always
		// created, those which will not be used will simply be removed
		for (int i = 0; i < NUMBER_OF_SOUNDS; i++) {
			Sound sound = Gdx.audio.newSound(Gdx.files.internal("sounds/"
					+ soundsNames[i]));
			soundsToDispose[i] = sound;

			CustomTextButton textButton = createNewButton(letters[i], sound);

			stage.addActor(textButton);

			// row starts at -1 here, so the first button sets up the cursor and later ones advance
			// it.
			setButtonPosition(drawMode, textButton, i);

			customTextButtons[i] = textButton;
		}
	}

	private void loadState() {
		Preferences preferences = Gdx.app.getPreferences("settings");

		// Defaults give double line, the first background and a single octave when nothing has
		// been saved.
		drawMode = preferences.getInteger("drawMode", 0);
		selectedBackground = preferences.getInteger("selectedBackground", 0);
		numberOfOctaves = preferences.getInteger("numberOfOctaves", 1);
	}

	private void saveState() {
		Preferences preferences = Gdx.app.getPreferences("settings");

		preferences.putInteger("drawMode", drawMode);
		preferences.putInteger("selectedBackground", selectedBackground);
		preferences.putInteger("numberOfOctaves", numberOfOctaves);

		preferences.flush();
	}

	private void changeBackground(int selectedBackground) {
		// Any value other than 0 or 1 keeps the current texture unchanged.
		switch (selectedBackground) {
		case 0:
			// The old texture is released before being replaced so that switching back and forth
			// does not keep several textures alive.
			if (background != null) {
				background.dispose();
			}
			background = new Texture(Gdx.files.internal("background.jpg"));
			background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			break;

		case 1:
			if (background != null) {
				background.dispose();
			}
			background = new Texture(Gdx.files.internal("background2.jpg"));
			background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			break;

		default:
			break;
		}

		// Persist the selected background
		saveState();
	}

	@Override
	public void show() {

		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();

		// With multiOctave false only the first eight buttons are ever laid out and no octave list
		// is built.
		if (multiOctave) {
			actualNumberOfSounds = NUMBER_OF_SOUNDS;
		} else {
			actualNumberOfSounds = 8;
		}

		// font must be set before createAllButtons(), because each button style takes it.
		font = mainClass.font;
		listFont = mainClass.listFont;

		skin = new Skin(Gdx.files.internal("skin/uiskin.json"));

		instrument = new Texture(Gdx.files.internal("instrument.png"));

		// Settings are loaded before the background and the lists are set up, so both reflect the
		// saved values.
		loadState();
		changeBackground(selectedBackground);

		batch = new SpriteBatch();

		instrument.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Height divided by width, so dividing a target height by it gives the width that keeps
		// the picture's proportions.
		instrumentTextureRatio = (float) instrument.getHeight()
				/ instrument.getWidth();

		// The instrument is drawn with a height of half the screen minus the bottom offset; for a
		// 600-pixel screen that is 300 - 60 = 240, and with a ratio of 2 the width becomes 120.
		finalInstrumentWidth = (int) ((int) (height
				/ 2 - (INSTRUMENT_BOTTOM_OFFSET * height)) / instrumentTextureRatio);

		// The stage must exist before createAllButtons() adds the buttons to it.
		stage = new Stage(new ScreenViewport());

		createAllButtons();

		// The select boxes use the list font. Their styles were read from the json with the json's
		// font, so the list font is set on them as well.
		skin.add("default-font", listFont, BitmapFont.class);
		// This runs before any SelectBox is built from the skin, so every list is created with
		// listFont.
		skin.get(SelectBoxStyle.class).font = listFont;
		skin.get(SelectBoxStyle.class).listStyle.font = listFont;

		// Create the first spinner for the selection of the new drawing mode
		SelectBox<String> drawModeBox = new SelectBox<String>(skin);
		lists[0] = drawModeBox;

		drawModeBox.setWidth(width * 2 * BUTTON_SIZE_RATIO);
		drawModeBox.setHeight((height * BUTTON_SIZE_RATIO) / 2);

		drawModeBox.setPosition(leftSpinnersOffset, height - drawModeBox.getHeight());

		drawModeBox.setItems(drawModeItems);

		// The saved mode is selected before the listener is attached.
		switch (drawMode) {
		case 0:
			drawModeBox.setSelected(drawModeItems[0]);
			break;
		case 1:
			drawModeBox.setSelected(drawModeItems[1]);
			break;
		case 2:
			drawModeBox.setSelected(drawModeItems[2]);

			if (lists[2] != null) {
				lists[2].setItems(octaveItems[0]);
				lists[2].setSelected(octaveItems[0]);
			}
			break;

		default:
			break;
		}

		drawModeBox.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				// Every branch updates drawMode before resetButtonsPositions(), since the layout
				// reads it.
				if (drawModeBox.getSelected().equals(drawModeItems[0])) {
					drawMode = 0;

					resetButtonsPositions();

					// Both octave options are available again
					if (lists[2] != null) {
						lists[2].setItems(octaveItems);
					}
				} else if (drawModeBox.getSelected().equals(drawModeItems[1])) {
					drawMode = 1;

					resetButtonsPositions();

					// Both octave options are available again
					if (lists[2] != null) {
						lists[2].setItems(octaveItems);
					}
				} else if (drawModeBox.getSelected().equals(drawModeItems[2])) {
					// Full screen only has room for two rows of four, so the octave list is cut
					// down to its single-octave choice.
					drawMode = 2;

					resetButtonsPositions();

					// The full screen mode is only available with a single
					// octave
					if (lists[2] != null) {
						lists[2].setItems(octaveItems[0]);
						lists[2].setSelected(octaveItems[0]);
					}
				}
			}
		});

		stage.addActor(drawModeBox);

		SelectBox<String> backgroundBox = new SelectBox<String>(skin);
		lists[1] = backgroundBox;

		backgroundBox.setWidth(width * 2 * BUTTON_SIZE_RATIO);
		backgroundBox.setHeight((height * BUTTON_SIZE_RATIO) * 0.6f);

		// The second list sits right after the first one, both along the top edge of the screen.
		backgroundBox.setPosition(leftSpinnersOffset + backgroundBox.getWidth(), height - drawModeBox.getHeight());

		backgroundBox.setItems(backgroundItems);

		backgroundBox.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				if (backgroundBox.getSelected().equals(backgroundItems[0])) {
					selectedBackground = 0;

					changeBackground(selectedBackground);

				} else if (backgroundBox.getSelected().equals(backgroundItems[1])) {
					selectedBackground = 1;

					changeBackground(selectedBackground);
				}
			}
		});

		switch (selectedBackground) {
		case 0:
			backgroundBox.setSelected(backgroundItems[0]);
			break;
		case 1:
			backgroundBox.setSelected(backgroundItems[1]);
			break;

		default:
			break;
		}

		stage.addActor(backgroundBox);

		if (multiOctave) {
			SelectBox<String> octaveOptionBox = new SelectBox<String>(skin);
			lists[2] = octaveOptionBox;

			octaveOptionBox.setWidth(width * 2 * BUTTON_SIZE_RATIO);
			octaveOptionBox.setHeight(height
					* BUTTON_SIZE_RATIO / 2);

			octaveOptionBox.setPosition(leftSpinnersOffset + drawModeBox.getWidth() + backgroundBox.getWidth(), height
					- drawModeBox.getHeight());

			octaveOptionBox.setItems(octaveItems);

			octaveOptionBox.addListener(new ChangeListener() {
				public void changed(ChangeEvent event, Actor actor) {
					// Going back to one octave takes buttons 8 to 14 off the stage before relaying
					// out the first eight, and all three draw modes become available again.
					if (octaveOptionBox.getSelected().equals(octaveItems[0])) {
						numberOfOctaves = 1;
						actualNumberOfSounds = 8;
						removeActors();
						resetButtonsPositions();

						lists[0].setItems(drawModeItems);
					} else if (octaveOptionBox.getSelected().equals(octaveItems[1])) {
						// Two octaves put buttons 8 to 14 back on the stage, and full screen is
						// dropped from the draw mode list because its layout only fits eight
						// buttons.
						numberOfOctaves = 2;
						actualNumberOfSounds = NUMBER_OF_SOUNDS;
						addActors();
						resetButtonsPositions();

						lists[0].setItems(drawModeItems[0], drawModeItems[1]);
					}
				}
			});

			switch (numberOfOctaves) {
			case 1:
				octaveOptionBox.setSelected(octaveItems[0]);

				// Hide the buttons of the second octave
				removeActors();
				break;
			case 2:
				octaveOptionBox.setSelected(octaveItems[1]);

				lists[0].setItems(drawModeItems[0], drawModeItems[1]);
				// The buttons will be positioned in the next resetButtonsPositions
				break;

			default:
				break;
			}

			stage.addActor(octaveOptionBox);
		}

		// Places the buttons for the restored mode and octave count, and saves the settings again.
		resetButtonsPositions();

		// From here on, touches on the screen go to the stage, so the buttons and lists receive
		// them.
		Gdx.input.setInputProcessor(stage);

		// Tells MainClass that the resources created here exist and must be released on exit.
		mainClass.gameScreenShown = true;
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();

		// The background is drawn at 30% opacity, and the same colour is kept for the instrument
		// in the faded cases below.
		batch.setColor(batch.getColor().r, batch.getColor().r,
				batch.getColor().r, 0.3f);

		batch.draw(background, 0, 0, width, height);

		// In the full screen mode and the double line mode with two octaves
		// the instrument stays faded behind the buttons
		if (!(drawMode == 2 || (drawMode == 0 && numberOfOctaves == 2))) {
			batch.setColor(batch.getColor().r, batch.getColor().r,
					batch.getColor().r, 1f);
		}

		batch.draw(instrument, (width - finalInstrumentWidth) / 2,
				height * INSTRUMENT_BOTTOM_OFFSET, finalInstrumentWidth,
				(height / 2 - (INSTRUMENT_BOTTOM_OFFSET * height)));

		batch.end();

		// The stage is drawn after the batch ends, so the buttons and lists appear on top of the
		// instrument.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
	}

	private void resetButtonsPositions() {
		// Resetting the cursor makes the first placed button recompute row, col and padding for
		// the current mode and size.
		row = -1;
		col = -1;
		padding = -1;
		// Only the first actualNumberOfSounds buttons are placed; the rest keep their old position
		// and are off the stage anyway.
		for (int i = 0; i < actualNumberOfSounds; i++) {
			setButtonPosition(drawMode, customTextButtons[i], i);
		}

		// Persist the layout settings
		saveState();
	}

	private void setButtonPosition(int drawMode, CustomTextButton textButton,
			int i) {
		// Each mode splits the width evenly. For example, at 1000 by 600 in double line, row = 600
		// - 54 - 100 = 446, col = 50 and padding = (1000 - 400 - 100) / 3 = 166, so the four
		// buttons of a row start at x = 50, 316, 582 and 848, the last ending 50 pixels from the
		// right edge.
		switch (drawMode) {
		case 0:
			if (row == -1) {
				row = (int) (height - height * HORIZONTAL_MARGIN_RATIO
						- width * BUTTON_SIZE_RATIO);
				col = (int) (width * VERTICAL_MARGIN_RATIO);

				padding = (int) ((width - (width * 4 * BUTTON_SIZE_RATIO) - (width
						* 2 * VERTICAL_MARGIN_RATIO)) / 3);
			}

			textButton.setWidth(width * BUTTON_SIZE_RATIO);
			textButton.setHeight(width * BUTTON_SIZE_RATIO);

			// Buttons 4, 8 and 12 begin rows two, three and four.
			if (i == 4 || i == 8 || i == 12) {
				// Start a new row every 4 buttons
				if (numberOfOctaves == 1) {
					row -= (height * HORIZONTAL_MARGIN_RATIO)
							+ (width * BUTTON_SIZE_RATIO);
				} else {
					// Spread the four rows evenly over the free height
					// between the top and bottom margins
					row = (int) (row
							- ((width * BUTTON_SIZE_RATIO) + ((height
									- (height * HORIZONTAL_MARGIN_RATIO * 2) - (width
									* BUTTON_SIZE_RATIO * 4)) / 3)));
				}

				col = (int) (width * VERTICAL_MARGIN_RATIO);

			}

			textButton.setPosition(col, row);

			// Moves the cursor one button width plus one gap to the right for the next button.
			col = (int) (col + (padding + (width * BUTTON_SIZE_RATIO)));
			break;

		case 1:
			if (row == -1) {
				row = (int) (height - height * SINGLE_LINE_HORIZONTAL_MARGIN_RATIO
						- width * BUTTON_SIZE_RATIO);

				if (numberOfOctaves == 2) {
					// With two octaves the first row is raised by half the top margin so that the
					// second row still fits.
					row += (height * SINGLE_LINE_HORIZONTAL_MARGIN_RATIO) / 2f;
				}

				col = (int) (width * VERTICAL_MARGIN_RATIO);

				// Eight buttons share the width; at 1000 pixels wide the gap is (1000 - 800 - 100)
				// / 7, truncated to 14.
				padding = (int) ((width - (width * 8 * BUTTON_SIZE_RATIO) - (width
						* 2 * VERTICAL_MARGIN_RATIO)) / 7);
			}

			textButton.setWidth(width * BUTTON_SIZE_RATIO);
			textButton.setHeight(width * BUTTON_SIZE_RATIO);

			if (i == 8) {
				// The second octave starts a new row
				row -= (height * HORIZONTAL_MARGIN_RATIO)
						+ (width * BUTTON_SIZE_RATIO);

				col = (int) (width * VERTICAL_MARGIN_RATIO);
			}

			textButton.setPosition(col, row);

			col = (int) (col + (padding + (width * BUTTON_SIZE_RATIO)));
			break;

		case 2:
			if (row == -1) {
				row = (int) (height - height * FULL_SCREEN_HORIZONTAL_MARGIN_RATIO
						- width * FULL_SCREEN_BUTTON_SIZE_RATIO);

				col = (int) (width * VERTICAL_MARGIN_RATIO);

				// Buttons here are twice as wide; at 1000 pixels wide the gap is (1000 - 800 -
				// 100) / 3 = 33.
				padding = (int) ((width - (width * 4 * FULL_SCREEN_BUTTON_SIZE_RATIO) - (width
						* 2 * VERTICAL_MARGIN_RATIO)) / 3);
			}

			textButton.setWidth(width * FULL_SCREEN_BUTTON_SIZE_RATIO);
			textButton.setHeight(width * FULL_SCREEN_BUTTON_SIZE_RATIO);

			if (i == 4) {
				// The fifth button starts the second row
				row -= (height * FULL_SCREEN_HORIZONTAL_MARGIN_RATIO)
						+ (width * FULL_SCREEN_BUTTON_SIZE_RATIO);

				col = (int) (width * VERTICAL_MARGIN_RATIO);
			}

			textButton.setPosition(col, row);

			col = (int) (col + (padding + (width * FULL_SCREEN_BUTTON_SIZE_RATIO)));
			break;
		}
	}

	private CustomTextButton createNewButton(String text, final Sound sound) {
		TextButtonStyle textButtonStyle = new TextButtonStyle();

		// Both textures are loaded once and shared by all the buttons, so dispose() releases them
		if (upTexture == null) {
			upTexture = new Texture(
					Gdx.files.internal("light_gray_button.png"));
			upTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		textButtonStyle.up = new Image(upTexture).getDrawable();

		if (downTexture == null) {
			downTexture = new Texture(
					Gdx.files.internal("dark_gray_button.png"));
			downTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		textButtonStyle.down = new Image(downTexture).getDrawable();

		textButtonStyle.font = font;

		final CustomTextButton textButton = new CustomTextButton(text,
				textButtonStyle);
		textButton.sound = sound;

		textButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// When cancelable, a new press stops the button's previous playback before
				// starting a new one and keeps the new sound id for touchUp.
				if (soundCancelable) {
					if (new Date().getTime() - textButton.startTime != START_INTERVAL) {
						textButton.sound.stop(textButton.soundId);

						textButton.soundId = textButton.sound.play();
					}
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// soundId stays -1 until the button has played at least once, so there is nothing
				// to stop before that.
				if (textButton.soundId != -1) {
					if (soundCancelable) {
						textButton.sound.stop(textButton.soundId);
					}
				}
			}

			@Override
			public void enter(InputEvent event, float x, float y, int pointer,
					Actor fromActor) {
				super.enter(event, x, y, pointer, fromActor);

				// When not cancelable, the sound starts as soon as a pointer moves onto the
				// button, so sliding across buttons plays each note.
				if (!soundCancelable) {
					if (new Date().getTime() - textButton.startTime != START_INTERVAL) {
						textButton.soundId = textButton.sound.play();
					}
				}
			}
		});

		return textButton;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	/**
	 * Button that carries its own sound and the id of its latest playback, which the listeners in
	 * createNewButton use to stop or restart it.
	 */
	private class CustomTextButton extends TextButton {
		private Sound sound;
		private long soundId = -1;
		private long startTime = 0;

		public CustomTextButton(String text, TextButtonStyle textButtonStyle) {
			super(text, textButtonStyle);
		}
	}

}
