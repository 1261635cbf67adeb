/*
 * An empty interface that declares no methods.
 */
package app.core.protocol;

public interface Loader
{
}
