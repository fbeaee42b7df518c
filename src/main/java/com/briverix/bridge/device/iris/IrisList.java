package com.briverix.bridge.device.iris;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The iris captures of one request, one IrisData for each eye.
 */
public class IrisList implements Serializable {

    private static final long serialVersionUID = 1L;
    private final List<IrisData> data = new ArrayList<>();

    public List<IrisData> getData() {
        return data;
    }

}
