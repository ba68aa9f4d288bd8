package com.ibm.lwi.security.interfaces;

/**
 * Marker for the services that the platform notifies of changes.
 */
public interface INotificationService {
}
