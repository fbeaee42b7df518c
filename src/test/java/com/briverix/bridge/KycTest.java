/*
 * Tests the KYC API returned by BriveRixKuaFactory against a local server that is started before
 * each test and stopped after it. kyc builds an OTP KYC capture for a uid with the given consent
 * and sends it. startStandIn is shared with the other test classes so that each one starts the
 * server on the port of the configured KYC URL. The tests compare each resident's reply over the
 * XML and JSON endpoints against stubs/residents.json, then check the codes for refusals, wrong
 * paths, a stopped server and unparseable replies.
 */
package com.briverix.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.briverix.bridge.capture.model.common.ConsentType;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.kua.delegates.KycDelegate;
import com.briverix.bridge.kua.factory.BriveRixKuaFactory;
import com.briverix.bridge.kua.model.KycResponse;
import com.briverix.bridge.util.AadhaarBridgeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.net.URL;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

public class KycTest {

    private static final Gson GSON = new Gson();
    private StandInServer standIn;

    /** Starts the stand-in on the port of the configured URLs. */
    static StandInServer startStandIn() throws Exception {
        // Only the port is taken from the KYC URL; the server serves /auth, /kyc, /kyc-json and
        // /esign all on that one port.
        return new StandInServer(new URL(new Configuration().getAuaKycApiUrl()).getPort());
    }

    @Before
    public void start() throws Exception {
        standIn = startStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    static KycResponse kyc(Configuration config, String uid, ConsentType consent) throws Exception {
        // The second argument is null, as in the KYC build test; only the uid and consent vary
        // between calls.
        return BriveRixKuaFactory.getKycApi(config).kyc(AadhaarBridgeUtil.buildKycRequest(AadhaarBridgeUtilTest
                .request("{'aadhaar-id':'" + uid + "','certificate-type':'preprod','modality':'otp','otp':'1'}"), null, consent));
    }

    @Test
    public void kycOfEachResidentComesBackAlikeOverXmlAndJson() throws Exception {
        JsonObject residents = GSON.fromJson(new FileReader("stubs/residents.json"), JsonObject.class);
        Configuration jsonConfig = new Configuration();
        // Appending -json to the KYC URL sends the request to the /kyc-json context, so each
        // resident is fetched both as XML and as JSON.
        jsonConfig.setProperty("aua.kyc.url", jsonConfig.getAuaKycApiUrl() + "-json");
        for (String uid : residents.keySet()) {
            KycResponse response = kyc(new Configuration(), uid, ConsentType.Y);
            assertTrue(response.isSuccess());
            assertEquals(uid, response.getAadhaarId());
            assertNotNull(response.getReferenceCode());
            JsonObject resident = residents.getAsJsonObject(uid);
            // Turning the reply's kyc into a Gson tree lets its poi, poa and local-data parts be
            // compared as JSON values with the resident's entries.
            JsonObject kyc = GSON.toJsonTree(response.getKyc()).getAsJsonObject();
            for (String part : new String[] {"poi", "poa", "local-data"}) {
                assertEquals(resident.get(part), kyc.get(part));
            }
            // The photo is compared as Base64 text, because the resident file holds it that way
            // while the reply holds decoded bytes.
            assertEquals(resident.get("photo").getAsString(), Base64.getEncoder().encodeToString(response.getKyc().getPhoto()));

            KycResponse fromJson = kyc(jsonConfig, uid, ConsentType.Y);
            assertTrue(fromJson.isSuccess());
            // The uid is copied into the XML reply's kyc before comparing, so that field cannot
            // differ; after that, both replies must serialize to the same JSON.
            response.getKyc().setAadhaar(uid);
            assertEquals(GSON.toJson(response.getKyc()), GSON.toJson(fromJson.getKyc()));
        }
    }

    @Test
    public void refusalsAndFailuresCarryTheirCodes() throws Exception {
        KycResponse unknown = kyc(new Configuration(), "999999999999", ConsentType.Y);
        assertFalse(unknown.isSuccess());
        assertEquals("998", unknown.getStatusCode());
        // A known uid with consent N is expected to be refused with K-100.
        assertEquals("K-100", kyc(new Configuration(), "234567890124", ConsentType.N).getStatusCode());

        Configuration wrongPath = new Configuration();
        wrongPath.setProperty("aua.kyc.url", wrongPath.getAuaKycApiUrl().replace("/kyc", "/nothing"));
        // The 404 from a wrong path is expected in the AUA status code, not in the status code.
        assertEquals("404", kyc(wrongPath, "234567890124", ConsentType.Y).getAuaStatusCode());

        // Stopping the server early makes the next call fail to connect, and that failure is
        // expected as status 503.
        standIn.stop();
        KycResponse stopped = kyc(new Configuration(), "234567890124", ConsentType.Y);
        assertFalse(stopped.isSuccess());
        assertEquals("503", stopped.getStatusCode());

        // Reply text that is not XML is expected to give AUA status 500.
        assertEquals("500", new KycDelegate(new Configuration()).fromXmlToJson("1", "not xml").getAuaStatusCode());
    }
}
