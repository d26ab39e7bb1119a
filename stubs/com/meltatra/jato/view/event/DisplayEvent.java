// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.view.event;

/**
 * The event of a page being displayed.
 */
public class DisplayEvent {
}
