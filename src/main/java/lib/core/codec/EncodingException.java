/*
 * A checked exception for bytes that cannot be decoded, thrown by BinaryRecord; it carries a
 * message only.
 */
package lib.core.codec;

public class EncodingException extends Exception {

    public EncodingException(final String message) {
        super(message);
    }
}
