/*
 * Hands out SecurityEventFactory objects: each createEventFactory call builds a fresh
 * SecurityEventFactoryImpl, and the private constructor blocks instances.
 */
package com.ibm.security.events.sef;

import com.ibm.security.events.sef.impl.SecurityEventFactoryImpl;

public final class SecurityEventFactoryFactory {

    public static SecurityEventFactory createEventFactory() {
        return new SecurityEventFactoryImpl();
    }

    private SecurityEventFactoryFactory() {
        // can not be instantiated 
    }

}
