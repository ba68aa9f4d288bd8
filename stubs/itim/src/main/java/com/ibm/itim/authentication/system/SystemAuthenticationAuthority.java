// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.authentication.system;

import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.Credentials;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.StubDirectory;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;

import java.util.List;

/**
 * Logs users of the identity server in: the principal is the eruid of an erSystemUser entry and
 * the key must equal its erpassword.
 */
public class SystemAuthenticationAuthority {

	private static final SystemAuthenticationAuthority INSTANCE = new SystemAuthenticationAuthority();

	public static SystemAuthenticationAuthority getInstance() {
		return INSTANCE;
	}

	public SystemUser authenticate(Credentials credentials) throws AuthenticationFailedException, ModelCommunicationException {
		String principal = credentials.getCredential("com.ibm.itim.authentication.principal");
		String key = credentials.getCredential("com.ibm.itim.authentication.key");
		List<Entry> users = StubDirectory.search(credentials.getCredential("com.ibm.itim.authentication.tenant"),
				"(eruid=" + Filter.encodeValue(principal == null ? "" : principal) + ")", "erSystemUser");
		if (users.size() != 1 || key == null || !key.equals(users.get(0).getAttributeValue("erpassword"))) {
			throw new AuthenticationFailedException("Authentication failed for " + principal);
		}
		return new SystemUser(users.get(0));
	}
}
