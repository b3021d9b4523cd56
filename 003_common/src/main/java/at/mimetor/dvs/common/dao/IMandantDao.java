package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Mandant;
import at.mimetor.dvs.common.exception.NonexistentEntityException;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface IMandantDao extends IBaseDao<Mandant> {

	/** Return an entity of type Mandant with specified id */
	Mandant select(String id);

	/** Delete an entity of type Mandant with specified id */
	void delete(String id) throws NonexistentEntityException;

	/**
	 * Load the list of related Benutzer beans into the parent entity
	 */
	void loadBenutzers(Mandant entity);

	/**
	 * Load the list of related RegelMandant beans into the parent entity
	 */
	void loadRegelMandants(Mandant entity);

	/**
	 * Load the list of related Prozess beans into the parent entity
	 */
	void loadProzesses(Mandant entity);

	/**
	 * Synchronize the list of related Benutzer beans in the database with the list
	 * in the parent entity
	 */
	void saveBenutzers(Mandant entity);

	/**
	 * Synchronize the list of related RegelMandant beans in the database with the
	 * list in the parent entity
	 */
	void saveRegelMandants(Mandant entity);

	/**
	 * Synchronize the list of related Prozess beans in the database with the list
	 * in the parent entity
	 */
	void saveProzesses(Mandant entity);
}
