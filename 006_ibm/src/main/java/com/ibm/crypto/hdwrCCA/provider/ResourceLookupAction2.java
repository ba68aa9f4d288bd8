package com.ibm.crypto.hdwrCCA.provider;

import java.security.PrivilegedAction;

/**
 * An action that looks up a resource through the given class loader.
 */
final class ResourceLookupAction2
implements PrivilegedAction
{

    final ClassLoader loader;
    private static final String resourceName;

    /**
     * Construct an ResourceLookupAction2.
     */
    ResourceLookupAction2(ClassLoader cl) 
    {
        loader = cl;
    }

    /**
     * Find the URL of the resource.
     */
    @Override
    public Object run()
    {
        return loader.getResource(resourceName);
    }

		static
		{
			char[] chars = "".toCharArray();
			for (int i = 0; i < chars.length; i++)
				chars[i] ^= xorKey(i);

			resourceName = (new String(chars)).intern();
        }

        static private char xorKey(int i)
		{
			switch(i % 5)
			{
                case 0: // '\0'
                    return '4';

                case 1: // '\001'
                    return 'n';

                case 2: // '\002'
                    return 'c';

                case 3: // '\003'
                    return '#';        
            }
			return '\001';
		}


}
