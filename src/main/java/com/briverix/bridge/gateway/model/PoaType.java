/*
 * Holds a proof of address as eleven string fields. They are written only through setters and read
 * only by Gson. LDataType extends it with name and lang, so both classes share these address
 * fields and their JSON names.
 */
package com.briverix.bridge.gateway.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Proof of address. The JSON names equal the field names of the KYC response schema types, so lc is read and written as loc.
 */
public class PoaType {

	@Expose
	@SerializedName("co")
	private String co;

	@Expose
	@SerializedName("house")
	private String house;

	@Expose
	@SerializedName("street")
	private String street;

	@Expose
	@SerializedName("lm")
	private String lm;

	/**
	 * When buildKyc(AuaKycResponse) converts a part by a Gson round trip, this field is filled
	 * only if the source's JSON also uses the key loc.
	 */
	@Expose
	@SerializedName("loc")
	private String lc;

	@Expose
	@SerializedName("vtc")
	private String vtc;

	@Expose
	@SerializedName("subdist")
	private String subdist;

	@Expose
	@SerializedName("dist")
	private String dist;

	@Expose
	@SerializedName("state")
	private String state;

	@Expose
	@SerializedName("pc")
	private String pc;

	@Expose
	@SerializedName("po")
	private String po;

	/**
	 * Each setter stores the value as given, with no trimming or checks; KycDelegate copies every
	 * field one to one from the schema type, including nulls.
	 */
	public void setCo(String co) {
		this.co = co;
	}

	public void setHouse(String house) {
		this.house = house;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setLm(String lm) {
		this.lm = lm;
	}

	public void setLc(String lc) {
		this.lc = lc;
	}

	public void setVtc(String vtc) {
		this.vtc = vtc;
	}

	public void setSubdist(String subdist) {
		this.subdist = subdist;
	}

	public void setDist(String dist) {
		this.dist = dist;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setPc(String pc) {
		this.pc = pc;
	}

	public void setPo(String po) {
		this.po = po;
	}
}
