package com.ibm.security.modeling.extract;

import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;

/* 
 * This Class contains getters and Setters for IdentityAttribute from XML
 * */
public class IdentityAttribute extends Attribute{

        
        static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n\n" +
                "Role and Policy Modeler\n\n" +
                "\ufffd Copyright Acme Corp.2011 All Rights Reserved.\n\n" +
                "US Government Users Restricted Rights -" +
                "Use, duplication or disclosure restricted by GSA ADP Schedule " +
                "Contractwith Acme Corp.";
        
        private Hashtable<String, String> ITIMObjectClass = new Hashtable<String, String>();
        
        static Logger ConsoleLogger = Console.getInstance(); 
        
        
        /* 
         * This Method returns ITIM Object Class
         *.@param  nothing
         * @return ITIMObjectClass
         */
        @Override
        public Hashtable<String, String> getITIMObjectClass() {
                return ITIMObjectClass;
        }
        
        /**
         * This Method works for attribute Mappings and returns the source attributes uid
         * @param  objectClassName 
         * @return sourceattrName
         */
        @Override
        public String getAttrSourceUid(String objectClassName){
                String sourceattrName = ITIMObjectClass.get(objectClassName);
                return sourceattrName;
        }

        /**
         * This Method set ITIM Object Class
         * @param  hashtable : Hashtable<String, String> objectClass
         * @return nothing
         */
        
        @Override
        public void setITIMObjectClass(Hashtable<String, String> objectClass) {
                ITIMObjectClass = objectClass;
        }
        
        /**
         * This Method set attributeMapping
         * @param  DOM element : Element empEl
         * @return nothing
         */       
        
        @Override
        public void getAttributeMappingElement(Element empEl) {
                String objectclass = ConfigXmlReader.getTextValue(empEl, "name");
                String sourceattr = ConfigXmlReader.getTextValue(empEl, "attribute");
                
                ConsoleLogger.debug("objectclassName "+objectclass);
                ConsoleLogger.debug("sourceattrName "+sourceattr);
                
                ITIMObjectClass.put(objectclass, sourceattr);
                ConsoleLogger.debug(" ");
        }  
}
