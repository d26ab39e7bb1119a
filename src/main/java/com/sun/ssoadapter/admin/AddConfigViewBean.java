/*
 * Shows a form for a new SSO adapter configuration and creates it through SSOAdapterModelImpl,
 * either as a user-level configuration or as a regular one. Both constructors register the child
 * views, and createChild builds each child on demand. beginDisplay fills in the localized labels
 * and the template list, and copies the isUserLevel flag into a hidden field. On submit,
 * handleButtonNextRequest reads that hidden field back to choose the add call, then forwards to
 * the property editor with a success message, or back to this page with a duplicate warning.
 * getModel builds the model once per instance, caches it in a field, and ends the request on an
 * error page if it cannot build one.
 */
package com.sun.ssoadapter.admin;

import com.meltatra.am.console.base.AMMessageViewBean;
import com.meltatra.am.console.base.AMViewBeanBase;
import com.meltatra.am.console.components.view.html.IPlanetButton;
import com.meltatra.am.console.components.view.html.MessageBox;
import com.meltatra.am.console.service.SMDataViewBean;
import com.meltatra.am.console.service.model.SMDataModel;
import com.meltatra.am.util.Debug;
import com.meltatra.jato.CompleteRequestException;
import com.meltatra.jato.model.ModelControlException;
import com.meltatra.jato.view.View;
import com.meltatra.jato.view.event.DisplayEvent;
import com.meltatra.jato.view.event.RequestInvocationEvent;
import com.meltatra.jato.view.html.HiddenField;
import com.meltatra.jato.view.html.ListBox;
import com.meltatra.jato.view.html.OptionList;
import com.meltatra.jato.view.html.StaticTextField;
import com.meltatra.jato.view.html.TextField;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * The ViewBean handles the creation of a new configuration.
 */
public class AddConfigViewBean extends SMDataViewBean {
    /**
     * View bean name passed to the superclass by the no-argument constructor; the other
     * constructor lets a caller choose a different name.
     */
    public static final String PAGE_NAME =  "AddConfig";
    public static final String DEFAULT_DISPLAY_URL =
                                "/ps/ssoadapteradmin/AddConfig.jsp";

    // Localized label keys
    public static final String LABEL_PAGE_TITLE = "addconfig.label.pagetitle";
    public static final String LABEL_SERVICE_TITLE =
                                "addconfig.label.servicetitle";
    public static final String LABEL_PAGE_HEADER =
                                "addconfig.label.pageheader";
    public static final String LABEL_PAGE_DESCRIPTION =
                                "addconfig.label.pagedescription";
    public static final String LABEL_CONFIG_NAME =  "addconfig.label.configname";
    public static final String LABEL_TEMPLATE_NAME =
                                "addconfig.label.templatename";
    public static final String LABEL_REQUIRED = "addconfig.label.required";
    public static final String LABEL_BUTTON_NEXT =  "generic.button.create";
    public static final String LABEL_BUTTON_CANCEL =  "generic.button.cancel";
    public static final String LABEL_NAME_REQUIRED = "NameRequired";
    public static final String LABEL_WARNING_MISSING_NAME =
                                "addconfig.label.warning.missing.name";
    public static final String LABEL_WARNING_MISSING_TEMPLATE =
                                "addconfig.label.warning.missing.template";
    public static final String LABEL_GENERIC_WARNING_TITLE = "generic.warning.title";
    public static final String LABEL_CONFIG_DUPLICATE =
                               "addconfig.label.config.duplicate";
    public static final String LABEL_GENERIC_SUCCESS_TITLE = "generic.success.title";
    public static final String LABEL_GENERIC_ADD_SUCCESS =
                               "generic.add.success";
    public static final String LABEL_GENERIC_ADD_FAILURE =
                               "generic.add.failure";
    public static final String I18NKEY_HELP_ANCHOR_TAG = "addconfig.help";
    public static final String I18NKEY_HELP_DOC_URL = "helptoc.doc";

    // Servlet Properties
    public static final String TEXT_CONFIG_NAME = "TextConfigName";
    public static final String LIST_PROPERTY = "ListProperty";
    public static final String HIDDEN_IS_USER_LEVEL = "HiddenIsUserLevel";
    // Basic set of buttons ...
    public static final String BUTTON_NEXT = "ButtonNext";
    public static final String BUTTON_CANCEL = "ButtonCancel";
    public static final String MESSAGE_BOX = "MessageBox";

