/*
 * Holds a named record whose payload is a raw byte slice of a configured length. The length must
 * be set first, because encode pulls exactly that many bytes from a buffer at an offset into data.
 * copyTo writes data back out, and toBytes builds an array of at most length bytes from it. The
 * name alone drives equality, the Description built by toRecord and the deep part of clone, while
 * length and data take no part in them.
 */
package deportes.entretenimiento.tecnologia.excursiones.destinos;

import lib.core.codec.EncodingException;
import lib.core.logging.LogManager;
import lib.core.store.record.RecordException;
import lib.core.store.record.description.BasicDescription;
import lib.core.store.record.description.Description;
import lib.core.store.record.model.DataRecord;
import lib.core.util.Bytes;
import lib.core.util.BytesException;

/**
 * Representa un registro binario general.
 */
public class BinaryRecord implements DataRecord {


    private String name = null;
    private int length = 0;
    private byte[] data = new byte[0];

    /**
     * Constructor vacío para un BinaryRecord
     */
    public BinaryRecord() {
        // Leaves the name null, so toRecord later takes the no-argument BasicDescription path and
        // equals treats this record as equal to any other unnamed BinaryRecord.
        this(null);
    }

    /**
     * contructor publico de una objecto binary record
     * @param name nombre del objecto
     * */
    public BinaryRecord(final String name) {
        super();
        this.name = name;
    }

    /**
     *  Obtiene el nombre del registro binario .
     * @return nombre del objecto
     */
    public String getName() {
        return this.name;
    }

    /**
     * Establezca el nombre asociado a este registro.<p>
     * @param name el nombre del registro
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return la representación del registro como una descripción
     * @throws RecordException si la descripción no se puede crear
     */
    public Description toRecord() throws RecordException {
        // Picks the BasicDescription constructor by whether a name is set, so a null name never
        // reaches the named constructor.
        Description description = null;
        if (this.getName() != null) {
            description = new BasicDescription(this.getName());
        } else {
            description = new BasicDescription();
        }
        return description;
    }

    /**
     * @param length the new length.
     */
    public void setLength(final int length) {
        this.length = length;
    }

    /**
     * @return the current length.
     */
    public int getLength() {
        return this.length;
    }

    /**
     * Compares only the names through Objects.equals, so two records with different data or length
     * are equal when their names match, and two null names are equal. Anything that is not a
     * BinaryRecord (or a subclass) fails the cast and gives false.
     */
    public boolean equals(final Object other) {
        boolean equal = false;
        if (other == null) {
            equal = false;
        } else {
            try {
                final BinaryRecord otherRecord = (BinaryRecord) other;
                equal = java.util.Objects.equals(this.getName(), otherRecord.getName());
            } catch (java.lang.ClassCastException cce) {
                equal = false;
            }
        }
        return equal;
    }

    /**
     * Rejects a null buffer and any start outside 0 to buf.length - 1 before reading. An empty
     * buffer is therefore always refused, even when length is 0. It then replaces data with the
     * length bytes that Bytes.extract yields from start and returns length as the count consumed.
     * For example, length 3 and start 2 on a 10-byte buffer reads positions 2 to 4 and returns 3.
     * A BytesException from the extract is rethrown as an EncodingException.
     */
    public int encode(final byte[] buf, final int start) throws EncodingException {
        if (buf == null) {
            throw new EncodingException(strings[2]);
        }
        if (start >= buf.length || start < 0) {
            throw new EncodingException(strings[4] + start + strings[3]
                    + buf.length);
        }
        int used = 0;
        try {
            this.data = Bytes.extract(buf, start + used, this.length);
            used += this.length;

        } catch (BytesException e) {

            throw new EncodingException(strings[5]
                    + e.toString());
        }
        return used;
    }

    /**
     * Lee los datos de este registro desde el buffer proporcionado.
     *
     * @param buf el buffer
     * @return El número de bytes usados.
     * @throws EncodingException si la lectura de los datos falla
     */
    public int encode(final byte[] buf) throws EncodingException {
        return this.encode(buf, 0);
    }

