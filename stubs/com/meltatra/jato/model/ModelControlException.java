// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato.model;

/**
 * Tells that a page could not work with its model.
 */
public class ModelControlException extends Exception {
}
