package com.briverix.bridge.aua.spi;

import com.briverix.bridge.capture.model.auth.AuthCaptureData;
import com.briverix.bridge.gateway.model.AuthResponse;

/**
 * Authenticates a resident with the auth server.
 */
public interface BriveRixAuthApi {

	AuthResponse authenticate(AuthCaptureData authCaptureData);

}
