package org.b.f;

/** A certificate. */
public class Certificate
{
}
