/*
 * Parameters holding at most one Value. The no-argument constructor leaves it null, which is what
 * a Segment without a child gives from buildParams.
 */
package framework.base.params.impl;

import framework.base.params.model.value.Value;

public class SimpleParameters implements Parameters
{
    private Value value = null;
    
    public SimpleParameters()
    {
        this( null );
    }
    
    public SimpleParameters( final Value value )
    {
        this.value = value;
    }
    
    public Value getValue() { return value; }
}
