/*
 * Reads and writes Regel rows through BaseDao, adds a lookup by key, and loads or syncs the
 * RegelMandant rows tied to a rule by its id. The load step replaces the rule's set with what the
 * query returns. The save step first removes stored rows missing from that set, then writes each
 * row in the set.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Regel;
import at.mimetor.dvs.common.entity.RegelMandant;

import java.util.HashSet;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("regelDao")
public class RegelDao extends BaseDao<Regel> implements IRegelDao {

	@Override
	public Regel selectByKey(String key) {
		Query query = getEntityManager().createNamedQuery("Regel.selectByKey").setParameter("key", key);
		try {
			// No match yields null; more than one match still makes getSingleResult throw.
			return (Regel) query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	@Override
	public String getPrimaryKey() {
		return "RegelId";
	}

	@Override
	public void loadRegelMandants(Regel entity) {
		Query query = getEntityManager().createNamedQuery("RegelMandant.selectByRegelId").setParameter("regelId",
				entity.getRegelId());
		List<RegelMandant> regelMandantList = query.getResultList();
		entity.setRegelMandants(new HashSet<RegelMandant>(regelMandantList));
	}

	@Override
	public void saveRegelMandants(Regel entity) {
		// remove persisted RegelMandant beans that are no longer in the entity, then
		// merge or persist the current ones
		Query query = getEntityManager().createNamedQuery("RegelMandant.selectByRegelId").setParameter("regelId",
				entity.getRegelId());
		List<RegelMandant> regelMandantList = query.getResultList();
		for (RegelMandant regelMandant : regelMandantList) {
			// persisted RegelMandant is no longer in the new liste, so remove the
			// persistent object
			boolean found = false;
			for (RegelMandant existingRegelMandant : entity.getRegelMandants()) {
				// A stored row survives when any row in the entity's set has the same RegelMandant
				// id.
				if (regelMandant.getRegelMandantId() == existingRegelMandant.getRegelMandantId()) {
					found = true;
					break;
				}
			}
			if (!found) {
				getEntityManager().remove(regelMandant);
			}
		}
		for (RegelMandant regelMandant : entity.getRegelMandants()) {
			// An id of 0 marks an unsaved row, which is persisted; for example, id 7 is merged and
			// id 0 is persisted.
			if (regelMandant.getRegelMandantId() != 0) {
				getEntityManager().merge(regelMandant);
			} else {
				getEntityManager().persist(regelMandant);
			}
		}
	}

}
