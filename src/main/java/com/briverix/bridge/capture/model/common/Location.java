package com.briverix.bridge.capture.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the request is made: type G for a GPS position or P for a pincode, and its value.
 */
public class Location {

	@Expose
	@SerializedName("type")
	private String type;

	@Expose
	@SerializedName("value")
	private String value;

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
