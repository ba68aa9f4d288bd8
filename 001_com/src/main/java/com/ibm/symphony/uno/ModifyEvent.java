/*
 * A UNO event struct carrying a source object and a Content string, delivered to
 * XModifyListener.modified.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;

public class ModifyEvent extends com.sun.star.lang.EventObject
{

    public ModifyEvent()
    {
        // The no-argument form sets Content to an empty string rather than null.
        Content = "";
    }

    public ModifyEvent(Object source, String content)
    {
        super(source);
        Content = content;
    }

    public String Content;
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MemberTypeInfo("Content", 0, 0)
    };
}
