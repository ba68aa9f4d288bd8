/*
 * An image button that uses its accessible name as its tooltip, and on gaining focus reports its
 * hashCode as the focused child to the accessibility object of its WiringDiagram's composite.
 */
package com.ibm.rcp.aaf.wiring;

import org.eclipse.draw2d.Button;
import org.eclipse.draw2d.FocusEvent;
import org.eclipse.draw2d.FocusListener;
import org.eclipse.swt.graphics.Image;

public class ButtonFigure extends Button implements FocusListener{

    static final String __COPYRIGHT = "(c) Copyright Sample Vendor 2007";
    private String _accessibleName;
    ToolTipFigure tt;

    public ButtonFigure(Image image, String accessibleName) {		
		super(image);
        _accessibleName = accessibleName;
        addFocusListener(this);		
		// _accessibleName must be set before this call, because getName returns it.
		createToolTip(getName());
    } // ButtonFigure constructor
    
    public String getName() {
        return _accessibleName;
    } // String getName
    
    protected void createToolTip (String toolTipText) {
        tt = new ToolTipFigure();
        tt.addLine(null, toolTipText);
        setToolTip(tt);
    }

	public void focusGained(FocusEvent fe) {
		WiringDiagram eb = WiringDiagram.getDiagram(this);
		eb.getComposite().getAccessible().setFocus (this.hashCode());		 
	}

	public void focusLost(FocusEvent fe) {
		
		}
}
