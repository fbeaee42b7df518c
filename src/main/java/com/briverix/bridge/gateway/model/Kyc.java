/*
 * Carries one resident's KYC data in Gson-mapped fields, which KycDelegate fills either from a
 * parsed KycRes or from a JSON AuaKycResponse.
 */
package com.briverix.bridge.gateway.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The resident's KYC data: proof of identity, proof of address, local-language data and photo.
 */
public class Kyc {

	/**
	 * Stays null on the XML path, because only buildKyc(AuaKycResponse) calls setAadhaar.
	 */
	@Expose
	@SerializedName("aadhaar-id")
	private String aadhaar;

	@Expose
	@SerializedName("poi")
	private PoiType poi;

	@Expose
	@SerializedName("poa")
	private PoaType poa;

	/**
	 * Being an LDataType, it carries the PoaType address fields as well as name and lang.
	 */
	@Expose
	@SerializedName("local-data")
	private LDataType local;

	@Expose
	@SerializedName("photo")
	private byte[] photo;

	public String getAadhaar() {
		return aadhaar;
	}

	public void setAadhaar(String aadhaar) {
		this.aadhaar = aadhaar;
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

	public byte[] getPhoto() {
		return photo;
	}

	/**
	 * The array is stored and returned as is, so a change made through one reference shows through
	 * every other.
	 */
	public void setPhoto(byte[] photo) {
		this.photo = photo;
	}
}
