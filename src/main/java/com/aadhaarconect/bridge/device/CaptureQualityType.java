package com.aadhaarconect.bridge.device;

/**
 * The scale a capture's quality score is given on.
 */
public enum CaptureQualityType {
    NFIQ
}
