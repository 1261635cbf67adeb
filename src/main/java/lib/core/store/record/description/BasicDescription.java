/*
 * A Description that carries only a name, which is null when none is given; BinaryRecord.toRecord
 * returns one named after the record.
 */
package lib.core.store.record.description;

public class BasicDescription implements Description {

    private String name = null;

    public BasicDescription() {
        this(null);
    }

    public BasicDescription(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
