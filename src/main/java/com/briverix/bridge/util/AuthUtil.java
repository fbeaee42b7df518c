package com.briverix.bridge.util;

import com.briverix.bridge.capture.model.common.request.CertificateType;
import com.briverix.bridge.config.Configuration;
import com.khoslalabs.aadhaar.util.ISO8601;

import in.gov.valberio.authserver.protobuf.Auth;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Encrypts the pid of a request for the server.
 */
public class AuthUtil {

    /**
     * Serializes the pid (ts, otp, bios, demo) and encrypts it with a fresh AES-256 session key. The
     * session key is encrypted with the public key of the server certificate that certificateType
     * names in the settings file; the hmac is the SHA-256 of the pid bytes, encrypted with the
     * session key; the certificate identifier is the certificate's expiry date as yyyyMMdd.
     */
    public static PidDataContainer createAadhaarAuthData(String otp, Auth.Bios bios, Auth.Demo demo,
            CertificateType certificateType) throws IOException {
        Auth.Pid.Builder pid = Auth.Pid.newBuilder().setTs(ISO8601.now());
        if (otp != null) {
            pid.setOtp(otp);
        }
        if (bios != null) {
            pid.setBios(bios);
        }
        if (demo != null) {
            pid.setDemo(demo);
        }
        byte[] pidBytes = pid.build().toByteArray();
        try (InputStream in = new FileInputStream(new Configuration().getCertificatePath(certificateType))) {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(256);
            SecretKey sessionKey = keyGenerator.generateKey();
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
            Base64.Encoder base64 = Base64.getEncoder();
            return new PidDataContainer(base64.encodeToString(encrypt(sessionKey, pidBytes)),
                    base64.encodeToString(encrypt(sessionKey, MessageDigest.getInstance("SHA-256").digest(pidBytes))),
                    new SimpleDateFormat("yyyyMMdd").format(certificate.getNotAfter()),
                    base64.encodeToString(rsa.doFinal(sessionKey.getEncoded())));
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot encrypt the pid", e);
        }
    }

    private static byte[] encrypt(SecretKey sessionKey, byte[] data) throws GeneralSecurityException {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, sessionKey);
        return aes.doFinal(data);
    }
}
