/*
 * Dispatches an EMF model object to a type-specific handler chosen by its EClass, on the visitor
 * pattern, and returns whatever that handler yields. doSwitch(EObject) takes the object's class.
 * If that class belongs to the topology package, it switches on the classifier ID. Otherwise it
 * climbs the first-supertype chain until it reaches a package class, or runs out and uses
 * defaultCase. Each ID tries its own case method first, then for some types one broader case
 * method, and finally defaultCase. All case methods here return null, so callers subclass and
 * override only the ones they need.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.util;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Skin;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SkinResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ThemeResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * A bare instance returns null for every input; useful results come only from subclasses
 * overriding case methods. A non-null return from an earlier handler stops the chain, so overrides
 * of broader cases act only when the narrower ones return null.
 */
public class TopologySwitch {
   /**
    * Shared by every instance and subclass. It is compared by identity against an EClass's
    * container to decide whether the classifier-ID switch applies.
    */
   protected static TopologyPackage modelPackage;

   /**
    * Any subclass constructor runs this through super(), so the field is set before doSwitch can
    * be called on any instance. Later instances see it non-null and leave it unchanged.
    */
   public TopologySwitch() {
      if (modelPackage == null) {
         modelPackage = TopologyPackage.eINSTANCE;
      }
   }

   /**
    * Entry point for callers. A null argument throws NullPointerException on eClass(), because
    * nothing checks for null first.
    */
   public Object doSwitch(EObject theEObject) {
      return doSwitch(theEObject.eClass(), theEObject);
   }

   /**
    * Recursive resolution of the class to switch on. Example: a class from another package whose
    * first supertype is Skin fails the container test. It then recurses with Skin, which passes,
    * and dispatches on Skin's classifier ID.
    */
   protected Object doSwitch(EClass theEClass, EObject theEObject) {
      if (theEClass.eContainer() == modelPackage) {
         return doSwitch(theEClass.getClassifierID(), theEObject);
      } else {
         // Only the first supertype is followed, so handlers reachable only through later
         // supertypes are never tried. A class with no supertypes at all goes straight to
         // defaultCase.
         List eSuperTypes = theEClass.getESuperTypes();
         return eSuperTypes.isEmpty()?defaultCase(theEObject):doSwitch((EClass)eSuperTypes.get(0), theEObject);
      }
   }

