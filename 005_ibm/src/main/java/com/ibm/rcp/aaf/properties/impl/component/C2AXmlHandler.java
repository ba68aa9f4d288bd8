/*
 * SAX handler that reads an `extension` element's `id` attribute, decodes it with
 * `TopologyUtil.decodeB64`, and splits it on ":" to find an action id and a content type. The
 * content type may carry a property after "/". After parsing, the getters return the values from
 * the last `extension` element seen.
 */
package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.util.TopologyUtil;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class C2AXmlHandler extends DefaultHandler {

  private static final String TAG_EXT = "extension";

  private static final String ATT_ID = "id";

  private static final String DELIMITER1 = ":";

  private static final String DELIMITER2 = "/";
  
  private String _contentType ;
  private String _contentTypeProp;

  private String _actionID;
  
  public C2AXmlHandler() {
  }

  public void startElement(String uri, String localName, String name,
      Attributes attributes) throws SAXException {  
    if (TAG_EXT.equals(name)) {
      
      String id       =  attributes.getValue( ATT_ID );   
      String targetID =  TopologyUtil.decodeB64(id);
      String[] tids = targetID.split( DELIMITER1 );
      // Reset so that an id without "/" does not keep the previous element's property.
      _contentTypeProp = null;

      
      // For example, "a:b:act:type/prop" takes the else branch, giving action "act", content type
      // "type" and property "prop".
      if (tids.length == 3 && "__instanceID__".equals(tids[0]))
      {   
        _actionID = tids[1];
        String[] cs = tids[2].split(DELIMITER2);
        _contentType = cs[0];
        if (cs.length >1 )
          _contentTypeProp = cs[1];
      }
      else
      {
        _actionID = tids[2];
        String[] cs = tids[3].split(DELIMITER2);
        _contentType = cs[0];
        if (cs.length >1 )
          _contentTypeProp = cs[1];          
      }
      
    }
  }
 
  
  public String getContentType()
  {
    return _contentType;
  }
  
  public String getContentTypeProp()
  {
    return _contentTypeProp;
  }
  
  public String getActionID()
  {
    return _actionID;
  }
}
