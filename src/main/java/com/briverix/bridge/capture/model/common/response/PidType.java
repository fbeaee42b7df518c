package com.briverix.bridge.capture.model.common.response;

/**
 * The form the pid is serialized in before encryption.
 */
public enum PidType {
	proto
}
