package com.ibm.rcp.aaf.model.eclipselayout;

import java.math.BigDecimal;
import java.math.BigInteger;
import org.eclipse.emf.ecore.EObject;

/**
 * A model object of the Eclipse layout file: only the members the layout manager reads.
 */
public interface InfoType extends EObject {

	FolderType getFolder();

	boolean isFolder1();

	String getPart();

	BigDecimal getRatio();

	void setRatio(BigDecimal value);

	BigInteger getRelationship();

	void setRelationship(BigInteger value);

	String getRelative();

	void setRelative(String value);
}
