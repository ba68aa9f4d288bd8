/*
 * Gives the SDBC metadata of a source that can only be read, with nearly every capability answered
 * as absent. Flags are false, limits are zero, descriptive strings are empty, and every list query
 * returns a fresh result set with no columns and no rows. Only a few answers differ: every table
 * can be selected, the source is read-only, identifiers are quoted with a double quote, and
 * catalog parts are joined with a dot. A subclass changes an answer by overriding the matching
 * method.
 */
package com.ibm.symphony.mailmerge.api;

import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XResultSet;

/**
 * Base of the drivers' metadata: a read-only source with no procedures, keys, privileges or
 * transactions. Subclasses give the URL, the tables, the columns and the product name.
 */
public abstract class DatabaseMetaData implements XDatabaseMetaData {

	/**
	 * The connection these metadata belong to, set once by the constructor and handed back by
	 * getConnection.
	 */
	private DatabaseConnection connection = null;

	public DatabaseMetaData(DatabaseConnection connection) {
		this.connection = connection;
	}

	/**
	 * DatabaseConnection is returned as an XConnection, so the type must implement that interface
	 * for this to compile.
	 */
	public XConnection getConnection() throws SQLException {
		return connection;
	}

	/**
	 * A result set with no columns and no rows, for the lists this source does not have.
	 */
	protected XResultSet emptyResultSet() {
		// Each call builds a new result set over a Container with nothing added and a zero-length
		// row array, so no caller shares cursor state with another.
		return new DatabaseResultSet(new Container(), new DatabaseRow[0]);
	}

	/**
	 * This matches getProcedures, which lists no procedures at all.
	 */
	public boolean allProceduresAreCallable() throws SQLException {
		return false;
	}

	/**
	 * True because nothing here restricts which tables can be read.
	 */
	public boolean allTablesAreSelectable() throws SQLException {
		return true;
	}

	/**
	 * Empty unless a subclass overrides it; callers get an empty string, not null.
	 */
	public String getURL() throws SQLException {
		return "";
	}

	public String getUserName() throws SQLException {
		return "";
	}

	/**
	 * True, consistent with the answers further down that deny positioned updates, deletes, SELECT
	 * FOR UPDATE and batch updates.
	 */
	public boolean isReadOnly() throws SQLException {
		return true;
	}

	/**
	 * All four null-ordering answers are false, so a caller learns nothing about where nulls sort.
	 */
	public boolean nullsAreSortedHigh() throws SQLException {
		return false;
	}

	public boolean nullsAreSortedLow() throws SQLException {
		return false;
	}

	public boolean nullsAreSortedAtStart() throws SQLException {
		return false;
	}

	public boolean nullsAreSortedAtEnd() throws SQLException {
		return false;
	}

	/**
	 * The product, driver name and driver version strings are empty and both version numbers are 0
	 * unless a subclass overrides them.
	 */
	public String getDatabaseProductName() throws SQLException {
		return "";
	}

	public String getDatabaseProductVersion() throws SQLException {
		return "";
	}

	public String getDriverName() throws SQLException {
		return "";
	}

	public String getDriverVersion() throws SQLException {
		return "";
	}

	/**
	 * Unlike the methods around it, these two declare no SQLException.
	 */
	public int getDriverMajorVersion() {
		return 0;
	}

	public int getDriverMinorVersion() {
		return 0;
	}

	/**
	 * Both file questions answer false whatever the storage behind a subclass is.
	 */
	public boolean usesLocalFiles() throws SQLException {
		return false;
	}

	public boolean usesLocalFilePerTable() throws SQLException {
		return false;
	}

	/**
	 * Every identifier-case answer, quoted or not, is false, so no case rule is claimed for names.
	 */
	public boolean supportsMixedCaseIdentifiers() throws SQLException {
		return false;
	}

	public boolean storesUpperCaseIdentifiers() throws SQLException {
		return false;
	}

	public boolean storesLowerCaseIdentifiers() throws SQLException {
		return false;
	}

