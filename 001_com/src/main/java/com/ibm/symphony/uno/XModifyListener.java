/*
 * Declares a UNO callback that receives a ModifyEvent, with its source and Content string, each
 * time modified is called.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XModifyListener extends com.sun.star.uno.XInterface
{

    public void modified(ModifyEvent modifyEvent);

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("modified", 0, 0)
    };
}
