/*
 * Turns biometric, OTP and demographic input into an auth capture payload. The fingerprint and
 * iris overloads convert each captured scan into a protobuf Bio, and every path ends in the Bios
 * overload. That overload builds an optional Demo message from the request's demographics and
 * passes OTP, bios, demo and certificate type to AuthUtil.createAadhaarAuthData. It then copies
 * the returned pid, HMAC, session key and certificate id into an AuthCaptureData, and sets the
 * modality flags, device code, IP and location. buildKycRequest wraps that same result with
 * consent and a timestamp.
 */
package com.briverix.bridge.util;

import com.briverix.bridge.capture.model.auth.AuthCaptureData;
import com.briverix.bridge.capture.model.auth.AuthCaptureRequest;
import com.briverix.bridge.capture.model.auth.Demographics;
import com.briverix.bridge.capture.model.auth.Demographics.MatchingStrategy;
import com.briverix.bridge.capture.model.common.ConsentType;
import com.briverix.bridge.capture.model.common.request.CertificateType;
import com.briverix.bridge.capture.model.common.request.Modality;
import com.briverix.bridge.capture.model.common.request.ModalityType;
import com.briverix.bridge.capture.model.common.response.Modalities;
import com.briverix.bridge.capture.model.common.response.Pid;
import com.briverix.bridge.capture.model.common.response.PidType;
import com.briverix.bridge.capture.model.common.response.SessionKey;
import com.briverix.bridge.capture.model.kyc.KycCaptureData;
import com.briverix.bridge.device.fp.FingerprintData;
import com.briverix.bridge.device.fp.FingerprintList;
import com.briverix.bridge.device.iris.IrisData;
import com.briverix.bridge.device.iris.IrisList;
import com.google.protobuf.ByteString;
import com.khoslalabs.aadhaar.util.ISO8601;
import org.apache.commons.lang3.StringUtils;