    /**
     * Cached model, null until the first getModel call; each later call on this instance returns
     * the same object.
     */
    protected SSOAdapterModelImpl model = null;
    public static Debug debug =
	Debug.getInstance("ssoAdapterAdmin");
    public static final String CLASS_NAME = "AddConfigViewBean.";
    /**
     * User-level flag set by callers through isUserLevel(boolean) before display. The submit
     * handler does not read this field; it reads the hidden field that beginDisplay fills from it.
     */
    protected boolean isUserLevel = false;

    /**
     * Constructor for AddConfigViewBean
     */
    public AddConfigViewBean() {
        // Both constructors set the same JSP and register the same children, so only the view bean
        // name differs between them.
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        // register children
        registerChildren();
    }

    public AddConfigViewBean(String name) {
        super(name);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        // register children
        registerChildren();
    }

    /**
     * Registers the child views of this page.
     */
    protected void registerChildren() {
        // The superclass children are registered first, then this page's children. Every name
        // registered here has a matching branch in createChild.
        super.registerChildren();
        registerChild(LABEL_PAGE_TITLE, StaticTextField.class);
        registerChild(LABEL_SERVICE_TITLE, StaticTextField.class);
        registerChild(LABEL_PAGE_HEADER, StaticTextField.class);
        registerChild(LABEL_PAGE_DESCRIPTION, StaticTextField.class);
        registerChild(LABEL_CONFIG_NAME, StaticTextField.class);
        registerChild(LABEL_TEMPLATE_NAME, StaticTextField.class);
        registerChild(LABEL_REQUIRED, StaticTextField.class);
        registerChild(LABEL_GENERIC_WARNING_TITLE, StaticTextField.class);
        registerChild(LABEL_CONFIG_DUPLICATE, StaticTextField.class);
        registerChild(LABEL_NAME_REQUIRED, StaticTextField.class);
        registerChild(LABEL_WARNING_MISSING_NAME, StaticTextField.class);
        registerChild(LABEL_WARNING_MISSING_TEMPLATE, StaticTextField.class);
        registerChild(BUTTON_NEXT, IPlanetButton.class);
        registerChild(BUTTON_CANCEL, IPlanetButton.class);
        registerChild(TEXT_CONFIG_NAME, TextField.class);
        registerChild(HIDDEN_IS_USER_LEVEL, HiddenField.class);
        registerChild(LIST_PROPERTY, ListBox.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(LABEL_GENERIC_SUCCESS_TITLE, StaticTextField.class);
        registerChild(LABEL_GENERIC_ADD_SUCCESS, StaticTextField.class);
        registerChild(LABEL_GENERIC_ADD_FAILURE, StaticTextField.class);
    }

    /**
     * Creates the child view with the given name.
     */
    protected View createChild(String name) {

        View resultView = null;
        // Each label starts with empty text here; beginDisplay fills in its localized text on each
        // display.
        if (name.equals(AddConfigViewBean.LABEL_CONFIG_NAME)) {
            resultView =
                new StaticTextField(this, AddConfigViewBean.LABEL_CONFIG_NAME, "");
        } else if (name.equals(AddConfigViewBean.LABEL_TEMPLATE_NAME)) {
            resultView =
                new StaticTextField(this, AddConfigViewBean.LABEL_TEMPLATE_NAME, "");
        } else if (name.equals(AddConfigViewBean.LABEL_PAGE_DESCRIPTION)) {
            resultView =
                new StaticTextField(this, AddConfigViewBean.LABEL_PAGE_DESCRIPTION, "");
        } else if (name.equals(AddConfigViewBean.LABEL_PAGE_TITLE)) {
            resultView =
                new StaticTextField(this, AddConfigViewBean.LABEL_PAGE_TITLE, "");
        } else if (name.equals(AddConfigViewBean.LABEL_SERVICE_TITLE)) {
            resultView =
                new StaticTextField(this, AddConfigViewBean.LABEL_SERVICE_TITLE, "");
        } else if (name.equals(AddConfigViewBean.LABEL_PAGE_HEADER)) {
            resultView =
                new StaticTextField(this, AddConfigViewBean.LABEL_PAGE_HEADER, "");
        } else if (name.equals(AddConfigViewBean.LABEL_REQUIRED)) {
            resultView =
                new StaticTextField(this, AddConfigViewBean.LABEL_REQUIRED, "");
        } else if (name.equals(AddConfigViewBean.LABEL_WARNING_MISSING_NAME)) {
            resultView =
                new StaticTextField(this,
                    AddConfigViewBean.LABEL_WARNING_MISSING_NAME, "");
        } else if (name.equals(AddConfigViewBean.LABEL_CONFIG_DUPLICATE)) {
            resultView =
                new StaticTextField(this, AddConfigViewBean.LABEL_CONFIG_DUPLICATE, "");
        } else if (name.equals(AddConfigViewBean.LABEL_GENERIC_WARNING_TITLE)) {
            resultView =
                new StaticTextField(this, AddConfigViewBean.LABEL_GENERIC_WARNING_TITLE, "");
        } else if (name.equals(AddConfigViewBean.LABEL_WARNING_MISSING_TEMPLATE)) {
            resultView =
                new StaticTextField(this,
                    AddConfigViewBean.LABEL_WARNING_MISSING_TEMPLATE, "");
        } else if (name.equals(AddConfigViewBean.LABEL_NAME_REQUIRED)) {
            resultView =
                new StaticTextField(this,
                    AddConfigViewBean.LABEL_NAME_REQUIRED, "");
        } else if (name.equals(AddConfigViewBean.MESSAGE_BOX)) {
            resultView = new MessageBox(this, AddConfigViewBean.MESSAGE_BOX, "");
        } else if (name.equals(AddConfigViewBean.BUTTON_NEXT)) {
            // The create button gets the literal "Create" here, but beginDisplay replaces it with
            // the localized generic.button.create text.
            IPlanetButton nextButton =
                new IPlanetButton(this, AddConfigViewBean.BUTTON_NEXT, "Create");
            nextButton.validate(true);
            resultView = nextButton;
        } else if (name.equals(AddConfigViewBean.BUTTON_CANCEL)) {
            resultView = new IPlanetButton(this, AddConfigViewBean.BUTTON_CANCEL, "Cancel");
        } else if (name.equals(AddConfigViewBean.TEXT_CONFIG_NAME)) {
            resultView = new TextField(this, AddConfigViewBean.TEXT_CONFIG_NAME, "");
        } else if (name.equals(AddConfigViewBean.HIDDEN_IS_USER_LEVEL)) {
            resultView = new TextField(this, AddConfigViewBean.HIDDEN_IS_USER_LEVEL, "");
        } else if (name.equals(AddConfigViewBean.LIST_PROPERTY)) {
            resultView = new ListBox(this, AddConfigViewBean.LIST_PROPERTY, "");
        } else if (name.equals(AddConfigViewBean.LABEL_GENERIC_SUCCESS_TITLE)) {
            resultView = new StaticTextField(this,
                     AddConfigViewBean.LABEL_GENERIC_SUCCESS_TITLE, "");
        } else if (name.equals(AddConfigViewBean.LABEL_GENERIC_ADD_SUCCESS)) {
            resultView = new StaticTextField(this,
                     AddConfigViewBean.LABEL_GENERIC_ADD_SUCCESS, "");
        } else if (name.equals(AddConfigViewBean.LABEL_GENERIC_ADD_FAILURE)) {
            resultView = new StaticTextField(this,
                     AddConfigViewBean.LABEL_GENERIC_ADD_FAILURE, "");
        } else {
            // Any name without a branch here, for example the help fields set in beginDisplay, is
            // built by the superclass.
            resultView =  super.createChild(name);
        }
        return resultView;
    }

    /**
     * Fills in the localized labels and the list of configuration templates.
     *
     * @param event
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        // The superclass runs first. getModel may then forward to an error page and throw
        // CompleteRequestException, so the steps below run only when a model exists.
        super.beginDisplay(event);
        // The cast holds because this class's getModel only ever builds an SSOAdapterModelImpl.
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl)getModel();
        setDisplayFieldValue(LABEL_CONFIG_NAME,
            sdm.getLocalizedString(LABEL_CONFIG_NAME));
        setDisplayFieldValue(LABEL_TEMPLATE_NAME,
            sdm.getLocalizedString(LABEL_TEMPLATE_NAME));
        setDisplayFieldValue(LABEL_PAGE_DESCRIPTION,
            sdm.getLocalizedString(LABEL_PAGE_DESCRIPTION));
        setDisplayFieldValue(LABEL_REQUIRED,
            sdm.getLocalizedString(LABEL_REQUIRED));
        setDisplayFieldValue(LABEL_SERVICE_TITLE,
            sdm.getLocalizedString(LABEL_SERVICE_TITLE));
        setDisplayFieldValue(LABEL_PAGE_HEADER,
            sdm.getLocalizedString(LABEL_PAGE_HEADER));
         // Button text comes from the generic keys LABEL_BUTTON_CANCEL and LABEL_BUTTON_NEXT, not
         // from the button child names.
         setDisplayFieldValue(BUTTON_CANCEL,
            sdm.getLocalizedString(LABEL_BUTTON_CANCEL));
        setDisplayFieldValue(BUTTON_NEXT,
            sdm.getLocalizedString(LABEL_BUTTON_NEXT));
        setDisplayFieldValue(LABEL_WARNING_MISSING_NAME,
            sdm.getLocalizedString(LABEL_WARNING_MISSING_NAME));
        setDisplayFieldValue(LABEL_WARNING_MISSING_TEMPLATE,
            sdm.getLocalizedString(LABEL_WARNING_MISSING_TEMPLATE));
        // Written as "true" or "false" so that handleButtonNextRequest can parse it back with the
        // Boolean String constructor.
        setDisplayFieldValue(HIDDEN_IS_USER_LEVEL,
            new Boolean(isUserLevel()).toString());
        // helpDocURL and helpAnchorTag are not registered in registerChildren, so createChild
        // resolves them through its superclass branch.
        setDisplayFieldValue("helpDocURL",
            sdm.getLocalizedString(I18NKEY_HELP_DOC_URL));
        setDisplayFieldValue("helpAnchorTag",
            sdm.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));

        // The same array serves as option labels and values, so the submitted value is the
        // template name as shown. If the model returns an empty list, the box has no options.
        List templateList = sdm.getConfigurationTemplateNames(true);
        String[] templateNames = (String[])templateList.toArray(new String[0]);
        OptionList optionList = new OptionList(templateNames, templateNames);
        ListBox lbox = (ListBox) getDisplayField(LIST_PROPERTY);
        lbox.setOptions(optionList);
        // Single selection makes getDisplayFieldStringValue(LIST_PROPERTY) give one template name
        // on submit.
        lbox.setMultiSelect(false);
     }

    /**
     * Creates the configuration and forwards to its property editor,
     * or redisplays this page with a warning if it already exists.
     *
     * @param event
     */
    public void handleButtonNextRequest(RequestInvocationEvent event)
        throws ModelControlException {
        // The Boolean String constructor gives true only for "true", ignoring case. A null, empty
        // or any other value gives false, so the regular add path runs.
        boolean userLevel =
            (new Boolean(getDisplayFieldStringValue(HIDDEN_IS_USER_LEVEL))).booleanValue();

        boolean opSuccess = false;
        // The model is fetched before the form values are read; a failed model build ends the
        // request here.
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl)getModel();
        String name = getDisplayFieldStringValue(TEXT_CONFIG_NAME);
        String templateName = getDisplayFieldStringValue(LIST_PROPERTY);
        // The hidden field decides the target: addUserConfiguration for user level,
        // addConfiguration otherwise. Both return false when creation does not succeed.
        if (userLevel) {
            opSuccess = sdm.addUserConfiguration(name, templateName);
        } else {
            opSuccess = sdm.addConfiguration(name, templateName);
        }
        // Every false result is reported with the duplicate-configuration warning; no other
        // failure message is shown on this path.
        if (opSuccess) {
            AMViewBeanBase pvb =
                (AMViewBeanBase)getParentViewBean();
            EditConfigPropertiesViewBean vb =
                (EditConfigPropertiesViewBean)getViewBean(EditConfigPropertiesViewBean.class);
            // The editor is told which configuration to open before it receives the page session
            // map and the forward.
            vb.setCurrentConfigName(name);

            if (userLevel) {
                // For user level, the service name is stored in the parent's page session before
                // passPgSessionMap, so the editor receives it with the rest of the map.
                pvb.setPageSessionAttribute(
                    "com.meltatra.am.console.service.svcName",
                    "SunSSOAdapterService");
                vb.isUserLevel(true);
            }
            // Type 2 is used with the success title and type 1 with the warning title below. The
            // text is the new name followed by the localized success phrase, e.g. "myConfig " plus
            // that phrase.
            vb.showMessage(2,
                sdm.getLocalizedString(LABEL_GENERIC_SUCCESS_TITLE),
                name + " " + sdm.getLocalizedString(LABEL_GENERIC_ADD_SUCCESS));
            // The page session map is passed before forwardTo, so the target page keeps attributes
            // such as the location DN stored by getModel.
            pvb.passPgSessionMap(vb);
            vb.forwardTo(getRequestContext());
        } else {
            // The warning is set on this instance's message box before forwarding to the
            // AddConfigViewBean that getViewBean returns.
            showMessage(1,
                sdm.getLocalizedString(LABEL_GENERIC_WARNING_TITLE),
                sdm.getLocalizedString(LABEL_CONFIG_DUPLICATE));
            AddConfigViewBean vb =
                (AddConfigViewBean)getViewBean(AddConfigViewBean.class);
            AMViewBeanBase pvb =
                    (AMViewBeanBase) getParentViewBean();
            pvb.passPgSessionMap(vb);
            vb.forwardTo(getRequestContext());
        }
    }

