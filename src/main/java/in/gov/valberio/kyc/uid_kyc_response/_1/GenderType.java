package in.gov.valberio.kyc.uid_kyc_response._1;

import javax.xml.bind.annotation.XmlEnum;

/**
 * The resident's gender: male, female or transgender.
 */
@XmlEnum
public enum GenderType {
    M, F, T
}