	public boolean storesMixedCaseIdentifiers() throws SQLException {
		return false;
	}

	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
		return false;
	}

	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
		return false;
	}

	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
		return false;
	}

	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
		return false;
	}

	/**
	 * The double quote is the only quoting character offered, so callers that quote names wrap
	 * them in it.
	 */
	public String getIdentifierQuoteString() throws SQLException {
		return "\"";
	}

	/**
	 * The keyword and function lists are empty strings, meaning no extra keywords or functions are
	 * advertised.
	 */
	public String getSQLKeywords() throws SQLException {
		return "";
	}

	public String getNumericFunctions() throws SQLException {
		return "";
	}

	public String getStringFunctions() throws SQLException {
		return "";
	}

	public String getSystemFunctions() throws SQLException {
		return "";
	}

	public String getTimeDateFunctions() throws SQLException {
		return "";
	}

	/**
	 * With no search escape string, callers cannot escape wildcards in the name patterns; the list
	 * queries ignore their patterns anyway.
	 */
	public String getSearchStringEscape() throws SQLException {
		return "";
	}

	public String getExtraNameCharacters() throws SQLException {
		return "";
	}

	/**
	 * The grammar and feature answers from here through outer joins are all false: no ALTER,
	 * aliasing, GROUP BY, ORDER BY expressions, LIKE escapes, joins or even the minimum SQL
	 * grammar.
	 */
	public boolean supportsAlterTableWithAddColumn() throws SQLException {
		return false;
	}

	public boolean supportsAlterTableWithDropColumn() throws SQLException {
		return false;
	}

	public boolean supportsColumnAliasing() throws SQLException {
		return false;
	}

	public boolean nullPlusNonNullIsNull() throws SQLException {
		return false;
	}

	public boolean supportsTypeConversion() throws SQLException {
		return false;
	}

	/**
	 * False for every pair of types, since supportsTypeConversion also says no conversion is done.
	 */
	public boolean supportsConvert(int fromType, int toType) throws SQLException {
		return false;
	}

	public boolean supportsTableCorrelationNames() throws SQLException {
		return false;
	}

	public boolean supportsDifferentTableCorrelationNames() throws SQLException {
		return false;
	}

	public boolean supportsExpressionsInOrderBy() throws SQLException {
		return false;
	}

	public boolean supportsOrderByUnrelated() throws SQLException {
		return false;
	}

	public boolean supportsGroupBy() throws SQLException {
		return false;
	}

	public boolean supportsGroupByUnrelated() throws SQLException {
		return false;
	}

	public boolean supportsGroupByBeyondSelect() throws SQLException {
		return false;
	}

	public boolean supportsLikeEscapeClause() throws SQLException {
		return false;
	}

	public boolean supportsMultipleResultSets() throws SQLException {
		return false;
	}

	public boolean supportsMultipleTransactions() throws SQLException {
		return false;
	}

	public boolean supportsNonNullableColumns() throws SQLException {
		return false;
	}

	public boolean supportsMinimumSQLGrammar() throws SQLException {
		return false;
	}

	public boolean supportsCoreSQLGrammar() throws SQLException {
		return false;
	}

	public boolean supportsExtendedSQLGrammar() throws SQLException {
		return false;
	}

	public boolean supportsANSI92EntryLevelSQL() throws SQLException {
		return false;
	}

	public boolean supportsANSI92IntermediateSQL() throws SQLException {
		return false;
	}

	public boolean supportsANSI92FullSQL() throws SQLException {
		return false;
	}

	public boolean supportsIntegrityEnhancementFacility() throws SQLException {
		return false;
	}

	public boolean supportsOuterJoins() throws SQLException {
		return false;
	}

	public boolean supportsFullOuterJoins() throws SQLException {
		return false;
	}

	public boolean supportsLimitedOuterJoins() throws SQLException {
		return false;
	}

	/**
	 * The schema, procedure and catalog terms are empty, so a UI that labels these objects gets no
	 * word for them.
	 */
	public String getSchemaTerm() throws SQLException {
		return "";
	}

	public String getProcedureTerm() throws SQLException {
		return "";
	}

	public String getCatalogTerm() throws SQLException {
		return "";
	}

	public boolean isCatalogAtStart() throws SQLException {
		return false;
	}

	/**
	 * The dot is returned even though no catalogs are listed and no catalogs are supported in
	 * statements.
	 */
	public String getCatalogSeparator() throws SQLException {
		return ".";
	}

	/**
	 * No schema or catalog names are accepted in any kind of statement or definition.
	 */
	public boolean supportsSchemasInDataManipulation() throws SQLException {
		return false;
	}

	public boolean supportsSchemasInProcedureCalls() throws SQLException {
		return false;
	}

	public boolean supportsSchemasInTableDefinitions() throws SQLException {
		return false;
	}

	public boolean supportsSchemasInIndexDefinitions() throws SQLException {
		return false;
	}

	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
		return false;
	}

	public boolean supportsCatalogsInDataManipulation() throws SQLException {
		return false;
	}

	public boolean supportsCatalogsInProcedureCalls() throws SQLException {
		return false;
	}

	public boolean supportsCatalogsInTableDefinitions() throws SQLException {
		return false;
	}

	public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
		return false;
	}

	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
		return false;
	}

	/**
	 * Positioned writes and SELECT FOR UPDATE are refused, consistent with isReadOnly.
	 */
	public boolean supportsPositionedDelete() throws SQLException {
		return false;
	}

	public boolean supportsPositionedUpdate() throws SQLException {
		return false;
	}

	public boolean supportsSelectForUpdate() throws SQLException {
		return false;
	}

	public boolean supportsStoredProcedures() throws SQLException {
		return false;
	}

	/**
	 * Every subquery form and both UNION forms are unsupported.
	 */
	public boolean supportsSubqueriesInComparisons() throws SQLException {
		return false;
	}

	public boolean supportsSubqueriesInExists() throws SQLException {
		return false;
	}

	public boolean supportsSubqueriesInIns() throws SQLException {
		return false;
	}

	public boolean supportsSubqueriesInQuantifieds() throws SQLException {
		return false;
	}

	public boolean supportsCorrelatedSubqueries() throws SQLException {
		return false;
	}

	public boolean supportsUnion() throws SQLException {
		return false;
	}

	public boolean supportsUnionAll() throws SQLException {
		return false;
	}

	/**
	 * All four answers about cursors and statements surviving a commit or rollback are false,
	 * consistent with supportsTransactions.
	 */
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
		return false;
	}

	public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
		return false;
	}

	public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
		return false;
	}

	public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
		return false;
	}

	/**
	 * In the SDBC and JDBC convention a limit of 0 means no limit or an unknown limit, so every
	 * maximum from here to getMaxUserNameLength claims no bound.
	 */
	public int getMaxBinaryLiteralLength() throws SQLException {
		return 0;
	}

	public int getMaxCharLiteralLength() throws SQLException {
		return 0;
	}

	public int getMaxColumnNameLength() throws SQLException {
		return 0;
	}

	public int getMaxColumnsInGroupBy() throws SQLException {
		return 0;
	}

	public int getMaxColumnsInIndex() throws SQLException {
		return 0;
	}

	public int getMaxColumnsInOrderBy() throws SQLException {
		return 0;
	}

	public int getMaxColumnsInSelect() throws SQLException {
		return 0;
	}

	public int getMaxColumnsInTable() throws SQLException {
		return 0;
	}

	public int getMaxConnections() throws SQLException {
		return 0;
	}

	public int getMaxCursorNameLength() throws SQLException {
		return 0;
	}

	public int getMaxIndexLength() throws SQLException {
		return 0;
	}

	public int getMaxSchemaNameLength() throws SQLException {
		return 0;
	}

	public int getMaxProcedureNameLength() throws SQLException {
		return 0;
	}

	public int getMaxCatalogNameLength() throws SQLException {
		return 0;
	}

	public int getMaxRowSize() throws SQLException {
		return 0;
	}

	/**
	 * False because getMaxRowSize already states no limit.
	 */
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
		return false;
	}

	public int getMaxStatementLength() throws SQLException {
		return 0;
	}

	public int getMaxStatements() throws SQLException {
		return 0;
	}

	public int getMaxTableNameLength() throws SQLException {
		return 0;
	}

	public int getMaxTablesInSelect() throws SQLException {
		return 0;
	}

	public int getMaxUserNameLength() throws SQLException {
		return 0;
	}

	/**
	 * 0 is the NONE level of SDBC transaction isolation, matching supportsTransactions being
	 * false.
	 */
	public int getDefaultTransactionIsolation() throws SQLException {
		return 0;
	}

	public boolean supportsTransactions() throws SQLException {
		return false;
	}

	/**
	 * False for every level passed in.
	 */
	public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
		return false;
	}

	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
		return false;
	}

	public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
		return false;
	}

	public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
		return false;
	}

	public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
		return false;
	}

	/**
	 * Each list query ignores its catalog, schema and name pattern arguments and returns an empty
	 * result set.
	 */
	public XResultSet getProcedures(Object catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getProcedureColumns(Object catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
		return emptyResultSet();
	}

	/**
	 * Tables are not listed here, so a driver that wants to show its tables must override this
	 * method.
	 */
	public XResultSet getTables(Object catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getSchemas() throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getCatalogs() throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getTableTypes() throws SQLException {
		return emptyResultSet();
	}

	/**
	 * Columns are not listed here either, so a driver must override this method for callers to see
	 * any.
	 */
	public XResultSet getColumns(Object catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getColumnPrivileges(Object catalog, String schema, String table, String columnNamePattern) throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getTablePrivileges(Object catalog, String schemaPattern, String tableNamePattern) throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getBestRowIdentifier(Object catalog, String schema, String table, int scope, boolean nullable) throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getVersionColumns(Object catalog, String schema, String table) throws SQLException {
		return emptyResultSet();
	}

	/**
	 * No key or index information is given, so callers must treat every table as having no primary
	 * or foreign keys.
	 */
	public XResultSet getPrimaryKeys(Object catalog, String schema, String table) throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getImportedKeys(Object catalog, String schema, String table) throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getExportedKeys(Object catalog, String schema, String table) throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getCrossReference(Object primaryCatalog, String primarySchema, String primaryTable, Object foreignCatalog, String foreignSchema, String foreignTable) throws SQLException {
		return emptyResultSet();
	}

	/**
	 * With no type info rows, a caller cannot map the source's types from this result set.
	 */
	public XResultSet getTypeInfo() throws SQLException {
		return emptyResultSet();
	}

	public XResultSet getIndexInfo(Object catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
		return emptyResultSet();
	}

	/**
	 * False for every result set type and concurrency, and none of the update, delete or insert
	 * visibility or detection answers below are claimed.
	 */
	public boolean supportsResultSetType(int setType) throws SQLException {
		return false;
	}

	public boolean supportsResultSetConcurrency(int setType, int concurrency) throws SQLException {
		return false;
	}

	public boolean ownUpdatesAreVisible(int setType) throws SQLException {
		return false;
	}

	public boolean ownDeletesAreVisible(int setType) throws SQLException {
		return false;
	}

	public boolean ownInsertsAreVisible(int setType) throws SQLException {
		return false;
	}

	public boolean othersUpdatesAreVisible(int setType) throws SQLException {
		return false;
	}

	public boolean othersDeletesAreVisible(int setType) throws SQLException {
		return false;
	}

	public boolean othersInsertsAreVisible(int setType) throws SQLException {
		return false;
	}

	public boolean updatesAreDetected(int setType) throws SQLException {
		return false;
	}

	public boolean deletesAreDetected(int setType) throws SQLException {
		return false;
	}

	public boolean insertsAreDetected(int setType) throws SQLException {
		return false;
	}

	/**
	 * No batch updates, since nothing can be written.
	 */
	public boolean supportsBatchUpdates() throws SQLException {
		return false;
	}

	/**
	 * User-defined types are not listed, whatever types are requested.
	 */
	public XResultSet getUDTs(Object catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
		return emptyResultSet();
	}
}
