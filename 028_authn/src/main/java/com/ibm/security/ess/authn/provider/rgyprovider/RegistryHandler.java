/*
 * Authenticates the identity carried by a WS-Trust request against the WebSphere user registry and
 * then enriches that identity with registry data. invoke takes the digital identity from the first
 * request token and tries the username and password claims first. If that pair is absent, it falls
 * back to the unique user id and realm claims and requires the token realm to match the registry
 * realm. On success it writes the user id, unique id, realm and any group lists back as claims.
 * Each failure sets a fault on the response and returns at once, and the registry reference is
 * looked up lazily and cached in a field shared by all calls.
 */
package com.ibm.security.ess.authn.provider.rgyprovider;

import com.ibm.security.ess.authn.audit.event.AuditHelper;
import com.ibm.security.ess.authn.audit.event.AuthnEvent;
import com.ibm.security.ess.authn.provider.util.DigitalIdentityUtils;
import com.ibm.security.ess.authn.provider.util.IDigitalIdentityConstants;
import com.ibm.websphere.security.UserRegistry;
import com.ibm.wsspi.security.registry.RegistryHelper;

import java.util.List;
import java.util.Map;

import org.eclipse.higgins.sts.api.IConstants;
import org.eclipse.higgins.sts.api.IDigitalIdentity;
import org.eclipse.higgins.sts.api.IRequestSecurityToken;
import org.eclipse.higgins.sts.api.ISTSRequest;
import org.eclipse.higgins.sts.api.ISTSResponse;
import org.eclipse.higgins.sts.common.Fault;
import org.eclipse.higgins.sts.spi.ITokenExtension;
import org.eclipse.higgins.sts.utilities.ExceptionHelper;
import org.eclipse.higgins.sts.utilities.LogHelper;

/**
 * Token extension created by RegistryHandlerFactory; it keeps no per-request state in fields, only
 * the cached registry reference.
 */
