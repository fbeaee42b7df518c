package com.briverix.bridge.capture.model.esign;

/**
 * The form of the signatures a caller asks the eSign service for.
 */
public enum ResponseSigType {
	pkcs7, raw, pkcs7pdf
}
