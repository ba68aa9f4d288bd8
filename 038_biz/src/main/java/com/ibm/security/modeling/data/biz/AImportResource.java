package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.MultiValidationException;
import com.ibm.security.modeling.data.biz.exception.ValidationException;
import com.ibm.security.modeling.data.biz.id.AId;
import com.ibm.security.modeling.data.biz.schema.IAttribute;
import com.ibm.security.modeling.data.biz.validator.IValidator;
import com.ibm.security.modeling.data.publish.ImportManager;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for providing the resources for import.
 * <p>
 * Provides the following public services:
 * <li>Validate entities associated with the import resource and pass them on to be saved.
 */
public abstract class AImportResource<T extends AImportEntity<U>, U extends AId>
{
  final static String COPYRIGHT_NOTICE =
    "Licensed Materials - Property of Examplesoft\n\n" +
      "Role and Policy Modeler\n\n" +
      "© Copyright Examplesoft 2011 All Rights Reserved.\n\n" +
      "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP " +
      "Schedule Contractwith Examplesoft.";

  protected ImportManager importMgr;

  protected Map<String, Object> schemaCacheManager =
    new HashMap<String, Object>();

  /**
   * Logger object for log messages for this class
   */
  private final static Logger log =
    Logger.getLogger(AImportResource.class.getName());

  public final String VALID_ENTITIES = "valid_entities";
  public final String INVALID_ENTITIES = "invalid_entities";

  public static final String SOD_CACHE_MANAGER = "Sod Cache Manager";
  public static final String ROLE_CACHE_MANAGER = "Role Cache Manager";
  public static final String IDENTITY_CACHE_MANAGER = "Identity Cache Mnagaer";
  public static final String PERMISSION_CACHE_MANAGER = "Permission Cache Mnagaer";
  public static final String SCHEMA_CACHE_MANAGER = "Schema Cache Manager";

  public static final int IMPORT_MESSAGE_MAX_UIDLENGTH = 3750;

  /***
   * Saves the list of incoming entities. Each entity in the list is first
   * validated against its attribute validators; the valid and invalid entities
   * are then passed on to create.
   * 
   * @param  entities - List of entities
   * @param  messages - A Message object to group the validation messages in a tree form  
   * @throws InternalErrorException if there are no entities to save
   */
  public void save(List<T> entities, ImportBizMessages messages)
    throws InternalErrorException
  {
    // Validation
    Map<String, List<T>> validatedEntityList = new HashMap<String, List<T>>();
    validatedEntityList.putAll(validate(entities));

    // The map is empty only when the list was null or empty. A batch in which every entity fails
    // validation still reaches create, with an empty valid list.
    if (!validatedEntityList.isEmpty()) {

      // Create/Save
      create(validatedEntityList, messages);
    } else {
      throw new InternalErrorException(new Exception());
    }
  }

  protected abstract void create(Map<String, List<T>> validatedEntityList,
    ImportBizMessages message) throws InternalErrorException;

  /**
   * Method for validating the given entities
   * @param entities
   * @return a Map with two categories one for valid entities 
   *         and another for invalid entities; empty if there are no entities
   */
  private Map<String, List<T>> validate(
    List<T> entities)
  {

    List<T> validEntityList = new ArrayList<T>();
    List<T> invalidEntityList = new ArrayList<T>();
    Map<String, List<T>> validatedEntityList = new HashMap<String, List<T>>();

    // Both keys are added together, so create always finds both lists once there was at least one
    // entity.
    if ((null != entities) && (!entities.isEmpty())) {
      for (T entityBean : entities) {
        try {
          validate(entityBean);
          validEntityList.add(entityBean);
        }
        //if the entity has multiple validation exceptions
        catch (MultiValidationException mvex) {
          invalidEntityList.add(entityBean);
        }
      }
      validatedEntityList.put(VALID_ENTITIES, validEntityList);
      validatedEntityList.put(INVALID_ENTITIES, invalidEntityList);
    }
    return validatedEntityList;
  }

  /**
   * This method is responsible to validate the entity bean passed to this method
   * @param entity 
   * @throws MultiValidationException
   */
  public void validate(T entity) throws MultiValidationException
  {
    validate(entity, entity.attrs);
  }

