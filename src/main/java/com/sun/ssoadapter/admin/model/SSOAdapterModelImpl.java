package com.sun.ssoadapter.admin.model;

import com.meltatra.am.console.service.model.SMDataModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * The model of the SSO adapter service's pages: its configuration templates
 * and the configurations made from them.
 */
public class SSOAdapterModelImpl extends SMDataModel {
    /** The configuration templates: a template's name = its values. */
    public static final String TEMPLATES_FILE = "/ssoadaptertemplates.properties";
    /**
     * Read once when the class is loaded; every model shares it.
     */
    private static final Properties TEMPLATES = new Properties();

    static {
        // Any failure here fails the loading of the class, and later uses of the class throw
        // NoClassDefFoundError.
        try {
            InputStream in =
                SSOAdapterModelImpl.class.getResourceAsStream(TEMPLATES_FILE);
            TEMPLATES.load(in);
            in.close();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Constructor for SSOAdapterModelImpl; the configurations are those of
     * the page session's location.
     */
    public SSOAdapterModelImpl(HttpServletRequest req, String rbName,
        Map pageSessionAttributes, String serviceName, boolean isTemplate) {
        super(req, rbName, pageSessionAttributes, serviceName);
    }

    /**
     * Returns the names of the configuration templates, sorted if sorted is
     * true.
     */
    public List getConfigurationTemplateNames(boolean sorted) {
        // A Properties object gives its keys in no set order, hence the sort.
        List names = new ArrayList(TEMPLATES.keySet());
        if (sorted) {
            Collections.sort(names);
        }
        return names;
    }

    /**
     * Makes the configuration from the template at service level; false
     * when it is refused.
     */
    public boolean addConfiguration(String name, String template) {
        return addConfiguration(getServiceValues(false), name, template);
    }

    /**
     * Makes the configuration from the template at the location's user
     * level; false when it is refused.
     */
    public boolean addUserConfiguration(String name, String template) {
        return addConfiguration(getServiceValues(true), name, template);
    }

    // A configuration is refused when its name is empty or taken, or its
    // template is missing or unknown.
    private boolean addConfiguration(Map configurations, String name,
        String template) {
        // The null check comes first because a Properties lookup of null throws
        // NullPointerException.
        String values = (template == null) ? null : TEMPLATES.getProperty(template);
        // The check and the put happen under one lock on the map, so of two adds of one name only
        // one succeeds, as long as every writer locks the map too.
        synchronized (configurations) {
            if ((name == null) || (name.length() == 0) || (values == null)
                || configurations.containsKey(name)) {
                return false;
            }
            // The configuration holds the template's values string as is.
            configurations.put(name, values);
        }
        return true;
    }
}
