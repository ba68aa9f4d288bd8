/*
 * Supplies the French text for the configuration command's messages as a
 * java.util.ListResourceBundle. Each message has a public String constant whose value equals its
 * own name. CONTENTS pairs that key with the French sentence, and each sentence begins with the
 * message ID plus a one-letter suffix (I, E or W). ResourceBundle lookup calls getContents to
 * build its key table, so a caller passes one of the constants to getString or getObject and gets
 * back the matching sentence. Texts containing {0} or {1} carry slots that the caller fills in
 * after lookup.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * The class stays public with the implicit public no-argument constructor because
 * ResourceBundle.getBundle creates it by reflection when the requested locale resolves to French.
 * The class is found only by its name, which is the base name followed by _fr, so renaming or
 * moving it stops getBundle from finding it.
 */
public class ESSConfigurationMessages_fr extends ListResourceBundle 
{
	/**
	 * A notice string that is not one of the keys in CONTENTS, so bundle lookups such as getString
	 * never return it.
	 */
	public static final String COPYRIGHT = "Eléments sous licence - Propriété d'Exemplar. (C) Copyright Exemplar Ltd. 2007, 2013 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Ltd. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08"; 

	/**
	 * Fully qualified name of this class, written as a literal rather than taken from the class
	 * object, so it must be edited by hand if the class or package is renamed.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_fr";

	/**
	 * Each key constant holds its own name as its value; for example, CTGES2000 holds "CTGES2000".
	 * Code can pass the constant instead of typing the literal, so a misspelled key becomes a
	 * compile error rather than a MissingResourceException at run time. The numbers run without
	 * gaps from 2000 to 2078, with one CONTENTS row for each.
	 */
	public static final String CTGES2000="CTGES2000";
	public static final String CTGES2001="CTGES2001";
	public static final String CTGES2002="CTGES2002";
	public static final String CTGES2003="CTGES2003";
	public static final String CTGES2004="CTGES2004";
	public static final String CTGES2005="CTGES2005";
	public static final String CTGES2006="CTGES2006";
	public static final String CTGES2007="CTGES2007";
	public static final String CTGES2008="CTGES2008";
	public static final String CTGES2009="CTGES2009";
	public static final String CTGES2010="CTGES2010";
	public static final String CTGES2011="CTGES2011";
	public static final String CTGES2012="CTGES2012";
	public static final String CTGES2013="CTGES2013";
	public static final String CTGES2014="CTGES2014";
	public static final String CTGES2015="CTGES2015";
	public static final String CTGES2016="CTGES2016";
	public static final String CTGES2017="CTGES2017";
	public static final String CTGES2018="CTGES2018";
	public static final String CTGES2019="CTGES2019";
	public static final String CTGES2020="CTGES2020";
	public static final String CTGES2021="CTGES2021";
	public static final String CTGES2022="CTGES2022";
	public static final String CTGES2023="CTGES2023";
	public static final String CTGES2024="CTGES2024";
	
	/**
	 * 2025 to 2031 cover loading, validating and saving the configuration document, plus the
	 * registry and domain lookups that follow it.
	 */
	public static final String CTGES2025="CTGES2025";
	public static final String CTGES2026="CTGES2026";
	public static final String CTGES2027="CTGES2027";
	public static final String CTGES2028="CTGES2028";
	public static final String CTGES2029="CTGES2029";
	public static final String CTGES2030="CTGES2030";
	public static final String CTGES2031="CTGES2031";
	public static final String CTGES2032="CTGES2032";
	public static final String CTGES2033="CTGES2033";
	public static final String CTGES2034="CTGES2034";
	public static final String CTGES2035="CTGES2035";
	public static final String CTGES2036="CTGES2036";
	public static final String CTGES2037="CTGES2037";
	public static final String CTGES2038="CTGES2038";
	public static final String CTGES2039="CTGES2039";
	