   /**
    * Each case casts to the interface matching the ID. The ID comes from the object's own class or
    * one of its supertypes, so the object is an instance of that type. The IDs 0 to 35 must keep
    * the same order as the package's classifiers, or the casts here fail with ClassCastException.
    */
   protected Object doSwitch(int classifierID, EObject theEObject) {
      switch(classifierID) {
      // Types with no broader fallback follow a two-step chain: their own case method, then
      // defaultCase when that returns null.
      case 0:
         AbstractContainer abstractContainer = (AbstractContainer)theEObject;
         Object result = caseAbstractContainer(abstractContainer);
         if(result == null) {
            result = defaultCase(theEObject);
         }

         return result;
      case 1:
         AccessControl accessControl = (AccessControl)theEObject;
         Object result1 = caseAccessControl(accessControl);
         if(result1 == null) {
            result1 = defaultCase(theEObject);
         }

         return result1;
      case 2:
         ComponentDefinition componentDefinition = (ComponentDefinition)theEObject;
         Object result2 = caseComponentDefinition(componentDefinition);
         if(result2 == null) {
            result2 = defaultCase(theEObject);
         }

         return result2;
      case 3:
         ComponentTree componentTree = (ComponentTree)theEObject;
         Object result3 = caseComponentTree(componentTree);
         if(result3 == null) {
            result3 = defaultCase(theEObject);
         }

         return result3;
      // No broader handler exists between caseDocumentRoot and defaultCase, so overriding
      // caseComponentDefinition or caseResourceLink never affects document roots.
      case 4:
         DocumentRoot documentRoot = (DocumentRoot)theEObject;
         Object result4 = caseDocumentRoot(documentRoot);
         if(result4 == null) {
            result4 = defaultCase(theEObject);
         }

         return result4;
      case 5:
         IbmPortalTopology ibmPortalTopology = (IbmPortalTopology)theEObject;
         Object result5 = caseIbmPortalTopology(ibmPortalTopology);
         if(result5 == null) {
            result5 = defaultCase(theEObject);
         }

         return result5;
      case 6:
         LayoutElement layoutElement = (LayoutElement)theEObject;
         Object result6 = caseLayoutElement(layoutElement);
         if(result6 == null) {
            result6 = defaultCase(theEObject);
         }

         return result6;
      case 7:
         LayoutTree layoutTree = (LayoutTree)theEObject;
         Object result7 = caseLayoutTree(layoutTree);
         if(result7 == null) {
            result7 = defaultCase(theEObject);
         }

         return result7;
      case 8:
         NavigationContent navigationContent = (NavigationContent)theEObject;
         Object result8 = caseNavigationContent(navigationContent);
         if(result8 == null) {
            result8 = defaultCase(theEObject);
         }

         return result8;
      case 9:
         NavigationElement navigationElement = (NavigationElement)theEObject;
         Object result9 = caseNavigationElement(navigationElement);
         if(result9 == null) {
            result9 = defaultCase(theEObject);
         }

         return result9;
      // Three-step chain: the specific handler, then caseComponentDefinition, then defaultCase.
      // With nothing overridden, a PageHelp gets null from all three. If a subclass overrides only
      // caseComponentDefinition to return a value, that value is returned for PageHelp.
      case 10:
         PageHelp pageHelp = (PageHelp)theEObject;
         Object result10 = casePageHelp(pageHelp);
         if(result10 == null) {
            result10 = caseComponentDefinition(pageHelp);
         }

         if(result10 == null) {
            result10 = defaultCase(theEObject);
         }

         return result10;
      // Resource-link variants fall back to caseResourceLink rather than caseComponentDefinition.
      // This case is the first of six such variants in the switch.
      case 11:
         PageHelpResourceLink pageHelpResourceLink = (PageHelpResourceLink)theEObject;
         Object result11 = casePageHelpResourceLink(pageHelpResourceLink);
         if(result11 == null) {
            result11 = caseResourceLink(pageHelpResourceLink);
         }

         if(result11 == null) {
            result11 = defaultCase(theEObject);
         }

         return result11;
      case 12:
         ParentTree parentTree = (ParentTree)theEObject;
         Object result12 = caseParentTree(parentTree);
         if(result12 == null) {
            result12 = defaultCase(theEObject);
         }

         return result12;
      // PortletDefinition shares the caseComponentDefinition fallback with PageHelp.
      case 13:
         PortletDefinition portletDefinition = (PortletDefinition)theEObject;
         Object result13 = casePortletDefinition(portletDefinition);
         if(result13 == null) {
            result13 = caseComponentDefinition(portletDefinition);
         }

         if(result13 == null) {
            result13 = defaultCase(theEObject);
         }

         return result13;
      case 14:
         PortletDefinitionResourceLink portletDefinitionResourceLink = (PortletDefinitionResourceLink)theEObject;
         Object result14 = casePortletDefinitionResourceLink(portletDefinitionResourceLink);
         if(result14 == null) {
            result14 = caseResourceLink(portletDefinitionResourceLink);
         }

         if(result14 == null) {
            result14 = defaultCase(theEObject);
         }

         return result14;
      case 15:
         PortletEntity portletEntity = (PortletEntity)theEObject;
         Object result15 = casePortletEntity(portletEntity);
         if(result15 == null) {
            result15 = caseComponentDefinition(portletEntity);
         }

         if(result15 == null) {
            result15 = defaultCase(theEObject);
         }

         return result15;
      case 16:
         RemotePortlet remotePortlet = (RemotePortlet)theEObject;
         Object result16 = caseRemotePortlet(remotePortlet);
         if(result16 == null) {
            result16 = caseComponentDefinition(remotePortlet);
         }

         if(result16 == null) {
            result16 = defaultCase(theEObject);
         }

         return result16;
      case 17:
         RemoteProducer remoteProducer = (RemoteProducer)theEObject;
         Object result17 = caseRemoteProducer(remoteProducer);
         if(result17 == null) {
            result17 = caseComponentDefinition(remoteProducer);
         }

         if(result17 == null) {
            result17 = defaultCase(theEObject);
         }

         return result17;
      // A plain ResourceLink goes straight from caseResourceLink to defaultCase. Overriding
      // caseResourceLink therefore covers this type and every resource-link variant that returns
      // null from its own handler.
      case 18:
         ResourceLink resourceLink = (ResourceLink)theEObject;
         Object result18 = caseResourceLink(resourceLink);
         if(result18 == null) {
            result18 = defaultCase(theEObject);
         }

         return result18;
      case 19:
         Role role = (Role)theEObject;
         Object result19 = caseRole(role);
         if(result19 == null) {
            result19 = defaultCase(theEObject);
         }

         return result19;
      case 20:
         RoleBlock roleBlock = (RoleBlock)theEObject;
         Object result20 = caseRoleBlock(roleBlock);
         if(result20 == null) {
            result20 = defaultCase(theEObject);
         }

         return result20;
      case 21:
         RoleMapping roleMapping = (RoleMapping)theEObject;
         Object result21 = caseRoleMapping(roleMapping);
         if(result21 == null) {
            result21 = defaultCase(theEObject);
         }

         return result21;
      // The only case that falls back to caseAbstractContainer. An override of
      // caseAbstractContainer covers both ID 0 and SimpleContainer objects whose
      // caseSimpleContainer returns null.
      case 22:
         SimpleContainer simpleContainer = (SimpleContainer)theEObject;
         Object result22 = caseSimpleContainer(simpleContainer);
         if(result22 == null) {
            result22 = caseAbstractContainer(simpleContainer);
         }

         if(result22 == null) {
            result22 = defaultCase(theEObject);
         }

         return result22;
      case 23:
         Skin skin = (Skin)theEObject;
         Object result23 = caseSkin(skin);
         if(result23 == null) {
            result23 = caseComponentDefinition(skin);
         }

         if(result23 == null) {
            result23 = defaultCase(theEObject);
         }

         return result23;
      case 24:
         SkinResourceLink skinResourceLink = (SkinResourceLink)theEObject;
         Object result24 = caseSkinResourceLink(skinResourceLink);
         if(result24 == null) {
            result24 = caseResourceLink(skinResourceLink);
         }

         if(result24 == null) {
            result24 = defaultCase(theEObject);
         }

         return result24;
      case 25:
         Theme theme = (Theme)theEObject;
         Object result25 = caseTheme(theme);
         if(result25 == null) {
            result25 = caseComponentDefinition(theme);
         }

         if(result25 == null) {
            result25 = defaultCase(theEObject);
         }

         return result25;
      case 26:
         ThemeResourceLink themeResourceLink = (ThemeResourceLink)theEObject;
         Object result26 = caseThemeResourceLink(themeResourceLink);
         if(result26 == null) {
            result26 = caseResourceLink(themeResourceLink);
         }

         if(result26 == null) {
            result26 = defaultCase(theEObject);
         }

         return result26;
      case 27:
         TileDefinition tileDefinition = (TileDefinition)theEObject;
         Object result27 = caseTileDefinition(tileDefinition);
         if(result27 == null) {
            result27 = caseComponentDefinition(tileDefinition);
         }

         if(result27 == null) {
            result27 = defaultCase(theEObject);
         }

         return result27;
      case 28:
         TileResourceLink tileResourceLink = (TileResourceLink)theEObject;
         Object result28 = caseTileResourceLink(tileResourceLink);
         if(result28 == null) {
            result28 = caseResourceLink(tileResourceLink);
         }

         if(result28 == null) {
            result28 = defaultCase(theEObject);
         }

         return result28;
      case 29:
         TransformationDefinition transformationDefinition = (TransformationDefinition)theEObject;
         Object result29 = caseTransformationDefinition(transformationDefinition);
         if(result29 == null) {
            result29 = caseComponentDefinition(transformationDefinition);
         }

         if(result29 == null) {
            result29 = defaultCase(theEObject);
         }

         return result29;
      case 30:
         TransformationResourceLink transformationResourceLink = (TransformationResourceLink)theEObject;
         Object result30 = caseTransformationResourceLink(transformationResourceLink);
         if(result30 == null) {
            result30 = caseResourceLink(transformationResourceLink);
         }

         if(result30 == null) {
            result30 = defaultCase(theEObject);
         }

         return result30;
      case 31:
         UrlLink urlLink = (UrlLink)theEObject;
         Object result31 = caseUrlLink(urlLink);
         if(result31 == null) {
            result31 = caseComponentDefinition(urlLink);
         }

         if(result31 == null) {
            result31 = defaultCase(theEObject);
         }

         return result31;
      // Window has no intermediate fallback, so only caseWindow or defaultCase can produce its
      // result.
      case 32:
         Window window = (Window)theEObject;
         Object result32 = caseWindow(window);
         if(result32 == null) {
            result32 = defaultCase(theEObject);
         }

         return result32;
      case 33:
         Wire wire = (Wire)theEObject;
         Object result33 = caseWire(wire);
         if(result33 == null) {
            result33 = caseComponentDefinition(wire);
         }

         if(result33 == null) {
            result33 = defaultCase(theEObject);
         }

         return result33;
      case 34:
         WireInfo wireInfo = (WireInfo)theEObject;
         Object result34 = caseWireInfo(wireInfo);
         if(result34 == null) {
            result34 = defaultCase(theEObject);
         }

         return result34;
      case 35:
         WSRPPorts wsrpPorts = (WSRPPorts)theEObject;
         Object result35 = caseWSRPPorts(wsrpPorts);
         if(result35 == null) {
            result35 = defaultCase(theEObject);
         }

         return result35;
      // Reached for any classifier ID above 35, or any ID without a listed case. The object is
      // then passed unchanged to defaultCase.
      default:
         return defaultCase(theEObject);
      }
   }

