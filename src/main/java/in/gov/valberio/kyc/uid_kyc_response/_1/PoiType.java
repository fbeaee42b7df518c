/*
 * Holds the identity attributes of a KYC reply's Poi element, which JAXB fills through the fields;
 * there are getters only, and an absent attribute reads as null.
 */
package in.gov.valberio.kyc.uid_kyc_response._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Proof of identity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PoiType {

    @XmlAttribute
    private String name;

    @XmlAttribute
    private String dob;

    /**
     * Unlike the other fields, gender is read into the GenderType enum rather than kept as raw
     * text.
     */
    @XmlAttribute
    private GenderType gender;

    @XmlAttribute
    private String phone;

    @XmlAttribute
    private String email;

    public String getName() {
        return name;
    }

    public String getDob() {
        return dob;
    }

    public GenderType getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
