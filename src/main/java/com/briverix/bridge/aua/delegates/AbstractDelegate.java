/*
 * Builds, signs and posts Auth request XML for the delegates that extend it, and maps an AuthRes
 * reply. A subclass first turns an AuthCaptureData into unsigned XML with buildAuthXml, then
 * passes that string to sign, then posts the signed text with postData. The subclass owns and
 * closes the response that postData returns. The Configuration given to the constructor supplies
 * the keystore for sign and, through getConfig, the URLs that subclasses post to. Each instance
 * keeps one HTTP client, which all of its posts share.
 */
package com.briverix.bridge.aua.delegates;

import com.briverix.bridge.capture.model.auth.AuthCaptureData;
import com.briverix.bridge.capture.model.common.response.Modalities;
import com.briverix.bridge.capture.model.common.response.PidType;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.gateway.model.AuthResponse;
import com.briverix.bridge.util.XMLUtil;
import com.google.gson.Gson;

import in.gov.valberio.authentication.uid_auth_request._1.Auth;
import in.gov.valberio.authentication.uid_auth_request._1.Data;
import in.gov.valberio.authentication.uid_auth_request._1.Meta;
import in.gov.valberio.authentication.uid_auth_request._1.Skey;
import in.gov.valberio.authentication.uid_auth_request._1.Uses;
import in.gov.valberio.authentication.uid_auth_response._1.AuthRes;
import in.gov.valberio.authentication.uid_auth_response._1.AuthResult;
import in.gov.valberio.kyc.uid_kyc_request._1.RaType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHeaders;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * What every delegate shares: the settings, the Auth request XML of a capture, the signing of a
 * request with the configured keystore and the POST to a server.
 *
 * @param <T> the request a delegate sends
 * @param <R> the response it maps the reply into
 */
public abstract class AbstractDelegate<T, R> {

    protected final Gson customGson = new Gson();
    private final Configuration config;
    /**
     * Created once for each delegate instance and reused by every postData call on that instance.
     */
    private final CloseableHttpClient httpClient = HttpClients.createDefault();

    public AbstractDelegate(Configuration config) {
        this.config = config;
    }

    public Configuration getConfig() {
        return config;
    }

    /**
     * Sends the request for uid and maps the reply. A delegate overrides this form or the one with a
     * user agent; each hands on to the other.
     */
    public R execute(String uid, T request) {
        // Passes a null user agent. If a subclass overrides neither form, the two methods call
        // each other until the stack overflows.
        return execute(uid, request, null);
    }

    public R execute(String uid, T request, String userAgent) {
        // The user agent is dropped here. It only reaches postData when a subclass overrides this
        // three-argument form.
        return execute(uid, request);
    }

    /**
     * Sets no User-Agent header, which leaves the header to the HTTP client's default.
     */
    protected CloseableHttpResponse postData(String url, String xml) throws IOException {
        return postData(url, xml, null);
    }

    protected CloseableHttpResponse postData(String url, String xml, String userAgent) throws IOException {
        HttpPost post = new HttpPost(url);
        // The body is sent as application/xml with charset UTF-8.
        post.setEntity(new StringEntity(xml, ContentType.create("application/xml", StandardCharsets.UTF_8)));
        if (userAgent != null) {
            post.setHeader(HttpHeaders.USER_AGENT, userAgent);
        }
        // The caller must close the returned response to release its connection; BriveRixAuth does
        // this with try-with-resources.
        return httpClient.execute(post);
    }

    /**
     * Adds an enveloped XML signature (RSA-SHA256) made with the key of the configured PKCS12
     * keystore, with its certificate in the KeyInfo.
     */
    protected String sign(String xml) {
        try {
            // The same password opens the store and the key entry, so the key's password must
            // equal the store's.
            char[] password = config.getSigningPassword().toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // The keystore file is opened and loaded again on every call to sign.
            try (InputStream in = new FileInputStream(config.getSigningKeystore())) {
                keyStore.load(in, password);
            }
            // If the alias is missing, getCertificate returns null, and the call on certificate
            // below fails. The catch turns that failure into IllegalStateException.
            PrivateKey key = (PrivateKey) keyStore.getKey(config.getSigningAlias(), password);
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate(config.getSigningAlias());
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // The DOM signing API needs a namespace-aware parse to handle the namespaced Auth
            // root.
            documentBuilderFactory.setNamespaceAware(true);
            Document document = documentBuilderFactory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));

            XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
            // The URI "" references the whole document. The enveloped transform keeps the
            // Signature element, which is appended inside the signed root, out of its own digest.
            Reference reference = factory.newReference("", factory.newDigestMethod(DigestMethod.SHA256, null),
                    Collections.singletonList(factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)),
                    null, null);
            SignedInfo signedInfo = factory.newSignedInfo(
                    factory.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                    factory.newSignatureMethod("http://www.w3.org/2001/04/xmldsig-more#rsa-sha256", null),
                    Collections.singletonList(reference));
            KeyInfoFactory keyInfoFactory = factory.getKeyInfoFactory();
            // KeyInfo carries the certificate's subject name and the certificate itself. The
            // Signature is appended as the last child of the document element.
            factory.newXMLSignature(signedInfo, keyInfoFactory.newKeyInfo(Collections.singletonList(
                    keyInfoFactory.newX509Data(Arrays.asList(certificate.getSubjectX500Principal().getName(), certificate)))))
                    .sign(new DOMSignContext(key, document.getDocumentElement()));

            StringWriter xmlWriter = new StringWriter();
            // The serialized string must be sent unchanged, because any change to the signed
            // content breaks the digest check.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(xmlWriter));
            return xmlWriter.toString();
        } catch (Exception e) {
            throw new IllegalStateException("Error while signing the request XML", e);
        }
    }

    /**
     * The Auth request XML of a capture: uid, the factors of its modalities, device code, public IP,
     * location, the encrypted session key with its certificate identifier, the pid with its type and
     * the hmac.
     */
    protected String buildAuthXml(AuthCaptureData authCaptureData) throws JAXBException {
        Modalities modalities = authCaptureData.getModalities();
        // The order is FMR, then FIR, then IIR. For example, minutiae plus iris gives bt "FMR,IIR"
        // and bio "y".
        List<String> bioTypes = new ArrayList<>();
        if (modalities.isFpMinutae()) {
            bioTypes.add("FMR");
        }
        if (modalities.isFpImage()) {
            bioTypes.add("FIR");
        }
        if (modalities.isIris()) {
            bioTypes.add("IIR");
        }
        Uses uses = new Uses();
        uses.setPi(modalities.isDemographics() ? "y" : "n");
        uses.setOtp(modalities.isOtp() ? "y" : "n");
        uses.setBio(bioTypes.isEmpty() ? "n" : "y");
        // With no biometric factor, bt stays null and JAXB leaves the attribute out.
        if (!bioTypes.isEmpty()) {
            uses.setBt(String.join(",", bioTypes));
        }

        Meta meta = new Meta();
        meta.setUdc(authCaptureData.getUniqueDeviceCode());
        meta.setPip(authCaptureData.getPublicIp());
        // Location is optional. When it is null, lot and lov stay unset.
        if (authCaptureData.getLocation() != null) {
            meta.setLot(authCaptureData.getLocation().getType());
            meta.setLov(authCaptureData.getLocation().getValue());
        }

        Skey skey = new Skey();
        // The session key and pid must be non-null. A null one throws NullPointerException here,
        // which this method does not catch.
        skey.setCi(authCaptureData.getSessionKey().getCertificateId());
        skey.setValue(authCaptureData.getSessionKey().getValue());

        Data data = new Data();
        // Only proto maps to "P". Anything else, including a null type, maps to "X".
        data.setType(authCaptureData.getPid().getType() == PidType.proto ? "P" : "X");
        data.setValue(authCaptureData.getPid().getValue());

        Auth auth = new Auth();
        auth.setUid(authCaptureData.getAadhaar());
        auth.setUses(uses);
        auth.setMeta(meta);
        auth.setSkey(skey);
        auth.setData(data);
        auth.setHmac(authCaptureData.getHmac());

        StringWriter xmlWriter = new StringWriter();
        // The JAXBElement gives the root its name and namespace explicitly.
        JAXBElement<Auth> authElement = new JAXBElement<Auth>(new QName(
                "http://www.valberio.gov.in/authentication/uid-auth-request/1.0", "Auth"), Auth.class, auth);
        // A new JAXBContext is built on every call. The string returned below is still unsigned.
        JAXBContext.newInstance(Auth.class).createMarshaller().marshal(authElement, xmlWriter);
        return xmlWriter.getBuffer().toString();
    }

    /**
     * Maps an AuthRes reply for uid. Success is true only when ret is Y. The err value is copied
     * only when it is not blank.
     */
    protected AuthResponse toAuthResponse(String uid, String authResXml) throws JAXBException {
        AuthRes authRes = XMLUtil.parseXML(AuthRes.class,
                "http://www.valberio.gov.in/authentication/uid-auth-response/1.0", authResXml);
        AuthResponse authResponse = new AuthResponse();
        // For example, ret N with err "300" gives success false, statusCode "300" and the reply's
        // code as the reference code.
        authResponse.setSuccess(authRes.getRet() == AuthResult.Y);
        if (StringUtils.isNotBlank(authRes.getErr())) {
            // A blank err leaves statusCode at whatever the new AuthResponse holds.
            authResponse.setStatusCode(authRes.getErr());
        }
        authResponse.setAadhaarId(uid);
        authResponse.setReferenceCode(authRes.getCode());
        return authResponse;
    }

    /**
     * The resident authentication (ra) of a KYC request: F for fingerprint, I for iris, O for OTP;
     * null for a demographic capture, which a KYC does not take.
     */
    protected RaType getRaType(AuthCaptureData authCaptureData) {
        Modalities modalities = authCaptureData.getModalities();
        // Fingerprint takes priority over iris, and iris over OTP. For example, fingerprint plus
        // OTP gives F.
        if (modalities.isFpMinutae() || modalities.isFpImage()) {
            return RaType.F;
        } else if (modalities.isIris()) {
            return RaType.I;
        } else if (modalities.isOtp()) {
            return RaType.O;
        }
        // A capture with only demographics, or with no factor set, reaches this line.
        return null;
    }
}
