/*
 * Holds the outcome of one authentication in four fields with plain getters and setters, which
 * Gson writes under the hyphenated names given by @SerializedName; KycDelegate fills them on each
 * path of execute.
 */
package com.briverix.bridge.gateway.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of one authentication as serialized to JSON; KycResponse adds the KYC payload.
 */
public class AuthResponse {

	/**
	 * A primitive, so it reads false until set; every failure path of KycDelegate leaves it false.
	 */
	@Expose
	@SerializedName("success")
	private boolean success;

	/**
	 * Holds the server's err code, or "503" when the server cannot be reached; it stays null when
	 * err is blank.
	 */
	@Expose
	@SerializedName("status-code")
	private String statusCode;

	/**
	 * On the XML path, this comes from UidData, or is the requested uid when UidData is absent.
	 */
	@Expose
	@SerializedName("aadhaar-id")
	private String aadhaarId;

	@Expose
	@SerializedName("reference-code")
	private String referenceCode;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getAadhaarId() {
		return aadhaarId;
	}

	public void setAadhaarId(String aadhaarId) {
		this.aadhaarId = aadhaarId;
	}

	public String getReferenceCode() {
		return referenceCode;
	}

	public void setReferenceCode(String referenceCode) {
		this.referenceCode = referenceCode;
	}
}
