/*
 * Wraps the InputHash list of an eSign request. JAXB writes one InputHash child per list entry, in
 * list order, and the class has only a setter because it is built, not read.
 */
package nsdl.esign_request_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import java.util.List;

/**
 * The hashes of the documents to sign.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Docs {

    @XmlElement(name = "InputHash")
    private List<InputHash> inputHash;

    public void setInputHash(List<InputHash> inputHash) {
        this.inputHash = inputHash;
    }
}
