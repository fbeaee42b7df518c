/*
 * Carries a caller's JSON for one authentication. The class has getters but no setters, so only
 * Gson, through reflection, fills it.
 */
package com.briverix.bridge.capture.model.auth;

import com.briverix.bridge.capture.model.common.Location;
import com.briverix.bridge.capture.model.common.request.CertificateType;
import com.briverix.bridge.capture.model.common.request.Modality;
import com.briverix.bridge.capture.model.common.request.ModalityType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The JSON request of a caller for one authentication; AadhaarBridgeUtil captures it into AuthCaptureData.
 */
public class AuthCaptureRequest {

	@Expose
	@SerializedName("aadhaar-id")
	private String aadhaar;

	/**
	 * Selects which configured certificate path is used. For example, prod reads the key
	 * certificate.prod.
	 */
	@Expose
	@SerializedName("certificate-type")
	private CertificateType certificateType;

	/**
	 * The enum names are matched exactly. An unknown value deserializes to null.
	 */
	@Expose
	@SerializedName("modality")
	private Modality modality;

	/**
	 * Names the biometric, fp or iris, for a biometric modality.
	 */
	@Expose
	@SerializedName("modality-type")
	private ModalityType modalityType;

	@Expose
	@SerializedName("otp")
	private String otp;

	/**
	 * Holds the resident details matched for a demo modality.
	 */
	@Expose
	@SerializedName("demographics")
	private Demographics demographics;

	@Expose
	@SerializedName("device-id")
	private String deviceId;

	@Expose
	@SerializedName("location")
	private Location location;

	public String getAadhaar() {
		return aadhaar;
	}

	public CertificateType getCertificateType() {
		return certificateType;
	}

	public Modality getModality() {
		return modality;
	}

	public ModalityType getModalityType() {
		return modalityType;
	}

	public String getOtp() {
		return otp;
	}

	public Demographics getDemographics() {
		return demographics;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public Location getLocation() {
		return location;
	}
}
