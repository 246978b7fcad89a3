/*
 * Adapts an Android MediaPlayer to the Player interface. Only playback, looping, position,
 * duration and release reach the MediaPlayer; listener, control and prefetch calls do nothing.
 */
package javax.microedition.media;

import android.media.MediaPlayer;

public class AudioPlayer implements Player {
	private MediaPlayer player;

	public AudioPlayer(MediaPlayer player) {
		this.player=player;
	}

	@Override
	public void addPlayerListener(PlayerListener playerListener) {
	}

	@Override
	public void close() {
		try{
			// Errors on release are printed and swallowed so close never throws.
			player.release();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void deallocate() {
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public Control getControl(String name) {
		return null;
	}

	@Override
	public Control[] getControls() {
		return null;
	}

	@Override
	public long getDuration() {
		return player.getDuration();
	}

	@Override
	public long getMediaTime() {
		return player.getCurrentPosition();
	}

	@Override
	public int getState() {
		// 400 is the started state
		return player.isPlaying()?400:0;
	}

	@Override
	public void prefetch()  {
	}

	@Override
	public void realize() {
	}

	@Override
	public void removePlayerListener(PlayerListener playerListener) {
	}

	@Override
	public void setLoopCount(int count) {
		// Only -1 turns on looping; every other count leaves the looping setting unchanged.
		if(count==-1) {
			player.setLooping(true);
		}
	}

	@Override
	public long setMediaTime(long now) {
		return 0;
	}

	@Override
	public void start() {
		// Seeking to 0 first means each start plays from the beginning, so stop followed by start
		// restarts instead of resuming.
		player.seekTo(0);
		player.start();
	}

	@Override
	public void stop() {
		player.pause();
	}

}
