/*
 * Copies a bounds-checked slice of a byte array into a new array; a bad range throws
 * ByteRangeException with the range in its message.
 */
package framework.base.bytes;

public class ByteArrays
{
    /** A copy of length bytes of source from offset. */
    public static byte[] copyRange( byte[] source, final int offset, final int length ) throws ByteRangeException {
        // Comparing against source.length - length keeps offset + length from overflowing int. For
        // example, offset 5 and length 3 in 7 bytes fail, because 5 > 4.
        if ( source == null || offset < 0 || length < 0 || offset > source.length - length )
            throw new ByteRangeException( offset + "+" + length );
        
        byte[] copy = new byte[length];
        System.arraycopy( source, offset, copy, 0, length );
        return copy;
    }
}
