package in.gov.valberio.kyc.uid_kyc_response._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The resident's data in a local language: the address of PoaType with the name and the language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LDataType extends PoaType {

    @XmlAttribute
    private String name;

    @XmlAttribute
    private String lang;

    public String getName() {
        return name;
    }

    public String getLang() {
        return lang;
    }
}
