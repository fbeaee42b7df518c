/*
 * Holds the settings as plain key-value properties, loaded once when each instance is built. Every
 * getter returns the raw property string, or null when its key is absent.
 */
package com.briverix.bridge.config;

import com.briverix.bridge.capture.model.common.request.CertificateType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The library's settings, read from bridge.properties in the main resources: the server URLs, the
 * signing keystore and the server certificates.
 */
public class Configuration extends Properties {

    private static final long serialVersionUID = 1L;

    public Configuration() {
        // The path is resolved from the classpath root. If the file is missing, the stream is
        // null, and load throws NullPointerException rather than IllegalStateException.
        try (InputStream in = Configuration.class.getResourceAsStream("/bridge.properties")) {
            load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read bridge.properties", e);
        }
    }

    public String getAuaAuthApiUrl() {
        return getProperty("aua.auth.url");
    }

    public String getAuaKycApiUrl() {
        return getProperty("aua.kyc.url");
    }

    public String getAuaEsignApiUrl() {
        return getProperty("aua.esign.url");
    }

    /**
     * This path is opened as a PKCS12 file on every call to sign.
     */
    public String getSigningKeystore() {
        return getProperty("signing.keystore");
    }

    public String getSigningPassword() {
        return getProperty("signing.password");
    }

    public String getSigningAlias() {
        return getProperty("signing.alias");
    }

    /**
     * The key is built from the enum name, so prod reads certificate.prod. A null type throws
     * NullPointerException.
     */
    public String getCertificatePath(CertificateType certificateType) {
        return getProperty("certificate." + certificateType.name());
    }
}
