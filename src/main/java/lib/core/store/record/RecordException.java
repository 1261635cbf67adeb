/*
 * A checked exception with no message or cause of its own.
 */
package lib.core.store.record;

public class RecordException extends Exception {
}
