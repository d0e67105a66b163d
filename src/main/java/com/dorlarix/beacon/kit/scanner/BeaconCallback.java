/*
 * Declares the listener for beacon results, delivered singly or as a list.
 */
package com.dorlarix.beacon.kit.scanner;

import com.dorlarix.beacon.kit.model.Beacon;

import java.util.ArrayList;

public interface BeaconCallback {
	public void onBeacon(Beacon beacon);

	public void onBeaconList(ArrayList<Beacon> beacons);
}
