/*
 * Holds one iris capture: its position, scan bytes, quality score and type, and usable area, all
 * fixed at construction and only read afterwards.
 */
package com.briverix.bridge.device.iris;

import com.aadhaarconect.bridge.device.CaptureQualityType;

import java.io.Serializable;

public class IrisData implements Serializable {

    private static final long serialVersionUID = 1L;
    private IrisPosition irisPosition;
    private byte[] scannedData = new byte[0];
    private int quality = 1;
    private int usableArea = 0;
    /**
     * Defaults to NFIQ, but the constructor always overwrites it with the given type.
     */
    private CaptureQualityType qualityType = CaptureQualityType.NFIQ;
    
    public IrisData(IrisPosition irisPosition, CaptureQualityType qType, int quality, int usableArea, byte[] scannedData) {
        this.irisPosition = irisPosition;
        this.qualityType = qType;
        this.quality = quality;
        // Stored as passed, so it may be null; wasCaptureDone and toString both check for that.
        this.scannedData = scannedData;
        this.usableArea = usableArea;
    }

    public byte[] getScannedData() {
        return scannedData;
    }

    /**
     * True only when scan bytes are present and non-empty.
     */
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

    public IrisPosition getIrisPosition() {
        return irisPosition;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("IrisData [").append("position=").append(this.irisPosition);
        sb.append(", ").append("qualityScore=").append(this.quality).append(", ");
        sb.append("usableArea=").append(this.usableArea).append(", ");
        // Reports the byte length instead of the bytes, with 0 for null data.
        sb.append("scannedData=").append(this.scannedData == null ? 0 : this.scannedData.length).append("]");
        return sb.toString();
    }

    public int getUsableArea() {
        return this.usableArea;
    }

}
