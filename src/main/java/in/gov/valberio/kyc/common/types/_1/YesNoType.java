package in.gov.valberio.kyc.common.types._1;

import javax.xml.bind.annotation.XmlEnum;

/**
 * Yes or no, as the KYC request and response schemas write it.
 */
@XmlEnum
public enum YesNoType {
    Y, N
}
