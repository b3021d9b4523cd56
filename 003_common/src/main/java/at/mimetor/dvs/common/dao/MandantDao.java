package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Benutzer;
import at.mimetor.dvs.common.entity.Mandant;
import at.mimetor.dvs.common.entity.Prozess;
import at.mimetor.dvs.common.entity.RegelMandant;
import at.mimetor.dvs.common.exception.NonexistentEntityException;

import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityNotFoundException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("mandantDao")
public class MandantDao extends BaseDao<Mandant> implements IMandantDao {

	@Override
	public String getPrimaryKey() {
		return "MandantId";
	}

	@Override
	public Mandant select(String id) {
		return getEntityManager().find(Mandant.class, id);
	}

	@Override
	public void delete(String id) throws NonexistentEntityException {
		Mandant entity;
		try {
			entity = getEntityManager().getReference(Mandant.class, id);
		} catch (EntityNotFoundException enfe) {
			throw new NonexistentEntityException("The instance with id " + id + " no longer exists.", enfe);
		}
		getEntityManager().remove(entity);

	}

	@Override
	public void loadBenutzers(Mandant entity) {
		Query query = getEntityManager().createNamedQuery("Benutzer.selectByMandantId").setParameter("mandantId",
				entity.getMandantId());
		List<Benutzer> benutzerList = query.getResultList();
		entity.setBenutzers(new HashSet<Benutzer>(benutzerList));
	}

	@Override
	public void loadRegelMandants(Mandant entity) {
		Query query = getEntityManager().createNamedQuery("RegelMandant.selectByMandantId").setParameter("mandantId",
				entity.getMandantId());
		List<RegelMandant> regelMandantList = query.getResultList();
		entity.setRegelMandants(new HashSet<RegelMandant>(regelMandantList));
	}

	@Override
	public void loadProzesses(Mandant entity) {
		Query query = getEntityManager().createNamedQuery("Prozess.selectByMandantId").setParameter("mandantId",
				entity.getMandantId());
		List<Prozess> prozessList = query.getResultList();
		entity.setProzesses(new HashSet<Prozess>(prozessList));
	}

	@Override
	public void saveBenutzers(Mandant entity) {
		// remove persisted Benutzer beans that are no longer in the entity, then
		// merge or persist the current ones
		Query query = getEntityManager().createNamedQuery("Benutzer.selectByMandantId").setParameter("mandantId",
				entity.getMandantId());
		List<Benutzer> benutzerList = query.getResultList();
		for (Benutzer benutzer : benutzerList) {
			// persisted Benutzer is no longer in the new liste, so remove the persistent
			// object
			boolean found = false;
			for (Benutzer existingBenutzer : entity.getBenutzers()) {
				if (benutzer.getBenutzerId() == existingBenutzer.getBenutzerId()) {
					found = true;
					break;
				}
			}
			if (!found) {
				getEntityManager().remove(benutzer);
			}
		}
		for (Benutzer benutzer : entity.getBenutzers()) {
			if (benutzer.getBenutzerId() != 0) {
				getEntityManager().merge(benutzer);
			} else {
				getEntityManager().persist(benutzer);
			}
		}
	}

	@Override
	public void saveRegelMandants(Mandant entity) {
		// remove persisted RegelMandant beans that are no longer in the entity, then
		// merge or persist the current ones
		Query query = getEntityManager().createNamedQuery("RegelMandant.selectByMandantId").setParameter("mandantId",
				entity.getMandantId());
		List<RegelMandant> regelMandantList = query.getResultList();
		for (RegelMandant regelMandant : regelMandantList) {
			// persisted RegelMandant is no longer in the new liste, so remove the
			// persistent object
			boolean found = false;
			for (RegelMandant existingRegelMandant : entity.getRegelMandants()) {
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
			if (regelMandant.getRegelMandantId() != 0) {
				getEntityManager().merge(regelMandant);
			} else {
				getEntityManager().persist(regelMandant);
			}
		}
	}

	@Override
	public void saveProzesses(Mandant entity) {
		// remove persisted Prozess beans that are no longer in the entity, then
		// merge or persist the current ones
		Query query = getEntityManager().createNamedQuery("Prozess.selectByMandantId").setParameter("mandantId",
				entity.getMandantId());
		List<Prozess> prozessList = query.getResultList();
		for (Prozess prozess : prozessList) {
			// persisted Prozess is no longer in the new liste, so remove the persistent
			// object
			boolean found = false;
			for (Prozess existingProzess : entity.getProzesses()) {
				if (prozess.getProzessId() == existingProzess.getProzessId()) {
					found = true;
					break;
				}
			}
			if (!found) {
				getEntityManager().remove(prozess);
			}
		}
		for (Prozess prozess : entity.getProzesses()) {
			if (prozess.getProzessId() != 0) {
				getEntityManager().merge(prozess);
			} else {
				getEntityManager().persist(prozess);
			}
		}
	}
}
