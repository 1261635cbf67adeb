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
        final DimensionsSetting dims =
                dimensions != null ? (Dimensions) dimensions.clone()
                : new Dimensions();
        return dims;
    }

    public void setTimeout(final Timeout to) {
        this.timeout = to;
    }

    public TimeoutSetting getTimeout() {
        final TimeoutSetting to =
                timeout != null ? (Timeout) timeout.clone() : new Timeout();
        return to;
    }
}
