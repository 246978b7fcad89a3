package javax.microedition.rms;

import app.game.AppHost;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * A record store is a folder in the app's own files (rms/NAME), one file a record, named by its
 * id, so that records outlive the app.
 */
public class RecordStore {
	private File dir;

	private RecordStore(File dir) {
		this.dir = dir;
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary) throws IOException {
		File dir = new File(AppHost.getInstance().getContext().getFilesDir(), "rms/" + name);
		if (!dir.isDirectory() && !(createIfNecessary && dir.mkdirs())) {
			throw new FileNotFoundException("no record store " + name);
		}
		return new RecordStore(dir);
	}

	// Filtering and ordering are not supported: the records come in the order of their ids.
	public RecordEnumeration enumerateRecords(Object filter, Object comparator, boolean keepUpdated) {
		return new RecordEnumeration(recordIds());
	}

	public byte[] getRecord(int recordId) throws IOException {
		File file = new File(dir, String.valueOf(recordId));
		byte[] data = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		try {
			int read = 0;
			while (read < data.length) {
				read += in.read(data, read, data.length - read);
			}
		} finally {
			in.close();
		}
		return data;
	}

	public void setRecord(int recordId, byte[] data, int offset, int numBytes) throws IOException {
		File file = new File(dir, String.valueOf(recordId));
		if (!file.exists()) {
			throw new FileNotFoundException("no record " + recordId);
		}
		write(file, data, offset, numBytes);
	}

	// Ids start at 1 and follow the highest id in the store.
	public int addRecord(byte[] data, int offset, int numBytes) throws IOException {
		int[] ids = recordIds();
		int recordId = ids.length == 0 ? 1 : ids[ids.length - 1] + 1;
		write(new File(dir, String.valueOf(recordId)), data, offset, numBytes);
		return recordId;
	}

	public void closeRecordStore() {
	}

	private int[] recordIds() {
		String[] names = dir.list();
		int[] ids = new int[names == null ? 0 : names.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = Integer.parseInt(names[i]);
		}
		Arrays.sort(ids);
		return ids;
	}

	private static void write(File file, byte[] data, int offset, int numBytes) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data, offset, numBytes);
		} finally {
			out.close();
		}
	}
}
