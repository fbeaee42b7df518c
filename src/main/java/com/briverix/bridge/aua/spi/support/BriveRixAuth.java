/*
 * Implements the auth API by building the Auth XML of a capture, signing it and posting it to the
 * URL under aua.auth.url. The reply is mapped to an AuthResponse, and the uid is always set on it,
 * even when the call fails.
 */
package com.briverix.bridge.aua.spi.support;

import com.briverix.bridge.aua.delegates.AbstractDelegate;
import com.briverix.bridge.aua.spi.BriveRixAuthApi;
import com.briverix.bridge.capture.model.auth.AuthCaptureData;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.gateway.model.AuthResponse;

import java.io.IOException;

import javax.xml.bind.JAXBException;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Posts the signed Auth XML of a capture to the configured auth URL and maps the AuthRes reply.
 */
public class BriveRixAuth extends AbstractDelegate<String, AuthResponse> implements BriveRixAuthApi {

	private static final Logger logger = LoggerFactory.getLogger(BriveRixAuth.class);

	public BriveRixAuth(Configuration config) {
		super(config);
	}

	@Override
	public AuthResponse authenticate(AuthCaptureData authCaptureData) {
		try {
			// The order is build, then sign, then post. A JAXB error while building becomes
			// IllegalStateException, and a signing error comes out of sign as the same type.
			return execute(authCaptureData.getAadhaar(), sign(buildAuthXml(authCaptureData)));
		} catch (JAXBException e) {
			throw new IllegalStateException("Error while building the Auth request XML", e);
		}
	}

	/**
	 * Success only when ret is Y; a non-200 reply puts its HTTP status in statusCode.
	 */
	@Override
	public AuthResponse execute(String uid, String signedAuthXml) {
		AuthResponse authResponse = new AuthResponse();
		authResponse.setAadhaarId(uid);
		// Try-with-resources closes the response on every path, which frees the pooled connection.
		try (CloseableHttpResponse response = postData(getConfig().getAuaAuthApiUrl(), signedAuthXml)) {
			String responseString = EntityUtils.toString(response.getEntity());
			// For example, a 503 reply returns a response whose statusCode is "503". The body is
			// read first so that it can be logged.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				logger.error("Invalid Response from Auth API. API Response : " + responseString);
				authResponse.setStatusCode(String.valueOf(response.getStatusLine().getStatusCode()));
				return authResponse;
			}
			return toAuthResponse(uid, responseString);
		} catch (IOException | JAXBException e) {
			logger.error("Error while processing Auth Request", e);
		}
		return authResponse;
	}
}
