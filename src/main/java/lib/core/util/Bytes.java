/*
 * Copies a bounds-checked slice of a byte array into a new array; a bad range throws
 * BytesException naming start+length.
 */
package lib.core.util;

public class Bytes {

    /**
     * @return a copy of length bytes of buf from start.
     * @throws BytesException if the range is not inside buf
     */
    public static byte[] extract(final byte[] buf, final int start, final int length) throws BytesException {
        // Testing start > buf.length - length keeps the sum from overflowing int. For example,
        // start 2 and length 1 in 2 bytes fail, because 2 > 1.
        if (buf == null || start < 0 || length < 0 || start > buf.length - length) {
            throw new BytesException(start + "+" + length);
        }
        final byte[] copy = new byte[length];
        System.arraycopy(buf, start, copy, 0, length);
        return copy;
    }
}