    /**
     * Applies the same null and offset checks as encode, then writes all of data, not length
     * bytes, into buf at start and returns data.length. If data does not fit, for example 4 bytes
     * at start 3 in a 6-byte buffer, System.arraycopy throws, and the catch of any Exception turns
     * that into an EncodingException.
     */
    public int copyTo(final byte[] buf, final int start) throws EncodingException {
        if (buf == null) {
            throw new EncodingException(strings[2]);
        }
        if (start >= buf.length || start < 0) {
            throw new EncodingException(strings[4] + start + strings[3]
                    + buf.length);
        }
        int used = 0;
        try {

            System.arraycopy(this.data, 0, buf, start + used,
                    this.data.length);
            used += this.data.length;
        } catch (Exception e) {
            throw new EncodingException(strings[1]
                    + e.toString());
        }
        return used;
    }

    /**
     * @param buf la matriz donde se copian los datos del registro
     * @return el número de bytes copiados en el buffer suministrado
     * @throws EncodingException si la copia de los datos del registro falla.
     */
    public int copyTo(final byte[] buf) throws EncodingException {
        return this.copyTo(buf, 0);
    }

    /**
     * Sizes the result by length rather than by data. Length 0 returns an empty array without
     * touching data. Otherwise, if data is shorter than length, the copy is trimmed: length 5 with
     * 3 bytes of data gives a 3-byte array. Data longer than length makes copyTo throw an
     * EncodingException.
     */
    public byte[] toBytes() throws EncodingException {
        byte[] buf = null;
        int copied = 0;
        final int size = this.getLength();
        if (size == 0) {
            buf = new byte[0];
        } else {
            buf = new byte[size];
            copied = this.copyTo(buf, 0);
            if (copied < buf.length) {
                final byte[] used_buf = new byte[copied];
                System.arraycopy(buf, 0, used_buf, 0, copied);
                buf = used_buf;
            }
        }
        return buf;
    }

    /**
     * Object.clone copies the fields shallowly, so the clone shares the data array with this
     * record; only the name is replaced by a new String. If cloning is refused, the failure is
     * logged with the first message text and null is returned.
     */
    public Object clone() {
        BinaryRecord my_clone = null;
        try {
            my_clone = (BinaryRecord) super.clone();
            if (this.getName() != null) {
                my_clone.setName(new String(this.getName()));
            }
        } catch (java.lang.CloneNotSupportedException cnse) {
            LogManager.getInstance().getFactory().getLogger(getClass().getName()).error(
                    strings[0]);
            return null;
        }
        return my_clone;
    }
    /**
     * Message texts used by the exception paths above: index 0 for the clone log, 1 for a failed
     * copy, 2 for a null buffer, 4 and 3 around the offset and buffer length in the range message,
     * and 5 for a failed read.
     */
    private static final String[] strings;

    // Descifra las cadenas con una clave XOR de cinco valores.
    static {
        String[] strs = new String[6];
        char[] cs;
        int j;
        char c;
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 8;
                    break;
                case 1:
                    c = 27;
                    break;
                case 2:
                    c = 39;
                    break;
                case 3:
                    c = 23;
                    break;
                default:
                    c = 25;
                    break;
            }
            cs[j] ^= c;
        }
        strs[0] = new String(cs).intern();
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 8;
                    break;
                case 1:
                    c = 27;
                    break;
                case 2:
                    c = 39;
                    break;
                case 3:
                    c = 23;
                    break;
                default:
                    c = 25;
                    break;
            }
            cs[j] ^= c;
        }
        strs[1] = new String(cs).intern();
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 8;
                    break;
                case 1:
                    c = 27;
                    break;
                case 2:
                    c = 39;
                    break;
                case 3:
                    c = 23;
                    break;
                default:
                    c = 25;
                    break;
            }
            cs[j] ^= c;
        }
        strs[2] = new String(cs).intern();
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 8;
                    break;
                case 1:
                    c = 27;
                    break;
                case 2:
                    c = 39;
                    break;
                case 3:
                    c = 23;
                    break;
                default:
                    c = 25;
                    break;
            }
            cs[j] ^= c;
        }
        strs[3] = new String(cs).intern();
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 8;
                    break;
                case 1:
                    c = 27;
                    break;
                case 2:
                    c = 39;
                    break;
                case 3:
                    c = 23;
                    break;
                default:
                    c = 25;
                    break;
            }
            cs[j] ^= c;
        }
        strs[4] = new String(cs).intern();
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 8;
                    break;
                case 1:
                    c = 27;
                    break;
                case 2:
                    c = 39;
                    break;
                case 3:
                    c = 23;
                    break;
                default:
                    c = 25;
                    break;
            }
            cs[j] ^= c;
        }
        strs[5] = new String(cs).intern();
        strings = strs;
    }
}
