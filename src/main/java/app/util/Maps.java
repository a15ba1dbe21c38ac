package app.util;

import app.reflect.ResultMap;

/**
 * Makes the maps layouts store their per-node results in.
 */
public final class Maps {
    private Maps() {
    }

    public static ResultMap create() {
        return new ResultMap();
    }
}
