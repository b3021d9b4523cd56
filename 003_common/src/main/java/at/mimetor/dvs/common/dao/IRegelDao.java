package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Regel;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface IRegelDao extends IBaseDao<Regel> {

	/**
	 * Return an entity of type Regel with specified key
	 */
	Regel selectByKey(String key);

	/**
	 * Load the list of related RegelMandant beans into the parent entity
	 */
	void loadRegelMandants(Regel entity);

	/**
	 * Synchronize the list of related RegelMandant beans in the database with the
	 * list in the parent entity
	 */
	void saveRegelMandants(Regel entity);
}
