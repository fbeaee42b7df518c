package com.briverix.bridge.util;

/**
 * The encrypted parts of one request, each in Base64, and the identifier of the server certificate
 * that encrypted the session key.
 */
public class PidDataContainer {

    private final String encryptedPidInBase64;
    private final String encryptedHmacInBase64;
    private final String certificateIdentifier;
    private final String sessionKey;

    public PidDataContainer(String encryptedPidInBase64, String encryptedHmacInBase64, String certificateIdentifier,
            String sessionKey) {
        this.encryptedPidInBase64 = encryptedPidInBase64;
        this.encryptedHmacInBase64 = encryptedHmacInBase64;
        this.certificateIdentifier = certificateIdentifier;
        this.sessionKey = sessionKey;
    }

    public String getEncryptedPidInBase64() {
        return encryptedPidInBase64;
    }

    public String getEncryptedHmacInBase64() {
        return encryptedHmacInBase64;
    }

    public String getCertificateIdentifier() {
        return certificateIdentifier;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
