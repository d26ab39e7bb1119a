// Stand-in for the host console's base (see README): no registry serves it.
package com.meltatra.am.console.base;

import com.meltatra.jato.view.ViewBean;

import java.util.HashMap;
import java.util.Map;

/**
 * A console page, with a page session: values that the page hands on to
 * the pages that it forwards to.
 */
public class AMViewBeanBase extends ViewBean {
    private Map pageSessionAttributes = new HashMap();

    public AMViewBeanBase(String name) {
        super(name);
    }

    public void setPageSessionAttribute(String name, Object value) {
        pageSessionAttributes.put(name, value);
    }

    public Map getPageSessionAttributes() {
        return pageSessionAttributes;
    }

    /** Copies this page's page session into the target page's. */
    public void passPgSessionMap(AMViewBeanBase target) {
        target.pageSessionAttributes.putAll(pageSessionAttributes);
    }
}
