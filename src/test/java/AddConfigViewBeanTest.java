/*
 * Drives the Add Configuration page end to end through AddConfigExample.request and checks the
 * page each request lands on: its name, its message box and its fields. Configurations stay stored
 * between requests for the life of the process, so each test uses its own Location value and no
 * test depends on another's run or order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltatra.am.console.base.AMViewBeanBase;
import com.meltatra.am.console.components.view.html.MessageBox;
import com.meltatra.jato.view.ViewBean;
import com.meltatra.jato.view.html.ListBox;
import com.sun.ssoadapter.admin.AddConfigViewBean;
import com.sun.ssoadapter.admin.EditConfigPropertiesViewBean;
import com.sun.ssoadapter.admin.SSOAdapterServiceViewBean;

import java.util.Arrays;

import org.junit.Test;

/**
 * The jobs of the Add Configuration page, each request as the example makes
 * it. The store lasts for the process: each test works at its own location.
 */
public class AddConfigViewBeanTest {

    private static ViewBean create(String location, String userLevel,
        String name, String template) throws Exception {
        // The parts are joined with spaces and split again by the example, so name and template
        // must contain none. An empty name gives TextConfigName= and therefore an empty value.
        return AddConfigExample.request("ButtonNext Location=" + location
            + " HiddenIsUserLevel=" + userLevel + " TextConfigName=" + name
            + " ListProperty=" + template);
    }

    private static MessageBox message(ViewBean page, String pageName, int type) {
        assertEquals(pageName, page.getName());
        MessageBox box = (MessageBox) page.getDisplayField("MessageBox");
        // A disabled box still holds its text, so being enabled is checked before the type and the
        // message.
        assertTrue(box.isEnabled());
        assertEquals(type, box.getType());
        return box;
    }

    private static void assertCreated(ViewBean page, String name, String userLevel) {
        // Success means type 2 on the configuration's property page, with the new name and level
        // carried into its fields.
        assertEquals(name + " was added.", message(page,
            EditConfigPropertiesViewBean.PAGE_NAME, 2).getMessage());
        assertEquals(name, page.getDisplayFieldStringValue(
            EditConfigPropertiesViewBean.TEXT_CONFIG_NAME));
        assertEquals(userLevel, page.getDisplayFieldStringValue(
            EditConfigPropertiesViewBean.TEXT_IS_USER_LEVEL));
    }

    private static void assertRefused(ViewBean page) {
        // A refusal keeps the Add Configuration page with a type 1 warning. The same text is
        // expected for a taken name, an empty name and a missing or unknown template.
        assertEquals("A configuration of this name already exists.",
            message(page, AddConfigViewBean.PAGE_NAME, 1).getMessage());
    }

    @Test
    public void displaysLabelsTemplatesAndFlag() throws Exception {
        ViewBean page = AddConfigExample.request("Location=o=display");
        assertEquals(AddConfigViewBean.PAGE_NAME, page.getName());
        assertEquals("Configuration Name",
            page.getDisplayFieldStringValue(AddConfigViewBean.LABEL_CONFIG_NAME));
        assertEquals("Choose a template for the configuration.",
            page.getDisplayFieldStringValue(
                AddConfigViewBean.LABEL_WARNING_MISSING_TEMPLATE));
        ListBox list = (ListBox) page.getDisplayField(AddConfigViewBean.LIST_PROPERTY);
        // The template names are expected in alphabetical order.
        assertEquals(Arrays.asList(new String[] {"AddressBook-LDAP",
            "Calendar-HTTP", "Mail-IMAP"}),
            Arrays.asList(list.getOptions().getValues()));
        assertEquals("false",
            page.getDisplayFieldStringValue(AddConfigViewBean.HIDDEN_IS_USER_LEVEL));
    }

    @Test
    public void createsAtServiceLevel() throws Exception {
        assertCreated(create("o=service", "false", "mail", "Mail-IMAP"),
            "mail", "false");
    }

    @Test
    public void createsAtUserLevel() throws Exception {
        ViewBean page = create("o=user", "true", "mail", "Mail-IMAP");
        assertCreated(page, "mail", "true");
        // The service name is expected in the result page's page session.
        assertEquals("SunSSOAdapterService",
            ((AMViewBeanBase) page).getPageSessionAttributes().get(
                "com.meltatra.am.console.service.svcName"));
    }

    @Test
    public void refusesTakenAndEmptyNames() throws Exception {
        create("o=taken", "false", "mail", "Mail-IMAP");
        // Refused because mail already exists at this location and level from the line above; the
        // different template does not matter.
        assertRefused(create("o=taken", "false", "mail", "Calendar-HTTP"));
        assertRefused(create("o=taken", "false", "", "Mail-IMAP"));
    }

    @Test
    public void cancelReturnsToServicePage() throws Exception {
        assertEquals(SSOAdapterServiceViewBean.PAGE_NAME,
            AddConfigExample.request("ButtonCancel Location=o=cancel").getName());
    }

    @Test
    public void refusesMissingOrUnknownTemplateAndStoresNothing() throws Exception {
        // There is no ListProperty parameter, so the template is missing.
        assertRefused(AddConfigExample.request(
            "ButtonNext Location=o=templates TextConfigName=mail"));
        assertRefused(create("o=templates", "false", "mail", "Unknown"));
        // This succeeds only if the two refusals above stored nothing under mail.
        assertCreated(create("o=templates", "false", "mail", "Mail-IMAP"),
            "mail", "false");
    }

    @Test
    public void keepsLevelsAndLocationsApart() throws Exception {
        // The same name is accepted three times: at user and service level at one location, then
        // at another location, each with its own store.
        assertCreated(create("o=apart", "true", "mail", "Mail-IMAP"), "mail", "true");
        assertCreated(create("o=apart", "false", "mail", "Mail-IMAP"), "mail", "false");
        assertCreated(create("o=other", "false", "mail", "Mail-IMAP"), "mail", "false");
    }
}
