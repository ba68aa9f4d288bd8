package com.ibm.lwi.application.services;

/**
 * The application platform's service, registered by the platform under this interface's name;
 * stop() shuts the platform down.
 */
public interface ILWIApplicationServices {
	public void stop();
}
