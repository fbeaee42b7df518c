/*
 * Models the Data element: JAXB writes type as an attribute and value as the element's text.
 */
package in.gov.valberio.authentication.uid_auth_request._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * The encrypted pid; type is P for protobuf.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Data {

    @XmlAttribute
    private String type;

    @XmlValue
    private String value;

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
