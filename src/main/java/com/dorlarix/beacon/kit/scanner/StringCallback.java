/*
 * Listener for text results, delivered as one string or a list.
 */
package com.dorlarix.beacon.kit.scanner;

import java.util.ArrayList;

public interface StringCallback {
	public void onValue(String value);

	public void onValues(ArrayList<String> value);
}
