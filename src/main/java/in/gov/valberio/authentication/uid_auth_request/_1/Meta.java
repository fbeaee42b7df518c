package in.gov.valberio.authentication.uid_auth_request._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The device code, the public IP and the location (type and value) of the request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Meta {

    @XmlAttribute
    private String udc;

    @XmlAttribute
    private String pip;

    @XmlAttribute
    private String lot;

    @XmlAttribute
    private String lov;

    public void setUdc(String udc) {
        this.udc = udc;
    }

    public void setPip(String pip) {
        this.pip = pip;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setLov(String lov) {
        this.lov = lov;
    }
}
