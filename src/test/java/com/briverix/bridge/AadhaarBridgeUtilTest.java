/*
 * Tests that AadhaarBridgeUtil turns JSON capture requests, and captured fingerprints or irises,
 * into encrypted auth and KYC captures that carry what was asked for. request parses each test's
 * JSON with Gson. decrypt reverses the encryption with the PKCS12 private key so that each test
 * can read the Pid protobuf back. The session key is RSA-wrapped and the pid and hmac are
 * AES-encrypted under it, so decrypt must unwrap the key before it can read anything else. Besides
 * the decrypted Pid, the tests also check plain fields such as the aadhaar number, device code,
 * modality flags and certificate id.
 */
package com.briverix.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.aadhaarconect.bridge.device.CaptureQualityType;
import com.briverix.bridge.capture.model.auth.AuthCaptureData;
import com.briverix.bridge.capture.model.auth.AuthCaptureRequest;
import com.briverix.bridge.capture.model.common.ConsentType;
import com.briverix.bridge.capture.model.kyc.KycCaptureData;
import com.briverix.bridge.device.fp.FingerCaptureType;
import com.briverix.bridge.device.fp.FingerPosition;
import com.briverix.bridge.device.fp.FingerprintData;
import com.briverix.bridge.device.fp.FingerprintList;
import com.briverix.bridge.device.iris.IrisData;
import com.briverix.bridge.device.iris.IrisList;
import com.briverix.bridge.device.iris.IrisPosition;
import com.briverix.bridge.util.AadhaarBridgeUtil;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;

