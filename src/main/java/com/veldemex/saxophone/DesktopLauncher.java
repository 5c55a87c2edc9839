/*
 * Starts the program on the desktop by handing MainClass to the LWJGL3 backend in a window titled
 * Saxophone, 1000 by 600 pixels.
 */
package com.veldemex.saxophone;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The start: runs MainClass in a desktop window.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Saxophone");
		config.setWindowedMode(1000, 600);

		new Lwjgl3Application(new MainClass(), config);
	}

}
