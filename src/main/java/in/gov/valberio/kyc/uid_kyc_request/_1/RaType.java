package in.gov.valberio.kyc.uid_kyc_request._1;

import javax.xml.bind.annotation.XmlEnum;

/**
 * The resident authentication used for the KYC: fingerprint, iris or OTP.
 */
@XmlEnum
public enum RaType {
    F, I, O
}
