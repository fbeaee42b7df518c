/*
 * Accumulates capture attempts for one finger position, keeping only the highest-quality scan seen
 * so far together with its quality type and minutiae count. Each call to setScannedData counts as
 * an attempt, and wasCaptureDone reports whether any scan has been kept. Scanner and extractor
 * labels are set separately from the scan data.
 */
package com.briverix.bridge.device.fp;

import com.aadhaarconect.bridge.device.CaptureQualityType;

import java.io.Serializable;

public class FingerprintData implements Serializable {

    private static final long serialVersionUID = 1L;
    private FingerPosition fingerPosition;
    /**
     * Starts empty rather than null, so wasCaptureDone and toString work before any scan is kept.
     */
    private byte[] scannedData = new byte[0];
    private FingerCaptureType captureType;
    private int numAttempts = 0;
    /**
     * Starting at 1 means a scan must score at least 2 to be kept.
     */
    private int quality = 1;
    private CaptureQualityType qualityType = CaptureQualityType.NFIQ;
    private String extracter;
    private String scanner;
    private int minutiaePoints;

    public FingerprintData(FingerPosition fingerPosition, FingerCaptureType captureType) {
        this.fingerPosition = fingerPosition;
        this.captureType = captureType;
    }

    /**
     * Only a strictly greater score replaces the stored scan, so a tie keeps the earlier one; e.g.
     * scores 5, 3, 7 keep 5, ignore 3, then keep 7, and numAttempts ends at 3 because it counts
     * every call.
     */
    public void setScannedData(CaptureQualityType qualityType, int qualityScore, byte[] scannedData, int minutiaePoints) {
        // Store the best
        if (qualityScore > quality) {
            this.qualityType = qualityType;
            this.quality = qualityScore;
            this.scannedData = scannedData;
            this.minutiaePoints = minutiaePoints;
        }
        // Incremented even when the scan is discarded.
        this.numAttempts++;
    }

    public FingerPosition getFingerPosition() {
        return fingerPosition;
    }

    public byte[] getScannedData() {
        return scannedData;
    }

    public FingerCaptureType getCaptureType() {
        return this.captureType;
    }

    public int getNumAttempts() {
        return numAttempts;
    }

    public boolean wasCaptureDone() {
        if (this.getScannedData() != null && this.getScannedData().length > 0)
            return true;
        return false;
    }

    public int getQuality() {
        return quality;
    }

    public CaptureQualityType getQualityType() {
        return qualityType;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FingerPrintData [").append("fingerPosition=").append(this.fingerPosition.name());
        sb.append(", ").append("qualityScore=").append(this.quality).append(", ");
        sb.append("scannedData=").append(this.scannedData.length).append(", ");
        sb.append("captureType=").append(this.captureType.name()).append(", ");
        sb.append("numAttempts=").append(this.numAttempts).append("]");
        return sb.toString();
    }

    public String getExtracter() {
        return extracter;
    }

    public void setExtracter(String extracter) {
        this.extracter = extracter;
    }

    public String getScanner() {
        return scanner;
    }

    public void setScanner(String scanner) {
        this.scanner = scanner;
    }

    public int getMinutiaePoints() {
        return this.minutiaePoints;
    }

}
