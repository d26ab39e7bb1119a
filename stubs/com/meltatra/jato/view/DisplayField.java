// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.view;

/**
 * A child of a page that holds a value.
 */
public class DisplayField implements View {
    private String name;
    private Object value;

    public DisplayField(View parent, String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
