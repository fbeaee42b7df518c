package in.gov.valberio.kyc.uid_kyc_response._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import in.gov.valberio.kyc.common.types._1.YesNoType;

/**
 * The KYC reply: ret, the reference code, the error code of a failure and the resident's data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class KycRes {

    @XmlAttribute
    private YesNoType ret;

    @XmlAttribute
    private String code;

    @XmlAttribute
    private String err;

    @XmlElement(name = "UidData")
    private UidData uidData;

    public YesNoType getRet() {
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getErr() {
        return err;
    }

    public UidData getUidData() {
        return uidData;
    }
}
