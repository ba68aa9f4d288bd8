// Plain stand-in for an office UNO type that the host client's office has and stock LibreOffice lacks.
package com.sun.star.indextable;

import com.sun.star.uno.XInterface;

public interface XIndexTable extends XInterface {
}
