package com.briverix.bridge.capture.model.common.request;

/**
 * How the resident authenticates.
 */
public enum Modality {
	biometric, otp, demo
}
