/*
 * A checked exception for a range outside a byte array, given as offset+length.
 */
package framework.base.bytes;

public class ByteRangeException extends Exception
{
    public ByteRangeException( String message )
    {
        super( message );
    }
}
