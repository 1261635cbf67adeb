/*
 * Pairs a width and a height as a dimensions setting and also carries a raw byte payload of a
 * configured length. It uses the same read and write steps as the other records: encode pulls
 * length bytes from a buffer, copyTo writes the payload out, and toBytes returns at most length
 * bytes of it. Equality and toSpec look only at width and height, never at length or data. Unlike
 * BinaryRecord, encode and copyTo do not check the buffer or offset first, so bad arguments only
 * show up through the failures of the underlying copy calls.
 */
package deportes.entretenimiento.tecnologia.mundo;

import lib.core.codec.EncodingException;
import lib.core.config.setting.DimensionsSetting;
import lib.core.config.spec.DimensionsSpec;
import lib.core.config.spec.Spec;
import lib.core.util.Bytes;
import lib.core.util.BytesException;

public class Dimensions implements DimensionsSetting {

    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    /**
     * These defaults give the no-argument constructor width 4 and height 0.
     */
    private static final int DEFAULT_WIDTH = 4;
    private static final int DEFAULT_HEIGHT = 0;
    private int width;
    private int height;
    private int length = 0;
    private byte[] data = new byte[0];

    /**
     * Chains through Dimensions(4) to Dimensions(4, 0), so every constructor ends in the
     * two-argument one.
     */
    public Dimensions() {
        this(DEFAULT_WIDTH);
    }

    public Dimensions(final int width) {
        this(width, DEFAULT_HEIGHT);
    }

    public Dimensions(final int width, final int height) {
        super();
        this.setWidth(width);
        this.setHeight(height);
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    /**
     * Compares width and height only, so two instances with different payloads or lengths are
     * still equal. A null or a non-Dimensions argument gives false, the latter through the caught
     * ClassCastException.
     */
    public boolean equals(final Object other) {
        try {
            if (other == null) {
                return false;
            }
            Dimensions r = (Dimensions) other;
            return this.getWidth() == r.getWidth()
                    && this.getHeight() == r.getHeight();
        } catch (java.lang.ClassCastException cce) {
            return false;
        }
    }

    /**
     * Builds the spec from the current width and height, so a later setter call does not change a
     * spec already returned.
     */
    public Spec toSpec() {
        return new DimensionsSpec(this.width, this.height);
    }

    /**
     * @param length la nueva longitud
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
     * Replaces data with the length bytes that Bytes.extract gives from start, and returns length
     * as the number of bytes consumed. For example, length 2 at start 1 reads positions 1 and 2
     * and returns 2. Only a BytesException is turned into an EncodingException here; no null or
     * range check runs before the extract.
     */
    public int encode(final byte[] buf, final int start) throws EncodingException {
        int used = 0;
        try {
            this.data = Bytes.extract(buf, start + used, this.length);
            used += this.length;
        } catch (BytesException e) {
            throw new EncodingException(strings[1] + e.toString());
        }

        return used;
    }

    public int encode(final byte[] buf) throws EncodingException {
        return this.encode(buf, 0);
    }

    /**
     * Writes all of data at start and returns data.length. Any exception, including a null buffer
     * or an overrun such as 3 bytes at start 2 in a 4-byte buffer, is rethrown as an
     * EncodingException.
     */
    public int copyTo(final byte[] buf, final int start) throws EncodingException {
        int used = 0;
        try {
            System.arraycopy(this.data, 0, buf, start + used,
                    this.data.length);
            used += this.data.length;
        } catch (Exception e) {
            throw new EncodingException(strings[0] + e.toString());
        }
        return used;
    }

    public int copyTo(final byte[] buf) throws EncodingException {
        return this.copyTo(buf, 0);
    }

    /**
     * Allocates length bytes and trims the result to what copyTo wrote: length 6 with a 2-byte
     * payload returns 2 bytes. Length 0 returns an empty array, and a payload longer than length
     * makes copyTo fail.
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
     * Returns a shallow copy, so the clone shares the data array. Config relies on this method to
     * hand out copies; it returns null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            return null;
        }
    }
    /**
     * Message prefixes: index 0 for a failed copy in copyTo, 1 for a failed read in encode.
     */
    private static final String[] strings;

    // Descifra las cadenas con una clave XOR de cinco valores.
    static {
        String[] strs = new String[2];
        char[] cs;
        int j;
        char c;
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 54;
                    break;
                case 1:
                    c = 38;
                    break;
                case 2:
                    c = 20;
                    break;
                case 3:
                    c = 51;
                    break;
                default:
                    c = 18;
                    break;
            }
            cs[j] ^= c;
        }
        strs[0] = new String(cs).intern();
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 54;
                    break;
                case 1:
                    c = 38;
                    break;
                case 2:
                    c = 20;
                    break;
                case 3:
                    c = 51;
                    break;
                default:
                    c = 18;
                    break;
            }
            cs[j] ^= c;
        }
        strs[1] = new String(cs).intern();
        strings = strs;
    }
}
