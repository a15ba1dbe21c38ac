package app.io;

import java.io.IOException;

/**
 * Thrown when stored data carries a version that the reader does not know.
 */
public class UnsupportedVersionException extends IOException {
    public UnsupportedVersionException() {
        super("unsupported data version");
    }
}
