/*
 * Holds an icon name paired with a URL; toString returns only the name, so text renderings of the
 * object show that name.
 */
package com.ibm.rcp.aaf.dialogs;

class IconUrls
{
   private String _url;
   
   private String _iconName;

   public IconUrls(String iconName, String url)
   {
      _url = url;
      _iconName = iconName;
   }
   
   public String getIconName()
   {
      return _iconName;
   }

   public String getUrl()
   {
      return _url;
   }

   public String toString()
   {
      return _iconName;
   }
}
