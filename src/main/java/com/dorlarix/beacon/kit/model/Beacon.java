package com.dorlarix.beacon.kit.model;

/**
 * An iBeacon identity: proximity UUID (8-4-4-4-12, upper case), major and minor.
 */
public class Beacon {
	private String uuid;
	private int major;
	private int minor;

	public Beacon(String uuid, int major, int minor) {
		this.uuid = uuid;
		this.major = major;
		this.minor = minor;
	}

	public String getUuid() {
		return uuid;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}
}
