package nsdl.esign_request_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The eSign request: the auth XML and the Esign XML, each carried as Base64 content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Request {

    @XmlElement(name = "Aadhaar")
    private byte[] aadhaar;

    @XmlElement(name = "Esignxml")
    private byte[] esignxml;

    public void setAadhaar(byte[] aadhaar) {
        this.aadhaar = aadhaar;
    }

    public void setEsignxml(byte[] esignxml) {
        this.esignxml = esignxml;
    }
}
