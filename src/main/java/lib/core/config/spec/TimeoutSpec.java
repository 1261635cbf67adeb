/*
 * An immutable timeout held as an unchecked long; Timeout(250).toSpec() holds 250.
 */
package lib.core.config.spec;

public class TimeoutSpec implements Spec {

    private final long timeout;

    public TimeoutSpec(final long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return this.timeout;
    }
}
