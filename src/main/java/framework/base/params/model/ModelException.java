/*
 * A checked exception with no message, declared by Entry.getValue.
 */
package framework.base.params.model;

public class ModelException extends Exception
{
}
