package nsdl.esign_request_1;

import javax.xml.bind.annotation.XmlEnum;

/**
 * The form of the signatures in the eSign reply.
 */
@XmlEnum
public enum ResponseSigType {
    pkcs7, raw, pkcs7pdf;

    public static ResponseSigType fromValue(String v) {
        return valueOf(v);
    }
}
