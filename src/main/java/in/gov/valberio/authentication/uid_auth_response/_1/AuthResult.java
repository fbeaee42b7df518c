package in.gov.valberio.authentication.uid_auth_response._1;

import javax.xml.bind.annotation.XmlEnum;

/**
 * The result of an authentication: Y for success, N for failure.
 */
@XmlEnum
public enum AuthResult {
    Y, N
}
