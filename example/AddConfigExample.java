/*
 * Replays page requests on the Add Configuration page from standard input and prints the page each
 * one ends on. main hands each non-blank line to request. request turns the line into a mock
 * servlet request, copies the submitted fields onto a fresh page, runs the named button's handler
 * or a plain forward, and takes the page that the last forward stored. show prints that page's
 * name, its page session and its registered children.
 */
import com.meltatra.am.console.base.AMViewBeanBase;
import com.meltatra.am.console.components.view.html.MessageBox;
import com.meltatra.jato.CompleteRequestException;
import com.meltatra.jato.RequestContext;
import com.meltatra.jato.model.ModelControlException;
import com.meltatra.jato.view.DisplayField;
import com.meltatra.jato.view.ViewBean;
import com.meltatra.jato.view.event.DisplayEvent;
import com.meltatra.jato.view.event.RequestInvocationEvent;
import com.meltatra.jato.view.html.ListBox;
import com.sun.ssoadapter.admin.AddConfigViewBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The example: does the host console's part for the Add Configuration page.
 * Each line of standard input is a request: an optional button name
 * (ButtonNext, ButtonCancel), then name=value parameters. The page that the
 * request ends on is shown.
 */
public class AddConfigExample {
    /** The page's fields that a request submits. */
    private static final String[] FIELDS = {AddConfigViewBean.TEXT_CONFIG_NAME,
        AddConfigViewBean.LIST_PROPERTY, AddConfigViewBean.HIDDEN_IS_USER_LEVEL};

    public static void main(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().length() > 0) {
                System.out.println("> " + line);
                show(request(line));
            }
        }
    }

    /**
     * Handles a request line on a new AddConfigViewBean and returns the page
     * that the request displays, after its beginDisplay.
     */
    public static ViewBean request(String line) throws ModelControlException {
        MockHttpServletRequest request = new MockHttpServletRequest();
        String button = null;
        // Splitting on runs of whitespace means no value can contain a space, and the trim keeps a
        // leading space from producing an empty first word.
        String[] words = line.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            // Only the first '=' splits name from value, so Location=o=display gives name Location
            // and value o=display. A word with no '=' is taken as the button, and a later such
            // word replaces an earlier one.
            int eq = words[i].indexOf('=');
            if (eq < 0) {
                button = words[i];
            } else {
                request.addParameter(words[i].substring(0, eq),
                    words[i].substring(eq + 1));
            }
        }
        // Each line gets its own context, so getViewBean makes a new page and no field value
        // carries over from an earlier line.
        RequestContext context = new RequestContext(request);
        AddConfigViewBean page =
            (AddConfigViewBean) context.getViewBean(AddConfigViewBean.class);
        // Only the fields in FIELDS are copied onto the page; other parameters such as Location
        // stay on the request alone. An absent parameter leaves its field at the default.
        for (int i = 0; i < FIELDS.length; i++) {
            if (request.getParameter(FIELDS[i]) != null) {
                page.setDisplayFieldValue(FIELDS[i], request.getParameter(FIELDS[i]));
            }
        }
        try {
            // Any word other than the two button names, or no word, falls to forwardTo, which
            // displays this page unchanged, as for the bare line Location=o=display.
            if (AddConfigViewBean.BUTTON_NEXT.equals(button)) {
                page.handleButtonNextRequest(new RequestInvocationEvent());
            } else if (AddConfigViewBean.BUTTON_CANCEL.equals(button)) {
                page.handleButtonCancelRequest(new RequestInvocationEvent());
            } else {
                page.forwardTo(context);
            }
        } catch (CompleteRequestException e) {
            // the handler has forwarded to the page that ends the request
        }
        // forwardTo stores its page under this attribute, so the page read here is the last one
        // forwarded to, which after a button handler can be a different page from page.
        ViewBean shown = (ViewBean) request.getAttribute(ViewBean.DISPLAYED_VIEW_BEAN);
        shown.beginDisplay(new DisplayEvent());
        return shown;
    }

    private static void show(ViewBean page) {
        System.out.println("== " + page.getName());
        if (page instanceof AMViewBeanBase) {
            System.out.println("page session: "
                + ((AMViewBeanBase) page).getPageSessionAttributes());
        }
        // Children print in registration order, and each is cast to DisplayField, so a child of
        // another type would fail here.
        String[] names = page.getChildNames();
        for (int i = 0; i < names.length; i++) {
            DisplayField field = (DisplayField) page.getDisplayField(names[i]);
            System.out.println(names[i] + " = " + field.getValue());
            // List boxes print their option labels rather than their values, and a message box
            // prints only while it is enabled.
            if (field instanceof ListBox) {
                System.out.println("  options: "
                    + Arrays.asList(((ListBox) field).getOptions().getLabels()));
            } else if ((field instanceof MessageBox) && ((MessageBox) field).isEnabled()) {
                MessageBox box = (MessageBox) field;
                System.out.println("  message, type " + box.getType() + ": "
                    + box.getTitle() + ": " + box.getMessage());
            }
        }
    }
}
