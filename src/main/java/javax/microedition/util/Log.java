package javax.microedition.util;

/**
 * Sends debug messages to Android's log.
 */
public class Log {

	static public void debug(final String message) {
        // The log tag is the current time in milliseconds, so each message carries its own
        // timestamp.
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append(":");
        android.util.Log.d(sb.toString(), message);
    }

	public static void alert(String message) {
		
	}
}
