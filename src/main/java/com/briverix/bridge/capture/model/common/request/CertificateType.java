package com.briverix.bridge.capture.model.common.request;

/**
 * Names the server certificate whose public key encrypts the session key; the settings file gives each one's path.
 */
public enum CertificateType {
	preprod, prod
}
