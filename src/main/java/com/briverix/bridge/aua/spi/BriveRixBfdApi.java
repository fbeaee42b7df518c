package com.briverix.bridge.aua.spi;

/**
 * The best finger detection (BFD) API. Its request types are not part of this library yet, so it
 * has no calls.
 */
public interface BriveRixBfdApi {

}
