/*
 * Runs Bluetooth LE scanning as a process-wide singleton and keeps a static list of matching
 * devices, each enriched with an RSSI-based distance, the latest coordinates and a UUID read from
 * raw scan record bytes. getInstance captures the context, resets the list and starts location
 * updates only when no instance exists. setCallback must come before setScanning(true), because
 * every scan result is reported through the callback. Each result either refreshes the tracked
 * entry with the same address or builds a new BleDevice, which is kept only if its UUID starts
 * with F0FF and it has a name. Unbinding the UART service also stops location updates and drops
 * the singleton, so the next getInstance starts fresh.
 */
package com.dorlarix.beacon.kit.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.dorlarix.beacon.kit.model.BleDevice;
import com.dorlarix.beacon.kit.util.AdvertisementParser;
import com.dorlarix.beacon.kit.service.UartService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BleScanner {
	private static BleScanner instance = null;
	private ScanCallback callback;
	/**
	 * One entry per device address; static, so it is replaced only when getInstance creates a new
	 * singleton.
	 */
	private static ArrayList<BleDevice> devices;
	private static Context context = null;
	public String logTag = "tag";
	boolean scanning = false;
	/**
	 * Stays 0.0 until a last known location or a listener update arrives; copied onto devices at
	 * each scan result.
	 */
	private static double latitude = 0.0;
	private static double longitude = 0.0;
	private static LocationListener locationListener = null;

	/**
	 * Set when the bound service connects and cleared on disconnect or unbind, so it is null until
	 * binding completes.
	 */
	public static UartService uartService = null;
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName ClassName, IBinder service) {
			// The binder is cast to the service's LocalBinder to reach the service instance; a
			// failed initialize is only logged, and uartService stays set.
			uartService = ((UartService.LocalBinder) service).getService();
			Log.d(logTag, "onServiceConnected mService= " + uartService);
			if (!uartService.initialize()) {
				Log.e(logTag, "Unable to initialize Bluetooth");
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName classname) {
			uartService = null;
		}
	};

	/**
	 * Only the first call, or the first after unbindUartService, stores the context and resets the
	 * list; later calls ignore context1 and return the same scanner.
	 */
	public static BleScanner getInstance(Context context1) {
		if (instance == null) {
			instance = new BleScanner();
			context = context1;
			devices = new ArrayList<BleDevice>();
			initLocation();
		}
		return instance;
	}

	private BleScanner() {
	}

	/**
	 * Prefers GPS: it registers for GPS updates with a 10000 ms minimum interval and no minimum
	 * distance, then seeds the coordinates from the last GPS fix. If there is no such fix it also
	 * registers the network provider and seeds from that. With GPS off, only the network provider
	 * is used.
	 */
	private static void initLocation() {
		LocationManager mLocationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		LocationListener mLocationListener = new LocationListener() {
			@Override
			public void onStatusChanged(String provider, int status,
					Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}

			@Override
			public void onLocationChanged(Location location) {
				if (location != null) {
					BleScanner.latitude = location.getLatitude();
					BleScanner.longitude = location.getLongitude();
				}
			}
		};

		// Kept so unbindUartService can remove these updates.
		locationListener = mLocationListener;
		if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					10000, 0, mLocationListener);
			Location location = mLocationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location != null) {
				BleScanner.latitude = location.getLatitude();
				BleScanner.longitude = location.getLongitude();
			} else {
				mLocationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 10000, 0,
						mLocationListener);
				location = mLocationManager
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (location != null) {
					BleScanner.latitude = location.getLatitude();
					BleScanner.longitude = location.getLongitude();
				}
			}
		} else {
			mLocationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 10000, 0,
					mLocationListener);
			Location location = mLocationManager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				BleScanner.latitude = location.getLatitude();
				BleScanner.longitude = location.getLongitude();
			}
		}
	}

	/**
	 * Binding is asynchronous, so uartService remains null until onServiceConnected runs.
	 */
	public void bindUartService() {
		Intent bindIntent = new Intent(context, UartService.class);
		context.bindService(bindIntent, serviceConnection,
				Context.BIND_AUTO_CREATE);
	}

	public void unbindUartService() {
		// Besides unbinding, this stops the service and location updates and clears instance, so
		// the next getInstance builds a new scanner with an empty list.
		context.unbindService(serviceConnection);
		if (uartService != null) {
			uartService.close();
			uartService.stopSelf();
		}
		uartService = null;
		if (locationListener != null) {
			((LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE))
					.removeUpdates(locationListener);
			locationListener = null;
		}
		instance = null;
	}

	public void setCallback(ScanCallback callback) {
		this.callback = callback;
	}

	/**
	 * Start and stop pass the same leScanCallback object, which stopLeScan needs in order to match
	 * the running scan.
	 */
	public void setScanning(final boolean enable) {
		Log.d(logTag, "scanLeDevice    " + enable);
		final BluetoothAdapter bluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		if (enable) {
			bluetoothAdapter.startLeScan(leScanCallback);
		} else {
			bluetoothAdapter.stopLeScan(leScanCallback);
		}
	}

	private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
		public void onLeScan(BluetoothDevice bluetoothDevice, int rssi,
				byte[] scanRecord) {
			onLeScanResult(bluetoothDevice, rssi, scanRecord);
		}
	};

	/**
	 * Reference RSSI that calculateDistance divides the measured RSSI by; a reading equal to it
	 * yields a distance of 1.01.
	 */
	private int txPower = -55;

	/**
	 * Devices are matched by address. A match is refreshed in place and reported through
	 * onDeviceUpdated; otherwise a new BleDevice is built and tracked only if it passes the F0FF
	 * and name check. Either way, onDevicesUpdated then receives the whole list.
	 */
	private void onLeScanResult(BluetoothDevice bluetoothDevice, int rssi,
			byte[] scanRecord) {
		boolean contGetReady = false;
		for (BleDevice d : devices) {
			if (d.getDevice().getAddress().equals(bluetoothDevice.getAddress())) {
				contGetReady = true;
				// Fields set before a JSONException keep their new values, but onDeviceUpdated is
				// skipped for that result.
				try {
					d.setRssi(rssi);
					d.setDevice(bluetoothDevice);
					JSONObject advertisementData = AdvertisementParser
							.parseScanRecord(scanRecord);
					d.setServiceData(advertisementData.getString("serviceData"));
					d.setDistance(calculateDistance(txPower, rssi) + "");
					d.setLatitude(latitude);
					d.setLongitude(longitude);
					d.setHasServiceData(!(advertisementData.getString("serviceData").equals("")));
					// Bytes 9 to 24 of the raw scan record, 16 in all, become 32 uppercase hex
					// digits.
					int[] parseValue = new int[16];
					StringBuffer uuidBuffer = new StringBuffer();
					for (int i = 9; i < 25; i++) {
						// Java bytes are signed: the sign-extended 32-bit binary string keeps its
						// low 8 bits, so byte -1 becomes 255 and -16 becomes 240.
						if (scanRecord[i] < 0) {
							// 将负数转化为0-255之间的正数
							parseValue[i - 9] = Integer
									.valueOf(
											Integer.toBinaryString(scanRecord[i])
													.substring(24), 2);
						} else {
							parseValue[i - 9] = scanRecord[i];
						}
						// Values below 16 get a leading zero, so every byte gives exactly two hex
						// digits; for example, 5 becomes 05.
						if (parseValue[i - 9] < 16) {
							uuidBuffer.append("0"
									+ Integer.toHexString(parseValue[i - 9]));
						} else {
							uuidBuffer.append(Integer
									.toHexString(parseValue[i - 9]));
						}
					}
					d.setUuid(formatUuid(uuidBuffer.toString().trim()
							.toUpperCase()));

					callback.onDeviceUpdated(d);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Addresses are unique in the list, so the search stops at the first match.
				break;
			}
		}
		if (!contGetReady) {
			// deviceInfo records the address, name, RSSI, parsed advertisement data, a
			// not-connected flag and the BLE type.
			JSONObject temp = new JSONObject();
			JSONObject advertisementData = AdvertisementParser.parseScanRecord(scanRecord);

			AdvertisementParser.putValue(temp, "deviceAddress",
					bluetoothDevice.getAddress());
			AdvertisementParser.putValue(temp, "deviceName",
					bluetoothDevice.getName());
			AdvertisementParser.putValue(temp, "isConnected", "false");
			AdvertisementParser.putValue(temp, "RSSI", rssi);
			AdvertisementParser.putValue(temp, "advertisementData", advertisementData);
			AdvertisementParser.putValue(temp, "type", "BLE");
			BleDevice device = new BleDevice();
			device.setDevice(bluetoothDevice);
			device.setRssi(rssi);
			device.setName(bluetoothDevice.getName());
			device.setDeviceInfo(temp);
			device.setDistance(calculateDistance(txPower, rssi) + "");
			device.setLatitude(latitude);
			device.setLongitude(longitude);
			try {
				int advFalgs = Integer.parseInt(advertisementData
						.getString("advData").substring(4, 6), 16);
				boolean isConnectable = ((advFalgs & 0x02) > 0);
				if (isConnectable || true) {
					device.setHasServiceData(!(advertisementData.getString("serviceData")
							.equals("")));
					device.setServiceData(advertisementData.getString("serviceData"));

					// Same 16-byte UUID extraction as for a known device.
					int[] parseValue = new int[16];
					StringBuffer uuidBuffer = new StringBuffer();
					for (int i = 9; i < 25; i++) {
						if (scanRecord[i] < 0) {
							// 将负数转化为0-255之间的正数
							parseValue[i - 9] = Integer
									.valueOf(
											Integer.toBinaryString(scanRecord[i])
													.substring(24), 2);
						} else {
							parseValue[i - 9] = scanRecord[i];
						}
						if (parseValue[i - 9] < 16) {
							uuidBuffer.append("0"
									+ Integer.toHexString(parseValue[i - 9]));
						} else {
							uuidBuffer.append(Integer
									.toHexString(parseValue[i - 9]));
						}
					}
					device.setUuid(formatUuid(uuidBuffer.toString().trim()
							.toUpperCase()));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Devices that fail this check are dropped and rebuilt from scratch on their next
			// advertisement.
			if (device.getUuid().startsWith("F0FF") && device.getName() != null) {
				devices.add(device);
				callback.onDeviceFound(device);
			}
		}
		// Sent after every result, including filtered ones, so listeners always get the current
		// list.
		callback.onDevicesUpdated(devices);
	}

	/**
	 * A 32-digit string is split into 8-4-4-4-12 groups joined by hyphens, and shorter strings are
	 * returned unchanged.
	 */
	private String formatUuid(String uuid) {
		if (uuid.length() < 32)
			return uuid;
		return uuid.substring(0, 8) + '-' + uuid.substring(8, 12) + '-'
				+ uuid.substring(12, 16) + '-' + uuid.substring(16, 20) + '-'
				+ uuid.substring(20, 32);
	}

	/**
	 * The ratio is rssi / txPower. A ratio below 1 gives ratio^10; for example, rssi -44 gives
	 * 0.8^10 ≈ 0.107, which rounds to 0.11. Otherwise the result is 0.89976·ratio^7.7095 + 0.111;
	 * for example, -55 gives 1.01076, which becomes 1.01, and -66 gives about 3.78.
	 */
	private double calculateDistance(int txPower, int rssi) {
		if (rssi == 0) {
			return -1.0; // if we cannot determine accuracy, return -1.
		}
		double ratio = rssi * 1.0 / txPower;
		double d = 0;
		if (ratio < 1.0) {
			d = Math.pow(ratio, 10);
		} else {
			d = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
		}
		return roundToTwoDecimals(d);

	}

	/**
	 * Rounds via Math.round(100*d)/100, so 1.01076 becomes 101/100 = 1.01. The string is then
	 * padded to two decimals (1.5 becomes "1.50") and parsed back, which gives the same double.
	 */
	private double roundToTwoDecimals(double d) {
		double d1 = (double) Math.round(100.0D * d) / 100.0D;
		String s = (new StringBuilder()).append(d1).toString();
		int i = s.indexOf('.');
		while (i < 0) {
			s = (new StringBuilder()).append(s).append(".").toString();
			i = s.indexOf('.');
		}

		while (s.length() <= i + 2) {
			s = (new StringBuilder()).append(s).append("0").toString();
		}
		return Double.parseDouble(s);
	}
}
