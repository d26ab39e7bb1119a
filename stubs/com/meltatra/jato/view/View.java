// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.view;

/**
 * A named view: a page or one of its children.
 */
public interface View {
    /** Returns the view's name. */
    String getName();
}
