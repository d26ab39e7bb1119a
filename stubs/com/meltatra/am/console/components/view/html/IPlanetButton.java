// Stand-in for the host console's base (see README): no registry serves it.
package com.meltatra.am.console.components.view.html;

import com.meltatra.jato.view.DisplayField;
import com.meltatra.jato.view.View;

/**
 * A button; its value is its label.
 */
public class IPlanetButton extends DisplayField {
    private boolean validate = false;

    public IPlanetButton(View parent, String name, Object value) {
        super(parent, name, value);
    }

    /** Returns whether the page's fields are checked before it submits. */
    public boolean isValidate() {
        return validate;
    }

    public void validate(boolean validate) {
        this.validate = validate;
    }
}
