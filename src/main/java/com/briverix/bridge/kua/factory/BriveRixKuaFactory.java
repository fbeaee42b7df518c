/*
 * Adds a KYC entry point to the AUA factory by passing BriveRixKyc to the inherited getInstance
 * and returning the result as a BriveRixKycApi.
 */
package com.briverix.bridge.kua.factory;

import com.briverix.bridge.aua.factory.BriveRixAuaFactory;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.kua.spi.BriveRixKycApi;
import com.briverix.bridge.kua.spi.support.BriveRixKyc;

public class BriveRixKuaFactory extends BriveRixAuaFactory {


	public static BriveRixKycApi getKycApi(Configuration config) {
		return getInstance(config, BriveRixKyc.class);
	}


	/**
	 * Builds a default Configuration and requests the auth, BFD and KYC APIs in turn, discarding
	 * each result.
	 */
	public static void main(String[] args) {
		Configuration config = new Configuration();
		BriveRixAuaFactory.getAuthApi(config);
		BriveRixAuaFactory.getBfdApi(config);
		getKycApi(config);
		
	}

}
