/*
 * Drives the real screens on the headless backend. startBackend runs once to supply Gdx.app and
 * its preferences, then mockDevices installs fresh GL, graphics, input, audio and file mocks
 * before each test. Since Gdx.input is mocked, the stage each screen registers is caught in the
 * stage field, and the helpers touch its actors at their screen positions. Tests then inspect the
 * note buttons, the three select boxes, the recorded sounds and the saved settings.
 */
package com.veldemex.saxophone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.InOrder;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Runs the program as it joins itself, MainClass -> MenuScreen -> GameScreen, on the headless
 * backend with a mocked GL, a 1000x600 screen, a mocked input that hands over each screen's stage
 * and a mocked audio that records which file each Sound came from.
 */
public class SaxophoneTest {

	/**
	 * Returned by the mocked graphics, so MenuScreen's Play button is 200 by 120, placed at (400,
	 * 240), and Full Screen note buttons are expected to be 200 wide.
	 */
	private static final int WIDTH = 1000, HEIGHT = 600;

	/**
	 * Kept so each test wraps a new spy around the backend's own Files rather than around the
	 * previous test's spy.
	 */
	private static Files headlessFiles;

	private MainClass mainClass;
	/**
	 * Reassigned whenever the code under test calls setInputProcessor, so it always holds the
	 * stage of the screen shown last.
	 */
	private Stage stage;
	private Files files;
	/**
	 * Keyed by file path, so a path loaded twice keeps only its latest mock; JUnit 4 builds a new
	 * instance per test, so this starts empty each time.
	 */
	private final Map<String, Sound> sounds = new HashMap<String, Sound>();
	/**
	 * Shared by every mocked sound and raised before each play returns it, so the first id handed
	 * out is 1.
	 */
	private long lastSoundId;

	@BeforeClass
	public static void startBackend() {
		// Settings go to target/prefs rather than the user's home
		System.setProperty("user.home", new File("target").getAbsolutePath());

		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = "prefs";
		// No render loop: each test drives the program on its own thread
		config.updatesPerSecond = -1;
		// The listener does nothing; the application exists only for Gdx.app, its files and its
		// preferences.
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		headlessFiles = Gdx.files;
	}

