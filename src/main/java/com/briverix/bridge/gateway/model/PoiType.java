package com.briverix.bridge.gateway.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Proof of identity. The JSON names equal the field names of the KYC response schema types.
 */
public class PoiType {

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("dob")
	private String dob;

	@Expose
	@SerializedName("gender")
	private GenderType gender;

	@Expose
	@SerializedName("phone")
	private String phone;

	@Expose
	@SerializedName("email")
	private String email;

	public void setName(String name) {
		this.name = name;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setGender(GenderType gender) {
		this.gender = gender;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
