/*
 * Represents a link from a property of a component on a source page to an action of a component on
 * a target page, with a BigInteger ordinal for position. Type flags are kept as a bit set that
 * starts at zero; addWireType sets bits and removeWireType clears them. The side-shelf checks
 * compare this wire's pages with the app shelf page held by the shared WiringModel. A bad-wire
 * record can also be attached.
 */
package com.ibm.rcp.aaf.wiring.model;

import java.math.BigInteger;

public class Wire {
	static final String __COPYRIGHT = "(c) Copyright Sample Vendor 2007"; //$NON-NLS-1$
	
	// Constants for _wireType
	public final static int NORMAL = 1;
	public final static int SIDESHELF = 2;
	public final static int DYNAMIC = 4;
	public final static int DELETED = 8;
	public final static int NEW = 16;
	public final static int UNRESOLVED = 32;

	private Page _sourcePage;
    private Page _targetPage;

	private Component _sourceComponent;
	private Component _targetComponent;
	
	private Property _property;
	private Action _action;
	
	private Object _id;
	private String _objectId;

	private BigInteger _ordinal;
	
    /**
     * Holds OR-ed type constants, each a distinct power of two, so several can be set at once; for
     * example NORMAL|NEW gives 17.
     */
    private int _wireType;

    private WiringModel.BadWire _badwire;

	public Wire(Page sourcePage,
					Component sourceComponent,
					Property property,
					Page targetPage,
					Component targetComponent,
					Action action,
					BigInteger ordinal) {
        _sourcePage = sourcePage;
		_sourceComponent = sourceComponent;
		_property = property;
        _targetPage = targetPage;
        _targetComponent = targetComponent;
        _action = action;
		_ordinal = ordinal;
		// A new wire carries no type flags until addWireType is called.
		_wireType = 0;
	}
    
    public Page getSourcePage() {
        return _sourcePage;
    }
    
    public Component getSourceComponent() {
        return _sourceComponent;
    }
    
    public Property getProperty() {
        return _property;
    }

    public Page getTargetPage() {
        return _targetPage;
    }
    
    public Component getTargetComponent() {
        return _targetComponent;
    }
    
    public Action getAction() {
        return _action;
    }
    
    /**
     * Gets the object id of the source page
     * @return 
     * The object id of the source page if it exists, null otherwise
     */
	public String getSourcePageObjId() {
		return _sourcePage!=null?_sourcePage.getObjectId():null;
	}

    public BigInteger getOrdinal() {
        return _ordinal;
    }
	
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("Wire - id="+_id+"\t\n");
		// Both pages and both components are read without null checks, so they must all be set; a
		// missing property or action is printed as null.
		sb.append("Source - ["+_sourcePage.getTitle()+"["+_sourceComponent.getTitle()+":");
		String propName = (_property==null?null:_property.getName());
		sb.append(propName+"]]\t\n");
		sb.append("Target - ["+_targetPage.getTitle()+"["+_targetComponent.getTitle()+":");
		String actionName = (_action==null?null:_action.getName());
		sb.append(actionName+"]]\t\n");

		sb.append("\n");
		
		return sb.toString();
	}

	public Object getId() {
		return _id;
	}

	public void setId(Object id) {
		_id = id;
	}

	public String getObjectId() {
		return _objectId;
	}

	public void setObjectId(String objectId) {
		_objectId = objectId;
	}

	public void setOrdinal(BigInteger ordinal) {
		_ordinal = ordinal;
	}
	
	public boolean isSourceSideShelf() {
		Page page = WiringModel.getModel().getAppShelfPage();
		// With no app shelf page in the model, no wire counts as side shelf.
		if (page != null) {
		    return page.equals(_sourcePage);
		} else {
			return false;
		}
	}

    public void addWireType(int type) {
        // Setting a flag that is already present leaves the value unchanged.
        _wireType |= type;
    }
    
    public void removeWireType(int type) {
        // Clears only the given bits, for example 18 & ~16 leaves 2.
        _wireType &= ~type;
    }
    
    public int getWireType() {
        return _wireType;
    }

	public boolean isTargetSideShelf() {
		Page page = WiringModel.getModel().getAppShelfPage();
		if (page != null) {
		    return page.equals(_targetPage);
		} else {
			return false;
		}
	}
    
	public boolean isCrossPage() {
		// Compares references, not equals, so two distinct Page objects count as cross-page.
		return (_sourcePage != _targetPage);
	}

	public void setBadWire(WiringModel.BadWire badwire) {
		this._badwire = badwire;
	}
	
	public WiringModel.BadWire getBadWire() {
		return _badwire;
	}

}
