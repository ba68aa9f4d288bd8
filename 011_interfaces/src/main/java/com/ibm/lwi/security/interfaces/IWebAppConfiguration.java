package com.ibm.lwi.security.interfaces;

/**
 * The configuration of a web application handed to IAuthorizationService.authorize.
 */
public interface IWebAppConfiguration {
}