	@Before
	public void mockDevices() {
		// An unstubbed GL mock returns 0, which would count as a failed shader or program, so the
		// stubs below fake success.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 into slot 0 of the IntBuffer passed as the third argument, the answer a status
		// query reads as compiled or linked.
		Answer<Void> succeeded = invocation -> {
			invocation.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(succeeded).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(succeeded).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		// A texture with handle 0 counts as deleted, so each one gets a live handle
		when(gl.glGenTexture()).thenReturn(1);
		// Both fields are set because graphics code may reach GL through either.
		Gdx.gl = Gdx.gl20 = gl;

		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(WIDTH);
		when(Gdx.graphics.getHeight()).thenReturn(HEIGHT);

		Gdx.input = mock(Input.class);
		// Captures the processor as the current stage instead of handing it to a real input
		// system.
		doAnswer(invocation -> stage = invocation.getArgument(0)).when(Gdx.input).setInputProcessor(any());

		Gdx.audio = mock(Audio.class);
		// Each load gets its own mock, whose play returns the next shared id.
		when(Gdx.audio.newSound(any())).thenAnswer(invocation -> {
			Sound sound = mock(Sound.class);
			when(sound.play()).thenAnswer(play -> ++lastSoundId);
			// The key is the handle's path, such as sounds/A4.ogg, which the tests use to find a
			// note's sound.
			sounds.put(invocation.getArgument(0, FileHandle.class).path(), sound);
			return sound;
		});

		// A spy, so a test can tell which files were loaded
		Gdx.files = files = spy(headlessFiles);

		// Clearing and then flushing writes an empty store, so choices saved by an earlier test
		// cannot leak into this one.
		settings().clear();
		settings().flush();
	}

	/**
	 * The store the tests read back after the program saves a choice and write into before a
	 * start.
	 */
	private static Preferences settings() {
		return Gdx.app.getPreferences("settings");
	}

	/**
	 * Relies on the Play button being the menu stage's first actor; after the click, stage holds
	 * the stage the instrument screen registered.
	 */
	private void openInstrument() {
		mainClass = new MainClass();
		mainClass.create();
		click(stage.getActors().first());
	}

	private void touch(Actor actor, boolean down) {
		// Local (1, 1) lies just inside the actor's lower left corner, and it is carried to stage
		// and then screen coordinates, the form touchDown and touchUp expect.
		Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(1, 1)));
		if (down) {
			stage.touchDown((int) point.x, (int) point.y, 0, 0);
		} else {
			stage.touchUp((int) point.x, (int) point.y, 0, 0);
		}
	}

	/**
	 * A press and release on the same point is what the button counts as a click, which fires its
	 * ChangeListener.
	 */
	private void click(Actor actor) {
		touch(actor, true);
		touch(actor, false);
	}

	/**
	 * Keeps the stage's child order and skips the select boxes, so indexes here match the order
	 * the buttons were added.
	 */
	private List<TextButton> noteButtons() {
		List<TextButton> buttons = new ArrayList<TextButton>();
		for (Actor actor : stage.getActors()) {
			if (actor instanceof TextButton) {
				buttons.add((TextButton) actor);
			}
		}
		return buttons;
	}

	/**
	 * Fails the test with AssertionError when no button carries that label.
	 */
	private TextButton noteButton(String letter) {
		for (TextButton button : noteButtons()) {
			if (button.getText().toString().equals(letter)) {
				return button;
			}
		}
		throw new AssertionError("no button " + letter);
	}

	/**
	 * Requires exactly three boxes; by stage order, index 0 is layout, 1 is background and 2 is
	 * octave count.
	 */
	@SuppressWarnings("unchecked")
	private SelectBox<String> box(int index) {
		List<SelectBox<String>> boxes = new ArrayList<SelectBox<String>>();
		for (Actor actor : stage.getActors()) {
			if (actor instanceof SelectBox) {
				boxes.add((SelectBox<String>) actor);
			}
		}
		assertEquals(3, boxes.size());
		return boxes.get(index);
	}

	/**
	 * Labels joined by single spaces, trimmed, for example C1 D1 E1 F1 G1 A1 B1 C2.
	 */
	private String labels() {
		StringBuilder labels = new StringBuilder();
		for (TextButton button : noteButtons()) {
			labels.append(button.getText()).append(' ');
		}
		return labels.toString().trim();
	}

	@Test
	public void startShowsTheMenuWhoseButtonOpensTheInstrument() {
		mainClass = new MainClass();
		mainClass.create();
		assertSame(mainClass.menuScreen, mainClass.getScreen());

		click(stage.getActors().first());
		assertSame(mainClass.gameScreen, mainClass.getScreen());
	}

	@Test
	public void withNothingSavedTheInstrumentOpensOnTheFirstChoices() {
		openInstrument();

		assertEquals("C1 D1 E1 F1 G1 A1 B1 C2", labels());
		assertEquals("Double Line", box(0).getSelected());
		assertEquals("Background 1", box(1).getSelected());
		assertEquals("Single Octave", box(2).getSelected());
	}

	@Test
	public void touchingANotePlaysItsSoundUntilReleasedAndRestartsIt() {
		openInstrument();
		// Two octaves are needed so that C3 exists.
		box(2).setSelected("Double Octave");

		for (String[] note : new String[][] { { "A1", "sounds/A4.ogg" }, { "C3", "sounds/C6.ogg" } }) {
			Sound sound = sounds.get(note[1]);
			TextButton button = noteButton(note[0]);
			// Checks that each press stops the id from the press before and then plays again.
			InOrder order = inOrder(sound);

			touch(button, true);
			order.verify(sound).play();
			// Equals the id returned by the play just verified, since the mock's play raised it.
			long id = lastSoundId;

			touch(button, false);
			order.verify(sound).stop(id);

			touch(button, true);
			order.verify(sound).stop(id);
			order.verify(sound).play();
		}
	}

	@Test
	public void layoutBoxPlacesTheButtonsAnewAndSavesTheLayout() {
		openInstrument();

		box(0).setSelected("Single Line");
		// Fetched once and reused after Full Screen, so the later checks need the same buttons
		// moved, not rebuilt.
		List<TextButton> buttons = noteButtons();
		for (int i = 1; i < buttons.size(); i++) {
			assertEquals(buttons.get(0).getY(), buttons.get(i).getY(), 0);
			assertTrue(buttons.get(i).getX() > buttons.get(i - 1).getX());
		}
		assertEquals(1, settings().getInteger("drawMode"));

		box(0).setSelected("Full Screen");
		// Four to a row, for example i = 6 shares x with button 2 and y with button 4; eight
		// buttons give two rows, the second lower.
		for (int i = 0; i < buttons.size(); i++) {
			assertEquals(WIDTH / 5f, buttons.get(i).getWidth(), 0);
			assertEquals(buttons.get(i % 4).getX(), buttons.get(i).getX(), 0);
			assertEquals(buttons.get(i / 4 * 4).getY(), buttons.get(i).getY(), 0);
		}
		assertTrue(buttons.get(4).getY() < buttons.get(0).getY());
		assertEquals(2, settings().getInteger("drawMode"));
	}

	@Test
	public void backgroundBoxLoadsTheOtherBackgroundAndSavesIt() {
		openInstrument();

		box(1).setSelected("Background 2");

		// The spy records that the program asked for this file.
		verify(files).internal("background2.jpg");
		assertEquals(1, settings().getInteger("selectedBackground"));
	}

	@Test
	public void octaveBoxShowsOrHidesTheSecondOctaveAndFullScreenKeepsOne() {
		openInstrument();

		box(2).setSelected("Double Octave");
		// Seven more notes make fifteen, and Full Screen drops out of the layout box.
		assertEquals("C1 D1 E1 F1 G1 A1 B1 C2 D2 E2 F2 G2 A2 B2 C3", labels());
		assertEquals(2, settings().getInteger("numberOfOctaves"));
		assertArrayEquals(new Object[] { "Double Line", "Single Line" }, box(0).getItems().toArray());

		box(2).setSelected("Single Octave");
		assertEquals("C1 D1 E1 F1 G1 A1 B1 C2", labels());
		assertEquals(1, settings().getInteger("numberOfOctaves"));
		assertEquals(3, box(0).getItems().size);

		box(0).setSelected("Full Screen");
		// Under Full Screen the octave box offers only one octave.
		assertArrayEquals(new Object[] { "Single Octave" }, box(2).getItems().toArray());
	}

	@Test
	public void savedChoicesAreRestoredAtTheNextStart() {
		// Saved before MainClass exists, so only loading at start can restore them.
		settings().putInteger("drawMode", 1);
		settings().putInteger("selectedBackground", 1);
		settings().putInteger("numberOfOctaves", 2);
		settings().flush();

		openInstrument();

		assertEquals("Single Line", box(0).getSelected());
		assertEquals("Background 2", box(1).getSelected());
		assertEquals("Double Octave", box(2).getSelected());
		assertEquals(15, noteButtons().size());
	}

	@Test
	public void closingReleasesTheInstrumentOnlyOnceItWasShown() {
		mainClass = new MainClass();
		mainClass.create();
		// Closing before the instrument was ever opened must not throw.
		mainClass.dispose();

		openInstrument();
		List<TextButton> buttons = noteButtons();
		mainClass.dispose();

		// Fifteen distinct paths; a path loaded twice would still count once.
		assertEquals(15, sounds.size());
		for (Sound sound : sounds.values()) {
			verify(sound).dispose();
		}
		for (TextButton button : buttons) {
			for (Drawable look : new Drawable[] { button.getStyle().up, button.getStyle().down }) {
				// Mocked textures were given handle 1, so 0 shows each button texture was
				// disposed.
				assertEquals(0, ((TextureRegionDrawable) look).getRegion().getTexture().getTextureObjectHandle());
			}
		}
	}
}
