/*
 * Builds a KYC request XML that wraps an authentication XML, signs it, posts it to the configured
 * KYC API URL and maps the reply into a KycResponse. Callers use buildXml, then signXml, then
 * execute. execute reads the reply body and picks a parser by content type: XML goes through
 * fromXmlToJson and the KycRes mappers, anything else is read as JSON through customGson. Failures
 * come back as a KycResponse with success false and a status code, not as exceptions.
 */
package com.briverix.bridge.kua.delegates;

import com.briverix.bridge.aua.delegates.AbstractDelegate;
import com.briverix.bridge.capture.model.kyc.KycCaptureData;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.gateway.model.GenderType;
import com.briverix.bridge.gateway.model.Kyc;
import com.briverix.bridge.kua.model.KycResponse;
import com.briverix.bridge.gateway.model.LDataType;
import com.briverix.bridge.gateway.model.PoaType;
import com.briverix.bridge.gateway.model.PoiType;
import com.briverix.bridge.kua.model.AuaKycResponse;
import com.briverix.bridge.util.XMLUtil;
import com.google.gson.Gson;

import in.gov.valberio.kyc.common.types._1.YesNoType;
import in.gov.valberio.kyc.uid_kyc_response._1.KycRes;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The first type argument is the signed XML string that execute posts, and the second is the
 * result type it returns.
 */
public class KycDelegate extends AbstractDelegate<String, KycResponse> {

    private Logger logger = LoggerFactory.getLogger(KycDelegate.class);

    public KycDelegate(Configuration config) {
        super(config);
    }

