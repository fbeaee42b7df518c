package nsdl.esign_request_1;

/**
 * The eSign auth-mode number of each way the resident authenticates.
 */
public enum AuthMode {
    OTP(1), Fingerprint(2), IRIS(3);

    private final int mode;

    AuthMode(int mode) {
        this.mode = mode;
    }

    public static int getMode(String name) {
        return valueOf(name).mode;
    }
}
