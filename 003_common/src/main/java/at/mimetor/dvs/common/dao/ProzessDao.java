/*
 * Spring repository for Prozess entities that adds a bulk delete and a per-mandant select, both
 * run through named queries.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Prozess;

import java.util.List;

import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("prozessDao")
public class ProzessDao extends BaseDao<Prozess> implements IProzessDao {

	@Override
	public String getPrimaryKey() {
		return "ProzessId";
	}

	@Override
	public void deleteAll() {
		Query query = getEntityManager().createNamedQuery("Prozess.deleteAll");
		// executeUpdate runs the delete in the database directly, bypassing entities already
		// loaded in the persistence context, and needs an active transaction.
		query.executeUpdate();
	}

	@Override
	public List<Prozess> selectByMandantId(String mandantId) {
		Query query = getEntityManager().createNamedQuery("Prozess.selectByMandantId").setParameter("mandantId",
				mandantId);
		return query.getResultList();
	}

}
