<%-- The view of AddConfigViewBean: the page's children, shown by their names. --%>
<%@ page contentType="text/html; charset=UTF-8" import="com.meltatra.am.console.components.view.html.*, com.meltatra.jato.view.html.*" %>
<jsp:useBean id="viewBean" type="com.sun.ssoadapter.admin.AddConfigViewBean" scope="request"/>
<%!
    String escaped(Object text) {
        return String.valueOf(text).replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\"", "&quot;");
    }
%>
<%
    MessageBox box = (MessageBox) viewBean.getDisplayField("MessageBox");
    ListBox list = (ListBox) viewBean.getDisplayField("ListProperty");
    OptionList options = list.getOptions();
    IPlanetButton next = (IPlanetButton) viewBean.getDisplayField("ButtonNext");
%>
<html>
<head>
<title><%= escaped(viewBean.getDisplayFieldStringValue("addconfig.label.servicetitle")) %></title>
<script type="text/javascript">
function check(form) {
    if (form.TextConfigName.value == "") {
        alert("<%= escaped(viewBean.getDisplayFieldStringValue("addconfig.label.warning.missing.name")) %>");
        return false;
    }
    if (form.ListProperty.selectedIndex < 0) {
        alert("<%= escaped(viewBean.getDisplayFieldStringValue("addconfig.label.warning.missing.template")) %>");
        return false;
    }
    return true;
}
</script>
</head>
<body>
<h1><%= escaped(viewBean.getDisplayFieldStringValue("addconfig.label.pageheader")) %></h1>
<p><%= escaped(viewBean.getDisplayFieldStringValue("addconfig.label.pagedescription")) %></p>
<% if (box.isEnabled()) { %>
<p class="message<%= box.getType() %>"><b><%= escaped(box.getTitle()) %></b> <%= escaped(box.getMessage()) %></p>
<% } %>
<form method="post">
<p>* <%= escaped(viewBean.getDisplayFieldStringValue("addconfig.label.required")) %></p>
<p><%= escaped(viewBean.getDisplayFieldStringValue("addconfig.label.configname")) %> *
<input type="text" name="TextConfigName" value="<%= escaped(viewBean.getDisplayFieldStringValue("TextConfigName")) %>"></p>
<p><%= escaped(viewBean.getDisplayFieldStringValue("addconfig.label.templatename")) %> *
<select name="ListProperty" size="5"<%= list.isMultiSelect() ? " multiple" : "" %>>
<% for (int i = 0; i < options.getValues().length; i++) { %>
<option value="<%= escaped(options.getValues()[i]) %>"><%= escaped(options.getLabels()[i]) %></option>
<% } %>
</select></p>
<input type="hidden" name="HiddenIsUserLevel" value="<%= escaped(viewBean.getDisplayFieldStringValue("HiddenIsUserLevel")) %>">
<input type="submit" name="ButtonNext" value="<%= escaped(viewBean.getDisplayFieldStringValue("ButtonNext")) %>"<%= next.isValidate() ? " onclick=\"return check(this.form)\"" : "" %>>
<input type="submit" name="ButtonCancel" value="<%= escaped(viewBean.getDisplayFieldStringValue("ButtonCancel")) %>">
</form>
</body>
</html>
