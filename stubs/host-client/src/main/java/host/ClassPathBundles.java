// Part of the stand-in plug-in runtime: tells OSGi which bundle a class-path class belongs to,
// by matching the class's code source with the bundle's install location.
package host;

import java.security.CodeSource;
import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.connect.FrameworkUtilHelper;

public class ClassPathBundles implements FrameworkUtilHelper {

	public Optional<Bundle> getBundle(Class<?> clazz) {
		BundleContext ctx = PluginHost.context;
		CodeSource source = clazz.getProtectionDomain().getCodeSource();
		if (ctx == null || source == null) {
			return Optional.empty();
		}
		String location = source.getLocation().toString();
		for (Bundle bundle : ctx.getBundles()) {
			if (bundle.getLocation().replaceFirst("^reference:", "").equals(location)) { //$NON-NLS-1$ //$NON-NLS-2$
				return Optional.of(bundle);
			}
		}
		return Optional.empty();
	}
}
