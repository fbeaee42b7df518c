package com.briverix.bridge.device.fp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The fingerprints captured for one request, one FingerprintData for each finger.
 */
public class FingerprintList implements Serializable {

    private static final long serialVersionUID = 1L;
    private final List<FingerprintData> data = new ArrayList<>();

    public List<FingerprintData> getData() {
        return data;
    }

}