import in.gov.valberio.authserver.protobuf.Auth;
import in.gov.valberio.authserver.protobuf.Auth.Bios;
import in.gov.valberio.authserver.protobuf.Auth.Demo;
import in.gov.valberio.authserver.protobuf.Auth.Pa;
import in.gov.valberio.authserver.protobuf.Auth.Pfa;
import in.gov.valberio.authserver.protobuf.Auth.Pi;
import in.gov.valberio.authserver.protobuf.Auth.Pi.Gender;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AadhaarBridgeUtil {

    /**
     * Capture type and finger position are mapped by enum name with valueOf, so each name must
     * exactly match a protobuf BioType and Position constant or an IllegalArgumentException is
     * thrown; the scan bytes are copied into a ByteString as they are, even if empty.
     */
    public static AuthCaptureData buildAuthRequest(AuthCaptureRequest aadhaarRequest, FingerprintList scannedFpList)
            throws ParseException, IOException {
        Bios.Builder biosBuilder = Auth.Bios.newBuilder();
        for (FingerprintData fpData : scannedFpList.getData()) {
            biosBuilder.addBio(
                    Auth.Bio.newBuilder().setType(Auth.BioType.valueOf(fpData.getCaptureType().name()))
                            .setPosh(Auth.Position.valueOf(fpData.getFingerPosition().name()))
                            .setContent(ByteString.copyFrom(fpData.getScannedData())).build());
        }
        return buildAuthRequest(aadhaarRequest, biosBuilder.build());
    }

    /**
     * Every iris scan is tagged with BioType IIR; only the position is mapped by enum name, which
     * must match a protobuf Position constant.
     */
    public static AuthCaptureData buildAuthRequest(AuthCaptureRequest aadhaarRequest,
            IrisList scannedirisList) throws ParseException, IOException {
        Bios.Builder biosbuilder = Auth.Bios.newBuilder();
        for (IrisData irisData : scannedirisList.getData()) {
            biosbuilder.addBio(Auth.Bio.newBuilder().setType(Auth.BioType.IIR)
                    .setPosh(Auth.Position.valueOf(irisData.getIrisPosition().name()))
                    .setContent(ByteString.copyFrom(irisData.getScannedData())).build());
        }
        return buildAuthRequest(aadhaarRequest, biosbuilder.build());
    }

    public static AuthCaptureData buildAuthRequest(AuthCaptureRequest aadhaarRequest) throws ParseException,
            IOException {
        // The cast selects the Bios overload, since a bare null would be ambiguous among the list
        // overloads; the result carries no biometrics.
        return buildAuthRequest(aadhaarRequest, (Auth.Bios) null);
    }

    public static AuthCaptureData buildAuthRequest(AuthCaptureRequest aadhaarRequest, Bios bios)
            throws ParseException, IOException {

        AuthCaptureData aadhaarAuthCaptureData = new AuthCaptureData();
        // Spaces are removed anywhere in the number, e.g. " 1234 5678 9012 " becomes
        // "123456789012".
        aadhaarAuthCaptureData.setAadhaar(aadhaarRequest.getAadhaar().trim().replaceAll(" ", ""));
        CertificateType certType = aadhaarRequest.getCertificateType();

        // d stays null when the request has no demographics, and that null is passed on to
        // createAadhaarAuthData.
        Demo d = null;
        Demo.Builder demo = null;
        if (aadhaarRequest.getDemographics() != null) {
            demo = Demo.newBuilder();
            Demographics demographic = aadhaarRequest.getDemographics();
            Pi.Builder pi = Auth.Pi.newBuilder();
            if (demographic.getName() != null && StringUtils.isNotBlank(demographic.getName().getNameValue())) {
                Demographics.Name name = demographic.getName();
                // Exact matching sends Ms.E with a fixed value of 100; any other strategy sends
                // Ms.P with the request's matching value, e.g. partial with 80 sends P and 80.
                pi.setName(name.getNameValue())
                        .setMs(name.getMatchingStrategy() == MatchingStrategy.exact ? Auth.Ms.E : Auth.Ms.P)
                        .setMv(name.getMatchingStrategy() == MatchingStrategy.exact ? 100 : name.getMatchingValue());
            }
            if (demographic.getDob() != null && StringUtils.isNotBlank(demographic.getDob().getDobValue())) {
                Demographics.Dob dob = demographic.getDob();
                // A missing DOB type leaves dobt unset while the date itself is still sent.
                if (dob.getType() != null) {
                    switch (dob.getType()) {
                    case verified:
                        pi.setDobt(Pi.Dobt.V);
                        break;
                    case declared:
                        pi.setDobt(Pi.Dobt.D);
                        break;
                    case approximate:
                        pi.setDobt(Pi.Dobt.A);
                        break;
                    }
                }
                // The format must be set here, because a switch on a null enum throws
                // NullPointerException.
                switch (dob.getFormat()) {
                case YYYYMMDD:
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    // An unparsable value throws ParseException, which propagates to the caller.
                    Date dateOfBirth = sdf.parse(dob.getDobValue());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(dateOfBirth);
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    int month = cal.get(Calendar.MONTH);
                    int year = cal.get(Calendar.YEAR);
                    // Calendar months are zero-based, hence the +1; e.g. "19900315" gives day 15,
                    // month 2+1=3, year 1990.
                    pi.setDob(Auth.Dob.newBuilder().setDay(day).setMonth(month + 1).setYear(year));
                    break;
                case YYYY:
                    // Only the year is sent; non-numeric text throws NumberFormatException.
                    pi.setDob(Auth.Dob.newBuilder().setYear(Integer.parseInt(dob.getDobValue())));
                    break;
                }
            }
            if (demographic.getGender() != null) {
                // The gender enum's name is matched case-insensitively against male, female and
                // transgender.
                pi.setGender(getGender(demographic.getGender().name()));
            }
            if (demographic.getAge() != null) {
                pi.setAge(demographic.getAge());
            }
            // Pi is attached whenever demographics exist, even if no personal field was filled.
            demo.setPi(pi);
            // With no address format, neither Pfa nor Pa is set.
            if (demographic.getAddressFormat() != null) {
                switch (demographic.getAddressFormat()) {
                case freetext:
                    Demographics.AddressFreetext addressFreetext = demographic.getAddressFreetext();
                    Pfa.Builder pfa = Auth.Pfa.newBuilder();
                    pfa.setAv(addressFreetext.getAddressValue());
                    // Here only partial maps to Ms.P and every other strategy to Ms.E, while the
                    // value is 100 only for exact; e.g. partial with 60 sends P and 60.
                    pfa.setMs(
                            addressFreetext.getMatchingStrategy() == MatchingStrategy.partial ? Auth.Ms.P : Auth.Ms.E);
                    pfa.setMv(
                            addressFreetext.getMatchingStrategy() == MatchingStrategy.exact ? 100 : addressFreetext
                                    .getMatchingValue());
                    demo.setPfa(pfa);
                    break;
                case structured:
                    Demographics.AddressStructured structuredAddress = demographic.getAddressStructured();
                    Pa.Builder pab = Auth.Pa.newBuilder();
                    // Each structured field is copied only when non-blank, so empty parts are left
                    // out of the Pa message rather than sent as empty strings.
                    if (StringUtils.isNotBlank(structuredAddress.getCareof())) {
                        pab.setCo(structuredAddress.getCareof());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getHouse())) {
                        pab.setHouse(structuredAddress.getHouse());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getStreet())) {
                        pab.setStreet(structuredAddress.getStreet());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getLandmark())) {
                        pab.setLm(structuredAddress.getLandmark());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getLocality())) {
                        pab.setLoc(structuredAddress.getLocality());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getVtc())) {
                        pab.setVtc(structuredAddress.getVtc());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getSubdistrict())) {
                        pab.setSubdist(structuredAddress.getSubdistrict());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getDistrict())) {
                        pab.setDist(structuredAddress.getDistrict());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getState())) {
                        pab.setState(structuredAddress.getState());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getPincode())) {
                        pab.setPc(structuredAddress.getPincode());
                    }
                    if (StringUtils.isNotBlank(structuredAddress.getPostOffice())) {
                        pab.setPo(structuredAddress.getPostOffice());
                    }
                    demo.setPa(pab);
                    break;
                }
            }
            d = demo.build();
        }

        // bios and d may each be null here, e.g. for an OTP-only request; the returned container
        // supplies the pid, HMAC, session key and certificate id used below.
        PidDataContainer pidContainer = AuthUtil.createAadhaarAuthData(aadhaarRequest.getOtp(), bios, d, certType);
        Pid pid = new Pid();
        pid.setType(PidType.proto);
        pid.setValue(pidContainer.getEncryptedPidInBase64());

        aadhaarAuthCaptureData.setPid(pid);
        aadhaarAuthCaptureData.setHmac(pidContainer.getEncryptedHmacInBase64());

        SessionKey sessionKey = new SessionKey();
        sessionKey.setCertificateId(pidContainer.getCertificateIdentifier());
        sessionKey.setValue(pidContainer.getSessionKey());

        aadhaarAuthCaptureData.setSessionKey(sessionKey);

        Modalities modalities = new Modalities();
        // At most one flag is set: biometric picks fingerprint minutiae or iris by modality type,
        // while otp and demo set their own flag; a null modality or modality type throws
        // NullPointerException.
        switch (aadhaarRequest.getModality()) {
        case biometric:
            switch (aadhaarRequest.getModalityType()) {
            case fp:
                modalities.setFpMinutae(true);
                break;
            case iris:
                modalities.setIris(true);
                break;
            }
            break;
        case otp:
            modalities.setOtp(true);
            break;
        case demo:
            modalities.setDemographics(true);
            break;
        }
        aadhaarAuthCaptureData.setModalities(modalities);

        // A blank or missing device id falls back to the fixed code "klgateway".
        String uniqueDeviceCode = StringUtils.isNotBlank(aadhaarRequest.getDeviceId()) ? aadhaarRequest.getDeviceId()
                : "klgateway";
        // The public IP is always reported as the loopback address rather than looked up.
        String ipAddress = "127.0.0.1";

        aadhaarAuthCaptureData.setUniqueDeviceCode(uniqueDeviceCode);
        aadhaarAuthCaptureData.setPublicIp(ipAddress);
        // Location is passed through unchanged from the request.
        aadhaarAuthCaptureData.setLocation(aadhaarRequest.getLocation());

        return aadhaarAuthCaptureData;
    }

    /**
     * Builds the full auth payload first, so it needs the same inputs and throws the same
     * exceptions, then wraps it with the consent and the current ISO 8601 time.
     */
    public static KycCaptureData buildKycRequest(AuthCaptureRequest request, Auth.Bios bios, ConsentType kycConsent)
            throws ParseException, IOException {
        AuthCaptureData aadhaarAuthCaptureData = buildAuthRequest(request, bios);

        KycCaptureData kycCaptureData = new KycCaptureData();
        kycCaptureData.setConsent(kycConsent);
        kycCaptureData.setAuthCaptureData(aadhaarAuthCaptureData);
        kycCaptureData.setTs(ISO8601.now());

        return kycCaptureData;
    }

    /**
     * Returns null for anything other than male, female or transgender, ignoring case.
     */
    private static Gender getGender(String gender) {
        if ("male".equalsIgnoreCase(gender)) {
            return Auth.Pi.Gender.M;
        } else if ("female".equalsIgnoreCase(gender)) {
            return Auth.Pi.Gender.F;
        } else if ("transgender".equalsIgnoreCase(gender)) {
            return Auth.Pi.Gender.T;
        }
        return null;
    }
}