	/**
	 * 2040 to 2052 all report failures against the WAS configuration service. Most come in pairs
	 * for the same operation: one text for a failure of the service itself and one for a failed
	 * connection to it, as 2043 and 2044 do for setting a variable.
	 */
	public static final String CTGES2040="CTGES2040";
	public static final String CTGES2041="CTGES2041";
	public static final String CTGES2042="CTGES2042";
	public static final String CTGES2043="CTGES2043";
	public static final String CTGES2044="CTGES2044";
	public static final String CTGES2045="CTGES2045";
	public static final String CTGES2046="CTGES2046";
	public static final String CTGES2047="CTGES2047";
	public static final String CTGES2048="CTGES2048";
	public static final String CTGES2049="CTGES2049";
	
	public static final String CTGES2050="CTGES2050";
	public static final String CTGES2051="CTGES2051";
	public static final String CTGES2052="CTGES2052";
	public static final String CTGES2053="CTGES2053";
	/**
	 * 2053 to 2068 report cryptography failures: cipher setup, an algorithm or JCE provider that
	 * cannot be found, key and key-pair generation, encryption, decryption and LTPA
	 * initialisation.
	 */
	public static final String CTGES2054="CTGES2054";
	public static final String CTGES2055="CTGES2055";
	public static final String CTGES2056="CTGES2056";
	public static final String CTGES2057="CTGES2057";
	public static final String CTGES2058="CTGES2058";
	public static final String CTGES2059="CTGES2059";
	
	public static final String CTGES2060="CTGES2060";
	public static final String CTGES2061="CTGES2061";
	public static final String CTGES2062="CTGES2062";
	public static final String CTGES2063="CTGES2063";
	public static final String CTGES2064="CTGES2064";
	public static final String CTGES2065="CTGES2065";
	public static final String CTGES2066="CTGES2066";
	public static final String CTGES2067="CTGES2067";
	public static final String CTGES2068="CTGES2068";
	public static final String CTGES2069="CTGES2069";
	
	/**
	 * 2070 to 2078 cover key export, privileged file actions, keystore access and migration of the
	 * authentication service configuration. The last two texts carry the W suffix rather than E.
	 */
	public static final String CTGES2070="CTGES2070";
	public static final String CTGES2071="CTGES2071";
	public static final String CTGES2072="CTGES2072";		
	public static final String CTGES2073="CTGES2073";
	public static final String CTGES2074="CTGES2074";		
	public static final String CTGES2075="CTGES2075";			
	public static final String CTGES2076="CTGES2076";
	public static final String CTGES2077="CTGES2077";
	public static final String CTGES2078="CTGES2078";
	

