/*
 * Holds one optional specification per kind, and each getter returns a clone of the stored spec
 * or, when none is set, a new default. A single shared instance is built when the class loads and
 * handed out by getInstance, though the public constructor allows others.
 */
package deportes.entretenimiento.tecnologia.excursiones;

import framework.base.params.spec.CipherSpec;
import framework.base.params.spec.DecodingSpec;
import framework.base.params.spec.DigestSpec;
import framework.base.params.spec.EncodingSpec;
import framework.base.params.spec.KeySpec;
import framework.base.params.spec.SignatureSpec;

/** A set of parameter specifications. Each getter hands out a copy of the
    stored specification, or a fresh default one if none has been set. */
public class ParameterSet implements framework.base.params.spec.ParameterFactory
{
        
    /**
     * A null field means unset. Setters store the caller's object itself, so later changes by the
     * caller show up in future clones, and setting null brings back the default.
     */
    private EncodingSettings encodingSpec;
    private DecodingSettings decodingSpec;
    private SignatureSettings signatureSpec;
    private Segment keySpec;
    private FlaggedSegment digestSpec;
    private CipherSettings cipherSpec;
    
    public EncodingSpec getEncodingSpec() {
        if ( encodingSpec != null ) return (EncodingSettings)encodingSpec.clone();
        else return new EncodingSettings();
    }
    
    public void setEncodingSpec( EncodingSettings encodingSpec )
    {
        this.encodingSpec = encodingSpec;
    }
    
    public DecodingSpec getDecodingSpec() {
        if ( decodingSpec != null ) return (DecodingSettings)decodingSpec.clone();
        else return new DecodingSettings();
    }
    
    public void setDecodingSpec( DecodingSettings decodingSpec )
    {
        this.decodingSpec = decodingSpec;
    }
    
    public SignatureSpec getSignatureSpec() {
        if ( signatureSpec != null ) return (SignatureSettings)signatureSpec.clone();
        else return new SignatureSettings();
    }
    
    public void setSignatureSpec( SignatureSettings signatureSpec )
    {
        this.signatureSpec = signatureSpec;
    }
    
    public KeySpec getKeySpec() {
        // The default is a Segment with no child and length zero.
        if ( keySpec != null ) return (Segment)keySpec.clone();
        else return new Segment();
    }
    
    public void setKeySpec( Segment keySpec )
    {
        this.keySpec = keySpec;
    }
    
    public DigestSpec getDigestSpec() {
        // An unset digest spec yields a FlaggedSegment with no children and both flags false.
        if ( digestSpec != null ) return (FlaggedSegment)digestSpec.clone();
        else return new FlaggedSegment();
    }
    
    public void setDigestSpec( FlaggedSegment digestSpec )
    {
        this.digestSpec = digestSpec;
    }
    
    public CipherSpec getCipherSpec() {
        if ( cipherSpec != null ) return (CipherSettings)cipherSpec.clone();
        else return new CipherSettings();
    }
    
    public void setCipherSpec( CipherSettings cipherSpec )
    {
        this.cipherSpec = cipherSpec;
    }
    
    /**
     * Created eagerly at class load, so state set on it is shared by every caller of getInstance.
     */
    private static ParameterSet instance = new ParameterSet();
    public static ParameterSet getInstance()
    {
        return instance;
    }
}
