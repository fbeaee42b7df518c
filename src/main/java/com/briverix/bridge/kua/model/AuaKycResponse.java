/*
 * Holds one KYC reply as a flat bean whose fields map to the same hyphenated JSON key under both
 * Gson and Jackson, with getters and setters that do no checks. The Expose marks only matter to a
 * Gson instance built to exclude unexposed fields, while Jackson goes by the JsonProperty names.
 */
package com.briverix.bridge.kua.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.gov.valberio.kyc.common.types._1.YesNoType;
import in.gov.valberio.kyc.uid_kyc_response._1.LDataType;
import in.gov.valberio.kyc.uid_kyc_response._1.PoaType;
import in.gov.valberio.kyc.uid_kyc_response._1.PoiType;

import org.codehaus.jackson.annotate.JsonProperty;

public class AuaKycResponse {

	@Expose
	@SerializedName("aadhaar-id")
	@JsonProperty("aadhaar-id")
	private String aadhaar;

	@Expose
	@SerializedName("result")
	@JsonProperty("result")
	private YesNoType result;

	@Expose
	@SerializedName("reference-code")
	@JsonProperty("reference-code")
	private String code;

	@Expose
	@SerializedName("error-code")
	@JsonProperty("error-code")
	private String err;

	@Expose
	@SerializedName("txn-id")
	@JsonProperty("txn-id")
	private String txnId;

	/**
	 * A boxed Long, so it stays null when date-time is missing from the input.
	 */
	@Expose
	@SerializedName("date-time")
	@JsonProperty("date-time")
	private Long timestamp;

	/**
	 * By default Gson writes a byte array as a JSON array of numbers, while Jackson writes it as a
	 * Base64 string, so the two mappers give different forms.
	 */
	@Expose
	@SerializedName("photo")
	@JsonProperty("photo")
	private byte[] photo;

	@Expose
	@SerializedName("poi")
	@JsonProperty("poi")
	private PoiType poi;

	@Expose
	@SerializedName("poa")
	@JsonProperty("poa")
	private PoaType poa;

	@Expose
	@SerializedName("local-data")
	@JsonProperty("local-data")
	private LDataType local;

	public String getAadhaar() {
		return aadhaar;
	}

	public void setAadhaar(String aadhaar) {
		this.aadhaar = aadhaar;
	}

	public YesNoType getResult() {
		return result;
	}

	public void setResult(YesNoType result) {
		this.result = result;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public String getTxnId() {
		return txnId;
	}

	public void setTxnId(String txnId) {
		this.txnId = txnId;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Hands out the stored array itself, not a copy.
	 */
	public byte[] getPhoto() {
		return photo;
	}

	/**
	 * Keeps the caller's array as given, so later changes to it show here.
	 */
	public void setPhoto(byte[] photo) {
		this.photo = photo;
	}

	public PoiType getPoi() {
		return poi;
	}

	public void setPoi(PoiType poi) {
		this.poi = poi;
	}

	public PoaType getPoa() {
		return poa;
	}

	public void setPoa(PoaType poa) {
		this.poa = poa;
	}

	public LDataType getLocal() {
		return local;
	}

	public void setLocal(LDataType local) {
		this.local = local;
	}
}
