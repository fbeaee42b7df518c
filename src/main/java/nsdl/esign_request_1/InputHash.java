/*
 * Written by JAXB as one InputHash element, with id and hashAlgorithm as attributes and value as
 * the element's text; the class has setters only.
 */
package nsdl.esign_request_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * One document hash, as hex digits, with its 1-based id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class InputHash {

    /**
     * id is a primitive int, so an id that is never set is written as 0 rather than left out.
     */
    @XmlAttribute
    private int id;

    @XmlAttribute
    private String hashAlgorithm;

    @XmlValue
    private String value;

    public void setId(int id) {
        this.id = id;
    }

    public void setHashAlgorithm(String hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
