package com.briverix.bridge.kua.model;

import com.briverix.bridge.gateway.model.AuthResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds the KYC payload to the auth response, serialized by Gson under the key "kyc".
 */
public class KycResponse extends AuthResponse {
	
	@Expose
	@SerializedName("kyc")
	private AuaKycResponse kyc;

	public AuaKycResponse getKyc() {
		return kyc;
	}

	public void setKyc(AuaKycResponse kyc) {
		this.kyc = kyc;
	}
}
