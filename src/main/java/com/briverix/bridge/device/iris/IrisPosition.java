package com.briverix.bridge.device.iris;

/**
 * The eye a capture is of; the names are those of Auth.Position.
 */
public enum IrisPosition {
    LEFT_IRIS, RIGHT_IRIS
}
