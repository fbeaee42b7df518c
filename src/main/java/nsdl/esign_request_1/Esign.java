/*
 * Built through setters and marshalled by JAXB into the Esign element of an eSign request. The
 * consent, timestamp, signature type, organization flag and auth mode become attributes, while
 * OrgDetails and Docs become child elements.
 */
package nsdl.esign_request_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The eSign details: consent, timestamp, response signature type, organization, auth mode and the document hashes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Esign {

    @XmlAttribute
    private YesNoType sc;

    @XmlAttribute
    private String ts;

    @XmlAttribute
    private ResponseSigType responseSigType;

    @XmlAttribute
    private YesNoType organizationFlag;

    /**
     * Because the field is a byte[], JAXB writes OrgDetails as Base64 text.
     */
    @XmlElement(name = "OrgDetails")
    private byte[] orgDetails;

    /**
     * authMode is a primitive int, so it is written as 0 when never set; AuthMode.getMode supplies
     * the numbers 1 to 3 for OTP, Fingerprint and IRIS.
     */
    @XmlAttribute
    private int authMode;

    @XmlElement(name = "Docs")
    private Docs docs;

    public void setSc(YesNoType sc) {
        this.sc = sc;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setResponseSigType(ResponseSigType responseSigType) {
        this.responseSigType = responseSigType;
    }

    public void setOrganizationFlag(YesNoType organizationFlag) {
        this.organizationFlag = organizationFlag;
    }

    public void setOrgDetails(byte[] orgDetails) {
        this.orgDetails = orgDetails;
    }

    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public void setDocs(Docs docs) {
        this.docs = docs;
    }
}
