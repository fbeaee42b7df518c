/*
 * Holds the encrypted session key and the identifier of the certificate that encrypted it.
 * buildAuthXml copies both into Skey.
 */
package com.briverix.bridge.capture.model.common.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The session key encrypted with the server certificate, and that certificate's identifier.
 */
public class SessionKey {

	/**
	 * Becomes Skey ci, so it must name the certificate actually used for encryption.
	 */
	@Expose
	@SerializedName("certificate-id")
	private String certificateId;

	@Expose
	@SerializedName("value")
	private String value;

	public String getCertificateId() {
		return certificateId;
	}

	public void setCertificateId(String certificateId) {
		this.certificateId = certificateId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
