/*
 * Finds one RegelMandant by building a JPQL string and its parameter list side by side, binding
 * the parameters only once the string is complete, and returns null when nothing matches.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.RegelMandant;
import at.mimetor.dvs.common.utils.HibernateHelper;
import at.mimetor.dvs.common.utils.QueryParameter;

import java.util.LinkedList;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("regelMandantDao")
public class RegelMandantDao extends BaseDao<RegelMandant> implements IRegelMandantDao {

	@Override
	public String getPrimaryKey() {
		return "RegelMandantId";
	}

	@Override
	public RegelMandant selectValueByRegelMandantProjectList(String parRegelKey, String parMandantId, String parProj,
			String parList) {
		List<QueryParameter> params = new LinkedList<QueryParameter>();

		StringBuffer queryBuffer = new StringBuffer();
		queryBuffer.append("SELECT t FROM RegelMandant t WHERE ");
		// Each hqlEquals call receives the shared params list, which setQueryParameters later
		// binds to the finished query.
		queryBuffer.append(HibernateHelper.hqlEquals("t.regel.key", parRegelKey, params));
		if (parMandantId == null) {
			// Wenn MandantId null ist, nur Einträge ohne Mandant
			queryBuffer.append(" AND t.mandant IS NULL");
		} else {
			queryBuffer.append(" AND t.mandant.mandantId = :mandantId");
			params.add(new QueryParameter("mandantId", parMandantId));
		}
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("t.proj", parProj, params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("t.list", parList, params));

		// Parameters can only be set after createQuery, because the query exists only once the
		// whole string is built.
		Query query = getEntityManager().createQuery(queryBuffer.toString());
		HibernateHelper.setQueryParameters(query, params);
		try {
			// getSingleResult still throws if several rows match all four keys; only the no-row
			// case turns into null.
			return (RegelMandant) query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}
}