    /**
     * Shows message
     */
    protected void showMessage(int type, String title, String message) {
        // Logs the title and message through the ssoAdapterAdmin debug instance before they are
        // shown.
        debug.message(CLASS_NAME + "showMessage(): " + title +
            ", " + message);
        // show the message in the message box
        MessageBox mb = (MessageBox) getDisplayField(MESSAGE_BOX);
        mb.setType(type);
        mb.setTitle(title);
        mb.setMessage(message);
        // The box is enabled only after type, title and text are set.
        mb.setEnabled(true);
    }

    /**
     * Builds the model lazily on the first call and reuses it on later calls. The Location request
     * parameter and the service name feed its construction.
     */
    public SMDataModel getModel() {
        if (model == null) {
            HttpServletRequest req = getRequestContext().getRequest();
            // The location DN goes into the page session only when the parameter is present, so
            // that the model built below and any forwarded page can read it.
            String locationDN = req.getParameter("Location");
            String svcName = getServiceName();

            if (locationDN != null) {
                setPageSessionAttribute("com-iplanet-am-console-location-dn", locationDN);
            }
            // A null service name falls back to SunSSOAdapterService, so after this step svcName
            // is never null. Only an empty name, for example "" from getServiceName, skips
            // construction at the next check.
            if (svcName  == null) {
                svcName = "SunSSOAdapterService";
            }
            if ((svcName != null) && (svcName.length() > 0)) {
                debug.message("AddConfig Service Name is not null, constructing Model");
                // The page session attributes are read after the location DN has been stored
                // above, so the model sees it.
                model = new SSOAdapterModelImpl(req,
                    "ssoadapteradminmsg",
                    getPageSessionAttributes(),
                    svcName,
                    isTemplate());
            }
            // When no model was built, an error page is forwarded and CompleteRequestException
            // stops the rest of this request, so callers never receive null.
            if ((svcName == null) || (model == null)) {
                debug.error(CLASS_NAME + "getModel: Model creation failed.");
                AMMessageViewBean vb =
                        (AMMessageViewBean)getViewBean(AMMessageViewBean.class);
                vb.setTitle("Error");
                vb.setMessage("An error occurred while processing this request. Please contact your administrator.");
                vb.forwardTo(getRequestContext());
                throw new CompleteRequestException();
            }
        }
        return model;
    }

    // ---  Handler methods for the action ..

    /**
     * Returns to the service page.
     *
     * @param event
     */
    public void handleButtonCancelRequest(RequestInvocationEvent event) {
        // Cancel creates nothing and returns to the service page, passing the page session map
        // along so that page keeps its attributes.
        SSOAdapterServiceViewBean vb =
            (SSOAdapterServiceViewBean)getViewBean(SSOAdapterServiceViewBean.class);
        // pass session attributes
        AMViewBeanBase pvb =
			(AMViewBeanBase)getParentViewBean();
        pvb.passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
     /**
     * Sets whether the configuration is created at user level.
     */
    public void isUserLevel(boolean val) {
        // Takes effect only if called before beginDisplay writes the hidden field.
        isUserLevel = val;
    }

    /**
     * Returns whether the configuration is created at user level.
     */
      public boolean isUserLevel() {
          // Read by beginDisplay to fill the hidden field.
          return(isUserLevel);
    }
}
