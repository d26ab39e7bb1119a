// Stand-in for the host console's base (see README): no registry serves it.
package com.meltatra.am.console.base;

/**
 * The console's message page.
 */
public class AMMessageViewBean extends AMViewBeanBase {
    public static final String PAGE_NAME = "AMMessage";

    private String title;
    private String message;

    public AMMessageViewBean() {
        super(PAGE_NAME);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
