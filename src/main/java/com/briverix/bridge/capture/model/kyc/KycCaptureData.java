/*
 * Bundles a finished auth capture with the consent and timestamp a KYC request needs.
 */
package com.briverix.bridge.capture.model.kyc;

import com.briverix.bridge.capture.model.auth.AuthCaptureData;
import com.briverix.bridge.capture.model.common.ConsentType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Input for building one KYC request: the captured auth data, the resident's consent and a timestamp.
 */
public class KycCaptureData {

	/**
	 * Stored as given. No format is checked here.
	 */
	@Expose
	@SerializedName("ts")
	private String ts;

	/**
	 * Limited to Y or N by ConsentType.
	 */
	@Expose
	@SerializedName("consent")
	private ConsentType consent;

	@Expose
	@SerializedName("auth-capture-data")
	private AuthCaptureData authCaptureData;

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public ConsentType getConsent() {
		return consent;
	}

	public void setConsent(ConsentType consent) {
		this.consent = consent;
	}

	public AuthCaptureData getAuthCaptureData() {
		return authCaptureData;
	}

	public void setAuthCaptureData(AuthCaptureData authCaptureData) {
		this.authCaptureData = authCaptureData;
	}
}
