/*
 * Models the Skey element: the encrypted session key as text, with ci as an attribute.
 */
package in.gov.valberio.authentication.uid_auth_request._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * The session key, encrypted for the server certificate that ci identifies.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Skey {

    /**
     * AuthUtil derives its certificate identifier as the certificate's expiry date in yyyyMMdd
     * form.
     */
    @XmlAttribute
    private String ci;

    /**
     * Holds the Base64 text of the RSA-encrypted session key, such as the sessionKey of
     * PidDataContainer.
     */
    @XmlValue
    private String value;

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
