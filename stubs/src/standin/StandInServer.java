/*
 * STAND-IN, not a real server: a small HTTP server on loopback that plays the auth, KYC and eSign
 * servers for the tests and the README example, which can't be had here. It reads each request as
 * those servers would and answers for the residents of stubs/residents.json, with its own key pair
 * (stubs/keys/server.p12, whose certificate stubs/keys/server.cer the library encrypts with). A
 * request whose XML signature does not verify gets HTTP 400.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.binary.Hex;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StandInServer {

    private final HttpServer server;
    private final JsonObject residents;
    private final PrivateKey key;
    private final X509Certificate certificate;

    public StandInServer(int port) throws Exception {
        residents = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/residents.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/keys/server.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        key = (PrivateKey) keyStore.getKey("server", "changeit".toCharArray());
        certificate = (X509Certificate) keyStore.getCertificate("server");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/auth", exchange -> answer(exchange, "application/xml", this::auth));
        server.createContext("/kyc", exchange -> answer(exchange, "application/xml", this::kycXml));
        server.createContext("/kyc-json", exchange -> answer(exchange, "application/json", this::kycJson));
        server.createContext("/esign", exchange -> answer(exchange, "application/xml", this::esign));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new StandInServer(port);
        System.out.println("Stand-in server listening on 127.0.0.1:" + port);
    }

    private void answer(HttpExchange exchange, String contentType, Function<Element, String> handler) {
        try {
            byte[] body;
            int status = 200;
            try (InputStream in = exchange.getRequestBody()) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Document request = factory.newDocumentBuilder().parse(in);
                verify(request);
                body = handler.apply(request.getDocumentElement()).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 400;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            exchange.close();
        }
    }

    /** Checks the enveloped signature of a request with the certificate in its KeyInfo. */
    private static void verify(Document request) throws Exception {
        Element signature = (Element) request.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").item(0);
        X509Certificate signer = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(
                Base64.getMimeDecoder().decode(signature.getElementsByTagNameNS(XMLSignature.XMLNS, "X509Certificate").item(0).getTextContent())));
        DOMValidateContext context = new DOMValidateContext(signer.getPublicKey(), signature);
        if (!XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context).validate(context)) {
            throw new IllegalArgumentException("The request's signature does not verify");
        }
    }

    /** The error code for a uid and consent: 998 for an unknown uid, K-100 without consent, else null. */
    private String refusal(String uid, String consent) {
        // Any uid present in the residents file is accepted without checking the OTP or biometrics
        // in the request, whereas a real auth server verifies them.
        return !residents.has(uid) ? "998" : "Y".equals(consent) ? null : "K-100";
    }

    private static Element parse(String base64Xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(Base64.getDecoder().decode(base64Xml.trim()))).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String text(Element parent, String tag) {
        return parent.getElementsByTagName(tag).item(0).getTextContent();
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static String element(String name, JsonObject attributes) {
        StringBuilder xml = new StringBuilder("<").append(name);
        for (Map.Entry<String, JsonElement> attribute : attributes.entrySet()) {
            xml.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue().getAsString())).append('"');
        }
        return xml.append("/>").toString();
    }

    private String authRes(String uid) {
        String err = refusal(uid, "Y");
        return "<a:AuthRes xmlns:a=\"http://www.valberio.gov.in/authentication/uid-auth-response/1.0\" ret=\""
                + (err == null ? "Y" : "N") + "\" code=\"" + UUID.randomUUID() + "\"" + (err == null ? "" : " err=\"" + err + "\"") + "/>";
    }

    private String auth(Element auth) {
        return authRes(auth.getAttribute("uid"));
    }

    private String kycXml(Element kyc) {
        String uid = parse(text(kyc, "Rad")).getAttribute("uid");
        String err = refusal(uid, kyc.getAttribute("rc"));
        StringBuilder xml = new StringBuilder("<k:KycRes xmlns:k=\"http://www.valberio.gov.in/kyc/uid-kyc-response/1.0\" code=\"")
                .append(UUID.randomUUID()).append("\" ret=\"").append(err == null ? "Y\">" : "N\" err=\"" + err + "\">");
        if (err == null) {
            JsonObject resident = residents.getAsJsonObject(uid);
            xml.append("<UidData uid=\"").append(uid).append("\">").append(element("Poi", resident.getAsJsonObject("poi")))
                    .append(element("Poa", resident.getAsJsonObject("poa"))).append(element("LData", resident.getAsJsonObject("local-data")))
                    .append("<Pht>").append(resident.get("photo").getAsString()).append("</Pht></UidData>");
        }
        return xml.append("</k:KycRes>").toString();
    }

    private String kycJson(Element kyc) {
        String uid = parse(text(kyc, "Rad")).getAttribute("uid");
        String err = refusal(uid, kyc.getAttribute("rc"));
        JsonObject json = new JsonObject();
        json.addProperty("aadhaar-id", uid);
        json.addProperty("result", err == null ? "Y" : "N");
        json.addProperty("reference-code", UUID.randomUUID().toString());
        json.addProperty("error-code", err);
        if (err == null) {
            JsonObject resident = residents.getAsJsonObject(uid);
            json.add("poi", resident.get("poi"));
            json.add("poa", resident.get("poa"));
            json.add("local-data", resident.get("local-data"));
            json.add("photo", new Gson().toJsonTree(Base64.getDecoder().decode(resident.get("photo").getAsString())));
        }
        return json.toString();
    }

    private String esign(Element request) {
        String uid = parse(text(request, "Aadhaar")).getAttribute("uid");
        Element esign = parse(text(request, "Esignxml"));
        String err = refusal(uid, esign.getAttribute("sc"));
        StringBuilder xml = new StringBuilder("<EsignResp ts=\"").append(esign.getAttribute("ts")).append("\" resCode=\"")
                .append(UUID.randomUUID()).append("\" status=\"");
        if (err != null) {
            return xml.append("0\" errCode=\"").append(err).append("\" errMsg=\"")
                    .append("998".equals(err) ? "Unknown uid" : "Consent not given").append("\"/>").toString();
        }
        try {
            // Every reply carries this one certificate, and every hash below is signed with its
            // one key whatever the uid, whereas an eSign service signs with a certificate issued
            // for the signer.
            xml.append("1\"><UserX509Certificate>").append(Base64.getEncoder().encodeToString(certificate.getEncoded()))
                    .append("</UserX509Certificate><Signatures>");
            NodeList hashes = esign.getElementsByTagName("InputHash");
            for (int i = 0; i < hashes.getLength(); i++) {
                Element hash = (Element) hashes.item(i);
                String value = hash.getTextContent().trim();
                xml.append("<DocSignature id=\"").append(hash.getAttribute("id")).append('"');
                if (!value.matches("[0-9a-fA-F]{64}")) {
                    xml.append(" error=\"Invalid document hash: expected 64 hex digits\"/>");
                    continue;
                }
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initSign(key);
                signature.update(Hex.decodeHex(value));
                xml.append('>').append(Base64.getEncoder().encodeToString(signature.sign())).append("</DocSignature>");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return xml.append("</Signatures><AadhaarResp>").append(Base64.getEncoder().encodeToString(
                authRes(uid).getBytes(StandardCharsets.UTF_8))).append("</AadhaarResp></EsignResp>").toString();
    }
}
