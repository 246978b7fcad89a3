/*
 * Android activity that hosts a MIDlet and forwards its lifecycle to MidletLauncher. The MIDlet
 * class name and resource id must be set through the setters before onStart, which publishes the
 * instance statically, initialises AppHost with the resource id and loads the named MIDlet. Pause,
 * resume, destroy and options-menu events are passed on to the launcher, and static resource
 * lookups go through AppHost's loader.
 */
package javax.microedition;

import app.game.AppHost;
import app.game.MidletLauncher;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import java.io.InputStream;

public class Microedition  extends Activity {
	
	public static boolean isDebug=false;
	public static Microedition micro;
	/**
	 * Relies on AppHost having been initialised, which happens in onStart.
	 */
	public static InputStream getResourceAsStream(String resName) {
		return AppHost.getInstance().getResourceLoader().openStream(resName);
	}
	
	public String getMidletClass() {
		return midletClass;
	}
	public int getResID() {
		return resID;
	}
	private String midletClass;
	private int resID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MidletLauncher.destroyApp();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		MidletLauncher.onMenuItemSelected(item);
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MidletLauncher.pauseApp();
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MidletLauncher.populateMenu(menu);
		// Returning true lets the menu show with whatever the launcher added.
		return true;
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MidletLauncher.resumeApp();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the activity becomes visible again, so AppHost.init and
		// loadMidlet run on every restart, not only the first start.
		micro = this;
		AppHost.init(this, getResID());
		MidletLauncher.loadMidlet(getMidletClass());
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// onPause has already paused the app, so going to the background calls pauseApp twice.
		MidletLauncher.pauseApp();
	}
	public void setMidletClass(String midletClass) {
		this.midletClass = midletClass;
	}
	
	public void setResID(int resID) {
		this.resID = resID;
	}

}
