package in.gov.valberio.authentication.uid_bfd_request_data._1;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for the bfd request data package; every create method returns a new, unconfigured
 * instance.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: in.gov.valberio.authentication.uid_bfd_request_data._1
     * <p/>
     */
    public ObjectFactory() {
    }

    /**
     * @return Rbd
     */
    public Rbd createRbd() {
        return new Rbd();
    }

    /**
     * @return BfdBios
     */
    public BfdBios createBfdBios() {
        return new BfdBios();
    }

    /**
     * @return BfdBio
     */
    public BfdBio createBfdBio() {
        return new BfdBio();
    }

}
