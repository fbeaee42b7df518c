/*
 * Builds, sends and decodes eSign requests. buildXml marshals an Esign element with one SHA256
 * InputHash per document, then wraps that XML and the inherited auth XML as byte fields of a
 * Request element, and signXml passes the result to the inherited sign. execute posts a signed
 * string to the configured eSign URL and turns the reply into an ESignResponse. HTTP failures
 * become the status code, and XML replies are decoded by fromXmlToJson.
 */
package com.briverix.bridge.aua.delegates;

import com.briverix.bridge.capture.model.common.response.Modalities;
import com.briverix.bridge.capture.model.esign.ESignCaptureData;
import com.briverix.bridge.capture.model.esign.ESignResponse;
import com.briverix.bridge.config.Configuration;
import com.briverix.bridge.util.XMLUtil;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import nsdl.esign_request_1.AuthMode;
import nsdl.esign_request_1.Docs;
import nsdl.esign_request_1.Esign;
import nsdl.esign_request_1.InputHash;
import nsdl.esign_request_1.Request;
import nsdl.esign_request_1.ResponseSigType;
import nsdl.esign_request_1.YesNoType;
import nsdl.esign_response_1.DocSignature;
import nsdl.esign_response_1.EsignResp;
import nsdl.esign_response_1.Signatures;

