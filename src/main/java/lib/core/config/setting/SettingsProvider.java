/*
 * An empty interface that declares no methods.
 */
package lib.core.config.setting;

public interface SettingsProvider {
}
