/*
 * Tests the auth API returned by BriveRixAuaFactory against a local server and checks that
 * BriveRixKuaFactory.main writes nothing to standard output.
 */
package com.briverix.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.briverix.bridge.aua.factory.BriveRixAuaFactory;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.gateway.model.AuthResponse;
import com.briverix.bridge.kua.factory.BriveRixKuaFactory;
import com.briverix.bridge.util.AadhaarBridgeUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import standin.StandInServer;

public class BriveRixAuaFactoryTest {

    private static AuthResponse authenticate(String uid) throws Exception {
        // Builds an OTP capture for uid and sends it with a default Configuration, so the server
        // started by KycTest.startStandIn must be listening on the port that configuration points
        // to.
        return BriveRixAuaFactory.getAuthApi(new Configuration()).authenticate(AadhaarBridgeUtil.buildAuthRequest(
                AadhaarBridgeUtilTest.request("{'aadhaar-id':'" + uid + "','certificate-type':'preprod','modality':'otp','otp':'1'}")));
    }

    @Test
    public void authApiAuthenticatesAnOtpCapture() throws Exception {
        StandInServer standIn = KycTest.startStandIn();
        try {
            AuthResponse known = authenticate("234567890124");
            assertTrue(known.isSuccess());
            assertNotNull(known.getReferenceCode());
            // A uid that is not among the residents is expected to come back as a failure with
            // status 998.
            AuthResponse unknown = authenticate("999999999999");
            assertFalse(unknown.isSuccess());
            assertEquals("998", unknown.getStatusCode());
        } finally {
            // Stopping in finally frees the port even when an assertion fails, so later tests can
            // start a server on it again.
            standIn.stop();
        }
    }

    @Test
    public void mainBuildsEachApiAndPrintsNothing() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer and restored in finally, since System.out is
        // shared by the whole JVM.
        System.setOut(new PrintStream(printed));
        try {
            BriveRixKuaFactory.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("", printed.toString());
    }
}
