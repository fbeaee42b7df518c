package com.briverix.bridge.gateway.model;

/**
 * Same constant names as the gender of the KYC response schema, which KycDelegate maps by name.
 */
public enum GenderType {
	M, F, T
}
