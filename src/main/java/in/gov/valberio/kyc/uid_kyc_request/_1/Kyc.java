/*
 * Models the KYC request that KycDelegate.buildKycXML fills and marshals. The class has no
 * @XmlRootElement, so it is wrapped in a JAXBElement with an explicit QName.
 */
package in.gov.valberio.kyc.uid_kyc_request._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import in.gov.valberio.kyc.common.types._1.YesNoType;

/**
 * The KYC request: the consent (rc) and the resident's auth XML (rad).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Kyc {

    @XmlAttribute
    private String ts;

    @XmlAttribute
    private RaType ra;

    @XmlAttribute
    private YesNoType rc;

    /**
     * KycDelegate always sets this to "1.0".
     */
    @XmlAttribute
    private String ver;

    /**
     * JAXB writes a byte[] as base64Binary, so the auth XML appears Base64-encoded in Rad.
     */
    @XmlElement(name = "Rad")
    private byte[] rad;

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setRa(RaType ra) {
        this.ra = ra;
    }

    public void setRc(YesNoType rc) {
        this.rc = rc;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setRad(byte[] rad) {
        this.rad = rad;
    }
}
