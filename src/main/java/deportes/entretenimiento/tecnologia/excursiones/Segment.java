/*
 * Holds an optional child entry followed by a run of raw bytes whose length is set separately.
 * encodeInto walks a buffer: the child handles its part first, then the next length bytes are
 * captured. writeEncoded replays the child and those captured bytes. getEncoded sizes a buffer
 * from getLength, fills it through writeEncoded and trims it. buildParams wraps the child's value,
 * or nothing, in SimpleParameters.
 */
package deportes.entretenimiento.tecnologia.excursiones;

import framework.base.bytes.ByteArrays;
import framework.base.bytes.ByteRangeException;
import framework.base.codec.EncodingException;
import framework.base.logging.Logging;
import framework.base.params.ParameterException;
import framework.base.params.impl.Parameters;
import framework.base.params.impl.SimpleParameters;
import framework.base.params.model.ModelException;
import framework.base.params.model.entry.Entry;
import framework.base.params.spec.KeySpec;

/** A segment with an optional child entry followed by a block of
    raw bytes of a set length.
 */
public class Segment implements KeySpec
{
    /**
     * May be null, and every method checks for that before using it.
     */
    private Entry child = null;
    private int length = 0;
    /**
     * Bytes captured by the last encodeInto; this stays empty until then, whatever length says.
     */
    private byte[] encoded = new byte[0];
    
    public Segment()
    {
        this( null );
    }
    
    /** This Segment will have child as its child */
    public Segment( final Entry child )
    {
        setChild( child );
    }

    /** This Segment will have child as its child */
    public void setChild( final Entry child )
    {
        this.child = child;
    }

    public Entry getChild() { return child; }

    public Parameters buildParams() throws ParameterException
    {
        Parameters result = null;
        
        // With no child, the result is a SimpleParameters built with no arguments rather than an
        // error.
        if ( getChild() == null ) {
            result = new SimpleParameters();
        } else {
            try {
                result = new SimpleParameters( getChild().getValue() );
            } catch ( ModelException ace ) {
                throw new ParameterException( strings[1], ace );
            } catch ( ClassCastException cce ) {
                throw new ParameterException( strings[2], cce );
            }
        }
        
        return result;
    }
        
    public void setLength( int length )
    {
        this.length = length;
    }
    
    public int getLength()
    {
        int result = 0;
        result += length;
        if ( getChild() != null ) result += getChild().getLength();
        return result;
    }
    
    /**
     * Only the children are compared; length and captured bytes are ignored, and any object that
     * is not a Segment gives false.
     */
    public boolean equals( Object obj )
    {
        boolean result = false;
        
        if ( obj == null ) return false;
        
        try {
            final Segment s = (Segment)obj;
            
            result
                = getChild() == null
                ? s.getChild() == null
                : getChild().equals( s.getChild() );
            
        } catch ( ClassCastException cce ) {
            result = false;
        }
        
        return result;
    }
    
    /**
     * The child goes first, then the length bytes following it are copied into encoded. For
     * example, a 5-byte child, length 3 and offset 10 copy target[15..17] and return 8.
     */
    public int encodeInto( byte[] target, final int offset ) throws EncodingException{
        
        int written = 0;
        
        if (getChild() != null) written += getChild().encodeInto(target, offset + written);
        
        try {
            // A span past the array end raises ByteRangeException, which is rethrown as an
            // EncodingException with its text.
            encoded = ByteArrays.copyRange( target, offset + written, length );
        } catch ( ByteRangeException ve ) {
            throw new EncodingException( strings[0] + ve.toString() );
        }
        
        written += length;
        
        return written;
    }
    
    public int encodeInto( byte[] target ) throws EncodingException {
        return encodeInto( target, 0 );
    }
    
    public int writeEncoded( byte[] target, final int offset ) throws EncodingException {
        int written = 0;
        
        if ( getChild() != null ) written += getChild().writeEncoded( target, offset + written );
        
        try {
            // Counts the captured array's size, not length, so a setLength without a later
            // encodeInto changes nothing written.
            System.arraycopy( encoded, 0, target, offset + written, encoded.length );
            written += encoded.length;
        } catch ( Exception e ) {
            throw new EncodingException( strings[4] + e.toString() );
        }
        
        return written;
    }
    
    public int writeEncoded( byte[] target ) throws EncodingException {
        return writeEncoded( target, 0 );
    }
    
    public byte[] getEncoded() throws EncodingException {
        byte[] returnBuffer;
        int i, l;
        // A 5-byte child and length 3 give an 8-byte buffer, but if encodeInto never ran only 5
        // bytes are written and the result is trimmed to them.
        l = getLength();
        // Zero length returns early without calling writeEncoded.
        if ( l == 0 )
            return new byte[0];
        byte[] hugeBuffer = new byte[l];
        i = writeEncoded( hugeBuffer );
        if ( i < hugeBuffer.length ) {
            returnBuffer = new byte[i];
            System.arraycopy( hugeBuffer, 0, returnBuffer, 0, i );
        } else
            returnBuffer = hugeBuffer;
        return returnBuffer;
    }
    
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the child is cloned separately while the
            // encoded array stays shared.
            Segment a=(Segment)super.clone();
            if ( getChild() != null ) a.setChild( (Entry)getChild().clone() ) ;
            return a;
        } catch ( CloneNotSupportedException e ) {
            Logging.getInstance().getLogger().withSource( getClass().getName() ).error( strings[3] ) ;
            return null;
        }
    }

    /** Removes the XOR mask from an embedded message text. */
    private static String unmask( String masked ) {
        // Each character is XORed with one of five values picked by its position modulo 5, then
        // interned.
        char[] chars = masked.toCharArray();
        for ( int i = 0; i < chars.length; i++ ) {
            int mask;
            switch ( i % 5 ) {
                case 0: mask = 19; break;
                case 1: mask = 94; break;
                case 2: mask = 105; break;
                case 3: mask = 6; break;
                default: mask = 107; break;
            }
            chars[i] = (char) ( chars[i] ^ mask );
        }
        return new String( chars ).intern();
    }

    /**
     * Index 0 serves encodeInto, 1 and 2 buildParams, 3 clone and 4 writeEncoded.
     */
    private static String[] strings = new String[]{
        unmask( "" ),
        unmask( "" ),
        unmask( "" ),
        unmask( "" ),
        unmask( "" )};
}
