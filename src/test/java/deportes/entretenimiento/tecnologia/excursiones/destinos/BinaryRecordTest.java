/*
 * Checks that BinaryRecord decodes a set number of bytes from an offset, copies them out, compares
 * and clones by content, and rejects a buffer it cannot read from.
 */
package deportes.entretenimiento.tecnologia.excursiones.destinos;

import static org.junit.Assert.*;

import lib.core.codec.EncodingException;
import lib.core.store.record.description.BasicDescription;

import org.junit.Test;

public class BinaryRecordTest {

    @Test
    public void roundTripsItsBytesAtAnOffset() throws Exception {
        BinaryRecord record = new BinaryRecord("scores");
        record.setLength(2);
        // Length 2 from offset 1 of {0,5,6,0} takes 5,6 and returns the count.
        assertEquals(2, record.encode(new byte[] {0, 5, 6, 0}, 1));
        assertArrayEquals(new byte[] {5, 6}, record.toBytes());
        byte[] copy = new byte[3];
        // copyTo writes from index 1 of a 3-byte array, leaving index 0 at 0.
        assertEquals(2, record.copyTo(copy, 1));
        assertArrayEquals(new byte[] {0, 5, 6}, copy);
        assertEquals("scores", ((BasicDescription) record.toRecord()).getName());
        BinaryRecord clone = (BinaryRecord) record.clone();
        assertEquals(record, clone);
        assertNotSame(record, clone);
        assertFalse(new BinaryRecord().equals(record));
        // Two records that never decoded anything are equal, while a record holding bytes differs
        // from an empty one.
        assertEquals(new BinaryRecord(), new BinaryRecord());
    }

    @Test
    public void refusesANullBufferAndAStartOutsideIt() {
        BinaryRecord record = new BinaryRecord("scores");
        for (byte[] buf : new byte[][] {null, new byte[2]}) {
            try {
                // Both a null buffer and start 2 in a 2-byte buffer are expected to throw.
                record.encode(buf, 2);
                fail();
            } catch (EncodingException expected) {
            }
        }
    }
}