    public String buildXml(KycCaptureData kycCaptureData) {
        try {
            // The auth XML is built from the nested auth capture data first, because its text
            // becomes the rad payload of the KYC request. A JAXBException yields null, which
            // callers must check before calling signXml.
            return buildKycXML(kycCaptureData, buildAuthXml(kycCaptureData.getAuthCaptureData()));
        } catch (JAXBException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String signXml(String kycXml) {
        return sign(kycXml);
    }

    /**
     * There are four outcomes. An empty body or a non-200 status sets auaStatusCode to the HTTP
     * code. An error during the post or the body read sets statusCode to 503. A parse error
     * returns the response filled so far. Otherwise the parsed result is returned. The HTTP
     * response is closed in every case.
     */
    @Override
    public KycResponse execute(String uid, String signedKycXml) {
        KycResponse kycResponse = new KycResponse();
        CloseableHttpResponse response = null;
        try {
            response  = postData(getConfig().getAuaKycApiUrl(), signedKycXml);
            HttpEntity resentity = response.getEntity();
            // The body is read once, before the status check, so that error replies can still be
            // logged.
            String responseString = resentity == null ? null : EntityUtils.toString(resentity);
            // An empty entity takes this branch even when the status is 200, and then
            // auaStatusCode becomes "200".
            if (resentity == null || response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_FOUND) {
                    logger.error("Invalid API URL configured in the properties file ["+getConfig().getAuaKycApiUrl()+"]");
                } else {
                    logger.error("Invalid Response from KYC API. API Response : " + responseString);
                }
                kycResponse = new KycResponse();
                kycResponse.setSuccess(false);
                kycResponse.setAuaStatusCode(String.valueOf(response.getStatusLine().getStatusCode()));
                return kycResponse;
            }
            try {
                logger.debug(responseString);
                // The match is a substring test, so "application/xml; charset=UTF-8" takes the XML
                // path. Any other type is parsed as JSON. A reply with no Content-Type header
                // throws here, and the inner catch returns the still-blank response.
                if (resentity.getContentType().getValue().contains("application/xml")) {
                    kycResponse = fromXmlToJson(uid, responseString);
                } else {
                    AuaKycResponse auaKycResponse = customGson.fromJson(responseString, AuaKycResponse.class);
                    kycResponse.setAadhaarId(auaKycResponse.getAadhaar());
                    // success is true only for Y, so N or a missing result both give false.
                    kycResponse.setSuccess(auaKycResponse.getResult() == YesNoType.Y);
                    kycResponse.setReferenceCode(auaKycResponse.getCode());
                    kycResponse.setStatusCode(auaKycResponse.getErr());
                    kycResponse.setKyc(buildKyc(auaKycResponse));
                    logger.debug(customGson.toJson(kycResponse));
                }
                return kycResponse;
            } catch (Exception e) {
                logger.error("Error while unmarshiling the xml",e);
                return kycResponse;
            }
        } catch (Exception e) {
            logger.error("Error while connecting to the server",e);
            kycResponse = new KycResponse();
            kycResponse.setSuccess(false);
            kycResponse.setStatusCode(String.valueOf(HttpStatus.SC_SERVICE_UNAVAILABLE));
            return kycResponse;
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException e) {
                    logger.error("Error while closing the closable http response",e);
                }
            }
        }
    }

    /**
     * If the reply has no UidData, the caller's uid is used as the id. The Kyc block is built only
     * on success, because buildKyc reads UidData without a null check. A JAXBException gives
     * success false with auaStatusCode 500.
     */
    public KycResponse fromXmlToJson(String uid, String responseString) {
        KycResponse kycResponse = new KycResponse();
        try {
            KycRes kycRes = XMLUtil.parseXML(KycRes.class, "http://www.valberio.gov.in/kyc/uid-kyc-response/1.0", responseString);
            kycResponse.setSuccess(kycRes.getRet() == YesNoType.Y);
            // A blank err is skipped, so statusCode keeps its earlier value rather than becoming
            // empty.
            if (StringUtils.isNotBlank(kycRes.getErr())) {
                kycResponse.setStatusCode(kycRes.getErr());
            }
            if (kycRes.getUidData() != null) {
                kycResponse.setAadhaarId(kycRes.getUidData().getUid());
            } else {
                kycResponse.setAadhaarId(uid);
            }
            kycResponse.setReferenceCode(kycRes.getCode()); //this is a system generated "Reference ID to identify the eKYC transaction"
            if (kycResponse.isSuccess()) {
                kycResponse.setKyc(buildKyc(kycRes));
            }
        } catch (JAXBException e) {
            logger.error("Error while processing Auth Request", e);
            kycResponse.setSuccess(false);
            kycResponse.setAuaStatusCode(String.valueOf(HttpStatus.SC_INTERNAL_SERVER_ERROR));
        }
        return kycResponse;
    }

    /**
     * This requires UidData, and its LData, Poa and Poi, to be non-null, because each mapper reads
     * fields from its argument straight away.
     */
    private Kyc buildKyc(KycRes kycRes) {
        Kyc kyc = new Kyc();
        kyc.setLocal(buildLocalData(kycRes.getUidData().getLData()));
        kyc.setPhoto(kycRes.getUidData().getPht());
        kyc.setPoa(buildPoa(kycRes.getUidData().getPoa()));
        kyc.setPoi(buildPoi(kycRes.getUidData().getPoi()));
        return kyc;
    }

    private PoiType buildPoi(in.gov.valberio.kyc.uid_kyc_response._1.PoiType poi) {
        PoiType pt = new PoiType();
        pt.setDob(poi.getDob());
        pt.setEmail(poi.getEmail());
        // Gender is matched by enum constant name. A name with no GenderType constant throws
        // IllegalArgumentException, which the caller catches as a parse error.
        pt.setGender(GenderType.valueOf(poi.getGender().name()));
        pt.setName(poi.getName());
        pt.setPhone(poi.getPhone());
        return pt;
    }

    private PoaType buildPoa(in.gov.valberio.kyc.uid_kyc_response._1.PoaType poa) {
        PoaType pt = new PoaType();
        pt.setCo(poa.getCo());
        pt.setDist(poa.getDist());
        pt.setHouse(poa.getHouse());
        // The source field loc maps to the target field lc. In every other case the field names
        // match one to one.
        pt.setLc(poa.getLoc());
        pt.setLm(poa.getLm());
        pt.setPc(poa.getPc());
        pt.setPo(poa.getPo());
        pt.setState(poa.getState());
        pt.setStreet(poa.getStreet());
        pt.setSubdist(poa.getSubdist());
        pt.setVtc(poa.getVtc());
        return pt;
    }

    private LDataType buildLocalData(in.gov.valberio.kyc.uid_kyc_response._1.LDataType lData) {
        LDataType ld = new LDataType();
        ld.setCo(lData.getCo());
        ld.setDist(lData.getDist());
        ld.setHouse(lData.getHouse());
        ld.setLang(lData.getLang());
        ld.setLc(lData.getLoc());
        ld.setLm(lData.getLm());
        ld.setName(lData.getName());
        ld.setPc(lData.getPc());
        ld.setPo(lData.getPo());
        ld.setState(lData.getState());
        ld.setStreet(lData.getStreet());
        ld.setSubdist(lData.getSubdist());
        ld.setVtc(lData.getVtc());
        return ld;
    }

    /**
     * Each nested object is copied by writing it to JSON with Gson and reading it back as the
     * gateway type. Fields are matched by name and unmatched ones are dropped. A null source
     * serializes to "null" and gives a null target.
     */
    private Kyc buildKyc(AuaKycResponse auaKycResponse) {
        Gson gson = new Gson();
        Kyc k = new Kyc();
        k.setAadhaar(auaKycResponse.getAadhaar());
        k.setLocal(gson.fromJson(gson.toJson(auaKycResponse.getLocal()) , LDataType.class));
        k.setPhoto(auaKycResponse.getPhoto());
        k.setPoa(gson.fromJson(gson.toJson(auaKycResponse.getPoa()), PoaType.class));
        k.setPoi(gson.fromJson(gson.toJson(auaKycResponse.getPoi()), PoiType.class));
        return k;
    }

    /**
     * ts is copied, ra comes from getRaType, and rc is set from the consent enum's name, so that
     * name must exist in YesNoType. ver is fixed at "1.0". The auth XML becomes rad through
     * getBytes(), which uses the platform default charset.
     */
    private String buildKycXML(KycCaptureData kycData, String authXml) throws JAXBException {
        in.gov.valberio.kyc.uid_kyc_request._1.Kyc kyc = new in.gov.valberio.kyc.uid_kyc_request._1.Kyc();
        kyc.setTs(kycData.getTs());
        kyc.setRa(getRaType(kycData.getAuthCaptureData()));
        kyc.setRc(YesNoType.valueOf(kycData.getConsent().name()));
        kyc.setVer("1.0");
        kyc.setRad(authXml.getBytes());
        StringWriter xmlWriter = new StringWriter();
        // Wrapping the object in a JAXBElement gives the root element name Kyc and the request
        // namespace explicitly at marshal time.
        JAXBElement<in.gov.valberio.kyc.uid_kyc_request._1.Kyc> kycElement = new JAXBElement<in.gov.valberio.kyc.uid_kyc_request._1.Kyc>(new QName("http://www.valberio.gov.in/kyc/uid-kyc-request/1.0", "Kyc"), in.gov.valberio.kyc.uid_kyc_request._1.Kyc.class, kyc);
        // A new JAXBContext is created on every call, and the marshalled XML is collected in the
        // StringWriter.
        JAXBContext.newInstance(in.gov.valberio.kyc.uid_kyc_request._1.Kyc.class).createMarshaller().marshal(kycElement, xmlWriter);
        return xmlWriter.getBuffer().toString();
    }
}
