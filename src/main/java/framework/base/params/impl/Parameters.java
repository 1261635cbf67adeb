/*
 * A marker interface shared by SimpleParameters and FlaggedParameters; it has no members.
 */
package framework.base.params.impl;

public interface Parameters
{
}
