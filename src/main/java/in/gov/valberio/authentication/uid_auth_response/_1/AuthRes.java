package in.gov.valberio.authentication.uid_auth_response._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The authentication reply: ret, the error code of a failure and the reference code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthRes {

    @XmlAttribute
    private AuthResult ret;

    @XmlAttribute
    private String err;

    @XmlAttribute
    private String code;

    public AuthResult getRet() {
        return ret;
    }

    public String getErr() {
        return err;
    }

    public String getCode() {
        return code;
    }
}