import in.gov.valberio.authserver.protobuf.Auth;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AadhaarBridgeUtilTest {

    /**
     * Gson's fromJson parses leniently, which is why the single-quoted JSON in these tests is
     * accepted; the other test classes use this helper too.
     */
    static AuthCaptureRequest request(String json) {
        return new Gson().fromJson(json, AuthCaptureRequest.class);
    }

    /** Decrypts the pid with the stand-in's private key, checks the hmac against it and parses it. */
    static Auth.Pid decrypt(AuthCaptureData data) throws Exception {
        // The keystore file, password and alias match the ones StandInServer loads, so this
        // private key pairs with the certificate the captures are encrypted for.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/keys/server.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyStore.getKey("server", "changeit".toCharArray()));
        // The session key arrives Base64-encoded and RSA-wrapped, and it must be unwrapped first
        // because both the pid and the hmac are encrypted under it.
        byte[] sessionKey = rsa.doFinal(Base64.getDecoder().decode(data.getSessionKey().getValue()));
        // 32 bytes is a 256-bit AES key; a key of any other length fails here even if the RSA step
        // succeeded.
        assertEquals(32, sessionKey.length);
        // ECB with PKCS5 padding takes no IV, and doFinal resets the cipher after each call, so
        // this one Cipher decrypts the pid and then the hmac.
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"));
        byte[] pid = aes.doFinal(Base64.getDecoder().decode(data.getPid().getValue()));
        // The hmac must decrypt to exactly the SHA-256 digest of the plain pid bytes, which is 32
        // bytes; any change to either value breaks the match.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(pid), aes.doFinal(Base64.getDecoder().decode(data.getHmac())));
        // parseFrom throws if the decrypted bytes are not a valid Pid protobuf, and that throw
        // fails the calling test.
        return Auth.Pid.parseFrom(pid);
    }

    @Test
    public void otpRequestCarriesTheOtpUnderAFreshSessionKey() throws Exception {
        // The aadhaar-id has spaces inside and around it; the assertions below expect every space
        // removed, giving 234567890124.
        AuthCaptureRequest request = request("{'aadhaar-id':' 2345 6789 0124 ','certificate-type':'preprod','modality':'otp','otp':'123456'}");
        AuthCaptureData data = AadhaarBridgeUtil.buildAuthRequest(request);
        assertEquals("123456", decrypt(data).getOtp());
        assertEquals("234567890124", data.getAadhaar());
        // With no device-id in the request, the device code is expected to default to klgateway.
        assertEquals("klgateway", data.getUniqueDeviceCode());
        assertTrue(data.getModalities().isOtp());
        try (InputStream in = new FileInputStream("stubs/keys/server.cer")) {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            // The certificate id is expected to be the certificate's expiry date formatted as
            // yyyyMMdd, so replacing server.cer changes the expected value automatically.
            assertEquals(new SimpleDateFormat("yyyyMMdd").format(certificate.getNotAfter()), data.getSessionKey().getCertificateId());
        }
        // Two builds of the same request must not produce the same wrapped session key value.
        assertNotEquals(data.getSessionKey().getValue(), AadhaarBridgeUtil.buildAuthRequest(request).getSessionKey().getValue());
    }

    @Test
    public void demographicRequestsCarryNameDobGenderAgeAndAddress() throws Exception {
        // This request uses the prod certificate type and an explicit device-id, and that
        // device-id is expected to replace the default device code.
        AuthCaptureData data = AadhaarBridgeUtil.buildAuthRequest(request("{'aadhaar-id':'1','certificate-type':'prod','modality':'demo',"
                + "'device-id':'dev-7','demographics':{'name':{'value':'Asha','matching-strategy':'exact','matching-value':40},"
                + "'dob':{'value':'19870214','type':'declared','format':'YYYYMMDD'},'gender':'female','age':39,'address-format':'structured',"
                + "'address-structured':{'careof':'c','house':'h','street':'s','landmark':'l','locality':'lo','vtc':'v','subdistrict':'sd',"
                + "'district':'d','state':'st','pincode':'p','post-office':'po'}}}"));
        Auth.Demo demo = decrypt(data).getDemo();
        // Traced from the JSON: exact matching becomes Ms.E, and its matching-value of 40 is
        // expected as 100. The dob 19870214 with format YYYYMMDD splits into day 14, month 2 and
        // year 1987. Declared becomes Dobt.D, female becomes Gender.F, and age 39 is carried as
        // is.
        assertEquals(Auth.Pi.newBuilder().setName("Asha").setMs(Auth.Ms.E).setMv(100).setDobt(Auth.Pi.Dobt.D).setGender(Auth.Pi.Gender.F)
                .setDob(Auth.Dob.newBuilder().setDay(14).setMonth(2).setYear(1987)).setAge(39).build(), demo.getPi());
        // Each structured address key maps to one Pa field: careof to co, landmark to lm, locality
        // to loc, subdistrict to subdist, district to dist, pincode to pc and post-office to po.
        assertEquals(Auth.Pa.newBuilder().setCo("c").setHouse("h").setStreet("s").setLm("l").setLoc("lo").setVtc("v").setSubdist("sd")
                .setDist("d").setState("st").setPc("p").setPo("po").build(), demo.getPa());
        assertEquals("dev-7", data.getUniqueDeviceCode());
        assertTrue(data.getModalities().isDemographics());

        // The second request switches to partial matching, a year-only dob, transgender and a
        // free-text address.
        demo = decrypt(AadhaarBridgeUtil.buildAuthRequest(request("{'aadhaar-id':'1','certificate-type':'preprod','modality':'demo',"
                + "'demographics':{'name':{'value':'Asha','matching-strategy':'partial','matching-value':70},'dob':{'value':'1987',"
                + "'format':'YYYY'},'gender':'transgender','address-format':'freetext','address-freetext':{'value':'12 Lake Road',"
                + "'matching-strategy':'partial','matching-value':60}}}"))).getDemo();
        // With partial matching the matching-value of 70 is kept unchanged. A YYYY dob sets only
        // the year, and since no dob type or age is given, Dobt and age stay unset; transgender
        // becomes Gender.T.
        assertEquals(Auth.Pi.newBuilder().setName("Asha").setMs(Auth.Ms.P).setMv(70).setDob(Auth.Dob.newBuilder().setYear(1987))
                .setGender(Auth.Pi.Gender.T).build(), demo.getPi());
        // The free-text address goes to Pfa with its own strategy and value, partial and 60,
        // separate from the name's.
        assertEquals(Auth.Pfa.newBuilder().setAv("12 Lake Road").setMs(Auth.Ms.P).setMv(60).build(), demo.getPfa());
    }

    @Test
    public void fingerprintRequestCarriesEachFingersBestCapture() throws Exception {
        // The left index gets three scans with qualities 40, 60 and 50. Only the scan with the
        // highest values, 60 and 35 (content byte 2), is expected in the request, not the first or
        // the last one added.
        FingerprintData index = new FingerprintData(FingerPosition.LEFT_INDEX, FingerCaptureType.FMR);
        index.setScannedData(CaptureQualityType.NFIQ, 40, new byte[] {1}, 30);
        index.setScannedData(CaptureQualityType.NFIQ, 60, new byte[] {2}, 35);
        index.setScannedData(CaptureQualityType.NFIQ, 50, new byte[] {3}, 32);
        // The thumb has a single scan, so its content byte 4 is expected as is.
        FingerprintData thumb = new FingerprintData(FingerPosition.RIGHT_THUMB, FingerCaptureType.FMR);
        thumb.setScannedData(CaptureQualityType.NFIQ, 45, new byte[] {4}, 28);
        FingerprintList fingers = new FingerprintList();
        fingers.getData().add(index);
        fingers.getData().add(thumb);
        AuthCaptureData data = AadhaarBridgeUtil.buildAuthRequest(request("{'aadhaar-id':'1','certificate-type':'preprod',"
                + "'modality':'biometric','modality-type':'fp'}"), fingers);
        // Bios are expected in the order the fingers were added, each as an FMR record carrying
        // the one content byte of its chosen capture.
        assertEquals(Auth.Bios.newBuilder().addBio(bio(Auth.BioType.FMR, Auth.Position.LEFT_INDEX, 2))
                .addBio(bio(Auth.BioType.FMR, Auth.Position.RIGHT_THUMB, 4)).build(), decrypt(data).getBios());
        assertTrue(data.getModalities().isFpMinutae());
    }

    @Test
    public void irisRequestCarriesEachEye() throws Exception {
        IrisList eyes = new IrisList();
        // Each eye has one capture, so each IrisData is expected to map directly to an IIR bio
        // with its byte, 5 or 6.
        eyes.getData().add(new IrisData(IrisPosition.LEFT_IRIS, CaptureQualityType.NFIQ, 80, 70, new byte[] {5}));
        eyes.getData().add(new IrisData(IrisPosition.RIGHT_IRIS, CaptureQualityType.NFIQ, 75, 65, new byte[] {6}));
        AuthCaptureData data = AadhaarBridgeUtil.buildAuthRequest(request("{'aadhaar-id':'1','certificate-type':'preprod',"
                + "'modality':'biometric','modality-type':'iris'}"), eyes);
        assertEquals(Auth.Bios.newBuilder().addBio(bio(Auth.BioType.IIR, Auth.Position.LEFT_IRIS, 5))
                .addBio(bio(Auth.BioType.IIR, Auth.Position.RIGHT_IRIS, 6)).build(), decrypt(data).getBios());
        assertTrue(data.getModalities().isIris());
    }

    @Test
    public void kycRequestWrapsTheAuthCaptureWithConsentAndTimestamp() throws Exception {
        // The second argument is null here, and consent N is expected to be copied into the KYC
        // capture unchanged.
        KycCaptureData kyc = AadhaarBridgeUtil.buildKycRequest(request("{'aadhaar-id':'1','certificate-type':'preprod','modality':'otp',"
                + "'otp':'9'}"), null, ConsentType.N);
        assertEquals(ConsentType.N, kyc.getConsent());
        // The timestamp must have a four-digit year, a T separator and whole seconds, with no
        // fraction and no zone.
        assertTrue(kyc.getTs().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        // The auth capture inside the KYC capture is expected to decrypt like a plain auth capture
        // and carry the OTP 9.
        assertEquals("9", decrypt(kyc.getAuthCaptureData()).getOtp());
    }

    /**
     * Builds the Bio expected for one capture: its type and position, plus a single content byte
     * equal to content, matching the one-byte arrays given to the captures.
     */
    private static Auth.Bio bio(Auth.BioType type, Auth.Position position, int content) {
        return Auth.Bio.newBuilder().setType(type).setPosh(position).setContent(ByteString.copyFrom(new byte[] {(byte) content})).build();
    }
}
