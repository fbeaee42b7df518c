package com.briverix.bridge.kua.model;

import com.briverix.bridge.gateway.model.AuthResponse;
import com.briverix.bridge.gateway.model.Kyc;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds the KYC payload to the auth response, serialized by Gson under the key "kyc".
 */
public class KycResponse extends AuthResponse {
	
	@Expose
	@SerializedName("kyc")
	private Kyc kyc;

	/**
	 * The HTTP status of a non-200 reply, or "500" when the XML reply cannot be parsed.
	 */
	@Expose
	@SerializedName("aua-status-code")
	private String auaStatusCode;

	public Kyc getKyc() {
		return kyc;
	}

	public void setKyc(Kyc kyc) {
		this.kyc = kyc;
	}

	public String getAuaStatusCode() {
		return auaStatusCode;
	}

	public void setAuaStatusCode(String auaStatusCode) {
		this.auaStatusCode = auaStatusCode;
	}
}