   /**
    * Called for ID 0, and as the fallback for SimpleContainer when caseSimpleContainer returns
    * null. Returning null here lets dispatch continue to defaultCase.
    */
   public Object caseAbstractContainer(AbstractContainer object) {
      return null;
   }

   public Object caseAccessControl(AccessControl object) {
      return null;
   }

   /**
    * Shared fallback for eleven types: PageHelp, PortletDefinition, PortletEntity, RemotePortlet,
    * RemoteProducer, Skin, Theme, TileDefinition, TransformationDefinition, UrlLink and Wire. It
    * is also the direct handler for ID 2. A non-null return here ends dispatch for all of them
    * before defaultCase.
    */
   public Object caseComponentDefinition(ComponentDefinition object) {
      return null;
   }

   public Object caseComponentTree(ComponentTree object) {
      return null;
   }

   /**
    * Only reached for ID 4; returning null sends the root on to defaultCase.
    */
   public Object caseDocumentRoot(DocumentRoot object) {
      return null;
   }

   public Object caseIbmPortalTopology(IbmPortalTopology object) {
      return null;
   }

   public Object caseLayoutElement(LayoutElement object) {
      return null;
   }

   public Object caseLayoutTree(LayoutTree object) {
      return null;
   }

   public Object caseNavigationContent(NavigationContent object) {
      return null;
   }

