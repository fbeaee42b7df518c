package com.briverix.bridge.device.fp;

/**
 * What a fingerprint capture holds: minutiae (FMR) or the image (FIR); the names are those of Auth.BioType.
 */
public enum FingerCaptureType {
    FMR, FIR
}
