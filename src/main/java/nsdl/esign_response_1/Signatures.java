/*
 * Read by JAXB from the Signatures element of an eSign reply: each DocSignature child becomes one
 * list entry, in document order, and the getter returns that list.
 */
package nsdl.esign_response_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import java.util.List;

/**
 * One DocSignature per document hash of the request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Signatures {

    @XmlElement(name = "DocSignature")
    private List<DocSignature> docSignature;

    public List<DocSignature> getDocSignature() {
        return docSignature;
    }
}
