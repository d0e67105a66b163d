/*
 * Receives scanner events: newly kept devices, updates to known devices, and the whole list after
 * each result.
 */
package com.dorlarix.beacon.kit.scanner;

import com.dorlarix.beacon.kit.model.BleDevice;

import java.util.ArrayList;

public interface ScanCallback {
	public void onDevicesUpdated(ArrayList<BleDevice> devices);

	public void onDeviceFound(BleDevice bleDevice);

	public void onDeviceUpdated(BleDevice device);
}
