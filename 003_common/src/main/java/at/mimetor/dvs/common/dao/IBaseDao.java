package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.exception.NonexistentEntityException;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * Declared on the interface so each DAO call made through the Spring proxy starts or joins a
 * transaction. A call from inside the same bean bypasses the proxy and gets none.
 */
@Transactional
public interface IBaseDao<T> {

	/** Insert an entity of type T */
	void insert(T entity);

	/** Update an entity of type T */
	void update(T entity);

	/** Delete an entity of type T with specified id */
	void delete(Long id) throws NonexistentEntityException;

	/** Return an entity of type T with specified id */
	T select(Long id);

	/** Return a list of entities with type T */
	List<T> select();

	/** Return a list of entities with type T */
	List<T> select(final String whereCond, final String orderBy);

	/** Return a list of entities with type T and result restriction defined */
	List<T> select(final int maxResults, final int firstResult, final String whereCond, String orderBy);

	/** Return a list of entities with type T and result restriction defined */
	List<T> select(final boolean all, final int maxResults, final int firstResult, final String whereCond,
			String orderBy);

	/** Return count of entities with type T */
	int count(final String whereCond);
}
