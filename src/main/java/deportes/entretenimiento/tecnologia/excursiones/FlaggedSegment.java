/*
 * Extends Segment with a second child entry, two flags and trailing extra bytes, laid out as first
 * child, second child, then extra bytes. encodeInto walks that layout over a buffer and records
 * the extra bytes. writeEncoded later writes everything back in the same order, so encodeInto must
 * run before the extra bytes appear in any output. buildParams, getLength, equals and clone each
 * add the second child to what Segment already handles.
 */
package deportes.entretenimiento.tecnologia.excursiones;

import framework.base.bytes.ByteArrays;
import framework.base.bytes.ByteRangeException;
import framework.base.codec.EncodingException;
import framework.base.params.ParameterException;
import framework.base.params.impl.FlaggedParameters;
import framework.base.params.impl.Parameters;
import framework.base.params.model.ModelException;
import framework.base.params.model.entry.Entry;
import framework.base.params.model.value.Value;
import framework.base.params.spec.DigestSpec;

/** A segment with a second child entry, two flags and a block of
    extra raw bytes after the second child.
 */
public class FlaggedSegment extends Segment implements DigestSpec
{
    /**
     * When null, buildParams reuses the first child's value, and length and encoding skip it.
     */
    private Entry secondChild = null;
    private boolean critical = false;
    private boolean optional = false;
    /**
     * Set through setLength, which overrides Segment's, so Segment's own length stays zero for
     * this class.
     */
    private int extraLength = 0;
    /**
     * Captured by the last encodeInto and empty until then.
     */
    private byte[] extraEncoded = new byte[0];
    
    /**
     * Both children null, both flags false.
     */
    public FlaggedSegment()
    {
        this( null, null );
    }
    
    
    public FlaggedSegment( final Entry child, final Entry secondEntry)
    {
        this( child, secondEntry, false, false );
    }
    
    public FlaggedSegment( final Entry child, final Entry secondEntry, boolean critical, boolean optional)
    {
        super( child );
        
        setSecondChild( secondEntry );
        setCritical( critical );
        setOptional( optional );
    }
    
    public void setSecondChild( final Entry secondEntry ) {
        secondChild = secondEntry;
    }
    public Entry getSecondChild() { return  secondChild; }
    
    public void setCritical( boolean critical ) {
        this.critical = critical;
    }
    public boolean getCritical() {
        return critical;
    }
    
    public void setOptional( boolean optional ) {
        this.optional = optional;
    }
    public boolean getOptional() {
        return optional;
    }
    
    public Parameters buildParams() throws ParameterException
    {
        // A ModelException keeps its cause inside the ParameterException; a ClassCastException
        // does not.
        try {
            Value firstParam
                = super.getChild().getValue();
            
            // without a second child the first value is used for both
            Value secondParam
                = firstParam;
            
            if ( getSecondChild() != null ) secondParam
                = getSecondChild().getValue();
            
            return new FlaggedParameters( firstParam, secondParam, getCritical(), getOptional() );
            
        } catch ( ModelException ace ) {
            throw new ParameterException( strings[2], ace );
        } catch ( ClassCastException cce ) {
            throw new ParameterException( strings[3] );
        }
    }
    
    /**
     * Compares both children, with null matching only null, and both flags; extra length and
     * captured bytes are ignored, and any object that is not a FlaggedSegment yields false.
     */
    public boolean equals( Object obj )
    {
        boolean result = false;
        
        if ( obj == null ) return false;
        
        try {
            final FlaggedSegment s = (FlaggedSegment)obj;
            
            result
                = entriesEqual( getChild(),s.getChild() )
                && entriesEqual( getSecondChild(), s.getSecondChild() )
                && getCritical() == s.getCritical() && getOptional() == s.getOptional();
            
        } catch ( ClassCastException cce ) {
            result = false;
        }
        
        return result;
    }
    
    private boolean entriesEqual( Entry entry1, Entry entry2 ) {
        if ( entry1 == null || entry2 == null )
            return entry1 == entry2;
        
        return entry1.equals( entry2 );
    }
    
    /** extra length beyond the total length of
        children
     */
    public void setLength( int length ) {
        extraLength = length;
    }
    
    /**
     * With a 4-byte first child, a 6-byte second child and setLength(3), this gives 4 + 3 + 6 =
     * 13.
     */
    public int getLength() {
        int result = super.getLength();
        result += extraLength;
        
        if ( getSecondChild() != null ) result +=getSecondChild().getLength() ;
        return result;
    }
    
    public int encodeInto( byte[] target, final int offset ) throws EncodingException {
        
        // Segment's own length is zero here, so this call only handles the first child.
        int written = super.encodeInto( target, offset );
        
        if ( getSecondChild() != null ) written += getSecondChild().encodeInto( target, offset + written );
        
        try {
            // With offset 10, children of 4 and 6 bytes and extraLength 3, this takes
            // target[20..22]; a span past the array end becomes an EncodingException.
            extraEncoded = ByteArrays.copyRange( target, offset + written, extraLength );
            written += extraLength;
        } catch ( ByteRangeException ve ) {
            throw new EncodingException( strings[1] + ve.toString() );
        }
        
        return written;
    }
    
    public int writeEncoded( byte[] target, final int offset ) throws EncodingException {
        // Same order as encodeInto: first child, second child, extra bytes.
        int written = super.writeEncoded( target, offset );
        
        if ( getSecondChild() != null ) written += getSecondChild().writeEncoded( target, offset + written );
        
        try {
            // Writes however many bytes were captured, which is zero if encodeInto never ran.
            System.arraycopy( extraEncoded, 0, target, offset + written, extraEncoded.length );
            written += extraEncoded.length;
        } catch ( Exception e ) {
            throw new EncodingException( strings[0] + e.toString() );
        }
        
        return written;
    }
    
    public Object clone() {
        // Segment.clone deep-copies the first child; this copies the second one.
        final FlaggedSegment a=(FlaggedSegment)super.clone();
        if ( getSecondChild() != null ) a.setSecondChild( (Entry)getSecondChild().clone() ) ;
        return a;
    }

    /** Removes the XOR mask from an embedded message text. */
    private static String unmask( String masked ) {
        // Each character is XORed with one of five values chosen by its position modulo 5, and the
        // result is interned.
        char[] chars = masked.toCharArray();
        for ( int i = 0; i < chars.length; i++ ) {
            int mask;
            switch ( i % 5 ) {
                case 0: mask = 86; break;
                case 1: mask = 102; break;
                case 2: mask = 114; break;
                case 3: mask = 4; break;
                default: mask = 72; break;
            }
            chars[i] = (char) ( chars[i] ^ mask );
        }
        return new String( chars ).intern();
    }

    /**
     * Indexes 0 to 3 serve writeEncoded, encodeInto and the two buildParams failures.
     */
    private static String[] strings = new String[]{
        unmask( "" ),
        unmask( "" ),
        unmask( "" ),
        unmask( "" )};
}