import org.apache.commons.codec.binary.Hex;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ESignDelegate extends AbstractDelegate<String, ESignResponse> {

	private static final Logger logger = LoggerFactory.getLogger(ESignDelegate.class);

	public ESignDelegate(Configuration config) {
		super(config);
	}

	/**
	 * JAXB failures are rethrown unchecked with the original exception as cause.
	 */
	public String buildXml(ESignCaptureData eSignCaptureData) {
		try {
			return buildRequestXML(eSignCaptureData);
		} catch (JAXBException e) {
			String msg = "Error while building the Esign request XML";
			logger.error(msg, e);
			RuntimeException re = new RuntimeException(msg);
			re.initCause(e);
			throw re;
		}
	}

	public String signXml(String eSignXml) {
		return sign(eSignXml);
	}

	@Override
	public ESignResponse execute(String uid, String signedXml, String userAgent) {

		// success starts false, so a 200 reply that is not XML returns this object with nothing
		// set.
		ESignResponse eSignResponse = new ESignResponse();
		CloseableHttpResponse response = null;

		try {
			response = postData(getConfig().getAuaEsignApiUrl(), signedXml, userAgent);
			HttpEntity resentity = response.getEntity();
			String responseString = EntityUtils.toString(resentity);
			// Only a 200 with an entity is parsed; anything else records the numeric status as
			// errCode.
			if (resentity != null && response.getStatusLine().getStatusCode()==HttpStatus.SC_OK) {
				if (resentity.getContentType().getValue().contains("application/xml")) {
					
					eSignResponse = fromXmlToJson(uid, responseString);

				}
			} else {
				if(response.getStatusLine().getStatusCode()==HttpStatus.SC_NOT_FOUND)
				{
					logger.error("Invalid API URL configured in the properties file ["+getConfig().getAuaEsignApiUrl()+"]");
				}
				else
				{
					logger.error("Invalid Response from E-Sign API. API Response : " + responseString);	
					logger.error("Error code: {}", response.getStatusLine().getStatusCode());
					logger.error("Please visit our website's Techincal-FAQ section for description ");
				}
				eSignResponse.setSuccess(false);
				eSignResponse.setErrCode(String.valueOf(response.getStatusLine().getStatusCode()));
			}
		} catch (Exception e) {
			logger.error("Error while processing Esign Request", e);
			eSignResponse.setSuccess(false);
		} finally {

			// Closes the response on every path, and a close failure is only logged so it cannot
			// replace the result.
			if (response != null) {
				try {
					response.close();
				} catch (IOException e1) {
					logger.error("Error while closing the closable http response", e1);
				}
			}

		}
		return eSignResponse;
	}

	/**
	 * Status "1" means success and decides whether signatures and certificate or error code and
	 * message are copied. A parse failure gives success false with errCode "500".
	 */
	private ESignResponse fromXmlToJson(String uid, String responseString) {
		ESignResponse response = new ESignResponse();
		try {
			EsignResp eSignResp = XMLUtil.parseXML(EsignResp.class, null, responseString);

			response.setSuccess(eSignResp.getStatus().equals("1"));
			response.setRefCode(eSignResp.getResCode());
			response.setTs(eSignResp.getTs());
			if (response.isSuccess()) {
				response.setDocSignatures(getDocSignatureArray(eSignResp.getSignatures()));
				response.setUserCert(eSignResp.getUserCert());
			} else {
				response.setErrCode(eSignResp.getErrCode());
				response.setErrMsg(eSignResp.getErrMsg());
			}
			// Embedded auth bytes are decoded with the platform charset and handed to the
			// inherited toAuthResponse, and absent or empty bytes leave authResponse null.
			if (eSignResp.getAdhaarResp() != null && eSignResp.getAdhaarResp().length > 0) {
				response.setAuthResponse(toAuthResponse(uid, new String(eSignResp.getAdhaarResp())));
			}
		} catch (JAXBException e) {
			logger.error("Error while processing ESign Request", e);
			e.printStackTrace();
			response.setSuccess(false);
			response.setErrCode(String.valueOf(HttpStatus.SC_INTERNAL_SERVER_ERROR));

		}
		return response;
	}

	/**
	 * Puts each DocSignature at index id - 1, in line with the 1-based ids from
	 * buildDocXmlElement, and a non-empty error takes the slot as bytes. List.add(index, …) needs
	 * id - 1 no larger than the current size, so ids must come as 1, 2, 3 in order.
	 */
	private List<byte[]> getDocSignatureArray(Signatures signaturesList) {
		List<byte[]> array = new ArrayList<>();
		List<DocSignature> list = signaturesList.getDocSignature();
		for (DocSignature docSignature : list) {
			if (docSignature.getError() != null && !docSignature.getError().isEmpty()) {
				array.add(docSignature.getId() - 1, docSignature.getError().getBytes());
			} else {
				array.add(docSignature.getId() - 1, docSignature.getValue());
			}
		}
		return array;
	}

	/**
	 * With two strings in docsArray the hashes get ids 1 and 2 and values docsArray[0] and
	 * docsArray[1]. An empty list gives a Docs with no entries.
	 */
	private Docs buildDocXmlElement(ESignCaptureData eSignCaptureData) {

		Docs docs = new Docs();
		List<InputHash> inputHashList = new ArrayList<>();
		List<String> array = eSignCaptureData.getDocsArray();
		int docCount = array.size();

		for (int i = 1; i <= docCount; i++) {
			InputHash inputHash = new InputHash();
			inputHash.setId(i);
			inputHash.setHashAlgorithm("SHA256");
			inputHash.setValue(array.get(i - 1));
			inputHashList.add(inputHash);
		}
		docs.setInputHash(inputHashList);
		return docs;
	}

	/**
	 * Auth XML is built before the Esign XML, and both are embedded as bytes, with a new
	 * JAXBContext made per call.
	 */
	private String buildRequestXML(ESignCaptureData eSignCaptureData) throws JAXBException {

		Request request = new Request();

		String authXml = buildAuthXml(eSignCaptureData.getAuthCaptureData());
		request.setAadhaar(authXml.getBytes());

		String esignXml = buildEsignXml(eSignCaptureData);
		request.setEsignxml(esignXml.getBytes());

		StringWriter xmlWriter = new StringWriter();
		JAXBElement<Request> eSignElement = new JAXBElement<Request>(new QName(
				"http://cca.gov.in/2016/06/esign#", "Request"), Request.class, request);
		JAXBContext.newInstance(Request.class).createMarshaller().marshal(eSignElement, xmlWriter);
		return xmlWriter.getBuffer().toString();

	}

	/**
	 * Consent and signature type are mapped by enum constant name, so those names must be values
	 * the request-side fromValue accepts. getOrg is unboxed, so org must be set.
	 */
	private String buildEsignXml(ESignCaptureData eSignCaptureData) throws JAXBException {
		Esign esign = new Esign();
		// Consent
		esign.setSc(YesNoType.fromValue(eSignCaptureData.getConsent().name()));
		//time stamp
		esign.setTs(eSignCaptureData.getTs());
		//response signature
		esign.setResponseSigType(ResponseSigType.fromValue(eSignCaptureData.getResponseSigType().name()));
		// Organization Flag and Organization XML
		if (eSignCaptureData.getOrg()) {
			esign.setOrganizationFlag(YesNoType.Y);
			esign.setOrgDetails(eSignCaptureData.getOrgDetails());
		}
		//Auth Mode
		esign.setAuthMode(getAuthMode(eSignCaptureData.getAuthCaptureData().getModalities()));
		// set Docs
		esign.setDocs(buildDocXmlElement(eSignCaptureData));

		StringWriter xmlWriter = new StringWriter();
		JAXBElement<Esign> jaxbElement = new JAXBElement<Esign>(new QName(
				"http://cca.gov.in/2016/06/esign#", "Esign"), Esign.class, esign);

		JAXBContext.newInstance(Esign.class).createMarshaller().marshal(jaxbElement, xmlWriter);
		return xmlWriter.getBuffer().toString();
	}

	/**
	 * Checks fingerprint image or minutiae first, then OTP, then iris, so OTP plus iris gives OTP.
	 * No match returns -1.
	 */
	private int getAuthMode(Modalities modalities) {
		if (modalities.isFpImage() || modalities.isFpMinutae()) {
			return AuthMode.getMode(AuthMode.Fingerprint.name());
		} else if (modalities.isOtp()) {
			return AuthMode.getMode(AuthMode.OTP.name());
		} else if (modalities.isIris()) {
			return AuthMode.getMode(AuthMode.IRIS.name());
		}
		return -1;
	}

	/**
	 * Prints the hex of the string's character bytes, two digits per character, so 64 characters
	 * print 128 digits.
	 */
	public static void main(String[] args) {
		String sha256 = "09bff26be26950ddc8a15f2c2162632d35304578406d5d4a257ee306450f0931";
		byte[] sha256Bytes = sha256.getBytes();
		System.out.println(Hex.encodeHexString(sha256Bytes));

	}

}
