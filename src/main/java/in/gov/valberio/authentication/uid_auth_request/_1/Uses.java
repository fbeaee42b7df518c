/*
 * Models the Uses element, with all four fields written as attributes under the field names; they
 * are plain strings, so the caller must supply y or n.
 */
package in.gov.valberio.authentication.uid_auth_request._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The factors an authentication uses, each y or n; bt names the biometric types.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Uses {

    @XmlAttribute
    private String pi;

    @XmlAttribute
    private String bio;

    /**
     * JAXB writes no attribute for a null field, so leaving bt unset drops it from the XML.
     */
    @XmlAttribute
    private String bt;

    @XmlAttribute
    private String otp;

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
