/*
 * An immutable width and height pair with no range checks; Dimensions(8, 6).toSpec() gives width 8
 * and height 6.
 */
package lib.core.config.spec;

public class DimensionsSpec implements Spec {

    private final int width;
    private final int height;

    public DimensionsSpec(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
