/*
 * Mutable holder for one scanned Bluetooth LE device. It keeps the platform BluetoothDevice handle
 * plus name, signal reading, UUID, service-data text, distance text, coordinates and a JSON object
 * of extra details. Each value is stored through its own setter with no checks or derived values.
 */
package com.dorlarix.beacon.kit.model;

import android.bluetooth.BluetoothDevice;

import org.json.JSONObject;

/**
 * A scanned BLE device with its last reading, position and advertisement details.
 */
public class BleDevice {
	private BluetoothDevice device;
	private String name;
	private int rssi;
	private String uuid;
	private String serviceData;
	/**
	 * Set independently of serviceData, so nothing here keeps the flag and the string in
	 * agreement.
	 */
	private boolean hasServiceData;
	/**
	 * Distance is kept as text, not as a number, so any formatting is decided by whoever calls the
	 * setter.
	 */
	private String distance;
	/**
	 * Latitude and longitude default to 0.0 until set, so an unset position cannot be told apart
	 * from 0,0.
	 */
	private double latitude;
	private double longitude;
	private JSONObject deviceInfo;

	public BluetoothDevice getDevice() {
		return device;
	}

	public void setDevice(BluetoothDevice device) {
		this.device = device;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setServiceData(String serviceData) {
		this.serviceData = serviceData;
	}

	public void setHasServiceData(boolean hasServiceData) {
		this.hasServiceData = hasServiceData;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setDeviceInfo(JSONObject deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
}
