/*
 * Wraps the given byte array, and getBytes returns that same array.
 */
package framework.base.params.model.value;

public class Value
{
    private byte[] bytes;
    
    public Value( final byte[] bytes )
    {
        this.bytes = bytes;
    }
    
    public byte[] getBytes() { return bytes; }
}
