// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.view.html;

import com.meltatra.jato.view.DisplayField;
import com.meltatra.jato.view.View;

/**
 * A value that the page sends back on submit, unseen.
 */
public class HiddenField extends DisplayField {
    public HiddenField(View parent, String name, Object value) {
        super(parent, name, value);
    }
}
