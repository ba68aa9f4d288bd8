/*
 * Tests that a caller can build security events from the factory and get them as CBE objects and
 * XML. Each test asks the factory for an event by its full type name, sets elements on it, and
 * builds it with properties naming the common base event as the base type. The tests check the XML
 * the build produces, and the validation errors and configuration errors that building raises. The
 * factory is also expected to throw on an event type it does not know.
 */
package com.ibm.security.events.sef;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.Properties;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.junit.jupiter.api.Test;

/** A caller builds security events through the factory and gets them as CBE objects and XML. */
class SecurityEventFactoryTest {
	/**
	 * Type suffixes; prefixed with "IBM_SECURITY_", each names an event type the factory can
	 * create.
	 */
	static final String[] TYPES = { "ATTACK", "AUTHN_CREDS_MODIFY", "AUTHN_MAPPING", "COMPLIANCE", "ENCRYPTION",
			"MGMT_CONFIG", "MGMT_KEY", "MGMT_POLICY", "MGMT_PROVISIONING", "MGMT_REGISTRY", "MGMT_RESOURCE",
			"RESOURCE_ACCESS", "RUNTIME", "RUNTIME_KEY", "SELFCARE", "SIGNING", "TRUST", "WORKFLOW" };

	/**
	 * JUnit creates a fresh test instance per test method, so each test gets its own factory.
	 */
	final SecurityEventFactory factory = SecurityEventFactoryFactory.createEventFactory();

	/**
	 * Building needs these properties; the configuration test shows that null properties, or
	 * another base type, are refused.
	 */
	static Properties cbeProps() {
		Properties p = new Properties();
		p.setProperty(SecurityEvent.BASE_EVENT_TYPE, SecurityEvent.COMMON_BASE_EVENT);
		return p;
	}

	/**
	 * A source component with every argument filled, which passes validation; compare the partial
	 * one built by setters in the refusal test.
	 */
	ComponentIdType source() {
		return factory.createComponentIdType("app", "auth", "login", "server", "Application", "java", "i1",
				"host.example", "Hostname", "42", "main");
	}

	@Test
	void buildsMappingEventAsCbeAndXml() throws Exception {
		// The factory returns the subtype that matches the name, so the cast gives access to the
		// mapping setters.
		SecurityAuthnMappingEvent event = (SecurityAuthnMappingEvent) factory.createSecurityEvent("IBM_SECURITY_AUTHN_MAPPING");
		event.setSourceComponentId(source());
		event.setOutcome(factory.createOutcomeType("SUCCESSFUL", 0, 0, null));
		event.setOriginalSecurityDomain("corp");
		event.setOriginalUserName("alice");
		event.setMappedSecurityDomain("ldap");
		event.setMappedUserName("uid=alice,o=corp");
		event.setEventTrailId(new String[] { "t1" });
		// 1700000000007 ms after the epoch is 2023-11-14T22:13:20.007Z, the value asserted in the
		// startTime element below.
		event.setStartTime(new Date(1700000000007L));

		assertTrue(event.buildEvent(cbeProps()) instanceof CommonBaseEvent);
		assertTrue(event.isComplete());
		String xml = event.buildEventString(cbeProps());
		assertTrue(xml.startsWith("<CommonBaseEvent "), xml);
		assertTrue(xml.contains("extensionName=\"IBM_SECURITY_AUTHN_MAPPING\""), xml);
		assertTrue(xml.contains("globalInstanceId=\"" + event.getGlobalInstanceId() + "\""), xml);
		assertTrue(xml.contains("<extendedDataElements name=\"mappedUserName\" type=\"string\"><values>uid=alice,o=corp</values></extendedDataElements>"), xml);
		assertTrue(xml.contains("<extendedDataElements name=\"startTime\" type=\"dateTime\"><values>2023-11-14T22:13:20.007Z</values>"), xml);
		assertTrue(xml.contains("<extendedDataElements name=\"outcome\" type=\"noValue\"><children name=\"result\" type=\"string\"><values>SUCCESSFUL</values></children></extendedDataElements>"), xml);
		// The trail ids are written as context data elements with the id as contextId, not as a
		// stringArray extended element; the next assertion checks this.
		assertTrue(xml.contains("<contextDataElements name=\"Security Event Factory\" type=\"eventTrailId\"><contextId>t1</contextId>"), xml);
		assertFalse(xml.contains("name=\"eventTrailId\" type=\"stringArray\""), xml);
		assertTrue(xml.contains("<sourceComponentId application=\"app\" component=\"auth\" subComponent=\"login\""), xml);
		assertTrue(xml.contains("reasoningScope=\"INTERNAL\" reportCategory=\"SECURITY\""), xml);
	}

	@Test
	void everyEventTypeRequiresItsElements() {
		for (String t : TYPES) {
			// Only the source component is set, so every type still lacks some required element
			// and must fail validation.
			SecurityEvent event = factory.createSecurityEvent("IBM_SECURITY_" + t);
			event.setSourceComponentId(source());
			SecurityEventValidationException e = assertThrows(SecurityEventValidationException.class,
					() -> event.buildEvent(cbeProps()), t);
			assertTrue(e.getMessage().contains("required"), e.getMessage());
		}
	}

	@Test
	void missingSourceComponentAndBadOutcomeAreRefused() throws Exception {
		SecurityRuntimeEvent event = (SecurityRuntimeEvent) factory.createSecurityEvent("IBM_SECURITY_RUNTIME");
		event.setOutcome(factory.createOutcomeType("SUCCESSFUL", 0, 0, null));
		event.setAction("start");
		event.setResourceInfo(factory.createResourceInfoType("server", "server", 1, "process", java.util.Collections.emptyList()));
		// Outcome, action and resource info are set, but the missing source component is the error
		// reported.
		SecurityEventValidationException e = assertThrows(SecurityEventValidationException.class, () -> event.buildEventString(cbeProps()));
		assertEquals("The element sourceComponentId is required in IBM_SECURITY_RUNTIME.", e.getMessage());

		event.setSourceComponentId(source());
		// A lower-case result is refused, and reported as though the result were missing.
		event.setOutcome(factory.createOutcomeType("successful", 0, 0, null));
		e = assertThrows(SecurityEventValidationException.class, () -> event.buildEventString(cbeProps()));
		assertEquals("The element result is required in OutcomeType.", e.getMessage());

		ComponentIdType partial = factory.createComponentIdType();
		partial.setApplication("app");
		partial.setComponent("auth");
		event.setSourceComponentId(partial);
		event.setOutcome(factory.createOutcomeType("UNSUCCESSFUL", 0, 0, null));
		e = assertThrows(SecurityEventValidationException.class, () -> event.buildEventString(cbeProps()));
		assertEquals("The elements component and subComponent are required in ComponentIdType.", e.getMessage());
	}

	@Test
	void configurationAndUnknownTypeErrors() {
		SecurityEvent event = factory.createSecurityEvent("IBM_SECURITY_TRUST");
		// Null properties fail as configuration, not validation. An unknown base type is named in
		// the message. An unknown event type already fails in the factory, before any build.
		assertThrows(SecurityEventConfigurationException.class, () -> event.buildEvent(null));
		Properties p = new Properties();
		p.setProperty(SecurityEvent.BASE_EVENT_TYPE, "OtherEvent");
		SecurityEventConfigurationException e = assertThrows(SecurityEventConfigurationException.class, () -> event.buildEvent(p));
		assertTrue(e.getMessage().contains("OtherEvent"));
		assertThrows(IllegalStateException.class, () -> factory.createSecurityEvent("IBM_SECURITY_UNKNOWN"));
	}
}
