package com.briverix.bridge.aua.spi.support;

import com.briverix.bridge.aua.spi.BriveRixBfdApi;
import com.briverix.bridge.config.Configuration;

/**
 * The BFD API that the factory builds from a Configuration.
 */
public class BriveRixBfd implements BriveRixBfdApi {

	public BriveRixBfd(Configuration config) {
	}

}
