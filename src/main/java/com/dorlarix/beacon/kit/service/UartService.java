/*
 * Bound Android service that looks up the system BluetoothManager and its adapter. A client binds,
 * gets this instance through LocalBinder.getService(), then calls initialize() before using
 * Bluetooth. close() drops both references, so a later initialize() fetches them again.
 */
package com.dorlarix.beacon.kit.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service that holds the Bluetooth manager and adapter.
 */
public class UartService extends Service {
	private final IBinder binder = new LocalBinder();
	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;

	/**
	 * Returns the service object itself rather than an IPC proxy, so it only works for clients in
	 * the same process.
	 */
	public class LocalBinder extends Binder {
		public UartService getService() {
			return UartService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * Returns false when the device has no Bluetooth manager or adapter.
	 */
	public boolean initialize() {
		// The manager is fetched once and reused. The adapter is re-read from it on every
		// initialize() call.
		if (bluetoothManager == null) {
			bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager == null) {
				return false;
			}
		}
		bluetoothAdapter = bluetoothManager.getAdapter();
		return bluetoothAdapter != null;
	}

	public void close() {
		// Only clears the references. The next initialize() call therefore looks both up again
		// from the system.
		bluetoothAdapter = null;
		bluetoothManager = null;
	}
}
