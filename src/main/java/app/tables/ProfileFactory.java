package app.tables;

/**
 * Makes ProfileRegistry instances, whose constructors are closed to callers.
 */
public class ProfileFactory {
    public ProfileRegistry createRegistry() {
        return new ProfileRegistry(this);
    }
}
