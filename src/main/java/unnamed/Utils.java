/*
 * Random-number helpers, plus string storage in RMS: one record store per key, holding its value
 * as UTF-8 in record 1.
 */
package unnamed;

import java.util.Random;

import javax.microedition.rms.RecordStore;

public final class Utils {
	private static final Random rnd = new Random();

	// -(n - 1) .. n - 1
	public static int random(int n) {
		return rnd.nextInt() % n;
	}

	public static int randomBetween(int a, int b) {
		// The absolute value of the remainder gives 0 to b - a, so randomBetween(3, 5) yields 3, 4
		// or 5.
		return a + Math.abs(rnd.nextInt() % (b - a + 1));
	}

	public static int readInt(String key) {
		String value = readString(key);
		// A missing or unreadable value reads as 0.
		return value.equals("") ? 0 : Integer.parseInt(value);
	}

	public static String readString(String key) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, false);
			byte[] data = store.getRecord(1);
			store.closeRecordStore();
			return data == null ? "" : new String(data, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	public static void saveInt(String key, int value) {
		saveString(key, String.valueOf(value));
	}

	public static void saveString(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes("UTF-8");
			// The first save adds record 1, and later saves overwrite it.
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception e) {
			main.GameMain.showMessage(e.toString());
		}
	}
}
