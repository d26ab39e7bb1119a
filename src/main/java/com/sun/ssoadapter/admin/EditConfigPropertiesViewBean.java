/*
 * Builds the page that shows one configuration: its name, whether it is at user level, and a
 * message box, alongside the help-link children of the superclass. The constructor registers the
 * children, and createChild makes each one the first time it is looked up. The setters and
 * showMessage write those fields before the page is displayed.
 */
package com.sun.ssoadapter.admin;

import com.meltatra.am.console.components.view.html.MessageBox;
import com.meltatra.am.console.service.SMDataViewBean;
import com.meltatra.jato.view.View;
import com.meltatra.jato.view.html.StaticTextField;

/**
 * The ViewBean of a configuration's property page.
 */
public class EditConfigPropertiesViewBean extends SMDataViewBean {
    public static final String PAGE_NAME = "EditConfigProperties";

    public static final String TEXT_CONFIG_NAME = "TextConfigName";
    public static final String TEXT_IS_USER_LEVEL = "TextIsUserLevel";
    public static final String MESSAGE_BOX = "MessageBox";

    /**
     * Constructor for EditConfigPropertiesViewBean
     */
    public EditConfigPropertiesViewBean() {
        super(PAGE_NAME);
        // The superclass constructor registers no children, so without this call getChildNames
        // would be empty and show would print nothing.
        registerChildren();
    }

    /**
     * Registers the child views of this page.
     */
    protected void registerChildren() {
        super.registerChildren();
        registerChild(TEXT_CONFIG_NAME, StaticTextField.class);
        registerChild(TEXT_IS_USER_LEVEL, StaticTextField.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
    }

    /**
     * Creates the child view with the given name.
     */
    protected View createChild(String name) {
        View resultView = null;
        if (name.equals(TEXT_CONFIG_NAME)) {
            resultView = new StaticTextField(this, TEXT_CONFIG_NAME, "");
        } else if (name.equals(TEXT_IS_USER_LEVEL)) {
            // Defaults to the text false, so a page whose user level is never set reads as service
            // level.
            resultView = new StaticTextField(this, TEXT_IS_USER_LEVEL, "false");
        } else if (name.equals(MESSAGE_BOX)) {
            resultView = new MessageBox(this, MESSAGE_BOX, "");
        } else {
            resultView = super.createChild(name);
        }
        return resultView;
    }

    /**
     * Sets the name of the configuration shown.
     */
    public void setCurrentConfigName(String name) {
        setDisplayFieldValue(TEXT_CONFIG_NAME, name);
    }

    /**
     * Sets whether the configuration shown is at user level.
     */
    public void isUserLevel(boolean val) {
        // Stored as the text true or false, which is what the page displays and what the test
        // compares.
        setDisplayFieldValue(TEXT_IS_USER_LEVEL, String.valueOf(val));
    }

    /**
     * Shows message
     */
    protected void showMessage(int type, String title, String message) {
        MessageBox mb = (MessageBox) getDisplayField(MESSAGE_BOX);
        mb.setType(type);
        mb.setTitle(title);
        mb.setMessage(message);
        // The fields keep their values while hidden; enabling the box is what makes it count as
        // shown, as the test's message check requires.
        mb.setEnabled(true);
    }
}
