/*
 * Fixes the two container orientations, row and column, as EMF enumerator instances pairing an int
 * code with a lowercase literal, and turns either the code or the literal back into its instance.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class SimpleContainerOrientation extends AbstractEnumerator {
    public static final int ROW = 0;


    public static final int COLUMN = 1;


    public static final SimpleContainerOrientation ROW_LITERAL = new SimpleContainerOrientation(ROW, "row");


    public static final SimpleContainerOrientation COLUMN_LITERAL = new SimpleContainerOrientation(COLUMN, "column");

    /**
     * Declared after both literals because static fields initialise top to bottom; placed earlier,
     * it would capture nulls.
     */
    private static final SimpleContainerOrientation[] VALUES_ARRAY = new SimpleContainerOrientation[] {
        ROW_LITERAL,
        COLUMN_LITERAL,
    };

	/**
	 * Unmodifiable view in code order, so VALUES.get(0) is ROW_LITERAL and VALUES.get(1) is
	 * COLUMN_LITERAL; attempts to modify it throw UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));


    /**
     * Scans the array comparing each literal name exactly: get("column") returns COLUMN_LITERAL,
     * while "Column", null or any unknown text returns null.
     */
    public static SimpleContainerOrientation get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SimpleContainerOrientation result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }


    /**
     * get(0) gives ROW_LITERAL and get(1) gives COLUMN_LITERAL; any other code returns null
     * instead of throwing.
     */
    public static SimpleContainerOrientation get(int value) {
        switch (value) {
            case ROW: return ROW_LITERAL;
            case COLUMN: return COLUMN_LITERAL;
        }
        return null;	
    }


    /**
     * Private, so code outside the class cannot create orientations beyond the two literals.
     */
    private SimpleContainerOrientation(int value, String name) {
        super(value, name);
    }

}
