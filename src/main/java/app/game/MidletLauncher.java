/*
 * Keeps at most one MIDlet, created from a class name, and passes Android activity events on to
 * it. Pause, resume and destroy go to the MIDlet and to AppHost's media players. The options menu
 * is built from the current displayable's commands, and a chosen item is passed back as one of
 * them. Every call does nothing while no MIDlet is loaded.
 */
package app.game;

import android.view.Menu;
import android.view.MenuItem;

import javax.microedition.lcdui.Command;
import javax.microedition.midlet.MIDlet;

public final class MidletLauncher {
	private static MIDlet midlet;

	public static void loadMidlet(String name) {
		if (midlet == null) {
			try {
				Class classDefinition = Class.forName(name);
				// A failure is only printed, which leaves midlet null.
				midlet = (MIDlet) classDefinition.newInstance();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	public static void pauseApp() {
		if (midlet != null) {
			// The players first: the MIDlet's pause stops its music, which would leave nothing
			// playing for resumeApp to restart.
			AppHost.getInstance().pausePlayers();
			midlet.pauseAppDevice();
		}
	}

	public static void resumeApp() {
		if (midlet != null) {
			// The MIDlet restarts before AppHost reattaches its view and restarts the players it
			// paused.
			midlet.startAppDevice();
			AppHost.getInstance().resumePlayers();
		}
	}

	public static void destroyApp() {
		if (midlet != null) {
			midlet.destroyAppDevice(false);
			AppHost.getInstance().releasePlayers();
		}
		// Cleared in every case, so a later loadMidlet creates a fresh instance.
		midlet = null;
	}

	public static void populateMenu(Menu menu) {
		menu.clear();
		if (midlet != null) {
			// menu item ids are the command indices
			int count = midlet.displayable.commands.size();
			for (int i = 0; i < count; i++) {
				Command command = (Command) midlet.displayable.commands.elementAt(i);
				menu.add(0, i, 0, command.getLabel());
			}
		}
	}

	public static void onMenuItemSelected(MenuItem item) {
		if (midlet != null) {
			if (midlet.displayable.commandListener != null) {
				// The id indexes the commands list, so this depends on the list not changing after
				// populateMenu built the menu.
				int id = item.getItemId();
				Command command = (Command) midlet.displayable.commands.elementAt(id);
				midlet.displayable.commandListener.commandAction(command, midlet.displayable);
			}
		}
	}
}
