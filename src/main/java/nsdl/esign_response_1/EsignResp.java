/*
 * Read by JAXB from an eSign reply. status, resCode, ts, errCode and errMsg come from attributes,
 * and the certificate, the signatures and the auth reply come from child elements; each is exposed
 * by a getter.
 */
package nsdl.esign_response_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The eSign reply: status 1 with the signer's certificate and the signatures, or status 0 with an error; AadhaarResp carries the auth reply XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EsignResp {

    /**
     * status is kept as text, so callers compare it against a string such as "1", not against a
     * number.
     */
    @XmlAttribute
    private String status;

    @XmlAttribute
    private String resCode;

    @XmlAttribute
    private String ts;

    @XmlAttribute
    private String errCode;

    @XmlAttribute
    private String errMsg;

    /**
     * The certificate stays as the raw element text, unlike AadhaarResp, which JAXB decodes from
     * Base64 into bytes because that field is a byte[].
     */
    @XmlElement(name = "UserX509Certificate")
    private String userCert;

    @XmlElement(name = "Signatures")
    private Signatures signatures;

    @XmlElement(name = "AadhaarResp")
    private byte[] adhaarResp;

    public String getStatus() {
        return status;
    }

    public String getResCode() {
        return resCode;
    }

    public String getTs() {
        return ts;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getUserCert() {
        return userCert;
    }

    public Signatures getSignatures() {
        return signatures;
    }

    public byte[] getAdhaarResp() {
        return adhaarResp;
    }
}
