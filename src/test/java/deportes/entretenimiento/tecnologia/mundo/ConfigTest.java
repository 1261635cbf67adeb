/*
 * Checks Config's defaults, that it returns copies of the values set, that an invalid timeout is
 * not kept, and that Timeout and Dimensions convert to specs and round-trip raw bytes.
 */
package deportes.entretenimiento.tecnologia.mundo;

import static org.junit.Assert.*;

import lib.core.config.spec.DimensionsSpec;
import lib.core.config.spec.TimeoutSpec;

import org.junit.Test;

public class ConfigTest {

    @Test
    public void handsOutCopiesOfTheSetValuesOrDefaults() {
        Config config = new Config();
        // The defaults when nothing has been set are dimensions (4, 0) and a timeout of 4000.
        assertEquals(new Dimensions(4, 0), config.getDimensions());
        assertEquals(4000, ((Timeout) config.getTimeout()).getTimeout());

        Dimensions dimensions = new Dimensions(8, 6);
        config.setDimensions(dimensions);
        // A negative timeout is expected to leave the default in place, as the 4000 checked below
        // shows.
        config.setTimeout(new Timeout(-1));
        assertEquals(dimensions, config.getDimensions());
        // The result is equal but not the same object, so Config returns a copy.
        assertNotSame(dimensions, config.getDimensions());
        assertEquals(4000, ((Timeout) config.getTimeout()).getTimeout());

        DimensionsSpec spec = (DimensionsSpec) dimensions.toSpec();
        assertEquals(8, spec.getWidth());
        assertEquals(6, spec.getHeight());
        assertEquals(250, ((TimeoutSpec) new Timeout(250).toSpec()).getTimeout());
    }

    @Test
    public void rawBytesRoundTrip() throws Exception {
        Timeout timeout = new Timeout();
        timeout.setLength(2);
        // Two bytes from offset 1 of {0,3,4} give {3,4}.
        assertEquals(2, timeout.encode(new byte[] {0, 3, 4}, 1));
        assertArrayEquals(new byte[] {3, 4}, timeout.toBytes());
        byte[] copy = new byte[2];
        // The single-argument copyTo writes from index 0 of the target.
        assertEquals(2, timeout.copyTo(copy));
        assertArrayEquals(new byte[] {3, 4}, copy);

        Dimensions dimensions = new Dimensions();
        dimensions.setLength(1);
        // The single-argument encode reads from index 0 of the buffer.
        dimensions.encode(new byte[] {7});
        assertArrayEquals(new byte[] {7}, dimensions.toBytes());
    }
}
