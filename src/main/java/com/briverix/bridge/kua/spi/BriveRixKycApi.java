package com.briverix.bridge.kua.spi;

import com.briverix.bridge.capture.model.kyc.KycCaptureData;
import com.briverix.bridge.kua.model.KycResponse;

/**
 * Fetches a resident's KYC data from the KYC server.
 */
public interface BriveRixKycApi {

	KycResponse kyc(KycCaptureData kycCaptureData);

}
