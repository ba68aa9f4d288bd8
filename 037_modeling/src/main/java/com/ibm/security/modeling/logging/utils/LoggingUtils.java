/*
 * Caches java.util.logging loggers by the declaring type name of an AspectJ join point, so the
 * logger for the code being traced is found with a map lookup.
 */
package com.ibm.security.modeling.logging.utils;

import com.ibm.security.modeling.logging.aspects.TraceExclude;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.aspectj.lang.JoinPoint;

@TraceExclude
public class LoggingUtils {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Northwind Systems\n\nRole and Policy Modeler\n\n© Copyright Northwind Systems.2011 All Rights Reserved.\n\n" +
	"US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith Northwind Systems.";

	private static Map<String, Logger> classLoggerMap = new ConcurrentHashMap<String, Logger>();

	public static Logger getLogger(JoinPoint.StaticPart jps) {
		
		// The key is the declaring type, so every join point in one class shares a logger.
		String typeName = jps.getSignature().getDeclaringTypeName();
		Logger logger = classLoggerMap.get(typeName);
		// Two threads may both miss here; Logger.getLogger returns the same logger for one name.
		if (logger == null) {
			logger = Logger.getLogger(typeName);
			classLoggerMap.put(typeName, logger);
		}
		
		return logger;
	}

}
