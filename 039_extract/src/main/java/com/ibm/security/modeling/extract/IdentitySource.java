package com.ibm.security.modeling.extract;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;

/**
 * This class 
 * load all the members of the identity source 
 * like Name,Description
 */

public class IdentitySource {
	private String sourceUID;
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\n"
		+ "Role and Policy Modeler"
		+ "\n\n"
		+ "\ufffd Copyright Example Corp."
		+ "2011"
		+ " All Rights Reserved.\n\n"
		+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
		+ "with Example Corp.";
	
	private String sourceName;
	private String sourceDescription;
	private String personUid;
	private Vector <Attribute> attrList=new Vector<Attribute>();
	private Vector <Attribute> attrReadOnly;
	/**
	 * Each map is keyed by objectclass name and holds a Vector of Attribute objects;
	 * addAttrToObjectClass fills whichever map it is given.
	 */
	private Hashtable <String ,Vector> identityAttrMap=new Hashtable<String ,Vector>();
	private Hashtable <String ,Vector> permissionAttrMap=new Hashtable<String ,Vector>();
	private Hashtable <String ,Vector> roleAttrMap=new Hashtable <String ,Vector>();
	private Hashtable <String ,Vector> sodAttrMap=new Hashtable <String ,Vector>();
	private Hashtable <String ,Vector> objectclassMap= new Hashtable <String , Vector> ();
	/**
	 * Each tracker starts empty, so every lookup returns 0 until a value is put; the setters
	 * replace a tracker rather than merge into it.
	 */
	private MaxAttrValue objMaxattrValue=new MaxAttrValue ();
	private MaxAttrValue maxPermRoleattrValue=new MaxAttrValue ();
	private MaxAttrValue maxPermattrValue=new MaxAttrValue ();
	private MaxAttrValue maxSodattrValue=new MaxAttrValue ();
	private MaxAttrValue maxHierarchicalValue=new MaxAttrValue ();
	static Logger Logger=LogFile.getInstance();
	/**
	 * attrReadOnly starts empty, so its getter returns null only after the setter is given null.
	 */
	public  IdentitySource() { 
		attrReadOnly= new Vector <Attribute> ();
	}
	
	/**
	 * Returns the vector itself, not a copy, so changes made by the caller are seen by this
	 * source.
	 */
	public Vector<Attribute> getAttrReadOnly() {
		return attrReadOnly;
	}

	public void setAttrReadOnly(Vector<Attribute> attrReadOnly) {
		this.attrReadOnly = attrReadOnly;
	}

	/**
	 * @return the maxHierarchicalValue
	 */
	public MaxAttrValue getMaxHierarchicalValue() {
		return maxHierarchicalValue;
	}

	/**
	 * @param maxParentValue the maxHierarchicalValue to set
	 */
	public void setMaxHierarchicalValue(MaxAttrValue maxParentValue) {
		this.maxHierarchicalValue = maxParentValue;
	}

	/**
	 * @return the objMaxattrValue
	 */
	public MaxAttrValue getObjMaxattrValue() {
		return objMaxattrValue;
	}

	
	/**
	 * @param maxattrValue the objMaxattrValue to set
	 */
	public void setObjMaxattrValue(MaxAttrValue maxattrValue) {
		this.objMaxattrValue = maxattrValue;
	}

	/**
	 * @return the maxPermRoleattrValue
	 */
	public MaxAttrValue getObjMaxPermRoleattrValue() {
		return maxPermRoleattrValue;
	}

	/**
	 * @param maxPermRoleattrValue the maxPermRoleattrValue to set
	 */
	public void setObjMaxPermRoleattrValue(MaxAttrValue maxPermRoleattrValue) {
		this.maxPermRoleattrValue = maxPermRoleattrValue;
	}

	/**
	 * @return the maxSodattrValue
	 */
	public MaxAttrValue getMaxSodattrValue() {
		return maxSodattrValue;
	}

	/**
	 * @param maxSodattrValue the maxSodattrValue to set
	 */
	public void setMaxSodattrValue(MaxAttrValue maxSodattrValue) {
		this.maxSodattrValue = maxSodattrValue;
	}

	/**
	 * @return String : sourceUID
	 */
	
	public String getSourceUID() {
		return sourceUID;
	}
	
	/**
	 *  @return String : source Name
	 */
	public String getSourceName() {
		return sourceName;
	}
	
	
	/**
	 *  @return String : source Description
	 */	
	public  String getSourceDescr() {
		return sourceDescription;
	}
	
	
	/**
	 *  To set sourceUID
	 */
	public void setSourceUID(String sourceUID) {
		this.sourceUID=sourceUID;
	}
	

	/**
	 *  To set sourceName
	 */
	public void setSourceName(String sourceName) {
	
		this.sourceName = sourceName;
	}
	
