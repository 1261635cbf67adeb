/*
 * An empty interface extending Cloneable, with no methods of its own.
 */
package framework.base.params.spec;

public interface KeySpec extends Cloneable
{
}
