/*
 * Generic JPA DAO that each subclass binds to one entity type through its type argument. The
 * constructor reads that argument from the generic superclass, so a subclass must extend BaseDao
 * with a concrete type directly. The entity's class name then goes into the JPQL built by select
 * and count. getPrimaryKey names the key property, so insert can find its getter and setter by
 * reflection. Every select overload ends in the five-argument one, where all=true means no paging.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.exception.NonexistentEntityException;
import at.mimetor.dvs.common.utils.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityNotFoundException;
import javax.persistence.GeneratedValue;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

/**
 * Abstract basic implementation.
 */
@SuppressWarnings("unchecked")
public abstract class BaseDao<T> implements IBaseDao<T> {
	
	@PersistenceContext
	private EntityManager _em;
	
	private Class<T> _currentClass;
	
	private String   _currentClassName;

	protected Logger	_log					= Logger.getLogger(getClass());
	
    public BaseDao() {
        _currentClass = (Class<T>)((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        _currentClassName = _currentClass.getName();
    }
    
    /**
     * With getPrimaryKey "BestandId" this yields getBestandId.
     */
    protected String getterForEntityPrimaryKeyMethod() {
    	return "get"+getPrimaryKey();
    }
    
    protected String setterForEntityPrimaryKeyMethod() {
    	return "set"+getPrimaryKey();
    }
    
    private Class<T> getCurrentClass() {
    	return _currentClass;
    }
    
    private String getCurrentClassName() {
    	return _currentClassName;
    }
	
	protected EntityManager getEntityManager() {
		return _em;
	}
	
	public abstract String getPrimaryKey();

	@Override
	public void insert(T entity) {
		try {
			_em.persist(entity);
		} 
		//catches javax.persistence.PersistenceException or org.hibernate.exception.ConstraintViolationException
		catch (RuntimeException ex) {
			// reset a generated primary key so the entity can be persisted again
	    	try {
		    	// Only when the key getter carries @GeneratedValue is the key set back to 0
		    	// through a long setter, so the entity can be persisted again after the failed
		    	// persist. Reflection failures are only logged, and the original exception is
		    	// rethrown.
		    	Method m = _currentClass.getDeclaredMethod(getterForEntityPrimaryKeyMethod());
				if (m != null && m.getAnnotation(GeneratedValue.class) != null) {
					m = _currentClass.getDeclaredMethod(setterForEntityPrimaryKeyMethod(), long.class);
					if (m != null) {
						m.invoke(entity, 0);
					}
				}
			} catch (IllegalAccessException e) {
				_log.error(e);
			} catch (IllegalArgumentException e) {
				_log.error(e);
			} catch (InvocationTargetException e) {
				_log.error(e);
			} catch (NoSuchMethodException e) {
				_log.error(e);
			}
		    throw ex;
		}
	}

	@Override
	public void update(T entity) {
		// merge copies the state into a managed instance; the passed object itself does not become
		// managed.
		_em.merge(entity);
	}

	@Override
	public void delete(Long id) throws NonexistentEntityException {
        T entity;
        try {
        	// getReference may return a proxy without reading the row, in which case
        	// EntityNotFoundException appears on first access rather than here.
        	entity = _em.getReference(getCurrentClass(), id);
        } catch (EntityNotFoundException enfe) {
            throw new NonexistentEntityException("The instance with id " + id + " no longer exists.", enfe);
        }
        _em.remove(entity);
	}

	@Override
	public T select(Long id) {
        // Returns null when no row has the id.
        return _em.find(getCurrentClass(), id);
	}

	@Override
	public List<T> select() {
		return select(true, -1, -1, null, null);
	}
	
	@Override
	public List<T> select(String whereCond, String orderBy) {
		return select(true, -1, -1, whereCond, orderBy);
	}

	@Override
	public List<T> select(int maxResults, int firstResult, String whereCond, String orderBy) {
		return select(false, maxResults, firstResult, whereCond, orderBy);
	}

	@Override
	public List<T> select(boolean all, int maxResults, int firstResult, String whereCond, String orderBy) {
        // whereCond and orderBy are appended as raw JPQL after alias o. Example: whereCond
        // "o.status = 'A'" gives a query ending in "o  where o.status = 'A'".
        String query = "select o from " + getCurrentClassName() + " o ";
        // create where clause
		if (!StringUtil.isEmpty(whereCond)) {
			query += (" where " + whereCond);
		}
        // create order clause
		if (!StringUtil.isEmpty(orderBy)) {
			query += (" order by " +orderBy);
		}
        Query q = _em.createQuery(query);
        // With all false, maxResults and firstResult are applied as given.
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
	}

	@Override
	public int count(String whereCond) {
        String query = "select count(o) from " + getCurrentClassName() + " o ";
        // create where clause
		if (!StringUtil.isEmpty(whereCond)) {
			query += (" WHERE " + whereCond);
		}
        Query q = _em.createQuery(query);
        // JPQL count returns a Long, narrowed here to int.
        return ((Long) q.getSingleResult()).intValue();
	}

}
