// Stand-in for the host console's base (see README): no registry serves it.
package com.meltatra.am.console.components.view.html;

import com.meltatra.jato.view.DisplayField;
import com.meltatra.jato.view.View;

/**
 * A message shown on a page while it is enabled; its type tells its kind
 * (1 a warning, 2 a success).
 */
public class MessageBox extends DisplayField {
    private int type;
    private String title;
    private String message;
    private boolean enabled = false;

    public MessageBox(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
