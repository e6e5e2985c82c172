package com.renrira.ssms.student.edit.category;

/**
 * An item of a lookup list; a list shows its name.
 */
public class UniqueObj {
    private final String name;
    private final long pk;

    public UniqueObj(String name, long pk) {
        this.name = name;
        this.pk = pk;
    }

    public long getPk() {
        return pk;
    }

    @Override
    public String toString() {
        return name;
    }
}
