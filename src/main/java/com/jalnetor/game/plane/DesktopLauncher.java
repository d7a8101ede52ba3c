/*
 * Desktop entry point. main builds the launcher, and the Lwjgl3Application constructor then opens
 * the window and runs the game loop until the game exits. The game is a DesktopGame, which answers
 * only SYSTEM_EXIT. Input comes from an anonymous DefaultLwjgl3Input made in createInput, which
 * remaps Escape and asks for text in a Swing dialog.
 */
package com.jalnetor.game.plane;

import javax.swing.JOptionPane;

import org.lwjgl.glfw.GLFW;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.ralrino.android_projecta28.RalriNoMain;

/**
 * Desktop start: the same game as AndroidLauncher, in an 800x480 window on libGDX's LWJGL3
 * backend instead of the phone's GL surface. It does the host's part only: exit, text input and
 * the phone's back key (Escape).
 * No SDK is wired here, so nothing is bought on the desktop.
 */
public class DesktopLauncher extends Lwjgl3Application {

	public DesktopLauncher() {
		this(new DesktopGame());
	}

	/**
	 * Lets another RalriNoMain subclass run with the same window settings.
	 */
	public DesktopLauncher(RalriNoMain game) {
		super(game, config());
	}

	/** The game as the desktop hosts it: SYSTEM_EXIT ends it, other messages find no SDK here. */
	public static class DesktopGame extends RalriNoMain {
		@Override
		public void notify(Object object, String msg) {
			// Other messages are ignored. msg must not be null, since equals is called on it.
			if (msg.equals("SYSTEM_EXIT")) {
				gameExit();
			}
		}
	}

	public static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("RalriNo");
		config.setWindowedMode(800, 480);
		// Caps the frame rate at 60 while the window has focus.
		config.setForegroundFPS(60);
		return config;
	}

	/**
	 * LWJGL3's getTextInput only cancels; this one asks for the text in a dialog and answers the
	 * listener on the render thread. Escape is the phone's back key, which LWJGL3 has none of.
	 */
	@Override
	public Lwjgl3Input createInput(Lwjgl3Window window) {
		return new DefaultLwjgl3Input(window) {
			@Override
			public int getGdxKeyCode(int lwjglKeyCode) {
				return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
			}

			@Override
			public void getTextInput(final TextInputListener listener, final String title, final String text,
					String hint, OnscreenKeyboardType type) {
				// The Swing dialog blocks its thread, so it runs on a thread of its own and the
				// render loop keeps going.
				new Thread(() -> {
					// title is shown as the message and text as the starting value, while hint and
					// type are ignored. Cancel or closing the dialog gives null.
					final String input = JOptionPane.showInputDialog(null, title, text);
					// The answer goes back through postRunnable, so the listener always runs on
					// the render thread.
					Gdx.app.postRunnable(() -> {
						if (input == null) {
							listener.canceled();
						} else {
							listener.input(input);
						}
					});
				}).start();
			}
		};
	}

	public static void main(String[] args) {
		new DesktopLauncher();
	}
}
