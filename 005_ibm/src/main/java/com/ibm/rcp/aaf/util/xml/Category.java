/*
 * Node in a category tree built from parsed XML, holding child categories, an optional parent, and
 * per-language title and description maps that the caller fills. Permission getters read
 * "…Permission.value" attributes and treat "true" in any case as granted. IActionFilter lets
 * Eclipse action enablement test the categoryName attribute against the category.name attribute.
 */
package com.ibm.rcp.aaf.util.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.ui.IActionFilter;

public class Category
	extends AAFXmlReader.XmlItem implements IActionFilter
{
	static final String COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	public static final String CATEGORY = "category";
	public static final String TITLES = "titles";
	public static final String TITLE = "title";
	public static final String DESCRIPTIONS = "descriptions";	
	
	public static final String NAME = "category.name";
	
	// Category Permissions
	public static final String CONTRIB_VAL = "contributorPermission.value";
	public static final String CREATE_VAL = "createPermission.value";
	public static final String DELETE_VAL = "deletePermission.value";	
	public static final String MODIFY_VAL = "modifyPermission.value";
	public static final String VIEW_VAL = "viewPermission.value";
	public static final String CHANGEACCESS_VAL = "changeAccessRightsPermission.value"; 

	private List _categories = new ArrayList();
	private HashMap _titles = new HashMap();
	private HashMap _descriptions =  new HashMap();
	private Category _parent;
	
	public String getCategory(){
		return get(CATEGORY);
	}
	
	public List getCategories(){
		return _categories;
	}
	
	public HashMap getTitles(){
		return _titles;
	}
	
	public HashMap getDescriptions(){
		return _descriptions;
	}
	
	public String getName(){
		return get(NAME);
	}

    public void addTitle(String language, String title){
    	_titles.put(language, title);
    }
    
	public void addDescription(String language, String description){
		_descriptions.put(language, description);
	}
    
    /**
     * Only adds the child; its parent link has to be set separately through setParent.
     */
    public void addCategory(Category c){
    	_categories.add(c);
    }
    
    public void setParent(Category c){
    	_parent = c;
    }
    
    public Category getParent(){
    	return _parent;
    }
    
    
    public boolean canContributor(){
    	// Each permission check calls equalsIgnoreCase on the attribute value, so that attribute
    	// must be present.
    	return get(CONTRIB_VAL).equalsIgnoreCase("true");
    }

    public boolean canCreate(){
    	return get(CREATE_VAL).equalsIgnoreCase("true");
    }
    
    public boolean canDelete(){
    	return get(DELETE_VAL).equalsIgnoreCase("true");
    }
    
    public boolean canModify(){
    	return get(MODIFY_VAL).equalsIgnoreCase("true");
    }    
    
    public boolean canView(){
    	return get(VIEW_VAL).equalsIgnoreCase("true");
    }
    
    public boolean canChangeAccess(){
    	return get(CHANGEACCESS_VAL).equalsIgnoreCase("true");
    }    
    
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionFilter#testAttribute(java.lang.Object, java.lang.String, java.lang.String)
	 */
	public boolean testAttribute(Object target, String name, String value) {
		// Only "categoryName" is supported, and it matches when value equals the category.name
		// attribute exactly; any other name or a null value gives false.
		if("categoryName".equals(name) && value != null)
			return value.equals(getName()); 			
		else
			return false;
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// Children print through their own toString, so the whole subtree is rendered recursively,
		// each child prefixed with its index, as in "[0]".
		StringBuffer buf = new StringBuffer(500);
		buf.append("Category: ").append(get(NAME)).append('\n');
		int size = _categories.size();
		if(size > 0){
			buf.append("\tChildren:\n");
			for(int i=0;i<size;i++){
				buf.append('[').append(i).append(']').append(_categories.get(i));
			}
		}	
		return buf.toString();
	}
}
