package com.dorlarix.beacon.kit.util;

import com.dorlarix.beacon.kit.model.Beacon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the length-type-data structures of a BLE scan record.
 */
public class AdvertisementParser {

	/**
	 * "advData" is the hex of all structures up to the zero padding, "serviceData" the hex of the
	 * service data structures ("" when there are none).
	 */
	public static JSONObject parseScanRecord(byte[] scanRecord) {
		StringBuilder serviceData = new StringBuilder();
		int end = 0;
		while (end < scanRecord.length) {
			int length = scanRecord[end] & 0xFF;
			if (length == 0 || end + length >= scanRecord.length) {
				break;
			}
			int type = scanRecord[end + 1] & 0xFF;
			if (type == 0x16 || type == 0x20 || type == 0x21) {
				serviceData.append(toHex(scanRecord, end + 2, end + length + 1));
			}
			end += length + 1;
		}
		JSONObject result = new JSONObject();
		putValue(result, "serviceData", serviceData.toString());
		putValue(result, "advData", toHex(scanRecord, 0, end));
		return result;
	}

	/**
	 * Returns the iBeacon in the manufacturer data (4C 00 02 15, 16-byte UUID, major, minor,
	 * tx power), or null when the record holds none.
	 */
	public static Beacon parseBeacon(byte[] scanRecord) {
		int start = 0;
		while (start < scanRecord.length) {
			int length = scanRecord[start] & 0xFF;
			if (length == 0 || start + length >= scanRecord.length) {
				break;
			}
			if (length >= 26 && (scanRecord[start + 1] & 0xFF) == 0xFF
					&& scanRecord[start + 2] == 0x4C && scanRecord[start + 3] == 0x00
					&& scanRecord[start + 4] == 0x02 && scanRecord[start + 5] == 0x15) {
				String uuid = toHex(scanRecord, start + 6, start + 22).toUpperCase();
				uuid = uuid.substring(0, 8) + '-' + uuid.substring(8, 12) + '-'
						+ uuid.substring(12, 16) + '-' + uuid.substring(16, 20) + '-'
						+ uuid.substring(20, 32);
				int major = ((scanRecord[start + 22] & 0xFF) << 8) | (scanRecord[start + 23] & 0xFF);
				int minor = ((scanRecord[start + 24] & 0xFF) << 8) | (scanRecord[start + 25] & 0xFF);
				return new Beacon(uuid, major, minor);
			}
			start += length + 1;
		}
		return null;
	}

	public static void putValue(JSONObject json, String key, Object value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static String toHex(byte[] bytes, int from, int to) {
		StringBuilder hex = new StringBuilder();
		for (int i = from; i < to; i++) {
			hex.append(String.format("%02x", bytes[i] & 0xFF));
		}
		return hex.toString();
	}
}
