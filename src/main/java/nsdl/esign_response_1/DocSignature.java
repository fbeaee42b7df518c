package nsdl.esign_response_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * The signature of one document hash, or the error text when it could not be signed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DocSignature {

    @XmlAttribute
    private int id;

    @XmlAttribute
    private String error;

    @XmlValue
    private byte[] value;

    public int getId() {
        return id;
    }

    public String getError() {
        return error;
    }

    public byte[] getValue() {
        return value;
    }
}
