/*
 * Two-valued flag enum whose constants are the single letters Y and N.
 */
package com.briverix.bridge.capture.model.common;

public enum ConsentType {
	Y, N
}
