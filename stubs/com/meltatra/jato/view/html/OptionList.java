// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.view.html;

/**
 * The options of a list box: the labels shown and the values submitted.
 */
public class OptionList {
    private String[] labels;
    private String[] values;

    public OptionList(String[] labels, String[] values) {
        this.labels = labels;
        this.values = values;
    }

    public String[] getLabels() {
        return labels;
    }

    public String[] getValues() {
        return values;
    }
}
