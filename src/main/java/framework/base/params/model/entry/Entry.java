/*
 * A fixed-length field that takes its bytes from a buffer and writes them back out. encodeInto
 * copies exactly length bytes from an offset and returns how many it used, so a caller can step
 * through a buffer. writeEncoded copies the held bytes into a target. Until encodeInto succeeds,
 * the held bytes are empty, so writeEncoded writes nothing and getValue wraps an empty array.
 */
package framework.base.params.model.entry;

import framework.base.bytes.ByteArrays;
import framework.base.bytes.ByteRangeException;
import framework.base.codec.EncodingException;
import framework.base.params.model.ModelException;
import framework.base.params.model.value.Value;

import java.util.Arrays;

/** An entry of a set length: decoding takes that many bytes. */
public class Entry implements Cloneable
{
    private int length;
    private byte[] encoded = new byte[0];
    
    public Entry( final int length )
    {
        this.length = length;
    }
    
    public int getLength() { return length; }
    
    public Value getValue() throws ModelException {
        return new Value( encoded );
    }
    
    public int encodeInto( byte[] source, final int offset ) throws EncodingException {
        try {
            // encoded is assigned only after copyRange returns, so a range error leaves the
            // previously held bytes in place.
            encoded = ByteArrays.copyRange( source, offset, length );
        } catch ( ByteRangeException e ) {
            throw new EncodingException( e.toString() );
        }
        // Returns length rather than encoded.length; the two match once the copy has succeeded.
        return length;
    }
    
    public int writeEncoded( byte[] target, final int offset ) throws EncodingException {
        try {
            System.arraycopy( encoded, 0, target, offset, encoded.length );
        } catch ( Exception e ) {
            throw new EncodingException( e.toString() );
        }
        // Returns the number of bytes held, which is 0 before any successful encodeInto, whatever
        // length is.
        return encoded.length;
    }
    
    public boolean equals( Object obj )
    {
        // Only the held bytes are compared, so two entries of different lengths that have never
        // decoded anything are equal.
        return obj instanceof Entry && Arrays.equals( encoded, ((Entry)obj).encoded );
    }
    
    public Object clone() {
        try {
            return super.clone();
        } catch ( CloneNotSupportedException e ) {
            return null;
        }
    }
}
