/*
 * Binds the UidData element of a KYC reply: the uid attribute plus the Poi, Poa, LData and Pht
 * child elements, each read by JAXB into its field and exposed by a getter.
 */
package in.gov.valberio.kyc.uid_kyc_response._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The resident's data in a KYC reply.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UidData {

    @XmlAttribute
    private String uid;

    @XmlElement(name = "Poi")
    private PoiType poi;

    @XmlElement(name = "Poa")
    private PoaType poa;

    @XmlElement(name = "LData")
    private LDataType lData;

    /**
     * JAXB reads a byte[] element as Base64 text and decodes it, so getPht returns the photo
     * bytes, not the Base64 string.
     */
    @XmlElement(name = "Pht")
    private byte[] pht;

    public String getUid() {
        return uid;
    }

    public PoiType getPoi() {
        return poi;
    }

    public PoaType getPoa() {
        return poa;
    }

    public LDataType getLData() {
        return lData;
    }

    public byte[] getPht() {
        return pht;
    }
}
