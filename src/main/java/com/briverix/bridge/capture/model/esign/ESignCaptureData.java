/*
 * Holds the JSON fields of one eSign capture, named through SerializedName. ESignDelegate reads
 * them to build the Esign and auth parts of a request.
 */
package com.briverix.bridge.capture.model.esign;

import com.briverix.bridge.capture.model.auth.AuthCaptureData;
import com.briverix.bridge.capture.model.common.ConsentType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ESignCaptureData {

	/**
	 * Copied unchanged into the Esign timestamp.
	 */
	@Expose
	@SerializedName("ts")
	private String ts;
	
	/**
	 * Its constant name is passed to YesNoType.fromValue as the consent value.
	 */
	@Expose
	@SerializedName("consent")
	private ConsentType consent;
	
	/**
	 * Unboxed by buildEsignXml, where true adds the organization flag and orgDetails.
	 */
	@Expose
	@SerializedName("org")
	private Boolean org;
	
	@Expose
	@SerializedName("auth-capture-data")
	private AuthCaptureData authCaptureData;
	
	@Expose
	@SerializedName("org-details")
	private byte[] orgDetails;
	
	/**
	 * Each string becomes one InputHash value in list order, with id equal to its position plus
	 * one.
	 */
	@Expose
	@SerializedName("docs")
	private List<String> docsArray;
	
	/**
	 * This package's own type, mapped to the request-side type by constant name.
	 */
	@Expose
	@SerializedName("response-sig-type")
	private ResponseSigType responseSigType;
	
	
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

	public Boolean getOrg() {
		return org;
	}

	public void setOrg(Boolean org) {
		this.org = org;
	}

	public AuthCaptureData getAuthCaptureData() {
		return authCaptureData;
	}

	public void setAuthCaptureData(AuthCaptureData authCaptureData) {
		this.authCaptureData = authCaptureData;
	}

	public byte[] getOrgDetails() {
		return orgDetails;
	}

	public void setOrgDetails(byte[] orgDetails) {
		this.orgDetails = orgDetails;
	}
}
