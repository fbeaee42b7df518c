package com.briverix.bridge.kua.spi.support;

import com.briverix.bridge.capture.model.kyc.KycCaptureData;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.kua.delegates.KycDelegate;
import com.briverix.bridge.kua.model.KycResponse;
import com.briverix.bridge.kua.spi.BriveRixKycApi;

/**
 * Runs KycDelegate: builds the Kyc request XML of a capture, signs it, posts it and maps the reply.
 */
public class BriveRixKyc implements BriveRixKycApi {

	private final KycDelegate kycDelegate;

	public BriveRixKyc(Configuration config) {
		this.kycDelegate = new KycDelegate(config);
	}

	@Override
	public KycResponse kyc(KycCaptureData kycCaptureData) {
		String kycXml = kycDelegate.buildXml(kycCaptureData);
		return kycDelegate.execute(kycCaptureData.getAuthCaptureData().getAadhaar(), kycDelegate.signXml(kycXml));
	}
}
