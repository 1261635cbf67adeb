/*
 * An empty interface that declares no methods.
 */
package app.core.resource;

public interface Source
{
}
