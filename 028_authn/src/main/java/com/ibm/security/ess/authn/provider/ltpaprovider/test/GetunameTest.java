/*
 * Splits sample LTPA uuid strings into realm and user name at the first colon and the first slash,
 * then prints the parts for four inputs, including malformed ones and a name that holds slashes.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider.test;

public class GetunameTest {
    /**
     * Splits an LTPA uuid of the form user:(urealm)/(uname) and prints the parts.
     *
     * @param uuid
     */
    static void getuname(String uuid) {
        System.out.println("LTPA Token uuid = \"" + uuid +"\"");
        String realm = null;
        String uname = null;
        try {
        	
            // For "urealm/uname" the missing colon gives 0 here, so realm is "urealm"; for
            // "user:uname" substring(5, -1) throws and both parts print as null.
            int firstColon = uuid.indexOf(":") + 1;
            int firstSlash = uuid.indexOf("/");
            
            realm = uuid.substring(firstColon, firstSlash);
            uname = uuid.substring(firstSlash + 1);
            
        } catch (Exception e) {
        	System.out.println("Invalid uuid.  Exception: " + e);
        }
        System.out.println("LTPA Token realm = \"" + realm +"\", uname = \"" + uname + "\"");

    }

    @SuppressWarnings("unused")
	public static void main(String[] args) {
    	getuname("user:urealm/uname");
    	getuname("urealm/uname");
    	getuname("user:uname");
    	getuname("user:urealm/u/n/a/m/e");
    }
    

}
