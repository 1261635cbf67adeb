/*
 * Keeps one process-wide instance, created at class load, holding a dimensions setting and a
 * timeout setting. Each getter returns a clone of the stored value, or a new default if none was
 * set. Changes made to a returned object therefore never reach the stored setting.
 */
package deportes.entretenimiento.tecnologia.mundo;

import lib.core.config.setting.DimensionsSetting;
import lib.core.config.setting.SettingsProvider;
import lib.core.config.setting.TimeoutSetting;

public class Config implements SettingsProvider {

    private Timeout timeout;
    private Dimensions dimensions;
    private static Config INSTANCE = new Config();

    public static Config getInstance() {
        return INSTANCE;
    }

    public void setDimensions(final Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public DimensionsSetting getDimensions() {
        // When nothing is stored, or after setDimensions(null), this returns new Dimensions(),
        // which is width 4 and height 0.
        return dimensions != null ? (Dimensions) dimensions.clone()
                : new Dimensions();
    }

    public void setTimeout(final Timeout to) {
        this.timeout = to;
    }

    public TimeoutSetting getTimeout() {
        return timeout != null ? (Timeout) timeout.clone() : new Timeout();
    }
}
