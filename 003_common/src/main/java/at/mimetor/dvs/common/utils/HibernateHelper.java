/*
 * Static Hibernate helpers that turn flush and lookup failures into Spring exceptions. They also
 * build HQL where-clause fragments whose named parameters are collected in a list and later bound
 * with setQueryParameters.
 */
package at.mimetor.dvs.common.utils;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Query;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.springframework.orm.ObjectRetrievalFailureException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.SessionFactoryUtils;

/**
 * Hibernate helper routines
 */
public final class HibernateHelper {

    private HibernateHelper() {
    }

    /**
     * Rethrows a flush failure as the Spring data access exception that SessionFactoryUtils maps
     * it to, so callers need not catch HibernateException.
     */
    public static void silentFlush(Session session) {
        try {
            session.flush();
        } catch (HibernateException e) {
            throw SessionFactoryUtils.convertHibernateAccessException(e);
        }
    }

    public static Object loadLazyMappedByPK(Class clazz, Serializable primaryKey, HibernateTemplate template)
            throws ObjectRetrievalFailureException {

        // get returns null for a missing row; that case becomes an exception, so callers never
        // receive null.
        Object valueObject = template.get(clazz, primaryKey);

        if (valueObject == null)
            throw new ObjectRetrievalFailureException(clazz, primaryKey);

        return valueObject;
    }

    /**
     * Example: ("mandant.id", 5, params) returns "mandant.id=:mandant_id" and adds mandant_id=5; a
     * null value returns "mandant.id IS NULL" and adds nothing.
     */
    public static String hqlEquals(String paramName, Object paramValue, List<QueryParameter> params) {

        StringBuilder fragment = new StringBuilder();

        fragment.append(paramName);

        if (paramValue != null) {
            params.add(new QueryParameter(paramName.replace('.', '_'), paramValue));
            fragment.append("=:").append(paramName.replace('.', '_'));
        } else {
            fragment.append(" IS NULL");
        }

        return fragment.toString();
    }

    public static String hqlNotEquals(String paramName, Object paramValue, List<QueryParameter> params) {

        StringBuilder fragment = new StringBuilder();

        fragment.append(paramName);

        if (paramValue != null) {
            params.add(new QueryParameter(paramName.replace('.', '_'), paramValue));
            fragment.append("!=:").append(paramName.replace('.', '_'));
        } else {
            fragment.append(" IS NOT NULL");
        }

        return fragment.toString();
    }

    /**
     * Parameters are set in list order, so a name added twice ends up bound to its last value.
     */
    public static void setQueryParameters(Query query, List<QueryParameter> params) {
        for (QueryParameter param : params) {
            query.setParameter(param.getName(), param.getValue());
        }
    }
}