public class RegistryHandler
	implements
	ITokenExtension,
	IDigitalIdentityConstants
{

	/**
	 * Used only for trace output and for ExceptionHelper logging of caught exceptions.
	 */
	private final LogHelper log = new LogHelper(RegistryHandler.class.getName());
	
	// reference used to access the WebSphere user registry.
	UserRegistry userRegistry = null;

	
	// Instances are created through RegistryHandlerFactory.
	protected RegistryHandler() {
		log.trace("RegistryHandler::RegistryHandler");
	}

	public void initialize() {
		
	}

	public void destroy() {
		log.trace("RegistryHandler::destroy");
	}

	/**
	 * This extension accepts every request it is offered.
	 * 
	 * @param additionalContext
	 * @param endpoint
	 * @param configuration
	 * @param props
	 * @param constants
	 * @param request
	 */
	@Override
	public boolean canHandle(Map additionalContext, String endpoint, Map configuration, Map props, IConstants constants, ISTSRequest request) {
		log.trace("RegistryHandler::canHandle");
		return true;
	}
	
	/**
	 * No configuration is read by this extension.
	 * 
	 * @param context
	 * @param endpoint
	 * @param configuration
	 * @throws Exception
	 */
	@Override
	public void configure(Map context, String endpoint, Map configuration) throws Exception {
		log.trace("RegistryHandler::configure");
	}


	/**
	 * Synchronized so that concurrent invoke calls do not race on the lookup. Once the field holds
	 * a non-null registry it is reused. If the lookup throws or returns null, the field stays null
	 * and the next call tries again.
	 */
	private synchronized UserRegistry getUserRegistry() throws Exception {
		if (null == userRegistry) {
			userRegistry = RegistryHelper.getUserRegistry(null);
		}
		return userRegistry;
	}
	
	/**
	 * This method is invoked as part of processing a WS-Trust request message for an endpoint that 
	 * this plug-in has been configured to participate in.
	 */
	@Override
	public void invoke(Map context, String endpoint, Map configuration, Map props, IConstants constants, ISTSRequest request, ISTSResponse response) {
		log.trace("RegistryHandler::invoke");
		
		// Only the first token in the request collection is processed
		List requestSecurityTokenCollection = request.getRequestSecurityTokenCollection();
		IRequestSecurityToken requestSecurityToken = null;
		IDigitalIdentity digitalIdentity = null;
		String realmFromToken = null;
		// The collection must hold at least one token; get(0) on an empty list throws, and nothing
		// here catches that. Any tokens after the first are ignored.
		requestSecurityToken = (IRequestSecurityToken) requestSecurityTokenCollection.get(0);

		digitalIdentity = DigitalIdentityUtils.getDigitalIdentityFromRST(requestSecurityToken);
		if (null == digitalIdentity) {
			log.trace("RegistryHandler::invoke - Digital Subject was not found");
			response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getRequestFailedFaultCode(), "The specified request failed", "digital_subject_not_found"));
			return;
		}
		
		// Set to true only by the username path or the unique-id path after all of that path's
		// checks pass; it is reported in the trace messages further down.
		boolean authenticated = false;

		// Records which registry method was last chosen; it is read only by the trace message
		// logged when userId or uniqueUserId is missing.
		String vmmMethod = "()";
		String realm = null;
		String userName = null;
		String userId = null;
		String password = null;
		String uniqueUserId = null;

		boolean isLTPA = false;
		boolean isUserNameToken = false;
		
		try {

			// Also assigns the shared field, although getUserRegistry has already cached the same
			// reference there.
			userRegistry = getUserRegistry();
			
		} catch (Exception ex) {
			ExceptionHelper.Log(log, ex);
			response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getRequestFailedFaultCode(), "The specified request failed", "wim_not_available"));
			return;
		}

		try {
			// The registry realm serves as the audit realm for username failures and as the
			// reference value for the token realm check.
			realm = userRegistry.getRealm();
		} catch (Exception ex) {
			ExceptionHelper.Log(log, ex);
			response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getRequestFailedFaultCode(), "The specified request failed", "wim_not_available_realm"));
			return;
		}

		
		
		// Look for user name and password in the Digital Identity
		try {
			// A claim read that throws is treated the same as a missing user name, so the code
			// falls through to the unique-id path.
			userName = DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(digitalIdentity, "urn:com.ibm.security.ess.usernametoken.username");
		} catch (Exception e) {
			userName = null;
			log.trace("RegistryHandler::invoke - userNameIterator.next failed with Exception" + e.toString());
		}
		
		// The password claim is read only when a user name was found; otherwise it stays null and
		// the username path is skipped.
		if (null != userName) {
			try {
				password = DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(digitalIdentity, "urn:com.ibm.security.ess.usernametoken.password");
			} catch (Exception e) {
				password = null;
				log.trace("RegistryHandler::invoke - passwordIterator.next failed with Exception" + e.toString());
			}
		}

		
		
		// Both values must be present. A user name without a password moves on to the unique-id
		// path instead of failing here.
		if ((null != userName) && (null != password)) {

			isUserNameToken = true;
			vmmMethod = "checkPassword()";
			
			try {
				// checkPassword returns the user's security name. Any exception, including a wrong
				// password, produces a failed-authentication fault and an audit record keyed by
				// the supplied user name.
				userId = userRegistry.checkPassword(userName, password);
			} catch (Exception ex) {
				ExceptionHelper.Log(log, ex);
				log.trace("RegistryHandler::invoke - Federated Regisgtry password validation failed for user " + userName +  ".  Exception: " + ex.toString());
				response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getFailedAuthenticationFaultCode(), "Authentication failed", "invalid_username_token_authentication"));
				AuditHelper.auditAuthnFailure("com.ibm.security.ess.authn.provider.rgyprovider.RegistryHandler", null, userName, realm, AuthnEvent.AUTHNEVENT_TOKENTYPE_USERNAME, null, "authenticationFailure");
				return;
			}

			try {
				// If checkPassword returned null, uniqueUserId stays null and the missing-elements
				// check below rejects the request.
				if (null != userId) {
					uniqueUserId = userRegistry.getUniqueUserId(userId);
				}
			} catch (Exception ex) {
				ExceptionHelper.Log(log, ex);
				log.trace("RegistryHandler::invoke - Could not get user unique user id after authenticating the username token." + realmFromToken + ":" + userId + " in Federated Registry.  Exception: " + ex.toString());
				response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getFailedAuthenticationFaultCode(), "Authentication failed", "invalid_username_token_authentication"));
				AuditHelper.auditAuthnFailure("com.ibm.security.ess.authn.provider.rgyprovider.RegistryHandler", null, userName, realm, AuthnEvent.AUTHNEVENT_TOKENTYPE_USERNAME, null, "authenticationFailure");
				return;
			}

			// On this path the realm written to the identity is the registry realm, because the
			// token supplies none.
			realmFromToken = realm;
			authenticated = true;
			
		}
		
		

		// This path is reached only when the username pair was absent. A failed password check has
		// already returned, so it never falls back to this path.
		if (!authenticated) {
			

			// LTPAToken
			try {
				// A claim read that throws is treated as absent, and absence is an internal-error
				// fault rather than an authentication failure.
				uniqueUserId = DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(digitalIdentity, "urn:com.ibm.security.ess.ltpatoken.uniqueuserid");
			} catch (Exception ex) {
				uniqueUserId = null;
			}
			
			if (null == uniqueUserId) {
				log.trace("RegistryHandler::invoke - Internal Error : One or more expected Digital Identity values are not set: USERNAME, PASSWORD, UNIQUE_USERID");
				response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getRequestFailedFaultCode(), "The specified request failed", "internal_digital_identity_user"));
				return;
			}

			try {
				// isLTPA is set only if this read does not throw. A null return passes here and is
				// rejected later by the realm comparison.
				realmFromToken = DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(digitalIdentity, "urn:com.ibm.security.ess.ltpatoken.realm");

				isLTPA = true;
				vmmMethod = "lookupUser()";
			} catch (Exception ex) {
				log.trace("RegistryHandler::invoke - Internal Error : One or more expected Digital Identity values are not set: REALM");
				response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getRequestFailedFaultCode(), "The specified request failed", "internal_digital_identity_realm"));
				return;
			}

			try {
				// Resolves the unique id to a security name. The registry lookup therefore happens
				// before the realm check, so an unknown id fails with the user fault even when the
				// realm would also mismatch.
				userId = userRegistry.getUserSecurityName(uniqueUserId);
			} catch (Exception ex) {
				ExceptionHelper.Log(log, ex);
				log.trace("RegistryHandler::invoke - Could not find unique user id " + realmFromToken +  ":" + uniqueUserId + " in Federated Registry.  Exception: " + ex.toString());
				response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getFailedAuthenticationFaultCode(), "Authentication failed", "invalid_token_authentication_user"));
				AuditHelper.auditAuthnFailure("com.ibm.security.ess.authn.provider.rgyprovider.RegistryHandler", uniqueUserId, null, realmFromToken, AuthnEvent.AUTHNEVENT_TOKENTYPE_LTPA, null, "authenticationFailure");
				return;
			}
			// LTPA Token end
			
			// Make sure realm from token is the same as realm from the configured username registry 
			if (null == realmFromToken || null == realm || !realmFromToken.equalsIgnoreCase(realm)) {
				log.trace("RegistryHandler::invoke - Realm identified in token (" + realmFromToken + ") does not match realm of Federated Registry (" + realm + ").");
				response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getFailedAuthenticationFaultCode(), "Authentication failed", "invalid_token_authentication_realm"));
				AuditHelper.auditAuthnFailure("com.ibm.security.ess.authn.provider.rgyprovider.RegistryHandler", uniqueUserId, null, realmFromToken, AuthnEvent.AUTHNEVENT_TOKENTYPE_LTPA, null, "authenticationFailure");
				return;
			}
			
			DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(digitalIdentity, "urn:ibm:security:ess:userId", userId);
			authenticated = true;
		}
		
		
		
		//
		// At this point authentication, as defined by the token type processing has 
		// been successful.  Now get/set the group information, Digital Identity User Id
		// and Realm.
		//
		if ((null == userId) || (null == uniqueUserId)) {
			// The message names the path taken: "userNameToken" for the password path, "ltpaToken"
			// for the unique-id path, or "()" if neither flag was set.
			log.trace("RegistryHandler::invoke - Internal Error - During " + (isUserNameToken?"userNameToken":(isLTPA?"ltpaToken":"()")) + "(" + authenticated + ")" + "token processing, the VMM method " + (vmmMethod));
			response.setFault(new Fault(constants.getWSTrustNamespace(), "wst", constants.getRequestFailedFaultCode(), "The specified request failed", "rgy_map_missing_elements"));
			return;
		}
		
		// These stay null if the lookups below throw, and the group claims are then skipped.
		List securityGroupIds = null;
		List uniqueSecurityGroupIds = null;
		
		try {	
			// Group lookup failures are only traced. Authentication still succeeds, and the
			// identity simply carries no group claims.
			securityGroupIds = userRegistry.getGroupsForUser(userId);
		} catch (Exception e) {
			log.trace("RegistryHandler::invoke - During " + (isUserNameToken?"userNameToken":(isLTPA?"ltpaToken":"()")) + "(" + authenticated + ") - could not get groups for user due to (" + e.toString() + ")");
		}
		try {	
			uniqueSecurityGroupIds = userRegistry.getUniqueGroupIds(uniqueUserId);
		} catch (Exception e) {
			log.trace("RegistryHandler::invoke - During " + (isUserNameToken?"userNameToken":(isLTPA?"ltpaToken":"()")) + "(" + authenticated + ") - could not get unique group ids for user due to (" + e.toString() + ")");
		}

		// set the Digital Identity values from registry
		DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(digitalIdentity, "urn:ibm:security:ess:userId", userId);
		// Written even if the userId claim was already set on the unique-id path; the values are
		// the same.
		DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(digitalIdentity, "urn:ibm:security:ess:uniqueUserId", uniqueUserId);
		DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(digitalIdentity, "urn:ibm:security:ess:realm", realmFromToken);
		// Empty or missing lists set no claim at all. For example, a user in no groups gets no
		// groups claim rather than an empty one.
		if (null != securityGroupIds && securityGroupIds.size() > 0)
			DigitalIdentityUtils.setDigitalIdentityClaimValueFromList(digitalIdentity, "urn:ibm:security:ess:groups", securityGroupIds);
		if (null != uniqueSecurityGroupIds && uniqueSecurityGroupIds.size() > 0)
			DigitalIdentityUtils.setDigitalIdentityClaimValueFromList(digitalIdentity, "urn:ibm:security:ess:uniqueGroupIds", uniqueSecurityGroupIds);
		// Leaving without a fault tells the caller the request succeeded; every failure above
		// returned after calling setFault.
		return;
	}

}