  /**
   * internal method to apply a series of attribute values to validate
   * 
   * @param entity
   * @param attributes
   * @throws MultiValidationException
   */
  protected void validate(T entity,
    IAttribute[]... attributes) throws MultiValidationException
  {
    // Stays null until the first failure, so a null list afterwards means every attribute passed.
    List<ValidationException> lvex =
      null;

    // Get all the IAttribute values for this as a single hash list
    HashMap<IAttribute, Object> attrVals =
      entity.calculateCombinedVals();

    // Every attribute is checked even after a failure, so one MultiValidationException carries all
    // failing attributes of the entity.
    for (IAttribute[] aarr :
      attributes) {
      for (IAttribute attr :
        aarr) {
        try {
          // An attribute with no calculated value is passed to its validators as null.
          validate(entity, attr, attrVals.get(attr));
        } catch (ValidationException vex) {
          // log the problem here
          log.logp(Level.WARNING, getClass().getName(),
            "AImportResource:validate", vex.getMessage());

          if (lvex == null) {
            lvex = new ArrayList<ValidationException>();
          }

          lvex.add(vex);
        }
      }
    }

    if (lvex != null) {
      throw new MultiValidationException(lvex);
    }
  }

  /**
   * internal method to apply an attribute value to all of its validators
   */
  protected void validate(T entity, IAttribute attr, Object value)
    throws ValidationException
  {
    // Validators run in the order returned, and the first one that throws ends the checks for this
    // attribute, so each attribute adds at most one exception.
    for (IValidator v :
      attr.getValidators()) {
      v.validate(entity, attr, value);
    }
  }

  /**
   * Stores a cache object in the schema cache manager under the given key.
   * 
   * @param cacheManagerKey
   * @param schemaCache
   */
  public void fillSchemaCacheManager(String cacheManagerKey, Object schemaCache)
  {
    // A second call with the same key replaces the earlier cache object.
    schemaCacheManager.put(cacheManagerKey, schemaCache);
  }

  /***
   * Sets the fileId and sessionId values to the entity
   * 
   * @param entity
   * @param fileId
   * @param sessionId
   */
  protected void fillEntity(AImportEntity<?> entity, long fileId,
    long sessionId)
  {
    entity.setFileId(fileId);
    entity.setSessionId(sessionId);
  }

  /**
   * Sets the import manager variable per import session 
   * @param importMgr 
   */
  public void setImportMgr(ImportManager importMgr)
  {
    this.importMgr = importMgr;

  }

  /***
   * Trims the given string so that its UTF-8 encoding is at most maxLength bytes. 
   * @param attrValue
   * @param maxLength
   * @return the trimmed string, or attrValue unchanged if it already fits or cannot be trimmed
   */
  public final String trimToLength(String attrValue,
    int maxLength)
  {
    String modifiedString = attrValue;
    if (null != attrValue && attrValue.length() > 0) {
      try {
        String enccodeTyp = "UTF-8";
        byte[] encodedBytes = attrValue.getBytes(enccodeTyp);
        // maxLength counts UTF-8 bytes, not characters; only strings whose encoding is longer are
        // cut, and null or empty input is returned as it is.
        if (encodedBytes.length > maxLength) {
          Charset chset = Charset.forName(enccodeTyp);
          CharsetDecoder csd = chset.newDecoder();
          // A cut at maxLength can split a multi-byte character. The decoder reports the leftover
          // bytes as malformed, and IGNORE drops them, so the result never exceeds maxLength
          // bytes. For example, "aé" encodes to 3 bytes; with maxLength 2 only 'a' and half of 'é'
          // remain, so the result is "a".
          csd.onMalformedInput(CodingErrorAction.IGNORE);
          // A negative maxLength makes wrap throw IndexOutOfBoundsException, which is not caught
          // here.
          ByteBuffer bb =
            ByteBuffer.wrap(attrValue.getBytes(enccodeTyp), 0, maxLength);
          CharBuffer cb = csd.decode(bb);
          modifiedString = cb.toString();
        }

      } catch (UnsupportedEncodingException ueex) {
        log.logp(Level.WARNING, getClass().getName(),
          "AImportResource:trimToLength",
          "Error occured while getting the bytes [] from string " +
            "Exception is :" +
            ueex.getMessage());

      } catch (CharacterCodingException ccex) {
        log.logp(Level.WARNING, getClass().getName(),
          "AImportResource:trimToLength",
          "Error occured while decoding the trimmed string Exception is :" +
            ccex.getMessage());
      }
    }
    return modifiedString;
  }
}
