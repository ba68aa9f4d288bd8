package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Two link kinds. The ints are indices into VALUES, so VALUES_ARRAY must keep the same order.
 */
public final class LinkType extends AbstractEnumerator {
    public static final int STATIC = 0;


    public static final int DYNAMIC = 1;

    public static final LinkType STATIC_LITERAL = new LinkType(STATIC, "static");


    public static final LinkType DYNAMIC_LITERAL = new LinkType(DYNAMIC, "dynamic");

    private static final LinkType[] VALUES_ARRAY = new LinkType[] {
        STATIC_LITERAL,
        DYNAMIC_LITERAL,
    };

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Exact, case-sensitive match on the literal. A null or unknown literal returns null.
     */
    public static LinkType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            LinkType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }


    /**
     * Any value other than 0 or 1 returns null.
     */
    public static LinkType get(int value) {
        switch (value) {
            case STATIC: return STATIC_LITERAL;
            case DYNAMIC: return DYNAMIC_LITERAL;
        }
        return null;	
    }


    private LinkType(int value, String name) {
        super(value, name);
    }

}
