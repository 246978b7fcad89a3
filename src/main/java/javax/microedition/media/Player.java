package javax.microedition.media;

public interface Player {
	void addPlayerListener(PlayerListener playerListener);

	void close();

	void deallocate();

	String getContentType();

	Control getControl(String name);

	Control[] getControls();

	long getDuration();

	long getMediaTime();

	int getState();

	void prefetch();

	void realize();

	void removePlayerListener(PlayerListener playerListener);

	void setLoopCount(int count);

	long setMediaTime(long now);

	void start();

	void stop();
}
