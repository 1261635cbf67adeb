/*
 * Decodes Segment and FlaggedSegment from byte buffers, where the child entries take their bytes
 * first and the segment's own block of setLength bytes follows. It also checks that ParameterSet's
 * getters return copies or defaults.
 */
package deportes.entretenimiento.tecnologia.excursiones;

import static org.junit.Assert.*;

import framework.base.codec.EncodingException;
import framework.base.params.impl.FlaggedParameters;
import framework.base.params.impl.SimpleParameters;
import framework.base.params.model.entry.Entry;

import org.junit.Test;

/** The parameter set, Segment and FlaggedSegment. */
public class SegmentTest
{
    @Test
    public void parameterSetHandsOutCopiesOrDefaults() throws Exception {
        // The test expects equal but distinct objects on each read, and a fresh default for a spec
        // that was never set.
        ParameterSet set = new ParameterSet();
        EncodingSettings stored = new EncodingSettings();
        stored.setChild( new Entry( 1 ) );
        // The child is one byte long, so the single-argument encodeInto decodes the array {7} from
        // its start.
        stored.encodeInto( new byte[] { 7 } );
        set.setEncodingSpec( stored );
        
        assertEquals( stored, set.getEncodingSpec() );
        assertNotSame( stored, set.getEncodingSpec() );
        assertTrue( set.getCipherSpec() instanceof CipherSettings );
        // Two reads give two objects, so even an unset spec is built anew each time.
        assertNotSame( set.getDigestSpec(), set.getDigestSpec() );
    }
    
    @Test
    public void segmentDecodesChildAndRawBlockAtAnOffset() throws Exception {
        byte[] buffer = { 9, 1, 2, 3, 4, 5, 9 };
        // The child takes 2 bytes and the block takes 3. From offset 1 of {9,1,2,3,4,5,9}, the
        // child gets 1,2 and the block gets 3,4,5, the call returns 5, and the trailing 9 is left.
        Segment segment = new Segment( new Entry( 2 ) );
        segment.setLength( 3 );
        
        assertEquals( 5, segment.encodeInto( buffer, 1 ) );
        assertArrayEquals( new byte[] { 1, 2, 3, 4, 5 }, segment.getEncoded() );
        // buildParams exposes only the child's bytes, not the block.
        assertArrayEquals( new byte[] { 1, 2 }, ((SimpleParameters)segment.buildParams()).getValue().getBytes() );
        try {
            // From offset 3 the child takes 3,4, and the block would need indices 5 to 7, past the
            // end of the 7-byte buffer.
            segment.encodeInto( buffer, 3 );
            fail();
        } catch ( EncodingException expected ) {
        }
        // A segment without a child gives parameters with a null value.
        assertNull( ((SimpleParameters)new Segment().buildParams()).getValue() );
    }
    
    @Test
    public void flaggedSegmentRoundTripsBothChildrenAndTheExtraBlock() throws Exception {
        byte[] buffer = { 1, 2, 3, 4, 5 };
        // Children of 1 and 2 bytes plus a 2-byte block take the whole 5-byte buffer: 1, then 2,3,
        // then 4,5.
        FlaggedSegment segment = new FlaggedSegment( new Entry( 1 ), new Entry( 2 ), true, false );
        segment.setLength( 2 );
        
        assertEquals( 5, segment.encodeInto( buffer, 0 ) );
        assertArrayEquals( buffer, segment.getEncoded() );
        FlaggedParameters params = (FlaggedParameters)segment.buildParams();
        assertArrayEquals( new byte[] { 1 }, params.getFirstValue().getBytes() );
        assertArrayEquals( new byte[] { 2, 3 }, params.getSecondValue().getBytes() );
        // The flags pass through from the constructor unchanged.
        assertTrue( params.getCritical() );
        assertFalse( params.getOptional() );
        
        // With a null second child, the test expects the one decoded value to fill both slots as
        // the same object.
        FlaggedSegment single = new FlaggedSegment( new Entry( 1 ), null );
        single.encodeInto( new byte[] { 7 }, 0 );
        params = (FlaggedParameters)single.buildParams();
        assertSame( params.getFirstValue(), params.getSecondValue() );
    }
}
