/*
 * Repository that looks up SystemParameter entities by their key through the named query
 * SystemParameter.findByKey, on top of the generic BaseDao.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.SystemParameter;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("systemParameterDao")
public class SystemParameterDao extends BaseDao<SystemParameter> implements ISystemParameterDao
{

    // ---------------------------------------------------------------------------------------------
    // OVERRIDES BaseDao
    // ---------------------------------------------------------------------------------------------

    @Override
    public String getPrimaryKey()
    {
        return "SystemParameterId";
    }

    @Override
    public SystemParameter findByKey(String key)
    {
        Query query = getEntityManager().createNamedQuery("SystemParameter.findByKey").setParameter("key", key);

        try
        {
            // getSingleResult throws NoResultException when nothing matches, which becomes null
            // here; more than one match is not caught and reaches the caller as
            // NonUniqueResultException.
            return (SystemParameter) query.getSingleResult();
        } catch (NoResultException e)
        {
            return null;
        }
    }

}
