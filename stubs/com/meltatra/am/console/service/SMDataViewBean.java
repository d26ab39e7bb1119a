// Stand-in for the host console's base (see README): no registry serves it.
package com.meltatra.am.console.service;

import com.meltatra.am.console.base.AMViewBeanBase;
import com.meltatra.jato.view.View;
import com.meltatra.jato.view.html.StaticTextField;

/**
 * A page of a service's data, with the help link's children.
 */
public class SMDataViewBean extends AMViewBeanBase {
    /** The page session's key of the service's name. */
    public static final String SERVICE_NAME = "com.meltatra.am.console.service.svcName";
    public static final String HELP_DOC_URL = "helpDocURL";
    public static final String HELP_ANCHOR_TAG = "helpAnchorTag";

    public SMDataViewBean(String name) {
        super(name);
    }

    protected void registerChildren() {
        registerChild(HELP_DOC_URL, StaticTextField.class);
        registerChild(HELP_ANCHOR_TAG, StaticTextField.class);
    }

    protected View createChild(String name) {
        if (name.equals(HELP_DOC_URL) || name.equals(HELP_ANCHOR_TAG)) {
            return new StaticTextField(this, name, "");
        }
        return super.createChild(name);
    }

    /** Returns the service's name from the page session, or null. */
    public String getServiceName() {
        return (String) getPageSessionAttributes().get(SERVICE_NAME);
    }

    /** Returns whether the page works on the service's template: the stand-in has none. */
    public boolean isTemplate() {
        return false;
    }
}
