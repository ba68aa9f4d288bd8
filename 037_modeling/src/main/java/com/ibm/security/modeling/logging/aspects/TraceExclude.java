/*
 * Marks a type or method so the tracing pointcut skips it.
 */
package com.ibm.security.modeling.logging.aspects;

public @interface TraceExclude {
    TraceExcludeLevel value() default TraceExcludeLevel.ALL;
}
