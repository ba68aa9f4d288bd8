/*
 * Tests reading and writing a portal topology file through the EMF topology model. load opens a
 * file path as a topology resource and returns the root topology element. pages returns the
 * children of the first root navigation element. The wiring tests and the edit steps reuse both
 * helpers. One test edits a page title, appends a page, saves through the element's resource and
 * reloads the file. The other marks pages with dirty flags and lets TopologyUtil apply them.
 */
package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.util.TopologyResourceFactoryImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 1, topology half: read a topology file, change it, write it back, read it again. */
public class TopologyFileTest {

	@TempDir
	Path dir;

	/**
	 * Each call builds its own resource set, so a reload reads the file from disk instead of
	 * reusing a resource that is already loaded. The "*" key maps every file extension to the
	 * topology resource factory. The package is registered under its namespace URI so the XML
	 * elements resolve to topology classes.
	 */
	public static IbmPortalTopology load(File file) throws Exception {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new TopologyResourceFactoryImpl());
		resourceSet.getPackageRegistry().put(TopologyPackage.eNS_URI, TopologyPackage.eINSTANCE);
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getAbsolutePath()));
		resource.load(null);
		// The document root is taken as the resource's first content object.
		return ((DocumentRoot) resource.getContents().get(0)).getIbmPortalTopology();
	}

	/** The pages: the children of the root navigation element. */
	public static List pages(IbmPortalTopology topology) {
		// Needs at least one navigation element. The first is the root and its children are the
		// pages, so index 0 of the result is the first page.
		return ((NavigationElement) topology.getNavigationElement().get(0)).getNavigationElement();
	}

	@Test
	void readChangeWriteTopology() throws Exception {
		File file = dir.resolve("app.xml").toFile();
		Files.copy(getClass().getResourceAsStream("/sales-topology.xml"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		IbmPortalTopology topology = load(file);

		// Index 1 of the component definitions is expected to be the portlet entity oid-comp1 of
		// the resource.
		PortletEntity component = (PortletEntity) topology.getComponentTree().getAbstractComponentDefinition().get(1);
		assertEquals("oid-comp1", component.getObjectId().getValue());
		NavigationElement page = (NavigationElement) pages(topology).get(0);
		((NlsString) page.getTitle().getNlsString().get(0)).setValue("Start");
		NavigationElement added = TopologyFactory.eINSTANCE.createNavigationElement();
		added.setId("page2");
		pages(topology).add(added);
		// Saving through the element's own resource writes back to the copied file that load
		// opened by its file URI.
		topology.eResource().save(null);

		String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// The new page has no title or content, so it is expected as an empty element. The whole
		// XML serves as the failure message.
		assertTrue(xml.contains("<topology:navigation-element id=\"page2\"/>"), xml);
		IbmPortalTopology again = load(file);
		assertEquals(2, pages(again).size());
		assertEquals("Start", ((NlsString) ((NavigationElement) pages(again).get(0)).getTitle().getNlsString().get(0)).getValue());
		// The entity's first preference keeps its first value, red, through the write and the
		// reload.
		assertEquals("red", ((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) ((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference) ((PortletEntity) again
				.getComponentTree().getAbstractComponentDefinition().get(1)).getPreference().get(0)).getValue().get(0)).getValue());
	}

	/** The edits' flags applied below a root navigation element without preferences: no dirty flag stays, a deleted page goes. */
	@Test
	void dirtyFlagsAreHandledBelowTheRoot() throws Exception {
		File file = dir.resolve("app.xml").toFile();
		// There is no replace option because the per-test directory starts empty.
		Files.copy(getClass().getResourceAsStream("/sales-app.xml"), file.toPath());
		IbmPortalTopology topology = load(file);
		NavigationElement home = (NavigationElement) pages(topology).get(0);
		TopologyUtil.setDirtyFlag(TopologyUtil.DIRTY_MODIFIED, home.getPreference());
		TopologyUtil.setDirtyFlag(TopologyUtil.DIRTY_REMOVED, ((NavigationElement) pages(topology).get(1)).getPreference());
		// Applies the flags set above across the whole topology: the page marked removed goes, and
		// the modified flag does not stay in the home page's preferences.
		TopologyUtil.handleDirtyFlags(topology);
		assertEquals(1, pages(topology).size());
		assertTrue(home.getPreference().isEmpty());
	}
}
