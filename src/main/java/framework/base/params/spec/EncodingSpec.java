/*
 * An empty marker interface, implemented by EncodingSettings.
 */
package framework.base.params.spec;

public interface EncodingSpec
{
}
