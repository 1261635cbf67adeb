/*
 * A checked exception for bytes that cannot be encoded or decoded; it carries a message only.
 */
package framework.base.codec;

public class EncodingException extends Exception
{
    public EncodingException( String message )
    {
        super( message );
    }
}
