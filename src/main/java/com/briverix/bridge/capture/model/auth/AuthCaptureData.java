/*
 * Holds one finished capture, the input buildAuthXml turns into Auth XML. The Gson names follow
 * the hyphenated JSON keys. The uid, pid, hmac and session key go straight into the Auth elements.
 * The modalities decide the Uses flags and the KYC ra value.
 */
package com.briverix.bridge.capture.model.auth;

import com.briverix.bridge.capture.model.common.Location;
import com.briverix.bridge.capture.model.common.response.Modalities;
import com.briverix.bridge.capture.model.common.response.Pid;
import com.briverix.bridge.capture.model.common.response.SessionKey;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One captured authentication: the uid, the encrypted pid, hmac and session key, the factors used and the device's details.
 */
public class AuthCaptureData {

	/**
	 * Becomes the uid attribute of Auth, and the uid that AuthResponse reports back.
	 */
	@Expose
	@SerializedName("aadhaar-id")
	private String aadhaar;

	/**
	 * Must be non-null for buildAuthXml. Its type selects Data type "P" or "X".
	 */
	@Expose
	@SerializedName("pid")
	private Pid pid;

	/**
	 * Copied unchanged into the Auth hmac.
	 */
	@Expose
	@SerializedName("hmac")
	private String hmac;

	/**
	 * Must be non-null for buildAuthXml. It supplies the Skey ci and the Skey value.
	 */
	@Expose
	@SerializedName("session-key")
	private SessionKey sessionKey;

	/**
	 * Read without a null check by buildAuthXml and getRaType, so it must be set.
	 */
	@Expose
	@SerializedName("modalities")
	private Modalities modalities;

	/**
	 * Becomes Meta udc.
	 */
	@Expose
	@SerializedName("unique-device-code")
	private String uniqueDeviceCode;

	/**
	 * Becomes Meta pip.
	 */
	@Expose
	@SerializedName("public-ip")
	private String publicIp;

	/**
	 * May be null, in which case lot and lov are omitted.
	 */
	@Expose
	@SerializedName("location")
	private Location location;

	public String getAadhaar() {
		return aadhaar;
	}

	public void setAadhaar(String aadhaar) {
		this.aadhaar = aadhaar;
	}

	public Pid getPid() {
		return pid;
	}

	public void setPid(Pid pid) {
		this.pid = pid;
	}

	public String getHmac() {
		return hmac;
	}

	public void setHmac(String hmac) {
		this.hmac = hmac;
	}

	public SessionKey getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(SessionKey sessionKey) {
		this.sessionKey = sessionKey;
	}

	public Modalities getModalities() {
		return modalities;
	}

	public void setModalities(Modalities modalities) {
		this.modalities = modalities;
	}

	public String getUniqueDeviceCode() {
		return uniqueDeviceCode;
	}

	public void setUniqueDeviceCode(String uniqueDeviceCode) {
		this.uniqueDeviceCode = uniqueDeviceCode;
	}

	public String getPublicIp() {
		return publicIp;
	}

	public void setPublicIp(String publicIp) {
		this.publicIp = publicIp;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
}
