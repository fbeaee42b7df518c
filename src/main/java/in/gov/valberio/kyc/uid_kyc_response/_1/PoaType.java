/*
 * Holds the address attributes of a KYC reply's Poa element. JAXB fills the fields directly (field
 * access), so the class needs only getters and has no setters; an attribute that is absent from
 * the XML leaves its getter returning null.
 */
package in.gov.valberio.kyc.uid_kyc_response._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Proof of address.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PoaType {

    @XmlAttribute
    private String co;

    @XmlAttribute
    private String house;

    @XmlAttribute
    private String street;

    @XmlAttribute
    private String lm;

    @XmlAttribute
    private String loc;

    @XmlAttribute
    private String vtc;

    @XmlAttribute
    private String subdist;

    @XmlAttribute
    private String dist;

    @XmlAttribute
    private String state;

    @XmlAttribute
    private String pc;

    @XmlAttribute
    private String po;

    public String getCo() {
        return co;
    }

    public String getHouse() {
        return house;
    }

    public String getStreet() {
        return street;
    }

    public String getLm() {
        return lm;
    }

    public String getLoc() {
        return loc;
    }

    public String getVtc() {
        return vtc;
    }

    public String getSubdist() {
        return subdist;
    }

    public String getDist() {
        return dist;
    }

    public String getState() {
        return state;
    }

    public String getPc() {
        return pc;
    }

    public String getPo() {
        return po;
    }
}
