/*
 * Records a token trust decision using Strings only. The fields cover what it applies to, the
 * issuer, the token type, the token and token info, the module name and resolved module chain, the
 * action, the rule name and the access decision. It has no user or registry fields.
 */
package com.ibm.security.events.sef;

/**
 * Security event of type IBM_SECURITY_TRUST; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityTrustEvent extends SecurityEvent {
	public void setAppliesTo(String appliesTo);

	public void setIssuer(String issuer);

	public void setTokenType(String tokenType);

	public void setToken(String token);

	public void setModuleName(String moduleName);

	public void setAction(String action);

	public void setRuleName(String ruleName);

	public void setAccessDecision(String accessDecision);

	public void setTokenInfo(String tokenInfo);

	public String getAppliesTo();

	public String getIssuer();

	public String getTokenType();

	public String getToken();

	public String getModuleName();

	public String getAction();

	public String getRuleName();

	public String getAccessDecision();

	public String getTokenInfo();

	/**
	 * The resolved module chain is a single String, not a list.
	 */
	public void setResolvedModuleChain(String resolvedModuleChain);

	public String getResolvedModuleChain();
}