      /**
       * Each row is a two-element {key, text} pair, and the key must be a String because
       * ResourceBundle indexes entries by String. Rows are found by key, not by position, so their
       * order here only aids reading. If the text is passed through java.text.MessageFormat, a
       * doubled apostrophe such as n''a prints as a single apostrophe. A lone apostrophe would
       * instead open a quoted span and stop the placeholders after it from being replaced. {0}
       * takes the first argument; for example, CTGES2015 formatted with keys.kdb gives CTGES2015E
       * Aucun fichier appelé keys.kdb. Text used raw, without MessageFormat, keeps the doubled
       * quotes.
       */
      private static final Object[][] CONTENTS = {
			{CTGES2000,"CTGES2000I Commande terminée."},
			{CTGES2001,"CTGES2001I La commande a rencontré des erreurs."},
			{CTGES2002,"CTGES2002E Paramètre non valide."},	
			{CTGES2003,"CTGES2003E Le serveur ESS n''a pas été configuré."},
			{CTGES2004,"CTGES2004E Le serveur ESS est déjà configuré."},
			{CTGES2005,"CTGES2005E Impossible de créer une configuration par défaut."},
			{CTGES2006,"CTGES2006E Impossible de fermer le modèle de configuration."},
			{CTGES2007,"CTGES2007E Impossible de charger le modèle de fichier de configuration."},
			{CTGES2008,"CTGES2008E  Impossible de créer un flux en sortie pour {0}."},
			{CTGES2009,"CTGES2009E Paramètre non valide. Aucun mot de passe fourni."},
			{CTGES2010,"CTGES2010E Impossible d''obtenir l''objet de serveur d''authentification LTPA."},
			{CTGES2011,"CTGES2011E Impossible de générer des clés."},
			{CTGES2012,"CTGES2012E Impossible de générer des clés. Clés vides générées."},
			{CTGES2013,"CTGES2013E Paramètre non valide. Aucun nom de chemin fourni."},
			{CTGES2014,"CTGES2014E  Impossible de sauvegarder le fichier de clés : {0}."},
			{CTGES2015,"CTGES2015E  Aucun fichier appelé {0}."},
			{CTGES2016,"CTGES2016E  Impossible d''ouvrir le fichier de clés {0}."},
			{CTGES2017,"CTGES2017E Impossible de charger le fichier de clés pour exportation."},
			{CTGES2018,"CTGES2018E  Aucun accès en lecture pour le répertoire {0}."},
			{CTGES2019,"CTGES2019E  Aucun accès en lecture pour le fichier {0}."},
			{CTGES2020,"CTGES2020E  Aucun accès en écriture pour le répertoire {0}."},
			{CTGES2021,"CTGES2021E  Aucun accès en écriture pour le fichier {0}."},
			{CTGES2022,"CTGES2022E  Une erreur est survenue lors de l''analyse syntaxique du document XML, à la ligne {0}."},
			{CTGES2023,"CTGES2023E  Une erreur bloquante est survenue lors de l''analyse syntaxique du document XML, à la ligne {0}."},
			{CTGES2024,"CTGES2024W  Un avertissement est survenu lors de l''analyse syntaxique du document XML à la ligne {0}."},
			{CTGES2025,"CTGES2025E Le document n''a pas été chargé."},
			{CTGES2026,"CTGES2026E Impossible de sauvegarder le fichier de configuration."},
			{CTGES2027,"CTGES2027E Fichier de configuration non valide."},
			{CTGES2028,"CTGES2028E  Fichier de configuration non valide. Impossible de localiser {0}."},
			{CTGES2029,"CTGES2029E Impossible d''initialiser le registre du gestionnaire de mémoire virtuelle."},
			{CTGES2030,"CTGES2030E Registre du gestionnaire de mémoire virtuelle non initialisé. Impossible de récupérer le domaine actuel."},
			{CTGES2031,"CTGES2031W Aucune information sur le domaine n''est disponible."},
			{CTGES2032,"CTGES2032E Impossible de déterminer les répertoires principaux d''installation."},
			{CTGES2033,"CTGES2033E Impossible de localiser le répertoire d''installation WebSphere."},
			{CTGES2034,"CTGES2034E  La valeur de propriété d''installation pour le répertoire d''installation WebSphere n''est pas un répertoire : {0}."},
			{CTGES2035,"CTGES2035E Impossible de charger les classes ConfigService WebSphere. Les opérations de configuration spécifiques à WebSphere ne seront pas activées."},
			{CTGES2036,"CTGES2036E Impossible de récupérer le nom de cellule : échec du service de configuration WAS."},
			{CTGES2037,"CTGES2037E Impossible de récupérer le nom de cellule : échec de la connexion à WAS."},
			{CTGES2038,"CTGES2038E Impossible de récupérer le nom de cellule : nom en blanc."},
			{CTGES2039,"CTGES2039E Impossible de récupérer la mappe des variables : échec du service de configuration WAS lors de l''obtention d''informations sur la cellule."},
			{CTGES2040,"CTGES2040E Impossible de récupérer la mappe des variables : échec de la connexion au service de configuration WAS."},
			{CTGES2041,"CTGES2041E Impossible de récupérer la mappe des variables : échec du service de configuration WAS."},
			{CTGES2042,"CTGES2042E Impossible de récupérer la mappe des variables : échec de la connexion à WAS."},
			{CTGES2043,"CTGES2043E Impossible de définir la variable dans la mappe : échec du service de configuration WAS."},
			{CTGES2044,"CTGES2044E Impossible de définir la variable dans la mappe : échec de la connexion au service de configuration WAS."},
			{CTGES2045,"CTGES2045E Impossible de sauvegarder la mappe des variables : échec de la connexion au service de configuration WAS."},
			{CTGES2046,"CTGES2046E Impossible de sauvegarder la variable dans la mappe : échec de la connexion au service de configuration WAS."},
			{CTGES2047,"CTGES2047E Impossible de nettoyer la session des services de configuration : échec du service de configuration WAS."},
			{CTGES2048,"CTGES2048E Impossible de nettoyer la session des services de configuration : échec de la connexion au service de configuration WAS."},
			{CTGES2049,"CTGES2049E Impossible de récupérer la variable dans la mappe : échec du service de configuration WAS."},
			{CTGES2050,"CTGES2050E Impossible de récupérer la variable dans la mappe : échec de la connexion au service de configuration WAS."},
			{CTGES2051,"CTGES2051E Impossible de supprimer la variable dans la mappe : échec du service de configuration WAS."},
			{CTGES2052,"CTGES2052E Impossible de supprimer la variable dans la mappe : échec de la connexion au service de configuration WAS."},
			{CTGES2053,"CTGES2053E Impossible d''initialiser la classe de chiffrement."},
			{CTGES2054,"CTGES2054E Impossible de déterminer la propriété du nom d''hôte de création d''authentification LTPA."},
			{CTGES2055,"CTGES2055E  Les propriétés de configuration ne correspondent pas : {0}, {1}."},
			{CTGES2056,"CTGES2056E  La propriété suivante est manquante ou vide, ou est définie sur une valeur non valide : {0}."},
			{CTGES2057, "CTGES2057E  Algorithme de cryptographie {0} introuvable."},
			{CTGES2058, "CTGES2058E  Fournisseur JCE {0} introuvable."},
			{CTGES2059, "CTGES2059E  Algorithme de chiffrement {0} introuvable."},
			{CTGES2060, "CTGES2060E  Algorithme de résumé du message {0} introuvable."},
			{CTGES2061, "CTGES2061E Impossible de générer une clé privée."},
			{CTGES2062, "CTGES2062E Impossible de générer une clé publique."},
			{CTGES2063, "CTGES2063E Impossible de générer une paire de clés RSA."},
			{CTGES2064, "CTGES2064E Impossible de générer 3DESKey." },
			{CTGES2065, "CTGES2065E Impossible d''effectuer le chiffrement."},
			{CTGES2066, "CTGES2066E Impossible d''effectuer le déchiffrement."},
			{CTGES2067, "CTGES2067E Echec de l''initialisation du serveur LTPA."},
			{CTGES2068, "CTGES2068E Une erreur de codage est survenue lors de la génération de clés."},
			{CTGES2069, "CTGES2069E Exception hôte inconnue."},
			{CTGES2070, "CTGES2070E Impossible d''exporter les clés WebSphere."},
			{CTGES2071, "CTGES2071E Erreur d''action privilégiée. Impossible de copier le fichier."},
			{CTGES2072, "CTGES2072E Erreur d''action privilégiée. Impossible de vérifier l''accès au fichier."},
			{CTGES2073, "CTGES2073E  Paramètre {0} non valide : {1}."},
			{CTGES2074, "CTGES2074E  Impossible d''accéder à la configuration du magasin de clés : {0}."},
			{CTGES2075, "CTGES2075E Erreur d''action privilégiée. Impossible d''écrire dans le fichier du magasin de clés."},
			{CTGES2076, "CTGES2076E  Echec de migration de la configuration du service d''authentification, dû à l''exception suivante : {0}."},
			{CTGES2077, "CTGES2077W La configuration du service d''authentification n''est pas parvenue à trouver le service d''administration WebSphere."},
			{CTGES2078, "CTGES2078W La configuration du service d''authentification n''a pas pu émettre de requête de nom de cellule au service d''administration WebSphere, et va donc utiliser l''emplacement de la configuration de compatibilité."},
    };

	/**
	 * ListResourceBundle reads this array to build its key table the first time a key is looked
	 * up. A key absent here falls through to the parent bundle, if there is one. When no bundle in
	 * the chain has the key, getString throws MissingResourceException.
	 */
	public Object[][] getContents()
	{
		// The same static array is returned on every call.
		return CONTENTS;
	}

}
