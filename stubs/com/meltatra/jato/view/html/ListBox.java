// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.view.html;

import com.meltatra.jato.view.DisplayField;
import com.meltatra.jato.view.View;

/**
 * A list of options; its value is the chosen option's value.
 */
public class ListBox extends DisplayField {
    private OptionList options = new OptionList(new String[0], new String[0]);
    private boolean multiSelect = false;

    public ListBox(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public OptionList getOptions() {
        return options;
    }

    public void setOptions(OptionList options) {
        this.options = options;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
