package nsdl.esign_request_1;

import javax.xml.bind.annotation.XmlEnum;

/**
 * Yes or no of the eSign request; n is the organization flag's value.
 */
@XmlEnum
public enum YesNoType {
    Y, N, n;

    public static YesNoType fromValue(String v) {
        return valueOf(v);
    }
}
