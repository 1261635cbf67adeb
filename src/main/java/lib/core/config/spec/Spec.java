/*
 * A marker interface shared by DimensionsSpec and TimeoutSpec; it has no members.
 */
package lib.core.config.spec;

public interface Spec {
}
