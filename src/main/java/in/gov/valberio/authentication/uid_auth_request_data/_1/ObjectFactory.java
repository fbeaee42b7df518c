package in.gov.valberio.authentication.uid_auth_request_data._1;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for the auth request data package; every create method returns a new, unconfigured
 * instance, so no state is shared between calls or callers.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: in.gov.valberio.authentication.uid_auth_request_data._1
     * <p/>
     */
    public ObjectFactory() {
    }

    /**
     * @return Bio
     */
    public Bio createBio() {
        return new Bio();
    }

    /**
     * @return Pfa
     */
    public Pfa createPfa() {
        return new Pfa();
    }

    /**
     * @return Pa
     */
    public Pa createPa() {
        return new Pa();
    }

    /**
     * @return Bios
     */
    public Bios createBios() {
        return new Bios();
    }

    /**
     * @return Pv
     */
    public Pv createPv() {
        return new Pv();
    }

    /**
     * @return Pi
     */
    public Pi createPi() {
        return new Pi();
    }

    /**
     * @return Demo
     */
    public Demo createDemo() {
        return new Demo();
    }

    /**
     * @return Pid
     */
    public Pid createPid() {
        return new Pid();
    }

}
