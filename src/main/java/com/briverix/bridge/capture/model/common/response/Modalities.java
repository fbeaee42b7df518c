/*
 * Holds the factor flags of a capture. buildAuthXml turns them into the Uses pi, otp, bio and bt
 * values, and getRaType into the KYC ra value.
 */
package com.briverix.bridge.capture.model.common.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The factors a captured request uses.
 */
public class Modalities {

	/**
	 * Primitive flags default to false when their key is absent from the JSON.
	 */
	@Expose
	@SerializedName("fp-image")
	private boolean fpImage;

	/**
	 * The JSON key is exactly "fp-minutae". Either this flag or fpImage makes getRaType return F.
	 */
	@Expose
	@SerializedName("fp-minutae")
	private boolean fpMinutae;

	@Expose
	@SerializedName("iris")
	private boolean iris;

	@Expose
	@SerializedName("otp")
	private boolean otp;

	@Expose
	@SerializedName("demographics")
	private boolean demographics;

	public boolean isFpImage() {
		return fpImage;
	}

	public void setFpImage(boolean fpImage) {
		this.fpImage = fpImage;
	}

	public boolean isFpMinutae() {
		return fpMinutae;
	}

	public void setFpMinutae(boolean fpMinutae) {
		this.fpMinutae = fpMinutae;
	}

	public boolean isIris() {
		return iris;
	}

	public void setIris(boolean iris) {
		this.iris = iris;
	}

	public boolean isOtp() {
		return otp;
	}

	public void setOtp(boolean otp) {
		this.otp = otp;
	}

	public boolean isDemographics() {
		return demographics;
	}

	public void setDemographics(boolean demographics) {
		this.demographics = demographics;
	}
}
