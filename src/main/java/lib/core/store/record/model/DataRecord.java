/*
 * An empty interface extending Cloneable, with no methods of its own.
 */
package lib.core.store.record.model;

public interface DataRecord extends Cloneable {
}
