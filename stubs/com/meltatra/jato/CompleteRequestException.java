// Stand-in for the host's view framework (see README): no registry serves it.
package com.meltatra.jato;

/**
 * Ends the handling of a request once its page has been forwarded to.
 */
public class CompleteRequestException extends RuntimeException {
}
