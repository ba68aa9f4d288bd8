/*
 * Fixes the three block kinds as EMF enumerator instances, each pairing an int code with a
 * lowercase literal, and maps either the code or the literal back to its instance.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class BlockType extends AbstractEnumerator {
    public static final int INHERITANCE = 0;

    public static final int PROPAGATION = 1;

    public static final int NONE = 2;

    public static final BlockType INHERITANCE_LITERAL = new BlockType(INHERITANCE, "inheritance");

    public static final BlockType PROPAGATION_LITERAL = new BlockType(PROPAGATION, "propagation");

    public static final BlockType NONE_LITERAL = new BlockType(NONE, "none");

    /**
     * Must stay declared after the three literals: static fields initialise in text order, so
     * moving it up would fill the array with nulls.
     */
    private static final BlockType[] VALUES_ARRAY = new BlockType[] {
        INHERITANCE_LITERAL,
        PROPAGATION_LITERAL,
        NONE_LITERAL,
    };

	/**
	 * Read-only view in code order, so VALUES.get(i) is the literal with code i; adding to it
	 * throws UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Linear, case-sensitive match on each literal's name: get("propagation") returns
     * PROPAGATION_LITERAL, while "Propagation", null or any unknown word returns null.
     */
    public static BlockType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            BlockType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * get(1) returns PROPAGATION_LITERAL; any code outside 0 to 2 falls through the switch to null
     * rather than throwing.
     */
    public static BlockType get(int value) {
        switch (value) {
            case INHERITANCE: return INHERITANCE_LITERAL;
            case PROPAGATION: return PROPAGATION_LITERAL;
            case NONE: return NONE_LITERAL;
        }
        return null;	
    }

    /**
     * Private, so code outside the class cannot create block kinds beyond the three literals.
     */
    private BlockType(int value, String name) {
        super(value, name);
    }

}
