// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.view.html;

import com.meltatra.jato.view.DisplayField;
import com.meltatra.jato.view.View;

/**
 * A text field that the user fills in.
 */
public class TextField extends DisplayField {
    public TextField(View parent, String name, Object value) {
        super(parent, name, value);
    }
}
