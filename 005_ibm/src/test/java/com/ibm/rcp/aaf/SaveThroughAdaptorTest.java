package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rcp.aaf.adaptor.AdaptorController;
import com.ibm.rcp.aaf.adaptor.AdaptorError;
import com.ibm.rcp.aaf.adaptor.IServerAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.platform.HostRegistry;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BaseFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 6: save and save as template through the adaptor the plug-in registers for local applications. */
class SaveThroughAdaptorTest {

	@TempDir
	Path dir;

	@BeforeAll
	static void host() throws Exception {
		System.setProperty("osgi.nl", "en");
		HostRegistry.addPlugin("com.ibm.rcp.aaf", SaveThroughAdaptorTest.class.getResourceAsStream("/plugin.xml"));
	}

	@Test
	void saveAppliesEditsAndTemplateCopiesThem() throws Exception {
		System.setProperty("com.ibm.rcp.aaf.applications", dir.toString());
		System.setProperty("com.ibm.rcp.aaf.templates", dir.resolve("templates").toString());
		File source = dir.resolve("source.xml").toFile();
		Files.copy(getClass().getResourceAsStream("/sales-topology.xml"), source.toPath(), StandardCopyOption.REPLACE_EXISTING);
		IbmPortalTopology topology = TopologyFileTest.load(source);

		NavigationElement added = TopologyFactory.eINSTANCE.createNavigationElement();
		added.setId("page2");
		ObjectId objectId = BaseFactory.eINSTANCE.createObjectId();
		objectId.setValue(TopologyUtil.TO_BE_ASSIGNED);
		added.setObjectId(objectId);
		TopologyUtil.setDirtyFlag(TopologyUtil.DIRTY_NEW, added.getPreference());
		TopologyFileTest.pages(topology).add(added);
		PortletEntity component = (PortletEntity) topology.getComponentTree().getAbstractComponentDefinition().get(1);
		TopologyUtil.setDirtyFlag(TopologyUtil.DIRTY_REMOVED, component.getPreference());

		IServerAdaptor adaptor = new AdaptorController().getAdaptor(ServerType.LOCAL);
		assertEquals(AdaptorError.NoError, adaptor.save("sales", topology, null));

		IbmPortalTopology saved = TopologyFileTest.load(dir.resolve("sales.xml").toFile());
		assertEquals(1, saved.getComponentTree().getAbstractComponentDefinition().size());
		assertEquals(2, TopologyFileTest.pages(saved).size());
		assertEquals("page2", ((NavigationElement) TopologyFileTest.pages(saved).get(1)).getId());
		String assigned = ((NavigationElement) TopologyFileTest.pages(saved).get(1)).getObjectId().getValue();
		assertFalse(TopologyUtil.TO_BE_ASSIGNED.equals(assigned));

		IServerAdaptorWithTemplates templates = (IServerAdaptorWithTemplates) adaptor;
		assertTrue(templates.saveAsTemplate("sales", "Sales template", "Demo", false, false, "desc"));
		assertTrue(templates.templateExist("Sales template", "Demo"));
		assertFalse(templates.saveAsTemplate("sales", "Sales template", "Demo", false, false, "desc"));
		assertEquals(2, TopologyFileTest.pages(TopologyFileTest.load(dir.resolve("templates/Demo/Sales template.xml").toFile())).size());
	}
}
