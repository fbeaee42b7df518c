/*
 * Tests ESignDelegate end to end against a server started before each test and stopped after it.
 * capture builds an ESignCaptureData with consent Y, no organization, pkcs7 signatures, the given
 * hashes and an OTP auth capture. esign then runs buildXml, signXml and execute in that order. The
 * assertions check the Esign XML content, verify each signature with the returned certificate, and
 * cover per-hash errors and the error codes of refusals.
 */
package com.briverix.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.briverix.bridge.aua.delegates.ESignDelegate;
import com.briverix.bridge.capture.model.common.ConsentType;
import com.briverix.bridge.capture.model.esign.ESignCaptureData;
import com.briverix.bridge.capture.model.esign.ESignResponse;
import com.briverix.bridge.capture.model.esign.ResponseSigType;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.util.AadhaarBridgeUtil;
import com.khoslalabs.aadhaar.util.ISO8601;

import java.io.ByteArrayInputStream;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Base64;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

public class ESignDelegateTest {

    private StandInServer standIn;

    @Before
    public void start() throws Exception {
        standIn = KycTest.startStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    private static ESignResponse esign(Configuration config, String uid, String... docs) throws Exception {
        ESignDelegate delegate = new ESignDelegate(config);
        // Order matters: execute must get the signed XML, because the server answers a request
        // whose XML signature does not verify with HTTP 400.
        return delegate.execute(uid, delegate.signXml(delegate.buildXml(capture(uid, docs))), "tests");
    }

    private static ESignCaptureData capture(String uid, String... docs) throws Exception {
        ESignCaptureData data = new ESignCaptureData();
        data.setTs(ISO8601.now());
        data.setConsent(ConsentType.Y);
        data.setOrg(false);
        data.setResponseSigType(ResponseSigType.pkcs7);
        // Each string in docs becomes one document hash, in the order given.
        data.setDocsArray(Arrays.asList(docs));
        data.setAuthCaptureData(AadhaarBridgeUtil.buildAuthRequest(AadhaarBridgeUtilTest.request("{'aadhaar-id':'" + uid
                + "','certificate-type':'preprod','modality':'otp','otp':'1'}")));
        return data;
    }

    @Test
    public void anOrganizationFlagAsksForTheOrganizationSignature() throws Exception {
        ESignCaptureData data = capture("345678901235", DigestUtils.sha256Hex("one"));
        data.setOrg(true);
        data.setOrgDetails("org".getBytes());
        String request = new ESignDelegate(new Configuration()).buildXml(data);
        // The regex drops everything up to <Esignxml> and from </Esignxml> onward, leaving only
        // the Base64 Esign XML to decode; (?s) lets .* cross line breaks.
        String esign = new String(Base64.getDecoder().decode(request.replaceAll("(?s).*<Esignxml>|</Esignxml>.*", "")));
        // The decoded XML is passed as the assertion message, so a failure shows what was built.
        assertTrue(esign, esign.contains("organizationFlag=\"Y\""));
    }

    @Test
    public void eachHashIsSignedInIdOrderWithTheSignersCertificate() throws Exception {
        // Each hash is the hex SHA-256 of a short string, 64 hex digits, which is the form the
        // server accepts for signing.
        String[] hashes = {DigestUtils.sha256Hex("one"), DigestUtils.sha256Hex("two"), DigestUtils.sha256Hex("three")};
        ESignResponse response = esign(new Configuration(), "345678901235", hashes);
        assertTrue(response.isSuccess());
        assertEquals(3, response.getDocSignatures().size());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(response.getUserCert()))));
        for (int i = 0; i < hashes.length; i++) {
            // The signature covers the 32 raw bytes of the hash, not its hex text, so the hex is
            // decoded first; index i pairs the i-th hash with the i-th signature.
            signature.update(Hex.decodeHex(hashes[i]));
            // verify resets the Signature object, so one instance can check every hash in turn.
            assertTrue(signature.verify(response.getDocSignatures().get(i)));
        }
        assertTrue(response.getAuthResponse().isSuccess());
        // The auth reply embedded in the eSign reply is expected to carry the signer's uid.
        assertEquals("345678901235", response.getAuthResponse().getAadhaarId());
    }

    @Test
    public void aMalformedHashGetsItsErrorTextInItsPlace() throws Exception {
        // The malformed hash does not fail the whole reply. The valid first hash gets a 256-byte
        // signature, the size a 2048-bit RSA key produces, and the second hash gets error text
        // instead.
        ESignResponse response = esign(new Configuration(), "345678901235", DigestUtils.sha256Hex("one"), "not-a-hash");
        assertTrue(response.isSuccess());
        assertEquals(256, response.getDocSignatures().get(0).length);
        // The error text is expected in the slot where the signature bytes would be, as the bytes
        // of that text.
        assertTrue(new String(response.getDocSignatures().get(1)).contains("64 hex digits"));
    }

    @Test
    public void refusalsCarryTheirErrorCode() throws Exception {
        // An unknown uid is refused with errCode 998 and a non-null errMsg.
        ESignResponse unknown = esign(new Configuration(), "999999999999", DigestUtils.sha256Hex("one"));
        assertFalse(unknown.isSuccess());
        assertEquals("998", unknown.getErrCode());
        assertNotNull(unknown.getErrMsg());

        Configuration wrongPath = new Configuration();
        // Pointing the eSign URL at a path the server does not serve makes its HTTP 404 status
        // come back as the errCode.
        wrongPath.setProperty("aua.esign.url", wrongPath.getAuaEsignApiUrl().replace("/esign", "/nothing"));
        assertEquals("404", esign(wrongPath, "345678901235", DigestUtils.sha256Hex("one")).getErrCode());
    }
}
