/*
 * A JSON page task tagged as the ABORT kind of delayed result, adding no members.
 */
package com.ibm.security.access.extension.authn.task;

import com.ibm.security.access.extension.authn.AuthenticationMechanismResultAbortTask;

public class JsonPageAbortTask extends JsonPageTask implements AuthenticationMechanismResultAbortTask {
}
