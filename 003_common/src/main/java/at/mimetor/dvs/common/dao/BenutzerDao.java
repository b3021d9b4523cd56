/*
 * Spring repository for Benutzer that syncs a user's Rolle set through the named query
 * Rolle.selectByLogin, keyed by login, and looks up one user by login and client id. saveRolles
 * diffs the stored roles against the entity's current set.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Benutzer;
import at.mimetor.dvs.common.entity.Rolle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("benutzerDao")
public class BenutzerDao extends BaseDao<Benutzer> implements IBenutzerDao {	

	@Override
	public String getPrimaryKey() {
		return "BenutzerId";
	}

	@Override
	public void loadRolles(Benutzer entity) {
		// Replaces the entity's roles with a new HashSet of the query result, so duplicates
		// collapse and order is lost.
		Query query = getEntityManager().createNamedQuery("Rolle.selectByLogin");
		query.setParameter("login", entity.getLogin());
		@SuppressWarnings("unchecked")
		List<Rolle> rolleList = query.getResultList();
		entity.setRolles(new HashSet<Rolle>(rolleList));
	}
	
	@Override
	public void saveRolles(Benutzer entity) {
		Query query = getEntityManager().createNamedQuery("Rolle.selectByLogin");
		query.setParameter("login", entity.getLogin());
		@SuppressWarnings("unchecked")
		List<Rolle> rolleList = query.getResultList();
		//check or remove existing entities
		for (Iterator<Rolle> iterator = rolleList.iterator(); iterator.hasNext();) {
			Rolle rolle = iterator.next();
			boolean found = false;
			for (Iterator<Rolle> iterator2 = entity.getRolles().iterator(); iterator2.hasNext();) {
				Rolle current = iterator2.next();
				// A stored role is kept if any role in the entity's set has the same id; otherwise
				// it is removed, so an empty set deletes every stored role for that login.
				if (rolle.getRolleId()==current.getRolleId()) {
					found = true;
					break;
				}
			}
			if (!found) {
				getEntityManager().remove(rolle);
			}
		}
		//create new entities
		for (Iterator<Rolle> iterator2 = entity.getRolles().iterator(); iterator2
				.hasNext();) {
			Rolle rolle = iterator2.next();
			// Id 0 means the role is new and gets persisted; any other id is merged.
			if (rolle.getRolleId() != 0) {
				getEntityManager().merge(rolle);
			} else {
				getEntityManager().persist(rolle);
			}
		}
	}
	
	@Override
	public Benutzer selectByLoginAndMandantId(String login, String mandantId) {
		Query query = getEntityManager().createNamedQuery("Benutzer.selectByLoginAndMandantId");
		query.setParameter("login", login);
		query.setParameter("mandantId", mandantId);
		try {
			// No match returns null; several matches still throw.
			return (Benutzer) query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

}
