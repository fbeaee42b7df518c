package nsdl.esign_request_1;

import javax.xml.bind.annotation.XmlEnum;

/**
 * Yes or no of the eSign request: its consent and its organization flag.
 */
@XmlEnum
public enum YesNoType {
    Y, N;

    public static YesNoType fromValue(String v) {
        return valueOf(v);
    }
}
