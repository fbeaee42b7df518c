/*
 * Maps the authentication request to XML through JAXB field access. The fields have setters but no
 * getters, so JAXB reads the fields directly when it marshals. uid becomes an attribute, and the
 * other five fields become child elements.
 */
package in.gov.valberio.authentication.uid_auth_request._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The authentication request: the resident's uid, the factors used, the device's meta data, the encrypted session key, pid and hmac.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Auth {

    /**
     * Because it is an attribute, JAXB omits it from the XML while it is null.
     */
    @XmlAttribute
    private String uid;

    @XmlElement(name = "Uses")
    private Uses uses;

    @XmlElement(name = "Meta")
    private Meta meta;

    /**
     * Holds the encrypted session key together with the ci that tells which certificate encrypted
     * it.
     */
    @XmlElement(name = "Skey")
    private Skey skey;

    @XmlElement(name = "Data")
    private Data data;

    /**
     * Written as element text; JAXB writes no Hmac element while this is null.
     */
    @XmlElement(name = "Hmac")
    private String hmac;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUses(Uses uses) {
        this.uses = uses;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setSkey(Skey skey) {
        this.skey = skey;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }
}
