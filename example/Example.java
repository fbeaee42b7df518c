/*
 * Example: runs one request file through the library against the servers that the settings file
 * names (the stand-in of stubs/ as shipped) and prints the response as JSON.
 * Usage: Example kyc|esign|auth <request.json>
 */
package example;

import com.briverix.bridge.aua.delegates.ESignDelegate;
import com.briverix.bridge.aua.factory.BriveRixAuaFactory;
import com.briverix.bridge.capture.model.auth.AuthCaptureRequest;
import com.briverix.bridge.capture.model.common.ConsentType;
import com.briverix.bridge.capture.model.esign.ESignCaptureData;
import com.briverix.bridge.capture.model.esign.ESignCaptureRequest;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.kua.factory.BriveRixKuaFactory;
import com.briverix.bridge.util.AadhaarBridgeUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.khoslalabs.aadhaar.util.ISO8601;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Example {

    /**
     * Picks the flow by the first argument and reads the request from the path in the second; with
     * fewer than two arguments the array access throws before any work.
     */
    public static void main(String[] args) throws Exception {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        Configuration config = new Configuration();
        Object response;
        if ("kyc".equals(args[0])) {
            JsonObject file = gson.fromJson(json, JsonObject.class);
            // A given consent must spell a ConsentType constant exactly, or valueOf throws
            // IllegalArgumentException; without the key it defaults to Y.
            ConsentType consent = file.has("consent") ? ConsentType.valueOf(file.get("consent").getAsString()) : ConsentType.Y;
            // The same JSON is parsed twice: once loosely to read consent, once as the capture
            // request itself.
            response = BriveRixKuaFactory.getKycApi(config).kyc(
                    AadhaarBridgeUtil.buildKycRequest(gson.fromJson(json, AuthCaptureRequest.class), null, consent));
        } else if ("esign".equals(args[0])) {
            ESignCaptureRequest request = gson.fromJson(json, ESignCaptureRequest.class);
            ESignCaptureData data = new ESignCaptureData();
            data.setTs(ISO8601.now());
            data.setConsent(request.getConsent());
            data.setOrg(request.getOrg());
            data.setOrgDetails(request.getOrgDetails());
            data.setDocsArray(request.getDocsArray());
            data.setResponseSigType(request.getResponseSigType());
            data.setAuthCaptureData(AadhaarBridgeUtil.buildAuthRequest(request.getAuthCaptureRequest()));
            ESignDelegate delegate = new ESignDelegate(config);
            // The eSign XML is built, then signed, then sent in that order.
            response = delegate.execute(data.getAuthCaptureData().getAadhaar(), delegate.signXml(delegate.buildXml(data)), "example");
        } else {
            // Any first argument other than kyc or esign, not just auth, runs authentication.
            response = BriveRixAuaFactory.getAuthApi(config).authenticate(
                    AadhaarBridgeUtil.buildAuthRequest(gson.fromJson(json, AuthCaptureRequest.class)));
        }
        System.out.println(gson.toJson(response));
    }
}
