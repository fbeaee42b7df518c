package com.briverix.bridge.kua.model;

/**
 * Only Y and N. Any mapping onto YesNoType by name depends on these exact constant names.
 */
public enum Concent {
	Y, N
}