   public Object caseNavigationElement(NavigationElement object) {
      return null;
   }

   /**
    * Returning null passes a PageHelp on to caseComponentDefinition.
    */
   public Object casePageHelp(PageHelp object) {
      return null;
   }

   public Object casePageHelpResourceLink(PageHelpResourceLink object) {
      return null;
   }

   public Object caseParentTree(ParentTree object) {
      return null;
   }

   /**
    * Returning null passes a PortletDefinition on to caseComponentDefinition.
    */
   public Object casePortletDefinition(PortletDefinition object) {
      return null;
   }

   public Object casePortletDefinitionResourceLink(PortletDefinitionResourceLink object) {
      return null;
   }

   public Object casePortletEntity(PortletEntity object) {
      return null;
   }

   public Object caseRemotePortlet(RemotePortlet object) {
      return null;
   }

   public Object caseRemoteProducer(RemoteProducer object) {
      return null;
   }

   /**
    * Shared fallback for six resource-link types: PageHelp, PortletDefinition, Skin, Theme, Tile
    * and Transformation. It is also the direct handler for ID 18. Returning null hands each of
    * them to defaultCase.
    */
   public Object caseResourceLink(ResourceLink object) {
      return null;
   }

   public Object caseRole(Role object) {
      return null;
   }

   public Object caseRoleBlock(RoleBlock object) {
      return null;
   }

   public Object caseRoleMapping(RoleMapping object) {
      return null;
   }

   /**
    * Returning null passes a SimpleContainer on to caseAbstractContainer rather than straight to
    * defaultCase.
    */
   public Object caseSimpleContainer(SimpleContainer object) {
      return null;
   }

   /**
    * Returning null passes a Skin on to caseComponentDefinition.
    */
   public Object caseSkin(Skin object) {
      return null;
   }

   /**
    * Returning null passes a SkinResourceLink on to caseResourceLink.
    */
   public Object caseSkinResourceLink(SkinResourceLink object) {
      return null;
   }

   public Object caseTheme(Theme object) {
      return null;
   }

   public Object caseThemeResourceLink(ThemeResourceLink object) {
      return null;
   }

   public Object caseTileDefinition(TileDefinition object) {
      return null;
   }

   public Object caseTileResourceLink(TileResourceLink object) {
      return null;
   }

   public Object caseTransformationDefinition(TransformationDefinition object) {
      return null;
   }

   public Object caseTransformationResourceLink(TransformationResourceLink object) {
      return null;
   }

   public Object caseUrlLink(UrlLink object) {
      return null;
   }

   /**
    * Window has no fallback, so null here leads directly to defaultCase.
    */
   public Object caseWindow(Window object) {
      return null;
   }

   /**
    * Returning null passes a Wire on to caseComponentDefinition. WireInfo, by contrast, has no
    * fallback.
    */
   public Object caseWire(Wire object) {
      return null;
   }

   public Object caseWireInfo(WireInfo object) {
      return null;
   }

   /**
    * Last handler in the switch, for ID 35. Null leads straight to defaultCase.
    */
   public Object caseWSRPPorts(WSRPPorts object) {
      return null;
   }

   /**
    * Final step of every dispatch path, also used when the supertype walk finds no package class.
    * Its return value, null unless overridden, becomes the result of doSwitch whenever every
    * earlier handler returned null.
    */
   public Object defaultCase(EObject object) {
      return null;
   }
}
