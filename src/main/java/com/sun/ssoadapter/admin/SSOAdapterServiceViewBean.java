package com.sun.ssoadapter.admin;

import com.meltatra.am.console.service.SMDataViewBean;

/**
 * The ViewBean of the SSO adapter service's page.
 */
public class SSOAdapterServiceViewBean extends SMDataViewBean {
    /**
     * The cancel test expects this name on the page that Cancel leads to.
     */
    public static final String PAGE_NAME = "SSOAdapterService";

    /**
     * Constructor for SSOAdapterServiceViewBean
     */
    public SSOAdapterServiceViewBean() {
        super(PAGE_NAME);
    }
}
