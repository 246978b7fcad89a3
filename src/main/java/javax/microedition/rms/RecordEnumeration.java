package javax.microedition.rms;

/**
 * Walks the record ids that the store held when it was made.
 */
public class RecordEnumeration {
	private int[] ids;
	private int next;

	RecordEnumeration(int[] ids) {
		this.ids = ids;
	}

	// Before the first step (fresh or reset) the walk may go back from the end, so any record
	// counts.
	public boolean hasPreviousElement() {
		return next == 0 ? ids.length > 0 : next > 1;
	}

	public int nextRecordId() {
		return ids[next++];
	}

	public void reset() {
		next = 0;
	}

	public void destroy() {
	}
}
