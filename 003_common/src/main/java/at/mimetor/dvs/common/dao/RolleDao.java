package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Rolle;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Spring repository for Rolle entities with one lookup of a role by login and name through a named
 * query.
 */
@Repository
@Qualifier("rolleDao")
public class RolleDao extends BaseDao<Rolle> implements IRolleDao {

	@Override
	public String getPrimaryKey() {
		return "rolleId";
	}

	@Override
	public Rolle selectByLoginAndName(String login, String name) {
		Query query = getEntityManager().createNamedQuery("Rolle.selectByLoginAndName").setParameter("login", login)
				.setParameter("name", name);
		try {
			// Zero matches become null, while more than one still throws NonUniqueResultException.
			return (Rolle) query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

}
