/*
 * Integer-valued parameter value; BigInteger means large values do not overflow.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import java.math.BigInteger;

public interface Integer extends AbstractValue {
	BigInteger getValue();

	void setValue(BigInteger value);

}
