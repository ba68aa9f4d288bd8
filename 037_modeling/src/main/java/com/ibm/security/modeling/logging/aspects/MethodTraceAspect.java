/*
 * Traces program execution through java.util.logging: entering and exiting records at FINER for
 * matched constructors and methods, and a full stack trace at SEVERE whenever a catch block for an
 * Exception is entered in matched code. The isrmCode pointcut selects the code to trace, and the
 * constructors, methods and exceptions pointcuts narrow it for each advice. Each advice looks up
 * its logger from the join point's static part and checks the level before doing any formatting. A
 * single instance is built in the static initializer and returned by aspectOf; if that
 * construction throws, the cause is kept and aspectOf throws NoAspectBoundException instead.
 */
package com.ibm.security.modeling.logging.aspects;

import com.ibm.security.modeling.logging.utils.LoggingUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.CFlowCounter;

@Aspect
public class MethodTraceAspect {
	// Program code outside the tracing aspects, skipping excluded types and methods
	// and anything running under toString, hashCode or equals.
	@Pointcut("within(com.ibm.security.modeling..*) && "
			+ "!cflow(execution(java.lang.String toString())) && "
			+ "!cflow(execution(int hashCode())) && "
			+ "!cflow(execution(boolean equals(*))) && "
			+ "!within(com.ibm.security.modeling.logging.aspects.*) && "
			+ "!within((@com.ibm.security.modeling.logging.aspects.TraceExclude *)) && "
			+ "!execution(@com.ibm.security.modeling.logging.aspects.TraceExclude * *(..)) && "
			+ "!execution(@com.ibm.security.modeling.logging.aspects.TraceExclude * *(..))")
	void isrmCode() {
	}

	/**
	 * Construction join points of traced code, advised by beforeConstructor and afterConstructor.
	 */
	@Pointcut("isrmCode() && execution(new(..))")
	void constructors() {
	}

	@Pointcut("isrmCode() && execution(* *(..))")
	void methods() {
	}

	/**
	 * Fires when a catch block for Exception or a subtype begins in traced code, binding the
	 * caught object as ex; Throwables not derived from Exception are not matched.
	 */
	@Pointcut(value = "isrmCode() && handler(java.lang.Exception+) && args(ex)", argNames = "ex")
	void exceptions(Exception ex) {
	}

	@Before("constructors()")
	public void beforeConstructor(JoinPoint.StaticPart thisJoinPointStaticPart,
			JoinPoint thisJoinPoint) {

		Logger log = LoggingUtils.getLogger(thisJoinPointStaticPart);

		// Checking the level first means the argument list is never turned into a string while
		// FINER is off.
		if (log.isLoggable(Level.FINER)) {
			Signature signature = thisJoinPointStaticPart.getSignature();

			Object[] args = thisJoinPoint.getArgs();

			String params = "";
			if (args != null && args.length > 0) {
				// Each argument's toString is called to render the list, e.g. mytest("hello", 20)
				// gives "[hello, 20]".
				params = Arrays.asList(args).toString();
			}

			// With no arguments the two-argument entering form is used, so no empty parameter
			// string is logged.
			if (args == null || args.length == 0)
				log.entering(signature.getDeclaringTypeName(), signature.getName());
			else
				log.entering(signature.getDeclaringTypeName(), signature.getName(), params);
		}
	}

	/**
	 * After advice runs on both normal and exceptional completion, so an exit record is written
	 * even when a constructor throws.
	 */
	@After("constructors()")
	public void afterConstructor(JoinPoint.StaticPart thisJoinPointStaticPart) {
		Logger log = LoggingUtils.getLogger(thisJoinPointStaticPart);

		if (log.isLoggable(Level.FINER)) {
			Signature signature = thisJoinPointStaticPart.getSignature();

			log.exiting(signature.getDeclaringTypeName(), signature.getName());
		}
	}

	@Before("methods()")
	public void beforeMethod(JoinPoint.StaticPart thisJoinPointStaticPart,
			JoinPoint thisJoinPoint) {

		Logger log = LoggingUtils.getLogger(thisJoinPointStaticPart);

		if (log.isLoggable(Level.FINER)) {
			Signature signature = thisJoinPointStaticPart.getSignature();

			Object[] args = thisJoinPoint.getArgs();
			String params = "";
			if (args != null && args.length > 0) {
				params = Arrays.asList(args).toString();
			}
			if (args == null || args.length == 0)
				log.entering(signature.getDeclaringTypeName(), signature.getName());
			else
				log.entering(signature.getDeclaringTypeName(), signature.getName(), params);
		}
	}

	/**
	 * Runs only on normal return; a method that throws gets no exit record.
	 */
	@AfterReturning(pointcut = "methods()", returning = "returnValue", argNames = "returnValue")
	public void afterReturningMethod(Object returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature;
		Logger log = LoggingUtils.getLogger(thisJoinPointStaticPart);

		if (log.isLoggable(Level.FINER)) {
			signature = thisJoinPointStaticPart.getSignature();

			// Only method signatures carry a return type; any other signature produces no exit
			// record.
			if (signature instanceof MethodSignature) {
				MethodSignature methodSignature = (MethodSignature) signature;

				Class<?> returnType = methodSignature.getReturnType();

				// A void method hands null to this advice, so the literal "void" is logged in
				// place of the value.
				if (returnType.getName().compareTo("void") == 0) {
					log.exiting(signature.getDeclaringTypeName(), signature.getName(), "void");
				} else {
					log.exiting(signature.getDeclaringTypeName(), signature.getName(), returnValue);
				}
			}
		}
	}

	/**
	 * Logs once per handler entered, so an exception caught and rethrown through several traced
	 * catch blocks is logged at each one.
	 */
	@Before(value = "exceptions(ex)", argNames = "ex")
	public void beforeException(Exception ex, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Logger log = LoggingUtils.getLogger(thisJoinPointStaticPart);
		if (log.isLoggable(Level.SEVERE)) {
			// Printing into a byte buffer gathers the whole trace, causes included, into one
			// string for a single log record.
			ByteArrayOutputStream traceInfo = new ByteArrayOutputStream();
			PrintStream traceStream = new PrintStream(traceInfo);
			ex.printStackTrace(traceStream);

			log.severe(traceInfo.toString());
		}
	}

	public static MethodTraceAspect ajc$perSingletonInstance;
	private static Throwable ajc$initFailureCause;
	/**
	 * Returns the instance built in the static initializer; if that failed, the field stays null
	 * and the stored cause is attached to the thrown exception.
	 */
	public static MethodTraceAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("com_ibm_security_modeling_logging_aspects_MethodTraceAspect", ajc$initFailureCause);
		} else {
			return ajc$perSingletonInstance;
		}
	}
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		} else {
			return false;
		}
	}
	static {
		try {
 			ajc$perSingletonInstance = new MethodTraceAspect();
		} catch (Throwable e) {
		    ajc$initFailureCause = e;
		}
	}
}
