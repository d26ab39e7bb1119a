// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.view.html;

import com.meltatra.jato.view.DisplayField;
import com.meltatra.jato.view.View;

/**
 * Text shown on a page.
 */
public class StaticTextField extends DisplayField {
    public StaticTextField(View parent, String name, Object value) {
        super(parent, name, value);
    }
}
