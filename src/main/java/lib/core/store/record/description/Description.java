/*
 * An empty marker interface that declares no methods.
 */
package lib.core.store.record.description;

public interface Description {
}
