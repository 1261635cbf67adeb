/*
 * A checked exception for a byte range that lies outside its buffer.
 */
package lib.core.util;

public class BytesException extends Exception {

    public BytesException(final String message) {
        super(message);
    }
}
