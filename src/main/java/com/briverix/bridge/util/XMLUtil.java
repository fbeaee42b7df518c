package com.briverix.bridge.util;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Reads the XML replies of the servers.
 */
public class XMLUtil {

    /**
     * Reads xml into an object of the given type; when a namespace is given, the root element must
     * be in it.
     */
    public static <T> T parseXML(Class<T> type, String namespace, String xml) throws JAXBException {
        JAXBElement<T> element = JAXBContext.newInstance(type).createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader(xml)), type);
        if (namespace != null && !namespace.equals(element.getName().getNamespaceURI())) {
            throw new JAXBException("Expected a root element in " + namespace + " but found " + element.getName());
        }
        return element.getValue();
    }
}
