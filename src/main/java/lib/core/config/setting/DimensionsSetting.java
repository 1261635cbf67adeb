/*
 * An empty interface extending Cloneable, with no methods of its own.
 */
package lib.core.config.setting;

public interface DimensionsSetting extends Cloneable {
}
