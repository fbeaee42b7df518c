package com.briverix.bridge.aua.factory;

import com.briverix.bridge.aua.spi.BriveRixAuthApi;
import com.briverix.bridge.aua.spi.BriveRixBfdApi;
import com.briverix.bridge.aua.spi.support.BriveRixAuth;
import com.briverix.bridge.aua.spi.support.BriveRixBfd;
import com.briverix.bridge.config.Configuration;

/**
 * Builds the APIs of the library from a Configuration.
 */
public class BriveRixAuaFactory {

	/**
	 * Builds an API class through its constructor that takes the Configuration.
	 */
	public static <X> X getInstance(Configuration config, Class<X> apiClass) {
		try {
			return apiClass.getConstructor(Configuration.class).newInstance(config);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot build " + apiClass.getName() + " from a Configuration", e);
		}
	}

	public static BriveRixAuthApi getAuthApi(Configuration config) {
		return getInstance(config, BriveRixAuth.class);
	}

	public static BriveRixBfdApi getBfdApi(Configuration config) {
		return getInstance(config, BriveRixBfd.class);
	}

}
