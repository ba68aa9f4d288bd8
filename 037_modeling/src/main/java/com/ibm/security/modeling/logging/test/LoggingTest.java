/*
 * Drives the tracing aspect with a sample run: main calls a static method, both constructors, a
 * method with arguments and a return value, a method that throws into a handler in main, and two
 * methods marked with TraceExclude. The console output, seen beside the log records, shows which
 * calls the aspect traced.
 */
package com.ibm.security.modeling.logging.test;

import com.ibm.security.modeling.logging.aspects.TraceExclude;
import com.ibm.security.modeling.logging.aspects.TraceExcludeLevel;

public class LoggingTest
{
	static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Example\n\n" +
					"Role and Policy Modeler\n\n" +
					"\u00A9 Copyright Example Corp.2011 All Rights Reserved.\n\n" +
					"US Government Users Restricted Rights -" +
					"Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
					"with Example Corp.";
	LoggingTest()
	{

	}

	LoggingTest(String name, int lineNumber)
	{

	}

	public static void main(String[] args)
	{
		sayTest();
		LoggingTest newlt = new LoggingTest();
		// The instance is discarded; the call only produces an entry record with parameters
		// "[ParameterConstructor, 50]".
		new LoggingTest("ParameterConstructor",50);
		// Its exit record carries the returned "in mytest".
		newlt.mytest("hello",20);
		// The catch below is a handler join point in traced code, so beforeException logs the
		// stack trace at SEVERE.
		try
		{
			newlt.newtest();
		}catch(Exception e)
		{
			// the exception handler advice logs it
		}
		// Both methods carry TraceExclude and match the pointcut's exclusion clause, so no advice
		// runs for them.
		newlt.TraceExcludeAll();
		newlt.TraceExcludeOfEntryExit(5);
	}

	public static void sayTest()
	{
		System.out.println("I am from sysout which is inside sayTest method");
	}

	public void newtest() throws Exception
	{
		System.out.println("I am from sysout which is inside newtest method");
		int x=2;
		// x is always 2, so newtest always throws and no normal exit is logged for it.
		if(x==2)
		{
			throw new Exception("I am trowing this exception");
		}
	}

	public String mytest(String classname, int linenumber)
	{
		System.out.println("I am from sysout which is inside mytest method");
		String str = "in mytest";

		return str;
	}

	@TraceExclude(TraceExcludeLevel.ENTRY_EXIT)
	public void TraceExcludeOfEntryExit(int count)
	{
		System.out.println("I am from sysout which is inside TraceExcludeOfEntryExit method");
		System.out.println("This method should not have ENTRY and EXIT.");
	}

	@TraceExclude
	public void TraceExcludeAll()
	{
		System.out.println("I am from sysout which is inside TraceExcludeAll method");
		System.out.println("ALL is by default, this method excluded in aspect for ALL as " +
				"parameter. This method should not have ALL.");
	}
}