	/**
	 *  To set sourceDescriptions
	 */
	public void setSourceDescr(String sourceDescription) {
		this.sourceDescription = sourceDescription;
	}
	/**
	 * 
	 * @return All the attributes of type identity in one hashtable indexed by objectclass name
	 */
	public Hashtable<String, Vector> getIdentityAttrMap() {
		return identityAttrMap;
	}

	public Hashtable<String, Vector> getPermissionAttrMap() {
		return permissionAttrMap;
	}

	/**
	 * This method is used to get the values from the Source
	 * @param empEl Element
	 */
	
	public void getSourceElement(Element empEl) {
	
		Logger.debug("[ThreadID :"+Thread.currentThread().getId() +"]"+ "Class Name :IdentitySource  Get Source UID and Source Name: getSourceElement(Element empEl)");
		
		// All four values are trimmed with no null check, so a null value throws a
		// NullPointerException at its trim, after the earlier setters have already run.
		String SourceUID = ConfigXmlReader.getTextValue(empEl, "Source-UID");
		String SourceName = ConfigXmlReader.getTextValue(empEl, "Source-Name");
		String SourceDescription =ConfigXmlReader.getTextValue(empEl, "Source-Description");
		String strPersonUid =ConfigXmlReader.getTextValue(empEl, "PersonUID");
		Logger.debug("[ThreadID :"+Thread.currentThread().getId() +"] Source Info:"+SourceUID+":"+SourceName+":"+SourceDescription+":"+ strPersonUid) ;
		setSourceUID(SourceUID.trim());
		setSourceName(SourceName.trim());
		setSourceDescr(SourceDescription.trim());
		setPersonUid(strPersonUid.trim());
		
	}

	/**
	 * This routine will add the attribute to the respective objectclass or create one if does not exist
	 * @param objectclass
	 * @param attrObj
	 */

	public void addAttrToObjectClass(Hashtable<String, Vector> objectclass,Attribute attrObj) 
	{
		// The given table is changed in place; nothing is returned.
		Logger.debug("[ThreadID :"+Thread.currentThread().getId() +"]"+	"Class Name :IdentitySource Create Object class and add Attribute :addAttrToObjectClass(Hashtable<String, Vector> objectclass,Attribute attrObj) " );
		//get the list of objectClasses for the attribute
		Hashtable <String,String> ITIMObjectClass=attrObj.getITIMObjectClass();
		Enumeration <String> enumeration=ITIMObjectClass.keys();
		String key="";
		while (enumeration.hasMoreElements())
		{
			key=enumeration.nextElement();
			Vector objIdentity=objectclass.get(key);
			// First attribute for this objectclass: a new vector is created and stored, so no
			// duplicate check is needed.
			if (objIdentity==null)
			{
				Logger.debug("[ThreadID :"+Thread.currentThread().getId() +"] Creating ObjectClass " +key);
				Logger.debug("[ThreadID :"+Thread.currentThread().getId() +"] Adding Attribute " +attrObj.getAttrDisplayName());
				Vector v=new Vector();
				v.add(attrObj);
				objectclass.put(key, v);
			}
			else
			{
				Logger.debug("[ThreadID :"+Thread.currentThread().getId() +"] Adding Attribute " +attrObj.getAttrDisplayName());				
				// Duplicates are found with contains, which uses Attribute.equals; an attribute
				// already listed keeps its first position.
				if (objIdentity.contains(attrObj)==false)
				{	
				objIdentity.add(attrObj);
				}				
				
			}
			}
	}
	
	/**
	 * The map getters return the live tables and the setters replace them, so callers share and
	 * may change this source's state.
	 */
	public Hashtable <String ,Vector> getObjectclassMap() {
		return objectclassMap;
	}

	public void setObjectclassMap(Hashtable <String ,Vector> objectclassMap) {
		this.objectclassMap = objectclassMap;
	}
	public Hashtable <String ,Vector> getRoleAttrMap() {
		return roleAttrMap;
	}

	public Hashtable <String ,Vector> getSodAttrMap() {
		return sodAttrMap;
	}

	public void setRoleAttrList(Hashtable <String ,Vector> roleAttrList) {
		this.roleAttrMap = roleAttrList;
	}

	public void setSodAttrList(Hashtable <String ,Vector> sodAttrList) {
		this.sodAttrMap = sodAttrList;
	}

	public Vector<Attribute> getAttrList() {
		return attrList;
	}

	public void setAttrList(Vector<Attribute> attrList) {
		this.attrList = attrList;
	}

	public String getPersonUid() {
		return personUid;
	}

	
	/**
	 * @param personUid the person UID to set
	 */
	public void setPersonUid(String personUid) {
		this.personUid = personUid;
	}
	
	/**
	 * @return the maxPermattrValue
	 */
	public MaxAttrValue getMaxPermattrValue() {
		return maxPermattrValue;
	}

	/**
	 * @param maxAttrValue the maxPermattrValue to set
	 */
	public void setMaxPermattrValue(MaxAttrValue maxAttrValue) {
		this.maxPermattrValue = maxAttrValue;
	}

}
