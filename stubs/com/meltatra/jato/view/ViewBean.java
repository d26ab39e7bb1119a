// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.view;

import com.meltatra.jato.RequestContext;
import com.meltatra.jato.model.ModelControlException;
import com.meltatra.jato.view.event.DisplayEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A page: its children are registered by name and each is made once, on
 * first use, by createChild.
 */
public class ViewBean implements View {
    /** The request attribute that holds the page that the request displays. */
    public static final String DISPLAYED_VIEW_BEAN = "viewBean";

    private String name;
    private String defaultDisplayURL;
    private RequestContext requestContext;
    private Map childTypes = new LinkedHashMap();
    private Map children = new HashMap();

    public ViewBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDefaultDisplayURL(String url) {
        defaultDisplayURL = url;
    }

    protected void registerChild(String name, Class type) {
        childTypes.put(name, type);
    }

    /**
     * Makes the named child; pages make each child that they register.
     */
    protected View createChild(String name) {
        throw new IllegalArgumentException("No child " + name + " in " + getName());
    }

    /** Returns the names of the children, in the order registered. */
    public String[] getChildNames() {
        return (String[]) childTypes.keySet().toArray(new String[0]);
    }

    /** Returns the named child, made on first use. */
    public View getDisplayField(String name) {
        View child = (View) children.get(name);
        if (child == null) {
            child = createChild(name);
            children.put(name, child);
        }
        return child;
    }

    public void setDisplayFieldValue(String name, Object value) {
        ((DisplayField) getDisplayField(name)).setValue(value);
    }

    public String getDisplayFieldStringValue(String name) {
        Object value = ((DisplayField) getDisplayField(name)).getValue();
        return (value == null) ? null : value.toString();
    }

    /** Called before the page is displayed. */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public void setRequestContext(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    /** Returns the page that holds this view: the page itself. */
    public ViewBean getParentViewBean() {
        return this;
    }

    /** Returns the request's page of the given class. */
    public ViewBean getViewBean(Class type) {
        return requestContext.getViewBean(type);
    }

    /** Makes this page the one that the request displays. */
    public void forwardTo(RequestContext context) {
        context.getRequest().setAttribute(DISPLAYED_VIEW_BEAN, this);
    }
}
