/*
 * Declares a UNO interface on a document model. It records which Method value is the caller and
 * whether it is active, and it holds a load-from-Java flag with a setter and a getter.
 */
package com.ibm.symphony;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XSymphonyModel extends com.sun.star.uno.XInterface
{

    public void setCaller(Method method, boolean active);

    public void setLoadFromJava(boolean loadFromJava);

    public boolean isLoadFromJava();

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
            new MethodTypeInfo("setCaller", 0, 0), new MethodTypeInfo("setLoadFromJava", 1, 0), new MethodTypeInfo("isLoadFromJava", 2, 0)
    };
}
