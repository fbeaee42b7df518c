/*
 * Holds the JSON fields of an eSign capture request, named through SerializedName. It matches
 * ESignCaptureData except that it has no timestamp and carries an AuthCaptureRequest in place of
 * AuthCaptureData.
 */
package com.briverix.bridge.capture.model.esign;

import com.briverix.bridge.capture.model.auth.AuthCaptureRequest;
import com.briverix.bridge.capture.model.common.ConsentType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ESignCaptureRequest {

	@Expose
	@SerializedName("consent")
	private ConsentType consent;
	
	@Expose
	@SerializedName("org")
	private Boolean org;
	
	/**
	 * Read from the JSON name auth-capture-request, unlike the auth-capture-data field of
	 * ESignCaptureData.
	 */
	@Expose
	@SerializedName("auth-capture-request")
	private AuthCaptureRequest authCaptureRequest;
	
	@Expose
	@SerializedName("org-details")
	private byte[] orgDetails;
	
	/**
	 * Same package type as the one in ESignCaptureData.
	 */
	@Expose
	@SerializedName("response-sig-type")
	private ResponseSigType responseSigType;
	
	/**
	 * Document strings from the JSON docs field, kept in their given order.
	 */
	@Expose
	@SerializedName("docs")
	private List<String> docsArray;



	public List<String> getDocsArray() {
		return docsArray;
	}

	public void setDocsArray(List<String> docsArray) {
		this.docsArray = docsArray;
	}

	public ResponseSigType getResponseSigType() {
		return responseSigType;
	}

	public void setResponseSigType(ResponseSigType responseSigType) {
		this.responseSigType = responseSigType;
	}

	public ConsentType getConsent() {
		return consent;
	}

	public void setConsent(ConsentType consent) {
		this.consent = consent;
	}

	public Boolean getOrg() {
		return org;
	}

	public void setOrg(Boolean org) {
		this.org = org;
	}

	public AuthCaptureRequest getAuthCaptureRequest() {
		return authCaptureRequest;
	}

	public void setAuthCaptureRequest(AuthCaptureRequest authCaptureRequest) {
		this.authCaptureRequest = authCaptureRequest;
	}

	public byte[] getOrgDetails() {
		return orgDetails;
	}

	public void setOrgDetails(byte[] orgDetails) {
		this.orgDetails = orgDetails;
	}

}
