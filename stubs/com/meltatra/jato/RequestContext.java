// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato;

import com.meltatra.jato.view.ViewBean;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * A request and the pages that it has made, one for each page class.
 */
public class RequestContext {
    private HttpServletRequest request;
    private Map viewBeans = new HashMap();

    public RequestContext(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    /**
     * Returns this request's page of the given class, made on first use.
     */
    public ViewBean getViewBean(Class type) {
        ViewBean viewBean = (ViewBean) viewBeans.get(type);
        if (viewBean == null) {
            try {
                viewBean = (ViewBean) type.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot make page " + type.getName());
            }
            viewBean.setRequestContext(this);
            viewBeans.put(type, viewBean);
        }
        return viewBean;
    }
}
