package com.briverix.bridge.device.fp;

/**
 * The finger a capture is of; the names are those of Auth.Position.
 */
public enum FingerPosition {
    LEFT_THUMB, LEFT_INDEX, LEFT_MIDDLE, LEFT_RING, LEFT_LITTLE, RIGHT_THUMB, RIGHT_INDEX, RIGHT_MIDDLE, RIGHT_RING, RIGHT_LITTLE
}
