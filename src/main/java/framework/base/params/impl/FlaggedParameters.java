/*
 * Parameters holding two values and two flags, set once by the constructor and only read
 * afterwards. SegmentTest shows that FlaggedSegment builds it, and that with a single child both
 * value slots hold the same Value.
 */
package framework.base.params.impl;

import framework.base.params.model.value.Value;

public class FlaggedParameters implements Parameters
{
    private Value firstValue;
    private Value secondValue;
    private boolean critical;
    private boolean optional;
    
    public FlaggedParameters( final Value firstValue, final Value secondValue, boolean critical, boolean optional )
    {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.critical = critical;
        this.optional = optional;
    }
    
    public Value getFirstValue() { return firstValue; }
    public Value getSecondValue() { return secondValue; }
    public boolean getCritical() { return critical; }
    public boolean getOptional() { return optional; }
}
