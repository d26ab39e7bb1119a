// Stand-in for the host console's base (see README): no registry serves it.
package com.meltatra.am.console.service.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * The console's model of a service: strings from a resource bundle in the
 * request's locale, and the service's stored values, kept in memory for the
 * life of the process in place of the directory.
 */
public class SMDataModel {
    /** The page session's key of the location's DN. */
    public static final String LOCATION_DN = "com-iplanet-am-console-location-dn";
    private static final Map STORE = new HashMap();

    private ResourceBundle bundle;
    private String serviceName;
    private String location;

    public SMDataModel(HttpServletRequest req, String rbName,
        Map pageSessionAttributes, String serviceName) {
        bundle = ResourceBundle.getBundle(rbName, req.getLocale());
        this.serviceName = serviceName;
        location = (String) pageSessionAttributes.get(LOCATION_DN);
    }

    public String getLocalizedString(String key) {
        return bundle.getString(key);
    }

    public String getHelpAnchorTag(String key) {
        return getLocalizedString(key);
    }

    /**
     * Returns the service's stored values at this location, at user or at
     * service level.
     */
    protected Map getServiceValues(boolean userLevel) {
        Object key = Arrays.asList(new Object[] {serviceName, location,
            Boolean.valueOf(userLevel)});
        synchronized (STORE) {
            Map values = (Map) STORE.get(key);
            if (values == null) {
                values = new HashMap();
                STORE.put(key, values);
            }
            return values;
        }
    }
}
