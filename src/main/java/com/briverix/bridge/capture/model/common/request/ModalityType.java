package com.briverix.bridge.capture.model.common.request;

/**
 * The biometric a biometric request captures.
 */
public enum ModalityType {
	fp, iris
}
