/*
 * Fixed enumeration of four stages, each pairing an int code with a lowercase literal, so a stage
 * can be looked up by either one.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class StageType extends AbstractEnumerator {
	public static final int ANY = 0;

	public static final int CREATE = 1;

	public static final int INIT = 2;

	public static final int RUNTIME = 3;

	public static final StageType ANY_LITERAL = new StageType(ANY, "any");

	public static final StageType CREATE_LITERAL = new StageType(CREATE, "create");

	public static final StageType INIT_LITERAL = new StageType(INIT, "init");

	public static final StageType RUNTIME_LITERAL = new StageType(RUNTIME, "runtime");

	/**
	 * The array order matches int codes 0 to 3; VALUES exposes that order read-only.
	 */
	private static final StageType[] VALUES_ARRAY = new StageType[] { ANY_LITERAL, CREATE_LITERAL, INIT_LITERAL,
			RUNTIME_LITERAL, };

	public static final java.util.List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear scan over each literal's name. For example, get("init") returns INIT_LITERAL, while
	 * an unknown literal, a differently cased one or null returns null.
	 */
	public static StageType get(java.lang.String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StageType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes outside 0 to 3 fall through the switch and return null.
	 */
	public static StageType get(int value) {
		switch (value) {
		case ANY:
			return ANY_LITERAL;
		case CREATE:
			return CREATE_LITERAL;
		case INIT:
			return INIT_LITERAL;
		case RUNTIME:
			return RUNTIME_LITERAL;
		}
		return null;
	}

	/**
	 * Private, so the four constants are the only instances and can be compared by identity.
	 */
	private StageType(int value, java.lang.String name) {
		super(value, name);
	}

}
